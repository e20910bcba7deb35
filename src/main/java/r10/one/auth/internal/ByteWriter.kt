/*
 * Collects bytes in an in-memory stream, appending them in call order. The constructor is private,
 * so callers go through buildByteArray, which runs their lambda on a fresh writer and returns what
 * it wrote. Multi-byte values are written least significant byte first.
 */
package r10.one.auth.internal

import java.io.ByteArrayOutputStream
import java.io.IOException

internal class ByteWriter private constructor() {
    private val stream = ByteArrayOutputStream()

    fun writeZero() {
        stream.write(0)
    }

    fun writeByte(b: Byte) {
        // Masking keeps the written value in 0..255; for example, byte -1 is written as 0xFF.
        stream.write(b.toInt() and 0xFF)
    }

    fun writeAscii(str: String) {
        if (str.isEmpty()) {
            return
        }
        for (c in str) {
            // Characters with code 0x7F or above throw IllegalArgumentException, and characters
            // written before the failing one stay in the stream.
            if (c.code < 0x7F) {
                stream.write(c.code)
            } else {
                throw IllegalArgumentException("Non-ascii character '$c' in string")
            }
        }
    }

    @Throws(IOException::class)
    fun writeBytes(bytes: ByteArray) {
        if (bytes.isEmpty()) {
            return
        }
        stream.write(bytes)
    }

    // Little-endian: least significant byte first
    fun writeLong(value: Long) {
        // For example, 0x0102L writes 0x02, 0x01, then six zero bytes.
        val b1 = value and 0xFFL
        val b2 = value shr 8 and 0xFFL
        val b3 = value shr 16 and 0xFFL
        val b4 = value shr 24 and 0xFFL
        val b5 = value shr 32 and 0xFFL
        val b6 = value shr 40 and 0xFFL
        val b7 = value shr 48 and 0xFFL
        val b8 = value shr 56 and 0xFFL
        writeByte(b1.toByte())
        writeByte(b2.toByte())
        writeByte(b3.toByte())
        writeByte(b4.toByte())
        writeByte(b5.toByte())
        writeByte(b6.toByte())
        writeByte(b7.toByte())
        writeByte(b8.toByte())
    }

    fun toByteArray(): ByteArray {
        return stream.toByteArray()
    }

    companion object {
        fun buildByteArray(block: ByteWriter.() -> Unit): ByteArray {
            val writer = ByteWriter()
            block(writer)
            return writer.toByteArray()
        }
    }
}
