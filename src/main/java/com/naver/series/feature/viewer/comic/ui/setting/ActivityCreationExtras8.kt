/*
 * Chooses CreationExtras for an activity-scoped view model, taking a non-null result from the
 * given producer and otherwise the host activity's defaults.
 */
package com.naver.series.feature.viewer.comic.ui.setting

internal class ActivityCreationExtras8(
    private val creationExtrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val `$this$activityViewModels`: androidx.fragment.app.Fragment
) : Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override operator fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        val extras = creationExtrasProducer?.invoke()
        val extras2 = if (extras != null) {
            extras
        } else {
            // requireActivity throws IllegalStateException when the fragment is not attached.
            val defaultViewModelCreationExtras =
                `$this$activityViewModels`.requireActivity().defaultViewModelCreationExtras
            defaultViewModelCreationExtras
        }
        return extras2
    }
}
