/*
 * Options a renderer gets at render; BaseAdRenderer takes its clickHandler from them.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.view.View
import com.naver.ads.util.ClickHandler

interface AdRenderingOptions {
    val clickHandler: ClickHandler
    val friendlyObstructionViews: Set<View>?
}
