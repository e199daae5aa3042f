/*
 * A WorkManager job that downloads server-provided URLs and business info and stores them in
 * SeriesPreference. doWork runs the two fetches one after another, synchronously on the worker
 * thread through Retrofit's execute. Each fetch catches and logs its own exception, so a failure
 * in one does not stop the other. The job reports success in every case, so WorkManager never
 * retries it.
 */
package com.naver.series.common.web

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.remote.SeriesApiRepository
import timber.log.Timber

class RemotePreferencesFetchWorker(context: Context, workerParameters: WorkerParameters): Worker(context, workerParameters) {
    override fun doWork(): Result {
        // Order only affects which request goes first; the two fetches share no data.
        fetchStaticUrls()
        fetchBusinessInfo()

        return Result.success()
    }

    private fun fetchBusinessInfo() {
        try {
            val businessInfo = SeriesApiRepository.getLegacyService()
                .getBusinessInfo()
                .execute()
                .bodyOrThrow()
            // A null body becomes a NullPointerException here, which the catch below logs, leaving
            // the previously stored businessInfo unchanged.
            SeriesPreference.businessInfo = businessInfo!!
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    private fun fetchStaticUrls() {
        try {
            val staticUrls = SeriesApiRepository.getLegacyService()
                .getStaticUrls()
                .execute()
                .bodyOrThrow()
            // A failed request throws before any of these assignments, so on failure every stored
            // URL keeps its earlier value.
            SeriesPreference.nPayAgreeUrl = staticUrls.naverPayAgreeUrl
            SeriesPreference.errorReportUrl = staticUrls.errorReportUrl
            SeriesPreference.customerCenterUrl = staticUrls.customerCenterUrl
            SeriesPreference.webtoonMemberTermsUrl = staticUrls.webtoonMemberTermsUrl
            SeriesPreference.commentErrorReportUrl = staticUrls.commentErrorReportUrl
            SeriesPreference.privacyPolicyUrl = staticUrls.privacyPolicyUrl
            SeriesPreference.youthPolicyUrl = staticUrls.youthPolicyUrl
            SeriesPreference.businessInfoUrl = staticUrls.businessInfoUrl
            SeriesPreference.naverTalkCounselorUrl = staticUrls.naverTalkCounselorUrl
            // Only payReportUrl has a fallback when the server omits it; every other field is
            // stored directly as received.
            SeriesPreference.payReportUrl = staticUrls.payReportUrl ?: "https://support.example/report"
            SeriesPreference.suspicionUrl = staticUrls.suspicionUrl
            SeriesPreference.safetyMeasureUrl = staticUrls.safetyMeasureUrl
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
}
