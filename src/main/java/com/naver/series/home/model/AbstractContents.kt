/*
 * Declares the common shape of a content item that other models implement, plus extension checks
 * that classify an item by age restriction and service type. Only the last five properties are var
 * and can change after creation.
 */
package com.naver.series.home.model

import com.naver.series.common.constants.ServiceType

abstract class AbstractContents {
    abstract val contentsNo: Int
    abstract val serviceType: ServiceType
    abstract val title: String
    abstract val thumbnail: String
    abstract val synopsis: String?
    abstract val displayAuthorName: String
    abstract val displayPublishCompanyName: String?
    abstract val volumeUnitName: String?
    abstract val freeVolumeCount: Int
    abstract val saleVolumeCountDescription: String?
    abstract val genreName: String?
    abstract val webtoon: Boolean
    abstract val webNovel: Boolean
    abstract val prizeBadge: PrizeBadge?
    abstract val propertyBadge: PropertyBadge?
    abstract val stateBadge: StateBadge?
    abstract var ageRestriction: Int
    abstract var exclusive: Boolean
    abstract var termination: Boolean
    abstract var timeDealEndDate: Long
    abstract var dailyFreeEndDate: Long
}

/**
 * The threshold is inclusive, so a restriction of 19 counts as adult and 18 does not.
 */
fun AbstractContents.isAdult(): Boolean {
    return ageRestriction >= 19
}

fun AbstractContents.isComic(): Boolean {
    return serviceType == ServiceType.COMIC
}

fun AbstractContents.isNovel(): Boolean {
    return serviceType == ServiceType.NOVEL
}
