/*
 * Handles the result of loading an image into an ad image view. On success it widens the enclosing
 * rounded layout to match the bitmap's aspect ratio at a fixed target height, stretches the image
 * to fill it, and reports the load. On failure it reports the error code and message instead. Both
 * reports go through the action host's reporter with kind code 2 and the report id, position and
 * context given at construction.
 */
package sg.bigo.ads.ui;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import sg.bigo.ads.adpage.ReportContext;
import sg.bigo.ads.common.view.AdImageView;
import sg.bigo.ads.common.view.RoundedFrameLayout;
import sg.bigo.ads.imageloader.LoadResult;

public final class ImageLoadCallback implements sg.bigo.ads.imageloader.ImageLoadCallback {

    public final ActionHost actionHost;
    public final AdImageView imageView;
    public final RoundedFrameLayout layout;
    public final int targetHeight;
    public final ReportContext reportContext;
    public final String reportId;
    public final int position;

    public ImageLoadCallback(ActionHost actionHost, AdImageView imageView, RoundedFrameLayout layout, int targetHeight, ReportContext reportContext, String reportId, int position) {
        this.actionHost = actionHost;
        this.imageView = imageView;
        this.layout = layout;
        this.targetHeight = targetHeight;
        this.reportContext = reportContext;
        this.reportId = reportId;
        this.position = position;
    }

    @Override
    public final void onLoaded(Bitmap bitmap, LoadResult loadResult) {
        imageView.setBackground(null);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Zero or negative dimensions skip the resize, which also avoids dividing by a zero
        // height.
        if (width > 0 && height > 0) {
            // For a 300x150 bitmap and a targetHeight of 100, the width becomes 300 * 100 / 150 =
            // 200; multiplying before dividing keeps integer rounding loss small.
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            if (layoutParams != null) {
                // Keep the bitmap's aspect ratio at the target height
                layoutParams.width = width * targetHeight / height;
            }
        }
        // FIT_XY stretches the bitmap to the view's bounds, which the resized layout keeps in
        // proportion.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        actionHost.reporter.reportLoaded(2, position, reportId, reportContext);
    }

    @Override
    public final void onFailed(int code, String info, LoadResult loadResult) {
        actionHost.reporter.reportLoadFailed(reportContext, 2, reportId, position, code, info);
    }
}
