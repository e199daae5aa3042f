/*
 * Callable action that forwards the comment activity result to the event view model of the given
 * settings fragment.
 */
package com.naver.series.feature.viewer.comic.ui.setting

internal class OpenCommentWhenResumed(private val fragment: ComicViewerSettingsFragment) :
    Function0<Unit> {
    override operator fun invoke() {
        ComicViewerSettingsFragment.getEventViewModelFor(fragment).onCommentActivityResult()
    }
}
