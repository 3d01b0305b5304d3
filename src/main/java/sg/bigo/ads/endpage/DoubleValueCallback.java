/*
 * Unboxes a WebView callback result as a Double and forwards it as a primitive to the receiver,
 * dropping null results.
 */
package sg.bigo.ads.endpage;

import android.webkit.ValueCallback;

public final class DoubleValueCallback implements ValueCallback {

    public final ValueReceiver target;

    public DoubleValueCallback(ValueReceiver target) {
        this.target = target;
    }

    @Override
    public final void onReceiveValue(Object result) {
        // A non-Double result throws ClassCastException here.
        Double value = (Double) result;
        if (value == null) {
            return;
        }
        target.onValueReceived(value.doubleValue());
    }
}
