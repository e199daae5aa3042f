/*
 * Replaces the leading news item of a recent-read list when its contents number is still pending
 * sync, using the first slot candidate that is not pending.
 */
package com.naver.series.domain.recentread

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.recentread.RecentReadContents
import com.naver.series.domain.model.recentread.RecentReadItem
import com.naver.series.domain.repository.recentread.RecentReadRepository
import javax.inject.Inject

class ReplaceAcknowledgedNewsSlotUseCase @Inject constructor(
  private val repository: RecentReadRepository,
) : UseCase<RecentReadContents, RecentReadContents>() {

  override fun execute(parameters: RecentReadContents): RecentReadContents {
    // Only a News item in first position is considered; an empty list or any other head returns
    // the input unchanged.
    val head = parameters.items.firstOrNull() as? RecentReadItem.News ?: return parameters
    val pendingSyncIds = repository.getPendingSyncIds()
    if (!pendingSyncIds.contains(head.banner.contents.contentsNo)) return parameters

    // Example: pending {7, 9}, head 7, candidates [9, 12] gives 12 as the new head.
    val replacement = parameters.newsSlotCandidates.firstOrNull {
      !pendingSyncIds.contains(it.contents.contentsNo)

    }
    // If no candidate qualifies, the head is removed and the list becomes one shorter; the
    // remaining items keep their order.
    return parameters.copy(
      items = listOfNotNull(replacement?.let { RecentReadItem.News(it) }) + parameters.items.drop(1),
    )
  }
}
