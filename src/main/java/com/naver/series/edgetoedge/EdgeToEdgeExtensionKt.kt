package com.naver.series.edgetoedge

import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * 시스템 바 영역(상태바, 네비게이션 바, 노치)에 대한 패딩을 처리하는 인셋 처리 함수입니다.
 *
 * **사용 시나리오**: 일반적인 화면에서 top/bottom/left/right 패딩을 적용합니다.
 *
 * 같은 뷰에 다른 인셋 처리 함수를 다시 호출하면 마지막으로 등록된 리스너가 적용됩니다.
 *
 * **사용 예시**:
 * ```kotlin
 * rootView.applySystemBarInsets()
 * ```
 */
fun View.applySystemBarInsets() {
    val target = InsetTarget(this)
    this.listenForInsets { insets ->
        val barInsets = insets.getInsets(edgeInsetTypes)
        target.applyInsets(barInsets)
    }
}

/**
 * 시스템 바 영역에 패딩을 적용하는 인셋 처리 함수입니다.
 * 디스플레이 컷아웃 영역 포함 여부를 선택할 수 있습니다.
 *
 * 상/하는 시스템 바 + 디스플레이 컷아웃 인셋을, 좌/우는 [drawsUnderCutout]에 따라
 * 컷아웃을 제외하거나 포함한 인셋을 사용합니다.
 *
 * **사용 시나리오**: 시스템 바 + 디스플레이 컷아웃 영역을 모두 처리하려는 경우입니다.
 * [drawsUnderCutout]을 `true`로 설정하면 좌/우 인셋 계산에서 컷아웃 영역을 제외합니다.
 *
 * **사용 예시**:
 * ```kotlin
 * rootView.applySystemBarInsetsWithCutout(drawsUnderCutout = true)
 * ```
 *
 * @param drawsUnderCutout 컷아웃 영역까지 그리려면 `true`, 컷아웃 영역을 피하려면 `false`
 */
fun View.applySystemBarInsetsWithCutout(drawsUnderCutout: Boolean) {
    // The displayCutout bit is cleared, so left and right ignore the cutout when drawing under it.
    val types = if (drawsUnderCutout) edgeInsetTypes and WindowInsetsCompat.Type.displayCutout().inv() else edgeInsetTypes
    val target = InsetTarget(this)
    this.listenForInsets { insets ->
        val barInsets = insets.getInsets(edgeInsetTypes)
        val cutoutInsets = insets.getInsets(types)
        // Top and bottom always use bars plus cutout; only left and right follow drawsUnderCutout.
        val merged = Insets.of(cutoutInsets.left, barInsets.top, cutoutInsets.right, barInsets.bottom)
        target.applyTopAndHorizontalInsets(merged)
    }
}

/**
 * 엣지투엣 화면의 기본 인셋 처리 함수입니다.
 * 시스템 바 인셋을 디스플레이 컷아웃 처리 방식에 따라 다르게 패딩으로 적용합니다.
 *
 * **사용 시나리오**: 기본적인 엣지투엣 화면에서 시스템 바 패딩을 적용할 때 사용합니다.
 * [scrollBehind]를 `true`로 설정하면 패딩 영역을 스크롤 시 콘텐츠가 뒤로 지나가도록 합니다 (ViewGroup에 `clipToPadding=false` 적용).
 *
 * **사용 예시**:
 * ```kotlin
 * // 기본 사용
 * rootView.applyEdgeToEdgeInsets()
 * 
 * // 스크롤 시 시스템바 영역 뒤로 지나가도록
 * scrollView.applyEdgeToEdgeInsets(scrollBehind = true)
 * 
 * // 디스플레이 컷아웃 영역을 인셋 계산에서 제외
 * view.applyEdgeToEdgeInsets(drawsUnderCutout = true)
 * ```
 *
 * @param scrollBehind 스크롤 시 뒤로 지나가도록 하는 옵션 (ViewGroup에 clipToPadding=false 적용)
 * @param drawsUnderCutout 디스플레이 컷아웃 영역까지 그리려면 `true` (컷아웃 인셋을 제외)
 */
fun View.applyEdgeToEdgeInsets(
    scrollBehind: Boolean = false,
    drawsUnderCutout: Boolean = false
) {
    // clipToPadding exists only on ViewGroup; other views ignore scrollBehind.
    if (scrollBehind && this is ViewGroup) {
        this.clipToPadding = false
    }

    // With drawsUnderCutout, the cutout bit is removed from the types read for the insets.
    val types = if (drawsUnderCutout) edgeInsetTypes and WindowInsetsCompat.Type.displayCutout().inv() else edgeInsetTypes

    val target = InsetTarget(this)

    this.listenForInsets { insets ->
        val barInsets = insets.getInsets(types)
        target.applyHorizontalInsets(barInsets)
    }
}

/**
 * 부모 컨테이너(FrameLayout)의 좌/우 가장자리에 네비게이션 바 인셋 크기만큼의 배경색 스트립을 추가하는 유틸리티 함수입니다.
 * 부모가 FrameLayout이 아니면 아무것도 하지 않습니다.
 *
 * **사용 예시**:
 * ```kotlin
 * // Activity 배경 색상 설정
 * setActivityBackgroundColor(Color.RED)
 * 
 * // 컨테이너 배경 색상 설정
 * container.addEdgeStripsWithColor(Color.WHITE)
 * ```
 *
 * @param color 바 영역에 사용할 배경색
 */
fun View.addEdgeStripsWithColor(color: Int) {
    // Strips are added only to a FrameLayout parent, possibly after attach. Other parents are left
    // alone.
    this.runOnParentGroup { parentGroup ->
        if (parentGroup !is FrameLayout) return@runOnParentGroup

        // 좌/우 스트립 추가
        parentGroup.addSystemBarStrip(
            color = color,
            gravity = Gravity.LEFT,
            insetTypes = WindowInsetsCompat.Type.navigationBars(),
            getSize = { insets -> insets.left }
        )
        parentGroup.addSystemBarStrip(
            color = color,
            gravity = Gravity.RIGHT,
            insetTypes = WindowInsetsCompat.Type.navigationBars(),
            getSize = { insets -> insets.right }
        )
    }
}

/**
 * Activity 레이아웃의 좌/우 네비게이션 바 영역에 배경색을 적용합니다.
 *
 * **동작 방식**:
 * 1. [layoutRootView] (`android.R.id.content`의 첫 번째 자식)를 가져옵니다
 * 2. [addEdgeStripsWithColor] 확장 함수를 사용하여 좌/우 스트립에 배경색을 적용합니다
 *
 * **사용 예시**:
 * ```kotlin
 * setActivityBackgroundColor(Color.RED)
 * ```
 *
 * @param color 배경색으로 적용할 색상
 */
fun ComponentActivity.setActivityBackgroundColor(color: Int) {
    val contentContainer = layoutRootView ?: return
    contentContainer.addEdgeStripsWithColor(color)
}

/**
 * Activity에 Edge-to-Edge 기본값을 적용하는 헬퍼 함수입니다.
 *
 * **동작 방식**:
 * 1. 레이아웃 루트가 세로 LinearLayout이고 첫 번째로 보이는 자식의 높이가 고정되어 있으면 [darkBarStyle],
 *    아니면 [defaultBarStyle]로 시스템 바 스타일을 적용
 * 2. 그런 자식이 있으면 루트에 상단을 제외한 패딩을, 그 자식에 상단 inset을 적용
 * 3. 없으면 루트에 상단을 포함한 패딩을 적용
 *
 * **사용 예시**:
 * ```kotlin
 * enableEdgeToEdgeDefault()
 * ```
 */
fun ComponentActivity.enableEdgeToEdgeDefault() {
    val rootView = layoutRootView
    // This is null unless the root is a vertical LinearLayout whose first non-GONE child has a
    // positive fixed height.
    val firstChild = rootView?.findFirstSizedChild()
    // The bar style is applied even when the root is missing. It is dark only when a sized first
    // child exists.
    enableEdgeToEdgeWithStyle(if (firstChild != null) darkBarStyle else defaultBarStyle)
    if (rootView == null) return

    val rootTarget = InsetTarget(rootView)
    val firstChildTarget = firstChild?.let(::InsetTarget)
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
        val barInsets = insets.getInsets(edgeInsetTypes)
        if (firstChildTarget != null) {
            rootTarget.applyPadding(barInsets)
            firstChildTarget.applyTopInset(barInsets.top)
        } else {
            rootTarget.applyPadding(barInsets, applyTop = true)
        }
        // Consumed, so descendants of the root get no insets after the root or first child has
        // taken them.
        WindowInsetsCompat.CONSUMED
    }
    rootView.requestInsetsWhenAttached()
}

/**
 * View의 기존 `marginLayoutParams`에 시스템 바 인셋을 더합니다.
 *
 * **사용 예시**:
 * ```kotlin
 * binding.root.applyMarginInsets()
 * ```
 */
fun View.applyMarginInsets() {
    val marginLayoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // Base margins are read once here. Each dispatch adds insets to these, not to the current
    // margins, so values don't pile up. topMargin 8 with a 24 status bar gives 32 on every
    // dispatch, never 56.
    val initialMarginRect = Rect(
        marginLayoutParams.leftMargin,
        marginLayoutParams.topMargin,
        marginLayoutParams.rightMargin,
        marginLayoutParams.bottomMargin
    )

    this.listenForInsets { insets ->
        val barInsets = insets.getInsets(edgeInsetTypes)
        // The listener does nothing if layoutParams were replaced with a non-margin type after
        // registration.
        val currentParams = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return@listenForInsets
        val insetsRect = Rect(
            initialMarginRect.left + barInsets.left,
            initialMarginRect.top + barInsets.top,
            initialMarginRect.right + barInsets.right,
            initialMarginRect.bottom + barInsets.bottom
        )
        val currentRect = Rect(
            currentParams.leftMargin,
            currentParams.topMargin,
            currentParams.rightMargin,
            currentParams.bottomMargin
        )
        // Margins are only reassigned when they differ, so repeated dispatches with equal insets
        // don't request a new layout.
        if (currentRect != insetsRect) {
            val params = this.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = insetsRect.left
            params.topMargin = insetsRect.top
            params.rightMargin = insetsRect.right
            params.bottomMargin = insetsRect.bottom
            this.layoutParams = params
        }
    }
}

/**
 * 지정한 부모 컨테이너의 상단 영역에 배경색을 추가하는 유틸리티 함수입니다.
 *
 * **사용 예시**:
 * ```kotlin
 * // WebView 배경 색상 설정
 * webView.addTopStripWithColor(Color.BLACK)
 * ```
 *
 * @param color 바 영역에 사용할 배경색
 */
fun View.addTopStripWithColor(color: Int) {
    this.runOnParentGroup { parentGroup ->
        if (parentGroup !is FrameLayout) return@runOnParentGroup

        // 상단 스트립 추가
        parentGroup.addSystemBarStrip(
            color = color,
            gravity = Gravity.TOP,
            insetTypes = edgeInsetTypes,
            getSize = { insets -> insets.top }
        )
    }
}

/**
 * 지정한 부모 컨테이너의 하단 영역에 네비게이션 바 인셋 높이만큼 배경색을 추가하는 유틸리티 함수입니다.
 *
 * @param color 바 영역에 사용할 배경색
 */
fun View.addBottomStripWithColor(color: Int) {
    this.runOnParentGroup { parentGroup ->
        if (parentGroup !is FrameLayout) return@runOnParentGroup

        // 하단 스트립 추가
        parentGroup.addSystemBarStrip(
            color = color,
            gravity = Gravity.BOTTOM,
            insetTypes = WindowInsetsCompat.Type.navigationBars(),
            getSize = { insets -> insets.bottom }
        )
    }
}

/**
 * 최상위 컨테이너에 시스템 바 인셋을 상단 포함 패딩으로 적용하고,
 * 자식 뷰에는 시스템 바 인셋을 0으로 전달합니다.
 *
 * @param rootView 인셋을 적용할 최상위 컨테이너
 */
fun applyRootInsets(rootView: View) {
    val target = InsetTarget(rootView)
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
        val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The root pads all four sides, including top, with system bar insets only, without
        // cutout.
        target.applyPadding(barInsets, applyTop = true)
        WindowInsetsCompat.Builder(insets)
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.NONE)
            .build()
    }
    rootView.requestInsetsWhenAttached()
}

/**
 * 시스템 바 스타일을 지정하여 Edge-to-Edge를 활성화합니다.
 *
 * @param statusBarStyle 상태 바 스타일
 * @param navigationBarStyle 내비게이션 바 스타일 (null이면 라이브러리 기본값 사용)
 * @param drawsNavigationBarBackground `true`이면 내비게이션 바 대비(contrast) 강제를 끕니다 (API 29 이상)
 */
fun ComponentActivity.enableEdgeToEdgeWithStyle(
    statusBarStyle: SystemBarStyle = darkBarStyle,
    navigationBarStyle: SystemBarStyle? = null,
    drawsNavigationBarBackground: Boolean = false,
) {
    // With no navigation style, the library's default is used.
    if (navigationBarStyle != null) {
        enableEdgeToEdge(statusBarStyle, navigationBarStyle)
    } else {
        enableEdgeToEdge(statusBarStyle)
    }
    // isNavigationBarContrastEnforced exists only from API 29.
    if (drawsNavigationBarBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        window.isNavigationBarContrastEnforced = false
    }
}

/**
 * Activity의 최상단 RootView에 좌/우/하단 패딩을 적용하고 inset을 소비하는 헬퍼 함수입니다.
 * 상단 패딩은 변경하지 않습니다.
 *
 * **사용 예시**:
 * ```kotlin
 * setContentView(binding.root)
 * enableEdgeToEdgeWithRoot(rootView = binding.root, statusBarStyle = null, navigationBarStyle = null)
 * ```
 *
 * @param rootView 최상단 루트 뷰 (예: binding.root, findViewById(R.id.root))
 * @param statusBarStyle 시스템 상태 바 스타일 (null일 경우 defaultBarStyle 사용)
 * @param navigationBarStyle 시스템 내비게이션 바 스타일 (null일 경우 라이브러리 기본값 사용)
 */
fun ComponentActivity.enableEdgeToEdgeWithRoot(
    rootView: View,
    statusBarStyle: SystemBarStyle?,
    navigationBarStyle: SystemBarStyle?,
) {
    enableEdgeToEdgeWithStyle(
        statusBarStyle ?: defaultBarStyle,
        navigationBarStyle
    )

    ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
        val barInsets = insets.getInsets(edgeInsetTypes)
        v.setPadding(barInsets.left, v.paddingTop, barInsets.right, barInsets.bottom)
        // Top padding keeps its current value; only left, right and bottom follow the insets. The
        // insets are then consumed.
        WindowInsetsCompat.CONSUMED
    }
}

/**
 * 스크롤 가능한 AppBarLayout을 포함하는 화면의 inset 설정 (범용 버전)
 *
 * 이 함수는 AppBarLayout을 사용하는 모든 화면에서 재사용 가능합니다.
 * 일반 콘텐츠, WebView 등 다양한 타입의 콘텐츠를 지원합니다.
 *
 * **동작 방식:**
 * 1. AppBarLayout을 찾음
 * 2. [content]가 없으면 AppBarLayout과 같은 레벨의 첫 번째 보이는 View를 콘텐츠로 식별 (AppBarLayout이 없으면 rootView)
 * 3. 콘텐츠에 패딩, AppBarLayout 등 좌/우 대상에 좌/우 여백 적용
 * 4. [TopInsetOwner.FixedTopBar]의 View에 상단 inset 적용
 *
 * **사용 예시:**
 * ```kotlin
 * // 1. 일반 콘텐츠를 가진 화면
 * setupEdgeToEdgeInsets(
 *     rootView = binding.root,
 *     scrollBehind = true
 * )
 *
 * // 2. WebView를 가진 화면
 * setupEdgeToEdgeInsets(
 *     rootView = binding.root,
 *     content = findViewById(R.id.content),
 *     scrollBehind = true,
 *     appBarHorizontalInsetTargets = listOf(findViewById(R.id.appBarLayout)),
 *     contentDrawsUnderCutout = true,
 *     contentIsWebView = true
 * )
 *
 * // 3. AppBarLayout이 없고 FixedTopBar를 직접 지정하는 경우
 * setupEdgeToEdgeInsets(
 *     rootView = binding.root,
 *     topInsetOwner = TopInsetOwner.FixedTopBar(binding.myToolbar),
 *     content = findViewById(R.id.content),
 *     scrollBehind = false,
 *     contentDrawsUnderCutout = true
 * )
 * ```
 *
 * **제약사항:**
 *
 * AppBarLayout이 상단 inset을 처리하므로, rootView 아래에 AppBarLayout이 있는 레이아웃에서
 * [TopInsetOwner.FixedTopBar]를 사용하면 [IllegalStateException]이 발생합니다.
 *
 * @param rootView inset을 설정할 최상단 View
 * @param topInsetOwner 상단 시스템 바 inset을 처리할 요소를 지정합니다.
 * @param content Inset을 적용할 콘텐츠 View (null이면 자동 식별)
 * @param scrollBehind 스크롤 시 콘텐츠가 시스템 바 영역 뒤로 지나가도록 할지 여부
 * @param applyImeInset 키보드(IME) 인셋까지 포함하여 패딩을 적용하려면 `true`
 * @param contentDrawsUnderCutout 콘텐츠를 cutout 영역까지 그릴지 여부
 * @param appBarHorizontalInsetTargets 좌/우 inset을 처리할 View 목록 (비어 있으면 AppBarLayout)
 * @param contentIsWebView `true`이면 콘텐츠의 자식에게 시스템 바 inset을 0으로 전달
 * @param window 내비게이션 바 대비(contrast) 강제 여부를 설정할 Window
 */
fun setupEdgeToEdgeInsets(
    rootView: View,
    topInsetOwner: TopInsetOwner = TopInsetOwner.AppBar,
    content: View? = null,
    scrollBehind: Boolean = false,
    applyImeInset: Boolean = false,
    contentDrawsUnderCutout: Boolean = false,
    appBarHorizontalInsetTargets: List<View> = emptyList(),
    contentIsWebView: Boolean = false,
    window: Window? = null,
) {
    val appBarLayout = rootView.findAppBarLayout()
    // The check runs before any listener or clipToPadding change, so a mismatched layout is left
    // untouched.
    if (topInsetOwner is TopInsetOwner.FixedTopBar && appBarLayout != null) {
        error(
            "AppBarLayout 이 이미 상단 inset을 처리하므로 두 번 적용되기 때문에 AppBarLayout 이 있는 레이아웃에는 TopInsetOwner.FixedTopBar 쓰지 않도록 처리함"
        )
    }
    val contentView = when {
        content != null -> content
        appBarLayout != null -> {
            // With no ViewGroup parent, or no visible non-bar sibling, the function returns
            // without registering anything.
            val parent = appBarLayout.parent as? ViewGroup ?: return
            parent.findFirstContentChild() ?: return
        }
        else -> rootView
    }

    // clipToPadding stays unchanged when the IME inset is applied.
    if (scrollBehind && !applyImeInset && contentView is ViewGroup) {
        contentView.clipToPadding = false
    }

    val insetTypes = if (applyImeInset) edgeInsetTypesWithIme else edgeInsetTypes
    val contentTypes = if (contentDrawsUnderCutout) {
        insetTypes and WindowInsetsCompat.Type.displayCutout().inv()
    } else {
        insetTypes
    }

    val contentTarget = InsetTarget(contentView)
    val topView = (topInsetOwner as? TopInsetOwner.FixedTopBar)?.topView()
    val topTarget = topView?.let(::InsetTarget)
    // Explicit targets replace the AppBarLayout default. Targets inside contentView are dropped.
    val horizontalTargets = appBarHorizontalInsetTargets
        .ifEmpty { listOfNotNull(appBarLayout) }
        .filter { it.isNotDescendantOf(contentView) }
        .map(::InsetTarget)
    // The top view is treated as consuming the top inset only when it is outside contentView.
    val consumeTopInset = topView != null && topView.isNotDescendantOf(contentView)
    val contentOwnsTopInset = topInsetOwner is TopInsetOwner.Content
    // The parent of rootView takes the bottom inset only for a scrolling app bar whose content
    // neither scrolls behind the bars nor follows the IME.
    if (!scrollBehind && !applyImeInset && appBarLayout != null && appBarLayout.hasScrollingAppBarChild()) {
        rootView.runOnParentGroup { parentGroup ->
            parentGroup.applyInsetTypesToGroup(insetTypes)
        }
    }

    ViewCompat.setOnApplyWindowInsetsListener(contentView) { _, insets ->
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            window.isNavigationBarContrastEnforced = navInsets.left > 0 || navInsets.right > 0
        }
        val contentInsets = insets.getInsets(insetTypes)
        val selectedContentInsets = insets.getInsets(contentTypes)
        // Content takes the top inset only when the owner is TopInsetOwner.Content. Its padding
        // uses contentTypes, while the horizontal and top targets use insetTypes.
        contentTarget.applyPadding(selectedContentInsets, applyTop = contentOwnsTopInset)
        horizontalTargets.forEach { it.applyHorizontalInsets(contentInsets) }

        if (consumeTopInset) {
            topTarget?.applyTopAndHorizontalInsets(contentInsets)
        } else {
            topTarget?.applyTopInset(contentInsets.top)
        }

        if (contentIsWebView) {
            WindowInsetsCompat.Builder(insets)
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.NONE)
                .build()
        } else {
            // For non-WebView content the insets are returned unchanged, so descendants still
            // receive them.
            insets
        }
    }

    contentView.requestInsetsWhenAttached()
}

/**
 * 엣지투엣 시스템 바 inset 적용 시 사용할 inset 타입 묶음
 */
private val edgeInsetTypes = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()

/**
 * 키보드 인셋을 포함한 엣지투엣 inset 타입 묶음
 */
private val edgeInsetTypesWithIme =
    edgeInsetTypes or WindowInsetsCompat.Type.ime()

val darkBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)

val defaultBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)

private val lightBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)

private fun View.findAppBarLayout(): AppBarLayout? {
    if (this is AppBarLayout) return this
    if (this !is ViewGroup) return null

    for (index in 0 until childCount) {
        // Depth-first search: the first AppBarLayout in child order wins, including this view
        // itself.
        val child = getChildAt(index) ?: continue
        val found = child.findAppBarLayout()
        if (found != null) return found
    }
    return null
}

private fun ViewGroup.findFirstContentChild(): View? {
    for (index in 0 until childCount) {
        val child = getChildAt(index) ?: continue
        val isSystemBarView = child is AppBarLayout ||
            child is Toolbar ||
            child is CollapsingToolbarLayout
        // Only GONE children are skipped. INVISIBLE ones can still be chosen as content.
        if (child.visibility == View.GONE || isSystemBarView) continue
        return child
    }
    return null
}

/**
 * 세로 LinearLayout에서 첫 번째로 보이는 자식의 layout_height가 고정(0보다 큼)되어 있으면 그 자식을 반환합니다.
 */
private fun View.findFirstSizedChild(): View? {
    val linearLayout = this as? LinearLayout ?: return null
    if (linearLayout.orientation != LinearLayout.VERTICAL) return null

    val children = (0 until linearLayout.childCount).mapNotNull { linearLayout.getChildAt(it) }
    val firstChild = children.firstOrNull { it.visibility != View.GONE } ?: return null
    // MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 are not positive, so they don't count. Missing
    // layoutParams count as 0.
    return if ((firstChild.layoutParams?.height ?: 0) > 0) firstChild else null
}

/**
 * `android.R.id.content`의 첫 번째 자식 View
 */
val ComponentActivity.layoutRootView: View?
    get() {
        // This is null when the content container isn't a ViewGroup or has no children.
        val contentContainer = findViewById<View>(android.R.id.content) as? ViewGroup
        return contentContainer?.getChildAt(0)
    }

private fun AppBarLayout.hasScrollingAppBarChild(): Boolean {
    for (index in 0 until childCount) {
        // Children without AppBarLayout.LayoutParams are ignored.
        val childParams = getChildAt(index)?.layoutParams as? AppBarLayout.LayoutParams ?: continue
        if ((childParams.scrollFlags and AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL) != 0) {
            return true
        }
    }
    return false
}

private fun ViewGroup.hasStripWithGravity(gravity: Int): Boolean {
    for (index in 0 until childCount) {
        val strip = getChildAt(index) as? SystemBarBackgroundStripView ?: continue
        if (strip.gravity == gravity) return true
    }
    return false
}

/**
 * System Bar 영역에 배경색 스트립을 추가합니다.
 *
 * @param color 스트립 색상
 * @param gravity Gravity.TOP, Gravity.BOTTOM, Gravity.LEFT, 또는 Gravity.RIGHT
 * @param insetTypes 사용할 WindowInsetsCompat.Type
 * @param getSize Insets에서 크기를 추출하는 함수
 */
private fun FrameLayout.addSystemBarStrip(
    color: Int,
    gravity: Int,
    insetTypes: Int,
    getSize: (Insets) -> Int
) {
    // Only one strip per gravity is added to a parent, so repeated calls don't stack strips.
    if (hasStripWithGravity(gravity)) return

    val isHorizontal = gravity == Gravity.LEFT || gravity == Gravity.RIGHT
    val strip = SystemBarBackgroundStripView(context, gravity).apply {
        setBackgroundColor(color)
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // The strip starts at size 0 along its inset axis and is resized on the first insets
        // dispatch.
        layoutParams = if (isHorizontal) {
            FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, gravity)
        } else {
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, gravity)
        }
    }
    addView(strip)

    strip.listenForInsets { insets ->
        val size = getSize(insets.getInsets(insetTypes))
        val lp = strip.layoutParams
        val sizeChanged = if (isHorizontal) {
            lp.width != size
        } else {
            lp.height != size
        }

        // layoutParams are only reset on a real size change, avoiding a layout request on each
        // dispatch.
        if (sizeChanged) {
            if (isHorizontal) lp.width = size else lp.height = size
            strip.setLayoutParams(lp)
        }
    }
}

/**
 * 이 View 자신과 그 조상 중에 [other]가 없으면 `true`
 */
private fun View.isNotDescendantOf(other: View): Boolean {
    var current: View? = this
    while (current != null) {
        // Identity check that includes the view itself, so a view equal to other returns false.
        if (current === other) return false
        // The walk stops when the parent is no longer a View, at the top of the hierarchy.
        current = current.parent as? View
    }
    return true
}

private fun View.requestInsetsWhenAttached() {
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
        return
    }

    addOnAttachStateChangeListener(
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // The listener removes itself, so the request runs once, on the first attach.
                view.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(view)
            }

            override fun onViewDetachedFromWindow(view: View) = Unit
        },
    )
}

/**
 * IME를 제외한 Inset 타입 플래그를 단일 비트 플래그들로 분해
 */
private fun Int.splitInsetTypes(): List<Int> {
    val result = mutableListOf<Int>()
    // The IME bit is masked out before splitting, so no IME type is ever returned. An input of 0,
    // or one with only the IME bit, gives an empty list.
    var remaining = this and WindowInsetsCompat.Type.ime().inv()

    while (remaining != 0) {
        // remaining and -remaining keeps only the lowest set bit (two's complement). For 0b0110,
        // -6 ends in ...1010, so the result is 0b0010. The next line clears that bit, so each bit
        // is added once and the loop ends at 0.
        val bit = remaining and -remaining
        result.add(bit)
        remaining = remaining and bit.inv()
    }
    return result
}

/**
 * insets 리스너를 등록하고 insets를 다시 요청합니다.
 *
 * 뷰가 attach 되어 있으면 즉시, 아니면 attach 후 insets를 요청합니다.
 * 이후 모든 insets 변경 시 block 실행.
 */
private fun View.listenForInsets(block: (WindowInsetsCompat) -> Unit) {
    // 리스너 등록 (이후 모든 insets 변경 시)
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        block(insets)
        // The insets are returned unchanged so children still receive them after block runs.
        insets
    }

    // inset 재요청
    requestInsetsWhenAttached()
}

/**
 * 부모 ViewGroup에 접근하는 유틸리티 함수
 *
 * attach 상태를 확인하고, 필요하면 attach 후 불러옵니다.
 */
private fun View.runOnParentGroup(block: (ViewGroup) -> Unit) {
    // If a ViewGroup parent already exists the block runs now. Otherwise it waits for the first
    // attach.
    if (parent is ViewGroup) {
        block(parent as ViewGroup)
    } else if (isAttachedToWindow) {
        (parent as? ViewGroup)?.let(block)
    } else {
        // 아직 attach 되지 않은 경우 attach 후 처리.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                (v.parent as? ViewGroup)?.let(block)
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

/**
 * 리스너 등록 함수
 *
 * insetTypes를 단일 플래그로 분해하고, 전체 OR 값의 하단 inset을 이 view에 적용합니다.
 * 자식 뷰에는 분해된 각 타입의 하단 inset을 0으로 전달합니다.
 */
private fun ViewGroup.applyInsetTypesToGroup(insetTypes: Int) {
    val splitTypes = insetTypes.splitInsetTypes()
    // OR of the split bits, which is insetTypes with the IME bit cleared.
    val mergedTypes = splitTypes.fold(0) { acc, type -> acc or type }
    val target = InsetTarget(this)

    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        target.applyBottomInset(insets.getInsets(mergedTypes).bottom)

        // 원본 좌/우/상단은 유지, 하단은 0으로 설정
        val builder = WindowInsetsCompat.Builder(insets)
        // Each single type is passed its own left, top and right with bottom 0. Descendants then
        // see no bottom for any of these types, since this group already takes the merged bottom.
        splitTypes.forEach { singleType ->
            val forChild = insets.getInsets(singleType)
            builder.setInsets(
                singleType,
                Insets.of(forChild.left, forChild.top, forChild.right, 0)
            )
        }
        builder.build()
    }

    // inset 재요청
    requestInsetsWhenAttached()
}
