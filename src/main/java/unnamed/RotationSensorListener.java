/*
 * Turns rotation-vector sensor events into a 4x4 rotation matrix. Each event builds the matrix and
 * remaps it for the display's current rotation. It then takes roll from the orientation angles,
 * tilts the matrix 90 degrees about X, and multiplies in a recenter matrix captured from the first
 * event. Matrix and roll then go to the first two listeners. Both kinds run the same steps and
 * differ only in callback type and recenter helper.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class RotationSensorListener implements SensorEventListener {
   /**
    * Stays false until the first sensor event fills recenterMatrix. This class never resets it, so
    * the recenter reference stays fixed afterwards.
    */
   public boolean recentered;
   public final int kind;
   /**
    * Scratch matrices reused on every event. Listeners receive rotationMatrix itself, so a
    * listener that keeps it must copy it before the next event overwrites it.
    */
   public final float[] rotationMatrix;
   public final float[] tempMatrix;
   public final float[] recenterMatrix;
   /**
    * Filled by SensorManager.getOrientation with azimuth, pitch and roll; only the roll at index 2
    * is passed on.
    */
   public final float[] angles;
   public final Display display;
   /**
    * Cast in onSensorChanged to the array type that matches kind, and must hold at least two
    * entries.
    */
   public final Object[] listeners;

   public RotationSensorListener(Display display, RotationCallback[] listeners) {
      this.kind = 0;
      this.rotationMatrix = new float[16];
      this.tempMatrix = new float[16];
      this.recenterMatrix = new float[16];
      this.angles = new float[3];
      this.display = display;
      this.listeners = listeners;
   }

   private final void handleAccuracyPrimary(Sensor sensor, int accuracy) {
   }

   private final void handleAccuracySecondary(Sensor sensor, int accuracy) {
   }

   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
      int kind = this.kind;
   }

   @Override
   public final void onSensorChanged(SensorEvent event) {
      int kind = this.kind;
      Object[] listeners = this.listeners;
      float[] angles = this.angles;
      int axisX = 130;
      int axisY = 129;
      int index = 0;
      Display display = this.display;
      switch(kind) {
         case 0: {
            float[] values = event.values;
            float[] rotationMatrix = this.rotationMatrix;
            SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
            // Display rotation 0 keeps the sensor frame. Rotation 1 replaces the first axis
            // argument with 2, rotation 2 swaps the two default arguments, and rotation 3 replaces
            // the second argument with 1.
            int rotation = display.getRotation();
            float[] tempMatrix = this.tempMatrix;
            // remap the device axes to match the current display rotation
            if (rotation != 0) {
               if (rotation != 1) {
                  if (rotation != 2) {
                     if (rotation != 3) {
                        // A rotation outside 0 to 3 reports an illegal state and drops the event
                        // without notifying any listener.
                        ErrorReporter.reportIllegalState();
                        return;
                     }
                     axisY = 1;
                  } else {
                     axisY = 130;
                     axisX = 129;
                  }
               } else {
                  axisX = 2;
               }
               // remapCoordinateSystem needs distinct input and output arrays, so the matrix is
               // copied into tempMatrix first and remapped back into rotationMatrix.
               System.arraycopy(rotationMatrix, 0, tempMatrix, 0, tempMatrix.length);
               SensorManager.remapCoordinateSystem(tempMatrix, axisX, axisY, rotationMatrix);
            }
            // This remap writes only tempMatrix, which feeds getOrientation; rotationMatrix keeps
            // the display-aligned result.
            SensorManager.remapCoordinateSystem(rotationMatrix, 1, 131, tempMatrix);
            SensorManager.getOrientation(tempMatrix, angles);
            float roll = angles[2];
            Matrix.rotateM(rotationMatrix, 0, 90.0F, 1.0F, 0.0F, 0.0F);
            boolean recentered = this.recentered;
            float[] recenterMatrix = this.recenterMatrix;
            // The matrix from the first event sets the recenter reference.
            if (!recentered) {
               MatrixUtils.computeRecenter(recenterMatrix, rotationMatrix);
               this.recentered = true;
            }
            // multiplyMM gives undefined results when the output overlaps an input, hence the copy
            // before multiplying into rotationMatrix.
            System.arraycopy(rotationMatrix, 0, tempMatrix, 0, tempMatrix.length);
            Matrix.multiplyMM(rotationMatrix, 0, tempMatrix, 0, recenterMatrix, 0);
            RotationCallback[] callbacks = (RotationCallback[])listeners;
            // Exactly two listeners are notified. Extra entries are ignored, and fewer than two
            // throw ArrayIndexOutOfBoundsException.
            for(; index < 2; index++) {
               callbacks[index].onRotationChanged(rotationMatrix, roll);
            }
            return;
         }
         default: {
            float[] values = event.values;
            float[] rotationMatrix = this.rotationMatrix;
            SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
            int rotation = display.getRotation();
            float[] tempMatrix = this.tempMatrix;
            if (rotation != 0) {
               if (rotation != 1) {
                  if (rotation != 2) {
                     if (rotation != 3) {
                        ErrorReporter.reportIllegalState();
                        return;
                     }
                     axisY = 1;
                  } else {
                     axisY = 130;
                     axisX = 129;
                  }
               } else {
                  axisX = 2;
               }
               System.arraycopy(rotationMatrix, 0, tempMatrix, 0, tempMatrix.length);
               SensorManager.remapCoordinateSystem(tempMatrix, axisX, axisY, rotationMatrix);
            }
            SensorManager.remapCoordinateSystem(rotationMatrix, 1, 131, tempMatrix);
            SensorManager.getOrientation(tempMatrix, angles);
            float roll = angles[2];
            Matrix.rotateM(rotationMatrix, 0, 90.0F, 1.0F, 0.0F, 0.0F);
            boolean recentered = this.recentered;
            float[] recenterMatrix = this.recenterMatrix;
            if (!recentered) {
               MatrixUtils.computeRecenterMatrix(recenterMatrix, rotationMatrix);
               this.recentered = true;
            }
            System.arraycopy(rotationMatrix, 0, tempMatrix, 0, tempMatrix.length);
            Matrix.multiplyMM(rotationMatrix, 0, tempMatrix, 0, recenterMatrix, 0);
            DeviceRotationCallback[] callbacks = (DeviceRotationCallback[])listeners;
            for(; index < 2; index++) {
               callbacks[index].onRotationChanged(rotationMatrix, roll);
            }
            return;
         }
      }
   }

   /**
    * Kind 1 pairs with DeviceRotationCallback arrays.
    */
   public RotationSensorListener(Display display, DeviceRotationCallback[] listeners) {
      this.kind = 1;
      this.rotationMatrix = new float[16];
      this.tempMatrix = new float[16];
      this.recenterMatrix = new float[16];
      this.angles = new float[3];
      this.display = display;
      this.listeners = listeners;
   }
}
