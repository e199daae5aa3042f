/*
 * Renders the companion screen that follows a reward video, with a close button whose text
 * reflects the reward outcome. The base class works with the companion slot and creatives, and
 * asks this subclass to inflate its layout and hand back the close button. On exposure, request
 * extras decide whether the button shows and which text it starts with, using any reward status
 * that onAdVerificationEvent stored earlier. Verification events that arrive after exposure go
 * straight to the close button, reusing the visibility chosen at exposure.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import com.naver.ads.video.player.CompanionAdSlot
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.gfpsdk.internal.mediation.RewardStatus
import com.naver.gfpsdk.mediation.nda.R

@SuppressLint("ViewConstructor")
class RewardVideoCompanionAdViewGroup @JvmOverloads constructor(
    context: Context,
    companionAdSlot: CompanionAdSlot,
    preSelectedCompanion: ResolvedCompanion? = null,
    companionCreatives: List<ResolvedCompanion> = listOf()
) : BaseCompanionAdViewGroup<RewardVideoCloseButton>(
    context,
    companionAdSlot,
    preSelectedCompanion,
    companionCreatives
), RewardVideoCallback {

    /**
     * Stays false until initCloseButtonOnExpose reads the request extras, and later verification
     * events reuse the value chosen there.
     */
    private var showCloseButton = false

    @VisibleForTesting
    internal var rewardGrantTime = 0L

    @VisibleForTesting
    internal var rewardStatus = RewardStatus.IDLE

    override fun inflateLayoutAndGetCloseButton(): RewardVideoCloseButton {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__reward_video_companion, this)
        return findViewById(R.id.gfp__ad__reward_video_close_button)
    }

    override val accessibilityDescription: String? get() {
        return "${resources?.getString(R.string.gfp__ad__fullscreen_companion_ad_desc)} ${closeButton.closeButtonText}"
    }

    override fun initCloseButtonOnExpose() {
        val hasRewardCallback = videoAdsRequest?.extra?.getBoolean("exist_reward_callback")
            ?: false
        rewardGrantTime = videoAdsRequest?.extra?.getLong("reward_grant")
            ?: 0L
        // True only when a grant time is set and lies less than 50 ms past lastCurrentTimeMills,
        // or before it. For example, grant 30000 with last time 29980 gives 20, so true, and each
        // text call below receives false.
        val isCompanionDisplayFinishedEarly =
            rewardGrantTime > 0 && rewardGrantTime - lastCurrentTimeMills < 50

        // Shown unless the request explicitly disables it
        showCloseButton = videoAdsRequest?.extra?.getBoolean("show_close_button", true)
            ?: true

        if (showCloseButton) {
            closeButton.showCloseButtonOnInitialize(true, 1L)
        }

        // IDLE or any other status means no verdict yet: without a reward callback, success text
        // shows at once; with one, the wait text shows until a verification event arrives.
        when (rewardStatus) {
            RewardStatus.SUCCESS -> {
                closeButton.showSuccessText(!isCompanionDisplayFinishedEarly, hasRewardCallback)
            }
            RewardStatus.FAIL -> {
                closeButton.showRejectedText(!isCompanionDisplayFinishedEarly)
            }
            else -> {
                if (!hasRewardCallback) {
                    closeButton.showSuccessText(!isCompanionDisplayFinishedEarly, false)
                } else {
                    closeButton.showWaitText(!isCompanionDisplayFinishedEarly, showCloseButton)
                }
            }
        }
    }

    override fun onAdVerificationEvent(rewardStatus: RewardStatus, hasRewardCallback: Boolean) {
        this.rewardStatus = rewardStatus
        // Before exposure the status is only stored, and initCloseButtonOnExpose applies it later.
        if (isExposed) closeButton.onAdVerificationEvent(
            rewardStatus,
            hasRewardCallback,
            showCloseButton
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // If the layout params are not FrameLayout params, the cast throws, the margin is left
        // unchanged and no relayout is requested.
        kotlin.runCatching {
            val buttonLayoutParams = closeButton.layoutParams as FrameLayout.LayoutParams
            // Read again after the change so that a value defined per configuration takes effect,
            // and only the end margin is replaced.
            val margin =
                context.resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_button_horizontal_margin)
            buttonLayoutParams.setMargins(
                buttonLayoutParams.leftMargin,
                buttonLayoutParams.topMargin,
                margin,
                buttonLayoutParams.bottomMargin
            )
        }.onSuccess {
            requestLayout()
        }
    }

    override fun setCloseButtonClickListener(listener: () -> Unit) {
        // Wraps the listener so the close button calls it when the user closes.
        closeButton.setCloseClickListener {
            listener.invoke()
        }
    }
}
