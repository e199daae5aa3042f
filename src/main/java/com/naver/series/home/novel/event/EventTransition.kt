/*
 * Supplies the enter and return activity transitions for event screens. Both are inflated from the
 * event_transition resource using the base class's context.
 */
package com.naver.series.home.novel.event

import android.os.Build
import android.transition.Transition
import android.transition.TransitionInflater

import androidx.annotation.RequiresApi

import com.naver.series.R
import com.naver.series.common.ui.ActivityTransitions

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class EventTransition : ActivityTransitions() {

    /**
     * Each is inflated lazily on first read and then reused. The two properties are separate, so
     * enter and return get distinct Transition objects.
     */
    private val enterTransition2 by lazy {
        TransitionInflater.from(context).inflateTransition(R.transition.event_transition)
    }
    private val returnTransition2 by lazy {
        TransitionInflater.from(context).inflateTransition(R.transition.event_transition)
    }

    override val enterTransition: Transition get() = enterTransition2
    override val returnTransition: Transition get() = returnTransition2
}
