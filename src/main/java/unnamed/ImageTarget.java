/*
 * Contract for a target that receives image loads: it reports its size through a callback, shows
 * placeholder, error or final content, and stores its current request.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract interface ImageTarget extends LifecycleTarget {
   public abstract void getSize(SizeReadyCallback callback);

   public abstract void onLoadFailed(Drawable errorDrawable);

   public abstract void onResourceReady(Object resource);

   public abstract void onLoadStarted(Drawable placeholder);

   public abstract ImageRequest getRequest();

   public abstract void removeCallback(SizeReadyCallback callback);

   public abstract void setRequest(ImageRequest request);

   public abstract void onLoadCleared(Drawable placeholder);
}
