/*
 * Binds an inflated payment-success layout to its view binding. invoke looks up the additional
 * message, success icon, invoice details, message and divider views by id, and binds the invoice
 * details view through BottomSheetPaymentBinding. It then builds a PaymentSuccessBinding whose
 * root is a ConstraintLayout. The shared INSTANCE describes this bind function to
 * FunctionReferenceAdapter, and a missing child view ends the lookup and is reported by resource
 * name.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.rustore.sdk.billingclient.R;

public final class PaymentSuccessBinder extends FunctionReferenceAdapter implements
    ViewBindingFunction {
    /**
     * Arity 1, the owning binding class, the name bind and its JVM signature describe the
     * referenced function to the adapter.
     */
    public static final PaymentSuccessBinder INSTANCE = new PaymentSuccessBinder(
        1,
        PaymentSuccessBinding.class,
        "bind",
        "bind(Landroid/view/View;)Lcom/obvator/paylib/paylibnative/ui/databinding/PaylibNativeFragmentPaymentSuccessBinding;",
        0);

    public PaymentSuccessBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object view) {
        View view2 = (View) view;
        view2.getClass();

        // missingId always holds the id tried last, so when a lookup returns null the error names
        // that view; a layout without icon_success, for example, reports icon_success.
        int missingId = R.id.additional_message;
        TextView textView = (TextView) ViewLookup.findChildViewById(missingId, view2);

        if (textView != null) {
            missingId = R.id.icon_success;
            ImageView imageView = (ImageView) ViewLookup.findChildViewById(missingId, view2);
            if (imageView != null) {
                missingId = R.id.invoice_details;
                View invoiceDetails = ViewLookup.findChildViewById(missingId, view2);
                if (invoiceDetails != null) {
                    BottomSheetPaymentBinding invoiceDetailsBinding = BottomSheetPaymentBinding.bind(invoiceDetails);
                    missingId = R.id.message;
                    TextView textView2 = (TextView) ViewLookup.findChildViewById(missingId, view2);
                    if (textView2 != null) {
                        missingId = R.id.view_divider;
                        View divider = ViewLookup.findChildViewById(missingId, view2);
                        if (divider != null) {
                            // The root is cast to ConstraintLayout, so a root of any other type
                            // throws ClassCastException here.
                            return new PaymentSuccessBinding(
                                (ConstraintLayout) view2, textView, imageView, invoiceDetailsBinding, textView2, divider);
                        }
                    }
                }
            }
        }

        // Failures.raise receives the full resource name of the missing id; the null return is
        // reached only if raise returns normally.
        Failures.raise("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId)));
        return null;
    }
}
