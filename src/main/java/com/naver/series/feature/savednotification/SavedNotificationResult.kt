package com.naver.series.feature.savednotification

import androidx.lifecycle.LiveData

/**
 * Both values are untyped LiveData, so observers must cast what they receive.
 */
class SavedNotificationResult(
    val pagedList: LiveData<*>,
    val isEmpty: LiveData<*>
)
