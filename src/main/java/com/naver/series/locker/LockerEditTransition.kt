/*
 * Defines the enter transition for the locker edit screen. The recycler view and app bar, matched
 * by transition name, move to their new bounds in 150 ms while other views fade. The edit button
 * and select-all view go through showDelayed, and the title and cancel views through alphaFadeIn.
 */
package com.naver.series.locker

import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionSet
import android.view.View
import com.naver.series.R
import com.naver.series.common.ui.ActivityTransitions
import com.naver.series.common.ui.alphaFadeIn
import com.naver.series.common.ui.showDelayed

class LockerEditTransition(
    editButton: View,
    title: View,
    cancel: View,
    selectAll: View
) : ActivityTransitions() {
    private val recyclerViewTransitionName =
        editButton.context.getString(R.string.locker_transition_name_recycler_view)
    private val appBarTransitionName =
        editButton.context.getString(R.string.locker_transition_name_appbar)
    /**
     * These are Android's names for the system bar background views, so excluding them below keeps
     * the status and navigation bars from fading.
     */
    private val statusBackgroundTarget = "android:status:background"
    private val navigationBackgroundTarget = "android:navigation:background"

    override val enterTransition: TransitionSet = TransitionSet()
        .setOrdering(TransitionSet.ORDERING_TOGETHER)
        .addTransition(
            ChangeBounds()
                .addTarget(recyclerViewTransitionName)
                .addTarget(appBarTransitionName)
                .excludeTarget(editButton, true)
                .setDuration(150)
        )
        .addTransition(Fade()
            .excludeTarget(navigationBackgroundTarget, true)
            .excludeTarget(statusBackgroundTarget, true))
        .showDelayed(editButton, 150)
        .showDelayed(selectAll, 150)
        .alphaFadeIn(title, 200)
        .alphaFadeIn(cancel, 200)
}
