package com.naver.gfpsdk

import com.naver.gfpsdk.mediation.NativeTemplateAdView

/**
 * Key under which a native template view factory is registered: the ad's visual key, or
 * "default_visual_key" for the factory used when no key matches.
 */
typealias NativeTemplateType = String

/** Creates the view a native template ad is drawn in. */
typealias GfpNativeTemplateAdViewFactory = NativeTemplateAdView.Factory
