/*
 * Maps domain-layer interfaces to concrete classes so Hilt can satisfy constructor parameters
 * anywhere in the application-wide graph. Every method is an abstract @Binds with exactly one
 * parameter, so Dagger generates no body and simply aliases the implementation's own binding to
 * the interface type. Each implementation must therefore be constructible by Dagger by itself, for
 * example through an @Inject constructor. Installing in SingletonComponent makes these bindings
 * visible to child components such as activity and view-model scopes. The methods are independent,
 * so their order has no meaning, but binding an interface a second time in this graph is a
 * duplicate-binding error at compile time.
 */
package com.naver.series.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.naver.series.common.EBookViewerStarterImpl
import com.naver.series.download.LicenseRepositoryImpl
import com.naver.series.data.recentread.repository.LegacyRecentReadContentsPopulateMockRepositoryImpl
import com.naver.series.domain.repository.recentread.LegacyRecentReadContentsPopulateMockRepository
import com.naver.series.domain.repository.viewer.LicenseRepository
import com.naver.series.common.billing.CookiePurchaseRecoveryDelegator
import com.naver.series.common.billing.GoogleBillingRecoveryDelegator
import com.naver.series.core.network.state.NetworkStateCheckerImpl
import com.naver.series.core.preference.viewer.NovelViewerSettingsPreference
import com.naver.series.core.preference.viewer.NovelViewerSettingsPreferenceImpl
import com.naver.series.data.benefit.BenefitListRepositoryImpl
import com.naver.series.data.bridge.CurationBridgeRepositoryImpl
import com.naver.series.data.bridge.ItemToItemBridgeRepositoryImpl
import com.naver.series.data.bridge.NonSerialBridgeRepositoryImpl
import com.naver.series.data.bridge.UriBridgeRepositoryImpl
import com.naver.series.data.bridge.UserToItemBridgeRepositoryImpl
import com.naver.series.data.comment.CommentRepositoryImpl
import com.naver.series.data.common.repository.BrazeRepositoryImpl
import com.naver.series.data.common.repository.DateTimeRepositoryImpl
import com.naver.series.data.common.repository.DeepLinkRepositoryImpl
import com.naver.series.data.common.repository.DeviceInfoRepositoryImpl
import com.naver.series.data.common.repository.EventParticipationRepositoryImpl
import com.naver.series.data.common.repository.NetworkStateRepositoryImpl
import com.naver.series.data.common.repository.NidRepositoryImpl
import com.naver.series.data.common.repository.StaticUrlRepositoryImpl
import com.naver.series.data.common.repository.TermsAgreementRepositoryImpl
import com.naver.series.data.common.repository.UserEventRepositoryImpl
import com.naver.series.data.concern.ConcernRepositoryImpl
import com.naver.series.data.contents.ContentsMetadataRepositoryImpl
import com.naver.series.data.contents.genre.GenreMenuRepositoryImpl
import com.naver.series.data.contents.home.BundlePurchaseRepositoryImpl
import com.naver.series.data.contents.home.ContentsHomeRepositoryImpl
import com.naver.series.data.contents.home.DailyFreeRepositoryImpl
import com.naver.series.data.contents.home.EndContentsLocalRepositoryImpl
import com.naver.series.data.contents.home.EndContentsRemoteRepositoryImpl
import com.naver.series.data.contents.home.EndRecommendRepositoryImpl
import com.naver.series.data.contents.home.LocalEndVolumeRepositoryImpl
import com.naver.series.data.contents.home.RemoteEndVolumeRepositoryImpl
import com.naver.series.data.contents.home.RewardedAdvertisementRepositoryImpl
import com.naver.series.data.cookie.CookieRepositoryImpl
import com.naver.series.data.cookie.GoogleBillingRepositoryImpl
import com.naver.series.data.device.DeviceIdRepositoryImpl
import com.naver.series.data.device.DeviceManagementRepositoryImpl
import com.naver.series.data.download.repository.BundleDownloadRepositoryImpl
import com.naver.series.data.download.repository.BundleDownloadVolumeRepositoryImpl
import com.naver.series.data.download.repository.DRMFileRepositoryImpl
import com.naver.series.data.download.repository.DownloadRepositoryImpl
import com.naver.series.data.download.repository.DownloadRequestRepositoryImpl
import com.naver.series.data.download.repository.DownloadSessionRepositoryImpl
import com.naver.series.data.download.repository.DownloadStateRepositoryImpl
import com.naver.series.data.download.repository.DownloadStorageRepositoryImpl
import com.naver.series.data.download.repository.LegacyDownloadVolumeRepositoryImpl
import com.naver.series.data.download.repository.NovelViewerDownloadRepositoryImpl
import com.naver.series.data.event.repository.EventDetailRepositoryImpl
import com.naver.series.data.event.repository.EventLNBRepositoryImpl
import com.naver.series.data.freebox.FreeBoxLNBMenuRepositoryImpl
import com.naver.series.data.freebox.FreeBoxTabContentsRepositoryImpl
import com.naver.series.data.freebox.GiftBoxRepositoryImpl
import com.naver.series.data.freebox.HourlyFreeRepositoryImpl
import com.naver.series.data.home.HomeAirsRepositoryImpl
import com.naver.series.data.home.HomeLNBMenuRepositoryImpl
import com.naver.series.data.home.HomeStoryRepositoryImpl
import com.naver.series.data.home.ranking.RankingRepositoryImpl
import com.naver.series.data.inducerating.repository.InduceRatingRepositoryImpl
import com.naver.series.data.locker.FavoriteContentsRepositoryImpl
import com.naver.series.data.locker.LockerFilterRepositoryImpl
import com.naver.series.data.locker.LockerReadingNotesDetailRepositoryImpl
import com.naver.series.data.locker.LockerReadingNotesRepositoryImpl
import com.naver.series.data.locker.RightContentsRepositoryImpl
import com.naver.series.data.my.MyAutoPassRepositoryImpl
import com.naver.series.data.novelviewer.tts.NovelViewerWebtoonTTSRepositoryImpl
import com.naver.series.data.oven.CookieOvenSettingsRepositoryImpl
import com.naver.series.data.preference.repository.OneTimePreferenceRepositoryImpl
import com.naver.series.data.preference.repository.VisitRecordRepositoryImpl
import com.naver.series.data.purchase.MultiPurchaseRepositoryImpl
import com.naver.series.data.purchase.PurchaseRepositoryImpl
import com.naver.series.data.push.PushSettingRepositoryImpl
import com.naver.series.data.push.PushTokenRepositoryImpl
import com.naver.series.data.rating.repository.StarScoreFootprintRepositoryImpl
import com.naver.series.data.recentread.repository.RecentReadRepositoryImpl
import com.naver.series.data.recentread.repository.RecentReadWithoutSuspendRepositoryImpl
import com.naver.series.data.recommend.repository.AirsCrmRepositoryImpl
import com.naver.series.data.recommend.repository.EventPushPopupRepositoryImpl
import com.naver.series.data.recommend.repository.FrontPopupRepositoryImpl
import com.naver.series.data.recommend.repository.RecommendFeedCacheRepositoryImpl
import com.naver.series.data.recommend.repository.RecommendFeedRepositoryImpl
import com.naver.series.data.repository.contents.GenreMenuRepository
import com.naver.series.data.repository.usermeta.UserMetaRepositoryImpl
import com.naver.series.data.reward.RewardMissionViewerCloseRepositoryImpl
import com.naver.series.data.reward.RewardRepositoryImpl
import com.naver.series.data.right.ContentsRightRepositoryImpl
import com.naver.series.data.scrap.repository.ViewerScrapRepositoryImpl
import com.naver.series.data.search.repository.SearchAutoCompleteRepositoryImpl
import com.naver.series.data.search.repository.SearchCountRepositoryImpl
import com.naver.series.data.search.repository.SearchIntroRepositoryImpl
import com.naver.series.data.search.repository.SearchRepositoryImpl
import com.naver.series.data.setting.repository.SettingRepositoryImpl
import com.naver.series.data.theme.ScreenStyleRepositoryImpl
import com.naver.series.data.user.repository.CookieOvenExternalTermsRepositoryImpl
import com.naver.series.data.user.repository.SavedNotificationRepositoryImpl
import com.naver.series.data.user.repository.TermsAgreementCacheRepositoryImpl
import com.naver.series.data.user.repository.UserPreferencesRepositoryImpl
import com.naver.series.data.user.repository.UserServiceTypeRepositoryImpl
import com.naver.series.data.viewer.repository.ComicReadHistoryRepositoryImpl
import com.naver.series.data.viewer.repository.ComicViewerSettingsRepositoryImpl
import com.naver.series.data.viewer.repository.ContentsDownloadMissionRepositoryImpl
import com.naver.series.data.viewer.repository.LocalViewerReadHistoryRepositoryImpl
import com.naver.series.data.viewer.repository.NotificationStoreRepositoryImpl
import com.naver.series.data.viewer.repository.NovelReadLocationRepositoryImpl
import com.naver.series.data.viewer.repository.NovelViewerSettingsRepositoryImpl
import com.naver.series.data.viewer.repository.ReadRecordRepositoryImpl
import com.naver.series.data.viewer.repository.RewardFortuneRepositoryImpl
import com.naver.series.data.viewer.repository.ViewerExtractRepositoryImpl
import com.naver.series.data.viewer.repository.ViewerInfoRepositoryImpl
import com.naver.series.data.viewer.repository.ViewerScrapApiRepositoryImpl
import com.naver.series.data.viewer.repository.ViewerSetupDataUpdateRepositoryImpl
import com.naver.series.data.viewer.repository.ViewerSpeechHistoryRepositoryImpl
import com.naver.series.data.viewer.repository.ViewerStarterRepositoryImpl
import com.naver.series.data.volume.repository.DownloadVolumeRepositoryImpl
import com.naver.series.data.volume.repository.VolumeMetadataRepositoryImpl
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.repository.benefitlist.BenefitListRepository
import com.naver.series.domain.repository.bridge.CurationBridgeRepository
import com.naver.series.domain.repository.bridge.ItemToItemBridgeRepository
import com.naver.series.domain.repository.bridge.NonSerialBridgeRepository
import com.naver.series.domain.repository.bridge.UriBridgeRepository
import com.naver.series.domain.repository.bridge.UserToItemBridgeRepository
import com.naver.series.domain.repository.comment.CommentRepository
import com.naver.series.domain.repository.common.BrazeRepository
import com.naver.series.domain.repository.common.DateTimeRepository
import com.naver.series.domain.repository.common.DeepLinkRepository
import com.naver.series.domain.repository.common.DeviceInfoRepository
import com.naver.series.domain.repository.common.EventParticipationRepository
import com.naver.series.domain.repository.common.NetworkStateRepository
import com.naver.series.domain.repository.common.NidRepository
import com.naver.series.domain.repository.common.StaticUrlRepository
import com.naver.series.domain.repository.common.TermsAgreementRepository
import com.naver.series.domain.repository.common.UserEventRepository
import com.naver.series.domain.repository.concern.ConcernRepository
import com.naver.series.domain.repository.contents.ContentsMetadataRepository
import com.naver.series.domain.repository.contentshome.BundlePurchaseRepository
import com.naver.series.domain.repository.contentshome.ContentsHomeRepository
import com.naver.series.domain.repository.contentshome.DailyFreeRepository
import com.naver.series.domain.repository.contentshome.EndContentsLocalRepository
import com.naver.series.domain.repository.contentshome.EndContentsRemoteRepository
import com.naver.series.domain.repository.contentshome.EndRecommendRepository
import com.naver.series.domain.repository.contentshome.LegacyDownloadVolumeRepository
import com.naver.series.domain.repository.contentshome.LocalEndVolumeRepository
import com.naver.series.domain.repository.contentshome.RemoteEndVolumeRepository
import com.naver.series.domain.repository.contentshome.RewardedAdvertisementRepository
import com.naver.series.domain.repository.cookie.CookieRepository
import com.naver.series.domain.repository.cookie.GoogleBillingRepository
import com.naver.series.domain.repository.device.DeviceIdRepository
import com.naver.series.domain.repository.device.DeviceManagementRepository
import com.naver.series.domain.repository.download.BundleDownloadRepository
import com.naver.series.domain.repository.download.BundleDownloadVolumeRepository
import com.naver.series.domain.repository.download.DRMFileRepository
import com.naver.series.domain.repository.download.DownloadRepository
import com.naver.series.domain.repository.download.DownloadRequestRepository
import com.naver.series.domain.repository.download.DownloadSessionRepository
import com.naver.series.domain.repository.download.DownloadStateRepository
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import com.naver.series.domain.repository.event.EventDetailRepository
import com.naver.series.domain.repository.event.EventLNBRepository
import com.naver.series.domain.repository.freebox.FreeBoxLNBMenuRepository
import com.naver.series.domain.repository.freebox.FreeBoxTabContentsRepository
import com.naver.series.domain.repository.freebox.GiftBoxRepository
import com.naver.series.domain.repository.freebox.HourlyFreeRepository
import com.naver.series.domain.repository.home.HomeAirsRepository
import com.naver.series.domain.repository.home.HomeLNBMenuRepository
import com.naver.series.domain.repository.home.HomeStoryRepository
import com.naver.series.domain.repository.inducerating.InduceRatingRepository
import com.naver.series.domain.repository.locker.FavoriteContentsRepository
import com.naver.series.domain.repository.locker.LockerFilterRepository
import com.naver.series.domain.repository.locker.LockerReadingNotesDetailRepository
import com.naver.series.domain.repository.locker.LockerReadingNotesRepository
import com.naver.series.domain.repository.locker.RightContentsRepository
import com.naver.series.domain.repository.my.MyAutoPassRepository
import com.naver.series.domain.repository.oven.CookieOvenSettingsRepository
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import com.naver.series.domain.repository.preference.VisitRecordRepository
import com.naver.series.domain.repository.purchase.MultiPurchaseRepository
import com.naver.series.domain.repository.purchase.PurchaseRepository
import com.naver.series.domain.repository.push.PushSettingRepository
import com.naver.series.domain.repository.push.PushTokenRepository
import com.naver.series.domain.repository.ranking.RankingRepository
import com.naver.series.domain.repository.rating.StarScoreFootprintRepository
import com.naver.series.domain.repository.recentread.RecentReadRepository
import com.naver.series.domain.repository.recentread.RecentReadWithoutSuspendRepository
import com.naver.series.domain.repository.recommend.AirsCrmRepository
import com.naver.series.domain.repository.recommend.EventPushPopupRepository
import com.naver.series.domain.repository.recommend.FrontPopupRepository
import com.naver.series.domain.repository.recommend.RecommendFeedCacheRepository
import com.naver.series.domain.repository.recommend.RecommendFeedRepository
import com.naver.series.domain.repository.reward.RewardMissionViewerCloseRepository
import com.naver.series.domain.repository.reward.RewardRepository
import com.naver.series.domain.repository.right.ContentsRightRepository
import com.naver.series.domain.repository.scrap.ViewerScrapRepository
import com.naver.series.domain.repository.search.SearchAutoCompleteRepository
import com.naver.series.domain.repository.search.SearchCountRepository
import com.naver.series.domain.repository.search.SearchIntroRepository
import com.naver.series.domain.repository.search.SearchRepository
import com.naver.series.domain.repository.setting.SettingRepository
import com.naver.series.domain.repository.storage.DownloadStorageRepository
import com.naver.series.domain.repository.theme.ScreenStyleRepository
import com.naver.series.domain.repository.user.CookieOvenExternalTermsRepository
import com.naver.series.domain.repository.user.SavedNotificationRepository
import com.naver.series.domain.repository.user.TermsAgreementCacheRepository
import com.naver.series.domain.repository.user.UserMetaRepository
import com.naver.series.domain.repository.user.UserPreferencesRepository
import com.naver.series.domain.repository.user.UserServiceTypeRepository
import com.naver.series.domain.repository.viewer.ComicReadHistoryRepository
import com.naver.series.domain.repository.viewer.ComicViewerSettingsRepository
import com.naver.series.domain.repository.viewer.ContentsDownloadMissionRepository
import com.naver.series.domain.repository.viewer.NotificationStoreRepository
import com.naver.series.domain.repository.viewer.NovelReadLocationRepository
import com.naver.series.domain.repository.viewer.NovelViewerSettingsRepository
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository
import com.naver.series.domain.repository.viewer.ReadRecordRepository
import com.naver.series.domain.repository.viewer.RewardFortuneRepository
import com.naver.series.domain.repository.viewer.ViewerExtractRepository
import com.naver.series.domain.repository.viewer.ViewerInfoRepository
import com.naver.series.domain.repository.viewer.ViewerReadHistoryRepository
import com.naver.series.domain.repository.viewer.ViewerScrapApiRepository
import com.naver.series.domain.repository.viewer.ViewerSetupDataUpdateRepository
import com.naver.series.domain.repository.viewer.ViewerSpeechHistoryRepository
import com.naver.series.domain.repository.viewer.ViewerStarterRepository
import com.naver.series.domain.repository.volume.DownloadVolumeRepository
import com.naver.series.domain.repository.volume.VolumeMetadataRepository
import com.naver.series.feature.locker.ebook.EBookDownloadRunnerFactory
import com.naver.series.feature.locker.ebook.EBookViewerStarter
import com.naver.series.feature.oven.CookieOvenNavigationHandler
import com.naver.series.locker.rental.EBookDownloadRunnerFactoryImpl
import com.naver.series.oven.CookieOvenNavigationHandlerImpl
import dagger.Binds
import com.naver.series.data.user.repository.UserDataRepositoryImpl
import com.naver.series.domain.repository.user.UserRecordRepository
import com.naver.series.data.user.repository.WebtoonUserRepositoryImpl
import com.naver.series.domain.repository.user.WebtoonUserRepository
import com.naver.series.data.viewer.repository.LocalFailoverViewerSetupRepository
import com.naver.series.domain.repository.viewer.ViewerSetupRepository
import com.naver.series.common.NbooksUriManagerImpl
import com.naver.series.core.viewer.novel.NbooksUriManager
import com.naver.series.data.collection.genre.ExclusiveCollectionRepositoryImpl
import com.naver.series.data.collection.genre.ExclusiveGenreRepositoryImpl
import com.naver.series.data.collection.genre.HighRatedAdultCollectionRepositoryImpl
import com.naver.series.data.collection.genre.HighRatedAdultGenreRepositoryImpl
import com.naver.series.data.collection.genre.SubGenreCollectionRepositoryImpl
import com.naver.series.data.collection.genre.SubGenreRepositoryImpl
import com.naver.series.data.contents.legend.LegendRepositoryImpl
import com.naver.series.domain.repository.collection.ExclusiveCollectionRepository
import com.naver.series.domain.repository.collection.ExclusiveGenreRepository
import com.naver.series.domain.repository.collection.HighRatedAdultCollectionRepository
import com.naver.series.domain.repository.collection.HighRatedAdultGenreRepository
import com.naver.series.domain.repository.collection.SubGenreCollectionRepository
import com.naver.series.domain.repository.collection.SubGenreRepository
import com.naver.series.domain.repository.contents.LegendRepository

/**
 * Installed in SingletonComponent; binds each interface below to its implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    /**
     * The interface comes from domain.repository.collection and the class from
     * data.collection.genre, so domain-layer callers never import the data package.
     */
    @Binds
    abstract fun bindExclusiveCollectionRepository(impl: ExclusiveCollectionRepositoryImpl): ExclusiveCollectionRepository

    @Binds
    abstract fun bindExclusiveGenreRepository(impl: ExclusiveGenreRepositoryImpl): ExclusiveGenreRepository

    /**
     * Dagger checks at compile time that HighRatedAdultCollectionRepositoryImpl is a subtype of
     * the returned interface, so a mismatched pair fails the build instead of failing at runtime.
     */
    @Binds
    abstract fun bindHighRatedAdultCollectionRepository(impl: HighRatedAdultCollectionRepositoryImpl): HighRatedAdultCollectionRepository

    /**
     * Similar in name to the collection binding above, but these are separate interfaces with
     * separate implementations, so changing one binding leaves the other untouched.
     */
    @Binds
    abstract fun bindHighRatedAdultGenreRepository(impl: HighRatedAdultGenreRepositoryImpl): HighRatedAdultGenreRepository

    /**
     * Crosses packages: the class comes from data.contents.legend while the interface sits in
     * domain.repository.contents.
     */
    @Binds
    abstract fun bindLegendRepository(impl: LegendRepositoryImpl): LegendRepository

    /**
     * This alias has nothing to point at unless Dagger can construct
     * SubGenreCollectionRepositoryImpl on its own.
     */
    @Binds
    abstract fun bindSubGenreCollectionRepository(impl: SubGenreCollectionRepositoryImpl): SubGenreCollectionRepository

    /**
     * Removing this method leaves every injection site that asks for SubGenreRepository
     * unsatisfied, and Dagger reports a missing binding at build time.
     */
    @Binds
    abstract fun bindSubGenreRepository(impl: SubGenreRepositoryImpl): SubGenreRepository

    /**
     * Callers request AirsCrmRepository by interface only, so swapping the implementation means
     * changing the parameter type here and nowhere else.
     */
    @Binds
    abstract fun bindAirsCrmRepository(impl: AirsCrmRepositoryImpl): AirsCrmRepository

    /**
     * BenefitListUseCase receives this binding through its constructor and observes the benefit
     * list from it.
     */
    @Binds
    abstract fun bindBenefitListRepository(impl: BenefitListRepositoryImpl): BenefitListRepository

    /**
     * Maps BrazeRepository to the class in data.common.repository, which holds several of the
     * common-repository implementations bound here.
     */
    @Binds
    abstract fun bindBrazeRepository(impl: BrazeRepositoryImpl): BrazeRepository

    /**
     * Bundle download and bundle download volume are bound as two independent interfaces, even
     * though both classes live in data.download.repository.
     */
    @Binds
    abstract fun bindBundleDownloadRepository(impl: BundleDownloadRepositoryImpl): BundleDownloadRepository

    @Binds
    abstract fun bindBundleDownloadVolumeRepository(impl: BundleDownloadVolumeRepositoryImpl): BundleDownloadVolumeRepository

    /**
     * The interface is in domain.repository.contentshome and its class sits with the other
     * contents-home classes in data.contents.home.
     */
    @Binds
    abstract fun bindBundlePurchaseRepository(impl: BundlePurchaseRepositoryImpl): BundlePurchaseRepository

    /**
     * Comic read history and comic viewer settings both resolve to classes in
     * data.viewer.repository, like most of the viewer bindings further down.
     */
    @Binds
    abstract fun bindComicReadHistoryRepository(impl: ComicReadHistoryRepositoryImpl): ComicReadHistoryRepository

    @Binds
    abstract fun bindComicViewerSettingsRepository(impl: ComicViewerSettingsRepositoryImpl): ComicViewerSettingsRepository

    /**
     * One binding serves the whole application graph, so every class injecting CommentRepository
     * receives the same implementation type.
     */
    @Binds
    abstract fun bindCommentRepository(impl: CommentRepositoryImpl): CommentRepository

    @Binds
    abstract fun bindConcernRepository(impl: ConcernRepositoryImpl): ConcernRepository

    /**
     * ContentsDownloadMissionRepository is declared under domain.repository.viewer, not under a
     * download package.
     */
    @Binds
    abstract fun bindContentsDownloadMissionRepository(impl: ContentsDownloadMissionRepositoryImpl): ContentsDownloadMissionRepository

    /**
     * The contents-home interface resolves to a class in data.contents.home, as do the daily-free,
     * end-contents and end-volume bindings below.
     */
    @Binds
    abstract fun bindContentsHomeRepository(impl: ContentsHomeRepositoryImpl): ContentsHomeRepository

    @Binds
    abstract fun bindContentsMetadataRepository(impl: ContentsMetadataRepositoryImpl): ContentsMetadataRepository

    /**
     * ContentsRightRepository comes from domain.repository.right; a different interface,
     * RightContentsRepository, is bound further down for the locker package.
     */
    @Binds
    abstract fun bindContentsRightRepository(impl: ContentsRightRepositoryImpl): ContentsRightRepository

    /**
     * The class comes from data.user.repository, although the interface name refers to the oven
     * area.
     */
    @Binds
    abstract fun bindCookieOvenExternalTermsRepository(impl: CookieOvenExternalTermsRepositoryImpl): CookieOvenExternalTermsRepository

    /**
     * Not a repository: the interface lives in feature.oven and the class in the app's oven
     * package, so feature code can request navigation without depending on that class.
     */
    @Binds
    abstract fun bindCookieOvenNavigationHandler(impl: CookieOvenNavigationHandlerImpl): CookieOvenNavigationHandler

    /**
     * Declared internal, which limits the method to this Kotlin module; the binding still enters
     * the graph like the public ones.
     */
    @Binds
    internal abstract fun bindCookieOvenSettingsRepository(impl: CookieOvenSettingsRepositoryImpl): CookieOvenSettingsRepository

    /**
     * Unlike most bindings here, the class is not named after the interface: anything that injects
     * CookiePurchaseRecoveryDelegator receives a GoogleBillingRecoveryDelegator.
     */
    @Binds
    abstract fun bindCookiePurchaseRecoveryDelegator(impl: GoogleBillingRecoveryDelegator): CookiePurchaseRecoveryDelegator

    /**
     * CookieRepository and the GoogleBillingRepository bound further down are separate interfaces
     * from the same data.cookie package.
     */
    @Binds
    internal abstract fun bindCookieRepository(impl: CookieRepositoryImpl): CookieRepository

    /**
     * The first of the bridge bindings; the curation, item-to-item, non-serial, URI and
     * user-to-item bridges are each bound separately, with no shared supertype binding.
     */
    @Binds
    abstract fun bindCurationBridgeRepository(impl: CurationBridgeRepositoryImpl): CurationBridgeRepository

    /**
     * DRMFileRepository resolves to a class in data.download.repository alongside the other
     * download bindings.
     */
    @Binds
    abstract fun bindDRMFileRepository(impl: DRMFileRepositoryImpl): DRMFileRepository

    @Binds
    abstract fun bindDailyFreeRepository(impl: DailyFreeRepositoryImpl): DailyFreeRepository

    /**
     * Classes that need the date and time through this interface get DateTimeRepositoryImpl, so
     * tests can rebind it without touching callers.
     */
    @Binds
    abstract fun bindDateTimeRepository(impl: DateTimeRepositoryImpl): DateTimeRepository

    @Binds
    abstract fun bindDeepLinkRepository(impl: DeepLinkRepositoryImpl): DeepLinkRepository

    /**
     * DeviceIdRepository and DeviceManagementRepository both map to data.device classes, while
     * DeviceInfoRepository below maps to data.common.repository.
     */
    @Binds
    abstract fun bindDeviceIdRepository(impl: DeviceIdRepositoryImpl): DeviceIdRepository

    /**
     * Internal like several bindings here; the modifier affects only Kotlin visibility of the
     * method, not which implementation is injected.
     */
    @Binds
    internal abstract fun bindDeviceInfoRepository(impl: DeviceInfoRepositoryImpl): DeviceInfoRepository

    @Binds
    internal abstract fun bindDeviceManagementRepository(impl: DeviceManagementRepositoryImpl): DeviceManagementRepository

    /**
     * The download group is split into repository, request, session, state, storage and volume
     * interfaces, each bound on its own.
     */
    @Binds
    abstract fun bindDownloadRepository(impl: DownloadRepositoryImpl): DownloadRepository

    @Binds
    abstract fun bindDownloadRequestRepository(impl: DownloadRequestRepositoryImpl): DownloadRequestRepository

    @Binds
    abstract fun bindDownloadSessionRepository(impl: DownloadSessionRepositoryImpl): DownloadSessionRepository

    @Binds
    abstract fun bindDownloadStateRepository(impl: DownloadStateRepositoryImpl): DownloadStateRepository

    /**
     * The interface is declared under domain.repository.storage while the class stays in
     * data.download.repository.
     */
    @Binds
    abstract fun bindDownloadStorageRepository(impl: DownloadStorageRepositoryImpl): DownloadStorageRepository

    /**
     * DownloadVolumeRepository comes from domain.repository.volume; a separate
     * LegacyDownloadVolumeRepository binding appears further down.
     */
    @Binds
    abstract fun bindDownloadVolumeRepository(impl: DownloadVolumeRepositoryImpl): DownloadVolumeRepository

    /**
     * A factory rather than a repository: the interface is in feature.locker.ebook and the class
     * in the locker.rental package.
     */
    @Binds
    abstract fun bindEBookDownloadRunnerFactory(impl: EBookDownloadRunnerFactoryImpl): EBookDownloadRunnerFactory

    /**
     * EBookViewerStarter is also declared in feature.locker.ebook but is implemented in the app's
     * common package.
     */
    @Binds
    abstract fun bindEBookViewerStarter(impl: EBookViewerStarterImpl): EBookViewerStarter

    /**
     * The local and remote end-contents interfaces are bound independently; nothing here combines
     * them, so any merging happens in their callers.
     */
    @Binds
    internal abstract fun bindEndContentsLocalRepository(impl: EndContentsLocalRepositoryImpl): EndContentsLocalRepository

    @Binds
    internal abstract fun bindEndContentsRemoteRepository(impl: EndContentsRemoteRepositoryImpl): EndContentsRemoteRepository

    /**
     * EndRecommendRepositoryImpl comes from data.contents.home, like the two end-contents classes
     * above.
     */
    @Binds
    internal abstract fun bindEndRecommendRepository(impl: EndRecommendRepositoryImpl): EndRecommendRepository

    /**
     * EventDetailRepository and EventLNBRepository both map to classes in data.event.repository.
     */
    @Binds
    internal abstract fun bindEventDetailRepository(impl: EventDetailRepositoryImpl): EventDetailRepository

    @Binds
    internal abstract fun bindEventLNBRepository(impl: EventLNBRepositoryImpl): EventLNBRepository

    /**
     * BenefitListUseCase uses this interface both to observe participation changes and to record
     * each listed event's status, so the two uses reach the same implementation type.
     */
    @Binds
    internal abstract fun bindEventParticipationRepository(impl: EventParticipationRepositoryImpl): EventParticipationRepository

    /**
     * Bound to a class in data.recommend.repository, as are the CRM, front-popup and
     * recommend-feed bindings.
     */
    @Binds
    abstract fun bindEventPushPopupRepository(impl: EventPushPopupRepositoryImpl): EventPushPopupRepository

    /**
     * The first of the locker bindings, whose classes live in data.locker.
     */
    @Binds
    abstract fun bindFavoriteContentsRepository(impl: FavoriteContentsRepositoryImpl): FavoriteContentsRepository

    /**
     * FreeBoxLNBMenuRepository and FreeBoxTabContentsRepository are internal bindings to classes
     * in data.freebox.
     */
    @Binds
    internal abstract fun bindFreeBoxLNBMenuRepository(impl: FreeBoxLNBMenuRepositoryImpl): FreeBoxLNBMenuRepository

    @Binds
    internal abstract fun bindFreeBoxTabContentsRepository(impl: FreeBoxTabContentsRepositoryImpl): FreeBoxTabContentsRepository

    /**
     * FrontPopupRepository is bound internally to a class in data.recommend.repository.
     */
    @Binds
    internal abstract fun bindFrontPopupRepository(impl: FrontPopupRepositoryImpl): FrontPopupRepository

    /**
     * Unlike the other bindings, the interface here is imported from data.repository.contents
     * rather than a domain package, so anything injecting GenreMenuRepository depends on a
     * data-layer type.
     */
    @Binds
    abstract fun bindGenreMenuRepository(impl: GenreMenuRepositoryImpl): GenreMenuRepository

    /**
     * GiftBoxRepository and HourlyFreeRepository come from domain.repository.freebox, with their
     * classes in data.freebox.
     */
    @Binds
    abstract fun bindGiftBoxRepository(impl: GiftBoxRepositoryImpl): GiftBoxRepository

    /**
     * GoogleBillingRepository is bound separately from the CookiePurchaseRecoveryDelegator binding
     * above; neither binding references the other.
     */
    @Binds
    abstract fun bindGoogleBillingRepository(impl: GoogleBillingRepositoryImpl): GoogleBillingRepository

    /**
     * The home air, LNB menu and story interfaces resolve to classes in data.home.
     */
    @Binds
    abstract fun bindHomeAirsRepository(impl: HomeAirsRepositoryImpl): HomeAirsRepository

    @Binds
    abstract fun bindHomeLNBMenuRepository(impl: HomeLNBMenuRepositoryImpl): HomeLNBMenuRepository

    @Binds
    abstract fun bindHomeStoryRepository(impl: HomeStoryRepositoryImpl): HomeStoryRepository

    @Binds
    abstract fun bindHourlyFreeRepository(impl: HourlyFreeRepositoryImpl): HourlyFreeRepository

    /**
     * InduceRatingRepository resolves to the class in data.inducerating.repository.
     */
    @Binds
    abstract fun bindInduceRatingRepository(impl: InduceRatingRepositoryImpl): InduceRatingRepository

    @Binds
    abstract fun bindItemToItemBridgeRepository(impl: ItemToItemBridgeRepositoryImpl): ItemToItemBridgeRepository

    /**
     * The interface sits in domain.repository.contentshome but its class lives in
     * data.download.repository.
     */
    @Binds
    abstract fun bindLegacyDownloadVolumeRepository(impl: LegacyDownloadVolumeRepositoryImpl): LegacyDownloadVolumeRepository

    /**
     * Internal counterpart to the remote end-volume binding further down; the two are distinct
     * interfaces.
     */
    @Binds
    internal abstract fun bindLocalEndVolumeRepository(impl: LocalEndVolumeRepositoryImpl): LocalEndVolumeRepository

    /**
     * LockerFilterRepository and the two reading-notes interfaces below all map to data.locker
     * classes.
     */
    @Binds
    abstract fun bindLockerFilterRepository(impl: LockerFilterRepositoryImpl): LockerFilterRepository

    @Binds
    abstract fun bindLockerReadingNotesDetailRepository(impl: LockerReadingNotesDetailRepositoryImpl): LockerReadingNotesDetailRepository

    @Binds
    abstract fun bindLockerReadingNotesRepository(impl: LockerReadingNotesRepositoryImpl): LockerReadingNotesRepository

    /**
     * MultiPurchaseRepository and PurchaseRepository are separate interfaces, both implemented in
     * data.purchase.
     */
    @Binds
    abstract fun bindMultiPurchaseRepository(impl: MultiPurchaseRepositoryImpl): MultiPurchaseRepository

    /**
     * MyAutoPassRepository resolves to the class in data.my.
     */
    @Binds
    abstract fun bindMyAutoPassRepository(impl: MyAutoPassRepositoryImpl): MyAutoPassRepository

    /**
     * Not a repository: the interface is in core.viewer.novel and the class in the app's common
     * package.
     */
    @Binds
    abstract fun bindNbooksUriManager(impl: NbooksUriManagerImpl): NbooksUriManager

    /**
     * UtilityModule's provideDownloadNetworkUtils requests NetworkStateChecker, so it receives the
     * core.network.state class bound here.
     */
    @Binds
    internal abstract fun bindNetworkStateChecker(impl: NetworkStateCheckerImpl): NetworkStateChecker

    /**
     * NetworkStateRepository is a different interface from NetworkStateChecker above and resolves
     * to its own class in data.common.repository.
     */
    @Binds
    internal abstract fun bindNetworkStateRepository(impl: NetworkStateRepositoryImpl): NetworkStateRepository

    /**
     * NidRepository resolves to the class in data.common.repository.
     */
    @Binds
    abstract fun bindNidRepository(impl: NidRepositoryImpl): NidRepository

    @Binds
    abstract fun bindNonSerialBridgeRepository(impl: NonSerialBridgeRepositoryImpl): NonSerialBridgeRepository

    /**
     * NotificationStoreRepository is a viewer-package interface, separate from
     * SavedNotificationRepository bound further down.
     */
    @Binds
    abstract fun bindNotificationStoreRepository(impl: NotificationStoreRepositoryImpl): NotificationStoreRepository

    /**
     * NovelReadLocationRepository is bound internally to its data.viewer.repository class.
     */
    @Binds
    internal abstract fun bindNovelReadLocationRepository(impl: NovelReadLocationRepositoryImpl): NovelReadLocationRepository

    /**
     * NovelViewerDownloadRepository belongs to the download group, with its class in
     * data.download.repository.
     */
    @Binds
    abstract fun bindNovelViewerDownloadRepository(impl: NovelViewerDownloadRepositoryImpl): NovelViewerDownloadRepository

    /**
     * Both interface and class come from core.preference.viewer, and this binding is separate from
     * the NovelViewerSettingsRepository binding just below.
     */
    @Binds
    abstract fun bindNovelViewerSettingsPreference(impl: NovelViewerSettingsPreferenceImpl): NovelViewerSettingsPreference

    /**
     * Internal binding; injecting NovelViewerSettingsRepository does not yield the preference type
     * bound above.
     */
    @Binds
    internal abstract fun bindNovelViewerSettingsRepository(impl: NovelViewerSettingsRepositoryImpl): NovelViewerSettingsRepository

    /**
     * The interface is declared under domain.repository.viewer while the class lives in
     * data.novelviewer.tts.
     */
    @Binds
    abstract fun bindNovelViewerWebtoonTTSRepository(impl: NovelViewerWebtoonTTSRepositoryImpl): NovelViewerWebtoonTTSRepository

    /**
     * OneTimePreferenceRepository and VisitRecordRepository both resolve to classes in
     * data.preference.repository.
     */
    @Binds
    abstract fun bindOneTimePreferenceRepository(impl: OneTimePreferenceRepositoryImpl): OneTimePreferenceRepository

    @Binds
    abstract fun bindPurchaseRepository(impl: PurchaseRepositoryImpl): PurchaseRepository

    /**
     * GetUserPushInfoUseCase and UpdatePushSettingUseCase both receive this binding and forward
     * their calls to it.
     */
    @Binds
    abstract fun bindPushSettingRepository(impl: PushSettingRepositoryImpl): PushSettingRepository

    /**
     * PushTokenRepository is bound separately from push settings, though both classes live in
     * data.push.
     */
    @Binds
    abstract fun bindPushTokenRepository(impl: PushTokenRepositoryImpl): PushTokenRepository

    /**
     * The interface is in domain.repository.ranking while the class lives in data.home.ranking.
     */
    @Binds
    abstract fun bindRankingRepository(impl: RankingRepositoryImpl): RankingRepository

    /**
     * ReadRecordRepository maps to a class in data.viewer.repository.
     */
    @Binds
    abstract fun bindReadRecordRepository(impl: ReadRecordRepositoryImpl): ReadRecordRepository

    /**
     * The suspend-based and non-suspend recent-read interfaces are two bindings; callers choose by
     * the type they inject.
     */
    @Binds
    abstract fun bindRecentReadRepository(impl: RecentReadRepositoryImpl): RecentReadRepository

    @Binds
    abstract fun bindRecentReadWithoutSuspendRepository(impl: RecentReadWithoutSuspendRepositoryImpl): RecentReadWithoutSuspendRepository

    /**
     * The feed cache and the feed itself are separate interfaces, and injecting one never yields
     * the other.
     */
    @Binds
    internal abstract fun bindRecommendFeedCacheRepository(impl: RecommendFeedCacheRepositoryImpl): RecommendFeedCacheRepository

    @Binds
    abstract fun bindRecommendFeedRepository(impl: RecommendFeedRepositoryImpl): RecommendFeedRepository

    /**
     * RemoteEndVolumeRepository is bound internally, matching the local end-volume binding above.
     */
    @Binds
    internal abstract fun bindRemoteEndVolumeRepository(impl: RemoteEndVolumeRepositoryImpl): RemoteEndVolumeRepository

    /**
     * RewardFortuneRepository resolves to a class in data.viewer.repository, apart from the
     * data.reward classes below.
     */
    @Binds
    abstract fun bindRewardFortuneRepository(impl: RewardFortuneRepositoryImpl): RewardFortuneRepository

    @Binds
    abstract fun bindRewardMissionViewerCloseRepository(impl: RewardMissionViewerCloseRepositoryImpl): RewardMissionViewerCloseRepository

    /**
     * RewardRepository is internal and maps to data.reward, as does the viewer-close mission
     * binding above.
     */
    @Binds
    internal abstract fun bindRewardRepository(impl: RewardRepositoryImpl): RewardRepository

    /**
     * RewardedAdvertisementRepository is a contents-home interface with its class in
     * data.contents.home.
     */
    @Binds
    abstract fun bindRewardedAdvertisementRepository(impl: RewardedAdvertisementRepositoryImpl): RewardedAdvertisementRepository

    /**
     * RightContentsRepository comes from domain.repository.locker and is distinct from
     * ContentsRightRepository.
     */
    @Binds
    abstract fun bindRightContentsRepository(impl: RightContentsRepositoryImpl): RightContentsRepository

    /**
     * SavedNotificationRepository resolves to a class in data.user.repository.
     */
    @Binds
    abstract fun bindSavedNotificationRepository(impl: SavedNotificationRepositoryImpl): SavedNotificationRepository

    /**
     * ScreenStyleRepository resolves to the class in data.theme.
     */
    @Binds
    abstract fun bindScreenStyleRepository(impl: ScreenStyleRepositoryImpl): ScreenStyleRepository

    /**
     * The search autocomplete, count, intro and main search interfaces are bound one by one to
     * classes in data.search.repository.
     */
    @Binds
    abstract fun bindSearchAutoCompleteRepository(impl: SearchAutoCompleteRepositoryImpl): SearchAutoCompleteRepository

    @Binds
    abstract fun bindSearchCountRepository(impl: SearchCountRepositoryImpl): SearchCountRepository

    /**
     * SearchIntroRepository is the only search binding declared internal.
     */
    @Binds
    internal abstract fun bindSearchIntroRepository(impl: SearchIntroRepositoryImpl): SearchIntroRepository

    @Binds
    abstract fun bindSearchRepository(impl: SearchRepositoryImpl): SearchRepository

    /**
     * SettingRepository maps to the class in data.setting.repository.
     */
    @Binds
    abstract fun bindSettingRepository(impl: SettingRepositoryImpl): SettingRepository

    /**
     * StarScoreFootprintRepository resolves to the class in data.rating.repository.
     */
    @Binds
    abstract fun bindStarScoreFootprintRepository(impl: StarScoreFootprintRepositoryImpl): StarScoreFootprintRepository

    /**
     * StaticUrlRepository resolves to a class in data.common.repository.
     */
    @Binds
    abstract fun bindStaticUrlRepository(impl: StaticUrlRepositoryImpl): StaticUrlRepository


    /**
     * The cache interface comes from domain.repository.user while TermsAgreementRepository below
     * comes from domain.repository.common; they are unrelated bindings.
     */
    @Binds
    abstract fun bindTermsAgreementCacheRepository(impl: TermsAgreementCacheRepositoryImpl): TermsAgreementCacheRepository

    @Binds
    abstract fun bindTermsAgreementRepository(impl: TermsAgreementRepositoryImpl): TermsAgreementRepository

    /**
     * UriBridgeRepository resolves to the class in data.bridge.
     */
    @Binds
    abstract fun bindUriBridgeRepository(impl: UriBridgeRepositoryImpl): UriBridgeRepository

    /**
     * UserEventRepository resolves to a class in data.common.repository.
     */
    @Binds
    abstract fun bindUserEventRepository(impl: UserEventRepositoryImpl): UserEventRepository

    /**
     * The class comes from data.repository.usermeta, a different package layout from the
     * data.user.repository classes around it.
     */
    @Binds
    abstract fun bindUserMetaRepository(impl: UserMetaRepositoryImpl): UserMetaRepository

    /**
     * User preferences and user service type both resolve to classes in data.user.repository.
     */
    @Binds
    abstract fun bindUserPreferencesRepository(impl: UserPreferencesRepositoryImpl): UserPreferencesRepository

    @Binds
    abstract fun bindUserServiceTypeRepository(impl: UserServiceTypeRepositoryImpl): UserServiceTypeRepository

    @Binds
    abstract fun bindUserToItemBridgeRepository(impl: UserToItemBridgeRepositoryImpl): UserToItemBridgeRepository

    /**
     * ViewerExtractRepository and ViewerInfoRepository resolve to classes in
     * data.viewer.repository.
     */
    @Binds
    abstract fun bindViewerExtractRepository(impl: ViewerExtractRepositoryImpl): ViewerExtractRepository

    @Binds
    abstract fun bindViewerInfoRepository(impl: ViewerInfoRepositoryImpl): ViewerInfoRepository

    /**
     * The class name carries a Local prefix that the interface lacks, so code injecting
     * ViewerReadHistoryRepository gets the local class without naming it.
     */
    @Binds
    abstract fun bindViewerReadHistoryRepository(impl: LocalViewerReadHistoryRepositoryImpl): ViewerReadHistoryRepository

    /**
     * ViewerScrapApiRepository and ViewerScrapRepository are separate bindings; the second class
     * lives in data.scrap.repository.
     */
    @Binds
    abstract fun bindViewerScrapApiRepository(impl: ViewerScrapApiRepositoryImpl): ViewerScrapApiRepository

    @Binds
    abstract fun bindViewerScrapRepository(impl: ViewerScrapRepositoryImpl): ViewerScrapRepository

    /**
     * ViewerSetupDataUpdateRepository is distinct from ViewerSetupRepository, which is bound near
     * the end of the class.
     */
    @Binds
    abstract fun bindViewerSetupDataUpdateRepository(impl: ViewerSetupDataUpdateRepositoryImpl): ViewerSetupDataUpdateRepository

    @Binds
    abstract fun bindViewerSpeechHistoryRepository(impl: ViewerSpeechHistoryRepositoryImpl): ViewerSpeechHistoryRepository

    /**
     * ViewerStarterRepository maps to a class in data.viewer.repository, unlike the
     * EBookViewerStarter binding above.
     */
    @Binds
    abstract fun bindViewerStarterRepository(impl: ViewerStarterRepositoryImpl): ViewerStarterRepository

    @Binds
    abstract fun bindVisitRecordRepository(impl: VisitRecordRepositoryImpl): VisitRecordRepository

    /**
     * VolumeMetadataRepository resolves to a class in data.volume.repository.
     */
    @Binds
    abstract fun bindVolumeMetadataRepository(impl: VolumeMetadataRepositoryImpl): VolumeMetadataRepository

    /**
     * ViewerSetupRepository resolves to LocalFailoverViewerSetupRepository, a class without the
     * Impl suffix used elsewhere.
     */
    @Binds
    abstract fun bindViewerSetupRepository(impl: LocalFailoverViewerSetupRepository): ViewerSetupRepository

    /**
     * Interface and class names differ: requests for UserRecordRepository receive
     * UserDataRepositoryImpl.
     */
    @Binds
    internal abstract fun bindUserRecordRepository(impl: UserDataRepositoryImpl): UserRecordRepository

    /**
     * WebtoonUserRepository resolves to a class in data.user.repository.
     */
    @Binds
    abstract fun bindWebtoonUserRepository(impl: WebtoonUserRepositoryImpl): WebtoonUserRepository

    /**
     * The interface sits in domain.repository.viewer while the class comes from the app's download
     * package.
     */
    @Binds
    abstract fun bindLicenseRepository(impl: LicenseRepositoryImpl): LicenseRepository

    /**
     * Binds the mock-populating recent-read interface from domain.repository.recentread to its
     * class in data.recentread.repository.
     */
    @Binds
    abstract fun bindLegacyRecentReadContentsPopulateMockRepository(impl: LegacyRecentReadContentsPopulateMockRepositoryImpl): LegacyRecentReadContentsPopulateMockRepository
}
