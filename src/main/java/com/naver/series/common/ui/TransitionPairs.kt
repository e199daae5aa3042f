/*
 * Subclasses supply view–name pairs, which become scene-transition options for a given activity.
 */
package com.naver.series.common.ui

import android.app.Activity
import android.os.Bundle
import android.util.Pair
import android.view.View

abstract class TransitionPairs {
    abstract val pairs: Array<Pair<View, String>>

    fun getActivityTransitionOptions(activity: Activity) =
        activity.makeActivityTransitionOptions(*pairs)
}
