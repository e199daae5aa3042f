/*
 * Installs four transitions into a window's shared-element enter, exit, reenter and return slots.
 * Subclasses override the open properties to supply their own transitions; any property left as is
 * installs an empty TransitionSet.
 */
package com.naver.series.common.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.transition.Transition
import android.transition.TransitionSet
import android.view.Window
import androidx.annotation.RequiresApi

/**
 * Helper
 *
 * A common superclass for the Shared Element Transition support classes.
 *
 * @constructor Set TransitionSet
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
open class ActivityTransitions {
    /**
     * Assigned only by into(activity), so after into(window) alone, reading it throws because the
     * lateinit stays unset.
     */
    lateinit var context: Context

    open val enterTransition: Transition = TransitionSet()

    open val returnTransition: Transition = TransitionSet()

    open val reenterTransition: Transition = TransitionSet()

    open val exitTransition: Transition = TransitionSet()

    fun into(activity: Activity) {
        this.context = activity
        val window = activity.window
        window.sharedElementEnterTransition = enterTransition
        window.sharedElementExitTransition = exitTransition
        window.sharedElementReenterTransition = reenterTransition
        window.sharedElementReturnTransition = returnTransition
    }

    /**
     * Makes the same four assignments as into(activity) but leaves context unset, for callers that
     * hold only a Window.
     */
    fun into(window: Window) {
        window.sharedElementEnterTransition = enterTransition
        window.sharedElementExitTransition = exitTransition
        window.sharedElementReenterTransition = reenterTransition
        window.sharedElementReturnTransition = returnTransition
    }
}
