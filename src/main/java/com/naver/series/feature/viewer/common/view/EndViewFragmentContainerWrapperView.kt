/*
 * Hosts one fragment, made by fragmentCreator, inside a FragmentContainerView that this
 * FrameLayout creates with a generated id. Each constructor builds the container and starts in the
 * detached state. onAttachedToWindow clears that state and calls attachFragment, which finds the
 * activity's support FragmentManager by unwrapping theme wrappers, then swaps the previous
 * fragment for a new one in a single transaction. onDetachedFromWindow marks the view detached
 * again. onMeasure makes the container fill the width and lets its height grow past the parent's
 * height, unless an ancestor can scroll horizontally.
 */
package com.naver.series.feature.viewer.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

import com.naver.series.navigator.FragmentCreator
import com.naver.series.navigator.FragmentProvider

@Deprecated("Fragment는 적절하지 않으므로 RecyclerView로 변경")
class EndViewFragmentContainerWrapperView : FrameLayout {

    /**
     * Each instance gets its own generated id, so the add in attachFragment targets this view's
     * container and no other.
     */
    private val fragmentContainer: FragmentContainerView
    /**
     * Becomes true on the first attempt, even if no FragmentManager is found, so later non-forced
     * calls do nothing.
     */
    private var fragmentAttached: Boolean = false
    /**
     * Must be set before the view is attached; while it is null, attachFragment removes the old
     * fragment and adds nothing.
     */
    var fragmentCreator: FragmentCreator? = null
    /**
     * Kept so that a forced re-attach removes the previous fragment in the same transaction that
     * adds its replacement.
     */
    private var currentFragment: Fragment? = null
    /**
     * True from construction until onAttachedToWindow, and again after onDetachedFromWindow;
     * attachFragment is ignored while it is true.
     */
    private var detached = false

    constructor(context: Context) : super(context) {
        fragmentContainer = FragmentContainerView(getContext()).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        addView(fragmentContainer)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        detached = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        fragmentContainer = FragmentContainerView(getContext()).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        addView(fragmentContainer)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        detached = true
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        fragmentContainer = FragmentContainerView(getContext()).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        addView(fragmentContainer)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        detached = true
    }

    /**
     * 이 View의 부모 중 가로 스크롤이 가능한 뷰가 있으면 true 반환
     */
    private fun hasHorizontalScrollAncestor(): Boolean {
        // Walks up one ancestor at a time until rootView, testing each ancestor for scrolling in
        // both directions (-1 is left, 1 is right).
        var parent: View = this
        while (parent != rootView) {
            parent = parent.parent as ViewGroup
            if (parent.canScrollHorizontally(-1) || parent.canScrollHorizontally(1)) {
                return true
            }
        }
        return false
    }

    /**
     * Recurses through androidx.appcompat ContextThemeWrapper base contexts until it reaches an
     * AppCompatActivity; any other context ends the search with null.
     */
    private fun findFragmentManager(context: Context): FragmentManager? {
        return if (context is AppCompatActivity) {
            context.supportFragmentManager
        } else if (context is ContextThemeWrapper) {
            findFragmentManager(context.baseContext)
        } else {
            null
        }
    }

    /**
     * For example, on the first attach with isForce false, the fragment is added once; a later
     * call with isForce true replaces it; calling while detached does nothing.
     */
    fun attachFragment(isForce: Boolean) {
        if (isAttachedToWindow && !detached && (!fragmentAttached || isForce)) {
            fragmentAttached = true
            findFragmentManager(context)?.run {
                val fragmentTransaction = beginTransaction()
                currentFragment?.let {
                    fragmentTransaction.remove(it)
                }
                currentFragment = fragmentCreator?.createFragment(FragmentProvider.UniqueName.VIEWER_END)
                currentFragment?.let {
                    fragmentTransaction.add(fragmentContainer.id, it)
                }
                // Allows the commit even after the activity has saved its state, instead of
                // throwing.
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
        // Not forced, so a second attach to a window does not recreate the fragment.
        attachFragment(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true
    }

    /**
     * The first pass measures the child with AT_MOST (1 shl 30) - 1, the largest size a
     * MeasureSpec can hold, to get its natural height. For example, if the parent offers 800 and
     * the child wants 1200 with no horizontal scroller above, the second pass stays unbounded and
     * this view becomes 1200 tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount > 0) {
            val child = getChildAt(0)
            // 부모의 가로 크기에 child의 크기를 맞춤
            child.measure(
                MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((1 shl 30) - 1, MeasureSpec.AT_MOST)
            )
            // child 높이가 부모 높이보다 크면 child 크기에 맞춤
            // 단, 가로 스크롤이 가능한 부모가 있으면 부모 높이 기준 유지
            val childHeightSpec = if (child.measuredHeight > MeasureSpec.getSize(heightMeasureSpec) && !hasHorizontalScrollAncestor()) {
                MeasureSpec.makeMeasureSpec((1 shl 30) - 1, MeasureSpec.AT_MOST)
            } else {
                MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY)
            }
            // child 크기 맞춤
            child.measure(
                MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY),
                childHeightSpec
            )
            // The height follows the child's measured height, not the height spec passed in.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), child.measuredHeight)
        } else {
            // With no child, this view takes the sizes from the incoming specs.
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec)
            )
        }
    }
}
