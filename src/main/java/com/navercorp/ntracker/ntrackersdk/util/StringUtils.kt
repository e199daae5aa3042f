/*
 * Provides two string helpers. One is a Base62 encoder that reads the bytes as a single unsigned
 * big-endian number. The other returns an MD5 digest as hex.
 */
package com.navercorp.ntracker.ntrackersdk.util

import java.math.BigInteger
import java.security.MessageDigest

class StringUtils {
    companion object {
        private const val ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        private val BASE = BigInteger.valueOf(62)

        /**
         * Encodes a binary array to Base62 string.
         *
         * @param input The byte array to encode.
         * @return Base62 encoded string.
         */
        fun encodeBase62(input: ByteArray): String {
            var intValue = BigInteger.ZERO
            for (b in input) {
                // Each byte is masked to 0..255 and appended as the next low 8 bits. Example:
                // [0x01, 0x00] gives 256.
                intValue = intValue.shiftLeft(8).or(b.toInt().and(0xFF).toBigInteger())
            }
            // An empty or all-zero array gives "0". Leading zero bytes are lost, so [0, 5] and [5]
            // both encode to "5".
            if (intValue == BigInteger.ZERO) {
                return ALPHABET[0].toString()
            }
            val result = StringBuilder()
            while (intValue > BigInteger.ZERO) {
                // Digits come out least significant first, hence the reverse. Example: 256 = 4*62
                // + 8, which gives "48".
                val mod = intValue.rem(BASE)
                result.append(ALPHABET[mod.toInt()])
                intValue = intValue.divide(BASE)
            }
            return result.reverse().toString()
        }

        fun md5Hex(input: String): String {
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(input.toByteArray())
            // Signum 1 keeps the value non-negative. toString(16) drops leading zeros, so the
            // result can be shorter than 32 characters.
            return BigInteger(1, digest).toString(16)
        }
    }
}
