/*
 * Keeps two hourly-free flags in shared preferences and fetches hourly-free state and notices from
 * the API. The enabled flag is written by setHourlyFreeEnabled into servicePreferences and read
 * back by observeHourlyFreeEnabled. The timer flag is read from settingPreferences under a
 * different key that this class never writes.
 */
package com.naver.series.data.freebox

import com.naver.series.domain.model.freebox.FreeBoxNotice
import com.naver.series.domain.model.freebox.hourlyfree.HourlyFreeState
import androidx.core.content.edit
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.core.preference.util.observeAll
import com.naver.series.data.mapper.freebox.hourlyfree.HourlyFreeNoticeMapper
import com.naver.series.data.mapper.freebox.hourlyfree.HourlyFreeStateMapper
import com.naver.series.domain.repository.freebox.HourlyFreeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import javax.inject.Inject

class HourlyFreeRepositoryImpl @Inject constructor(
  private val seriesApiService: SeriesApiService,
  private val defaultSharedPreferences: DefaultSharedPreference,
  private val hourlyFreeStateMapper: HourlyFreeStateMapper,
  private val hourlyFreeNoticeMapper: HourlyFreeNoticeMapper
) : HourlyFreeRepository {

  /**
   * The enabled flag and the timer flag live in different preference stores, so each key is only
   * meaningful with its own store.
   */
  companion object {
    const val PREF_KEY_HOURLY_FREE_POPUP_CONFIRM = "hourly_free_push_popup_dialog_confirm"
    const val PREF_KEY_HOURLY_FREE_PUSH_CHECK = "hourly_free_push"
  }

  override fun observeHourlyFreeEnabled(): Flow<Boolean> {
    // Each snapshot of the whole store is checked: a missing key sends false, a non-Boolean value
    // sends nothing, and distinctUntilChanged turns snapshots true, true, false into just true,
    // false.
    return channelFlow {
      defaultSharedPreferences.servicePreferences.observeAll().collectLatest { map ->
        when {
          map.containsKey(PREF_KEY_HOURLY_FREE_POPUP_CONFIRM) -> {
            (map[PREF_KEY_HOURLY_FREE_POPUP_CONFIRM] as? Boolean)
              ?.let { isEnabled ->
                trySend(isEnabled)
              }
          }
          else -> trySend(false)
        }
      }
    }.distinctUntilChanged()
  }

  override fun setHourlyFreeEnabled(value: Boolean) {
    // The androidx edit extension applies the change without blocking, and observers see it once
    // the store reports the new snapshot.
    defaultSharedPreferences.servicePreferences.edit {
      putBoolean(PREF_KEY_HOURLY_FREE_POPUP_CONFIRM, value)
    }
  }

  /**
   * Same pattern as observeHourlyFreeEnabled but on settingPreferences, so a missing push key
   * counts as off.
   */
  override fun observeHourlyFreeTimer(): Flow<Boolean> {
    return channelFlow {
      defaultSharedPreferences.settingPreferences.observeAll().collectLatest { map ->
        when {
          map.containsKey(PREF_KEY_HOURLY_FREE_PUSH_CHECK) -> {
            (map[PREF_KEY_HOURLY_FREE_PUSH_CHECK] as? Boolean)
              ?.let { isEnabled ->
                trySend(isEnabled)
              }
          }
          else -> trySend(false)
        }
      }
    }.distinctUntilChanged()
  }

  override suspend fun fetchHourlyFreeInfo(): HourlyFreeState {
    // The ticket response body is unwrapped and mapped; failures are not handled here.
    return hourlyFreeStateMapper.map(
      seriesApiService.getHourlyFreeUserTicket().bodyOrThrow()
    )
  }

  override suspend fun receiveHourlyFreeReward(): FreeBoxNotice {
    // Fetches the notice and maps it to a FreeBoxNotice; nothing is cached or written to
    // preferences.
    return hourlyFreeNoticeMapper.map(
      seriesApiService.getHourlyFreeNotice().bodyOrThrow()
    )
  }
}
