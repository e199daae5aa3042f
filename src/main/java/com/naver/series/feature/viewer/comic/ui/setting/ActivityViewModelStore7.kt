/*
 * Gives the ViewModelStore of the fragment's host activity, so stored view models are scoped to
 * that activity.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore7(private val `$this$activityViewModels`: Fragment):
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        val viewModelStore = `$this$activityViewModels`.requireActivity().viewModelStore
        return viewModelStore
    }
}
