/*
 * View binding for a payment bottom sheet. The static bind method resolves each required child by
 * ID under a ConstraintLayout root and builds a variant 0 binding, while the second constructor
 * builds a variant 1 binding rooted at a RootFrame with a toggle button and frame containers. The
 * variant, fixed per constructor, tells getRoot which root type to cast to. additionalInfo holds a
 * nested AdditionalInfoBinding in variant 0 or a FrameLayout in variant 1.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvator.paylib.paylibnative.ui.common.view.PaylibToggleButton;

import ru.rustore.sdk.billingclient.R$id;

public final class BottomSheetPaymentBinding implements BindingRoot {

    public final ViewGroup rootView;
    public final View handleView;
    public final View sourceIconView;
    public final Object additionalInfo;
    public final TextView additionalTitleView;
    public final TextView amountView;
    public final TextView titleView;
    /**
     * 0 for the ConstraintLayout constructor and 1 for the RootFrame constructor; read only by
     * getRoot.
     */
    public final int variant;

    public BottomSheetPaymentBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, AdditionalInfoBinding additionalInfoBinding, TextView textView, TextView textView2, TextView textView3) {
        variant = 0;
        this.rootView = constraintLayout;
        this.handleView = view;
        this.sourceIconView = imageView;
        this.additionalInfo = additionalInfoBinding;
        this.additionalTitleView = textView;
        this.amountView = textView2;
        this.titleView = textView3;
    }

    /**
     * In this form handleView holds the toggle button and sourceIconView holds a FrameLayout, so
     * callers must not assume the variant 0 view types.
     */
    public BottomSheetPaymentBinding(RootFrame rootFrame, PaylibToggleButton paylibToggleButton, FrameLayout frameLayout, TextView textView, TextView textView2, FrameLayout frameLayout2, TextView textView3) {
        variant = 1;
        this.rootView = rootFrame;
        this.handleView = paylibToggleButton;
        this.sourceIconView = frameLayout;
        this.additionalTitleView = textView;
        this.amountView = textView2;
        this.additionalInfo = frameLayout2;
        this.titleView = textView3;
    }

    /**
     * IDs are checked in a fixed order, and i is reassigned before each lookup. On the first miss
     * it still names that ID, so the failure message reports its resource name: if only the handle
     * is found, the payment source icon ID is reported. The root view itself is cast to
     * ConstraintLayout.
     */
    public static BottomSheetPaymentBinding bind(View view) {
        int i = R$id.bottom_sheet_handle;
        View handle = ViewLookup.find(i, view);
        if (handle != null) {
            i = R$id.iv_payment_source;
            ImageView imageView = (ImageView) ViewLookup.find(i, view);
            if (imageView != null) {
                i = R$id.tv_additional_info;
                View additionalInfoView = ViewLookup.find(i, view);
                if (additionalInfoView != null) {
                    // The additional info view is bound as a nested binding before the remaining
                    // text views are looked up.
                    AdditionalInfoBinding additionalInfo = AdditionalInfoBinding.bind(additionalInfoView);
                    i = R$id.tv_additional_title;
                    TextView textView = (TextView) ViewLookup.find(i, view);
                    if (textView != null) {
                        i = R$id.tv_payment_amount;
                        TextView textView2 = (TextView) ViewLookup.find(i, view);
                        if (textView2 != null) {
                            i = R$id.tv_title;
                            TextView textView3 = (TextView) ViewLookup.find(i, view);
                            if (textView3 != null) {
                                return new BottomSheetPaymentBinding((ConstraintLayout) view, handle, imageView, additionalInfo, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override // unnamed.BindingRoot
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (RootFrame) this.rootView;
        }
    }
}
