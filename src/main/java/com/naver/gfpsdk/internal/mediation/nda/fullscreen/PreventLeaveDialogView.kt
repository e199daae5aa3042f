/*
 * A card view for a full-screen dialog, with a title and two buttons, built from a layout
 * resource. onMeasure sizes the inner container itself: the width comes from the parent spec minus
 * the side margins and is capped, and the height comes from the title's measured height with a
 * floor. The two buttons share the remaining width. setOnClickListener routes to the positive
 * button and setCloseClickListener to the negative one. startAnimation fades the view in, so the
 * owner sets alpha to 0 before showing it.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.naver.ads.animation.CubicBezierInterpolator
import com.naver.ads.util.MeasureUtils
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R

/**
 * NDA 보상형 비디오 광고의 중단 알럿 뷰입니다.
 */
internal class PreventLeaveDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewExtensions {
    // 레이아웃 상수 정의
    private val maxWidth: Int = dpToPixelsCompat(374f)
    private val minHeight: Int = dpToPixelsCompat(136f)
    private val verticalMargin: Int = dpToPixelsCompat(30f)
    private val horizontalMargin: Int = dpToPixelsCompat(20f)
    private val titleBottomMargin: Int = dpToPixelsCompat(20f)
    private val buttonBetweenMargin: Int = dpToPixelsCompat(5f)
    private val buttonHeight: Int = dpToPixelsCompat(34f)

    // UI 컴포넌트 선언
    private val container: LinearLayout
    private val positiveButton: TextView
    private val negativeButton: TextView
    private val titleText: TextView

    init {
        // 기본 레이아웃 설정
        inflate(context, R.layout.gfp__ad__reward_video_prevent_leave, this)
        container = findViewById(R.id.gfp__ad__reward_video_prevent_leave_container)
        positiveButton = findViewById(R.id.gfp__ad__reward_video_prevent_leave_positive_btn)
        negativeButton = findViewById(R.id.gfp__ad__reward_video_prevent_leave_negative_btn)
        titleText = findViewById(R.id.gfp__ad__reward_video_prevent_leave_title)

        // 폰트 설정
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Sets weight 500 on the default family; this Typeface.create overload exists only
            // from API 28.
            titleText.typeface = Typeface.create(null as Typeface?, 500, false)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call measures the children first, so titleText.measuredHeight is already set
        // when it is read below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 기본 크기 설정
        var defaultWidth = resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        // With an exact 1080 px width at density 3, this gives 1080 - 120 = 960, which stays under
        // the 1122 px cap.
        defaultWidth -= horizontalMargin * 2
        val defaultHeight = resolveSize(suggestedMinimumHeight, heightMeasureSpec)

        // 최대 너비 제한
        if (defaultWidth > maxWidth) {
            defaultWidth = maxWidth
        }
        var height = defaultHeight
        // If the title has not been measured yet, the height falls back to the parent-resolved
        // height.
        if (titleText.measuredHeight > 0) {
            // 높이 계산 - 다이얼로그 중단 알럿의 텍스트 크기에 알맞게 리사이징하도록 높이를 계산한다.
            height = verticalMargin + titleText.measuredHeight + verticalMargin + titleBottomMargin + buttonHeight
            // At density 3, 90 + 60 (title) + 90 + 60 + 102 = 402 is below 408, so the height is
            // raised to 408.
            if (height < minHeight) { // 최소 높이 제한
                height = minHeight
            }
        }

        // 버튼 크기 조정
        val buttonSpace = defaultWidth - horizontalMargin * 2
        // With defaultWidth 960, the space is 840 and each button is 420 - 15 = 405. These params
        // are read when the container is measured exactly right after.
        positiveButton.layoutParams.width = (buttonSpace.toFloat() / 2 - buttonBetweenMargin).toInt()
        positiveButton.layoutParams.height = buttonHeight
        negativeButton.layoutParams.width = (buttonSpace.toFloat() / 2 - buttonBetweenMargin).toInt()
        negativeButton.layoutParams.height = buttonHeight

        // 컨테이너 높이, 너비 설정
        MeasureUtils.measureExactly(container, defaultWidth, height)
    }

    /**
     * 중단 알럿의 닫기 버튼 클릭 리스너를 설정합니다.
     */
    internal fun setCloseClickListener(listener: View.OnClickListener?) {
        negativeButton.setOnClickListener(listener)
    }

    /**
     * 뷰의 클릭 리스너를 중단 알럿의 광고 보기 버튼에 설정합니다.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The view itself never takes a click listener; the dialog's positive-button listener
        // lands here.
        positiveButton.setOnClickListener(listener)
    }


    /**
     * 등장 애니메이션 시작
     */
    internal fun startAnimation() {
        // 애니메이션 정의
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // Each run sets alpha from the fraction starting at 0, whatever the current alpha is.
        animator.addUpdateListener {
            val value = animator.animatedFraction
            alpha = value
        }
        animator.duration = 300 // 애니메이션 지속 시간
        animator.interpolator = CubicBezierInterpolator.easeOut // 애니메이션 보간기 설정

        animator.addListener(object: Animator.AnimatorListener {
            // On cancel, alpha is forced to 1 so the view does not stay partly transparent; a
            // normal end already reaches 1.
            override fun onAnimationCancel(animator: Animator) {
                // 애니메이션 취소 시 완전히 보이도록 처리
                alpha = 1f
            }

            override fun onAnimationEnd(animator: Animator) { }

            override fun onAnimationRepeat(animator: Animator) { }

            override fun onAnimationStart(animator: Animator) { }

        })
        animator.start()
    }

}
