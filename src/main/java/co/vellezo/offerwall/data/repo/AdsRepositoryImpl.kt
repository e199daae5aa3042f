/*
 * Builds the data for the offerwall list screen by combining cached or freshly fetched ads, banner
 * definitions and publisher ad records, and serves tab-filtered views from the local cache.
 * getListPagerEntity runs three loads at once on the injected dispatcher and refreshes the local
 * ad cache when it is expired or empty. It then pairs multi-reward ads with attendable publisher
 * ads and stores the assembled result in the local data source. A mutex serializes writes to and
 * reads from the local data source within that flow. getAdsByTabSlug reads only what the local
 * source already holds, so it depends on an earlier load having filled it.
 */
package co.vellezo.offerwall.data.repo

import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdsRepository
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.enums.AOGShowStatus
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.AdsTags
import co.vellezo.offerwall.data.Banner
import co.vellezo.offerwall.data.BannerDisplayType
import co.vellezo.offerwall.data.ListPagerEntity
import co.vellezo.offerwall.data.source.local.AdsLocalDataSource
import co.vellezo.offerwall.data.source.remote.AdsRemoteDataSource
import co.vellezo.offerwall.data.toEntity
import co.vellezo.offerwall.entity.BannerEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class AdsRepositoryImpl(
    private val adsRemoteDataSource: AdsRemoteDataSource,
    private val adsLocalDataSource: AdsLocalDataSource,
    private val bannerRepository: BannerRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : AdsRepository {

    companion object {
        /**
         * Placeholder in a banner landing URL that replaceLandingUrl swaps for the linked ad's id.
         */
        private const val LANDING_URL_PUB_AD_ID = "{ad_id}"
    }

    private fun createBannerEntities(
        ads: List<Ad>,
        banners: List<Banner>
    ) : List<BannerEntity> {
        // An empty banner list returns an empty result right away.
        return mutableListOf<BannerEntity>().also { listOfBannerEntity ->
            if (banners.isEmpty()) return listOfBannerEntity

            listOfBannerEntity.addAll(
                banners.mapNotNull { banner ->
                    if (!banner.isVisible) return@mapNotNull null

                    // Only POPUP_IMAGE_ONLY banners become entities; every other display type is
                    // dropped.
                    when (banner.bannerDisplayTypeId) {
                        BannerDisplayType.POPUP_IMAGE_ONLY -> {
                            val linkedAd = ads.find { ad -> ad.campaignId == banner.campaignId }
                            val landingUrl: String = banner.landingUrl

                            // A banner tied to a campaign is only shown when its ad can be acted on
                            if (banner.campaignId != null) {
                                // For example, a linked ad with call-to-action enabled but
                                // showStatus -1 is kept only when the banner's showStatus is
                                // TESTER; a missing linked ad drops the banner.
                                if (
                                    linkedAd?.isCallToActionEnabled == true &&
                                    !(linkedAd.showStatus == -1 &&
                                            banner.showStatus != AOGShowStatus.TESTER)
                                ) {
                                    banner.toEntity(replaceLandingUrl(linkedAd, landingUrl))
                                } else null
                            } else banner.toEntity(landingUrl)
                        }

                        else -> null
                    }
                }
            )
        }
    }

    /**
     * Serializes access to adsLocalDataSource between the cache refresh and the final store and
     * read-back in getListPagerEntity.
     */
    private val adsMutex: Mutex = Mutex()

    private val pubAdsRepository by AOServiceLocatorContext.serviceLocator.inject<PubAdsRepository>()
    private val pubAdHistoryRepository by AOServiceLocatorContext.serviceLocator.inject<PubAdHistoryRepository>()

    override fun clear() {
        adsLocalDataSource.clear()
    }

    override fun getAdsByTabSlug(tabSlug: String): Result<AdsTags> {
        return runCatching {
            // Throwing inside runCatching turns a missing cache or an unknown slug into a failed
            // Result instead of a crash.
            val adsTabs = adsLocalDataSource.adsTabs ?: throw NullPointerException("광고 목록이 없습니다.")
            val tabs = adsTabs.tabs
            val ads = adsTabs.ads

            val adsTabList = tabs.find { tab -> tab.slug == tabSlug } ?: run {
                throw IllegalArgumentException("잘못 된 tabSlug 입니다.")
            }

            // The "all" tab returns every ad regardless of its tabId.
            val adList = ads.filter { ad ->
                adsTabList.slug == "all" || (ad.tabId == adsTabList.id)
            }

            AdsTags(adList, adsTabList.tagList)
        }
    }

    override suspend fun getInProgressMultiRewardAds(): Result<List<AOGPubAd>> {
        return runCatching {
            withContext(coroutineDispatcher) {
                pubAdHistoryRepository.getPubAdHistories().getOrThrow().filter { it.isInProgress }
            }
        }
    }

    override suspend fun getListPagerEntity(
        from: String
    ): Result<ListPagerEntity> {
        return runCatching {
            withContext(coroutineDispatcher) {
                val adsAsync = async {
                    // The remote result is written into the local source, not returned; the list
                    // is read back under the lock below, so a fresh fetch and a cache hit follow
                    // the same path.
                    adsLocalDataSource.ads?.ads.also { ads ->
                        if (adsLocalDataSource.isExpired || ads == null || ads.isEmpty()) {
                            adsRemoteDataSource.getAds(from = from).also { loadedAds ->
                                adsMutex.withLock {
                                    adsLocalDataSource.setAds(loadedAds)
                                }
                            }
                        }
                    }

                    adsMutex.withLock {
                        adsLocalDataSource.ads!!
                    }
                }

                // Runs concurrently with the ad load; a failed Result here or for banners falls
                // back to an empty list, while an exception from the ad load propagates through
                // await into runCatching.
                val pubAdsAsync = async {
                    pubAdsRepository.getPubAds()
                }

                val bannerAsync = async {
                    bannerRepository.getBanners()
                }

                adsAsync.await().let { adsTabs ->
                    val banners = bannerAsync.await().getOrDefault(emptyList())
                    val bannerEntities = createBannerEntities(adsTabs.ads, banners)
                    val pubAds = pubAdsAsync.await()
                        .getOrDefault(emptyList())
                        .filter { it.isAttendable }

                    // Ads that are not multi-reward pass through unchanged; multi-reward ads are
                    // dropped when call-to-action is disabled or no attendable publisher ad shares
                    // their campaign id.
                    val ads = adsTabs.ads.mapNotNull {
                        if (!it.isMultiReward) return@mapNotNull it

                        if (!it.isCallToActionEnabled) return@mapNotNull null

                        pubAds.find { pubAdInfo ->
                            pubAdInfo.campaignId == it.aogCampaignId
                        }?.let { matchedCampaign ->
                            it.apply {
                                // apply mutates the ad object itself, so the matched publisher ad
                                // is also visible through adsTabs.ads.
                                pubAd = matchedCampaign
                            }
                        }
                    }

                    // Stores the assembled entity so getAdsByTabSlug can filter it later without a
                    // network call.
                    adsMutex.withLock {
                        ListPagerEntity(
                            ads = ads,
                            tabs = adsTabs.tabs,
                            bannerEntities = bannerEntities
                        ).also(adsLocalDataSource::setListPagerEntity)
                    }

                    // The returned value is re-read from the local source under the lock rather
                    // than taken from the object built just above.
                    adsMutex.withLock {
                        adsLocalDataSource.adsTabs!!
                    }
                }
            }
        }
    }

    private fun replaceLandingUrl(ad: Ad?, landingUrl: String): String {
        return ad?.let {
            if (landingUrl.contains(LANDING_URL_PUB_AD_ID))
                landingUrl.replace(LANDING_URL_PUB_AD_ID, ad.id.toString())
            else
                landingUrl
        } ?: landingUrl
    }

}
