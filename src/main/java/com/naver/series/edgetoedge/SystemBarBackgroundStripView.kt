/*
 * A plain View subclass that adds only a read-only gravity value, set at construction.
 */
package com.naver.series.edgetoedge

import android.content.Context
import android.view.View

internal class SystemBarBackgroundStripView(
    context: Context,
    val gravity: Int,
) : View(context)
