package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.view.View
import com.naver.gfpsdk.ImageExtractViewModel
import com.naver.gfpsdk.internal.provider.raw.LinkableResource

/**
 * Callbacks from a media extension view to its renderer, which forwards each one to an overridable
 * hook.
 */
interface MediaExtensionEventListener {
    fun onAdClicked(view: View, resource: LinkableResource)

    fun onCustomEvent(context: Context, event: String)

    fun onExpandableAdEvent(event: ImageExtractViewModel)
}
