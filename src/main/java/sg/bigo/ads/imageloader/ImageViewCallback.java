/*
 * Bridges a loader result to an ImageView and to the listeners registered on its ImageViewLoader.
 * A success sets the bitmap on the view if it has not been collected, then forwards the result to
 * each listener. A failure only forwards. Listeners are held through weak references, and cleared
 * ones are skipped.
 */
package sg.bigo.ads.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImageViewCallback implements ImageLoadCallback {

    public final ImageViewLoader owner;
    public final WeakReference target;

    public ImageViewCallback(final ImageViewLoader owner, final WeakReference target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onImageLoaded(final Bitmap bitmap, final LoadResult result) {
        final ImageView imageView = (ImageView) target.get();
        // The view is held weakly, so a view released before the download finishes is skipped
        // without error.
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        final ArrayList callbacks = owner.callbacks;
        for (final Object obj : callbacks) {
            final ImageLoadCallback loadCallback = (ImageLoadCallback) ((WeakReference) obj).get();
            if (loadCallback != null) {
                loadCallback.onImageLoaded(bitmap, result);
            }
        }
    }

    @Override
    public final void onImageLoadFailed(final int errorCode, final String errorMsg, final LoadResult result) {
        final ArrayList callbacks = owner.callbacks;
        for (final Object obj : callbacks) {
            final ImageLoadCallback loadCallback = (ImageLoadCallback) ((WeakReference) obj).get();
            if (loadCallback != null) {
                loadCallback.onImageLoadFailed(errorCode, errorMsg, result);
            }
        }
    }
}
