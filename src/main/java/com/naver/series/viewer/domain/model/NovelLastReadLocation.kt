/*
 * Reading position with its remote save time and a flag for whether it came from the remote copy.
 */
package com.naver.series.viewer.domain.model

data class NovelLastReadLocation(val location: String, val remoteSavedDate: Long, val isRemoteSavedLocation: Boolean)
