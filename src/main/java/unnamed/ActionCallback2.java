/*
 * Runs one of several UI actions chosen by an integer code fixed at construction, and returns Unit
 * in every case so it fits a no-argument callback.
 */
package unnamed;

public final class ActionCallback2 implements BrushSpec {
    public final int actionType;
    public final ResourceHolder holder;

    public ActionCallback2(ResourceHolder weatherWarningsScreenRenderer, int actionType) {
        this.actionType = actionType;
        this.holder = weatherWarningsScreenRenderer;
    }

    @Override
    public final Object invoke() {
        int actionType = this.actionType;
        Unit unit = Unit.INSTANCE;
        ResourceHolder weatherWarningsScreenRenderer = this.holder;
        // Code 0 opens a fixed web page with the holder's context, and code 2 sends a
        // NavigationEvent on the holder's event channel. Code 1 and every other value call
        // onClose.
        switch (actionType) {
            case 0:
                FlowUtils.openUrl(weatherWarningsScreenRenderer.context, "https://app-site.example/sdlc-info");
                return unit;
            case 1:
                weatherWarningsScreenRenderer.onClose.invoke();
                return unit;
            case 2:
                weatherWarningsScreenRenderer.events.send(NavigationEvent.INSTANCE);
                return unit;
            default:
                weatherWarningsScreenRenderer.onClose.invoke();
                return unit;
        }
    }
}
