/*
 * Computes the SHA-1 digest of a string and returns it as hex: the string's UTF-8 bytes are hashed
 * once, and each digest byte is formatted into one Formatter.
 */
package app.hash

import java.security.MessageDigest
import java.util.Formatter

object Sha1Hasher {
    @JvmField
    val TAG: String = javaClass.name

    fun digest(input: String): String {
        val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-1")
        val inputByte: ByteArray = input.toByteArray()
        messageDigest.update(inputByte)
        val messageDigestResult: ByteArray = messageDigest.digest()
        // Lower-case hex, two digits per byte
        val formatter = Formatter()
        // A negative byte prints as its unsigned value, so -1 becomes "ff"; the 20 digest bytes
        // give 40 characters.
        messageDigestResult.forEach {
            formatter.format("%02x", it)
        }
        val result = formatter.toString()
        formatter.close()
        return result
    }
}
