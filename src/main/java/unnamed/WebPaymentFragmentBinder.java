/*
 * Binds an inflated web payment screen to a holder of its views. It finds the loading view and the
 * web payment container under the root, then the title, app bar, exit button and web view inside
 * the container, and wraps them together. If any lookup returns null, Failures.raise is called
 * with the resource name of the missing ID.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.rustore.sdk.billingclient.R;

public final class WebPaymentFragmentBinder extends FunctionReferenceAdapter implements CoroutineScopeMarker {
   /**
    * A shared instance. The arguments describe the referenced function for
    * FunctionReferenceAdapter: arity 1 and a bind method on WebPaymentFragmentViews.
    */
   public static final WebPaymentFragmentBinder BINDER = new WebPaymentFragmentBinder(1, WebPaymentFragmentViews.class, "bind", "bind(Landroid/view/View;)Lcom/obvator/paylib/paylibnative/ui/databinding/PaylibNativeFragmentWebPaymentBinding;", 0);

   @Override
   public final Object invoke(Object value) {
      View root = (View)value;
      root.getClass();
      int id = R.id.loading;
      View loadingView = ViewLookup.findChild(id, root);
      if (loadingView != null) {
         LoadingViews loading = LoadingViews.bind(loadingView);
         // The root is cast to ConstraintLayout and passed as both the first and the third
         // argument of the holder.
         ConstraintLayout rootLayout = (ConstraintLayout)root;
         id = R.id.web_payment;
         View webPaymentView = ViewLookup.findChild(id, root);
         if (webPaymentView != null) {
            // Children of the web payment container are looked up inside it.
            int childId = R.id.web_payment_additional_title;
            View titleView = ViewLookup.findChild(childId, webPaymentView);
            if (titleView != null) {
               AdditionalTitleViews title = AdditionalTitleViews.bind(titleView);
               childId = R.id.web_payment_app_bar;
               ConstraintLayout appBar = (ConstraintLayout)ViewLookup.findChild(childId, webPaymentView);
               if (appBar != null) {
                  childId = R.id.web_payment_exit_button;
                  ImageButton exitButton = (ImageButton)ViewLookup.findChild(childId, webPaymentView);
                  if (exitButton != null) {
                     ConstraintLayout webPaymentLayout = (ConstraintLayout)webPaymentView;
                     childId = R.id.web_payment_web_view;
                     WebView webView = (WebView)ViewLookup.findChild(childId, webPaymentView);
                     if (webView != null) {
                        WebPaymentViews webPayment = new WebPaymentViews(webPaymentLayout, title, appBar, exitButton, webView);
                        return new WebPaymentFragmentViews(rootLayout, loading, rootLayout, webPayment);
                     }
                  }
               }
            }

            // childId still holds the ID last tried, so the message names the first missing child.
            // Example: a missing exit button reports web_payment_exit_button.
            Failures.raise("Missing required view with ID: ".concat(webPaymentView.getResources().getResourceName(childId)));
            return null;
         }
      }

      // Reached when the loading view or the container is missing. id then holds whichever of the
      // two was looked up last.
      Failures.raise("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      return null;
   }

   public WebPaymentFragmentBinder(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
