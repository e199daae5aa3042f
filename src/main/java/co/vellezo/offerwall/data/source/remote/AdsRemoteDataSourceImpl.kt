/*
 * Fetches the ad list through the list API and saves the list and tooltip expiry times from the
 * response headers into preferences. It then returns the response body.
 */
package co.vellezo.offerwall.data.source.remote

import co.vellezo.offerwall.PreferenceManager
import co.vellezo.offerwall.api.LogicListApi
import co.vellezo.offerwall.data.AdList
import co.vellezo.offerwall.utils.DateUtils

internal class AdsRemoteDataSourceImpl(
    private val logicListApi: LogicListApi
) : AdsRemoteDataSource {

    override suspend fun getAds(from: String): AdList {
        logicListApi.getAds(from).run {
            // Either header may be missing, and then the stored expiry keeps its earlier value.
            headers()["X-Expired-At"]?.let {
                val date = DateUtils.parseDate(it)
                PreferenceManager.setLong(PreferenceManager.Companion.Field.AD_LIST_EXPIRED_AT, date.time)
            }

            headers()["X-Tooltip-Expired-At"]?.let {
                val date = DateUtils.parseDate(it)
                PreferenceManager.setLong(PreferenceManager.Companion.Field.TOOL_TIP_EXPIRED_AT, date.time)
            }

            // A null body throws rather than giving an empty list.
            return body() ?: throw IllegalArgumentException("AdsResponse body must not be null")
        }
    }
}
