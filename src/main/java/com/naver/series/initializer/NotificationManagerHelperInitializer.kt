/*
 * Creates the app's notification channels at startup through NotificationManagerHelperImpl, after
 * the static context and logging are initialized.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.naver.series.notification.NotificationManagerHelperImpl
import timber.log.Timber

/**
 * [NotificationManagerHelper]를 초기화합니다.
 */
class NotificationManagerHelperInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        NotificationManagerHelperImpl.createChannels(context)

        // This is logged only if channel creation returns without throwing.
        Timber.d("Initialized : ${NotificationManagerHelperInitializer::class.simpleName}")
    }

    override fun dependencies(): List<Class<out Initializer<Unit>>> = listOf(
        StaticContextInitializer::class.java,
        LoggerInitializer::class.java
    )
}
