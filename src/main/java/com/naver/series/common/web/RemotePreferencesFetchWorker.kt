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
        // Each fetch catches its own exceptions, so a failed URL fetch still lets the business
        // info fetch run. The worker always reports success, so a failure is never retried.
        fetchStaticUrls()
        fetchBusinessInfo()

        return Result.success()
    }

    private fun fetchBusinessInfo() {
        try {
            val businessInfo = SeriesApiRepository.getSeriesService()
                .getBusinessInfo()
                .execute()
                .bodyOrThrow()
            // A null body throws here and is only logged, so nothing is saved.
            SeriesPreference.saveBusinessInfo(businessInfo!!)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    private fun fetchStaticUrls() {
        try {
            val staticUrls = SeriesApiRepository.getSeriesService()
                .getStaticUrls()
                .execute()
                .bodyOrThrow()
            SeriesPreference.setNPayAgreeUrl(staticUrls.naverPayAgreeUrl)
            SeriesPreference.setErrorReportUrl(staticUrls.errorReportUrl)
            SeriesPreference.setCustomerCenterUrl(staticUrls.customerCenterUrl)
            SeriesPreference.setWebtoonMemberTermsUrl(staticUrls.webtoonMemberTermsUrl)
            SeriesPreference.setCommentErrorReportUrl(staticUrls.commentErrorReportUrl)
            SeriesPreference.setPrivacyPolicyUrl(staticUrls.privacyPolicyUrl)
            SeriesPreference.setYouthPolicyUrl(staticUrls.youthPolicyUrl)
            SeriesPreference.setBusinessInfoUrl(staticUrls.businessInfoUrl)
            SeriesPreference.setNaverTalkCounselorUrl(staticUrls.naverTalkCounselorUrl)
            // Only payReportUrl has a fallback when absent; the other values are stored as
            // received.
            SeriesPreference.setPayReportUrl(staticUrls.payReportUrl ?: "https://support.example/report")
            SeriesPreference.setSuspicionUrl(staticUrls.suspicionUrl)
            SeriesPreference.setSafetyMeasureUrl(staticUrls.safetyMeasureUrl)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
}
