// Stand-in for the login server (nid.naver.com) that the login SDK talks to, which is not rebuilt:
// an OkHttp interceptor, put in front of the SDK's clients through NidRetrofit.serverInterceptors,
// that answers the login endpoints the SDK calls from a small in-memory account list. Logins with
// an id/password it holds succeed and set the session cookies (NID_AUT, NID_SES) and a simple-login
// token; anything else is refused with "AuthFail". Logout and deleting a token end the session;
// a cookie refresh keeps a known session and clears the cookies of one the server no longer has.
// Passwords arrive RSA-encrypted: install() gives the SDK this server's own public key, as the
// real server does with the "rsakey" of its answers.
package example.nidserver

import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.preference.NidLoginPreferenceManager
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONObject

class NidLoginServerStandIn(accounts: Map<String, String>) : Interceptor {

    private val accounts = accounts.toMap()
    private val random = SecureRandom()
    private val keyName = "standin" + (100000 + random.nextInt(900000))
    private val privateKey: RSAPrivateKey
    val modulusHex: String
    val exponentHex: String

    /** Session cookie value (NID_SES) -> id, and simple-login token -> (id, secret). */
    private val sessions = ConcurrentHashMap<String, String>()
    private val tokens = ConcurrentHashMap<String, Pair<String, String>>()

    init {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024, random) }.generateKeyPair()
        privateKey = pair.private as RSAPrivateKey
        val publicKey = pair.public as RSAPublicKey
        modulusHex = publicKey.modulus.toString(16)
        exponentHex = publicKey.publicExponent.toString(16)
    }

    /** The server forgets every session, as when they expire: later refreshes fail. */
    fun expireSessions() = sessions.clear()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!request.url.host.endsWith("nid.naver.com")) return chain.proceed(request)
        val path = request.url.encodedPath.trimEnd('/')
        return when {
            path.endsWith("/naver.oauth") -> oauth(request)
            path.endsWith("/nidlogin.login") -> passwordLogin(request, withSession = true)
            path.endsWith("/nidlogin.logout") -> logout(request)
            path.endsWith("/login/api/appenv") -> refresh(request)
            path.endsWith("/login/ext/getSecretIDList") -> json(request, JSONObject().put("ret_msg", "success").put("ret_data", JSONArray()))
            path.endsWith("/login/ext/getStatusList") -> json(request, JSONArray())
            else -> answer(request, 404, JSONObject().put("error", "not found").toString())
        }
    }

    private fun oauth(request: Request): Response = when (request.url.queryParameter("mode")) {
        "req_ac_xauth" -> passwordLogin(request, withSession = true)
        "check_ac_xauth" -> passwordLogin(request, withSession = false)
        "req_xauth" -> tokenLogin(request)
        "del_xauth" -> deleteToken(request)
        else -> loginAnswer(request, "AuthFail", null, null, emptyList())
    }

    private fun passwordLogin(request: Request, withSession: Boolean): Response {
        val credentials = decrypt(request.url.queryParameter("encnm"), request.url.queryParameter("encpw"))
        val id = credentials?.first
        if (id == null || accounts[id] != credentials.second) {
            return loginAnswer(request, "AuthFail", null, null, emptyList())
        }
        val token = newValue()
        val secret = newValue()
        tokens[token] = id to secret
        return loginAnswer(request, "Success", id, token to secret, if (withSession) openSession(id) else emptyList())
    }

    private fun tokenLogin(request: Request): Response {
        val id = request.url.queryParameter("oauth_token")?.let { tokens[it]?.first }
            ?: return loginAnswer(request, "OAuthFault", null, null, emptyList())
        return loginAnswer(request, "Success", id, null, openSession(id))
    }

    private fun deleteToken(request: Request): Response {
        val id = request.url.queryParameter("oauth_token")?.let { tokens.remove(it)?.first }
        return loginAnswer(request, if (id != null) "Success" else "OAuthFault", id, null, emptyList())
    }

    private fun logout(request: Request): Response {
        sessionOf(request)?.let { sessions.remove(it) }
        return loginAnswer(request, "Success", null, null, closedSession())
    }

    private fun refresh(request: Request): Response {
        val session = sessionOf(request)
        val id = session?.let { sessions[it] }
            ?: return loginAnswer(request, "AuthFail", null, null, closedSession())
        sessions.remove(session)
        return loginAnswer(request, "Success", id, null, openSession(id))
    }

    private fun sessionOf(request: Request): String? =
        request.header("Cookie")?.split(";")?.map { it.trim() }
            ?.firstOrNull { it.startsWith("NID_SES=") }?.substringAfter("=")?.takeIf { it.isNotEmpty() }

    private fun openSession(id: String): List<String> {
        val ses = newValue()
        sessions[ses] = id
        return listOf(
            "NID_AUT=${newValue()}; Domain=.naver.com; Path=/",
            "NID_SES=$ses; Domain=.naver.com; Path=/",
        )
    }

    private fun closedSession(): List<String> = listOf(
        "NID_AUT=; Domain=.naver.com; Path=/; Max-Age=0",
        "NID_SES=; Domain=.naver.com; Path=/; Max-Age=0",
    )

    /** The id and password of encpw: the session key, id and password, each after a length char. */
    private fun decrypt(encName: String?, encPassword: String?): Pair<String, String>? {
        if (encName != keyName || encPassword.isNullOrEmpty()) return null
        return runCatching {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, privateKey) }
            val encrypted = encPassword.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            val plain = String(cipher.doFinal(encrypted), Charsets.UTF_8)
            val fields = mutableListOf<String>()
            var index = 0
            while (index < plain.length && fields.size < 3) {
                val length = plain[index].code
                fields += plain.substring(index + 1, index + 1 + length)
                index += 1 + length
            }
            fields[1] to fields[2]
        }.getOrNull()
    }

    private fun loginAnswer(
        request: Request,
        code: String,
        id: String?,
        token: Pair<String, String>?,
        cookies: List<String>,
    ): Response {
        val body = JSONObject()
            .put("login_info", JSONObject()
                .put("issue_datetype", "token")
                .put("code", code)
                .put("text", if (code == "Success") "" else "The id or the password is not correct.")
                .put("title", "")
                .put("timestamp", System.currentTimeMillis() / 1000))
            .put("additional_user_info", JSONObject()
                .put("id", id ?: "")
                .put("id_no", id?.let { (it.hashCode().toLong() and 0xffffffffL).toString() } ?: "")
                .put("id_type", "N")
                .put("isgroup", "no")
                .put("same_login_env", "yes"))
            .put("rsakey", JSONObject().put("keyname", keyName).put("nvalue", modulusHex).put("evalue", exponentHex))
        if (token != null) {
            body.put("oauth_v1_result", JSONObject().put("token", token.first).put("token_secret", token.second))
        }
        return answer(request, 200, body.toString(), cookies)
    }

    private fun json(request: Request, body: Any): Response = answer(request, 200, body.toString())

    private fun answer(request: Request, code: Int, body: String, cookies: List<String> = emptyList()): Response =
        Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message(if (code == 200) "OK" else "Not Found")
            .apply { cookies.forEach { addHeader("Set-Cookie", it) } }
            .body(body.toResponseBody("application/json; charset=utf-8".toMediaType()))
            .build()

    private fun newValue(): String = BigInteger(130, random).toString(32)

    companion object {
        /**
         * Puts a server holding these accounts in front of the SDK and gives the SDK its public
         * key; a server installed before is taken away.
         */
        @JvmStatic
        fun install(accounts: Map<String, String>): NidLoginServerStandIn {
            uninstall()
            val server = NidLoginServerStandIn(accounts)
            NidRetrofit.serverInterceptors.add(server)
            NidLoginPreferenceManager.setRSAKey(server.keyName, server.exponentHex, server.modulusHex, System.currentTimeMillis() / 1000)
            return server
        }

        @JvmStatic
        fun uninstall() {
            NidRetrofit.serverInterceptors.removeAll { it is NidLoginServerStandIn }
        }
    }
}
