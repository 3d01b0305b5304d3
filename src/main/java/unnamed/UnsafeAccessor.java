/*
 * MemoryAccessor built on sun.misc.Unsafe that reads and writes values inside any object at a raw
 * offset. Booleans and bytes go through UnsafeUtil, with a big- or little-endian routine picked by
 * UnsafeUtil.isBigEndian. Floats and doubles are stored as their int and long bit patterns through
 * the inherited getInt/putInt and getLong/putLong. Each method switches on variant, but every case
 * runs the same code.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeAccessor extends MemoryAccessor {
   public final int variant;

   /**
    * unsafe is passed to MemoryAccessor, and variant is read only by the switch statements below.
    */
   public UnsafeAccessor(Unsafe unsafe, int variant) {
      super(unsafe);
      this.variant = variant;
   }

   @Override
   public final boolean getBoolean(Object target, long offset) {
      switch(this.variant) {
         case 0:
            // isBigEndian is read on every call, and it alone decides which UnsafeUtil routine
            // does the read.
            return UnsafeUtil.isBigEndian ? UnsafeUtil.getBooleanBigEndian(target, offset) : UnsafeUtil.getBooleanLittleEndian(target, offset);
         default:
            return UnsafeUtil.isBigEndian ? UnsafeUtil.getBooleanBigEndian(target, offset) : UnsafeUtil.getBooleanLittleEndian(target, offset);
      }
   }

   @Override
   public final double getDouble(Object target, long offset) {
      switch(this.variant) {
         case 0:
            // When paired with putDouble, -0.0 and infinities read back exactly. doubleToLongBits
            // on the write side collapses every NaN to one canonical NaN.
            return Double.longBitsToDouble(this.getLong(target, offset));
         default:
            return Double.longBitsToDouble(this.getLong(target, offset));
      }
   }

   @Override
   public final float getFloat(Object target, long offset) {
      switch(this.variant) {
         case 0:
            // Reads the four bytes that getInt returns and reinterprets them as a float without
            // any numeric conversion.
            return Float.intBitsToFloat(this.getInt(target, offset));
         default:
            return Float.intBitsToFloat(this.getInt(target, offset));
      }
   }

   @Override
   public final boolean isUnsafeBufferSupported() {
      switch(this.variant) {
         case 0:
            return false;
         default:
            return false;
      }
   }

   @Override
   public final void putBoolean(Object target, long offset, boolean value) {
      switch(this.variant) {
         case 0:
            if (UnsafeUtil.isBigEndian) {
               // true is stored as byte 1 and false as byte 0, so getBoolean reads back whatever
               // that byte holds.
               UnsafeUtil.putByteBigEndian(target, offset, (byte)(value ? 1 : 0));
               return;
            }

            UnsafeUtil.putByteLittleEndian(target, offset, (byte)(value ? 1 : 0));
            return;
         default:
            if (UnsafeUtil.isBigEndian) {
               UnsafeUtil.putByteBigEndian(target, offset, (byte)(value ? 1 : 0));
               return;
            }

            UnsafeUtil.putByteLittleEndian(target, offset, (byte)(value ? 1 : 0));
      }
   }

   @Override
   public final void putByte(Object target, long offset, byte value) {
      switch(this.variant) {
         case 0:
            if (UnsafeUtil.isBigEndian) {
               UnsafeUtil.putByteBigEndian(target, offset, value);
               return;
            }

            UnsafeUtil.putByteLittleEndian(target, offset, value);
            return;
         default:
            if (UnsafeUtil.isBigEndian) {
               UnsafeUtil.putByteBigEndian(target, offset, value);
               return;
            }

            UnsafeUtil.putByteLittleEndian(target, offset, value);
      }
   }

   @Override
   public final void putDouble(Object target, long offset, double value) {
      switch(this.variant) {
         case 0:
            // The double occupies the same eight bytes that putLong writes at this offset.
            this.putLong(target, offset, Double.doubleToLongBits(value));
            return;
         default:
            this.putLong(target, offset, Double.doubleToLongBits(value));
      }
   }

   @Override
   public final void putFloat(Object target, long offset, float value) {
      switch(this.variant) {
         case 0:
            // floatToIntBits maps every NaN to one canonical value. For example, 1.0f is written
            // as 0x3F800000.
            this.putInt(target, offset, Float.floatToIntBits(value));
            return;
         default:
            this.putInt(target, offset, Float.floatToIntBits(value));
      }
   }
}
