/*
 * Lazy initializer whose kind decides what is built for the host. Kind 0 creates a
 * NavigationInput, passes it to the host's navigation event dispatcher through b and returns it.
 * Any other kind returns a CallbackHolder around a HostCallback for the host with tag 3.
 */
package unnamed;

public final class NavigationLazyInitializer implements BrushSpec {
    public final int kind;

    public final NavigationHost invoke;

    public NavigationLazyInitializer(NavigationHost first, int kind) {
        this.kind = kind;
        this.invoke = first;
    }

    @Override
    public final Object invoke() {
        int caseVar = this.kind;
        NavigationHost invoke = this.invoke;

        switch (caseVar) {
            case 0: {
                NavigationInput defaultNavigator = new NavigationInput();
                invoke.getNavigationEventDispatcher().b(defaultNavigator);
                return defaultNavigator;
            }
            default: {
                Object backStackRecord = new CallbackHolder(new HostCallback(invoke, 3));
                return backStackRecord;
            }
        }
    }
}
