/*
 * Converts scrap records both ways between the database entity and the domain ViewerScrap. Two
 * extension functions copy the same twenty fields by name, so an entity turned into a domain
 * object and back keeps every value.
 */
package com.naver.series.data.mapper.scrap

import com.naver.series.data.model.database.scrap.ViewerScrapEntity
import com.naver.series.domain.model.scrap.ViewerScrap

/**
 * Named arguments make field order irrelevant. A field added to either class must be copied here
 * and in toViewerScrapEntity, or it is lost on a round trip.
 */
fun ViewerScrapEntity.toViewerScrap() = ViewerScrap(
    scrapSequence = scrapSequence,
    userId = userId,
    contentsNo = contentsNo,
    volumeNo = volumeNo,
    serviceType = serviceType,
    scrapType = scrapType,
    uniqueLocation = uniqueLocation,
    location = location,
    cfi = cfi,
    selectedText = selectedText,
    selectedType = selectedType,
    memoText = memoText,
    registerDate = registerDate,
    scrapDate = scrapDate,
    title = title,
    authorName = authorName,
    displayVolumeName = displayVolumeName,
    thumbnailUrl = thumbnailUrl,
    progress = progress,
    tocIndex = tocIndex
)

fun ViewerScrap.toViewerScrapEntity() = ViewerScrapEntity(
    scrapSequence = scrapSequence,
    userId = userId,
    contentsNo = contentsNo,
    volumeNo = volumeNo,
    serviceType = serviceType,
    scrapType = scrapType,
    location = location,
    uniqueLocation = uniqueLocation,
    cfi = cfi,
    selectedText = selectedText,
    selectedType = selectedType,
    memoText = memoText,
    registerDate = registerDate,
    scrapDate = scrapDate,
    title = title,
    authorName = authorName,
    displayVolumeName = displayVolumeName,
    thumbnailUrl = thumbnailUrl,
    progress = progress,
    tocIndex = tocIndex
)
