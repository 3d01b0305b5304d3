/*
 * Models a three-component color space whose ranges depend on mode: 0 is CIE Lab relative to the
 * D50 white point in Illuminants.d50, and any other mode is an XYZ range of -2 to 2 on every
 * component. getMinValue and getMaxValue report those ranges. Conversion to XYZ is split across
 * two methods: packColor returns the first two XYZ components packed into one long, and
 * clampChannel returns the third. convert goes the other way, from XYZ into this space, and hands
 * the clamped result to ColorUtils.colorOf.
 */
package unnamed;

public final class ColorSpaceLab extends BaseColorSpace {
    // 0 selects the Lab ranges, any other value the XYZ ranges.
    public final int mode;

    public ColorSpaceLab(int id, long model, int mode, String name) {
        super(name, model, id);
        this.mode = mode;
    }

    @Override
    public final float getMaxValue(int component) {
        switch (this.mode) {
            case 0:
                return component == 0 ? 100.0f : 128.0f;
            default:
                return 2.0f;
        }
    }

    @Override
    public final float getMinValue(int component) {
        switch (this.mode) {
            case 0:
                return component == 0 ? 0.0f : -128.0f;
            default:
                return -2.0f;
        }
    }

    @Override
    public final long packColor(float v0, float v1, float v2) {
        switch (this.mode) {
            case 0:
                if (v0 < 0.0f) {
                    v0 = 0.0f;
                }
                if (v0 > 100.0f) {
                    v0 = 100.0f;
                }
                if (v1 < -128.0f) {
                    v1 = -128.0f;
                }
                if (v1 > 128.0f) {
                    v1 = 128.0f;
                }
                float fy = (v0 + 16.0f) / 116.0f;
                float fx = fy + (v1 * 0.002f);
                float x = fx > 0.20689656f ? fx * fx * fx : (fx - 0.13793103f) * 0.12841855f;
                float y = fy > 0.20689656f ? fy * fy * fy : (fy - 0.13793103f) * 0.12841855f;
                float[] whitePoint = Illuminants.d50;
                float scaledX = x * whitePoint[0];
                float scaledY = y * whitePoint[1];
                // X goes in the high 32 bits and Y in the low 32 bits as raw float bits; the mask
                // stops a negative Y's sign extension from overwriting the X half.
                return (((long) Float.floatToRawIntBits(scaledX)) << 32) | (((long) Float.floatToRawIntBits(scaledY)) & 4294967295L);
            default:
                if (v0 < -2.0f) {
                    v0 = -2.0f;
                }
                if (v0 > 2.0f) {
                    v0 = 2.0f;
                }
                if (v1 < -2.0f) {
                    v1 = -2.0f;
                }
                if (v1 > 2.0f) {
                    v1 = 2.0f;
                }
                return (((long) Float.floatToRawIntBits(v0)) << 32) | (((long) Float.floatToRawIntBits(v1)) & 4294967295L);
        }
    }

    @Override
    public final float clampChannel(float v0, float v1, float v2) {
        switch (this.mode) {
            case 0:
                if (v0 < 0.0f) {
                    v0 = 0.0f;
                }
                if (v0 > 100.0f) {
                    v0 = 100.0f;
                }
                if (v2 < -128.0f) {
                    v2 = -128.0f;
                }
                if (v2 > 128.0f) {
                    v2 = 128.0f;
                }
                float fz = (v0 + 16.0f) / 116.0f - (v2 * 0.005f);
                return (fz > 0.20689656f ? fz * fz * fz : 0.12841855f * (fz - 0.13793103f)) * Illuminants.d50[2];
            default:
                if (v2 < -2.0f) {
                    v2 = -2.0f;
                }
                if (v2 > 2.0f) {
                    return 2.0f;
                }
                return v2;
        }
    }

    @Override
    public final long convert(float v0, float v1, float v2, float alpha, BaseColorSpace colorSpace) {
        switch (this.mode) {
            case 0:
                float[] whitePoint = Illuminants.d50;
                float x = v0 / whitePoint[0];
                float y = v1 / whitePoint[1];
                float z = v2 / whitePoint[2];
                float fx = x > 0.008856452f ? (float) Math.cbrt(x) : (x * 7.787037f) + 0.13793103f;
                float fy = y > 0.008856452f ? (float) Math.cbrt(y) : (y * 7.787037f) + 0.13793103f;
                float fz = z > 0.008856452f ? (float) Math.cbrt(z) : (7.787037f * z) + 0.13793103f;
                float lightness = 116.0f * fy - 16.0f;
                float a = 500.0f * (fx - fy);
                float b = 200.0f * (fy - fz);
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 100.0f) {
                    lightness = 100.0f;
                }
                if (a < -128.0f) {
                    a = -128.0f;
                }
                if (a > 128.0f) {
                    a = 128.0f;
                }
                if (b < -128.0f) {
                    b = -128.0f;
                }
                if (b > 128.0f) {
                    b = 128.0f;
                }
                return ColorUtils.colorOf(lightness, a, b, alpha, colorSpace);
            default:
                if (v0 < -2.0f) {
                    v0 = -2.0f;
                }
                if (v0 > 2.0f) {
                    v0 = 2.0f;
                }
                if (v1 < -2.0f) {
                    v1 = -2.0f;
                }
                if (v1 > 2.0f) {
                    v1 = 2.0f;
                }
                if (v2 < -2.0f) {
                    v2 = -2.0f;
                }
                if (v2 > 2.0f) {
                    v2 = 2.0f;
                }
                // In XYZ mode all three inputs are clamped to -2..2 and passed on unchanged.
                return ColorUtils.colorOf(v0, v1, v2, alpha, colorSpace);
        }
    }
}
