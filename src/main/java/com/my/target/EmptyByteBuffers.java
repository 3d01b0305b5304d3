/*
 * Provides five zero-length byte array constants that are used statically, without an instance.
 */
package com.my.target;

abstract class EmptyByteBuffers {

    /**
     * Separate initializers give five distinct objects, so == between any two is false.
     */
    public static final byte[] EMPTY_BUFFER_A = new byte[] {};
    public static final byte[] EMPTY_BUFFER_B = new byte[] {};
    public static final byte[] EMPTY_BUFFER_C = new byte[] {};
    public static final byte[] EMPTY_BUFFER_D = new byte[] {};
    public static final byte[] EMPTY_BUFFER_E = new byte[] {};
}
