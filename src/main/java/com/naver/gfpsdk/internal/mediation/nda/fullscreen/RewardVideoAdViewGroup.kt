package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.PlayerEvent
import com.naver.ads.video.vast.ResolvedAd
import com.naver.gfpsdk.internal.mediation.RewardStatus
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.ceil

internal class RewardVideoAdViewGroup(context: Context) : BaseVideoFullScreenAdViewGroup(context), RewardVideoCallback {
    
    private lateinit var closeButton: RewardVideoCloseButton
    // 마지막으로 전달받은 보상 상태
    private var lastRewardStatus: RewardStatus? = null
    // 중단 방지 다이얼로그.
    @VisibleForTesting
    internal var preventLeaveDialog: PreventLeaveDialog? = null
    // 닫기 버튼 표시 여부
    @VisibleForTesting internal var showCloseButton = true

    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__reward_video_overlay, this)
        muteControlButton = findViewById(R.id.gfp__ad__reward_video_mute_control_button)
        closeButton = findViewById(R.id.gfp__ad__reward_video_close_button)
        timeBar = findViewById(R.id.gfp__ad__reward_video_time_bar)
        ctaButton = findViewById(R.id.gfp__ad__reward_video_cta_button)
        adChoice = findViewById(R.id.gfp__ad__reward_video_privacy_icon)
        dimmedLayer = findViewById(R.id.gfp__ad__reward_video_dimmed_layer)
    }

    override fun initializeCloseButton(trackingProvider: ResolvedAd, adsRequest: VideoAdsRequest) {
        // 닫기 버튼 클릭 시
        closeButton.setCloseClickListener {
            // 중단 방지 다이얼로그를 보여줄 수 있는 경우
            if (lastRewardStatus != RewardStatus.FAIL && preventLeaveDialog != null) preventLeaveDialog?.show()
            // 중단 방지 보고 있지 않거나, 다이얼로그 참조를 가져올 수 없는 경우
            else dispatchEvent(PlayerEvent.Close)
        }
        // 스킵 버튼 클릭 시
        closeButton.setSkipClickListener {
            // 중단 방지 다이얼로그를 보여줄 수 있는 경우
            if (lastRewardStatus != RewardStatus.FAIL && preventLeaveDialog != null) preventLeaveDialog?.show()
            // 중단 방지 보고 있지 않거나, 다이얼로그 참조를 가져올 수 없는 경우
            else {
                // With a companion ad ready, skip runs the disappear animation instead of closing.
                if (isCompanionAdReady()) runDisappearComponentsAnimation(PlayerEvent.Skip)
                else dispatchEvent(PlayerEvent.Close)
            } 
        }

        // 스킵 시간 초기화.
        skipTimeInMillis = adsRequest.extra?.getLong("reward_grant") ?: 0L

        // 닫기 버튼 표시 여부 노출.
        showCloseButton = adsRequest.extra?.getBoolean("show_close_button", true) ?: true
        // 중단 방지 표시 여부.
        val showPreventLeaveDialog = adsRequest.extra?.getBoolean("prevent_leave") ?: false
        // 광고 총 재생 시간
        val durationMs = (getContentDurationFromVast(trackingProvider) ?: 0L)
            .let { if (skipTimeInMillis in 1 until it) skipTimeInMillis else it } // 스킵 시간이 재생 시간보다 짧으면 스킵 시간을 사용.
        // Rounded up to whole seconds, so 14500 ms becomes 15.
        closeButton.showCloseButtonOnInitialize(showCloseButton, ceil(durationMs / 1000.0).toLong())

        // 중단 방지 다이얼로그 참조 저장 및 세팅
        if (showPreventLeaveDialog) {
            var isDialogCreated = false  // 다이얼로그 생성 성공 여부 확인
            // 다이얼로그 생성
            (context as? Activity)?.let { activity ->
                PreventLeaveDialog(activity).let { dialog ->
                    dialog.setPositiveButtonClickListener {
                        // Dismissed before closing so the dialog does not outlive the ad.
                        dialog.dismiss()  // 다이얼로그 종료
                        // 광고보기 버튼 클릭 시, 광고 즉시 종료.
                        dispatchEvent(PlayerEvent.Close)
                    }
                    preventLeaveDialog = dialog
                    isDialogCreated = true  // 다이얼로그 생성 성공
                }
            }

            // Activity 컨텍스트가 아니어서 다이얼로그를 만들지 못한 경우 로그 출력
            if (!isDialogCreated) NasLogger.w("RewardVideoAdViewGroup", "Could not create dialog due to empty activity")
        }
    }

    override fun onAdVerificationEvent(rewardStatus: RewardStatus, hasRewardCallback: Boolean) {
        // Stored before the button update so later close/skip clicks see this status.
        lastRewardStatus = rewardStatus
        closeButton.onAdVerificationEvent(rewardStatus, hasRewardCallback, showCloseButton)
    }

    override fun onCloseButtonDisappear() {
        closeButton.visibility = View.GONE
        // 다이얼로그 참조 해제.
        preventLeaveDialog = null
    }

    override fun updateCloseButton(currentTimeMillis: Long, durationTimeMillis: Long) {
        closeButton.updateCloseButtonWithVideoProgress(currentTimeMillis, durationTimeMillis, skipTimeInMillis)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        if (info == null) return
        info.contentDescription =
            resources.getString(R.string.gfp__ad__reward_video_reward_ad_desc) + " " + closeButton.closeButtonText
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The casts throw if a parent gives non-margin params. Layout is requested only when all
        // three margins were applied.
        runCatching {
            (ctaButton.layoutParams as ViewGroup.MarginLayoutParams).apply { setMargins(context.resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_cta_button_left_margin), topMargin, rightMargin, bottomMargin) }
            (muteControlButton.layoutParams as ViewGroup.MarginLayoutParams).apply { setMargins(context.resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_button_horizontal_margin), topMargin, rightMargin, bottomMargin) }
            (closeButton.layoutParams as ViewGroup.MarginLayoutParams).apply { setMargins(leftMargin, topMargin, context.resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_button_horizontal_margin), bottomMargin) }
        }.onSuccess {
            requestLayout()
        }
    }
}
