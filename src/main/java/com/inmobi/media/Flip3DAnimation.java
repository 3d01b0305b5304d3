/*
 * Rotates a view about the horizontal axis through a fixed centre point: each frame derives an
 * angle from rotationAngle and the interpolated time, applies it with a Camera, then shifts the
 * matrix so the turn happens around centerX, centerY.
 */
package com.inmobi.media;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import unnamed.ExceptionUtil;

public final class Flip3DAnimation extends Animation {
    public Camera camera;
    public final float rotationAngle = 90.0f;
    public final float centerX;
    public final float centerY;
    public final boolean reverse = true;

    public Flip3DAnimation(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        float degrees = ExceptionUtil.interpolate(this.rotationAngle, 0.0f, interpolatedTime, 0.0f);
        float centerX = this.centerX;
        float centerY = this.centerY;
        Camera camera = this.camera;
        Matrix matrix = transformation.getMatrix();
        if (camera != null) {
            // save and restore keep each frame's translate and rotation from building up on the
            // reused camera.
            camera.save();
            if (this.reverse) {
                camera.translate(0.0f, 0.0f, interpolatedTime * 0.0f);
            } else {
                camera.translate(0.0f, 0.0f, 0.0f * (1.0f - interpolatedTime));
            }
            camera.rotateX(degrees);
            camera.getMatrix(matrix);
            camera.restore();
        }
        // Moving the centre to the origin before and back after makes the rotation pivot on it;
        // with an identity matrix the two cancel, e.g. centre (50, 20) goes to (0, 0) and back.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override // android.view.animation.Animation
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.camera = new Camera();
    }
}
