/*
 * A LayerDrawable subclass that starts with no layers and adds nothing.
 */
package com.naver.series.common.widget

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

class LinearDrawable: LayerDrawable(emptyArray<Drawable>())
