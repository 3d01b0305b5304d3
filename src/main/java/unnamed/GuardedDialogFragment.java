/*
 * Dialog fragment whose dialog is a GuardedDialog created from the fragment's context and theme;
 * dismiss and dismissAllowingStateLoss each read the dialog's behavior when it is a GuardedDialog,
 * then run the base dismissal.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public class GuardedDialogFragment extends BaseDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new GuardedDialog(getContext(), getTheme());
    }

    @Override
    public final void dismiss() {
        Dialog dialog = getDialog();
        if (dialog instanceof GuardedDialog) {
            boolean hideable = ((GuardedDialog) dialog).getBehavior().hideable;
        }
        super.dismiss();
    }

    @Override
    public final void dismissAllowingStateLoss() {
        Dialog dialog = getDialog();
        if (dialog instanceof GuardedDialog) {
            boolean hideable = ((GuardedDialog) dialog).getBehavior().hideable;
        }
        super.dismissAllowingStateLoss();
    }
}
