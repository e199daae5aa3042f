/*
 * Extensions that style Material TabLayout tabs: bold text for the selected tab, tooltip removal,
 * hiding edge tabs, and custom tab views. Text styling goes through setTabTypeface, which finds
 * the label in either a custom or a default tab view. Image tabs built by setTabImage are a
 * FrameLayout holding one ImageView, the shape setTabImageSelected relies on, while setDotVisible
 * relies on the layout inflated by inflateCustomView.
 */
package com.naver.series.extension.android.ui

import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.naver.series.extension.getLayoutInflater
import com.naver.series.extension.android.ui.databinding.CustomTabViewBinding

/**
 *  Shows the selected tab's text in bold.
 */
fun TabLayout.addTabTypefaceListener() {
    addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.setTabTypeface(Typeface.BOLD)
        }
        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.setTabTypeface(Typeface.NORMAL)
        }
        override fun onTabReselected(tab: TabLayout.Tab) {
            tab.setTabTypeface(Typeface.BOLD)
        }
    })
    // The listener only fires on later changes, so the tab already selected is bolded here.
    getTabAt(selectedTabPosition)?.let { it.setTabTypeface(Typeface.BOLD) }
}


fun TabLayout.Tab.removeTooltip() {
    TooltipCompat.setTooltipText(view, null)
}


fun TabLayout.removeAllTooltips() {
    repeat(tabCount) { index ->
        getTabAt(index)?.let {
            it.removeTooltip()
        }
    }
}


fun TabLayout.hideFirstAndLastTabViews() {
    // With a single tab both lines hide the same tab.
    getTabAt(0)?.view?.visibility = View.GONE
    getTabAt(tabCount - 1)?.view?.visibility = View.GONE
}


fun TabLayout.isTabPressed(tab: TabLayout.Tab): Boolean {
    // Child 0 is taken as the container of the tab views, indexed by tab position; any missing
    // view yields false.
    val tabGroupElement =
        getChildAt(0) as? ViewGroup ?: return false
    return tabGroupElement.getChildAt(tab.position)?.isPressed ?: false
}


fun TabLayout.setTabTypefaceAt(position: Int, typefaceStyle: Int) {
    val tabGroupElement = getChildAt(0) as? ViewGroup
    (tabGroupElement?.getChildAt(position) as? TabLayout.TabView)?.tab?.let {
        it.setTabTypeface(typefaceStyle)
    }
}


fun TabLayout.Tab.inflateCustomView() {
    val context = view.context
    // Inflated with the tab view as parent for layout params but not attached; setCustomView below
    // installs it.
    val binding = CustomTabViewBinding.inflate(
        context.getLayoutInflater(), view, false
    )
    // The tab's first TextView supplies the text size, copied in pixels so the custom label
    // matches it.
    val textView = view.children.firstOrNull { it is TextView } as? TextView
    parent?.tabTextColors?.let {
        binding.text.setTextColor(it)
        // The same color state list tints the indicator, so it follows the text's selected and
        // unselected colors.
        binding.indicator.backgroundTintList = it
    }
    textView?.let {
        binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.textSize)
    }
    setCustomView(binding.root)
}


fun TabLayout.inflateAllCustomViews() {
    repeat(tabCount) { index ->
        getTabAt(index)?.let { it.inflateCustomView() }
    }
}


fun TabLayout.Tab.setTabImage(bitmap: Bitmap) {
    val context = view.context
    val imageView = ImageView(context).apply {
        setImageBitmap(bitmap)
        scaleType = ImageView.ScaleType.FIT_CENTER
        // 0.55 is the unselected alpha, shared with setTabImageSelected.
        alpha = if (this@setTabImage.isSelected) 1f else 0.55f
    }
    val layout = FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(imageView)
    }
    setCustomView(layout)
}


/**
 * Custom views must hold their text as android.R.id.text1 or R.id.text; default views are read at
 * child 1. A missing view is ignored.
 */
fun TabLayout.Tab.setTabTypeface(typefaceStyle: Int) {
    val tabTextView = if (customView != null) {
        customView?.findViewById<TextView>(android.R.id.text1)
            ?: customView?.findViewById<TextView>(R.id.text)
    } else {
        view.getChildAt(1) as? TextView
    }
    tabTextView?.setTypeface(null, typefaceStyle)
}


/**
 * Works only on a custom view shaped as setTabImage builds it; any other view is left unchanged.
 */
fun TabLayout.Tab.setTabImageSelected(selected: Boolean) {
    ((customView as? FrameLayout)
        ?.getChildAt(0) as? ImageView)
        ?.run { alpha = if (selected) 1f else 0.55f }
}


fun TabLayout.Tab.setDotVisible(isVisible: Boolean = true) {
    // The custom view should come from inflateCustomView, since bind looks up that layout's views.
    customView?.let { customView ->
        CustomTabViewBinding.bind(customView)?.run {
            // INVISIBLE keeps the dot's space in the layout when it is hidden.
            newDot.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }
    }
}
