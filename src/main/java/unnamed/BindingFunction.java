/*
 * Binds an inflated root view to a PaylibNativeBinding by looking up four required children by
 * resource ID. If any of them is missing, it fails with that child's resource name. The singleton
 * INSTANCE serves as a function reference to the binding's bind method.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvator.paylib.paylibnative.ui.rootcontainer.FragmentContainer;

import ru.rustore.sdk.billingclient.R$id;

public final class BindingFunction extends FunctionReferenceAdapter implements CoroutineScopeMarker {

    public static final BindingFunction INSTANCE = new BindingFunction(1, PaylibNativeBinding.class, "bind", "bind(Landroid/view/View;)Lcom/obvator/paylib/paylibnative/ui/databinding/PaylibNativeFragmentPaylibNativeBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        view.getClass();
        int missingId = R$id.bottom_sheet_default_handle;
        // missingId starts as the handle ID, so a missing handle reports that ID. Each later
        // lookup stores its ID in childId, and the copy after the nested checks carries that ID
        // into missingId.
        View handleView = ViewBindingUtils.findChildViewById(missingId, view);
        if (handleView != null) {
            int childId = R$id.bottom_sheet_handle_image;
            ImageView imageView = (ImageView) ViewBindingUtils.findChildViewById(childId, view);
            if (imageView != null) {
                childId = R$id.bottom_sheet_root;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindingUtils.findChildViewById(childId, view);
                if (constraintLayout != null) {
                    childId = R$id.fragment_container;
                    FragmentContainer fragmentContainer = (FragmentContainer) ViewBindingUtils.findChildViewById(childId, view);
                    if (fragmentContainer != null) {
                        // The root view is cast to FrameLayout and passed twice, once as the root
                        // and once as a child slot.
                        return new PaylibNativeBinding((FrameLayout) view, handleView, imageView, constraintLayout, fragmentContainer, (FrameLayout) view);
                    }
                }
            }
            missingId = childId;
        }
        // Reached only when a lookup returned null. For example, a missing fragment_container
        // leaves childId at that ID, which becomes missingId and is turned into a resource name.
        // The null return is reached only if fail returns normally.
        FailureHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public BindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
