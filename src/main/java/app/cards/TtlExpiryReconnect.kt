/*
 * Logs that the TTL expired, then calls owner.c.g() followed by owner.a(false).
 */
package app.cards

import com.braze.support.BrazeLogger

class TtlExpiryReconnect(
    private val owner: y6,
    private val ttl: Long,
) {
    suspend operator fun invoke() {
        BrazeLogger.m(BrazeLogger, owner, null, null, false, { ttlExpiredMessage(ttl) }, 7, null)
        owner.c.g()
        owner.a(false)
    }

    companion object {
        /**
         * Example: a ttl of 30000 gives "TTL of 30000 expired, reconnecting".
         */
        fun ttlExpiredMessage(ttl: Long): String = "TTL of $ttl expired, reconnecting"
    }
}
