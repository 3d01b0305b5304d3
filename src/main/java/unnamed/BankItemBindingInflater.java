/*
 * Function-reference object of arity three that inflates the bank item layout and wraps it in a
 * BankItemBinding. invoke takes a LayoutInflater, a parent ViewGroup and an attach flag. It
 * inflates without attaching, adds the root to the parent only when the flag is true, and then
 * looks up the divider, icon and title children in that order. If any child is missing, it reports
 * the error through ErrorLogger and returns null instead of a binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.rustore.sdk.billingclient.R$id;
import ru.rustore.sdk.billingclient.R$layout;

public final class BankItemBindingInflater extends FunctionReferenceAdapter implements CoroutineScopeOwner {
    /**
     * Shared instance whose arity of 3 matches the inflater, parent and attach-flag arguments that
     * invoke casts and unpacks.
     */
    public static final BankItemBindingInflater INFLATER = new BankItemBindingInflater(3, BankItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/obvator/paylib/paylibnative/ui/databinding/PaylibNativeBankItemViewBinding;", 0);

    public BankItemBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater p0 = (LayoutInflater) inflaterArg;
        ViewGroup p1 = (ViewGroup) parentArg;
        boolean p2 = ((Boolean) attachArg).booleanValue();
        // Inflating with attachToRoot false makes the returned view the layout root rather than
        // the parent, which is why the ConstraintLayout cast on success applies to the inflated
        // item.
        View rootView = p0.inflate(R$layout.paylib_native_bank_item_view, p1, false);
        if (p2) {
            p1.addView(rootView);
        }

        // viewId is updated before each lookup, so the failure message names the first missing
        // child; for example, a layout without the title reports the title_view resource name.
        int viewId = R$id.divider;
        View divider = ViewLookup.findChildViewById(viewId, rootView);
        if (divider != null) {
            viewId = R$id.icon_view;
            ImageView iconView = (ImageView) ViewLookup.findChildViewById(viewId, rootView);
            if (iconView != null) {
                viewId = R$id.title_view;
                TextView titleView = (TextView) ViewLookup.findChildViewById(viewId, rootView);
                if (titleView != null) {
                    return new BankItemBinding((ConstraintLayout) rootView, divider, iconView, titleView);
                }
            }
        }

        ErrorLogger.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        return null;
    }
}
