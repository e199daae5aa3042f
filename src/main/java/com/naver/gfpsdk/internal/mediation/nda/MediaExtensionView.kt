package com.naver.gfpsdk.internal.mediation.nda

import android.view.View
import android.widget.ImageView

/**
 * The view of a media extension ad (an expandable or countdown media), created by its
 * [MediaExtensionRenderer.MediaExtensionViewFactory].
 */
interface MediaExtensionView {
    /** The view placed into the ad's media view. */
    fun getCurrentView(): View

    /** Shows the badge images of the media extension. */
    fun setElectionAdBadges(badges: List<ImageView>)
}
