/*
 * Starts the event dispatcher on a dedicated single thread during startup. Once the dispatcher is
 * initialized, it registers activity lifecycle callbacks that report events and handle popups.
 * create reads the login ID number and device ID on the calling thread, then launches a coroutine.
 * That coroutine calls initialize and only afterwards builds and registers the two callback sets
 * on the Application. Each dispatched event becomes a report that is logged and passed to the
 * update-user-event use case; errors are only logged.
 */
package com.naver.series.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.naver.series.di.ApplicationEntryPoint
import com.naver.webtoon.event.EventInfo
import com.naver.webtoon.event.buildReport
import com.naver.webtoon.event.ktx.createEventLifecycleCallbacks
import com.naver.webtoon.event.ktx.handlePopupLifecycleCallback
import dagger.hilt.android.EarlyEntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import timber.log.Timber

/**
 * 이벤트 디스패처 초기화를 위한 Initializer
 */
class EventDispatcherInitializer : Initializer<Unit> {

    /**
     * All work launched from create runs in order on this one thread, which is named after the
     * class.
     */
    private val scope = CoroutineScope(newSingleThreadContext("EventDispatcherInitializer"))

    override fun dependencies(): List<Class<out Initializer<Unit>>> {
        // NOTE: 반드시 SLoginManagerInitializer 다음에 호출
        return listOf(
            LoggerInitializer::class.java,
            SLoginManagerInitializer::class.java
        )
    }

    override fun create(context: Context) {
        initializeSdk(context)
    }

    private fun initializeSdk(context: Context) {
        val appEntry = EarlyEntryPoints.get(context, ApplicationEntryPoint::class.java)
        val eventDispatcher = appEntry.eventDispatcher()
        // Both IDs are read once, before the coroutine starts, and these values are the ones
        // initialize and every report use.
        val idNo = appEntry.seriesLoginManager().getIdNo()
        val deviceId = appEntry.deviceIDProvider().getDeviceID()
        // The cast assumes the application context is an Application and throws ClassCastException
        // otherwise.
        val application = context.applicationContext as Application

        // launch returns at once, so create finishes before the callbacks exist; lifecycle events
        // that occur before registration are not delivered to them.
        scope.launch {
            eventDispatcher.initialize(
                context = context,
                eventOwnerNo = idNo,
                eventParentKey = deviceId,
            )

            // The callbacks are built after initialize completes. the interval 5000 is 5
            // seconds.
            val eventCallbacks = eventDispatcher.createEventLifecycleCallbacks(
                onEvent = {
                    val message = it.buildReport(context = context, deviceId = deviceId)
                    Timber.e("event dispatched!\n$message")
                    appEntry.updateUserEventUseCase()(message)
                },
                onError = {
                    val message = it.buildReport(context = context, deviceId = deviceId)
                    Timber.e((it as? EventInfo.Error)?.throwable, "event error!\n$message")
                },
                interval = 5000,
            )
            application.registerActivityLifecycleCallbacks(eventCallbacks)

            val popupCallbacks = eventDispatcher.handlePopupLifecycleCallback()
            application.registerActivityLifecycleCallbacks(popupCallbacks)
        }
    }
}
