/*
 * Wires dependencies into Android activities, fragments, a service and a broadcast receiver. The
 * component holds one provider of subcomponent factories for each injectable class, plus shared
 * providers for DAOs, the API service, preferences and resources. When an activity is injected,
 * its factory rejects a null instance and builds a subcomponent whose initialize step creates view
 * model providers from those shared providers. The subcomponent's inject then writes two members
 * into the target: an Android injector that maps classes to factories, and a DiViewModelFactory
 * over that subcomponent's view model providers. The locker subcomponent also nests fragment
 * subcomponents that reuse its providers, so its fragments draw on the same view model providers
 * as their activity.
 */
package com.naver.series.di;

import androidx.lifecycle.ViewModel;
import com.naver.series.benefitlist.BenefitListActivity;
import com.naver.series.comment.CommentActivity;
import com.naver.series.comment.CommentReplyActivity;
import com.naver.series.comment.MyCommentActivity;
import com.naver.series.common.preferences.SeriesPreferences;
import com.naver.series.common.resources.ResourceProvider;
import com.naver.series.download.DownloadNotificationBroadCastReceiver;
import com.naver.series.download.DownloadService;
import com.naver.series.download.dao.DownloadDao;
import com.naver.series.download.dao.DownloadVolumeDao;
import com.naver.series.download.list.DownloadListActivity;
import com.naver.series.end.EndActivity;
import com.naver.series.end.download.DownloadSelectActivity;
import com.naver.series.end.download.FreeBuyActivity;
import com.naver.series.home.EntranceActivity;
import com.naver.series.home.freeserial.FreeSerialActivity;
import com.naver.series.home.novel.event.detail.EventDetailActivity;
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonActivity;
import com.naver.series.locker.LockerActivity;
import com.naver.series.locker.LockerActivity_MembersInjector;
import com.naver.series.locker.LockerModule_ContributeFavoriteContentsFragment;
import com.naver.series.locker.LockerModule_ContributePurchaseFragment;
import com.naver.series.locker.LockerModule_ContributeViewerStartFragment;
import com.naver.series.locker.favorite.FavoriteContentsFragment;
import com.naver.series.locker.favorite.FavoriteContentsFragment_MembersInjector;
import com.naver.series.locker.favorite.FavoriteContentsRepository_Factory;
import com.naver.series.locker.favorite.FavoriteViewModel;
import com.naver.series.locker.favorite.FavoriteViewModel_Factory;
import com.naver.series.my.MyActivity;
import com.naver.series.my.dailyfree.DailyFreeParticipationListActivity;
import com.naver.series.my.notification.SavedNotificationActivity;
import com.naver.series.my.purchase.PurchaseHistoryActivity;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoActivity;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoActivity_MembersInjector;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoRepository;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoRepository_Factory;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoViewModel;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoViewModel_Factory;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseRefundInfoActivity;
import com.naver.series.my.refund.MultiPurchaseRefundActivity;
import com.naver.series.my.refund.TicketUseRefundActivity;
import com.naver.series.my.refund.TicketUseRefundActivity_MembersInjector;
import com.naver.series.my.refund.TicketUseRefundViewModel;
import com.naver.series.my.refund.TicketUseRefundViewModel_Factory;
import com.naver.series.my.setting.SettingActivity;
import com.naver.series.my.setting.alarm.PushSettingRepository;
import com.naver.series.my.setting.alarm.PushSettingRepository_Factory;
import com.naver.series.my.setting.alarm.SettingAlarmActivity;
import com.naver.series.purchase.PurchaseFragment;
import com.naver.series.purchase.PurchaseFragment_MembersInjector;
import com.naver.series.purchase.PurchaseViewModel;
import com.naver.series.purchase.PurchaseViewModel_Factory;
import com.naver.series.recommend.RecommendHomeActivity;
import com.naver.series.repository.database.end.EndContentsDao;
import com.naver.series.repository.remote.SeriesApiService;
import com.naver.series.viewer.comic.ComicViewerActivity;
import com.naver.series.viewer.novel.NovelViewerActivity;
import com.naver.series.viewer.starter.ViewerStarterFragment;
import com.naver.series.viewer.starter.ViewerStarterFragment_MembersInjector;
import com.naver.series.viewer.starter.ViewerStarterViewModel;
import com.naver.series.viewer.starter.ViewerStarterViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * One of 28 subcomponent-factory provider fields. The locker subcomponent's injectorFactoryMap
   * reads every one of them, each keyed by the class its factory injects.
   */
  private Provider<ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent.Factory> myActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent.Factory> commentActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent.Factory> commentReplyActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease.MyCommentActivitySubcomponent.Factory> myCommentActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent.Factory> dailyFreeParticipationListActivitySubcomponentFactory;

  private Provider<BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory> downloadNotificationReceiverSubcomponentFactory;

  private Provider<ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactory;

  /**
   * Shared data-access providers. Subcomponents pass the provider objects themselves into view
   * model factories, so a DAO is fetched only when a view model is actually created.
   */
  private Provider<DownloadDao> downloadDaoProvider;

  private Provider<DownloadVolumeDao> downloadVolumeDaoProvider;

  /**
   * Every view model and repository factory created in this class takes this provider as its first
   * argument.
   */
  private Provider<SeriesApiService> seriesApiServiceProvider;

  /**
   * Read only by PushSettingRepository_Factory in the locker subcomponent.
   */
  private Provider<SeriesPreferences> seriesPreferencesProvider;

  private Provider<EndContentsDao> endContentsDaoProvider;

  /**
   * Read only by the ticket-use refund view model factory.
   */
  private Provider<ResourceProvider> resourceProviderProvider;

  private Provider<ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease.RecommendHomeActivitySubcomponent.Factory> recommendHomeActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease.EndActivitySubcomponent.Factory> endActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_DownloadListActivity$series_v3_21_0_generalRelease.DownloadListActivitySubcomponent.Factory> downloadListActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_DownloadSelectActivity$series_v3_21_0_generalRelease.DownloadSelectActivitySubcomponent.Factory> downloadSelectActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_FreeBuyActivity$series_v3_21_0_generalRelease.FreeBuyActivitySubcomponent.Factory> freeBuyActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_NovelViewerActivity$series_v3_21_0_generalRelease.NovelViewerActivitySubcomponent.Factory> novelViewerActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_ComicViewerActivity$series_v3_21_0_generalRelease.ComicViewerActivitySubcomponent.Factory> comicViewerActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_EntranceActivity$series_v3_21_0_generalRelease.EntranceActivitySubcomponent.Factory> entranceActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_MyPurchaseActivity$series_v3_21_0_generalRelease.PurchaseHistoryActivitySubcomponent.Factory> purchaseHistoryActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_MultiPurchaseRefundActivity$series_v3_21_0_generalRelease.MultiPurchaseRefundActivitySubcomponent.Factory> multiPurchaseRefundActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_DetailMultiPurchaseRefundInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseRefundInfoActivitySubcomponent.Factory> detailMultiPurchaseRefundInfoActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_DetailMultiPurchaseInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseInfoActivitySubcomponent.Factory> detailMultiPurchaseInfoActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_TicketUseRefundActivity$series_v3_21_0_generalRelease.TicketUseRefundActivitySubcomponent.Factory> ticketUseRefundActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_LockerActivity$series_v3_21_0_generalRelease.LockerActivitySubcomponent.Factory> lockerActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_SettingAlarmActivity$series_v3_21_0_generalRelease.SettingAlarmActivitySubcomponent.Factory> settingAlarmActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_SettingActivity$series_v3_21_0_generalRelease.SettingActivitySubcomponent.Factory> settingActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_SavedNotificationActivity$series_v3_21_0_generalRelease.SavedNotificationActivitySubcomponent.Factory> savedNotificationActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_FreeSerialActivity$series_v3_21_0_generalRelease.FreeSerialActivitySubcomponent.Factory> freeSerialActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_SeriesOnlyWebtoonActivity$series_v3_21_0_generalRelease.SeriesOnlyWebtoonActivitySubcomponent.Factory> seriesOnlyWebtoonActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_EventDetailActivity$series_v3_21_0_generalRelease.EventDetailActivitySubcomponent.Factory> eventDetailActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_BenfitListActivity$series_v3_21_0_generalRelease.BenefitListActivitySubcomponent.Factory> benefitListActivitySubcomponentFactory;

  /**
   * Module instances kept for the component's lifetime. Because the fields are final, each one is
   * assigned exactly once, during construction.
   */
  private final FirebaseModule firebaseModule;

  private final AuthModule authModule;

  private final ApiServiceModule apiServiceModule;

  private final DaoModule daoModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  /**
   * Injection scope for one LockerActivity. It owns the three locker fragment factories and the
   * view model providers those fragments share. It is an inner class, so it reads the outer
   * component's provider fields directly.
   */
  private final class LockerActivitySubcomponentImpl implements ActivityBindingModule_LockerActivity$series_v3_21_0_generalRelease.LockerActivitySubcomponent {
    /**
     * These fragment factories exist only inside this subcomponent, so only injectors built here
     * can resolve these three fragment classes.
     */
    private Provider<LockerModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent.Factory> viewerStarterFragmentFactory;

    private Provider<LockerModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent.Factory> purchaseFragmentFactory;

    private Provider<LockerModule_ContributeFavoriteContentsFragment.FavoriteContentsFragmentSubcomponent.Factory> favoriteContentsFragmentFactory;

    /**
     * Built once in initialize and then shared by the activity and all three fragment
     * subcomponents through viewModelFactory(). A locker activity and its fragments therefore ask
     * the same providers for view models.
     */
    private Provider<ViewerStarterViewModel> viewerStarterViewModelProvider;

    private Provider<PurchaseViewModel> purchaseViewModelProvider;

    /**
     * Held as a field only so that initialize can hand it to the favorite view model factory.
     */
    private Provider<PushSettingRepository> pushSettingRepositoryProvider;

    private Provider<FavoriteViewModel> favoriteViewModelProvider;

    /**
     * initialize must run here, before any inject call. Until it runs, every provider field is
     * null, and the maps built from them would hold nulls.
     */
    private LockerActivitySubcomponentImpl(LockerActivity activity) {

      initialize(activity);

    }

    /**
     * Holds 28 factories from the outer component plus the 3 locker fragment factories, 31 in
     * total, which is the size passed to newMapBuilder. The raw (Provider) casts are needed
     * because a Provider of a concrete Factory type is not a Provider<AndroidInjector.Factory<?>>
     * under Java's invariant generics. A new map is built on every call.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(31).put(RecommendHomeActivity.class, (Provider) recommendHomeActivitySubcomponentFactory).put(EndActivity.class, (Provider) endActivitySubcomponentFactory).put(DownloadListActivity.class, (Provider) downloadListActivitySubcomponentFactory).put(DownloadSelectActivity.class, (Provider) downloadSelectActivitySubcomponentFactory).put(FreeBuyActivity.class, (Provider) freeBuyActivitySubcomponentFactory).put(NovelViewerActivity.class, (Provider) novelViewerActivitySubcomponentFactory).put(ComicViewerActivity.class, (Provider) comicViewerActivitySubcomponentFactory).put(EntranceActivity.class, (Provider) entranceActivitySubcomponentFactory).put(PurchaseHistoryActivity.class, (Provider) purchaseHistoryActivitySubcomponentFactory).put(MultiPurchaseRefundActivity.class, (Provider) multiPurchaseRefundActivitySubcomponentFactory).put(DetailMultiPurchaseRefundInfoActivity.class, (Provider) detailMultiPurchaseRefundInfoActivitySubcomponentFactory).put(DetailMultiPurchaseInfoActivity.class, (Provider) detailMultiPurchaseInfoActivitySubcomponentFactory).put(TicketUseRefundActivity.class, (Provider) ticketUseRefundActivitySubcomponentFactory).put(LockerActivity.class, (Provider) lockerActivitySubcomponentFactory).put(SettingAlarmActivity.class, (Provider) settingAlarmActivitySubcomponentFactory).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactory).put(SavedNotificationActivity.class, (Provider) savedNotificationActivitySubcomponentFactory).put(FreeSerialActivity.class, (Provider) freeSerialActivitySubcomponentFactory).put(SeriesOnlyWebtoonActivity.class, (Provider) seriesOnlyWebtoonActivitySubcomponentFactory).put(EventDetailActivity.class, (Provider) eventDetailActivitySubcomponentFactory).put(BenefitListActivity.class, (Provider) benefitListActivitySubcomponentFactory).put(MyActivity.class, (Provider) myActivitySubcomponentFactory).put(CommentActivity.class, (Provider) commentActivitySubcomponentFactory).put(CommentReplyActivity.class, (Provider) commentReplyActivitySubcomponentFactory).put(MyCommentActivity.class, (Provider) myCommentActivitySubcomponentFactory).put(DailyFreeParticipationListActivity.class, (Provider) dailyFreeParticipationListActivitySubcomponentFactory).put(DownloadNotificationBroadCastReceiver.class, (Provider) downloadNotificationReceiverSubcomponentFactory).put(DownloadService.class, (Provider) downloadServiceSubcomponentFactory).put(ViewerStarterFragment.class, (Provider) viewerStarterFragmentFactory).put(PurchaseFragment.class, (Provider) purchaseFragmentFactory).put(FavoriteContentsFragment.class, (Provider) favoriteContentsFragmentFactory).build();
    }

    /**
     * Builds a fresh injector on each call from the 31-entry class-keyed map. The second argument
     * supplies no string-keyed entries, so lookups rely on the class-keyed map alone.
     */
    private DispatchingAndroidInjector<Object> dispatchingInjector() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    /**
     * Three entries, one per view model this scope can create. Adding a locker view model means
     * adding both a provider field and an entry here.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(ViewerStarterViewModel.class, (Provider) viewerStarterViewModelProvider).put(PurchaseViewModel.class, (Provider) purchaseViewModelProvider).put(FavoriteViewModel.class, (Provider) favoriteViewModelProvider).build();
    }

    /**
     * A new factory is created on each call, but it wraps the same provider fields, so the
     * activity and its fragments share one source of view models.
     */
    private DiViewModelFactory viewModelFactory() {
      return new DiViewModelFactory(viewModelProviderMap());
    }

    /**
     * Order matters: pushSettingRepositoryProvider is passed into
     * FavoriteViewModel_Factory.create, so it must be assigned first. If the two lines were
     * swapped, the favorite view model factory would be given null.
     */
    private void initialize(final LockerActivity activity) {
      // Each get returns a new stateless factory object. Every inner factory only forwards to
      // create, so making a fresh one per call adds no shared state.
      this.viewerStarterFragmentFactory = new Provider<LockerModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent.Factory>() {
        @Override
        public LockerModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent.Factory get(
            ) {
          return new LM_CVSF_ViewerStarterFragmentSubcomponentFactory();
        }
      }
      ;
      this.purchaseFragmentFactory = new Provider<LockerModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent.Factory>() {
        @Override
        public LockerModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent.Factory get(
            ) {
          return new LM_CPF_PurchaseFragmentSubcomponentFactory();
        }
      }
      ;
      this.favoriteContentsFragmentFactory = new Provider<LockerModule_ContributeFavoriteContentsFragment.FavoriteContentsFragmentSubcomponent.Factory>() {
        @Override
        public LockerModule_ContributeFavoriteContentsFragment.FavoriteContentsFragmentSubcomponent.Factory get(
            ) {
          return new FavoriteContentsFragmentSubcomponentFactory();
        }
      }
      ;
      // The arguments follow the order of the create method's parameters. Each provider is stored
      // as it is and only queried when a ViewerStarterViewModel is created.
      this.viewerStarterViewModelProvider = ViewerStarterViewModel_Factory.create(seriesApiServiceProvider, downloadVolumeDaoProvider, endContentsDaoProvider, downloadDaoProvider);
      this.purchaseViewModelProvider = PurchaseViewModel_Factory.create(seriesApiServiceProvider, tempVolumeModelDaoProvider);
      this.pushSettingRepositoryProvider = PushSettingRepository_Factory.create(seriesApiServiceProvider, seriesPreferencesProvider);
      // FavoriteContentsRepository_Factory.create() takes no arguments, so the repository needs
      // nothing from this component.
      this.favoriteViewModelProvider = FavoriteViewModel_Factory.create(FavoriteContentsRepository_Factory.create(), pushSettingRepositoryProvider, seriesApiServiceProvider);
    }

    @Override
    public void inject(LockerActivity activity) {
      injectActivity(activity);
    }

    /**
     * Sets the Android injector first and the view model factory second. Each is a freshly built
     * object, so injecting the same activity twice replaces both members.
     */
    private LockerActivity injectActivity(LockerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
      LockerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * The constructor keeps nothing from the fragment. All state comes from the enclosing locker
     * subcomponent, so every ViewerStarterFragment in this locker shares its providers.
     */
    private final class LM_CVSF_ViewerStarterFragmentSubcomponentImpl implements LockerModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent {
      private LM_CVSF_ViewerStarterFragmentSubcomponentImpl(ViewerStarterFragment fragment) {


      }

      @Override
      public void inject(ViewerStarterFragment fragment) {
        injectFragment(fragment);
      }

      private ViewerStarterFragment injectFragment(ViewerStarterFragment instance) {
        // The fragment receives an injector built from the locker's 31-entry map, so any class in
        // that map, including these three fragment types, can be injected through it.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
        // The fragment's factory offers all three locker view models, not only its own.
        ViewerStarterFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException when the fragment is null, so no
     * subcomponent is ever created for a null fragment.
     */
    private final class LM_CVSF_ViewerStarterFragmentSubcomponentFactory implements LockerModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent.Factory {
      @Override
      public LockerModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent create(
          ViewerStarterFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LM_CVSF_ViewerStarterFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same shape as the viewer-starter fragment scope: it holds no state of its own and draws on
     * the enclosing locker subcomponent.
     */
    private final class LM_CPF_PurchaseFragmentSubcomponentImpl implements LockerModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent {
      private LM_CPF_PurchaseFragmentSubcomponentImpl(PurchaseFragment fragment) {


      }

      @Override
      public void inject(PurchaseFragment fragment) {
        injectFragment(fragment);
      }

      private PurchaseFragment injectFragment(PurchaseFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
        PurchaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }
    }

    /**
     * Rejects a null PurchaseFragment before building the subcomponent.
     */
    private final class LM_CPF_PurchaseFragmentSubcomponentFactory implements LockerModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent.Factory {
      @Override
      public LockerModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent create(
          PurchaseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LM_CPF_PurchaseFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injects FavoriteContentsFragment using the locker's shared injector map and view model
     * providers.
     */
    private final class FavoriteContentsFragmentSubcomponentImpl implements LockerModule_ContributeFavoriteContentsFragment.FavoriteContentsFragmentSubcomponent {
      private FavoriteContentsFragmentSubcomponentImpl(FavoriteContentsFragment fragment) {


      }

      @Override
      public void inject(FavoriteContentsFragment fragment) {
        injectFragment(fragment);
      }

      private FavoriteContentsFragment injectFragment(FavoriteContentsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
        FavoriteContentsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }
    }

    /**
     * Rejects a null fragment, then wraps it in a stateless subcomponent.
     */
    private final class FavoriteContentsFragmentSubcomponentFactory implements LockerModule_ContributeFavoriteContentsFragment.FavoriteContentsFragmentSubcomponent.Factory {
      @Override
      public LockerModule_ContributeFavoriteContentsFragment.FavoriteContentsFragmentSubcomponent create(
          FavoriteContentsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FavoriteContentsFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Each create builds a new LockerActivitySubcomponentImpl, so every LockerActivity instance gets
   * its own set of view model providers rather than sharing them with another locker activity.
   */
  private final class LockerActivitySubcomponentFactory implements ActivityBindingModule_LockerActivity$series_v3_21_0_generalRelease.LockerActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_LockerActivity$series_v3_21_0_generalRelease.LockerActivitySubcomponent create(
        LockerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LockerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injection scope for TicketUseRefundActivity, with a single view model provider and no fragment
   * factories.
   */
  private final class TicketUseRefundActivitySubcomponentImpl implements ActivityBindingModule_TicketUseRefundActivity$series_v3_21_0_generalRelease.TicketUseRefundActivitySubcomponent {
    private Provider<TicketUseRefundViewModel> ticketUseRefundViewModelProvider;

    private TicketUseRefundActivitySubcomponentImpl(TicketUseRefundActivity activity) {

      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // An immutable one-entry map. Only TicketUseRefundViewModel can be resolved through this
      // factory.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(TicketUseRefundViewModel.class, (Provider) ticketUseRefundViewModelProvider);
    }

    private DiViewModelFactory viewModelFactory() {
      return new DiViewModelFactory(viewModelMap());
    }

    private void initialize(final TicketUseRefundActivity activity) {
      // The three providers are passed in the order of create's parameters and queried only when
      // the view model is built.
      this.ticketUseRefundViewModelProvider = TicketUseRefundViewModel_Factory.create(seriesApiServiceProvider, purchaseHistoryDaoProvider, resourceProviderProvider);
    }

    @Override
    public void inject(TicketUseRefundActivity activity) {
      injectActivity(activity);
    }

    private TicketUseRefundActivity injectActivity(TicketUseRefundActivity instance) {
      // This subcomponent declares no fragment factories, and it sets the outer component's
      // activityInjector() instead of building its own map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.activityInjector());
      TicketUseRefundActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class TicketUseRefundActivitySubcomponentFactory implements ActivityBindingModule_TicketUseRefundActivity$series_v3_21_0_generalRelease.TicketUseRefundActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_TicketUseRefundActivity$series_v3_21_0_generalRelease.TicketUseRefundActivitySubcomponent create(
        TicketUseRefundActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TicketUseRefundActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injection scope for DetailMultiPurchaseInfoActivity: a repository provider feeds the single
   * view model provider.
   */
  private final class DetailMultiPurchaseInfoActivitySubcomponentImpl implements ActivityBindingModule_DetailMultiPurchaseInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseInfoActivitySubcomponent {
    private Provider<DetailMultiPurchaseInfoRepository> detailMultiPurchaseInfoRepositoryProvider;

    private Provider<DetailMultiPurchaseInfoViewModel> detailMultiPurchaseInfoViewModelProvider;

    private DetailMultiPurchaseInfoActivitySubcomponentImpl(DetailMultiPurchaseInfoActivity activity) {

      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // The only entry is the detail view model, so the factory can resolve no other class.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DetailMultiPurchaseInfoViewModel.class, (Provider) detailMultiPurchaseInfoViewModelProvider);
    }

    private DiViewModelFactory viewModelFactory() {
      return new DiViewModelFactory(viewModelMap());
    }

    private void initialize(final DetailMultiPurchaseInfoActivity activity) {
      // The repository provider must be assigned before the view model factory is created, because
      // that factory captures it as its only argument.
      this.detailMultiPurchaseInfoRepositoryProvider = DetailMultiPurchaseInfoRepository_Factory.create(seriesApiServiceProvider);
      this.detailMultiPurchaseInfoViewModelProvider = DetailMultiPurchaseInfoViewModel_Factory.create(detailMultiPurchaseInfoRepositoryProvider);
    }

    @Override
    public void inject(DetailMultiPurchaseInfoActivity activity) {
      injectActivity(activity);
    }

    /**
     * Uses the same two-step injection as the refund activity: the outer activity injector first,
     * then a new view model factory.
     */
    private DetailMultiPurchaseInfoActivity injectActivity(DetailMultiPurchaseInfoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.activityInjector());
      DetailMultiPurchaseInfoActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
