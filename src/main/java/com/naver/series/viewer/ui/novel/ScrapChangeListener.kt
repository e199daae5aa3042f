/*
 * Applies the bookmark items a BookmarkEditor reports to the activity's presenter: on ADD it adds
 * each item one by one, and on REMOVE it removes them all in one call.
 */
package com.naver.series.viewer.ui.novel

import ha0.BookmarkItem
import ia0.BookmarkEditor
import ia0.BookmarkEditor.ChangeType

internal class ScrapChangeListener(
    private val editor: BookmarkEditor,
    private val activity: NovelViewerActivity
) : (List<BookmarkItem>) -> Unit {

    override fun invoke(scraps: List<BookmarkItem>) {
        when (editor.changeType()) {
            ChangeType.ADD -> {
                scraps.forEach {
                    // The selected episode is read again for each item, so each scrap is added
                    // under whichever episode is selected at that moment.
                    val episode = activity.viewerViewModel.selectedEpisode.value
                    activity.presenter.add(episode, it)
                }
            }

            ChangeType.REMOVE -> activity.presenter.removeScraps(scraps)
            else -> {}
        }
    }

}
