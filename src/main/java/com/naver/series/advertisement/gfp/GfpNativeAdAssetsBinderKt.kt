/*
 * Binds a GFP native ad's header assets into the layout binding and registers the choices,
 * advertiser and body views with the ad view. The icon view is registered only when a drawable
 * exists. A missing icon, or a blank advertiser name or body, is hidden with isInvisible, which
 * keeps its layout space. Accessibility delegates then stop the icon from offering a click,
 * announce the badge as a TextView and announce the call-to-action as a Button.
 */
@file:JvmName("GfpNativeAdAssetsBinderKt")

package com.naver.series.advertisement.gfp

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isInvisible
import com.naver.gfpsdk.GfpNativeAd
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.series.advertisement.R
import com.naver.series.advertisement.databinding.LayoutGfpNativeAdHeaderBinding

fun bindNativeAdAssets(
    nativeAdView: GfpNativeAdView,
    binding: LayoutGfpNativeAdHeaderBinding,
    nativeAd: GfpNativeAd,
    callToActionView: View,
    callToActionTextView: TextView
) {
    nativeAdView.adChoicesView = binding.choices
    nativeAdView.advertiserView = binding.advertiser
    nativeAdView.bodyView = binding.body
    // Clips the icon to its view outline and draws the border drawable over the image as a
    // foreground.
    binding.icon.clipToOutline = true
    binding.icon.foreground = ContextCompat.getDrawable(
        binding.icon.context, R.drawable.bg_gfp_native_ad_icon_border
    )

    // When the ad has no drawable, iconView is left unassigned, so the hidden icon is never
    // registered with the ad view.
    nativeAd.icon?.drawable?.let {
        binding.icon.setImageDrawable(it)
        nativeAdView.iconView = binding.icon
    } ?: run {
        binding.icon.isInvisible = true
    }

    // takeIf turns a blank name such as "  " into null, so it reaches the hiding branch just as
    // null does.
    nativeAd.advertiserName?.takeIf { it.isNotBlank() }?.let {
        binding.advertiser.text = it
    } ?: run {
        binding.advertiser.isInvisible = true
    }

    nativeAd.body?.takeIf { it.isNotBlank() }?.let {
        binding.body.text = it
    } ?: run {
        binding.body.isInvisible = true
    }

    ViewCompat.setAccessibilityDelegate(binding.icon, adImageAccessibilityDelegate)
    ViewCompat.setAccessibilityDelegate(binding.badge, textViewClassNameDelegate)
    ViewCompat.setAccessibilityDelegate(callToActionView, buttonClassNameDelegate)

    // When the call-to-action container is a separate view from its label, it takes the label text
    // as its content description, so its Button node still reads that text.
    if (callToActionView != callToActionTextView) {
        callToActionView.contentDescription = callToActionTextView.text
    }
}


/**
 * Marks the icon node as not clickable and removes its click action.
 */
private val adImageAccessibilityDelegate = object : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isClickable = false
        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
    }
}

private val textViewClassNameDelegate =
    AccessibilityClassNameDelegate(TextView::class.java.name)

private val buttonClassNameDelegate =
    AccessibilityClassNameDelegate(Button::class.java.name)

/**
 * Announces its view as the given widget class, e.g. a TextView or a Button.
 */
private class AccessibilityClassNameDelegate(private val className: String) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = className
    }
}
