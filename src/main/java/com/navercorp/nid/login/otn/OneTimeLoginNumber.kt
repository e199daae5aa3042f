package com.navercorp.nid.login.otn

import android.os.Parcelable
import android.os.SystemClock
import kotlinx.parcelize.Parcelize

/**
 * A one-time login number issued to the logged-in account: the number, the account it was issued
 * for, the server's answer state and when it expires (elapsed-realtime ms).
 */
@Parcelize
class OneTimeLoginNumber(
    private val id: String?,
    private var oneTimeNumber: String?,
    private val responseStat: OneTimeLoginNumberManager.OneTimeNumberResponseStat,
    private val expireAtElapsed: Long,
) : Parcelable {

    fun getId(): String? = id

    fun getOneTimeNumber(): String? = oneTimeNumber

    fun setOneTimeNumber(number: String?) {
        oneTimeNumber = number
    }

    fun getResponseStat(): OneTimeLoginNumberManager.OneTimeNumberResponseStat = responseStat

    fun getRemainingSeconds(): Long = ((expireAtElapsed - SystemClock.elapsedRealtime()) / 1000).coerceAtLeast(0)

    fun isExpired(): Boolean = getRemainingSeconds() <= 0
}
