/*
 * Hosts one EndViewFragment in a child FragmentContainerView and sizes itself to that content. On
 * attach it adds the fragment once, through the support FragmentManager found by unwrapping its
 * context, and showFragment() can later swap in a new instance. The detached and fragmentAdded
 * flags gate these transactions, so none runs while the view is off-window. When measuring, the
 * content may report more height than was offered unless an ancestor scrolls horizontally.
 */
package com.naver.series.viewer.ui.common.endview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

class EndViewFragmentContainerWrapperView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The generated id gives replace() a unique target, and wrap-content height lets the
     * fragment's own height drive measurement.
     */
    private val fragmentContainer: FragmentContainerView = FragmentContainerView(context).apply {
        id = View.generateViewId()
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private var fragment: Fragment? = null
    private var detached = false
    private var fragmentAdded = false

    init {
        addView(fragmentContainer)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // This starts true and is cleared only in onAttachedToWindow, so showFragment() does
        // nothing before the first attach.
        detached = true
    }

    /**
     * Walks up the parent chain to the root view and returns true at the first ancestor that can
     * scroll left or right.
     */
    private fun hasHorizontallyScrollableParent(): Boolean {
        var view: View = this
        while (view != rootView) {
            val parent = view.parent as ViewGroup
            if (parent.canScrollHorizontally(-1) || parent.canScrollHorizontally(1)) return true
            view = parent
        }
        return false
    }

    /**
     * Unwraps ContextWrapper layers until an AppCompatActivity is found. Any other context
     * yields null.
     */
    private fun findFragmentManager(context: Context): FragmentManager? {
        return when (context) {
            is AppCompatActivity -> context.supportFragmentManager
            is ContextWrapper -> findFragmentManager(context.baseContext)
            else -> null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
        // Not forced, so re-attaching keeps the fragment already added instead of creating
        // another.
        showFragment(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true
    }

    fun showFragment(force: Boolean = true) {
        if (!isAttachedToWindow) return
        if (detached) return
        if (fragmentAdded && !force) return

        // This is set before the FragmentManager lookup, so it stays true even when no manager is
        // found, and later non-forced calls still return early.
        fragmentAdded = true
        findFragmentManager(context)?.let {
            it.beginTransaction().apply {
                // A forced call drops the old instance and commits a fresh EndViewFragment in the
                // same transaction.
                fragment?.let { prevFragment ->
                    remove(prevFragment)
                }
                fragment = EndViewFragment()
                replace(fragmentContainer.id, requireNotNull(fragment))
                commit()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount > 0) {
            val child = getChildAt(0)
            // The first pass, with a very large AT_MOST height, gives the content's natural
            // height.
            child.measure(
                MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, MeasureSpec.AT_MOST)
            )

            // Let the content grow taller than this view unless a parent scrolls horizontally
            val heightMeasureSpecCopy: Int

            if (child.measuredHeight > MeasureSpec.getSize(heightMeasureSpec)) {
                if (!hasHorizontallyScrollableParent()) {
                    heightMeasureSpecCopy = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, MeasureSpec.AT_MOST)
                } else {
                    heightMeasureSpecCopy = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY)
                }
            } else {
                heightMeasureSpecCopy = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY)
            }

            child.measure(
                MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY),
                heightMeasureSpecCopy
            )
            // The height follows the child's second pass: 3000px of content with 2000px offered
            // and no horizontal scroller gives 3000px.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), child.measuredHeight)
        } else {
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec)
            )
        }
    }
}
