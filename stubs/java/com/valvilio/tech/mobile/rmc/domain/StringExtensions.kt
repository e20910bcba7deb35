// Stand-in for the maker's RMC cache encryption (com.valvilio.tech.mobile.rmc.domain), which cannot be
// had: AES-GCM with a key derived from the module name, a random IV before the cipher text, all in
// Base64. A text that does not decrypt gives null.
package com.valvilio.tech.mobile.rmc.domain

import android.util.Base64
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object StringExtensions {
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_SIZE = 12
    private const val TAG_BITS = 128

    private val key = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest("com.valvilio.tech.mobile.rmc".toByteArray()), "AES"
    )

    fun String.encryptAES(): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        return Base64.encodeToString(iv + cipher.doFinal(toByteArray()), Base64.NO_WRAP)
    }

    fun String.decryptAES(): String? = try {
        val data = Base64.decode(this, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, data, 0, IV_SIZE))
        String(cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE))
    } catch (e: GeneralSecurityException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}
