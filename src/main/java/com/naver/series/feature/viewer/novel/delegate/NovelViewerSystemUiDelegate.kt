/*
 * Sets up the novel viewer's system bars and window insets. applyTheme sets the activity theme,
 * the root background and transparent edge-to-edge bars, and setupEdgeToEdge installs the inset
 * listener that pads the root view. In a single window the root takes the system bar insets, in
 * multi-window it is re-padded only when the insets change, and in picture-in-picture it is left
 * alone. paddingApplied and lastInsets are shared by that listener and the mode-change callbacks,
 * which clear them and request a fresh inset pass.
 */
package com.naver.series.feature.viewer.novel.delegate

import android.graphics.Color
import android.view.Window
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.naver.series.common.ui.extension.applySystemBarColors
import com.naver.series.common.ui.extension.setStatusBarVisible
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType
import com.naver.series.feature.viewer.novel.databinding.NovelViewerActivityBinding

/**
 * 뷰어 시스템 UI 및 시각적 설정 (Edge-to-Edge, 테마, 인셋 등)을 담당하는 델리게이트.
 */
class NovelViewerSystemUiDelegate(
    private val activity: AppCompatActivity,
    private val window: Window,
    private val binding: NovelViewerActivityBinding,
) {
    /**
     * Together with lastInsets, this remembers the multi-window padding so that repeated
     * dispatches of equal insets do not reset it; both are cleared on every single-window pass and
     * every mode change.
     */
    private var paddingApplied = false
    private var lastInsets: Insets? = null

    /**
     * A data class, so == compares all four values, which the multi-window change check relies on.
     */
    private data class Insets(
        val top: Int,
        val left: Int,
        val right: Int,
        val bottom: Int,
    )

    fun applyTheme(
        theme: BindableViewerThemeType,
        skipThemeSet: Boolean = false,
    ) {
        /**
         * setTheme must come before the background lookup below, because that color is resolved
         * through activity.theme.
         */
        if (!skipThemeSet) {
            activity.setTheme(theme.style)
        }
        val color =
            ContextCompat.getColor(activity, theme.getBackgroundColor(activity.theme))
        binding.root.setBackgroundColor(color)

        // 상태바/내비게이션 바에 Transparent 색상을 사용
        val (statusBarStyle, navigationBarStyle) =
            if (theme.lightTheme) {
                SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT) to
                    SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
            } else {
                SystemBarStyle.dark(Color.TRANSPARENT) to
                    SystemBarStyle.dark(Color.TRANSPARENT)
            }

        activity.enableEdgeToEdge(statusBarStyle, navigationBarStyle)
        /**
         * This runs after enableEdgeToEdge, so these theme colors are the last ones written to the
         * window.
         */
        applySystemBarColors(theme)
    }

    fun setupEdgeToEdge(isStatusBarVisible: Boolean) {
        activity.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        )

        if (isStatusBarVisible) {
            window.setStatusBarVisible(true)
        }

        // Captured once before the listener runs, so a hidden status bar keeps the layout's own
        // top padding rather than an inset applied earlier; isStatusBarVisible is likewise fixed
        // at the value passed to this call.
        val initialPaddingTop = binding.root.paddingTop

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val combinedInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val areBarsVisible = windowInsets.isVisible(WindowInsetsCompat.Type.statusBars())

            // PIP 모드: root padding을 건드리지 않는다.
            if (activity.isInPictureInPictureMode) {
                return@setOnApplyWindowInsetsListener windowInsets
            }

            when {
                !activity.isInMultiWindowMode -> {
                    // Single Window Mode: Edge-to-Edge 모드 패딩 적용
                    paddingApplied = false
                    lastInsets = null

                    // While the status bar is hidden, the view keeps its original top padding
                    // instead of taking the inset.
                    val topPadding = if (isStatusBarVisible) combinedInsets.top else initialPaddingTop

                    // Example: insets left 0, top 63, right 0, bottom 48 with the status bar
                    // visible give padding (0, 63, 0, 48); with it hidden the top becomes
                    // initialPaddingTop.
                    v.setPadding(combinedInsets.left, topPadding, combinedInsets.right, combinedInsets.bottom)
                }

                else -> {
                    // Multi-Window Mode: 시스템 UI 복원
                    if (!areBarsVisible) {
                        window.setStatusBarVisible(true)
                    }

                    val current =
                        Insets(
                            top = combinedInsets.top,
                            left = combinedInsets.left,
                            right = combinedInsets.right,
                            bottom = combinedInsets.bottom,
                        )

                    // True on the first multi-window pass or when the insets differ from the last
                    // applied ones; for example top 80, bottom 48 is applied once, an equal
                    // dispatch keeps it, and a later all-zero dispatch takes the next branch and
                    // zeroes the padding once.
                    val needsPadding = !paddingApplied || (lastInsets != null && lastInsets != current)
                    val hasNonZeroPadding =
                        current.top > 0 ||
                            current.bottom > 0 ||
                            current.left > 0 ||
                            current.right > 0

                    when {
                        // 실제 패딩을 적용해야 하는 경우
                        needsPadding && hasNonZeroPadding -> {
                            v.setPadding(current.left, current.top, current.right, current.bottom)
                            lastInsets = current
                            paddingApplied = true
                        }
                        // 현재 인셋이 0이고 마지막 인셋과 다른 경우 → 모두 0으로 한 번 세팅
                        !hasNonZeroPadding && lastInsets != current -> {
                            v.setPadding(0, 0, 0, 0)
                            lastInsets = current
                            paddingApplied = true
                        }
                        // 나머지 케이스는 기존 패딩 유지
                    }
                }
            }
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }

    /**
     * The listener reapplies padding only when asked, so the cache is cleared and a new inset
     * dispatch is requested.
     */
    fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        // 멀티 윈도우 상태 변경 시 패딩/인셋 캐시 리셋
        paddingApplied = false
        lastInsets = null
        binding.root.requestApplyInsets()
    }

    fun onPipModeChanged(isInPipMode: Boolean) {
        // PIP에서 복원될 때 한 번 더 인셋 로직을 강제로 트리거한다.
        if (!isInPipMode) {
            // This happens only on leaving picture-in-picture, because the listener skips padding
            // while in it.
            paddingApplied = false
            lastInsets = null
            binding.root.requestApplyInsets()
        }
    }

    fun onWindowFocusChanged(
        hasFocus: Boolean,
        isToolbarVisible: Boolean,
        isStatusBarVisibleSetting: Boolean,
        theme: BindableViewerThemeType?,
    ) {
        // On regaining focus, the status bar is shown if the toolbar is visible or the setting
        // allows it, and bar colors are reapplied; with no theme yet nothing happens.
        if (hasFocus && theme != null) {
            val shouldShowStatusBar = isToolbarVisible || isStatusBarVisibleSetting
            window.setStatusBarVisible(shouldShowStatusBar)
            applySystemBarColors(theme)
        }
    }

    fun applySecureFlag(isDebug: Boolean) {
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays; debug
        // builds skip it.
        if (!isDebug) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }
    }

    fun applySystemBarColors(theme: BindableViewerThemeType) {
        // The navigation color comes from a resource id, while the status bar color is resolved by
        // the theme itself.
        val navigationBarColor = ContextCompat.getColor(activity, theme.navigationBarColor)
        val statusBarColor = theme.getStatusBarColor(activity)
        window.applySystemBarColors(
            navigationBarColor,
            statusBarColor,
            theme.lightTheme,
        )
    }
}
