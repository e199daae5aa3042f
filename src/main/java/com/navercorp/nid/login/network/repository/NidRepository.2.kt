package com.navercorp.nid.login.network.repository

import android.content.Context

import com.google.gson.Gson
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.LoginResult.LoginResultType
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.DeleteTokenDto

import java.io.FileNotFoundException
import java.net.MalformedURLException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NidRepository {
    companion object {
        private suspend fun requestDeleteToken(
            callBack: NaverLoginConnectionCallBack?,
            naverLoginToken: String,
            nidApi: NidApi,
            naverLogin : String,
            clientId: String,
            serviceProvider: String,
            loginResult: LoginResult,
            context: Context
        ) {
            // Tell the caller the request has started on the main thread before any network work
            // begins.
            withContext(Dispatchers.Main) {
                callBack?.onRequestStart(null, naverLoginToken)
            }

            // Failures are folded into loginResult instead of being thrown, so the closing
            // main-thread block runs after both success and failure.
            runCatching {
                withContext(Dispatchers.IO) {
                    nidApi.fetchUrlWithCookieAndAgent(
                        url = naverLogin,
                        token = clientId,
                        serviceProvider = serviceProvider
                    )
                }
            }.onSuccess { response ->
                val responseStr = if (responseType == Type.XML) {
                    // A body that is null falls back to errorBody, so a server error response is
                    // still parsed into the result.
                    if (response.body() != null) {
                        response.body()?.string()
                    } else {
                        response.errorBody()?.string()
                    }
                } else {
                    if (response.body() != null) {
                        Gson().fromJson(response.body()?.string(), DeleteTokenDto::class.java)
                    } else {
                        Gson().fromJson(response.errorBody()?.string(), DeleteTokenDto::class.java)
                    }
                }

                // The casts below rely on the branch above: the XML branch yields a String?, every
                // other type yields a DeleteTokenDto.
                when (responseType) {
                    Type.XML -> {
                        val responseData = ResponseData().apply {
                            setContent(responseStr as String?, response.headers().h())
                        }
                        loginResult.responseData = responseData
                    }
                    else -> {
                        val deleteTokenDto = responseStr as DeleteTokenDto
                        // Both loginInfo and additionalUserInfo are applied to the same
                        // loginResult.
                        loginResult.setLoginResultData(deleteTokenDto.loginInfo)
                        loginResult.setLoginResultData(deleteTokenDto.additionalUserInfo)
                    }
                }
            }.onFailure {
                applyExceptionToLoginResult(loginResult, it)
            }

            // processAfterLogout runs before onResult, so the callback receives the result after
            // logout processing.
            withContext(Dispatchers.Main) {
                loginResult.processAfterLogout(context, false, false, naverLoginToken, null)
                callBack?.onResult(null, naverLoginToken, loginResult)
            }
        }

        /**
         * Maps network and TLS exceptions to a LoginResultType; anything unlisted becomes
         * UNKNOWN_FAIL.
         */
        private fun getCoroutineExceptionHandler(
            loginResult: LoginResult,
            callBack: NaverLoginConnectionCallBack?
        ): CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            loginResult.setLoginResultCode(
                when (exception) {
                    is MalformedURLException -> LoginResultType.CONNECTION_FAIL
                    is SSLPeerUnverifiedException,
                    is SSLProtocolException,
                    is SSLKeyException,
                    is SSLHandshakeException,
                    is SSLException -> LoginResultType.NO_PEER_CERTIFICATE
                    is SocketTimeoutException -> LoginResultType.CONNECTION_TIMEOUT
                    is SocketException,
                    is FileNotFoundException,
                    is UnknownHostException -> LoginResultType.CONNECTION_FAIL
                    else -> LoginResultType.UNKNOWN_FAIL
                }
            )
            // The handler can run on any thread, so the callback is posted to Main. The result
            // code is set for every Throwable, but only an Exception reaches onExceptionOccured.
            CoroutineScope(Dispatchers.Main).launch {
                if (exception is Exception) {
                    callBack?.onExceptionOccured(exception)
                }
            }
        }

        /**
         * Same mapping as the LoginResult handler, except that MalformedURLException becomes
         * URL_ERROR here rather than a connection failure.
         */
        private fun getCoroutineExceptionHandler(
            responseData: ResponseData,
            callBack: CommonConnectionCallBack?
        ): CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            responseData.mStat = when (exception) {
                is MalformedURLException -> ResponseData.ResponseDataStat.URL_ERROR
                is SSLPeerUnverifiedException,
                is SSLProtocolException,
                is SSLKeyException,
                is SSLHandshakeException,
                is SSLException -> ResponseData.ResponseDataStat.NO_PEER_CERTIFICATE
                is SocketTimeoutException -> ResponseData.ResponseDataStat.CONNECTION_TIMEOUT
                is SocketException,
                is FileNotFoundException,
                is UnknownHostException -> ResponseData.ResponseDataStat.CONNECTION_FAIL
                else -> ResponseData.ResponseDataStat.EXCEPTION_FAIL
            }
            CoroutineScope(Dispatchers.Main).launch {
                if (exception is Exception) {
                    callBack?.onExceptionOccured(exception)
                }
            }
        }

    }
}
