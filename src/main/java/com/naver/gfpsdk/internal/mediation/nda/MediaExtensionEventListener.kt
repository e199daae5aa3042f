/*
 * Declares the callbacks a media extension view uses to report click wiring, custom string events
 * and expandable ad events to its renderer.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.view.View
import com.naver.gfpsdk.ExpandableAdEvent
import com.naver.gfpsdk.internal.mediation.nda.raw.LinkableResource

interface MediaExtensionEventListener {
    fun setOnAdClickedListener(view: View, resource: LinkableResource)

    fun onCustomEvent(context: Context, event: String)

    fun onExpandableAdEvent(event: ExpandableAdEvent)
}
