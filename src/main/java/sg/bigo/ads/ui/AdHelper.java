/*
 * Static helpers that turn an ad's context and data into rendering inputs: a width/height pair
 * taken from several sources in priority order, a decoded bitmap whose numeric parameter comes
 * from a hashed id, an ARGB color chosen by type, a file path or image passed to a callback, and
 * the icon and countdown setup of an AdCountDownButton for a numbered style. The helpers share no
 * state. getCustomColor feeds resolveColor, and the other helpers work only on the objects passed
 * in.
 */
package sg.bigo.ads.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;

import sg.bigo.ads.R;
import sg.bigo.ads.ad.interstitial.AdCountDownButton;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.base.Size;
import sg.bigo.ads.base.StorageDirs;
import sg.bigo.ads.common.BitmapDecoder;
import sg.bigo.ads.common.CollectionUtil;
import sg.bigo.ads.common.StringUtils;
import sg.bigo.ads.config.DisplaySize;
import sg.bigo.ads.core.AdContext;
import sg.bigo.ads.core.ExtendedAd;
import sg.bigo.ads.core.NativeAdImpl;
import sg.bigo.ads.core.ViewUtils;
import sg.bigo.ads.imageloader.NetImageLoader;
import sg.bigo.ads.media.MediaInfo;
import sg.bigo.ads.model.AdData;
import sg.bigo.ads.model.CreativeSize;
import sg.bigo.ads.model.ImageItem;
import sg.bigo.ads.task.TaskExecutor;

public abstract class AdHelper {

    /**
     * Returns the first size that passes isValid, checked in this order: the display size, then
     * the media info and creative size for an ExtendedAd, or the image items for any other
     * context. A null context, or no valid size, gives (-1, -1).
     */
    public static Size resolveSize(AdContext adContext) {
        if (adContext == null) {
            return new Size(-1, -1);
        }
        DisplaySize displaySize = ((AdData) adContext.getAdInfo()).displaySize;
        if (displaySize != null) {
            Size size = new Size(displaySize.width, displaySize.height);
            if (size.isValid()) {
                return size;
            }
        }
        // An ExtendedAd never falls back to image items; with no valid media or creative size it
        // ends at (-1, -1).
        if (adContext instanceof ExtendedAd) {
            MediaInfo mediaInfo = ((ExtendedAd) adContext).mediaInfo;
            if (mediaInfo != null) {
                Size size2 = new Size(mediaInfo.width, mediaInfo.height);
                if (size2.isValid()) {
                    return size2;
                }
            }
            CreativeSize creativeSize = ((AdData) adContext.getAdInfo()).creativeSize;
            if (creativeSize != null) {
                Size size3 = new Size(creativeSize.width, creativeSize.height);
                if (size3.isValid()) {
                    return size3;
                }
            }
        } else {
            ImageItem[] imageItems = ((AdData) adContext.getAdInfo()).imageItems;
            if (!CollectionUtil.isEmpty(imageItems)) {
                for (int i = 0; i < imageItems.length; i++) {
                    ImageItem item = imageItems[i];
                    // A null entry stops the scan, so items [invalid, null, valid] yield (-1, -1).
                    if (item == null) {
                        break;
                    }
                    Size size4 = new Size(item.width, item.height);
                    if (size4.isValid()) {
                        return size4;
                    }
                }
            }
        }
        return new Size(-1, -1);
    }

    public static Bitmap createBitmap(Context context, AdContext adContext, ViewTracker viewTracker, AnimatorValueListener animatorValueListener, boolean highlight) {
        String id;
        if (context != null && animatorValueListener != null) {
            if (viewTracker != null) {
                id = viewTracker.id;
            } else {
                id = "";
            }
            // Fall back to the creative id when no id is given
            if (adContext != null && StringUtils.isEmpty((CharSequence) id)) {
                id = adContext.getCreativeId();
            }
            // The hash index is halved and shifted by 3.5, so an index of 2 gives 4.5. The method
            // returns null when the context or the listener is null.
            return BitmapDecoder.decode(context, (ViewUtils.hashIndex(4, id) * 0.5f) + 3.5f, animatorValueListener.style, animatorValueListener.foreground, animatorValueListener.background, highlight);
        }
        return null;
    }

    /**
     * Yields customColor only while customColorEnabled is set; any other NativeAd type gives null.
     */
    public static Integer getCustomColor(NativeAd nativeAd) {
        Integer color;
        if (!(nativeAd instanceof NativeAdImpl)) {
            return null;
        }
        NativeAdImpl nativeAdImpl = (NativeAdImpl) nativeAd;
        if (nativeAdImpl.customColorEnabled) {
            color = nativeAdImpl.customColor;
        } else {
            color = null;
        }
        if (color != null) {
            return color;
        }
        return null;
    }

    /**
     * Type 2 gives a fixed color and type 3 gives the custom color; every other type gives a
     * shared default. When outAvailable is non-empty, outAvailable[0] is false only if type 3 fell
     * back to that default.
     */
    public static int resolveColor(NativeAd nativeAd, int type, boolean[] outAvailable) {
        int color;
        boolean available = true;
        if (type == 2) {
            color = -14972829;
        } else if (type == 3) {
            // Type 3 uses the ad's custom color when it has one
            Integer customColor = getCustomColor(nativeAd);
            if (customColor != null) {
                color = customColor.intValue();
            } else {
                available = false;
                color = -16736769;
            }
        } else {
            color = -16736769;
        }
        if (outAvailable != null && outAvailable.length != 0) {
            outAvailable[0] = available;
        }
        return color;
    }

    /**
     * A null context returns without calling the callback. An empty path or URL calls it at once
     * with null; otherwise the result arrives later from a posted task or from the image loader.
     */
    public static void resolveFilePath(AdContext adContext, ValueCallback valueCallback) {
        if (adContext == null) {
            return;
        }
        AdData adData = (AdData) adContext.getAdInfo();
        if (adData.isDownloaded()) {
            Context context = adContext.env.context;
            String filePath = StorageDirs.getFilePath(adData.getFileKey(), context);
            if (StringUtils.isEmpty((CharSequence) filePath)) {
                valueCallback.onReceiveValue(null);
                return;
            } else {
                // Only the path part of the stored value, parsed as a URI, goes to LocalFileTask,
                // which is posted with argument 3 and no delay.
                String path = Uri.parse(filePath).getPath();
                TaskExecutor.post(3, null, new LocalFileTask(path, adContext, valueCallback), 0L);
                return;
            }
        }
        String imageUrl = adData.getImageUrl();
        if (StringUtils.isEmpty((CharSequence) imageUrl)) {
            valueCallback.onReceiveValue(null);
        } else {
            // The URL is loaded with the ad's image options, and valueCallback is wrapped in an
            // ImageLoadCallback.
            NetImageLoader.load(adContext.env.context, null, imageUrl, adData.imageOptions, new ImageLoadCallback(valueCallback));
        }
    }

    /**
     * Styles 2 and 4 use close3, 3 uses close, 5 uses close4 and 6 uses close5, and style 2 also
     * hides the countdown. Any other style only gets the default background layout, and a null
     * button is ignored.
     */
    public static void setupCountDown(int style, AdCountDownButton adCountDownButton) {
        boolean hideCountdown;
        int closeIcon;
        if (adCountDownButton != null) {
            if (style != 2) {
                if (style != 3) {
                    if (style != 4) {
                        if (style != 5) {
                            if (style != 6) {
                                closeIcon = -1;
                                hideCountdown = false;
                            } else {
                                closeIcon = R.drawable.bigo_ad_ic_close5;
                                hideCountdown = false;
                            }
                        } else {
                            closeIcon = R.drawable.bigo_ad_ic_close4;
                            hideCountdown = false;
                        }
                    } else {
                        closeIcon = R.drawable.bigo_ad_ic_close3;
                        hideCountdown = false;
                    }
                } else {
                    closeIcon = R.drawable.bigo_ad_ic_close;
                    hideCountdown = false;
                }
            } else {
                hideCountdown = true;
                closeIcon = R.drawable.bigo_ad_ic_close3;
            }
            if (closeIcon == -1) {
                adCountDownButton.setBackgroundLayout(R.layout.bigo_ad_item_inter_default_countdown_bg);
                return;
            }
            adCountDownButton.setBackgroundLayout(R.layout.bigo_ad_item_inter_countdown_bg);
            adCountDownButton.setCloseImageResource(closeIcon);
            // Visibility changes only while the countdown runs; 8 and 0 are View.GONE and
            // View.VISIBLE.
            if (!adCountDownButton.finished) {
                boolean showClose = !hideCountdown;
                adCountDownButton.hideCountdown = hideCountdown;
                adCountDownButton.countdownView.setVisibility(hideCountdown ? 8 : 0);
                adCountDownButton.progressView.setVisibility(hideCountdown ? 8 : 0);
                adCountDownButton.setShowCloseButtonInCountdown(showClose);
            }
            // This runs even after the countdown has finished, so every style except 2 shows the
            // close button during the countdown. For an unfinished style 2 the close button stays
            // hidden.
            if (style != 2) {
                adCountDownButton.setShowCloseButtonInCountdown(true);
            }
        }
    }
}
