/*
 * Builds request signatures with an Ed25519 key pair. getSignature first makes a dot-separated
 * header from a version, the client id, the key pair's x value, a random salt and a hex timestamp.
 * That header is passed to getSignatureValue, which serializes header, method, path with query,
 * content type, lengths, body and aad into one byte buffer. The buffer is hashed with SHA-512, a
 * fixed 64-byte prefix is put in front, and the result is signed. The header is part of the signed
 * bytes, so it must be sent together with the signature made from it.
 */
package r10.one.auth

import android.net.Uri
import io.ktor.http.HttpMethod
import java.security.MessageDigest
import java.security.SecureRandom
import r10.one.auth.internal.ByteWriter
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.base64.base64UrlSafe

internal val EMPTY_BYTE_ARRAY = byteArrayOf()

internal class EphemeralKey(private val keyPair: Ed25519KeyPair) {

    // Salt and timestamp are new on each call, so two calls for the same request give different
    // results.
    internal fun getSignature(
        clientId: String,
        contentType: String,
        httpRequestBody: String,
        url: String
    ): String {
        val signatureHeader = getSignatureHeader(
            clientId = clientId
        )
        val signatureValue = getSignatureValue(
            contentType = contentType,
            httpRequestBody = httpRequestBody,
            url = url,
            signatureHeader = signatureHeader
        )
        return "Signature $signatureHeader.$signatureValue"
    }

    // The defaults give a fresh 16-byte random salt and the current Unix time in whole seconds as
    // lowercase hex, for example 255 seconds gives "ff"; callers may pass fixed values instead.
    internal fun getSignatureHeader(
        clientId: String,
        salt: String = run {
            val barr = ByteArray(16)
            val random = SecureRandom()
            random.nextBytes(barr)
            barr.base64UrlSafe()
        },
        ts: String = String.format("%x", System.currentTimeMillis() / 1000),
    ): String {
        val signatureVersion = "1a"
        return listOf(signatureVersion, clientId, keyPair.x, salt, ts).joinToString(".")
    }

    internal fun getSignatureValue(
        contentType: String,
        httpRequestBody: String,
        url: String,
        signatureHeader: String,
        aad: ByteArray = EMPTY_BYTE_ARRAY,
    ): String {
        // The method is always POST here, whatever request the caller sends.
        val messageToBeSigned = composeMessageToBeSigned(
            contentType = contentType,
            httpMethod = HttpMethod.Post.value,
            body = httpRequestBody,
            aad = aad,
            signatureHeader = signatureHeader,
            url = url
        )

        val hashedMessage = MessageDigest.getInstance("SHA-512").digest(messageToBeSigned)

        // The 64-byte prefix joined with the 64-byte SHA-512 digest gives the 128 bytes that are
        // signed.
        val prefixedData = SIGNING_PREFIX + hashedMessage

        val signature = signMessageBody(prefixedData)

        return signature.base64UrlSafe()
    }

    internal fun signMessageBody(messageBody: ByteArray): ByteArray = keyPair.sign(messageBody)

    internal fun composeMessageToBeSigned(
        contentType: String,
        httpMethod: String,
        body: String,
        aad: ByteArray? = null,
        signatureHeader: String,
        url: String
    ): ByteArray {
        val uri = Uri.parse(url)
        // A URL without a path stops here with NotImplementedError, so no message is signed for
        // it.
        val path = uri?.path ?: throw NotImplementedError("The service doesn't implement an artifact endpoint")
        val pathWithQuery = "$path?${uri.encodedQuery.orEmpty()}"

        val bodyBytes = body.toByteArray(Charsets.UTF_8)

        return ByteWriter.buildByteArray {
            writeAscii(signatureHeader)
            writeZero()
            writeAscii(httpMethod)
            writeZero()
            writeAscii(pathWithQuery)
            writeZero()
            writeAscii(contentType)
            writeZero()
            // Both lengths come before the data, which keeps the body and aad boundaries
            // unambiguous; a null aad counts as length 0 and adds no bytes.
            writeLong(bodyBytes.size.toLong())
            writeLong((aad?.size ?: 0).toLong())
            writeBytes(bodyBytes)
            if (aad != null) {
                writeBytes(aad)
            }
        }
    }

    companion object {
        // Placeholder values for the 64-byte prefix put before the hashed message when signing
        private val integers: Array<Int>
            get() = arrayOf(
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0
            )

        /**
         * This is computed once when the companion loads; the getter above builds a new array each
         * time it is read.
         */
        val SIGNING_PREFIX = integers.map { it.toByte() }.toByteArray()
    }
}
