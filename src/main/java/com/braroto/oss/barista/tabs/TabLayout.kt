/*
 * A HorizontalScrollView with no added behaviour; JvmOverloads generates the constructor overloads
 * that inflation needs.
 */
package com.braroto.oss.barista.tabs

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class TabLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr)
