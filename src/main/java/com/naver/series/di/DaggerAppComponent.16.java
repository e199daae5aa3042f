/*
 * Builds the object graph for the recommendation home screen and the fragments it hosts, using
 * Dagger providers and subcomponents. A Builder takes the Application, checks that it was
 * supplied, and constructs the component with a fresh set of module objects. The outer component
 * holds app-wide providers for DAOs, the API service, login and preferences. When a
 * RecommendHomeActivity needs injection, a subcomponent factory creates a
 * RecommendHomeActivitySubcomponentImpl whose initialize step chains those outer providers into
 * repository and view-model providers. The activity and each of its four hosted fragment types are
 * then injected through their own subcomponent, each receiving a dispatching injector and a
 * view-model factory.
 */
package com.naver.series.di;

import android.app.Application;
import com.naver.series.auth.SLoginManager;
import com.naver.series.common.preferences.SeriesPreferences;
import com.naver.series.download.DownloadModule;
import com.naver.series.download.dao.DownloadDao;
import com.naver.series.download.dao.DownloadVolumeDao;
import com.naver.series.end.TempVolumeModelDao;
import com.naver.series.my.setting.alarm.PushSettingRepository;
import com.naver.series.my.setting.alarm.PushSettingRepository_Factory;
import com.naver.series.purchase.PurchaseFragment;
import com.naver.series.purchase.PurchaseFragment_MembersInjector;
import com.naver.series.purchase.PurchaseViewModel;
import com.naver.series.purchase.PurchaseViewModel_Factory;
import com.naver.series.recommend.EventPushFragment;
import com.naver.series.recommend.EventPushFragment_MembersInjector;
import com.naver.series.recommend.EventPushPromotionFragment;
import com.naver.series.recommend.EventPushPromotionFragment_MembersInjector;
import com.naver.series.recommend.HomePromotionViewModel;
import com.naver.series.recommend.HomePromotionViewModel_Factory;
import com.naver.series.recommend.RecentOpenContentsRepository;
import com.naver.series.recommend.RecentOpenContentsRepository_Factory;
import com.naver.series.recommend.RecommendFilterDao;
import com.naver.series.recommend.RecommendHomeActivity;
import com.naver.series.recommend.RecommendHomeActivity_MembersInjector;
import com.naver.series.recommend.RecommendHomeModule_ContributeEventPushDialogFragment;
import com.naver.series.recommend.RecommendHomeModule_ContributeEventPushPromotionFragment;
import com.naver.series.recommend.RecommendHomeModule_ContributePurchaseFragment;
import com.naver.series.recommend.RecommendHomeModule_ContributeViewerStartFragment;
import com.naver.series.recommend.RecommendHomeRepository;
import com.naver.series.recommend.RecommendHomeRepository_Factory;
import com.naver.series.recommend.RecommendHomeViewModel;
import com.naver.series.recommend.RecommendHomeViewModel_Factory;
import com.naver.series.recommend.viewholder.firstuser.FirstUserRecommendRepository;
import com.naver.series.recommend.viewholder.firstuser.FirstUserRecommendRepository_Factory;
import com.naver.series.recommend.viewholder.firstuser.FirstUserRecommendViewModel;
import com.naver.series.recommend.viewholder.firstuser.FirstUserRecommendViewModel_Factory;
import com.naver.series.repository.database.end.EndContentsDao;
import com.naver.series.repository.database.end.ReadHistoryDao;
import com.naver.series.repository.database.locker.LockerUserRecentOpenContentsDao;
import com.naver.series.repository.remote.SeriesApiService;
import com.naver.series.viewer.starter.ViewerStarterFragment;
import com.naver.series.viewer.starter.ViewerStarterFragment_MembersInjector;
import com.naver.series.viewer.starter.ViewerStarterViewModel;
import com.naver.series.viewer.starter.ViewerStarterViewModel_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component whose provider and module fields are read by the activity subcomponent through
 * DaggerAppComponent.this, so one set of app-level bindings backs every
 * RecommendHomeActivitySubcomponentImpl created from this instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * RecommendHomeActivitySubcomponentImpl.initialize passes the current values of these app-level
   * provider fields into Factory.create calls. The references are captured at that moment, so the
   * fields must be assigned before any activity subcomponent is created; a later reassignment
   * would not reach an existing subcomponent.
   */
  private Provider<DownloadDao> downloadDaoProvider;

  private Provider<DownloadVolumeDao> downloadVolumeDaoProvider;

  /**
   * The API service provider feeds five of the subcomponent's bindings: the recommend-home,
   * push-setting and first-user repositories, and the viewer-starter and purchase view models.
   */
  private Provider<SeriesApiService> seriesApiServiceProvider;

  private Provider<ReadHistoryDao> readHistoryDaoProvider;

  private Provider<RecommendFilterDao> recommendFilterDaoProvider;

  private Provider<SLoginManager> sLoginManagerProvider;

  private Provider<LockerUserRecentOpenContentsDao> lockerUserRecentOpenContentsDaoProvider;

  /**
   * The preferences provider is shared by the recommend-home view model, the push-setting
   * repository and the home-promotion view model.
   */
  private Provider<SeriesPreferences> seriesPreferencesProvider;

  private Provider<EndContentsDao> endContentsDaoProvider;

  private Provider<TempVolumeModelDao> tempVolumeModelDaoProvider;

  /**
   * Holds the factory that builds one subcomponent per RecommendHomeActivity. The sibling fields
   * below hold the same kind of factory provider for other activity types.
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

  /**
   * Module instances are kept as fields so their provision methods can be called directly at
   * injection time rather than through a stored provider.
   */
  private final AuthModule authModule;

  private final DaoModule daoModule;

  /**
   * Passed to the remote-config provision method on every RecommendHomeActivity injection.
   */
  private final FirebaseModule firebaseModule;

  private final ApiServiceModule apiServiceModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  // Subcomponent for RecommendHomeActivity and the fragments it hosts.
  private final class RecommendHomeActivitySubcomponentImpl implements ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease.RecommendHomeActivitySubcomponent {
    /**
     * Each of these four providers is an anonymous class that builds a new fragment subcomponent
     * factory on every get(); nothing is cached between calls.
     */
    private Provider<RecommendHomeModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent.Factory> viewerStarterFragmentSubcomponentFactoryProvider;

    private Provider<RecommendHomeModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent.Factory> purchaseFragmentSubcomponentFactoryProvider;

    private Provider<RecommendHomeModule_ContributeEventPushPromotionFragment.EventPushPromotionFragmentSubcomponent.Factory> eventPushPromotionFragmentSubcomponentFactoryProvider;

    private Provider<RecommendHomeModule_ContributeEventPushDialogFragment.EventPushFragmentSubcomponent.Factory> eventPushFragmentSubcomponentFactoryProvider;

    /**
     * Built with Factory.create over the outer providers. In Dagger, each get() on such a provider
     * constructs a new repository from whatever the outer providers return, and nothing here
     * memoizes the result.
     */
    private Provider<RecommendHomeRepository> recommendHomeRepositoryProvider;

    private Provider<RecentOpenContentsRepository> recentOpenContentsRepositoryProvider;

    /**
     * Depends on the two repository providers declared above, so initialize must assign it after
     * both of them.
     */
    private Provider<RecommendHomeViewModel> recommendHomeViewModelProvider;

    private Provider<PushSettingRepository> pushSettingRepositoryProvider;

    /**
     * Depends on pushSettingRepositoryProvider, which must be assigned first.
     */
    private Provider<HomePromotionViewModel> homePromotionViewModelProvider;

    private Provider<ViewerStarterViewModel> viewerStarterViewModelProvider;

    private Provider<PurchaseViewModel> purchaseViewModelProvider;

    private Provider<FirstUserRecommendRepository> firstUserRecommendRepositoryProvider;

    /**
     * Depends on firstUserRecommendRepositoryProvider, which must be assigned first.
     */
    private Provider<FirstUserRecommendViewModel> firstUserRecommendViewModelProvider;

    /**
     * Runs all provider wiring in the constructor, so the subcomponent is ready to inject as soon
     * as its factory returns it.
     */
    private RecommendHomeActivitySubcomponentImpl(RecommendHomeActivity activity) {

      initialize(activity);

    }

    /**
     * Wires providers in dependency order: the four fragment-factory providers come first because
     * they depend on nothing, then the repositories, then the view models that consume them. If a
     * view-model line ran before its repository line, the still-null repository field would be
     * passed into that Factory.create call.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RecommendHomeActivity activity) {
      this.viewerStarterFragmentSubcomponentFactoryProvider = new Provider<RecommendHomeModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent.Factory>() {
        @Override
        public RecommendHomeModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent.Factory get() {
          // A new factory per get(). The factory is an inner class, so it reaches this
          // subcomponent's getDispatchingInjector and getViewModelFactory calls.
          return new RHM_CVSF_ViewerStarterFragmentSubcomponentFactory();
        }
      };
      this.purchaseFragmentSubcomponentFactoryProvider = new Provider<RecommendHomeModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent.Factory>() {
        @Override
        public RecommendHomeModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent.Factory get(
            ) {
          return new RHM_CPF_PurchaseFragmentSubcomponentFactory();
        }
      };
      this.eventPushPromotionFragmentSubcomponentFactoryProvider = new Provider<RecommendHomeModule_ContributeEventPushPromotionFragment.EventPushPromotionFragmentSubcomponent.Factory>() {
        @Override
        public RecommendHomeModule_ContributeEventPushPromotionFragment.EventPushPromotionFragmentSubcomponent.Factory get(
            ) {
          return new EventPushPromotionFragmentSubcomponentFactory();
        }
      };
      this.eventPushFragmentSubcomponentFactoryProvider = new Provider<RecommendHomeModule_ContributeEventPushDialogFragment.EventPushFragmentSubcomponent.Factory>() {
        @Override
        public RecommendHomeModule_ContributeEventPushDialogFragment.EventPushFragmentSubcomponent.Factory get(
            ) {
          return new EventPushFragmentSubcomponentFactory();
        }
      };
      // RecommendHomeRepository is built from three app-level providers: the API service, the
      // recommend filter DAO and the login manager.
      this.recommendHomeRepositoryProvider = RecommendHomeRepository_Factory.create(DaggerAppComponent.this.seriesApiServiceProvider,
          DaggerAppComponent.this.recommendFilterDaoProvider, DaggerAppComponent.this.sLoginManagerProvider);
      // Combines the locker recent-open DAO with the read-history DAO; both come from the outer
      // component.
      this.recentOpenContentsRepositoryProvider = RecentOpenContentsRepository_Factory.create(
          DaggerAppComponent.this.lockerUserRecentOpenContentsDaoProvider, DaggerAppComponent.this.readHistoryDaoProvider);
      // Takes the two subcomponent-local repository providers assigned just above, plus the
      // app-level preferences provider.
      this.recommendHomeViewModelProvider = RecommendHomeViewModel_Factory.create(recommendHomeRepositoryProvider,
          recentOpenContentsRepositoryProvider, DaggerAppComponent.this.seriesPreferencesProvider);
      // Built before homePromotionViewModelProvider, which takes it as its first argument.
      this.pushSettingRepositoryProvider = PushSettingRepository_Factory.create(DaggerAppComponent.this.seriesApiServiceProvider,
          DaggerAppComponent.this.seriesPreferencesProvider);
      this.homePromotionViewModelProvider = HomePromotionViewModel_Factory.create(pushSettingRepositoryProvider,
          DaggerAppComponent.this.seriesPreferencesProvider);
      // Four app-level providers are passed positionally: the API service, the download-volume
      // DAO, the end-contents DAO and the download DAO. Their order must match
      // ViewerStarterViewModel_Factory.create's parameter order, since the compiler would reject a
      // type mismatch but not a swap of providers that share a type.
      this.viewerStarterViewModelProvider = ViewerStarterViewModel_Factory.create(DaggerAppComponent.this.seriesApiServiceProvider,
          DaggerAppComponent.this.downloadVolumeDaoProvider, DaggerAppComponent.this.endContentsDaoProvider,
          DaggerAppComponent.this.downloadDaoProvider);
      // Needs only the API service and the temp volume DAO, both from the outer component.
      this.purchaseViewModelProvider = PurchaseViewModel_Factory.create(DaggerAppComponent.this.seriesApiServiceProvider,
          DaggerAppComponent.this.tempVolumeModelDaoProvider);
      // Assigned before the next line, which wraps it in the view-model provider.
      this.firstUserRecommendRepositoryProvider = FirstUserRecommendRepository_Factory.create(DaggerAppComponent.this.seriesApiServiceProvider);
      this.firstUserRecommendViewModelProvider = FirstUserRecommendViewModel_Factory.create(firstUserRecommendRepositoryProvider);
    }

    /**
     * Entry point used when the activity asks to be injected. It delegates to the private helper
     * and discards the returned instance.
     */
    @Override
    public void inject(RecommendHomeActivity activity) {
      injectRecommendHomeActivity(activity);
    }

    /**
     * Sets three members in a fixed sequence (Android injector, view-model factory, remote config)
     * and returns the same instance so it can be chained.
     */
    private RecommendHomeActivity injectRecommendHomeActivity(RecommendHomeActivity instance) {
      // Gives the activity its dispatching injector. In Dagger's Android support, fragments hosted
      // by this activity use it to locate their subcomponent factories.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingInjector());
      RecommendHomeActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      // Remote config is resolved through the static provision call on the retained firebaseModule
      // at each injection, not through a provider field of this subcomponent.
      RecommendHomeActivity_MembersInjector.injectRemoteConfig(instance, FirebaseModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(firebaseModule));
      return instance;
    }

    /**
     * Rejects a null fragment with NullPointerException before any subcomponent is built.
     */
    private final class EventPushFragmentSubcomponentFactory implements RecommendHomeModule_ContributeEventPushDialogFragment.EventPushFragmentSubcomponent.Factory {
      @Override
      public RecommendHomeModule_ContributeEventPushDialogFragment.EventPushFragmentSubcomponent create(
          EventPushFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new EventPushFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stores nothing from the constructor argument. The fragment must be passed again to inject,
     * which is where its members are set.
     */
    private final class EventPushFragmentSubcomponentImpl implements RecommendHomeModule_ContributeEventPushDialogFragment.EventPushFragmentSubcomponent {
      private EventPushFragmentSubcomponentImpl(EventPushFragment fragment) {

      }

      @Override
      public void inject(EventPushFragment fragment) {
        injectEventPushFragment(fragment);
      }

      /**
       * Same two-step pattern as the other fragments: the dispatching injector first, then the
       * view-model factory, both taken from the enclosing activity subcomponent.
       */
      private EventPushFragment injectEventPushFragment(EventPushFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingInjector());
        EventPushFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * Like the other fragment factories, it checks for null and then returns a new stateless
     * subcomponent.
     */
    private final class EventPushPromotionFragmentSubcomponentFactory implements RecommendHomeModule_ContributeEventPushPromotionFragment.EventPushPromotionFragmentSubcomponent.Factory {
      @Override
      public RecommendHomeModule_ContributeEventPushPromotionFragment.EventPushPromotionFragmentSubcomponent create(
          EventPushPromotionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new EventPushPromotionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless; injection happens only through inject.
     */
    private final class EventPushPromotionFragmentSubcomponentImpl implements RecommendHomeModule_ContributeEventPushPromotionFragment.EventPushPromotionFragmentSubcomponent {
      private EventPushPromotionFragmentSubcomponentImpl(EventPushPromotionFragment fragment) {

      }

      @Override
      public void inject(EventPushPromotionFragment fragment) {
        injectEventPushPromotionFragment(fragment);
      }

      private EventPushPromotionFragment injectEventPushPromotionFragment(
          EventPushPromotionFragment instance) {
        // Uses the enclosing activity subcomponent's dispatching injector, so nested fragments
        // resolve their bindings against this activity's graph.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingInjector());
        EventPushPromotionFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * A null PurchaseFragment fails in checkNotNull with NullPointerException.
     */
    private final class RHM_CPF_PurchaseFragmentSubcomponentFactory implements RecommendHomeModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent.Factory {
      @Override
      public RecommendHomeModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent create(
          PurchaseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RHM_CPF_PurchaseFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Keeps no fragment reference; a new instance is created for each create call.
     */
    private final class RHM_CPF_PurchaseFragmentSubcomponentImpl implements RecommendHomeModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent {
      private RHM_CPF_PurchaseFragmentSubcomponentImpl(PurchaseFragment fragment) {

      }

      @Override
      public void inject(PurchaseFragment fragment) {
        injectPurchaseFragment(fragment);
      }

      private PurchaseFragment injectPurchaseFragment(PurchaseFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingInjector());
        // The injected view-model factory is taken from the enclosing activity subcomponent.
        PurchaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * A null ViewerStarterFragment fails in checkNotNull with NullPointerException.
     */
    private final class RHM_CVSF_ViewerStarterFragmentSubcomponentFactory implements RecommendHomeModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent.Factory {
      @Override
      public RecommendHomeModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent create(
          ViewerStarterFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RHM_CVSF_ViewerStarterFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Keeps no fragment reference; each create call yields a new instance.
     */
    private final class RHM_CVSF_ViewerStarterFragmentSubcomponentImpl implements RecommendHomeModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent {
      private RHM_CVSF_ViewerStarterFragmentSubcomponentImpl(ViewerStarterFragment fragment) {

      }

      @Override
      public void inject(ViewerStarterFragment fragment) {
        injectViewerStarterFragment(fragment);
      }

      private ViewerStarterFragment injectViewerStarterFragment(ViewerStarterFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingInjector());
        // The injected view-model factory is taken from the enclosing activity subcomponent.
        ViewerStarterFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }
  }

  /**
   * Each create call builds a new activity subcomponent and so runs initialize again. Two
   * RecommendHomeActivity instances therefore get separate repository and view-model provider
   * chains over the same app-level providers.
   */
  private final class RecommendHomeActivitySubcomponentFactory implements ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease.RecommendHomeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease.RecommendHomeActivitySubcomponent create(
        RecommendHomeActivity activity) {
      // Throws NullPointerException for a null activity before initialize runs.
      Preconditions.checkNotNull(activity);
      return new RecommendHomeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The Application is the only required input; every module is constructed inside build.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application() is called; build checks for this.
     */
    private Application application;

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      // A null argument throws NullPointerException here, so the field is never set back to null
      // through this method.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming Application if application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() call creates new module objects, so two components built from one Builder
      // share no module instances, only the same Application.
      return new DaggerAppComponent(new SystemServiceModule(), new FirebaseModule(), new ApiServiceModule(),
          new DaoModule(), new AuthModule(), new SharedPreferencesModule(), new NetworkModule(),
          new DownloadModule(), new ResourcesModule(), new WorkManagerModule(), application);
    }
  }
}
