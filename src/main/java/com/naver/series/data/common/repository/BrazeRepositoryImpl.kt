package com.naver.series.data.common.repository

import android.content.Context
import com.naver.series.common.ui.extension.sendBrazeCustomEvents
import com.naver.series.domain.model.braze.BrazeEvent
import com.naver.series.domain.repository.common.BrazeRepository
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class BrazeRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : BrazeRepository {

    /**
     * The Braze events of the list are passed on in one call; nothing is split here.
     */
    override fun trackBrazeEvents(brazeEvent: List<*>) {
        context.sendBrazeCustomEvents(brazeEvent.filterIsInstance<BrazeEvent>())
    }
}
