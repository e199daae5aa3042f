/*
 * Builds Retrofit services that share one OkHttp client, whose interceptors change outgoing
 * requests and read responses. A GET request first waits briefly for the SDK parameters, then
 * gains tracking and extra query parameters plus install, update, launch and tracking-id headers.
 * Each response has its X-Server-Time header stored as a clock offset, and any reward_types in its
 * body handed to RewardTypeManager before the body is rebuilt for the caller. createService pairs
 * the client with a snake_case Gson converter and an RxJava2 call adapter.
 */
package co.vellezo.offerwall.networks

import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.CorePreferenceManager
import co.vellezo.offerwall.CorePreferenceManager.Companion.Field.FIRST_INSTALL_TIME
import co.vellezo.offerwall.CorePreferenceManager.Companion.Field.FIRST_LAUNCH_TIME
import co.vellezo.offerwall.CorePreferenceManager.Companion.Field.LAST_UPDATE_TIME
import co.vellezo.offerwall.PreferenceManager
import co.vellezo.offerwall.PreferenceManager.Companion.Field.SERVER_TIME_GAP
import co.vellezo.offerwall.lumberjack.AOLumberjack
import co.vellezo.offerwall.utils.RewardTypeManager

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal object ApiClient {
    /**
     * Connect, read and write each get this limit on their own, so one call can take longer than
     * 10 seconds in total.
     */
    private val timeoutSeconds: Long = 10

    private val emptyValue = ""

    /**
     * Sends an empty value when the candidate fails isValidHeaderValue, because OkHttp throws on
     * header values outside tab and printable ASCII; a value containing 'é' is sent as an empty
     * header instead of failing the request.
     */
    private fun setHeader(builder: Request.Builder, name: String, value: String): Request.Builder {
        if (!isValidHeaderValue(value)) {
            builder.header(name, emptyValue)
        } else {
            builder.header(name, value)
        }
        return builder
    }

    /**
     * Accepts only tab and the characters from space (0x20) to tilde (0x7E); an empty string
     * passes.
     */
    private fun isValidHeaderValue(value: String): Boolean {
        for (c in value) {
            if (c == '\t' || (c in ' '..'~')) {
                continue
            }
            return false
        }
        return true
    }

    private class HeaderSettingInterceptor : Interceptor {
        /**
         * Polls every 10 ms and stops after 100 sleeps, so the network thread blocks for about one
         * second at most and then proceeds even if params are still uninitialized.
         */
        private fun waitForInit() {
            var count = 0
            while (!VellezoInternal.isParamsInitialized) {
                if (count++ >= 100) {
                    break
                }
                Thread.sleep(10)
            }
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            var request: Request? = null
            val builder = originalRequest.newBuilder()
            val url = originalRequest.url

            waitForInit()

            // Only GET is rewritten; POST and PUT keep the original, and any other method reaches
            // the fallback at proceed unchanged.
            if (originalRequest.method == "GET") {
                val siteUrlBuilder = url.newBuilder()
                for ((key, value) in VellezoInternal.params.buildTrackingParams()) {
                    siteUrlBuilder.addQueryParameter(key, value)
                }
                // Null values are skipped; because tracking params are added first, a key present
                // in both sets appears twice in the query.
                for ((key, value) in VellezoInternal.config.extraParams.orEmpty()) {
                    if (value != null) {
                        siteUrlBuilder.addQueryParameter(key, value)
                    }
                }
                val newRequest = builder.url(siteUrlBuilder.build())
                setHeader(newRequest, "Accept", "application/json")
                // Missing stored times become empty strings, so all three headers are always sent.
                val firstInstallTime = CorePreferenceManager.getString(FIRST_INSTALL_TIME) ?: ""
                val lastUpdateTime = CorePreferenceManager.getString(LAST_UPDATE_TIME) ?: ""
                val firstLaunchTime = CorePreferenceManager.getString(FIRST_LAUNCH_TIME) ?: ""
                setHeader(newRequest, "X-First-Install-Time", firstInstallTime)
                setHeader(newRequest, "X-Last-Update-Time", lastUpdateTime)
                setHeader(newRequest, "X-First-Launch-Time", firstLaunchTime)
                // 추적 id가 초기화 되기 전이면 빈 문자열을 보내도록 한다.
                setHeader(newRequest, "X-Tracking-Id", AOLumberjack.getInstance()?.getTrackingId() ?: "")
                request = newRequest.build()
            } else if (originalRequest.method == "POST") {
                request = originalRequest
            } else if (originalRequest.method == "PUT") {
                request = originalRequest
            }
            return chain.proceed(request ?: originalRequest)
        }
    }

    private class ResponseInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            try {
                val header = response.headers
                // Stores server time minus local time in milliseconds; a server clock 5,000 ms
                // ahead stores 5000.
                header["X-Server-Time"]?.let { serverTime ->
                    val startTime = try {
                        // The Z pattern expects a numeric offset such as +0900; a value that fails
                        // to parse gives a start time of 0.
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(serverTime)?.time ?: 0L
                    } catch (e: Exception) {
                        0L
                    }
                    PreferenceManager.setLong(SERVER_TIME_GAP, (startTime - System.currentTimeMillis()))
                }
            } catch (e: Exception) {
            }

            val body = response.body
            // A body can be read only once, so it is buffered whole here and attached again below;
            // a missing body becomes an empty string.
            val bodyString = body?.string() ?: ""
            
            // reward_types를 파싱하여 저장
            try {
                // Bodies that are not a JSON object throw here and are ignored, leaving reward
                // types unchanged.
                val jsonObject = JSONObject(bodyString)
                if (jsonObject.has("reward_types")) {
                    val rewardTypesJson = jsonObject.optString("reward_types", "[]")
                    RewardTypeManager.updateFromJson(rewardTypesJson)
                }
            } catch (e: Exception) {
                // JSON 파싱 오류는 무시
            }
            
            // Wraps the buffered string with the original content type so later readers such as
            // the Gson converter can still consume it.
            return response.newBuilder().body(bodyString.toResponseBody(response.body?.contentType())).build()
        }
    }

    /**
     * Built on first use of the object, so isDebugEnabled is read only then. Interceptors run in
     * the order added, so the logger sees a request before its headers are set.
     */
    private val httpClient: OkHttpClient = OkHttpClient().run {
        val logging = HttpLoggingInterceptor().also {
            it.level = HttpLoggingInterceptor.Level.BASIC
        }
        newBuilder().apply {
            if (Vellezo.isDebugEnabled)
                addInterceptor(logging)
            addInterceptor(HeaderSettingInterceptor())
            addInterceptor(ResponseInterceptor())
            connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        }.build()
    }

    /**
     * Each call builds a new Gson and Retrofit but reuses the shared client; a field rewardType
     * maps to reward_type, and nulls are written out.
     */
    fun <T> createService(service: Class<T>, url: String): T {
        val gson = GsonBuilder()
            .enableComplexMapKeySerialization()
            .serializeNulls()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setPrettyPrinting()
            .create()
        val retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(url)
            .client(httpClient)
            .build()
        return retrofit.create(service)
    }
}
