/*
 * Binds an inflated view to an s5b holder by looking up its child views by id, one after another,
 * through xf9.g. Each lookup runs only if the previous one found a view, and id holds the id being
 * tried. A missing child therefore stops the chain, and the error reports that child's resource
 * name. The shared binder instance describes this function with arity 1, s5b.class and the name
 * bind.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvator.paylib.paylibnative.ui.common.view.PaylibButton;

import ru.rustore.sdk.billingclient.R$id;

public final class MobileFragmentBinder extends b53 implements b43 {
    public static final MobileFragmentBinder binder = new MobileFragmentBinder(1, s5b.class, "bind",
            "bind(Landroid/view/View;)Lcom/obvator/paylib/paylibnative/ui/databinding/PaylibNativeFragmentMobilebBinding;",
            0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // getClass() makes a null view fail before any lookup.
        view.getClass();
        int id = R$id.bottom_sheet_handle;
        View handle = xf9.g(id, view);
        if (handle != null) {
            id = R$id.clear_button;
            ImageView clearButton = (ImageView) xf9.g(id, view);
            if (clearButton != null) {
                id = R$id.continue_button;
                PaylibButton continueButton = (PaylibButton) xf9.g(id, view);
                if (continueButton != null) {
                    id = R$id.invoice_details;
                    View invoiceDetails = xf9.g(id, view);
                    if (invoiceDetails != null) {
                        // invoice_details is passed to lgb.a but is not kept in the returned
                        // holder.
                        lgb.a(invoiceDetails);
                        id = R$id.loading;
                        View loading = xf9.g(id, view);
                        if (loading != null) {
                            // The loading child must be a FrameLayout and is wrapped in w3a with
                            // tag 3.
                            w3a loadingBinding = new w3a((FrameLayout) loading, 3);
                            id = R$id.phone_disclaimer;
                            TextView phoneDisclaimer = (TextView) xf9.g(id, view);
                            if (phoneDisclaimer != null) {
                                id = R$id.phone_error;
                                TextView phoneError = (TextView) xf9.g(id, view);
                                if (phoneError != null) {
                                    id = R$id.phone_input;
                                    EditText phoneInput = (EditText) xf9.g(id, view);
                                    if (phoneInput != null) {
                                        id = R$id.title;
                                        View title = xf9.g(id, view);
                                        if (title != null) {
                                            // title is converted through v8a.a instead of being
                                            // stored as a bare view.
                                            v8a titleBinding = v8a.a(title);
                                            id = R$id.view_divider;
                                            View divider = xf9.g(id, view);
                                            if (divider != null) {
                                                // The root view itself is cast to ConstraintLayout,
                                                // so a root of another type throws
                                                // ClassCastException.
                                                return new s5b((ConstraintLayout) view, handle, clearButton, continueButton, loadingBinding,
                                                        phoneDisclaimer, phoneError, phoneInput, titleBinding, divider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName names the id left in id, and
        // the method then returns null.
        y5a.h("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public MobileFragmentBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
