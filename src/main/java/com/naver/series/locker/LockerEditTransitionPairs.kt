/*
 * Builds the shared-element view and transition-name pairs for the locker edit screen. The
 * recycler view is always included, while the toolbar and app bar are included only when they are
 * not null.
 */
package com.naver.series.locker

import android.util.Pair
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.naver.series.R
import com.naver.series.common.ui.TransitionPairs

class LockerEditTransitionPairs(
    recyclerView: RecyclerView,
    toolbar: Toolbar?,
    appbar: AppBarLayout?
) : TransitionPairs() {
    /**
     * The names must match the targets used on the receiving side, such as the recycler view and
     * app bar names in LockerEditTransition.
     */
    override val pairs: Array<Pair<View, String>> = listOfNotNull(
        Pair.create<View, String>(recyclerView, recyclerView.context.getString(R.string.locker_transition_name_recycler_view)),
        toolbar?.let {
            Pair.create<View, String>(it, recyclerView.context.getString(R.string.locker_transition_name_toolbar))
        },
        appbar?.let {
            Pair.create<View, String>(it, recyclerView.context.getString(R.string.locker_transition_name_appbar))
        }
    ).toTypedArray()
}
