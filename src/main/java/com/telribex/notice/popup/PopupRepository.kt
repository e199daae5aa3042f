/*
 * Builds the list of popup notices to display by combining notices cached in NoticeDataStore with
 * notices fetched from ApiService, then deciding which of them are due. getPopupNotices reads the
 * cache, asks the server for changes since the stored revision, merges the two by id, saves the
 * merged list and prunes expired shown-records. It then filters and orders the result.
 * getNotifications runs that work on ioDispatcher inside a cold flow, while getLatestNotification
 * only relays the server's latest list. The shared state is all in the data store: the notice
 * list, the shown-notice map, and the revision store holding revision and time values.
 */
package com.telribex.notice.popup

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.telribex.notice.WebtoonNotice
import com.telribex.notice.api.ApiService
import com.telribex.notice.main.WebtoonNoticeConsts
import com.telribex.notice.model.NotificationData
import com.telribex.notice.model.NotificationList
import com.telribex.notice.model.ShownNotiInfo
import com.telribex.notice.model.Status
import com.telribex.notice.model.Timing
import com.telribex.notice.model.isForceToShow
import com.telribex.notice.util.NoticeDataStore
import com.telribex.notice.util.NoticeLog
import com.telribex.notice.util.VersionUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class PopupRepository(
    private val apiService: ApiService,
    private val versionUtil: VersionUtil,
    private val dataStore: NoticeDataStore,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Never throws, because any exception is logged and turned into an empty list. Every call
     * repeats the full read, fetch, save and filter cycle.
     */
    private suspend fun getPopupNotices(): List<NotificationData> {

        try {
            val currentTimestamp = System.currentTimeMillis()
            val shownMap: MutableMap<Long, NotificationData> = mutableMapOf()

            NoticeLog.error("currentTime = $currentTimestamp")

            // Keeps only notices whose close time is strictly in the future, so a notice closing
            // exactly at currentTimestamp is dropped.
            var savedList = dataStore.notificationFlow
                .first()
                .filter { notification -> (currentTimestamp < notification.close) }

            logNotifications(
                savedList,
                currentTimestamp,
                "1. savedList from datastore"
            )

            // Keying by id lets a server copy with the same id, added later, replace the cached
            // one.
            shownMap.putAll(savedList.associateBy { it.id })

            logShownMap(
                shownMap,
                currentTimestamp,
                "1. savedList from datastore"
            )

            // A failed fetch becomes an empty list, so the cached notices are still evaluated. The
            // revision sent falls back to 0 when the preference is missing or cannot be read.
            val responseList = try {
                val resp = apiService.getNotifications(
                    dataStore.revisionStore.data
                        .catch { emit(emptyPreferences()) }
                        .map { prefs -> prefs[WebtoonNoticeConsts.PREFERENCE_KEY_LAST_REVISION] ?: 0L }
                        .first()
                )
                val filtered = resp.result.notifications.filter { notification -> (currentTimestamp < notification.close) }
                // The revision and times are written only after a successful response, so the next
                // request sends resp.result.lastRv.
                dataStore.revisionStore.edit { revStore ->
                    revStore[WebtoonNoticeConsts.PREFERENCE_KEY_SERVER_TIME] = resp.result.timestamp
                    revStore[WebtoonNoticeConsts.PREFERENCE_KEY_CLIENT_TIME] = currentTimestamp
                    revStore[WebtoonNoticeConsts.PREFERENCE_KEY_LAST_REVISION] = resp.result.lastRv
                }
                filtered
            } catch (e: Exception) {
                NoticeLog.exception(e, "Failed to get popup notices.")
                listOf()
            }

            logNotifications(
                responseList,
                currentTimestamp,
                "00. filtered response"
            )

            shownMap.putAll(responseList.associateBy { it.id })

            logShownMap(
                shownMap,
                currentTimestamp,
                "2. merged"
            )

            // Saving the merged list also removes expired cached notices from storage, since they
            // were filtered out above.
            savedList = shownMap.values.toList()
            dataStore.saveNotificationList(savedList)

            val savedShownNotiMap = dataStore.shownNotiMapFlow.first()
            // Shown-records for closed notices are discarded. The map is written back only when at
            // least one entry was removed.
            val shownNotiMap = savedShownNotiMap.filter { entry -> (currentTimestamp < entry.value.close) }
            if (shownNotiMap.size != savedShownNotiMap.size) {
                dataStore.saveShownNotiMap(shownNotiMap)
            }

            // A notice with null targets passes the version check. An empty targets list also
            // passes, because all on an empty list is true.
            var unwatchedList = savedList.filter { notification ->
                shouldShow(shownNotiMap, notification, currentTimestamp) &&
                        notification.status == Status.OPENED &&
                        currentTimestamp >= notification.open &&
                        (notification.targets?.all { target -> versionUtil.isSupported(target) } ?: true)
            }.toMutableList()

            // sortBy is stable, so notices with equal type order keep their merged order.
            if (unwatchedList.size > 1)
                unwatchedList.sortBy { it.type.order }

            logNotifications(
                unwatchedList,
                currentTimestamp,
                "6. sorted"
            )

            // 첫 번째 통지가 강제 팝업이면 그 통지만 보여준다.
            if (unwatchedList.isNotEmpty() && unwatchedList[0].isForceToShow()){
                // A forced notice that sorts first suppresses every other notice for this round.
                val forceToShow = unwatchedList[0]
                unwatchedList.clear()
                unwatchedList.add(forceToShow)
            }

            return unwatchedList

        } catch (e: Exception) {
            NoticeLog.exception(e, "Failed to get popup notices.")
            return listOf()
        }
    }

    /**
     * Debug helper. The open and close flags use strict greater-than, so they differ from the
     * filters only at equal timestamps.
     */
    private fun logNotifications(
        notifications: List<NotificationData>,
        currentTime: Long,
        tag: String
    ) {
        NoticeLog.error("\n$tag")
        NoticeLog.debug("start")
        notifications.forEachIndexed { idx, n ->
            val isExceededOpen = currentTime > n.open
            val isExceededClose = currentTime > n.close
            NoticeLog.error("[$idx] ${n.id}, \"" + n.title + "\", is_open=" + isExceededOpen + ", is_close=" + isExceededClose + ", ${n.status}, ${n.type}, ${n.targets}}")
        }
        NoticeLog.debug("end\n")
    }

    private fun logShownMap(
        shownNotiMap: Map<Long, NotificationData>,
        currentTime: Long,
        tag: String
    ) {
        NoticeLog.error("\n$tag")
        shownNotiMap.forEach { entry ->
            val key = entry.key
            val value = entry.value
            val isExceededOpen = currentTime > value.open
            val isExceededClose = currentTime > value.close
            NoticeLog.error("[$key], \"" + value.title + "\", is_open=" + isExceededOpen + ", is_close=" + isExceededClose + ", ${value.status}, ${value.type}, ${value.targets}}")
        }
        NoticeLog.debug("end\n")
    }

    /**
     * Decides visibility from the notice's timing and any stored shown-record. Forced notices
     * always show. IMMEDIATE shows only if never shown. NEXT_STARTUP shows only if never shown and
     * this is not the first launch. REPEAT shows if never shown, or if the user did not choose
     * dontShowAgain and either the interval is 0 and this is not the first launch, or interval
     * hours have passed since readTimestamp. For example, an interval of 24 with a read at T shows
     * again once now exceeds T + 86,400,000 ms. Any other timing returns false.
     */
    private fun shouldShow(
        shownNotiMap: Map<Long, ShownNotiInfo>,
        notification: NotificationData,
        currentTimestamp: Long
    ): Boolean {

        if (notification.isForceToShow()) {
            return true
        }

        val shownInfo = shownNotiMap[notification.id]
        if (notification.timing == Timing.IMMEDIATE) {
            return (shownInfo == null)
        } else if (notification.timing == Timing.NEXT_STARTUP) {
            return (shownInfo == null &&
                    !WebtoonNotice.controller.isFirstLaunch())
        } else if (notification.timing == Timing.REPEAT) {
            return (shownInfo == null ||
                    !shownInfo.dontShowAgain &&
                    (if (notification.interval == 0)
                        !WebtoonNotice.controller.isFirstLaunch()
                    else
                        currentTimestamp > shownInfo.readTimestamp + notification.interval * 60 * 60 * 1000))

        }

        return false
    }

    /**
     * A cold flow: each collection makes a fresh call on ioDispatcher, and API errors reach the
     * collector because nothing catches them here.
     */
    fun getLatestNotification(): Flow<NotificationList> {
        return flow {
            val response = withContext(ioDispatcher) {
                apiService.getLatestNotification()
            }
            emit(response.result)
        }
    }

    /**
     * Each collection reruns the whole merge and filter cycle. It emits an empty list rather than
     * an error on failure.
     */
    fun getNotifications(): Flow<List<NotificationData>> {
        return flow {
            val response = withContext(ioDispatcher) {
                getPopupNotices()
            }
            emit(response)
        }
    }

}
