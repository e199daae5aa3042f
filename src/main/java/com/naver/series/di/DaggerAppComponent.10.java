/*
 * Wires the app's dependencies for Android injection. The root component holds Providers for
 * Activity, BroadcastReceiver and Service subcomponent factories. It also holds shared Providers
 * for the download DAO, the API service, the download manager, the maintenance preferences helper
 * and the login manager. Injecting an Activity goes through a subcomponent factory, which builds a
 * subcomponent whose inject method fills the Activity's fields from those shared Providers and
 * from the module objects. The comic viewer subcomponent first builds its own fragment-factory and
 * ViewModel Providers in initialize, then gives the Activity a class-keyed dispatcher and a
 * ViewModel factory. Its nested popup subcomponent reuses both.
 */
package com.naver.series.di;

import androidx.lifecycle.ViewModel;
import com.naver.series.auth.SLoginManager;
import com.naver.series.benefitlist.BenefitListActivity;
import com.naver.series.comment.CommentActivity;
import com.naver.series.comment.CommentReplyActivity;
import com.naver.series.comment.MyCommentActivity;
import com.naver.series.common.preferences.MaintenanceSharedPreferencesHelper;
import com.naver.series.download.DownloadManager;
import com.naver.series.download.DownloadNotificationBroadCastReceiver;
import com.naver.series.download.DownloadService;
import com.naver.series.download.dao.DownloadDao;
import com.naver.series.download.list.DownloadListActivity;
import com.naver.series.end.ConcernSuggestionPopup;
import com.naver.series.end.ConcernSuggestionPopup_MembersInjector;
import com.naver.series.end.ConcernSuggestionViewModel;
import com.naver.series.end.ConcernSuggestionViewModel_Factory;
import com.naver.series.end.EndActivity;
import com.naver.series.end.download.DownloadSelectActivity;
import com.naver.series.end.download.FreeBuyActivity;
import com.naver.series.end.repository.ConcernSuggestionRepository;
import com.naver.series.end.repository.ConcernSuggestionRepository_Factory;
import com.naver.series.home.EntranceActivity;
import com.naver.series.home.EntranceActivity_MembersInjector;
import com.naver.series.home.freeserial.FreeSerialActivity;
import com.naver.series.home.novel.event.detail.EventDetailActivity;
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonActivity;
import com.naver.series.locker.LockerActivity;
import com.naver.series.my.MyActivity;
import com.naver.series.my.dailyfree.DailyFreeParticipationListActivity;
import com.naver.series.my.notification.SavedNotificationActivity;
import com.naver.series.my.purchase.PurchaseHistoryActivity;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoActivity;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseRefundInfoActivity;
import com.naver.series.my.refund.MultiPurchaseRefundActivity;
import com.naver.series.my.refund.TicketUseRefundActivity;
import com.naver.series.my.setting.SettingActivity;
import com.naver.series.my.setting.alarm.PushSettingRepository;
import com.naver.series.my.setting.alarm.PushSettingRepository_Factory;
import com.naver.series.my.setting.alarm.SettingAlarmActivity;
import com.naver.series.purchase.PurchaseViewModel;
import com.naver.series.purchase.PurchaseViewModel_Factory;
import com.naver.series.recommend.RecentOpenContentsRepository;
import com.naver.series.recommend.RecommendHomeActivity;
import com.naver.series.repository.remote.SeriesApiService;
import com.naver.series.viewer.ContinuousPurchaseFragment;
import com.naver.series.viewer.ViewerDownloadViewModel;
import com.naver.series.viewer.ViewerDownloadViewModel_Factory;
import com.naver.series.viewer.ViewerEndPromotionDialogFragment;
import com.naver.series.viewer.ViewerEndRecommendDialogFragment;
import com.naver.series.viewer.ViewerInfoRepository;
import com.naver.series.viewer.ViewerInfoRepository_Factory;
import com.naver.series.viewer.ViewerViewModel;
import com.naver.series.viewer.ViewerViewModel_Factory;
import com.naver.series.viewer.comic.ComicViewerActivity;
import com.naver.series.viewer.comic.ComicViewerActivity_MembersInjector;
import com.naver.series.viewer.comic.ComicViewerModule_ContributeComicViewerSettingsFragment;
import com.naver.series.viewer.comic.ComicViewerModule_ContributeContinuousPurchaseFragment;
import com.naver.series.viewer.comic.ComicViewerModule_ContributeFavoriteAlarmPopup;
import com.naver.series.viewer.comic.ComicViewerModule_ContributeRewardFortuneCookiePopup;
import com.naver.series.viewer.comic.ComicViewerModule_ContributeViewerEndPromotionDialogFragment;
import com.naver.series.viewer.comic.ComicViewerModule_ContributeViewerEndRecommendDialogFragment;
import com.naver.series.viewer.comic.ComicViewerSettingsFragment;
import com.naver.series.viewer.event.RewardFortuneCookiePopup;
import com.naver.series.viewer.event.RewardFortuneDatabaseRepository;
import com.naver.series.viewer.event.RewardFortuneDatabaseRepository_Factory;
import com.naver.series.viewer.event.RewardFortuneRepository;
import com.naver.series.viewer.event.RewardFortuneRepository_Factory;
import com.naver.series.viewer.event.RewardFortuneViewModel;
import com.naver.series.viewer.event.RewardFortuneViewModel_Factory;
import com.naver.series.viewer.history.ReadLocationRepository;
import com.naver.series.viewer.novel.NovelViewerActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. The inner subcomponent classes are non-static and reach its Provider fields and
 * module objects through DaggerAppComponent.this, so they all read the same root fields rather
 * than holding copies of the references.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Provider of the factory for MyActivity's subcomponent. The comic viewer subcomponent puts it
     * into its class-keyed injector map under MyActivity.class, alongside the other root-level
     * factory Providers.
     */
    private Provider<ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent.Factory> myActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent.Factory> commentActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent.Factory> commentReplyActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease.MyCommentActivitySubcomponent.Factory> myCommentActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent.Factory> dailyFreeParticipationListActivitySubcomponentFactoryProvider;
    /**
     * Receiver and service subcomponent factories go into the same class-keyed map as the Activity
     * ones. DownloadNotificationBroadCastReceiver and DownloadService are therefore looked up the
     * same way.
     */
    private Provider<BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory> downloadNotificationReceiverSubcomponentFactoryProvider;
    private Provider<ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactoryProvider;
    /**
     * Application-level Providers. Subcomponents either call get() on them during injection or
     * pass the Provider itself to ViewModel and repository factories, which defer the get() until
     * an instance is requested.
     */
    private Provider<DownloadDao> downloadDao;
    private Provider<SeriesApiService> seriesApiService;
    private Provider<DownloadManager> downloadManager;
    private Provider<MaintenanceSharedPreferencesHelper> maintenanceSharedPreferencesHelper;
    private Provider<SLoginManager> loginManager;
    /**
     * Read by activityInjectorFactories when a comic viewer subcomponent builds its map. The map
     * stores whatever reference these fields hold at that moment, so they must be assigned before
     * any such subcomponent injects.
     */
    private Provider<ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease.RecommendHomeActivitySubcomponent.Factory> recommendHomeActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease.EndActivitySubcomponent.Factory> endActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_DownloadListActivity$series_v3_21_0_generalRelease.DownloadListActivitySubcomponent.Factory> downloadListActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_DownloadSelectActivity$series_v3_21_0_generalRelease.DownloadSelectActivitySubcomponent.Factory> downloadSelectActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_FreeBuyActivity$series_v3_21_0_generalRelease.FreeBuyActivitySubcomponent.Factory> freeBuyActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_NovelViewerActivity$series_v3_21_0_generalRelease.NovelViewerActivitySubcomponent.Factory> novelViewerActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_ComicViewerActivity$series_v3_21_0_generalRelease.ComicViewerActivitySubcomponent.Factory> comicViewerActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_EntranceActivity$series_v3_21_0_generalRelease.EntranceActivitySubcomponent.Factory> entranceActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_MyPurchaseActivity$series_v3_21_0_generalRelease.PurchaseHistoryActivitySubcomponent.Factory> purchaseHistoryActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_MultiPurchaseRefundActivity$series_v3_21_0_generalRelease.MultiPurchaseRefundActivitySubcomponent.Factory> multiPurchaseRefundActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_DetailMultiPurchaseRefundInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseRefundInfoActivitySubcomponent.Factory> detailMultiPurchaseRefundInfoActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_DetailMultiPurchaseInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseInfoActivitySubcomponent.Factory> detailMultiPurchaseInfoActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_TicketUseRefundActivity$series_v3_21_0_generalRelease.TicketUseRefundActivitySubcomponent.Factory> ticketUseRefundActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_LockerActivity$series_v3_21_0_generalRelease.LockerActivitySubcomponent.Factory> lockerActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_SettingAlarmActivity$series_v3_21_0_generalRelease.SettingAlarmActivitySubcomponent.Factory> settingAlarmActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_SettingActivity$series_v3_21_0_generalRelease.SettingActivitySubcomponent.Factory> settingActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_SavedNotificationActivity$series_v3_21_0_generalRelease.SavedNotificationActivitySubcomponent.Factory> savedNotificationActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_FreeSerialActivity$series_v3_21_0_generalRelease.FreeSerialActivitySubcomponent.Factory> freeSerialActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_SeriesOnlyWebtoonActivity$series_v3_21_0_generalRelease.SeriesOnlyWebtoonActivitySubcomponent.Factory> seriesOnlyWebtoonActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_EventDetailActivity$series_v3_21_0_generalRelease.EventDetailActivitySubcomponent.Factory> eventDetailActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BenfitListActivity$series_v3_21_0_generalRelease.BenefitListActivitySubcomponent.Factory> benefitListActivitySubcomponentFactoryProvider;
    /**
     * Module objects passed to static provide methods such as
     * DaoModule_ProvideReadHistoryDaoFactory.provideReadHistoryDao. They are final, so the
     * subcomponents always see the same module instances for the component's lifetime.
     */
    private final FirebaseModule firebaseModule;
    private final AuthModule authModule;
    private final ApiServiceModule apiServiceModule;
    private final DaoModule daoModule;
    private final SharedPreferencesModule sharedPreferencesModule;

    /**
     * Injector for EntranceActivity. It has no fields and no initialize step, so creating it does
     * no setup work; everything happens inside inject.
     */
    private final class EntranceActivitySubcomponentImpl implements ActivityBindingModule_EntranceActivity$series_v3_21_0_generalRelease.EntranceActivitySubcomponent {
        /**
         * The Activity argument is not stored; the target is taken from the inject argument
         * instead.
         */
        private EntranceActivitySubcomponentImpl(EntranceActivity entranceActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(EntranceActivity entranceActivity) {
            // Delegates to injectEntranceActivity and drops its return value, which is the same
            // object that was passed in.
            injectEntranceActivity(entranceActivity);
        }

        /**
         * Fills fields in a fixed order. First comes the AndroidInjector from the root's
         * activityInjector(). Then the download manager and maintenance helper are taken from the
         * shared Providers at this moment. Last comes a read-history DAO requested from daoModule.
         */
        private EntranceActivity injectEntranceActivity(EntranceActivity entranceActivity) {
            // Uses the root's activityInjector() rather than a subcomponent-built dispatcher.
            // Fragments under EntranceActivity therefore resolve through whatever that root
            // injector maps.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(entranceActivity, DaggerAppComponent.this.activityInjector());
            EntranceActivity_MembersInjector.injectDownloadManager(entranceActivity, (DownloadManager) DaggerAppComponent.this.downloadManager.get());
            EntranceActivity_MembersInjector.injectMaintenanceSharedPreferencesHelper(entranceActivity, (MaintenanceSharedPreferencesHelper) DaggerAppComponent.this.maintenanceSharedPreferencesHelper.get());
            // No Provider field holds this DAO. The static provide method is called directly with
            // daoModule on every injection.
            EntranceActivity_MembersInjector.injectReadHistoryDao(entranceActivity, DaoModule_ProvideReadHistoryDaoFactory.provideReadHistoryDao(DaggerAppComponent.this.daoModule));
            // Returns the argument unchanged; inject ignores this value.
            return entranceActivity;
        }
    }

    /**
     * Factory reached through entranceActivitySubcomponentFactoryProvider. Each create call builds
     * a new subcomponent for the Activity it is given.
     */
    private final class EntranceActivitySubcomponentFactory implements ActivityBindingModule_EntranceActivity$series_v3_21_0_generalRelease.EntranceActivitySubcomponent.Factory {
        @Override // dagger.android.AndroidInjector.Factory
        public ActivityBindingModule_EntranceActivity$series_v3_21_0_generalRelease.EntranceActivitySubcomponent create(EntranceActivity entranceActivity) {
            // Preconditions.checkNotNull throws NullPointerException for a null Activity, so no
            // subcomponent is built without a target.
            Preconditions.checkNotNull(entranceActivity);
            return new EntranceActivitySubcomponentImpl(entranceActivity);
        }
    }

    /**
     * Subcomponent for ComicViewerActivity that owns fragment-level injector factories and
     * ViewModel Providers. Its Provider fields are set once by initialize from the constructor;
     * after that the class only reads them.
     */
    private final class ComicViewerActivitySubcomponentImpl implements ActivityBindingModule_ComicViewerActivity$series_v3_21_0_generalRelease.ComicViewerActivitySubcomponent {
        /**
         * The first of six fragment and dialog factory Providers. They are added to the injector
         * map after the root's 28 entries; their get() methods build a new factory object per
         * call.
         */
        private Provider<ComicViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent.Factory> continuousPurchaseFragmentSubcomponentFactoryProvider;
        private Provider<ComicViewerModule_ContributeViewerEndRecommendDialogFragment.ViewerEndRecommendDialogFragmentSubcomponent.Factory> provideViewerEndRecommendDialogFragmentSubcomponentFactoryProvider;
        private Provider<ComicViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent.Factory> provideViewerEndPromotionDialogFragmentSubcomponentFactoryProvider;
        private Provider<ComicViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.Factory> provideRewardFortuneCookiePopupSubcomponentFactoryProvider;
        private Provider<ComicViewerModule_ContributeComicViewerSettingsFragment.ComicViewerSettingsFragmentSubcomponent.Factory> provideComicViewerSettingsFragmentSubcomponentFactoryProvider;
        private Provider<ComicViewerModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent.Factory> provideConcernSuggestionPopupSubcomponentFactoryProvider;
        /**
         * ViewModel and repository Providers. Repositories feed ViewModels, so the order in which
         * initialize assigns these fields matters.
         */
        private Provider<ViewerDownloadViewModel> viewerDownloadViewModelProvider;
        private Provider<ViewerInfoRepository> viewerInfoRepositoryProvider;
        private Provider<PushSettingRepository> pushSettingRepositoryProvider;
        private Provider<ViewerViewModel> viewerViewModelProvider;
        private Provider<PurchaseViewModel> purchaseViewModelProvider;
        private Provider<RewardFortuneRepository> rewardFortuneRepositoryProvider;
        private Provider<RewardFortuneDatabaseRepository> rewardFortuneDatabaseRepositoryProvider;
        private Provider<RewardFortuneViewModel> rewardFortuneViewModelProvider;
        private Provider<ConcernSuggestionRepository> concernSuggestionRepositoryProvider;
        private Provider<ConcernSuggestionViewModel> concernSuggestionViewModelProvider;

        /**
         * initialize must finish here before any inject call. activityInjectorFactories and
         * viewModelProviders read these fields and would otherwise pick up nulls.
         */
        private ComicViewerActivitySubcomponentImpl(ComicViewerActivity comicViewerActivity) {
            // Passes the Activity along, though initialize does not use it.
            initialize(comicViewerActivity);
        }

        /**
         * Builds a fresh map on every call. The first 28 entries come from the root: 26
         * Activities, the download notification receiver and the download service. Then come this
         * subcomponent's 6 fragment and dialog entries, for the 34 given as the expected size. A
         * type with no entry here has no factory in the resulting dispatcher. Making another
         * fragment injectable under the comic viewer therefore means adding a put call and raising
         * the size hint.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(34).put(RecommendHomeActivity.class, DaggerAppComponent.this.recommendHomeActivitySubcomponentFactoryProvider).put(EndActivity.class, DaggerAppComponent.this.endActivitySubcomponentFactoryProvider).put(DownloadListActivity.class, DaggerAppComponent.this.downloadListActivitySubcomponentFactoryProvider).put(DownloadSelectActivity.class, DaggerAppComponent.this.downloadSelectActivitySubcomponentFactoryProvider).put(FreeBuyActivity.class, DaggerAppComponent.this.freeBuyActivitySubcomponentFactoryProvider).put(NovelViewerActivity.class, DaggerAppComponent.this.novelViewerActivitySubcomponentFactoryProvider).put(ComicViewerActivity.class, DaggerAppComponent.this.comicViewerActivitySubcomponentFactoryProvider).put(EntranceActivity.class, DaggerAppComponent.this.entranceActivitySubcomponentFactoryProvider).put(PurchaseHistoryActivity.class, DaggerAppComponent.this.purchaseHistoryActivitySubcomponentFactoryProvider).put(MultiPurchaseRefundActivity.class, DaggerAppComponent.this.multiPurchaseRefundActivitySubcomponentFactoryProvider).put(DetailMultiPurchaseRefundInfoActivity.class, DaggerAppComponent.this.detailMultiPurchaseRefundInfoActivitySubcomponentFactoryProvider).put(DetailMultiPurchaseInfoActivity.class, DaggerAppComponent.this.detailMultiPurchaseInfoActivitySubcomponentFactoryProvider).put(TicketUseRefundActivity.class, DaggerAppComponent.this.ticketUseRefundActivitySubcomponentFactoryProvider).put(LockerActivity.class, DaggerAppComponent.this.lockerActivitySubcomponentFactoryProvider).put(SettingAlarmActivity.class, DaggerAppComponent.this.settingAlarmActivitySubcomponentFactoryProvider).put(SettingActivity.class, DaggerAppComponent.this.settingActivitySubcomponentFactoryProvider).put(SavedNotificationActivity.class, DaggerAppComponent.this.savedNotificationActivitySubcomponentFactoryProvider).put(FreeSerialActivity.class, DaggerAppComponent.this.freeSerialActivitySubcomponentFactoryProvider).put(SeriesOnlyWebtoonActivity.class, DaggerAppComponent.this.seriesOnlyWebtoonActivitySubcomponentFactoryProvider).put(EventDetailActivity.class, DaggerAppComponent.this.eventDetailActivitySubcomponentFactoryProvider).put(BenefitListActivity.class, DaggerAppComponent.this.benefitListActivitySubcomponentFactoryProvider).put(MyActivity.class, DaggerAppComponent.this.myActivitySubcomponentFactoryProvider).put(CommentActivity.class, DaggerAppComponent.this.commentActivitySubcomponentFactoryProvider).put(CommentReplyActivity.class, DaggerAppComponent.this.commentReplyActivitySubcomponentFactoryProvider).put(MyCommentActivity.class, DaggerAppComponent.this.myCommentActivitySubcomponentFactoryProvider).put(DailyFreeParticipationListActivity.class, DaggerAppComponent.this.dailyFreeParticipationListActivitySubcomponentFactoryProvider).put(DownloadNotificationBroadCastReceiver.class, DaggerAppComponent.this.downloadNotificationReceiverSubcomponentFactoryProvider).put(DownloadService.class, DaggerAppComponent.this.downloadServiceSubcomponentFactoryProvider).put(ContinuousPurchaseFragment.class, this.continuousPurchaseFragmentSubcomponentFactoryProvider).put(ViewerEndRecommendDialogFragment.class, this.provideViewerEndRecommendDialogFragmentSubcomponentFactoryProvider).put(ViewerEndPromotionDialogFragment.class, this.provideViewerEndPromotionDialogFragmentSubcomponentFactoryProvider).put(RewardFortuneCookiePopup.class, this.provideRewardFortuneCookiePopupSubcomponentFactoryProvider).put(ComicViewerSettingsFragment.class, this.provideComicViewerSettingsFragmentSubcomponentFactoryProvider).put(ConcernSuggestionPopup.class, this.provideConcernSuggestionPopupSubcomponentFactoryProvider).build();
        }

        /**
         * Pairs the class-keyed map with an empty string-keyed map. This runs once per inject, so
         * the Activity and the popup each receive their own dispatcher built over a freshly
         * assembled map.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(activityInjectorFactories(), Collections.emptyMap());
        }

        /**
         * Maps five ViewModel classes to the Provider fields set in initialize. Any factory built
         * from this map therefore draws on the same Providers.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5).put(ViewerDownloadViewModel.class, this.viewerDownloadViewModelProvider).put(ViewerViewModel.class, this.viewerViewModelProvider).put(PurchaseViewModel.class, this.purchaseViewModelProvider).put(RewardFortuneViewModel.class, this.rewardFortuneViewModelProvider).put(ConcernSuggestionViewModel.class, this.concernSuggestionViewModelProvider).build();
        }

        /**
         * Returns a new DiViewModelFactory per call, given the ViewModel Provider map. Both the
         * Activity injection and the ConcernSuggestionPopup injection use it.
         */
        private DiViewModelFactory newViewModelFactory() {
            return new DiViewModelFactory(viewModelProviders());
        }

        /**
         * Builds the repository directly from apiServiceModule's provide methods, not through
         * viewerInfoRepositoryProvider. The instance injected into the Activity is therefore a
         * separate construction from the one ViewerViewModel receives through its factory.
         */
        private ViewerInfoRepository newViewerInfoRepository() {
            return new ViewerInfoRepository(ApiServiceModule_ProvideSeriesApiServiceFactory.provideSeriesApiService(DaggerAppComponent.this.apiServiceModule), ApiServiceModule_ProvideCommentNewApiServiceFactory.provideCommentNewApiService(DaggerAppComponent.this.apiServiceModule));
        }

        /**
         * Combines the recent-contents DAO and the read-history DAO, both requested from daoModule
         * at call time.
         */
        private RecentOpenContentsRepository newRecentOpenContentsRepository() {
            return new RecentOpenContentsRepository(DaoModule_ProvideRecentContentsDaoFactory.provideRecentContentsDao(DaggerAppComponent.this.daoModule), DaoModule_ProvideReadHistoryDaoFactory.provideReadHistoryDao(DaggerAppComponent.this.daoModule));
        }

        /**
         * Combines the read-history DAO, Firebase Remote Config from firebaseModule and the shared
         * maintenance helper. The helper comes from a Provider get(); the other two come from
         * static provide calls.
         */
        private ReadLocationRepository newReadLocationRepository() {
            return new ReadLocationRepository(DaoModule_ProvideReadHistoryDaoFactory.provideReadHistoryDao(DaggerAppComponent.this.daoModule), FirebaseModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(DaggerAppComponent.this.firebaseModule), (MaintenanceSharedPreferencesHelper) DaggerAppComponent.this.maintenanceSharedPreferencesHelper.get());
        }

        /**
         * The anonymous factory Providers are set first, then dependencies before the things that
         * depend on them. This order matters because each _Factory.create call captures the
         * Provider reference the field holds at that moment.
         */
        private void initialize(ComicViewerActivity comicViewerActivity) {
            // Anonymous Provider. It caches nothing, so every get() constructs a new
            // CVM_CCPF_ContinuousPurchaseFragmentSubcomponentFactory.
            this.continuousPurchaseFragmentSubcomponentFactoryProvider = new Provider<ComicViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent.Factory>() {
                @Override // javax.inject.Provider
                public ComicViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent.Factory get() {
                    return new CVM_CCPF_ContinuousPurchaseFragmentSubcomponentFactory();
                }
            };
            // Same pattern for the end-recommend dialog: a new factory per get().
            this.provideViewerEndRecommendDialogFragmentSubcomponentFactoryProvider = new Provider<ComicViewerModule_ContributeViewerEndRecommendDialogFragment.ViewerEndRecommendDialogFragmentSubcomponent.Factory>() {
                @Override // javax.inject.Provider
                public ComicViewerModule_ContributeViewerEndRecommendDialogFragment.ViewerEndRecommendDialogFragmentSubcomponent.Factory get() {
                    return new CVM_CVERDF_ViewerEndRecommendDialogFragmentSubcomponentFactory();
                }
            };
            // Same pattern for the end-promotion dialog.
            this.provideViewerEndPromotionDialogFragmentSubcomponentFactoryProvider = new Provider<ComicViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent.Factory>() {
                @Override // javax.inject.Provider
                public ComicViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent.Factory get() {
                    return new CVM_CVEPDF_ViewerEndPromotionDialogFragmentSubcomponentFactory();
                }
            };
            // Same pattern for RewardFortuneCookiePopup.
            this.provideRewardFortuneCookiePopupSubcomponentFactoryProvider = new Provider<ComicViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.Factory>() {
                @Override // javax.inject.Provider
                public ComicViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.Factory get() {
                    return new CVM_CRFCP_RewardFortuneCookiePopupSubcomponentFactory();
                }
            };
            // Same pattern for ComicViewerSettingsFragment. Its factory class has no CVM_ prefix,
            // but it is built the same way.
            this.provideComicViewerSettingsFragmentSubcomponentFactoryProvider = new Provider<ComicViewerModule_ContributeComicViewerSettingsFragment.ComicViewerSettingsFragmentSubcomponent.Factory>() {
                @Override // javax.inject.Provider
                public ComicViewerModule_ContributeComicViewerSettingsFragment.ComicViewerSettingsFragmentSubcomponent.Factory get() {
                    return new ComicViewerSettingsFragmentSubcomponentFactory();
                }
            };
            // This field is keyed under ConcernSuggestionPopup.class in the injector map. Its
            // factory builds CVM_CFAP_ConcernSuggestionPopupSubcomponentImpl, defined below.
            this.provideConcernSuggestionPopupSubcomponentFactoryProvider = new Provider<ComicViewerModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent.Factory>() {
                @Override // javax.inject.Provider
                public ComicViewerModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent.Factory get() {
                    return new CVM_CFAP_ConcernSuggestionPopupSubcomponentFactory();
                }
            };
            // Reads the root's downloadManager, loginManager and downloadDao fields now. Those
            // root fields must already be assigned when a comic viewer subcomponent is
            // constructed.
            this.viewerDownloadViewModelProvider = ViewerDownloadViewModel_Factory.create(DaggerAppComponent.this.downloadManager, DaggerAppComponent.this.loginManager, DaggerAppComponent.this.downloadDao);
            // Must be assigned before viewerViewModelProvider. Otherwise
            // ViewerViewModel_Factory.create would capture a null Provider.
            this.viewerInfoRepositoryProvider = ViewerInfoRepository_Factory.create(DaggerAppComponent.this.seriesApiService, DaggerAppComponent.this.commentNewApiServiceProvider);
            // Also an input to viewerViewModelProvider, so it too has to come first.
            this.pushSettingRepositoryProvider = PushSettingRepository_Factory.create(DaggerAppComponent.this.seriesApiService, DaggerAppComponent.this.seriesPreferencesProvider);
            // ViewerViewModel receives seriesPreferencesProvider directly, as well as indirectly
            // through the push-setting repository Provider.
            this.viewerViewModelProvider = ViewerViewModel_Factory.create(this.viewerInfoRepositoryProvider, this.pushSettingRepositoryProvider, DaggerAppComponent.this.seriesPreferencesProvider);
            // PurchaseViewModel depends only on root-level Providers, so its position among these
            // steps is not constrained by the local fields.
            this.purchaseViewModelProvider = PurchaseViewModel_Factory.create(DaggerAppComponent.this.seriesApiService, DaggerAppComponent.this.tempVolumeModelDaoProvider);
            this.rewardFortuneRepositoryProvider = RewardFortuneRepository_Factory.create(DaggerAppComponent.this.seriesApiService);
            // Both fortune repository Providers must exist before rewardFortuneViewModelProvider
            // is created from them.
            this.rewardFortuneDatabaseRepositoryProvider = RewardFortuneDatabaseRepository_Factory.create(DaggerAppComponent.this.rewardFortuneDaoProvider);
            this.rewardFortuneViewModelProvider = RewardFortuneViewModel_Factory.create(this.rewardFortuneRepositoryProvider, this.rewardFortuneDatabaseRepositoryProvider);
            // Assigned before concernSuggestionViewModelProvider, the final step, which captures
            // it.
            this.concernSuggestionRepositoryProvider = ConcernSuggestionRepository_Factory.create(DaggerAppComponent.this.seriesApiService);
            this.concernSuggestionViewModelProvider = ConcernSuggestionViewModel_Factory.create(this.concernSuggestionRepositoryProvider);
        }

        @Override // dagger.android.AndroidInjector
        public void inject(ComicViewerActivity comicViewerActivity) {
            // Entry point for Activity injection; the return value of injectComicViewerActivity is
            // discarded.
            injectComicViewerActivity(comicViewerActivity);
        }

        /**
         * Injects five members in order. Every call builds a new dispatcher, a new ViewModel
         * factory and three new repositories, so nothing here is reused across inject calls.
         */
        private ComicViewerActivity injectComicViewerActivity(ComicViewerActivity comicViewerActivity) {
            // This dispatcher covers both the root-level types and the comic viewer's fragment and
            // dialog types. Child fragments of this Activity therefore find their subcomponent
            // factories through it.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(comicViewerActivity, dispatchingAndroidInjector());
            // The ViewModel factory handed over here knows five ViewModel classes: download,
            // viewer, purchase, reward fortune and concern suggestion.
            ComicViewerActivity_MembersInjector.injectViewModelFactory(comicViewerActivity, newViewModelFactory());
            // The repository built by newViewerInfoRepository, not one obtained from
            // viewerInfoRepositoryProvider.
            ComicViewerActivity_MembersInjector.injectViewerInfoRepository(comicViewerActivity, newViewerInfoRepository());
            ComicViewerActivity_MembersInjector.injectRecentOpenContentsRepository(comicViewerActivity, newRecentOpenContentsRepository());
            // Also draws on the maintenance helper Provider, so that root field must be set by
            // now.
            ComicViewerActivity_MembersInjector.injectReadLocationRepository(comicViewerActivity, newReadLocationRepository());
            return comicViewerActivity;
        }

        /**
         * Popup subcomponent nested inside the comic viewer subcomponent. It holds no fields and
         * reaches the parent's helpers through ComicViewerActivitySubcomponentImpl.this.
         */
        private final class CVM_CFAP_ConcernSuggestionPopupSubcomponentImpl implements ComicViewerModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent {
            /**
             * The popup argument is not kept; inject receives the target.
             */
            private CVM_CFAP_ConcernSuggestionPopupSubcomponentImpl(ConcernSuggestionPopup concernSuggestionPopup) {
            }

            @Override // dagger.android.AndroidInjector
            public void inject(ConcernSuggestionPopup concernSuggestionPopup) {
                // Delegates to injectConcernSuggestionPopup and ignores its result.
                injectConcernSuggestionPopup(concernSuggestionPopup);
            }

            /**
             * Gives the popup the parent's dispatcher and a ViewModel factory over the same five
             * Providers. A ConcernSuggestionViewModel the popup requests through that factory
             * traces back to concernSuggestionViewModelProvider.
             */
            private ConcernSuggestionPopup injectConcernSuggestionPopup(ConcernSuggestionPopup concernSuggestionPopup) {
                // Uses DaggerDialogFragment_MembersInjector, the dialog-fragment counterpart of
                // the Activity call. Fragments under the popup resolve against the same 34-entry
                // map, rebuilt for this call.
                DaggerDialogFragment_MembersInjector.injectAndroidInjector(concernSuggestionPopup, ComicViewerActivitySubcomponentImpl.this.dispatchingAndroidInjector());
                // Builds another DiViewModelFactory instead of sharing the Activity's instance.
                // Both wrap the same Provider fields, though.
                ConcernSuggestionPopup_MembersInjector.injectViewModelFactory(concernSuggestionPopup, ComicViewerActivitySubcomponentImpl.this.newViewModelFactory());
                // Returns the argument unchanged.
                return concernSuggestionPopup;
            }
        }
    }
}
