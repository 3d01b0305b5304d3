/*
 * Builds the binary index of path strings and writes it through XorOutputStream with a fixed key.
 * Layout: a 4-byte little-endian path count, then for each path a 2-byte little-endian byte length
 * followed by its UTF-8 bytes. For example, ["ab"] gives 01 00 00 00, 02 00, 61 62 before the
 * stream is applied.
 */
package ru.valronor.common.core.utils

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

object IndexSerializer {

    fun serializeIndex(paths: List<String>): ByteArray {

        // The key string is split into two-character hex pairs, and each pair is parsed into one
        // byte.
        val xorKey = "c4af7a119451b7b47ce81f6ee1c94880"
            .chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()

        val baos = ByteArrayOutputStream()
        val xorOut = XorOutputStream(baos, xorKey)

        xorOut.use {
            val count = ByteBuffer.allocate(4).order(
                ByteOrder.LITTLE_ENDIAN
            ).putInt(
                paths.size
            ).array()
            it.write(count)
            paths.forEach { path ->
                val pathBytes = path.toByteArray(Charsets.UTF_8)
                val lengthBytes = ByteBuffer.allocate(2).order(
                    ByteOrder.LITTLE_ENDIAN
                ).putShort(
                    pathBytes.size.toShort()
                ).array()
                it.write(lengthBytes)
                it.write(pathBytes)
            }
        }

        // The buffer is read only after use has closed xorOut.
        return baos.toByteArray()

    }

}
