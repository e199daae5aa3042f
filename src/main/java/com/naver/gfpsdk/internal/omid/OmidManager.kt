/*
 * Activates the Open Measurement SDK and then injects either the bundled measurement script or an
 * external script tag into ad markup. Activation first loads the script text from a raw resource,
 * then records whether the SDK reports itself active. That activated flag gates both injection
 * methods: before a successful activation, or after a failed one, they return the markup
 * unchanged. Failures in activation and injection are logged and fall back to the original state
 * rather than being thrown.
 */
package com.naver.gfpsdk.internal.omid

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.iab.omid.library.navercorp.Omid
import com.iab.omid.library.navercorp.ScriptInjector
import com.iab.omid.library.navercorp.adsession.Partner
import com.naver.ads.NasLogger
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.InternalGfpSdk
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean

object OmidManager {
    /**
     * Built once, when the object is initialized, from the SDK's app name and version properties.
     */
    val partner: Partner =
        Partner.createPartner(InternalGfpSdk.sdkProperties.appName, InternalGfpSdk.sdkProperties.sdkVersion)
    /**
     * Stays empty until activate runs. If the resource can't be read, it stays empty while
     * activation still goes ahead.
     */
    var omidJs: String = ""
        private set

    private var activated = false
    /**
     * Set while activate runs and cleared at its end, including after a caught failure.
     */
    private val activating = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun activate(applicationContext: Context) {
        if (activating.get()) {
            NasLogger.i(TAG, "[OMID] Activating process is ongoing")
            return
        }
        if (isActivated()) {
            NasLogger.w(TAG, "[OMID] Already activated")
            return
        }
        try {
            activating.set(true)
            omidJs = getOmidJs(applicationContext)

            Omid.activate(applicationContext)
            // The flag comes from Omid.isActive() rather than being assumed from the activate call
            // returning normally.
            activated = Omid.isActive()

            NasLogger.i(TAG, "[OMID] Activated($activated)")
        } catch (t: Throwable) {
            activated = false

            NasLogger.w(TAG, "[OMID] Failed to activate. ", t)
        }
        // Because activated stays false after a failure, a later call to activate tries again.
        activating.set(false)
    }

    @JvmStatic
    @VisibleForTesting
    internal fun getOmidJs(context: Context): String {
        val resources = context.resources

        return try {
            // The stream is closed by use whether reading succeeds or throws.
            resources.openRawResource(R.raw.omsdk_v1).use {
                // Reads the whole stream until its end. The bytes are decoded using the platform
                // default charset.
                String(it.readBytes(), Charset.defaultCharset())
            }
        } catch (e: IOException) {
            NasLogger.e("OmidJsLoader", "[OMID] Fail to load the base javascript", e)
            ""
        }
    }

    @JvmStatic
    fun injectOmidScriptToAdm(adm: String): String {
        if (!isActivated()) {
            NasLogger.w(TAG, "[OMID] Not Enabled but calling injectOmidScriptToAdm")
            return adm
        }

        return try {
            // Any injector failure returns the original markup.
            ScriptInjector.injectScriptContentIntoHtml(omidJs, adm)
        } catch (t: Throwable) {
            NasLogger.w(TAG, "[OMID] Failed to inject script to ADM. ", t)
            adm
        }
    }

    @JvmStatic
    fun injectScriptUrlToAdm(adm: String, scriptUrl: String): String {
        // Unlike injectOmidScriptToAdm, this returns without logging.
        if (!isActivated()) {
            return adm
        }

        return try {
            // scriptUrl is inserted into the tag verbatim.
            val SCRIPT_TAG_ORIGINAL: String = "<script src=\"$scriptUrl\"></script>"
            // Inject a placeholder script, then swap it for the external script tag
            val admWithPlaceholder =
                ScriptInjector.injectScriptContentIntoHtml("2s2g3n10vsh_yyj_hve_sj9", adm)
            val admWithExtraScriptTag =
                admWithPlaceholder
                    .replace(
                        "<script type=\"text/javascript\">2s2g3n10vsh_yyj_hve_sj9</script>",
                        SCRIPT_TAG_ORIGINAL
                    )
            // If the placeholder tag is not found in the injected markup, replace changes nothing,
            // and the original adm is returned instead of markup still holding the placeholder.
            if (admWithExtraScriptTag != admWithPlaceholder) {
                admWithExtraScriptTag
            } else {
                adm
            }
        } catch (t: Throwable) {
            NasLogger.w(TAG, "[OMID] Failed to inject script URL to ADM. ", t)
            adm
        }
    }

    @JvmStatic
    fun isActivated(): Boolean {
        // Reflects only the outcome of the last finished activate call.
        return activated
    }

    private const val TAG = "OmidManager"
}
