package ru.valronor.common.core.utils

import java.io.FilterOutputStream
import java.io.OutputStream

/**
 * Writes every byte XOR-ed with the key, the key repeating over the whole stream (byte n takes
 * key[n % key.size]).
 */
class XorOutputStream(out: OutputStream, private val key: ByteArray) : FilterOutputStream(out) {

    private var position = 0L

    override fun write(b: Int) {
        out.write(b xor key[(position++ % key.size).toInt()].toInt())
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        for (i in off until off + len) write(b[i].toInt())
    }
}
