/*
 * Manages the view that lays out EPUB pages inside the reader view and exposes its events as
 * flows. One Renderer, horizontal or vertical, is kept as a child of the reader view. End pages,
 * the end indicator and the continue-viewing mode are stored here so they can be set before a
 * renderer exists and are applied again whenever the renderer is swapped. Page changes go to a
 * StateFlow. Taps from the renderer and scale gestures from the WebView go to shared flows that
 * drop old events rather than block.
 */
package com.cymenix.android.epubreader.internal.data.repository

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.cymenix.android.epubreader.external.indicator.EPubEndIndicator
import com.cymenix.android.epubreader.external.indicator.IndicatorStyleHint
import com.cymenix.android.epubreader.external.model.EPubReaderContinueViewingMode
import com.cymenix.android.epubreader.external.view.EPubReaderView
import com.cymenix.android.epubreader.internal.core.view.ContextMenuManager
import com.cymenix.android.epubreader.internal.core.view.renderer.Renderer
import com.cymenix.android.epubreader.internal.core.view.renderer.impl.HorizontalRenderer
import com.cymenix.android.epubreader.internal.core.view.renderer.impl.VerticalRenderer
import com.cymenix.android.epubreader.internal.core.view.webview.EPubReaderWebView
import com.cymenix.android.epubreader.internal.data.model.ScaleChangeEvent
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderContextMenuConfiguration
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

internal class RendererRepository(
    val windowFocusChangedFlow: StateFlow<Boolean>,
    private val context: Context,
    private val ePubReaderView: EPubReaderView,
    private val ePubReaderWebView: EPubReaderWebView,
    private val contextMenuManager: ContextMenuManager,
) {

    /**
     * Stays null until one of the change methods runs, so paging and end-page calls made before
     * then do nothing.
     */
    private var renderer: Renderer? = null
    internal var endIndicator: EPubEndIndicator? = null
    /**
     * Kept so that a renderer created later receives the same end pages in its creation block.
     */
    private var endPages: Array<out View> = emptyArray()
    internal var continueViewingMode: EPubReaderContinueViewingMode = EPubReaderContinueViewingMode()

    /**
     * Starts empty and holds whatever list the active renderer last reported; being a StateFlow,
     * it does not re-emit an equal list.
     */
    private val _currentPageStateFlow = MutableStateFlow<List<Float>>(emptyList())
    val currentPageStateFlow: StateFlow<List<Float>> = _currentPageStateFlow

    /**
     * With no replay and one buffer slot that drops the oldest event, tryEmit never suspends or
     * fails: a slow collector sees only the newest pending event, and events sent while nothing
     * collects are lost.
     */
    private val _scaleEventFlow = MutableSharedFlow<ScaleChangeEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val scaleEventFlow: Flow<ScaleChangeEvent> = _scaleEventFlow

    private val _onTapSectionFlow = MutableSharedFlow<Renderer.Section>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Converts the renderer's Section values to this class's TapSection, so collectors do not
     * depend on the Renderer type.
     */
    val onTapSectionFlow: Flow<TapSection> = _onTapSectionFlow.map {
        when (it) {
            Renderer.Section.LEFT -> TapSection.LEFT
            Renderer.Section.RIGHT -> TapSection.RIGHT
            Renderer.Section.CENTER -> TapSection.CENTER
        }
    }

    /**
     * The WebView's scale callbacks are wired once, at construction, and stay active whichever
     * renderer is installed later.
     */
    init {
        // ScaleGesture 감지 리스너 연결
        ePubReaderWebView.setOnScaleGestureChangedListener(object : EPubReaderWebView.OnScaleGestureChangedListener {
            override fun onScaleBegin() {
                _scaleEventFlow.tryEmit(ScaleChangeEvent.BEGIN)
            }

            override fun onScaleDown() {
                _scaleEventFlow.tryEmit(ScaleChangeEvent.SCALE_DOWN)
            }

            override fun onScaleEnd() {
                _scaleEventFlow.tryEmit(ScaleChangeEvent.END)
            }

            override fun onScaleUp() {
                _scaleEventFlow.tryEmit(ScaleChangeEvent.SCALE_UP)
            }
        })
    }

    /**
     * 컨텐츠를 Swipe 방향으로 ``수평`` 방향으로 나타낼 ``Renderer`` 로 변경합니다.
     * 다른 ``Renderer``가 등록 되어있을 경우 제거한 다음 새로운 ``Renderer``를 등록합니다.
     */
    fun changeToHorizontalRenderer() {
        // Returns early when a horizontal renderer is already present, so its page position and
        // listeners are kept; any other case clears the reader view's children first.
        if (renderer is HorizontalRenderer) return
        ePubReaderView.removeAllViews()

        HorizontalRenderer(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ePubReaderView.addView(this)
            setOnPageChangedListener {
                _currentPageStateFlow.value = it
            }
            setOnTapListener {
                _onTapSectionFlow.tryEmit(it)
            }
            // Stored end pages are applied before moving to the first page, and the field is
            // assigned last, once the new view is fully set up.
            setEndPages(*endPages)
            moveFirstPage()
            renderer = this
        }

        // Runs setEndIndicator again with the stored indicator, so it is attached to the reader
        // view once more after the children were cleared and is handed to the new renderer.
        endIndicator?.let { setEndIndicator(it) }
    }

    /**
     * 컨텐츠를 Swipe 방향으로 ``수직`` 방향으로 나타낼 ``Renderer`` 로 변경합니다.
     * 다른 ``Renderer``가 등록 되어있을 경우 제거한 다음 새로운 ``Renderer``를 등록합니다.
     */
    fun changeToVerticalRenderer() {
        // Mirrors the horizontal case: same early return, clearing and setup order, with a
        // VerticalRenderer.
        if (renderer is VerticalRenderer) return

        ePubReaderView.removeAllViews()

        VerticalRenderer(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ePubReaderView.addView(this)
            setOnPageChangedListener {
                _currentPageStateFlow.value = it
            }
            setOnTapListener {
                _onTapSectionFlow.tryEmit(it)
            }
            setEndPages(*endPages)
            moveFirstPage()
            renderer = this
        }

        endIndicator?.let { setEndIndicator(it) }
    }

    /**
     * Swipe 동작으로 이전 Page로 이동합니다.
     */
    fun movePreviousPage() {
        renderer?.movePreviousPage()
    }

    /**
     * Swipe 동작으로 다음 Page로 이동합니다.
     * @param animated animation 동작 여부
     */
    fun moveNextPage(animated: Boolean = true) {
        renderer?.moveNextPage(animated)
    }

    /**
     * Swipe 동작으로 첫 Page로 이동합니다.
     */
    fun moveFirstPage() {
        renderer?.moveFirstPage()
    }

    /**
     * 첫 Page로 이동하고 WebView에 reader 페이지를 다시 로드합니다.
     */
    fun reset() {
        // The renderer returns to the first page before the WebView starts reloading the reader
        // page.
        renderer?.moveFirstPage()
        ePubReaderWebView.loadUrl("https://appassets.androidplatform.net/reader")
    }

    /**
     * Reader View를 투명하게 만들어 숨깁니다.
     */
    fun setAllViewsGone() {
        ePubReaderView.alpha = 0f
    }

    /**
     * [setAllViewsGone]으로 숨겨진 Reader View를 페이드 인으로 다시 보여줍니다.
     */
    fun setAllViewsVisible() {
        // Animates an int from 0 to 100 over 1000 ms and uses it as a percentage of alpha.
        val animator = ValueAnimator.ofInt(0, 100)

        animator.addUpdateListener {
            val progress = animator.animatedValue as Int

            // 진행률이 30을 넘은 뒤부터 투명도에 반영
            if(progress > 30) {
                ePubReaderView.alpha = progress/100f
            }
        }

        animator.duration = 1000
        animator.start()

        // Called right after start() and not when the animation ends, so the page moves while the
        // view is still fading in.
        renderer?.moveFirstPage()
    }

    /**
     * Renderer에 컨텐츠 종료를 나타낼 페이지를 추가합니다.
     *
     * @param views 페이지 마지막에 배치될 ``View``들의 목록
     */
    fun setEndPages(vararg views: View) {
        // Stored even when no renderer exists yet; a renderer created later picks up these views
        // in its creation block.
        endPages = views
        renderer?.setEndPages(*endPages)
    }

    /**
     * Renderer에 회차 종료를 나타낼 EndIndicator를 설정합니다.
     *
     * @param endIndicator 회차 종료를 나타낼 ``EPubEndIndicator`` 요소
     */
    fun setEndIndicator(endIndicator: EPubEndIndicator) {
        this.endIndicator = endIndicator.apply {
            attachTo(ePubReaderView)
            // The indicator's enabled flag always copies the current continue-viewing mode;
            // setContinueViewingMode keeps it in step when the mode changes later.
            enabled = continueViewingMode.enable
        }
        renderer?.setEndIndicator(endIndicator)
    }

    /**
     * Reader의 이어보기 속성을 설정합니다.
     *
     * @param continueViewingMode 이어보기 속성
     */
    fun setContinueViewingMode(continueViewingMode: EPubReaderContinueViewingMode) {
        this.continueViewingMode = continueViewingMode
        endIndicator?.enabled = continueViewingMode.enable
        // End pages are passed to the renderer again after the mode changes, so it can rebuild
        // them under the new setting.
        renderer?.setEndPages(*endPages)
    }

    /**
     * Reader의 종료 Indicator의 Style을 변경합니다.
     *
     * @param style 변경될 ``EPubReaderStyle``
     */
    fun updateEndIndicatorStyle(style: EPubReaderStyle) {
        // Only the theme's background and foreground colours reach the indicator; if no indicator
        // is set, nothing happens.
        endIndicator?.onChangeEpubReaderStyle(
            IndicatorStyleHint(
                style.theme.background,
                style.theme.foreground,
            )
        )
    }

    /**
     * 컨텍스트 메뉴 구성을 설정합니다.
     *
     * @param configuration ``EPubReaderContextMenuConfiguration``
     */
    fun setContextMenuConfiguration(configuration: EPubReaderContextMenuConfiguration) {
        contextMenuManager.setConfiguration(configuration)
    }

    /**
     * 컨텍스트 메뉴의 테마 스타일을 업데이트합니다.
     *
     * @param style 컨텍스트 메뉴에 적용할 ``EPubReaderStyle``
     */
    fun updateContextMenuStyle(style: EPubReaderStyle) {
        contextMenuManager.setStyle(style)
    }

    enum class TapSection {
        LEFT, CENTER, RIGHT
    }

    companion object

}
