/*
 * Adapts Braze's default in-app message wrapper: slide-up messages get top and bottom margins from
 * resources, messages go into one reused InAppMessageContainer over the activity's default parent,
 * and resolveWindowInsetsForInAppMessage lets a full message fill the screen by moving system bar
 * and cutout insets into its margins.
 */
package com.naver.series.core.crm.braze

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.models.inappmessage.InAppMessageSlideup
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener
import com.naver.series.R
import kotlin.sequences.filterIsInstance
import kotlin.sequences.firstOrNull

class SeriesInAppMessageViewWrapper(
    inAppMessageView: View,
    inAppMessage: IInAppMessage,
    inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener,
    configurationProvider: BrazeConfigurationProvider,
    openingAnimation: Animation?,
    closingAnimation: Animation?,
    clickableInAppMessageView: View?,
    buttonViews: List<View>?,
    closeButton: View?,
) : DefaultInAppMessageViewWrapper(
    inAppMessageView,
    inAppMessage,
    inAppMessageViewLifecycleListener,
    configurationProvider,
    openingAnimation,
    closingAnimation,
    clickableInAppMessageView,
    buttonViews,
    closeButton,
) {

    /**
     * Only FrameLayout params of a slide-up message get the margins; every other case keeps what
     * the base class built.
     */
    override fun getLayoutParams(inAppMessage: IInAppMessage?): ViewGroup.LayoutParams {
        return super.getLayoutParams(inAppMessage).apply {
            // 레이아웃 파라미터 변경시 사용
            if (this is FrameLayout.LayoutParams && inAppMessage is InAppMessageSlideup) {
                with(inAppMessageView.context.resources) {
                    // getDimensionPixelOffset converts to pixels and drops the fraction, e.g. 10.5
                    // becomes 10.
                    topMargin = getDimensionPixelOffset(R.dimen.braze_slide_margin_top)
                    bottomMargin = getDimensionPixelOffset(R.dimen.braze_slide_margin_bottom)
                }
            }
        }
    }

    /**
     * Looks for an existing container among the base parent's children first, so repeated messages
     * share one container instead of stacking new ones.
     */
    override fun getParentViewGroup(activity: Activity): ViewGroup {
        val parentViewGroup = super.getParentViewGroup(activity)
        val inAppMessageContainer = parentViewGroup.children
            .filterIsInstance<InAppMessageContainer>()
            .firstOrNull()
        if (inAppMessageContainer != null) {
            return inAppMessageContainer
        }
        val customParentViewGroup = InAppMessageContainer(activity)
        parentViewGroup.addView(
            customParentViewGroup,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return customParentViewGroup
    }

    /**
     * 상태바 및 내비게이션 바까지 확장하여 표시되는 Full IAM을 위해 필요한 메서드
     */
    fun resolveWindowInsetsForInAppMessage(inAppMessageView: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Any other message type gets the insets back untouched.
        if (inAppMessage !is InAppMessageFull) {
            return insets
        }

        // With both types in the mask each side takes the larger value, e.g. a 24 px status bar
        // and a 32 px cutout give a 32 px top margin.
        val systemBarsInsets = insets.getInsets(insetsTypeMask)

        (inAppMessageView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom)
            // Assigning layoutParams again makes the view lay out with the new margins.
            inAppMessageView.layoutParams = this
        }

        // Bars and cutout are reported as consumed, so views inside the message do not add the
        // same space a second time.
        return WindowInsetsCompat.Builder(insets)
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.NONE)
            .setInsets(WindowInsetsCompat.Type.displayCutout(), Insets.NONE)
            .setDisplayCutout(null)
            .build()
    }

    companion object {
        private val insetsTypeMask = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
    }
}

/**
 * 라이브러리를 커스텀하기 위한 컨테이너. 정의할 커스텀 내용이 없다면 삭제해도 괜찮습니다.
 */
private class InAppMessageContainer(context: Context) : FrameLayout(context)
