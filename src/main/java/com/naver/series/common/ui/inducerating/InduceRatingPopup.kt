/*
 * Shows a popup asking the user to rate the app, then sends them to an app market if they agree.
 * showIfCan only builds the popup when lastRatingInducedTime is 0 and a market app is installed.
 * It then suspends until showAndAwait returns, logs the choice and maps it to a Result. The init
 * block binds the layout, sets up a transparent, dimmed full-screen window and connects the two
 * buttons to cancel and confirm, which end that wait.
 */
package com.naver.series.common.ui.inducerating

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.series.common.ui.databinding.InduceRatingDialogFragmentBinding
import com.naver.series.common.ui.extension.isMarketAppInstalled
import com.naver.series.common.ui.market.AppMarket
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.SuspendableConfirmDialog
import com.naver.series.extension.android.ui.DialogResult
import com.naver.series.extension.android.ui.setViewContent
import timber.log.Timber

internal class InduceRatingPopup(
    context: Context
) : SuspendableConfirmDialog(context) {

    /**
     * CannotShow means no dialog was displayed; Ok and Cancel report what the user picked.
     */
    sealed class Result {
        object CannotShow : Result()
        object Ok : Result()
        object Cancel : Result()
    }

    init {
        val binding = InduceRatingDialogFragmentBinding.inflate(LayoutInflater.from(context), null, false)
        setViewContent(binding.root)

        // A transparent full-screen window with 0.6 dim lets the inflated layout position and
        // style its own card.
        window?.run {
            setDimAmount(0.6f)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        with(binding) {
            buttonCancel.setOnClickListener {
                cancel()
            }
            buttonOk.setOnClickListener {
                confirm()
            }
        }
    }

    companion object {
        suspend fun showIfCan(
            activity: Activity,
            screenName: String,
            category: String,
            isFullVersion: Boolean,
            lastRatingInducedTime: Long
        ): Result {
            // Any nonzero value, for example a stored timestamp, means the prompt is skipped.
            if (lastRatingInducedTime != 0L) {
                return Result.CannotShow
            }

            // The same isFullVersion flag decides which market is checked here and which market
            // intent is launched below.
            if (activity.isMarketAppInstalled(isFullVersion).not()) {
                Timber.d("market app not exist")
                return Result.CannotShow
            }

            // Only OK and Cancel are logged; any other dialog result is reported as Cancel with no
            // event.
            return when (InduceRatingPopup(activity).showAndAwait()) {
                DialogResult.OK -> {
                    NdsEventLogger.event(screenName, "${category}ReviewPopupY")
                    // The full version opens ONE_STORE; otherwise the Google Play intent is used.
                    activity.startActivity(if (isFullVersion) AppMarket.ONE_STORE.marketIntent else AppMarket.GOOGLE_PLAY_STORE.marketIntent)
                    Result.Ok
                }

                DialogResult.Cancel -> {
                    NdsEventLogger.event(screenName, "${category}ReviewPopupN")
                    Result.Cancel
                }

                else -> Result.Cancel
            }
        }
    }
}
