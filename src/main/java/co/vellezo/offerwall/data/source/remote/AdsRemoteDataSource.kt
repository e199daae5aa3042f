/*
 * Declares a suspending fetch of the ad list for a source.
 */
package co.vellezo.offerwall.data.source.remote

import co.vellezo.offerwall.data.AdList

interface AdsRemoteDataSource {

    suspend fun getAds(
        from: String
    ): AdList
}
