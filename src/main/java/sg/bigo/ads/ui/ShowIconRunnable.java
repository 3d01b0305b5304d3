/*
 * When the page has a page module, sets the ad data's display mode to 3, builds new image info
 * from the module without a scaffold state, and shows it on the page with mode 9.
 */
package sg.bigo.ads.ui;

import sg.bigo.ads.data.BaseAdData;
import sg.bigo.ads.media.ImageInfo;

public final class ShowIconRunnable implements Runnable {

    public final AdPageView adPageView;

    public ShowIconRunnable(AdPageView adPageView) {
        this.adPageView = adPageView;
    }

    @Override
    public final void run() {
        if (adPageView.pageModule != null) {
            ((BaseAdData) ((PageModuleImpl) adPageView.pageModule).getAd().getAdInfo()).displayMode = 3;

            ImageInfo newImageInfo = ((PageModuleImpl) adPageView.pageModule).createImageInfo((ScaffoldState) null);

            adPageView.show(9, newImageInfo);
        }
    }
}
