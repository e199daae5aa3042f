/*
 * Builds the objects for the novel viewer activity and for the fragments and popups it hosts. The
 * outer component keeps shared Provider fields and module instances. A nested activity
 * subcomponent reads them while it wires its own providers. Its initialize fills those providers,
 * assigning each repository provider before the ViewModel provider that wraps it. inject then
 * hands the activity an Android injector, a ViewModel factory, several repositories and a log
 * manager. Each child screen gets a factory that rejects a null target and a subcomponent that
 * injects it through the same enclosing helpers, so every child resolves ViewModels through one
 * shared set of providers.
 */
package com.naver.series.di;

import androidx.lifecycle.ViewModel;
import com.naver.series.auth.SLoginManager;
import com.naver.series.common.log.RemoteLogManager;
import com.naver.series.common.preferences.MaintenanceSharedPreferencesHelper;
import com.naver.series.common.preferences.SeriesPreferences;
import com.naver.series.download.DownloadManager;
import com.naver.series.download.dao.DownloadDao;
import com.naver.series.end.ConcernSuggestionPopup;
import com.naver.series.end.ConcernSuggestionPopup_MembersInjector;
import com.naver.series.end.ConcernSuggestionViewModel;
import com.naver.series.end.ConcernSuggestionViewModel_Factory;
import com.naver.series.end.TempVolumeModelDao;
import com.naver.series.end.repository.ConcernSuggestionRepository;
import com.naver.series.end.repository.ConcernSuggestionRepository_Factory;
import com.naver.series.my.setting.alarm.PushSettingRepository;
import com.naver.series.my.setting.alarm.PushSettingRepository_Factory;
import com.naver.series.purchase.PurchaseFragment_MembersInjector;
import com.naver.series.purchase.PurchaseViewModel;
import com.naver.series.purchase.PurchaseViewModel_Factory;
import com.naver.series.recommend.RecentOpenContentsRepository;
import com.naver.series.repository.database.notification.SavedNotificationDataDao;
import com.naver.series.repository.remote.CommentApiService;
import com.naver.series.repository.remote.SeriesApiService;
import com.naver.series.viewer.ContinuousPurchaseFragment;
import com.naver.series.viewer.ViewerDownloadViewModel;
import com.naver.series.viewer.ViewerDownloadViewModel_Factory;
import com.naver.series.viewer.ViewerEndPromotionDialogFragment;
import com.naver.series.viewer.ViewerEndPromotionDialogFragment_MembersInjector;
import com.naver.series.viewer.ViewerEndRecommendDialogFragment;
import com.naver.series.viewer.ViewerEndRecommendDialogFragment_MembersInjector;
import com.naver.series.viewer.ViewerInfoRepository;
import com.naver.series.viewer.ViewerInfoRepository_Factory;
import com.naver.series.viewer.ViewerViewModel;
import com.naver.series.viewer.ViewerViewModel_Factory;
import com.naver.series.viewer.event.RewardFortuneCookiePopup;
import com.naver.series.viewer.event.RewardFortuneCookiePopup_MembersInjector;
import com.naver.series.viewer.event.RewardFortuneDatabaseRepository;
import com.naver.series.viewer.event.RewardFortuneDatabaseRepository_Factory;
import com.naver.series.viewer.event.RewardFortuneRepository;
import com.naver.series.viewer.event.RewardFortuneRepository_Factory;
import com.naver.series.viewer.event.RewardFortuneViewModel;
import com.naver.series.viewer.event.RewardFortuneViewModel_Factory;
import com.naver.series.viewer.history.ReadLocationRepository;
import com.naver.series.viewer.novel.NovelViewerActivity;
import com.naver.series.viewer.novel.NovelViewerActivity_MembersInjector;
import com.naver.series.viewer.novel.NovelViewerModule_ContributeContinuousPurchaseFragment;
import com.naver.series.viewer.novel.NovelViewerModule_ContributeFavoriteAlarmPopup;
import com.naver.series.viewer.novel.NovelViewerModule_ContributeNovelViewerSettingsFragment;
import com.naver.series.viewer.novel.NovelViewerModule_ContributeRewardFortuneCookiePopup;
import com.naver.series.viewer.novel.NovelViewerModule_ContributeViewerEndPromotionDialogFragment;
import com.naver.series.viewer.novel.NovelViewerModule_ContributeViewerEndRecommendDialogFragment;
import com.naver.series.viewer.novel.NovelViewerSettingsFragment;
import com.naver.series.viewer.novel.NovelViewerSettingsFragment_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent and holds the state shared by the nested subcomponents. Those are inner,
 * non-static classes, so they read these Provider and module fields directly rather than receiving
 * them as arguments.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Service and DAO providers shared by the whole component. The activity subcomponent passes them
   * into its own factories, and calls get() on some of them during injection.
   */
  private Provider<RemoteLogManager> remoteLogManagerProvider;

  private Provider<DownloadDao> downloadDaoProvider;

  private Provider<SeriesApiService> seriesApiServiceProvider;

  private Provider<DownloadManager> downloadManagerProvider;

  private Provider<MaintenanceSharedPreferencesHelper> maintenanceSharedPreferencesHelperProvider;

  private Provider<SLoginManager> loginManagerProvider;

  private Provider<SeriesPreferences> seriesPreferencesProvider;

  private Provider<TempVolumeModelDao> tempVolumeModelDaoProvider;

  private Provider<CommentApiService> commentApiServiceProvider;

  private Provider<SavedNotificationDataDao> savedNotificationDataDaoProvider;

  /**
   * One factory provider for each activity type bound in ActivityBindingModule. Each supplies the
   * factory that builds that activity's subcomponent.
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

  /**
   * Module instances, final once set. The activity subcomponent calls their static provide methods
   * with them on each use instead of going through a Provider field, so each call returns what the
   * module method returns at that moment.
   */
  private final FirebaseModule firebaseModule;

  private final AuthModule authModule;

  private final ApiServiceModule apiServiceModule;

  private final DaoModule daoModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  /**
   * Subcomponent for one NovelViewerActivity. initialize must run before inject, because inject
   * reaches the ViewModel map, and the map reads Provider fields that stay null until initialize
   * assigns them. Its nested factory and subcomponent pairs serve the activity's child fragments
   * and popups. Being inner classes, they reuse this object's helper methods and therefore share
   * its ViewModel providers.
   */
  private final class NovelViewerActivitySubcomponentImpl implements ActivityBindingModule_NovelViewerActivity$series_v3_21_0_generalRelease.NovelViewerActivitySubcomponent {
    /**
     * One provider per child screen type. Each returns a fresh factory object whenever get() is
     * called.
     */
    private Provider<NovelViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent.Factory> continuousPurchaseFragmentSubcomponentFactoryProvider;

    private Provider<NovelViewerModule_ContributeViewerEndRecommendDialogFragment.ViewerEndRecommendDialogFragmentSubcomponent.Factory> viewerEndRecommendDialogFragmentSubcomponentFactoryProvider;

    private Provider<NovelViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent.Factory> viewerEndPromotionDialogFragmentSubcomponentFactoryProvider;

    private Provider<NovelViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.Factory> rewardFortuneCookiePopupSubcomponentFactoryProvider;

    private Provider<NovelViewerModule_ContributeNovelViewerSettingsFragment.NovelViewerSettingsFragmentSubcomponent.Factory> novelViewerSettingsFragmentSubcomponentFactoryProvider;

    private Provider<NovelViewerModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent.Factory> favoriteAlarmPopupSubcomponentFactoryProvider;

    /**
     * These providers form a chain. Repository providers feed the ViewModel providers, and the
     * five ViewModel providers end up in the map that backs the ViewModel factory. None of them is
     * wrapped in a caching provider here.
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
     * Builds a new DispatchingAndroidInjector on every call. It combines the class-keyed factories
     * from getInjectorFactories with an empty string-keyed map, so lookups can only match by
     * class. Every inject method below calls this once per injection, so the activity and each
     * child screen receive separate injector objects.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getInjectorFactories(), Collections.emptyMap());
    }

    /**
     * Maps each of the five ViewModel classes to its provider. The map is rebuilt on each call,
     * with capacity 5 matching the five put calls. The provider objects inside are the fields
     * assigned in initialize, so every map built by one subcomponent shares them. A ViewModel
     * class not listed here has no entry to look up.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5).put(ViewerDownloadViewModel.class, viewerDownloadViewModelProvider).put(ViewerViewModel.class, viewerViewModelProvider).put(PurchaseViewModel.class, purchaseViewModelProvider).put(RewardFortuneViewModel.class, rewardFortuneViewModelProvider).put(ConcernSuggestionViewModel.class, concernSuggestionViewModelProvider).build();
    }

    /**
     * Wraps a freshly built ViewModel map in a DiViewModelFactory. Activity and child screens each
     * get their own factory object, but all of them draw on the same providers.
     */
    private DiViewModelFactory getAppViewModelFactory() {
      return new DiViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Builds a ViewerInfoRepository straight from the API module's provide methods, not through
     * viewerInfoRepositoryProvider. Each call creates a separate instance, so the activity and the
     * settings fragment do not share one through this path.
     */
    private ViewerInfoRepository getViewerInfoRepository() {
      return new ViewerInfoRepository(ApiServiceModule_ProvideSeriesApiServiceFactory.provideSeriesApiService(apiServiceModule), ApiServiceModule_ProvideCommentNewApiServiceFactory.provideCommentNewApiService(apiServiceModule));
    }

    /**
     * New repository per call. Both of its DAOs come from the DAO module, and the read-history DAO
     * is requested again in the next method.
     */
    private RecentOpenContentsRepository getRecentOpenContentsRepository() {
      return new RecentOpenContentsRepository(DaoModule_ProvideRecentContentsDaoFactory.provideRecentContentsDao(daoModule), DaoModule_ProvideReadHistoryDaoFactory.provideReadHistoryDao(daoModule));
    }

    /**
     * Combines the read-history DAO and the Firebase remote config, both from module methods, with
     * the maintenance preferences helper taken from the outer component's provider at call time.
     * That provider must already be set when this runs.
     */
    private ReadLocationRepository getReadLocationRepository() {
      return new ReadLocationRepository(DaoModule_ProvideReadHistoryDaoFactory.provideReadHistoryDao(daoModule), FirebaseModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(firebaseModule), maintenanceSharedPreferencesHelperProvider.get());
    }

    /**
     * Assigns every Provider field of this subcomponent and must be called once before inject. The
     * order among the later assignments matters: each create call keeps the Provider reference it
     * is given at that moment. For example, if viewerViewModelProvider were created before
     * viewerInfoRepositoryProvider was assigned, it would capture null and fail on first use.
     */
    private void initialize(NovelViewerActivity activity) {
      // Anonymous providers with no caching. Each get() builds a new subcomponent factory, and
      // each factory is stateless apart from its link to this enclosing subcomponent.
      this.continuousPurchaseFragmentSubcomponentFactoryProvider = new Provider<NovelViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent.Factory>() {
        @Override
        public NovelViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent.Factory get() {
          return new NVM_CCPF_ContinuousPurchaseFragmentSubcomponentFactory();
        }
      };
      this.viewerEndRecommendDialogFragmentSubcomponentFactoryProvider = new Provider<NovelViewerModule_ContributeViewerEndRecommendDialogFragment.ViewerEndRecommendDialogFragmentSubcomponent.Factory>() {
        @Override
        public NovelViewerModule_ContributeViewerEndRecommendDialogFragment.ViewerEndRecommendDialogFragmentSubcomponent.Factory get() {
          return new NVM_CVERDF_ViewerEndRecommendDialogFragmentSubcomponentFactory();
        }
      };
      this.viewerEndPromotionDialogFragmentSubcomponentFactoryProvider = new Provider<NovelViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent.Factory>() {
        @Override
        public NovelViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent.Factory get() {
          return new NVM_CVEPDF_ViewerEndPromotionDialogFragmentSubcomponentFactory();
        }
      };
      this.rewardFortuneCookiePopupSubcomponentFactoryProvider = new Provider<NovelViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.Factory>() {
        @Override
        public NovelViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.Factory get() {
          return new NVM_CRFCP_RewardFortuneCookiePopupSubcomponentFactory();
        }
      };
      this.novelViewerSettingsFragmentSubcomponentFactoryProvider = new Provider<NovelViewerModule_ContributeNovelViewerSettingsFragment.NovelViewerSettingsFragmentSubcomponent.Factory>() {
        @Override
        public NovelViewerModule_ContributeNovelViewerSettingsFragment.NovelViewerSettingsFragmentSubcomponent.Factory get() {
          return new NovelViewerSettingsFragmentSubcomponentFactory();
        }
      };
      this.favoriteAlarmPopupSubcomponentFactoryProvider = new Provider<NovelViewerModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent.Factory>() {
        @Override
        public NovelViewerModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent.Factory get() {
          return new NVM_CFAP_ConcernSuggestionPopupSubcomponentFactory();
        }
      };
      // Draws only on outer-component providers, so it can be created before any of this
      // subcomponent's repository providers exist.
      this.viewerDownloadViewModelProvider = ViewerDownloadViewModel_Factory.create(downloadManagerProvider, loginManagerProvider, downloadDaoProvider);
      // Assigned before viewerViewModelProvider, which captures this reference.
      this.viewerInfoRepositoryProvider = ViewerInfoRepository_Factory.create(seriesApiServiceProvider, commentApiServiceProvider);
      // Also captured by viewerViewModelProvider, so it too must be assigned first.
      this.pushSettingRepositoryProvider = PushSettingRepository_Factory.create(seriesApiServiceProvider, seriesPreferencesProvider);
      // Takes the two repository providers from the lines above plus the shared preferences
      // provider. Each ViewerViewModel it yields gets repositories from those providers.
      this.viewerViewModelProvider = ViewerViewModel_Factory.create(viewerInfoRepositoryProvider, pushSettingRepositoryProvider, seriesPreferencesProvider);
      // Uses the outer API service and TempVolumeModelDao providers directly, with no local
      // repository in between.
      this.purchaseViewModelProvider = PurchaseViewModel_Factory.create(seriesApiServiceProvider, tempVolumeModelDaoProvider);
      // The two reward repositories are assigned first because the next-but-one line captures both
      // references.
      this.rewardFortuneRepositoryProvider = RewardFortuneRepository_Factory.create(seriesApiServiceProvider);
      this.rewardFortuneDatabaseRepositoryProvider = RewardFortuneDatabaseRepository_Factory.create(savedNotificationDataDaoProvider);
      // Combines the network-backed and the notification-DAO-backed repository providers into one
      // ViewModel provider.
      this.rewardFortuneViewModelProvider = RewardFortuneViewModel_Factory.create(rewardFortuneRepositoryProvider, rewardFortuneDatabaseRepositoryProvider);
      this.concernSuggestionRepositoryProvider = ConcernSuggestionRepository_Factory.create(seriesApiServiceProvider);
      // The concern suggestion repository provider was assigned on the previous line, so this
      // provider receives a non-null reference.
      this.concernSuggestionViewModelProvider = ConcernSuggestionViewModel_Factory.create(concernSuggestionRepositoryProvider);
    }

    @Override
    public void inject(NovelViewerActivity activity) {
      injectNovelViewerActivity(activity);
    }

    /**
     * Sets the activity's fields in a fixed sequence and returns the same instance. The ViewModel
     * factory and the three repositories are built new for this call. The remote log manager comes
     * from the outer provider at this moment.
     */
    private NovelViewerActivity injectNovelViewerActivity(NovelViewerActivity instance) {
      // Gives the activity its own injector, so that its child fragments and popups can later find
      // their factories by class.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      NovelViewerActivity_MembersInjector.injectViewModelFactory(instance, getAppViewModelFactory());
      NovelViewerActivity_MembersInjector.injectViewerInfoRepository(instance, getViewerInfoRepository());
      NovelViewerActivity_MembersInjector.injectRecentOpenContentsRepository(instance, getRecentOpenContentsRepository());
      // ReadLocationRepository reads the outer maintenance preferences provider here, so that
      // outer field must be set before the activity is injected.
      NovelViewerActivity_MembersInjector.injectReadLocationRepository(instance, getReadLocationRepository());
      NovelViewerActivity_MembersInjector.injectRemoteLogManager(instance, remoteLogManagerProvider.get());
      return instance;
    }

    /**
     * Subcomponent for one ConcernSuggestionPopup. It keeps no state of its own.
     */
    private final class NVM_CFAP_ConcernSuggestionPopupSubcomponentImpl implements NovelViewerModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent {
      /**
       * The instance argument is not stored. Injection works on the popup passed to inject
       * instead.
       */
      private NVM_CFAP_ConcernSuggestionPopupSubcomponentImpl(ConcernSuggestionPopup instance) {
      }

      @Override
      public void inject(ConcernSuggestionPopup popup) {
        injectConcernSuggestionPopup(popup);
      }

      /**
       * Sets the popup's dialog-fragment injector and its ViewModel factory. Because the factory
       * is built from the enclosing map, the popup resolves ConcernSuggestionViewModel through the
       * same provider as the activity.
       */
      private ConcernSuggestionPopup injectConcernSuggestionPopup(ConcernSuggestionPopup instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        ConcernSuggestionPopup_MembersInjector.injectViewModelFactory(instance, getAppViewModelFactory());
        return instance;
      }
    }

    /**
     * A new instance is handed out by favoriteAlarmPopupSubcomponentFactoryProvider on each get().
     */
    private final class NVM_CFAP_ConcernSuggestionPopupSubcomponentFactory implements NovelViewerModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent.Factory {
      @Override
      public NovelViewerModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent create(ConcernSuggestionPopup popup) {
        // Rejects a null popup with a NullPointerException before any subcomponent is created, so
        // inject is never reached with null through this path.
        Preconditions.checkNotNull(popup);
        return new NVM_CFAP_ConcernSuggestionPopupSubcomponentImpl(popup);
      }
    }

    /**
     * Subcomponent for the settings fragment. Unlike the other child screens, it injects a
     * repository rather than a ViewModel factory.
     */
    private final class NovelViewerSettingsFragmentSubcomponentImpl implements NovelViewerModule_ContributeNovelViewerSettingsFragment.NovelViewerSettingsFragmentSubcomponent {
      private NovelViewerSettingsFragmentSubcomponentImpl(NovelViewerSettingsFragment instance) {
      }

      @Override
      public void inject(NovelViewerSettingsFragment fragment) {
        injectNovelViewerSettingsFragment(fragment);
      }

      /**
       * The fragment uses the plain fragment injector, not the dialog one, and gets its own
       * ViewerInfoRepository. getViewerInfoRepository builds a new instance per call, so this one
       * is separate from the activity's.
       */
      private NovelViewerSettingsFragment injectNovelViewerSettingsFragment(NovelViewerSettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        NovelViewerSettingsFragment_MembersInjector.injectViewerInfoRepository(instance, getViewerInfoRepository());
        return instance;
      }
    }

    /**
     * Stateless factory. Any number of settings subcomponents can be created from it, one per
     * create call.
     */
    private final class NovelViewerSettingsFragmentSubcomponentFactory implements NovelViewerModule_ContributeNovelViewerSettingsFragment.NovelViewerSettingsFragmentSubcomponent.Factory {
      @Override
      public NovelViewerModule_ContributeNovelViewerSettingsFragment.NovelViewerSettingsFragmentSubcomponent create(NovelViewerSettingsFragment fragment) {
        // A null fragment throws here, and no subcomponent is constructed.
        Preconditions.checkNotNull(fragment);
        return new NovelViewerSettingsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for the reward fortune cookie popup. The constructor argument is ignored, as in
     * the other child subcomponents.
     */
    private final class NVM_CRFCP_RewardFortuneCookiePopupSubcomponentImpl implements NovelViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent {
      private NVM_CRFCP_RewardFortuneCookiePopupSubcomponentImpl(RewardFortuneCookiePopup instance) {
      }

      @Override
      public void inject(RewardFortuneCookiePopup popup) {
        injectRewardFortuneCookiePopup(popup);
      }

      /**
       * The popup receives a ViewModel factory backed by the shared map. Its
       * RewardFortuneViewModel therefore comes from rewardFortuneViewModelProvider, which in turn
       * depends on both reward repository providers being set in initialize.
       */
      private RewardFortuneCookiePopup injectRewardFortuneCookiePopup(RewardFortuneCookiePopup instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        RewardFortuneCookiePopup_MembersInjector.injectViewModelFactory(instance, getAppViewModelFactory());
        return instance;
      }
    }

    /**
     * Checks the popup for null, then creates a new subcomponent for it on every create call.
     */
    private final class NVM_CRFCP_RewardFortuneCookiePopupSubcomponentFactory implements NovelViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.Factory {
      @Override
      public NovelViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent create(RewardFortuneCookiePopup popup) {
        Preconditions.checkNotNull(popup);
        return new NVM_CRFCP_RewardFortuneCookiePopupSubcomponentImpl(popup);
      }
    }

    /**
     * Subcomponent for the end-of-viewer promotion dialog. It injects the dialog-fragment injector
     * and a ViewModel factory, as the other dialog children do.
     */
    private final class NVM_CVEPDF_ViewerEndPromotionDialogFragmentSubcomponentImpl implements NovelViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent {
      private NVM_CVEPDF_ViewerEndPromotionDialogFragmentSubcomponentImpl(ViewerEndPromotionDialogFragment instance) {
      }

      @Override
      public void inject(ViewerEndPromotionDialogFragment fragment) {
        injectViewerEndPromotionDialogFragment(fragment);
      }

      /**
       * Injection order matches the other dialog children: the Android injector first, then the
       * ViewModel factory built from the shared providers.
       */
      private ViewerEndPromotionDialogFragment injectViewerEndPromotionDialogFragment(ViewerEndPromotionDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        ViewerEndPromotionDialogFragment_MembersInjector.injectViewModelFactory(instance, getAppViewModelFactory());
        return instance;
      }
    }

    /**
     * Returns a fresh subcomponent per dialog. A null dialog stops at the precondition check.
     */
    private final class NVM_CVEPDF_ViewerEndPromotionDialogFragmentSubcomponentFactory implements NovelViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent.Factory {
      @Override
      public NovelViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent create(ViewerEndPromotionDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NVM_CVEPDF_ViewerEndPromotionDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for the end-of-viewer recommendation dialog. It is built the same way as the
     * promotion dialog's subcomponent.
     */
    private final class NVM_CVERDF_ViewerEndRecommendDialogFragmentSubcomponentImpl implements NovelViewerModule_ContributeViewerEndRecommendDialogFragment.ViewerEndRecommendDialogFragmentSubcomponent {
      private NVM_CVERDF_ViewerEndRecommendDialogFragmentSubcomponentImpl(ViewerEndRecommendDialogFragment instance) {
      }

      @Override
      public void inject(ViewerEndRecommendDialogFragment fragment) {
        injectViewerEndRecommendDialogFragment(fragment);
      }

      /**
       * Each injection builds a new injector and a new ViewModel factory for this dialog instance.
       */
      private ViewerEndRecommendDialogFragment injectViewerEndRecommendDialogFragment(ViewerEndRecommendDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        ViewerEndRecommendDialogFragment_MembersInjector.injectViewModelFactory(instance, getAppViewModelFactory());
        return instance;
      }
    }

    /**
     * A null argument throws a NullPointerException. Otherwise a new subcomponent is created for
     * the given dialog.
     */
    private final class NVM_CVERDF_ViewerEndRecommendDialogFragmentSubcomponentFactory implements NovelViewerModule_ContributeViewerEndRecommendDialogFragment.ViewerEndRecommendDialogFragmentSubcomponent.Factory {
      @Override
      public NovelViewerModule_ContributeViewerEndRecommendDialogFragment.ViewerEndRecommendDialogFragmentSubcomponent create(ViewerEndRecommendDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NVM_CVERDF_ViewerEndRecommendDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for the continuous purchase fragment. Its factory is supplied by
     * continuousPurchaseFragmentSubcomponentFactoryProvider.
     */
    private final class NVM_CCPF_ContinuousPurchaseFragmentSubcomponentImpl implements NovelViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent {
      private NVM_CCPF_ContinuousPurchaseFragmentSubcomponentImpl(ContinuousPurchaseFragment instance) {
      }

      @Override
      public void inject(ContinuousPurchaseFragment fragment) {
        injectContinuousPurchaseFragment(fragment);
      }

      /**
       * Uses the plain fragment injector. The ViewModel factory is set through PurchaseFragment's
       * members injector rather than one named for ContinuousPurchaseFragment. That factory maps
       * PurchaseViewModel to purchaseViewModelProvider.
       */
      private ContinuousPurchaseFragment injectContinuousPurchaseFragment(ContinuousPurchaseFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        PurchaseFragment_MembersInjector.injectViewModelFactory(instance, getAppViewModelFactory());
        return instance;
      }
    }
  }
}
