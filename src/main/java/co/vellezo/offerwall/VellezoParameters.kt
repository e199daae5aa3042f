/*
 * Collects app, device and advertising-ID details and turns them into string maps for URL
 * placeholders and tracking requests. Constructing it with a non-null context runs initialize,
 * which validates the app ID and package name, starts a background thread for the advertising ID
 * and then reads package and build data on the calling thread. The advertising ID arrives later
 * through setGoogleAdInfo, so a map built before that thread finishes carries an empty ID and an
 * is_lat of 0. The map builders and setGoogleAdInfo all lock this object, so a map never pairs an
 * old ID with a new tracking flag.
 */
package co.vellezo.offerwall

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.NameNotFoundException
import android.os.Build
import android.util.Log

import co.vellezo.offerwall.lumberjack.AOLumberjack
import co.vellezo.offerwall.utils.VellezoLogger

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.lang.ref.WeakReference

class VellezoParameters(context: Context?, appId: String?, packageName: String?) {
    var appId: String? = null
    var packageName: String? = null
        private set
    private var appName: String? = null
    /**
     * Stored in seconds, not milliseconds, because initialize divides the package's install time
     * by 1000.
     */
    private var firstInstallTime: Long = 0
    private var versionCode: Int = 0
    private var versionName: String? = null
    private var installerPackage: String? = null
    var deviceModel: String? = null
        private set
    private var deviceBrand: String? = null
    private var displayBuild: String? = null
    private var osArch: String? = null
    var osVersion: String? = null
        private set
    @Volatile
    var googleAdId = ""
        private set

    /**
     * Set to true in the finally block of GetAdvertisingId, so it marks that a lookup finished,
     * whether or not an ID was found.
     */
    @Suppress("unused")
    var adFetched = false
    /**
     * Holds 1 when limit ad tracking is enabled and 0 otherwise, so it can go into the maps as a
     * plain digit string.
     */
    @Volatile
    var latEnabled = 0
        private set
    var uid: String? = null
    var sessionTimeout = 1800
    var gender: Gender = Gender.UNKNOWN
    var birthYear: Int = 0

    /**
     * With a null context nothing is filled in, and every field keeps its default until initialize
     * is called.
     */
    init {
        context?.let { initialize(it, appId, packageName) }
    }

    /**
     * Looks up the advertising ID off the calling thread by calling the Google Play services
     * methods through reflection, then hands the result to setGoogleAdInfo. It keeps only a weak
     * reference to the context, so the runnable does not keep the context alive.
     */
    @Suppress("PrivatePropertyName")
    inner class GetAdvertisingId(context: Context) : Runnable {
        private val contextRef: WeakReference<Context> = WeakReference(context)
        private lateinit var googleAdId: String
        private var isLatEnabled = false

        override fun run() {
            try {
                val advertisingInfo = AdvertisingIdClient::class.java.getDeclaredMethod(
                    "getAdvertisingIdInfo",
                    Context::class.java
                )
                    .invoke(null, contextRef.get())
                // The ID and the tracking flag are read from the same info object, so the two
                // values always come from one lookup.
                googleAdId =
                    AdvertisingIdClient.Info::class.java.getDeclaredMethod("getId").invoke(advertisingInfo) as String
                isLatEnabled =
                    AdvertisingIdClient.Info::class.java.getDeclaredMethod("isLimitAdTrackingEnabled")
                        .invoke(advertisingInfo) as Boolean
                Log.i(
                    "VelleZo", "@@@@ googleAdId=" + googleAdId +
                            ", isLatEnabled=" + isLatEnabled
                )
                setGoogleAdInfo(googleAdId, isLatEnabled)
            } catch (e: Exception) {
                // On any failure, including reflection errors, googleAdId and latEnabled keep
                // their previous values.
                VellezoLogger.logError(e.message)
                Log.i("VelleZo", "@@@@ googleAdId not found. e=$e")
            } finally {
                adFetched = true
            }
        }
    }

    fun initialize(context: Context, appId: String?, packageName: String?) {
        // Null or blank values return before any field is set, so appId and packageName stay null
        // and no ad ID lookup starts.
        if (appId.isNullOrBlank() || packageName.isNullOrBlank()) {
            VellezoLogger.logError("Invalid parameters")
            return
        }
        try {
            this.appId = appId.trim()
            this.packageName = packageName.trim()

            // 1. 비동기로 google ad id 가져오기 시작
            val adInfoThread = Thread(GetAdvertisingId(context))
            // Starting the thread first lets the ad ID lookup overlap the package manager calls
            // below.
            adInfoThread.start()

            // 2. 앱 이름 가져오기, 찾을 수 없을 경우 null
            val pm = context.packageManager
            appName = try {
                pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
            } catch (ignore: NameNotFoundException) {
                null
            }

            // 3. 패키지 버전, 설치 시간 관련 정보 가져오기
            try {
                val pi: PackageInfo = pm.getPackageInfo(packageName, 0)
                versionCode = pi.versionCode
                versionName = pi.versionName
                // Converts milliseconds to seconds with integer division; for example, 1234567 ms
                // becomes 1234.
                firstInstallTime = pi.firstInstallTime / 1000
            } catch (ignore: NameNotFoundException) {
                // Only versionCode is reset here; versionName and firstInstallTime keep whatever
                // they held before.
                versionCode = 0
            }

            // 4. 설치한 스토어 정보 가져오기
            installerPackage = pm.getInstallerPackageName(packageName)

            // 5. 기기 관련 정보 가져오기
            deviceModel = Build.MODEL
            deviceBrand = Build.MANUFACTURER
            displayBuild = Build.DISPLAY
            osArch = System.getProperty("os.arch")
            osVersion = Build.VERSION.RELEASE
        } catch (e: Exception) {
            // Any other exception stops the remaining steps, so the fields after the failing step
            // keep their earlier values.
            VellezoLogger.logError("VelleZo params initalization failed")
            @Suppress("CallToPrintStackTrace")
            e.printStackTrace()
        }
    }

    /**
     * Each call starts a new thread, so repeated calls can run several lookups at once, and the
     * last one to finish decides the stored values.
     */
    fun fetchAdvertisingId(context: Context) {
        val adInfoThread = Thread(GetAdvertisingId(context))
        adInfoThread.start()
    }

    @Synchronized
    fun setGoogleAdInfo(googleAdId: String, isLatEnabled: Boolean) {
        this.googleAdId = googleAdId
        latEnabled = if (isLatEnabled) 1 else 0
    }

    /**
     * Keys are wrapped in braces for substitution into templates. Null fields become empty
     * strings, and {KEY} always holds the literal "KEY".
     */
    @Synchronized
    fun buildPlaceholderMap(): HashMap<String, String> {
        val placeholderMap = HashMap<String, String>()
        placeholderMap["{OS_VER}"] = osVersion ?: ""
        placeholderMap["{SDK_VER}"] = Vellezo.sdkVersion
        placeholderMap["{PACKAGE_NAME}"] = packageName ?: ""
        placeholderMap["{APP_VER}"] = versionName ?: ""
        placeholderMap["{UID}"] = uid ?: ""
        placeholderMap["{APP_ID}"] = appId ?: ""
        placeholderMap["{DEVICE_MODEL}"] = deviceModel ?: ""
        placeholderMap["{DEVICE_BRAND}"] = deviceBrand ?: ""
        placeholderMap["{GOOGLE_AD_ID}"] = googleAdId
        // The same ID is exposed under two placeholder names.
        placeholderMap["{ADVERTISING_ID}"] = googleAdId
        placeholderMap["{IS_LAT}"] = latEnabled.toString()
        placeholderMap["{KEY}"] = "KEY"
        // The module keys are added only when a shared core instance and its pubAppModule both
        // exist, so callers cannot assume these keys are present.
        VellezoInternal.shared?.let { vellezoCore ->
            vellezoCore.pubAppModule?.also { pubAppModule ->
                placeholderMap["{PUB_APP_MODULE_VER}"] = pubAppModule.moduleVersion ?: ""
                placeholderMap["{PUB_APP_MODULE_NAME}"] = pubAppModule.moduleName ?: ""
            }
        }
        return placeholderMap
    }

    @Synchronized
    fun buildTrackingParams(): HashMap<String, String> {
        // Falls back to an empty tracking_id when no AOLumberjack instance is available.
        val trackingId = AOLumberjack.getInstance()?.getTrackingId() ?: ""
        val params = HashMap<String, String>()
        params["os_ver"] = osVersion ?: ""
        params["package_name"] = packageName ?: ""
        params["app_ver"] = versionName ?: ""
        params["sdk_ver"] = Vellezo.sdkVersion
        params["uid"] = uid ?: ""
        params["app_id"] = appId ?: ""
        // appId is sent under three keys: app_id, pub_app_key and pub_app_token.
        params["pub_app_key"] = appId ?: ""
        params["pub_app_token"] = appId ?: ""
        params["device_model"] = deviceModel ?: ""
        params["device_brand"] = deviceBrand ?: ""
        params["google_ad_id"] = googleAdId
        params["is_lat"] = latEnabled.toString()
        // Set to "1" or "0" from the global test mode flag.
        params["enable_testing"] = if (VellezoInternal.testMode) "1" else "0"
        params["tracking_id"] = trackingId
        params["key"] = "KEY"
        VellezoInternal.shared?.let { vellezoCore ->
            vellezoCore.pubAppModule?.also { pubAppModule ->
                params["pub_app_module_ver"] = pubAppModule.moduleVersion ?: ""
                params["pub_app_module_name"] = pubAppModule.moduleName ?: ""
            }
        }
        return params
    }
}
