/*
 * Routes back-handling callbacks to one of two dispatchers, preferring the navigation dispatcher
 * whenever it is present. The constructor refuses to finish unless at least one dispatcher is
 * non-null. dispatchBackEvent registers the entry's matching callback, and cancelBackEvent
 * detaches or removes that same callback. Both methods test the fields in the same order, so an
 * entry is always cancelled through the dispatcher it was added to.
 */
package unnamed;

public final class BackDispatchHelper {
    public final BackPressedDispatcher onBackPressedDispatcher;
    public final NavigationDispatcher navigationDispatcher;

    public void dispatchBackEvent(BackHandlerEntry backEvent) {
        if (navigationDispatcher != null) {
            // Only the entry's navigationCallback is used here; its backPressedCallback is ignored
            // whenever a navigation dispatcher exists.
            NavigationDispatcher.addCallback(navigationDispatcher, (NavigationCallback) backEvent.navigationCallback);
        } else if (onBackPressedDispatcher != null) {
            onBackPressedDispatcher.addCallback((BackPressedCallback) backEvent.backPressedCallback);
        } else {
            IllegalStateHandler.fail("Unreachable");
        }
    }

    public BackDispatchHelper(NavigationDispatcher navigationDispatcher, BackPressedDispatcher onBackPressedDispatcher) {
        this.navigationDispatcher = navigationDispatcher;
        this.onBackPressedDispatcher = onBackPressedDispatcher;

        var dispatcher = this.navigationDispatcher != null ? this.navigationDispatcher : this.onBackPressedDispatcher;
        // With both dispatchers null, construction never completes: fail is called and the
        // following throw ends the constructor in any case.
        if (dispatcher == null) {
            ErrorReporter2.fail("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            throw null;
        }
    }

    public void cancelBackEvent(BackHandlerEntry backEvent) {
        if (navigationDispatcher != null) {
            ((NavigationCallback) backEvent.navigationCallback).detach();
        } else if (onBackPressedDispatcher != null) {
            ((BackPressedCallback) backEvent.backPressedCallback).remove();
        } else {
            IllegalStateHandler.fail("Unreachable");
        }
    }
}
