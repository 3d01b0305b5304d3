package com.my.tracker.obfuscated;

abstract class ByteBuffers {

    public static final byte[] emptyBytes1 = {}; // Cache the zero length array
    public static final byte[] emptyBytes2 = {}; // Cache the zero length array
    public static final byte[] emptyBytes3 = {}; // Cache the zero length array
    public static final byte[] emptyBytes4 = {}; // Cache the zero length array
    public static final byte[] emptyBytes5 = {}; // Cache the zero length array
}
