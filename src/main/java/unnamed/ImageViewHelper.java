/*
 * Applies compat image attributes to an ImageView. loadAttributes reads the srcCompat drawable,
 * tint and tint mode from styled XML attributes. applyTint later re-tints the current drawable
 * with tintList and the view's drawable state. Both methods pass the drawable through
 * DrawableFixes before any tint is applied.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.R$styleable;

public final class ImageViewHelper {
    /**
     * applyTint tints only while this is non-null.
     */
    public TintSpec tintList;
    public int level = 0;
    public final ImageView imageView;

    public ImageViewHelper(ImageView view) {
        this.imageView = view;
    }

    public final void applyTint() {
        Drawable drawable = this.imageView.getDrawable();
        if (drawable != null) {
            DrawableFixes.fix(drawable);
        }

        if (drawable != null && this.tintList != null) {
            TintApplier.tintDrawable(drawable, this.tintList, this.imageView.getDrawableState());
        }
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        ImageView imageView = this.imageView;
        // The TypedArray comes from the state's secondary field and is released through the state
        // in the finally block.
        ComponentState state = ComponentState.fromStyledAttributes(defStyleAttr, 0, imageView.getContext(), attrs, R$styleable.AppCompatImageView);
        TypedArray array = (TypedArray) state.secondary;
        ViewAttributes.saveAttributeData(imageView, imageView.getContext(), R$styleable.AppCompatImageView, attrs, (TypedArray) state.secondary, defStyleAttr, 0);

        try {
            Drawable drawable = imageView.getDrawable();
            // srcCompat is read only when the view has no drawable yet, so an existing drawable is
            // kept.
            if (drawable == null) {
                int resourceId = array.getResourceId(R$styleable.AppCompatImageView_srcCompat, -1);
                // -1 is the default returned when the attribute is absent.
                if (resourceId != -1) {
                    drawable = StateMarker.loadDrawable(resourceId, imageView.getContext());
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }

            if (drawable != null) {
                DrawableFixes.fix(drawable);
            }

            if (array.hasValue(R$styleable.AppCompatImageView_tint)) {
                imageView.setImageTintList(state.getColorStateList(R$styleable.AppCompatImageView_tint));
            }

            if (array.hasValue(R$styleable.AppCompatImageView_tintMode)) {
                imageView.setImageTintMode(DrawableFixes.parseTintMode(array.getInt(R$styleable.AppCompatImageView_tintMode, -1), null));
            }
        } finally {
            // Running the recycle in finally releases the attributes even if a read throws.
            state.recycle2();
        }

    }
}
