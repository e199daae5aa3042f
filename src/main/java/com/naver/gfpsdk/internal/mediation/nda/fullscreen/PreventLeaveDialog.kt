package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.naver.gfpsdk.mediation.nda.R

/**
 * NDA 보상형 비디오 광고의 중단 알럿 다이얼로그입니다.
 */
internal class PreventLeaveDialog(context: Context) : Dialog(context, R.style.FullscreenDialogTheme) {
    /**
     * This view routes its own click listener to the positive button, so
     * `setPositiveButtonClickListener` reaches that button.
     */
    private val view = PreventLeaveDialogView(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view)
        // Back or outside touch only dismisses the dialog; no listener runs.
        setCancelable(true)
        // 닫기 버튼 클릭 시 다이얼로그 닫기
        view.setCloseClickListener { dismiss() }
        // 다이얼로그가 처음 열릴 때 일시적으로 보이기 않도록 초기 상태 설정
        view.alpha = 0f
    }

    /**
     * 광고 보기 버튼 클릭 리스너 설정
     */
    internal fun setPositiveButtonClickListener(listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    /**
     * 다이얼로그를 보여주고 등장 애니메이션을 시작합니다.
     */
    override fun show() {
        // On first show this triggers onCreate, which sets alpha to 0 before the fade-in starts.
        super.show()
        view.startAnimation()
    }
}
