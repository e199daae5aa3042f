/*
 * Asks the user, at most once, to rate the app in the store. showIfCan checks three gates in
 * order: the remote config flag for the screen and category, no earlier prompt, and an installed
 * market app. It then records the prompt time and suspends until the dialog returns. A confirm
 * opens the store listing and logs a yes event, and a cancel logs a no event, while init styles
 * the window and wires the two buttons.
 */
package com.naver.series.inducerating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.ViewGroup

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.R
import com.naver.series.common.constants.AppMarket
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.DialogResult
import com.naver.series.common.ui.SuspendableConfirmDialog
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.LayoutInduceRatingDialogBinding
import com.naver.series.extension.dataBinding
import com.naver.series.extension.isMarketAppInstalled
import com.naver.series.extension.isRatingPopupEnable
import com.naver.series.extension.startActivity
import com.naver.series.extension.toSnakeCase

import timber.log.Timber

class InduceRatingPopup(context: Context) : SuspendableConfirmDialog(context) {

    companion object {
        private fun openMarketPage(activity: Activity) {
            // Only the first package name of the GOOGLE_PLAY_STORE entry is used, and setPackage
            // keeps the view intent from opening in any other app.
            val marketPackageName = AppMarket.GOOGLE_PLAY_STORE.packageNames.first()
            val intent = Intent(Intent.ACTION_VIEW).setData(
                    Uri.parse("https://play.google.com/store/apps/details?id=com.nhn.android.nbooks")
            ).setPackage(marketPackageName)
            intent.startActivity(activity)
        }

        suspend fun showIfCan(activity: Activity, screenName: String, category: String) {
            // The remote flag is looked up with snake-cased names, while the events below use the
            // raw category, so category "Home" logs "HomeReviewPopupY".
            if (!FirebaseRemoteConfig.getInstance().isRatingPopupEnable(screenName.toSnakeCase(), category.toSnakeCase())) {
                return
            }

            // Any nonzero stored time means a prompt was already shown, so the popup never appears
            // a second time.
            if (SeriesPreference.lastRatingInducedTime != 0L) {
                return
            }

            if (!activity.isMarketAppInstalled()) {
                Timber.d("market app not exist")
                return
            }
            // The time is stored before the dialog opens, so a dismissed dialog still counts as
            // the one prompt.
            SeriesPreference.lastRatingInducedTime = ServerTimeManager.getCurrentTimeMillis()
            val dialog = InduceRatingPopup(activity)

            val result = dialog.suspendShow()
            when (result) {
                DialogResult.OK -> {
                    openMarketPage(activity)
                    NdsEventLogger.event(screenName, category + "ReviewPopupY")
                }
                DialogResult.Cancel -> {
                    NdsEventLogger.event(screenName, category + "ReviewPopupN")
                }
                // Dismissed without an answer: nothing is logged.
                DialogResult.Dismiss -> Unit
            }
        }
    }

    init {
        dataBinding(R.layout.layout_induce_rating_dialog) { dialog: InduceRatingPopup, binding: LayoutInduceRatingDialogBinding ->
            dialog.window?.apply {
                // The window fills the screen with a transparent background, so only the layout's
                // own views show over a 60% dim.
                setDimAmount(0.6f)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            binding.buttonCancel.setOnClickListener { dialog.cancel() }
            binding.buttonOk.setOnClickListener { dialog.confirm() }
        }
    }
}
