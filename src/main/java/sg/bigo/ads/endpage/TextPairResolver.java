/*
 * Fills in the second text of a pair for a text view. When the view's tag is 2 and the second text
 * is empty, the display text of the page's native ad data is used instead. The fallback is always
 * null, so resolve returns Pair.create of both texts.
 */
package sg.bigo.ads.endpage;

import android.util.Pair;
import android.widget.TextView;

import sg.bigo.ads.nativead.NativeAdInfo;
import sg.bigo.ads.ui.TextPairFilter;
import sg.bigo.ads.util.TextUtil;

public final class TextPairResolver implements TextPairFilter {
    public final BaseEndCard page;
    public final TextPairFilter fallback;

    public TextPairResolver(BaseEndCard baseEndCard) {
        this.page = baseEndCard;
        this.fallback = null;
    }

    @Override
    public final Pair resolve(TextView textView, String str, String str2) {
        if (textView.getTag() == Integer.valueOf(2) && TextUtil.isEmpty((CharSequence) str2)) {
            str2 = ((NativeAdInfo) this.page.adContext.getAdData()).getDisplayText();
        }
        return this.fallback != null ? this.fallback.resolve(textView, str, str2) : Pair.create(str, str2);
    }
}
