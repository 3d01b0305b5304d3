/*
 * Builds a CardsFragmentBinding from an inflated root view by looking up each required child by
 * resource ID and wrapping nested layouts in their own bindings. The shared INSTANCE is a
 * one-argument function reference whose owner is CardsFragmentBinding and whose name and JVM
 * signature describe its bind method. When any lookup returns null, the later lookups are skipped
 * and an error naming the missing ID is raised.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.paylib.paylibnative.ui.common.view.PaylibButton;

import ru.rustore.sdk.billingclient.R$id;

public final class PaylibCardsBinder extends FunctionReferenceAdapter implements CoroutineScopeMarker {
    public static final PaylibCardsBinder INSTANCE = new PaylibCardsBinder(1, CardsFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/obvator/paylib/paylibnative/ui/databinding/PaylibNativeFragmentCardsBinding;", 0);

    public PaylibCardsBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        // Before each lookup, i is set to the ID being searched, so on failure it holds the first
        // missing ID. For example, if rv_cards is absent, the message names R$id.rv_cards.
        View view = (View) obj;
        int i = R$id.bottom_sheet_handle;
        View bottomSheetHandle = ViewLookup.findChild(R$id.bottom_sheet_handle, view);
        if (bottomSheetHandle != null) {
            i = R$id.btn_add_card_and_pay;
            PaylibButton paylibButton = (PaylibButton) ViewLookup.findChild(R$id.btn_add_card_and_pay, view);
            if (paylibButton != null) {
                i = R$id.content;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChild(R$id.content, view);
                if (constraintLayout != null) {
                    i = R$id.invoice_details;
                    View invoiceDetails = ViewLookup.findChild(R$id.invoice_details, view);
                    if (invoiceDetails != null) {
                        // invoice_details and title are bound as nested layouts through their own
                        // bind methods, and loading is wrapped in a FrameBinding with the constant
                        // 3.
                        BottomSheetPaymentBinding bind = BottomSheetPaymentBinding.bind(invoiceDetails);
                        i = R$id.loading;
                        View loading = ViewLookup.findChild(R$id.loading, view);
                        if (loading != null) {
                            FrameBinding loadingBinding = new FrameBinding((FrameLayout) loading, 3);
                            // The root itself must be a FrameLayout; any other view type throws
                            // ClassCastException at this cast.
                            FrameLayout rootView = (FrameLayout) view;
                            i = R$id.rv_cards;
                            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChild(R$id.rv_cards, view);
                            if (recyclerView != null) {
                                i = R$id.title;
                                View title = ViewLookup.findChild(R$id.title, view);
                                if (title != null) {
                                    TitleViewBinding titleBinding = TitleViewBinding.bind(title);
                                    i = R$id.view_divider;
                                    View viewDivider = ViewLookup.findChild(R$id.view_divider, view);
                                    if (viewDivider != null) {
                                        return new CardsFragmentBinding(rootView, bottomSheetHandle, paylibButton, constraintLayout, bind, loadingBinding, recyclerView, titleBinding, viewDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID into its resource name for the message.
        ErrorUtils.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
