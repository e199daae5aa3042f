/*
 * Classifies a throwable as an unresolvable-host error by message text. It counts if its cause's
 * message mentions localhost, or if its own message contains the all-zero IPv4 address or the IPv6
 * "[::]".
 */
package co.vellezo.offerwall.utils

internal object DnsHandler {

    fun isUnresolvableHostError(throwable: Throwable): Boolean {
        return isLocalhostCause(throwable) || hasUnreachableAddress(throwable)
    }

    private fun hasUnreachableAddress(throwable: Throwable): Boolean {
        return throwable.message?.contains("[::]") == true || throwable.message?.contains("0.0.0.0") == true
    }

    private fun isLocalhostCause(throwable: Throwable): Boolean {
        return throwable.cause?.message?.contains("localhost") == true
    }
}
