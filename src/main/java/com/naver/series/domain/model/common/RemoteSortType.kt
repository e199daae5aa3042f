package com.naver.series.domain.model.common

import java.io.Serializable

/**
 * Serializable; the log list may be null, and so may each entry in it.
 */
data class RemoteSortType(
    val title: String,
    val type: String,
    val integrationLogList: List<SeriesIntegrationDomain?>?
) : Serializable
