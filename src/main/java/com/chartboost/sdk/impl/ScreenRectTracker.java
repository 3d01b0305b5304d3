package com.chartboost.sdk.impl;

import android.content.Context;

/**
 * Helper class for tracking changes to the ad container size.
 */
public final class ScreenRectTracker {
    public Context context;
    public ScreenRect currentSize;
    public ScreenRect targetSize;
    public boolean dirty;

    /**
     * Helper class for tracking changes to the ad container size.
     *
     * @param context The context used for scaling.
     */
    public ScreenRectTracker(Context context) {
        context.getClass();

        // Both rects start at zero; 15 looks like a defaults mask for the four coordinates, passed
        // on as it stands.
        this.context = context;
        /* set up the current rect tracker */
        this.currentSize = new ScreenRect(0, 0, 0, 0, 15, null);
        /* set up the target rect tracker */
        this.targetSize = new ScreenRect(0, 0, 0, 0, 15, null);
    }

    /**
     * Scale the rect to the screen density
     *
     * @param currentSize The current size of the rect
     * @param targetSize The target size of the rect
     */
    public final void scaleRect(ScreenRect currentSize, ScreenRect targetSize) {
        // Writes into the target in place, so holders of getTargetSize() see the scaled values
        // without a new object.
        DensityConverter converter = DensityConverter.instance;
        targetSize.setX(converter.convert(currentSize.getX(), this.context));
        targetSize.setY(converter.convert(currentSize.getY(), this.context));
        targetSize.setWidth(converter.convert(currentSize.getWidth(), this.context));
        targetSize.setHeight(converter.convert(currentSize.getHeight(), this.context));
    }

    /**
     * Returns and clears the dirty flag.
     *
     * @return true if the rect changed since the last call
     */
    public final boolean consumeDirty() {
        // Reading the flag clears it, so only the first caller after a change sees true.
        if (!this.dirty) {
            return false;
        } else {
            this.dirty = false;
            return true;
        }
    }

    public final ScreenRect getTargetSize() {
        return this.targetSize;
    }

    @Override
    public String toString() {
        return "width: " + this.targetSize.getWidth() + " height: " + this.targetSize.getHeight() + " + x: " + this.targetSize.getX() + " y: " + this.targetSize.getY();
    }

    /**
     * Sets the current size and resets the position to zero.
     *
     * @param width  The current width of the rect
     * @param height The current height of the rect
     */
    public final void setCurrentSize(int width, int height) {
        // Only a width or height change counts; a moved origin with the same size leaves the rect
        // and the flag as they are.
        if (!(this.currentSize.getWidth() == width && this.currentSize.getHeight() == height)) {
            ScreenRect currSize = this.currentSize;
            currSize.setX(0);
            currSize.setY(0);
            currSize.setWidth(width);
            currSize.setHeight(height);
            this.scaleRect(this.currentSize, this.targetSize);
            this.dirty = true;
        }

    }

    /**
     * The right and bottom values are stored as width and height without subtracting left and top.
     */
    public final void setCurrentRect(int left, int top, int right, int bottom) {
        ScreenRect rect = new ScreenRect(left, top, right, bottom);
        // Equality goes through ScreenRect.equals, so an unchanged rect never sets the dirty flag.
        if (!rect.equals(this.currentSize)) {
            ScreenRect currSize = this.currentSize;
            currSize.setX(left);
            currSize.setY(top);
            currSize.setWidth(right);
            currSize.setHeight(bottom);
            this.scaleRect(this.currentSize, this.targetSize);
            this.dirty = true;
        }
    }
}
