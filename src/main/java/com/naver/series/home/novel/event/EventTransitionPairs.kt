package com.naver.series.home.novel.event

import android.util.Pair
import android.view.View
import android.widget.TextView

import com.naver.series.R
import com.naver.series.common.ui.TransitionPairs

class EventTransitionPairs(
    foreground: View,
    background: View,
    title: TextView,
    description: TextView,
    copyright: TextView,
    remain: TextView?
) : TransitionPairs() {

    /**
     * The list is mutable so the optional pair can be added before it becomes an array. The array
     * holds five pairs without remain and six with it.
     */
    override val pairs: Array<Pair<View, String>> = mutableListOf(
        Pair.create<View, String>(title, "textView"),
        Pair.create<View, String>(description, "description"),
        Pair.create<View, String>(copyright, "copyright"),
        Pair.create<View, String>(background, background.context.getString(R.string.event_transition_background)),
        Pair.create<View, String>(foreground, foreground.context.getString(R.string.event_transition_foreground))
    ).apply {
        // A null remain adds no pair.
        remain?.let { add(Pair<View, String>(remain, "remain")) }
    }.toTypedArray()
}
