/*
 * Pairs a Contents list with a private hasMore flag unreadable outside this class.
 */
package com.naver.series.domain.model.contents

class ContentsList(
    val contentsList: List<Contents>,

    private val hasMore: Boolean
)
