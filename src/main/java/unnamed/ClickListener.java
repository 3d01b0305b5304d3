/*
 * Click handler for a payment screen. Action 0 posts a close event; any other action value records
 * a WEBPAY choice, navigates to the web-pay destination and launches a task in the model's
 * view-model scope.
 */
package unnamed;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
   public final int action;
   public final ClickOwner owner;

   public ClickListener(ClickOwner owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
         case 0:
            Events.post(this.owner.getModel().closeEvents);
            break;
         default:
            PaymentScreenModel model = this.owner.getModel();
            model.analytics.track(PaymentMethodType.WEBPAY);
            Router router = model.router;
            router.navigate(Destinations.WEB_PAY);
            CoroutineLauncher.launch(ViewModelScopes.of(model), null, null, new ViewModelTask(model, null, 9), 3);
      }

   }
}
