/*
 * Holds one item shown on an event detail page: the common contents fields that AbstractContents
 * declares, plus event-page styling fields and an optional ticket. It is built from JSON through
 * Moshi.
 */
package com.naver.series.home.novel.event.model

import com.naver.series.common.constants.ServiceType
import com.naver.series.home.model.AbstractContents
import com.naver.series.home.model.PrizeBadge
import com.naver.series.home.model.PropertyBadge
import com.naver.series.home.model.StateBadge
import com.squareup.moshi.JsonClass

/**
 * With a generated Moshi adapter, a missing field that has a default, such as displayAuthorName,
 * exclusive or timeDealEndDate, takes that default. A missing non-null field without one, such as
 * contentsNo or title, makes parsing fail. ticket defaults to null and is a var, so it can be
 * assigned after parsing.
 */
@JsonClass(generateAdapter = true)
data class EventDetailContents(
    override val contentsNo: Int,
    override val serviceType: ServiceType,
    override val title: String,
    override val synopsis: String?,
    override val thumbnail: String,
    override val displayAuthorName: String = "",
    override val displayPublishCompanyName: String?,
    override val freeVolumeCount: Int,
    override val webtoon: Boolean,
    override val webNovel: Boolean,
    override var exclusive: Boolean = false,
    override var ageRestriction: Int = 0,
    override val propertyBadge: PropertyBadge?,
    override val stateBadge: StateBadge?,
    override var timeDealEndDate: Long = 0,
    override var dailyFreeEndDate: Long = 0,
    override val saleVolumeCountDescription: String?,
    override val volumeUnitName: String?,
    override val genreName: String?,
    override var termination: Boolean = false,
    override val prizeBadge: PrizeBadge?,
    val editedByAdmin: Boolean?,
    val backgroundImageUrl : String?,
    val mainColor: String?,
    val mainDescription : String?,
    val mainImageUrl: String?,
    var ticket:EventTicket? = null
) : AbstractContents()
