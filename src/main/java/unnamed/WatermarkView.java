/*
 * setWatermark posts a TaggedRunnable carrying this view and the drawable through MainThread
 * instead of applying the drawable during the call.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class WatermarkView extends View {
    public final void setWatermark(Drawable drawable) {
        MainThread.post(new TaggedRunnable(5, this, drawable));
    }

    public WatermarkView(Context context) {
        super(context);
    }
}
