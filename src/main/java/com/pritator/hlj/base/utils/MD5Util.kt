package com.pritator.hlj.base.utils

import java.security.MessageDigest

/**
 * MD5 digests, as the password checks send them.
 */
object MD5Util {

    /** The MD5 digest of the UTF-8 bytes of [text] as 32 lower-case hex digits. */
    @JvmStatic
    fun encrypt(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val builder = StringBuilder(digest.size * 2)
        for (byte in digest) {
            builder.append(String.format("%02x", byte.toInt() and 0xff))
        }
        return builder.toString()
    }
}
