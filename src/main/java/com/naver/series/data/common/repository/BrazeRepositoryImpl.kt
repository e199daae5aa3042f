package com.naver.series.data.common.repository

import android.content.Context
import com.naver.series.common.ui.extension.sendBrazeCustomEvents
import com.naver.series.domain.model.common.BrazeCustomEventModel
import com.naver.series.domain.repository.common.BrazeRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrazeRepositoryImpl @Inject constructor(
    private val context: Context
) : BrazeRepository {

    /**
     * The list is passed on unchanged in one call; nothing is filtered or split here.
     */
    override fun trackBrazeEvents(brazeEvent: List<BrazeCustomEventModel>) {
        context.sendBrazeCustomEvents(brazeEvent)
    }
}
