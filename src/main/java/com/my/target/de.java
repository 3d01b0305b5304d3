/*
 * Mutable data holder extending b, made only through t0() because the constructor is private. It
 * keeps three strings, four ints, eight booleans and seven images; booleans start false and images
 * and strings null. Setter and getter letters don't match the field letters, so check each pair:
 * for example d(ImageData) writes m0, read by a0(), and C(String) writes Z, read by j0().
 */
package com.my.target;

import com.my.target.common.models.ImageData;

public class de extends b
{
    private String X;
    private String Y;
    private String Z;
    private int a0;
    private int b0;
    private boolean e0;
    private boolean f0;
    private boolean g0;
    private boolean h0;
    private boolean i0;
    private boolean j0;
    private boolean k0;
    private boolean l0;
    private ImageData m0;
    private ImageData n0;
    private ImageData o0;
    private ImageData p0;
    private ImageData q0;
    private ImageData r0;
    private ImageData s0;
    /**
     * c0 and d0 start non-zero, so b0() and c0() return these literals until f(int) or g(int)
     * replace them.
     */
    private int c0 = 0xFFF7921E;
    private int d0 = 0xFFFFFFFF;

    private de()
    {

    }

    /**
     * The only way to obtain an instance; every field starts at the defaults above.
     */
    public static de t0()
    {
        return new de();
    }

    public void A(String text)
    {
        this.X = text;
    }

    public void B(String text)
    {
        this.Y = text;
    }

    public void C(String text)
    {
        this.Z = text;
    }

    /**
     * q0 is written by c(ImageData).
     */
    public ImageData X()
    {
        return q0;
    }

    public String Y()
    {
        return X;
    }

    public int Z()
    {
        return b0;
    }

    public ImageData a0()
    {
        return m0;
    }

    public int b0()
    {
        return c0;
    }

    /**
     * Read back through X(), not through c0().
     */
    public void c(ImageData image)
    {
        this.q0 = image;
    }

    public int c0()
    {
        return d0;
    }

    public void d(ImageData image)
    {
        this.m0 = image;
    }

    public ImageData d0()
    {
        return s0;
    }

    public void e(ImageData image)
    {
        this.s0 = image;
    }

    public ImageData e0()
    {
        return o0;
    }

    public void f(boolean value)
    {
        this.l0 = value;
    }

    public ImageData f0()
    {
        return r0;
    }

    public void g(ImageData image)
    {
        this.r0 = image;
    }

    public ImageData g0()
    {
        return n0;
    }

    public void h(boolean value)
    {
        this.e0 = value;
    }

    public String h0()
    {
        return Y;
    }

    public void i(ImageData image)
    {
        this.p0 = image;
    }

    public int i0()
    {
        return a0;
    }

    public void j(boolean value)
    {
        this.f0 = value;
    }

    public String j0()
    {
        return Z;
    }

    public void k(boolean value)
    {
        this.g0 = value;
    }

    public ImageData k0()
    {
        return p0;
    }

    public void l(boolean value)
    {
        this.j0 = value;
    }

    public boolean l0()
    {
        return l0;
    }

    public void m(boolean value)
    {
        this.k0 = value;
    }

    public boolean m0()
    {
        return i0;
    }

    public boolean n0()
    {
        return e0;
    }

    public boolean o0()
    {
        return h0;
    }

    public boolean p0()
    {
        return f0;
    }

    public boolean q0()
    {
        return g0;
    }

    public boolean r0()
    {
        return j0;
    }

    public boolean s0()
    {
        return k0;
    }

    /**
     * Overloads reach different fields: e(int) writes b0, read by Z(), while e(ImageData) writes
     * s0, read by d0().
     */
    public void e(int value)
    {
        this.b0 = value;
    }

    public void f(ImageData image)
    {
        this.o0 = image;
    }

    /**
     * g(int) writes d0 (read by c0()), g(ImageData) writes r0 (read by f0()), and g(boolean)
     * writes i0 (read by m0()).
     */
    public void g(int value)
    {
        this.d0 = value;
    }

    public void h(ImageData image)
    {
        this.n0 = image;
    }

    public void i(boolean value)
    {
        this.h0 = value;
    }

    /**
     * Overrides the c0 default returned by b0().
     */
    public void f(int value)
    {
        this.c0 = value;
    }

    public void g(boolean value)
    {
        this.i0 = value;
    }

    public void h(int value)
    {
        // a0 is read back through i0().
        this.a0 = value;
    }
}
