/*
 * Holds the display state of one content card in mutable properties that only code in the same
 * module can assign. It gives the model value semantics by hand through equals, hashCode and
 * toString. Each of those three reads every property, so every field must be filled in before any
 * of them is called.
 */
package com.naver.series.common.ui.compose.component.card

import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

class CardContentsUiModel {
  var contentsNo = 0
    internal set
  /**
   * Reading this or any other lateinit property before it is assigned throws
   * UninitializedPropertyAccessException, and that includes reads made by equals, hashCode and
   * toString.
   */
  lateinit var thumbnailUrl: String
    internal set
  lateinit var title: String
    internal set
  lateinit var stateBadge: StateBadge
    internal set
  lateinit var propertyBadgeList: List<Any>
    internal set
  lateinit var extraBadgeList: List<Any>
    internal set
  lateinit var rightBottomBadgeList: List<Any>
    internal set
  /**
   * The three restriction flags start as false, so they need no assignment before comparison.
   */
  var appointedRestriction: Boolean = false
    internal set
  var selfRestriction: Boolean = false
    internal set
  var adultCertified: Boolean = false
    internal set
  lateinit var ageRestriction: AgeRestriction
    internal set
  lateinit var serviceType: ServiceType
    internal set
  lateinit var authorName: String
    internal set

  /**
   * Compares field by field in declaration order and stops at the first difference. Lists compare
   * by their elements, so two models holding equal badge contents are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CardContentsUiModel) return false

    if (contentsNo != other.contentsNo) return false
    if (thumbnailUrl != other.thumbnailUrl) return false
    if (title != other.title) return false
    if (stateBadge != other.stateBadge) return false
    if (propertyBadgeList != other.propertyBadgeList) return false
    if (extraBadgeList != other.extraBadgeList) return false
    if (rightBottomBadgeList != other.rightBottomBadgeList) return false
    if (appointedRestriction != other.appointedRestriction) return false
    if (selfRestriction != other.selfRestriction) return false
    if (adultCertified != other.adultCertified) return false
    if (ageRestriction != other.ageRestriction) return false
    if (serviceType != other.serviceType) return false
    if (authorName != other.authorName) return false

    return true
  }

  /**
   * Folds each field in the same order as equals, using the multiplier 31, so equal models give
   * equal hashes. Int arithmetic wraps on overflow rather than failing.
   */
  override fun hashCode(): Int {
    var result = contentsNo.hashCode()
    result = 31 * result + thumbnailUrl.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + stateBadge.hashCode()
    result = 31 * result + propertyBadgeList.hashCode()
    result = 31 * result + extraBadgeList.hashCode()
    result = 31 * result + rightBottomBadgeList.hashCode()
    result = 31 * result + appointedRestriction.hashCode()
    result = 31 * result + selfRestriction.hashCode()
    result = 31 * result + adultCertified.hashCode()
    result = 31 * result + ageRestriction.hashCode()
    result = 31 * result + serviceType.hashCode()
    result = 31 * result + authorName.hashCode()
    return result
  }

  /**
   * The three boolean fields are printed with an "is" prefix that the property names do not have.
   */
  override fun toString(): String {
    return "CardContentsUiModel(" +
      "contentsNo=$contentsNo, " +
      "thumbnailUrl=$thumbnailUrl, " +
      "title=$title, " +
      "stateBadge=$stateBadge, " +
      "propertyBadgeList=$propertyBadgeList, " +
      "extraBadgeList=$extraBadgeList, " +
      "rightBottomBadgeList=$rightBottomBadgeList, " +
      "isAppointedRestriction=$appointedRestriction, " +
      "isSelfRestriction=$selfRestriction, " +
      "isAdultCertified=$adultCertified, " +
      "ageRestriction=$ageRestriction, " +
      "serviceType=$serviceType, " +
      "authorName=$authorName" +
      ")"
  }
}
