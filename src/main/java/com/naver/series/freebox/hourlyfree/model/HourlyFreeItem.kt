/*
 * Holds one entry of the hourly-free list for data binding. It takes every content field from its
 * constructor and works out once whether the thumbnail needs the age-restriction treatment. Its
 * concern flag is observable: assigning it tells bound views to refresh.
 */
package com.naver.series.freebox.hourlyfree.model

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.naver.series.auth.terms.TermsAgreementHolder
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge

@Keep
data class HourlyFreeItem(
    val contentsNo: Int,
    val serviceType: ServiceType,
    val title: String,
    val thumbnail: String,
    val genreNo: Int,
    val genreName: String,
    val displayAuthorName: String,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val totalVolumeCount: Int,
    val propertyBadgeList: List<PropertyBadge>?,
    val stateBadge: StateBadge,
    val saleVolumeCountDescription: String?,
    val trackingInfo: Map<String, String>?
) : BaseObservable() {
    /**
     * True only for titles with an appointed restriction when the user has not agreed to the adult
     * terms. It is read once at construction, so a later agreement does not update items that
     * already exist.
     */
    val ageRestrictionThumbnail = ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION &&
            !TermsAgreementHolder.value.agreeAdultAppointed

    /**
     * This field sits outside the primary constructor, so equals, hashCode and copy ignore it, and
     * a copy starts with it set to false.
     */
    @get:Bindable
    var concern: Boolean = false
        set(value) {
            // The field is stored before the notification so that bound views re-reading the
            // getter see the new value.
            field = value
            // binding id of the concern property
            notifyPropertyChanged(33)
        }

}
