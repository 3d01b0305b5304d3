/*
 * A touch-forwarding listener for a spinner that hands out its dropdown as the popup. When
 * forwarding begins while the spinner's popup is hidden, it calls g.b on the spinner with its text
 * direction and alignment.
 */
package unnamed;

public final class SpinnerForwardingListener extends TouchForwarder {
    public final androidx.appcompat.widget.b spinner;
    public final SpinnerDropdown popupCallback;

    @Override
    public final ShowablePopup getPopup() {
        return popupCallback;
    }

    @Override
    public final boolean onForwardingStarted() {
        if (!spinner.getInternalPopup().isShowing()) {
            spinner.g.b(spinner.getTextDirection(), spinner.getTextAlignment());
        }
        // Forwarding always starts, whether or not the popup was already showing.
        return true;
    }

    public SpinnerForwardingListener(androidx.appcompat.widget.b owner, androidx.appcompat.widget.b spinnerView, SpinnerDropdown callback) {
        // The view passed to super and the spinner used in onForwardingStarted come from separate
        // arguments.
        super(spinnerView);
        spinner = owner;
        popupCallback = callback;
    }
}
