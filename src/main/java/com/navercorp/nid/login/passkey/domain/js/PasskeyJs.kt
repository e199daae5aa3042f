/*
 * Connects two passkey flows started from the web to a chain of use cases that share one
 * repository. Registration fetches a registration request with the page's token_help, builds a
 * create request from it, creates a credential and enrolls it. Authentication fetches an
 * authentication request, builds credential options, gets a credential and verifies it. Each flow
 * runs in its own coroutine on Dispatchers.IO, so both functions return as soon as the input is
 * parsed. A success in either flow sets the success record to true, and only registration answers
 * the page, through a javascript: string passed to its callback.
 */
package com.navercorp.nid.login.passkey.domain.js

import android.content.Context
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.usecase.CreatePasskeyCredential
import com.navercorp.nid.login.passkey.domain.usecase.EnrollPasskeyCredentials
import com.navercorp.nid.login.passkey.domain.usecase.FetchAuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.usecase.FetchRegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.usecase.GetPasskeyCredential
import com.navercorp.nid.login.passkey.domain.usecase.GetPublicKeyCredentialOptions
import com.navercorp.nid.login.passkey.domain.usecase.GetPublicKeyCredentialRequest
import com.navercorp.nid.login.passkey.domain.usecase.ManagePasskeySuccessRecord
import com.navercorp.nid.login.passkey.domain.usecase.VerifyCredential
import com.navercorp.nid.utils.NidJSONObject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.json.JSONObject

internal object PasskeyJs {
    private const val TAG = "PasskeyJs"

    /**
     * The use-case fields below read repository while the object initializes, so the lazy value is
     * created on first access to PasskeyJs and the same instance backs all nine use cases.
     */
    private val repository: PasskeyRepository by lazy {
        NidLoginFeatureModule.createPasskeyRepository()
    }

    private val fetchRegistrationRequestJson = FetchRegistrationRequestJson(repository)

    private val getPublicKeyCredentialRequest = GetPublicKeyCredentialRequest(repository)

    private val createPasskeyCredential = CreatePasskeyCredential(repository)

    private val enrollPasskeyCredentials = EnrollPasskeyCredentials(repository)

    private val fetchAuthenticationRequestJson = FetchAuthenticationRequestJson(repository)

    private val getPublicKeyCredentialOptions = GetPublicKeyCredentialOptions(repository)

    private val getPasskeyCredential = GetPasskeyCredential(repository)

    private val verifyCredential = VerifyCredential(repository)

    private val managePasskeySuccessRecord = ManagePasskeySuccessRecord(repository)

    /**
     * 웹에서 전달받은 정보로 패스키를 등록한다.
     *
     * @param context 현재 화면(Activity).
     * @param json { "callbackFunc": "javascript callback function", "token_help": "...", }
     * @param callback 패스키 등록 결과.
     */
    fun registerPasskeyCredential(
        context: Context,
        json: String?,
        callback: (result: String) -> Unit,
    ) {
        // Logs the raw input before it is checked, so calls that return early still leave a trace.
        NidNelo.info(
            tag = TAG,
            message = """
            registerPasskeyCredential()
            json: $json
        """.trimIndent(),
        )

        // A missing callbackFunc or token_help becomes an empty string, and if either is empty the
        // call ends without invoking callback, so the page gets no reply.
        val jsonObject = NidJSONObject(json)
        val callbackFunc = jsonObject.getStringOrNull("callbackFunc").orEmpty()
        val tokenHelp = jsonObject.getStringOrNull("token_help").orEmpty()
        if (callbackFunc.isEmpty() || tokenHelp.isEmpty()) {
            return
        }

        (
            CoroutineScope(Dispatchers.IO) +
                CoroutineExceptionHandler { _, throwable ->
                    NidNelo.error(
                        tag = TAG,
                        message = "registerPasskeyCredential()",
                        throwable = throwable,
                    )

                    // 오류 발생 시 resultCode -2 전달
                    val callbackResult = JSONObject().apply {
                        put("resultCode", -2)
                    }.toString()

                    // Runs on the IO thread where the failure surfaced, not on the caller's
                    // thread; with callbackFunc "onDone" the string is
                    // javascript:onDone({"resultCode":-2});
                    callback("javascript:$callbackFunc($callbackResult);")
                }
        ).launch {
            // The steps run in order because each one consumes the previous result; tokenHelp is
            // used again for enrollment, and registrationRequest is passed again together with the
            // new credential.
            val registrationRequest = fetchRegistrationRequestJson.fromWeb(tokenHelp)
            val publicKeyCredentialCreateRequest =
                getPublicKeyCredentialRequest.buildCreateRequest(registrationRequest)
            // Needs the given context; a throw here or in any later step skips the remaining steps
            // and goes to the exception handler above, which reports -2.
            val publicKeyCredential = createPasskeyCredential.createPasskeyCredential(
                context,
                publicKeyCredentialCreateRequest,
            )
            val enrollPasskeyResult = enrollPasskeyCredentials.enrollFromWeb(
                tokenHelp,
                registrationRequest,
                publicKeyCredential,
            )

            // Only a successful enrollment updates the record; a result that is not a success
            // still reaches the page with its own result code.
            if (enrollPasskeyResult.isSuccess()) {
                managePasskeySuccessRecord.update(true)
            }

            NidNelo.info(
                tag = TAG,
                message = """
                registerPasskeyCredential()
                enrollPasskeyResult: $enrollPasskeyResult
            """.trimIndent(),
            )

            val callbackResult = JSONObject().apply {
                put(
                    "resultCode",
                    enrollPasskeyResult.resultCode
                )
            }.toString()

            // Uses the same javascript: format as the failure path but carries the enrollment's
            // own resultCode, and it is also called from an IO thread.
            callback("javascript:$callbackFunc($callbackResult);")
        }
    }

    /**
     * 웹에서 전달받은 정보로 패스키를 검증한다.
     *
     * @param context 현재 화면(Activity).
     * @param json { "token_help": "...", }
     */
    fun requestPasskeyCredential(
        context: Context,
        json: String?,
    ) {
        NidNelo.info(
            tag = TAG,
            message = """
            requestPasskeyCredential()
            json: $json
        """.trimIndent(),
        )

        val jsonObject = NidJSONObject(json)
        // Only token_help is required here; this flow has no callback, so its outcome shows only
        // in the success record and the log.
        val tokenHelp = jsonObject.getStringOrNull("token_help").orEmpty()
        if (tokenHelp.isEmpty()) {
            return
        }

        (
            CoroutineScope(Dispatchers.IO) +
                CoroutineExceptionHandler { _, throwable ->
                    NidNelo.error(
                        tag = TAG,
                        message = "requestPasskeyCredential()",
                        throwable = throwable,
                    )

                    // A failure thrown at any step sets the record to false, while a verification
                    // that returns without success leaves the record unchanged.
                    managePasskeySuccessRecord.update(false)
                }
        ).launch {
            val authenticationRequest = fetchAuthenticationRequestJson.fromWeb(tokenHelp)
            val getPublicKeyCredentialOption =
                getPublicKeyCredentialOptions.buildCredentialOptions(authenticationRequest)
            val publicKeyCredential = getPasskeyCredential.getCredential(
                context,
                getPublicKeyCredentialOption,
            )
            // tokenHelp is passed as the session key, together with the same authentication
            // request that was used to build the options.
            val verifyResult = verifyCredential.verifyFromWeb(
                sessionKey = tokenHelp,
                authenticationRequestJson = authenticationRequest,
                credentialResponse = publicKeyCredential,
            )

            if (verifyResult.isSuccess) {
                managePasskeySuccessRecord.update(true)
            }

            NidNelo.info(
                tag = TAG,
                message = """
                requestPasskeyCredential()
                verifyCredentialResult: $verifyResult
            """.trimIndent(),
            )
        }
    }
}
