/*
 * Defines the login contract, with both blocking calls and suspend calls; status changes are
 * exposed as a StateFlow of LoginProcessStatus.
 */
package com.naver.series.login

import android.content.Context
import com.naver.series.domain.model.login.LoginProcessStatus
import kotlinx.coroutines.flow.StateFlow

interface SeriesLoginManager {

    fun initialize(context: Context)

    fun login(context: Context)

    fun completeLogin(completeStatus: LoginProcessStatus, context: Context)

    fun logout(context: Context)

    fun isLoggedIn(): Boolean

    fun getUserId(): String?

    fun getIdNo(): String?

    fun getLoginStatusFlow(): StateFlow<LoginProcessStatus>

    /**
     * Suspending callback for the result of a login attempt, given only a success flag.
     */
    suspend fun onLoginResult(context: Context, success: Boolean)

    suspend fun refreshUserInfo(context: Context)

    suspend fun checkSession(context: Context)

    fun migrationCompleted(context: Context)
}
