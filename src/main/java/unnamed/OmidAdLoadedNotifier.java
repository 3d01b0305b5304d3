/*
 * Reports the loaded event to an AdEvents session. A null skipOffset sends non-skippable VAST
 * properties, and a non-null one sends skippable properties with that offset. Both use autoplay
 * and the STANDALONE position, and afterwards web.d is called with onAdLoaded.
 */
package unnamed;

import com.iab.omid.library.appodeal.adsession.AdEvents;
import com.iab.omid.library.appodeal.adsession.media.Position;
import com.iab.omid.library.appodeal.adsession.media.VastProperties;

import java.util.ArrayList;

public final class OmidAdLoadedNotifier extends web implements y99, fa9 {
    public Float skipOffset;
    public final ArrayList listeners = new ArrayList<>();

    public OmidAdLoadedNotifier() {
        super(false);
    }

    @Override
    public final void b(AdEvents adEvents) {
        Float f = this.skipOffset;
        adEvents.loaded(f == null ? VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE) : VastProperties.createVastPropertiesForSkippableMedia(f.floatValue(), true, Position.STANDALONE));
        web.d("onAdLoaded");
    }
}
