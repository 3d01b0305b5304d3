/*
 * Stores a loaded bitmap and a text color derived from it on an IconHolder, then clears the
 * holder's loading flag; a failed load only clears the flag.
 */
package sg.bigo.ads.ui;

import android.graphics.Bitmap;

import sg.bigo.ads.color.TextColors;
import sg.bigo.ads.imageloader.LoadResult;

public final class BitmapLoadCallback implements sg.bigo.ads.imageloader.ImageLoadCallback {

    public final IconHolder iconHolder;

    public BitmapLoadCallback(IconHolder iconHolder) {
        this.iconHolder = iconHolder;
    }

    @Override
    public final void onLoaded(Bitmap bitmap, LoadResult loadResult) {
        iconHolder.bitmap = bitmap;
        Integer calculateTextColor = TextColors.fromBitmap(bitmap);
        // A null color from the bitmap falls back to 0.
        iconHolder.color = calculateTextColor != null ? calculateTextColor : 0;
        // Cleared after bitmap and color are set, so once the flag reads false both fields hold
        // this load's results.
        iconHolder.loading.set(false);
    }

    @Override
    public final void onFailed(int code, String info, LoadResult loadResult) {
        iconHolder.loading.set(false);
    }
}
