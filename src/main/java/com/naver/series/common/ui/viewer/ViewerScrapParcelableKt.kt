/*
 * Converts between the domain ViewerScrap and its Parcelable counterpart, copying all twenty
 * fields by name in each direction. Java callers reach both functions through the class name set
 * here. The two mappings mirror each other, so a field added to either class must be added to both
 * functions or it is lost on a round trip.
 */
@file:JvmName("ViewerScrapParcelableKt")

package com.naver.series.common.ui.viewer

import com.naver.series.domain.model.scrap.ViewerScrap

/**
 * No value is transformed: nulls and numbers pass through exactly as received.
 */
fun ViewerScrapParcelable.toViewerScrap() = ViewerScrap(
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

/**
 * Inverse of toViewerScrap, yielding a value that can be written to a Parcel.
 */
fun ViewerScrap.toViewerScrapParcelable() = ViewerScrapParcelable(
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
