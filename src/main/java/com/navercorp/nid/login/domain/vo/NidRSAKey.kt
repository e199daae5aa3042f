/*
 * Holds RSA modulus, exponent and key strings with defaults, plus a nonce that is built once when
 * the instance is created.
 */
package com.navercorp.nid.login.domain.vo

import com.navercorp.nid.legacy.util.DeviceUtil
import java.security.SecureRandom

data class NidRSAKey(
    val modulus: String = "BC8472497A3BC0D444B5D94AAB2F5B24DC438046FB25887A8ECED791BC61D550376A91AFAB74DF32946869BC667EB951188AB6AB9F243856C7359D50D57B66D1D9A201AC30854709C884D84A6D39AC709EF5D9848620B3B601000A4578C5490664D714AD4A723A1F4AD6A4DCB57AA8D34AB8F1B62DE78E0F5B2CF58ED496C395",
    val exponent: String = "10001",
    val key: String = "100007220"
) {
    // "@" + random 10-digit number + "|" + corrected device timestamp
    private val nonce =
        "@" + String.format("%010d", Math.abs(SecureRandom().nextLong()) % 10000000000L) + "|" + DeviceUtil.getCorrectedTimeStamp()

    /**
     * Repeated calls return the same nonce; copy() builds a new one, and because the nonce is not
     * a constructor property, equals and hashCode ignore it.
     */
    fun getNonce(): String = nonce
}
