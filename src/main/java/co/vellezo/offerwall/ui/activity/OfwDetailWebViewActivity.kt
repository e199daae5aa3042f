package co.vellezo.offerwall.ui.activity

import android.os.Bundle
import android.webkit.JavascriptInterface
import co.vellezo.offerwall.ParticipateCallback
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.CustomDialog
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.ui.HelpWebViewActivity
import co.vellezo.offerwall.ui.VellezoDialog

/**
 * An ad's detail page served as a web page. The page takes part through the "OfwDetail" script
 * bridge (OfwDetail.participate()), which participates the ad that was opened.
 */
open class OfwDetailWebViewActivity : HelpWebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView?.addJavascriptInterface(object {
            @JavascriptInterface
            fun participate() {
                runOnUiThread { onParticipate() }
            }
        }, "OfwDetail")
    }

    /** The ad whose detail page is open. */
    fun currentAd(): Ad? = VellezoInternal.currentAd

    /**
     * Participates the current ad; the landing page opens on success. A refusal with a dialog
     * shows that dialog, other refusals their message.
     */
    open fun onParticipate() {
        val ad = currentAd() ?: return
        VellezoInternal.participate(ad.id, object : ParticipateCallback {
            override fun onSuccess(landingUrl: String) {}

            override fun onError(error: VellezoError) {
                error.dialog?.let { showCustomDialog(it) } ?: showMessage(error.message)
            }

            override fun onFailure(throwable: Throwable) {
                VellezoInternal.offerwallListener?.onException(throwable)
            }
        })
    }

    private fun showMessage(message: String) {
        VellezoDialog.Builder(this).setMessage(message).setSubmitButton("확인", null).create().show()
    }

    open fun showCustomDialog(customDialog: CustomDialog) {
        VellezoDialog.Builder(this)
            .setMessage(customDialog.message)
            .setSubmitButton(customDialog.positiveButton, null)
            .create()
            .show()
    }
}
