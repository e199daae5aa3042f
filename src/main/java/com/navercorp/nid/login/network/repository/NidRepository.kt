package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

internal class NidRepository {

    companion object {

        private suspend fun auth2ndLogin(
            loginResult: LoginResult,
            context: Context,
            isNewApp: Boolean,
            loginKey: String,
            loginType: LoginType,
            api: NidApi,
            clientId: String,
            query: String,
            oauth1Signature: String
        ) {
            // Any failure, from the request or from reading and processing the reply, is recorded
            // on loginResult instead of being thrown to the caller.
            try {
                val response = withContext(Dispatchers.IO) {
                    api.fetchUrlWithCookieOnly(
                        clientId,
                        query,
                        oauth1Signature
                    )
                }

                // A non-2xx reply keeps its text in errorBody, so both are tried. OkHttp lets a
                // body be read only once, so string() is called once.
                val content = if (null != response.body()) {
                    response.body()?.string()
                } else {
                    response.errorBody()?.string()
                }

                val responseData = ResponseData()
                responseData.setContent(content, response?.headers()?.h())
                loginResult.setResponseData(responseData)
                // The isNewApp flag is passed inverted here.
                loginResult.processAfterLogin(
                    context,
                    !isNewApp,
                    isTestMode(),
                    loginKey,
                    loginType
                )

            } catch (e: Throwable) {
                loginResult.applyExceptionToLoginResult(e)
            }

        }

        private suspend fun auth2ndEntryPoint(
            naverLoginConnectionCallBack: NaverLoginConnectionCallBack?,
            loginType: LoginType,
            loginKey: String,
            api: NidApi,
            clientId: String,
            query: String,
            oauth1Signature: String,
            nidLoginEntryPoint: NidLoginEntryPoint,
            loginResult: LoginResult,
            context: Context,
            isNewApp: Boolean
        ) {
            // onRequestStart runs on Main before the request is sent. There is no catch here, so a
            // request failure propagates and onResult is never called.
            withContext(Dispatchers.Main) {
                naverLoginConnectionCallBack?.onRequestStart(loginType, loginKey)
            }

            val response = withContext(Dispatchers.IO) {
                api.fetchUrlWithEntryPoint(
                    clientId,
                    query,
                    oauth1Signature,
                    nidLoginEntryPoint.buildJson()
                )
            }

            // Parsing, processAfterLogin and onResult all run on Main, so listeners see the
            // processed result on that thread.
            withContext(Dispatchers.Main) {
                val content = if (null != response.body()) {
                    response.body()?.string()
                } else {
                    response.errorBody()?.string()
                }

                val responseData = ResponseData()
                responseData.setContent(content, response?.headers()?.h())
                loginResult.setResponseData(responseData)

                loginResult.processAfterLogin(
                    context,
                    !isNewApp,
                    isTestMode(),
                    loginKey,
                    loginType
                )

                naverLoginConnectionCallBack?.onResult(loginType, loginKey, loginResult)
            }
        }

        /**
         * No dispatcher switch or catch here, so the caller picks the thread and handles failures.
         */
        private suspend fun checkConfidentIdFetch(
            api: NidApi,
            clientId: String,
            oauth1Ver: String,
            oauth2Ver: String
        ): Response<ResponseBody> {
            return api.fetchSecretIdList(
                clientId,
                oauth1Ver,
                oauth2Ver,
            )
        }
    }


}
