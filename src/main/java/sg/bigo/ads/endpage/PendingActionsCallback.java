/*
 * On callback the received value is ignored: each pending action of the page is posted to its
 * handler in list order, the list is cleared, then null is registered for that handler.
 */
package sg.bigo.ads.endpage;

import android.webkit.ValueCallback;

import sg.bigo.ads.track.CallbackRegistry;

public final class PendingActionsCallback implements ValueCallback<Integer> {
    public final BaseEndCard page;

    public PendingActionsCallback(BaseEndCard baseEndCard) {
        this.page = baseEndCard;
    }

    @Override
    public final void onReceiveValue(Integer value) {
        for (Runnable action : this.page.pendingActions) {
            this.page.handler.post(action);
        }
        this.page.pendingActions.clear();
        CallbackRegistry.register(this.page.handler, null);
    }
}
