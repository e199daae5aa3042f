/*
 * Holds a ViewerScrapDao as a singleton and declares no members.
 */
package com.naver.series.data.scrap.repository

import com.naver.series.core.database.scrap.ViewerScrapDao

import javax.inject.Singleton

@Singleton
class ViewerScrapPagingRepositoryImpl(
    private val viewerScrapDao: ViewerScrapDao,
)
