/*
 * Fetches the oven settings from the remote API without blocking. A non-null response body is
 * written to preferences, where the helper and the view model read it. Failures are only logged
 * and never retried.
 */
package com.naver.series.oven

import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.oven.model.CookieOvenSettings
import com.naver.series.repository.remote.SeriesApiRepository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class CookieOvenSettingRepository {

    fun fetchSettings() {
        SeriesApiRepository.service.cookieOvenSettings.enqueue(object : Callback<CookieOvenSettings> {
            override fun onFailure(call: Call<CookieOvenSettings>, t: Throwable) {
                Timber.tag("PREFERENCES").w(t)
            }

            override fun onResponse(
                call: Call<CookieOvenSettings>,
                response: Response<CookieOvenSettings>
            ) {
                // Retrofit gives a null body for non-2xx replies, so error responses leave the
                // stored settings unchanged.
                response.body()?.let {
                    SeriesPreference.cookieOvenSettings = it
                }
            }

        })
    }
}
