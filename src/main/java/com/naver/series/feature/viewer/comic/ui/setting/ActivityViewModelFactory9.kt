/*
 * Each invoke fetches the default ViewModelProvider.Factory of the fragment's host activity;
 * nothing is cached between calls.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory9(private val `$this$activityViewModels`: Fragment):
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        val defaultViewModelProviderFactory =
            `$this$activityViewModels`.requireActivity().defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
