/*
 * Builds and signs a join request and passes it to the remote data source. requestJoinXauth
 * gathers device, locale, network and time values and adds them, with fixed protocol fields, to an
 * ordered map. It signs that map with HMAC, adds the signature and sends the map. deviceName is
 * computed once per instance; the nonce, timestamp and other values are new on every call.
 */
package com.navercorp.nid.browser.data.repository

import android.os.Build
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.browser.data.remote.NidWebBrowserDataSource
import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse
import com.navercorp.nid.browser.domain.respository.NidWebBrowserRepository
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.crypto.loginHmacSignatureWithoutUrlEncoder
import com.navercorp.nid.login.network.repository.toSignatureBase
import com.navercorp.nid.utils.ApplicationUtil
import com.navercorp.nid.utils.NetworkState
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.LinkedHashMap
import java.util.Random

class NidWebBrowserRepositoryImpl(
    private val remote: NidWebBrowserDataSource,
) : NidWebBrowserRepository {

    /**
     * Computed once at construction. Whitespace is removed from the device model and the result is
     * URL-encoded; if the encoding name is rejected, the literal "noname" is used.
     */
    private val deviceName = run {
        try {
            URLEncoder.encode(
                String.format("%s", android.os.Build.MODEL).replace("\\s".toRegex(), ""),
                LoginDefine.ENCODE_MODE_URL
            )
        } catch (e: UnsupportedEncodingException) {
            "noname"
        }
    }

    override suspend fun requestJoinXauth(loginToken: String?): NidWebBrowserOAuthResponse? {
        val context = NidAppContext.ctx

        val deviceId = DeviceUtil.getUniqueDeviceIdAceClient(context)
        val appId = ApplicationUtil.getUniqueApplicationId("YOUR_CONSUMER_KEY", deviceId)
        val deviceName = deviceName.replace(" ", "")
        val locale = DeviceUtil.getLocale(context)
        val networkType: String = NetworkState.getNetworkState(context)
        // Twenty random characters from createNonce, new for every request.
        val nonce = createNonce(20)
        val timestamp = DeviceUtil.getCorrectedTimeStamp(context)
        // Same cleanup as deviceName, applied to the OS release with "Android" in front; for
        // example, release "14" becomes "Android14".
        val osVersion = try {
            URLEncoder.encode(
                String.format("Android%s", Build.VERSION.RELEASE).replace("\\s".toRegex(), ""),
                LoginDefine.ENCODE_MODE_URL
            )
        } catch (e: UnsupportedEncodingException) {
            "noname"
        }

        // LinkedHashMap keeps insertion order. The keys below are added in ascending ASCII order,
        // and the map is iterated in that order when it becomes the signature base.
        val params = LinkedHashMap<String, String?>()

        params["access_token"] = loginToken
        params["app_id"] = appId
        params["device"] = deviceName
        params["device_id"] = deviceId
        params["locale"] = locale
        params["mode"] = "req_join_xauth"
        params["network"] = networkType
        params["nvlong"] = "on"
        params["oauth_consumer_key"] = "YOUR_CONSUMER_KEY"
        params["oauth_nonce"] = nonce
        params["oauth_signature_method"] = "HMAC_SHA1"
        params["oauth_timestamp"] = timestamp
        params["oauth_version"] = "1.0"
        params["os"] = osVersion
        params["smart_LEVEL"] = "-1"
        params["statistics"] = "post_join"
        params["svc"] = LoginDefine.SVC
        params["version"] = "2.7"

        // The signature covers every entry added so far. oauth_signature is put only afterwards,
        // so it is not part of the signed text, and adding or reordering parameters changes what
        // is signed.
        val plainSignature = params.toSignatureBase()
        val signature = NidHmac.loginHmacSignatureWithoutUrlEncoder(plainSignature, "YOUR_CONSUMER_SECRET", null)

        params["oauth_signature"] = signature

        return remote.getLoginResult(params)
    }

    /**
     * Returns length characters, each picked independently from 61 symbols (A-Z, a-z and 1-9, with
     * no 0). Length 20 gives a 20-character string, and length 0 gives an empty string.
     */
    private fun createNonce(length: Int): String {
        val buffer = StringBuffer()
        val random = Random()
        val characters =
            "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z,1,2,3,4,5,6,7,8,9"
                .split(",")
        for (i in 0 until length) {
            buffer.append(characters[random.nextInt(characters.size)])
        }
        return buffer.toString()
    }
}
