/*
 * Turns one AirsItemToItemContents into display values: badge names resolved through lookups, a
 * top label chosen between sales count and star score, and a one-based page number. Every property
 * except the two has-flags is computed once, at construction.
 */
package com.naver.series.recommend.ui

import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.ExtraBadgeType
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.home.model.AirsItemToItemContents

class AirsItemToItemContentsFeature(private val contents: AirsItemToItemContents, private val seedPos: Int) {
  val contentsNo = contents.contentsNo
  val propertyBadgeList = contents.propertyBadgeList?.map { PropertyBadge.findByName(it) }
  /**
   * Sales text wins when present; otherwise the score is formatted to one decimal only if it is at
   * least 8.0, else null. Example: no sales text and score 9.46 gives "9.5", while 7.9 gives null.
   * Formatting uses the default locale.
   */
  val topText = contents.saleVolumeCountString ?: String.format("%.1f", contents.starScoreAverage)
    .takeIf { contents.starScoreAverage >= 8.0 }
  /**
   * True exactly when topText came from the star score branch.
   */
  val topStarVisibility = (contents.saleVolumeCountString == null && contents.starScoreAverage >= 8.0)
  val ageRestrictionType = contents.ageRestrictionTypeV2
  val stateBadge = contents.stateBadge?.let { StateBadge.getBadge(it) }
  val title = contents.title
  val thumbnailUrl = contents.thumbnail
  val displayAuthorName = contents.displayAuthorName
  val serviceType = ServiceType.getType(contents.serviceType)
  val recommendInfo = contents.recommendInfo
  /**
   * Converts zero-based seedPos to a page number, so 0 becomes 1.
   */
  val pageNo = seedPos + 1
  /**
   * Null source entries stay null, so the list keeps its size and positions.
   */
  val extraBadgeList = contents.extraBadgeList?.map {
    it?.let { model ->
      ExtraBadge(
        dataType = ExtraBadgeType.getType(model.dataType),
        data = ExtraBadge.Data(model.data.description)
      )
    }
  }
  val rightBottomBadgeList = contents.rightBottomBadgeList?.map { RightBottomBadge.findByName(it) }
  /**
   * Also true for a list holding only null entries.
   */
  val hasExtraBadge: Boolean get() = extraBadgeList?.isNotEmpty() == true
  val hasRightBottomBadge : Boolean get() = contents.rightBottomBadgeList?.isNotEmpty() == true

  companion object {
    /**
     * Every item gets the same seedPos, hence the same pageNo.
     */
    fun map(list: List<AirsItemToItemContents>, seedPos: Int) =
      list.map { AirsItemToItemContentsFeature(it, seedPos) }
  }
}
