/*
 * Reports a completion postback when a newly installed package has a stored click key. onReceive
 * hands ACTION_PACKAGE_ADDED broadcasts to a background thread. That thread takes the package name
 * and calls checkInstall, which looks up the click key in InstallPackages. If a key exists,
 * complete sends it through PostbackApi. The stored entry is removed after success or after a 4xx
 * answer, and success also sends a local broadcast.
 */
package co.vellezo.offerwall.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.vellezo.offerwall.api.PostbackApi
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.source.local.InstallPackages
import co.vellezo.offerwall.utils.VellezoLogger
import com.google.gson.GsonBuilder
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import retrofit2.HttpException

internal class InstallReceiver : BroadcastReceiver() {

    /**
     * One worker thread handles installs in arrival order, which keeps the storage lookup and the
     * network call off the main thread where onReceive runs.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is ignored, and any action other than ACTION_PACKAGE_ADDED falls through
        // the when with no effect.
        intent ?: return
        when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED -> {
                executor.execute {
                    onPackageAdded(context, intent)
                }
            }
        }
    }

    private fun onPackageAdded(context: Context?, intent: Intent) {
        // Package broadcasts carry a package: URI, so the scheme-specific part is the bare package
        // name; missing data gives null, which checkInstall rejects.
        val packageName = intent.data?.schemeSpecificPart
        checkInstall(context, packageName)
    }

    companion object {
        /**
         * It can also be called outside a broadcast. It logs first, returns silently on a null
         * context or name, and proceeds only when InstallPackages holds a click key for the
         * package.
         */
        fun checkInstall(context: Context?, packageName: String?) {
            VellezoLogger.logError("@#@# check install packageName=%s", packageName)
            context ?: return
            packageName ?: return
            val clickKey = InstallPackages.getClickKey(context, packageName)
            if (clickKey != null) {
                VellezoLogger.logError("@#@# complete packageName=%s", packageName)
                complete(context, clickKey, packageName)
            }
        }

        private fun complete(context: Context, clickKey: String, packageName: String) {
            val next = {
                InstallPackages.deletePackageInfo(context, packageName)
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("postback_complete"))
            }
            // Example: a 404 gives 404 / 100 = 4, so the entry is dropped. A 500 gives 5, and
            // network failures are not HttpException, so both keep the entry for a later
            // checkInstall.
            val error: (Throwable) -> Unit = { throwable ->
                if (throwable is HttpException) {
                    // a 4xx answer means the postback will never succeed, so the pending package is dropped
                    if (throwable.code() / 100 == 4) {
                        val lastResponse = throwable.response()
                        val gson = GsonBuilder().create()
                        try {
                            // Deletion comes before parsing, so the entry is removed even when an
                            // empty or malformed error body makes fromJson or error.message throw;
                            // that exception is swallowed.
                            InstallPackages.deletePackageInfo(context, packageName)
                            val error =
                                gson.fromJson(lastResponse?.errorBody()?.string(), VellezoError::class.java)
                            VellezoLogger.logInfo(error.message)
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
            // Success runs next(), failures go to error, and the completion callback does nothing.
            PostbackApi.complete(clickKey)
                .subscribe({ next() }, error) {}
        }
    }
}
