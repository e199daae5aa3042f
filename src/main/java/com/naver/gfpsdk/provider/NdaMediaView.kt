/*
 * A FrameLayout that shows at most the one image view assigned as mainImageView, stretched to fill
 * the layout.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class NdaMediaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var mainImageView: ImageView? = null
        set(value) {
            // Every child is removed first, so assigning null leaves the frame empty, and views
            // added by other means are also dropped.
            removeAllViews()
            value?.let {
                it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                addView(value)
            }

            field = value
        }
}
