/*
 * Shows a VPAID ad in its own popup layout. On view setup it finds the container and media layout
 * views and hands both to a MediaLayoutTask that ViewTasks runs once the container is ready. It
 * then binds the ad info to a card holder built from the popup options.
 */
package sg.bigo.ads.popup;

import android.app.Activity;
import android.view.View;

import sg.bigo.ads.AdResources;
import sg.bigo.ads.card.CardFactory;
import sg.bigo.ads.card.MediaCardHolder;
import sg.bigo.ads.card.MediaLayoutTask;
import sg.bigo.ads.layout.ViewTasks;

public final class VpaidPopup extends BasePopup {

    public MediaCardHolder cardHolder;

    public VpaidPopup(Activity activity) {
        super(activity);
    }

    @Override
    public final int getLayoutId() {
        return AdResources.layout.bigo_ad_activity_popup_vpaid;
    }

    @Override
    public final void setupViews(int i) {
        super.setupViews(i);
        final View container = this.host.findViewById(AdResources.id.inter_container);
        final View mediaLayout = this.host.findViewById(AdResources.id.media_layout);
        // The holder is built only when absent, so a later setupViews call reuses it and binds the
        // current adInfo again.
        if (this.cardHolder == null) {
            this.cardHolder = CardFactory.create(this.context, this.options, 0);
        }
        ViewTasks.runWhenReady(container, new MediaLayoutTask(container, mediaLayout));
        if (this.cardHolder == null) {
            this.cardHolder = CardFactory.create(this.context, this.options, 0);
        }
        this.cardHolder.bind(this.adInfo);
    }
}
