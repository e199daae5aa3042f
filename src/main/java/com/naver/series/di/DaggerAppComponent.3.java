/*
 * Wires Android activities, one broadcast receiver and one download service to their dependencies,
 * using Dagger's per-class injector factories. The outer component keeps a provider of a
 * subcomponent factory for each entry point, plus the modules and the shared API and
 * download-manager providers. When an activity, receiver or service asks to be injected, its
 * factory builds a subcomponent that fills the instance's fields. For the daily free participation
 * screen, a provider chain runs from the API service through repository and use case to a view
 * model. The activity and its fragment each receive a view model factory backed by that same chain
 * and a dispatching injector keyed by class.
 */
package com.naver.series.di;

import androidx.lifecycle.ViewModel;
import com.naver.series.benefitlist.BenefitListActivity;
import com.naver.series.comment.CommentActivity;
import com.naver.series.comment.CommentReplyActivity;
import com.naver.series.comment.CommentRepository;
import com.naver.series.comment.DeleteCommentDelegateImpl;
import com.naver.series.comment.MyCommentActivity;
import com.naver.series.comment.MyCommentModule_ContributeCommentFragment;
import com.naver.series.comment.MyCommentViewModel;
import com.naver.series.comment.usecase.DeleteCommentUseCase;
import com.naver.series.comment.usecase.MyCommentGetListUseCase;
import com.naver.series.download.DownloadManager;
import com.naver.series.download.DownloadNotificationBroadCastReceiver;
import com.naver.series.download.DownloadNotificationBroadCastReceiver_MembersInjector;
import com.naver.series.download.DownloadService;
import com.naver.series.download.DownloadService_MembersInjector;
import com.naver.series.download.list.DownloadListActivity;
import com.naver.series.download.usecase.CancelDownloadUseCase;
import com.naver.series.download.usecase.DownloadVolumeUseCase;
import com.naver.series.end.EndActivity;
import com.naver.series.end.download.DownloadSelectActivity;
import com.naver.series.end.download.FreeBuyActivity;
import com.naver.series.home.EntranceActivity;
import com.naver.series.home.freeserial.FreeSerialActivity;
import com.naver.series.home.novel.event.detail.EventDetailActivity;
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonActivity;
import com.naver.series.locker.LockerActivity;
import com.naver.series.my.MyActivity;
import com.naver.series.my.dailyfree.DailyFreeParticipationListActivity;
import com.naver.series.my.dailyfree.DailyFreeParticipationListActivity_MembersInjector;
import com.naver.series.my.dailyfree.DailyFreeParticipationListFragment;
import com.naver.series.my.dailyfree.DailyFreeParticipationListFragment_MembersInjector;
import com.naver.series.my.dailyfree.DailyFreeParticipationListModule_ContributeDailyFreeParticipationListFragment;
import com.naver.series.my.dailyfree.DailyFreeParticipationListUseCase;
import com.naver.series.my.dailyfree.DailyFreeParticipationListUseCase_Factory;
import com.naver.series.my.dailyfree.DailyFreeParticipationListViewModel;
import com.naver.series.my.dailyfree.DailyFreeParticipationListViewModel_Factory;
import com.naver.series.my.dailyfree.DailyFreeParticipationRepository;
import com.naver.series.my.dailyfree.DailyFreeParticipationRepository_Factory;
import com.naver.series.my.notification.SavedNotificationActivity;
import com.naver.series.my.purchase.PurchaseHistoryActivity;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoActivity;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseRefundInfoActivity;
import com.naver.series.my.refund.MultiPurchaseRefundActivity;
import com.naver.series.my.refund.TicketUseRefundActivity;
import com.naver.series.my.setting.SettingActivity;
import com.naver.series.my.setting.alarm.SettingAlarmActivity;
import com.naver.series.recommend.RecommendHomeActivity;
import com.naver.series.repository.remote.SeriesApiService;
import com.naver.series.viewer.comic.ComicViewerActivity;
import com.naver.series.viewer.novel.NovelViewerActivity;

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

/**
 * Holds component-wide state that every nested subcomponent reads through the enclosing instance:
 * the subcomponent factory providers, two shared providers and five module objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each factory provider field below is looked up by class when an entry point asks to be
   * injected; the per-activity map in the daily free subcomponent lists every one of them.
   */
  private Provider<ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent.Factory> myActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent.Factory> commentActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent.Factory> commentReplyActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease.MyCommentActivitySubcomponent.Factory> myCommentActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent.Factory> dailyFreeParticipationListActivitySubcomponentFactory;

  /**
   * Factory provider for the notification broadcast receiver, which is keyed by the receiver class
   * in the same map as the activities.
   */
  private Provider<BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory> downloadNotificationReceiverSubcomponentFactory;

  /**
   * Factory provider for the download service, keyed by the service class.
   */
  private Provider<ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactory;

  /**
   * Shared API service provider; the daily free repository provider is built on top of it, so
   * every screen built from that chain draws on this provider.
   */
  private Provider<SeriesApiService> seriesApiService;

  /**
   * Read on every receiver injection, so each injected receiver gets whatever this provider
   * returns at that moment.
   */
  private Provider<DownloadManager> downloadManager;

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
   * Modules are final and are passed straight to their static provide methods by the download
   * service injection and its use case builders.
   */
  private final FirebaseModule firebaseModule;

  private final AuthModule authModule;

  private final ApiServiceModule apiServiceModule;

  private final DaoModule daoModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  /**
   * Subcomponent for the comment list activity; it keeps providers for the comment fragment
   * factory, repository, two use cases, delete delegate and view model, all filled when it is
   * constructed.
   */
  private final class MyCommentActivitySubcomponentImpl implements ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease.MyCommentActivitySubcomponent {
    private Provider<MyCommentModule_ContributeCommentFragment.MyCommentFragmentSubcomponent.Factory> myCommentFragmentSubcomponentFactory;

    private Provider<CommentRepository> commentRepository;

    private Provider<MyCommentGetListUseCase> myCommentGetListUseCase;

    private Provider<DeleteCommentUseCase> deleteCommentUseCase;

    private Provider<DeleteCommentDelegateImpl> deleteCommentDelegate;

    private Provider<MyCommentViewModel> myCommentViewModel;

    /**
     * Hands the activity to initialize before any provider field is read, so the fields are set by
     * the time injection runs.
     */
    private MyCommentActivitySubcomponentImpl(MyCommentActivity myCommentActivity) {
      initialize(myCommentActivity);
    }
  }

  /**
   * Builds a receiver subcomponent per call; the receiver must be non-null.
   */
  private final class DownloadNotificationBroadCastReceiverSubcomponentFactory implements BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent create(DownloadNotificationBroadCastReceiver downloadNotificationBroadCastReceiver) {
      // Preconditions.checkNotNull throws a NullPointerException on null, so a null receiver fails
      // here instead of during injection.
      Preconditions.checkNotNull(downloadNotificationBroadCastReceiver);
      return new DownloadNotificationBroadCastReceiverSubcomponentImpl(downloadNotificationBroadCastReceiver);
    }
  }

  /**
   * The receiver subcomponent keeps no state of its own; the constructor ignores its argument and
   * injection reads the outer component's downloadManager provider.
   */
  private final class DownloadNotificationBroadCastReceiverSubcomponentImpl implements BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent {
    private DownloadNotificationBroadCastReceiverSubcomponentImpl(DownloadNotificationBroadCastReceiver receiver) {
    }

    @Override
    public void inject(DownloadNotificationBroadCastReceiver downloadNotificationBroadCastReceiver) {
      injectDownloadNotificationBroadCastReceiver(downloadNotificationBroadCastReceiver);
    }

    /**
     * Sets only the download manager field and returns the same instance, calling get() each time
     * so the value depends on that provider's scoping.
     */
    private DownloadNotificationBroadCastReceiver injectDownloadNotificationBroadCastReceiver(DownloadNotificationBroadCastReceiver instance) {
      DownloadNotificationBroadCastReceiver_MembersInjector.injectDownloadManager(instance, downloadManager.get());
      return instance;
    }
  }

  /**
   * Creates one download service subcomponent per service instance after a null check.
   */
  private final class DownloadServiceSubcomponentFactory implements ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent create(DownloadService downloadService) {
      Preconditions.checkNotNull(downloadService);
      return new DownloadServiceSubcomponentImpl(downloadService);
    }
  }

  /**
   * Service subcomponent whose injection pulls every dependency directly from the module objects
   * rather than from stored providers.
   */
  private final class DownloadServiceSubcomponentImpl implements ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent {
    @Override
    public void inject(DownloadService downloadService) {
      injectDownloadService(downloadService);
    }

    /**
     * Fills nine fields in order: the API and file services, five DAOs, then two use cases. The
     * use cases are built by separate calls to the same module methods, so the service and its use
     * cases obtain DAOs through independent calls.
     */
    private DownloadService injectDownloadService(DownloadService instance) {
      DownloadService_MembersInjector.injectApiService(instance, ApiServiceModule_ProvideSeriesApiServiceFactory.provideSeriesApiService(apiServiceModule));
      DownloadService_MembersInjector.injectFileService(instance, ApiServiceModule_ProvideFileServiceFactory.provideFileService(apiServiceModule));
      DownloadService_MembersInjector.injectDownloadVolumeDao(instance, DaoModule_ProvideDownloadVolumeDaoFactory.provideDownloadVolumeDao(daoModule));
      DownloadService_MembersInjector.injectDownloadStateDao(instance, DaoModule_ProvideDownloadDaoFactory.provideDownloadDao(daoModule));
      DownloadService_MembersInjector.injectViewerSetupModelDao(instance, DaoModule_ProvideViewerSetupModelDaoFactory.provideViewerSetupModelDao(daoModule));
      DownloadService_MembersInjector.injectDownloadRequestDao(instance, DaoModule_ProvideDownloadRequestDaoFactory.provideDownloadRequestDao(daoModule));
      DownloadService_MembersInjector.injectDownloadSessionDao(instance, DaoModule_ProvideDownloadSessionDaoFactory.provideDownloadSessionDao(daoModule));
      DownloadService_MembersInjector.injectDownloadVolumeUseCase(instance, createDownloadVolumeUseCase());
      DownloadService_MembersInjector.injectCancelDownloadUseCase(instance, createCancelDownloadUseCase());
      return instance;
    }

    /**
     * Builds the volume download use case from the API service, file service, five DAOs and the
     * app preferences: eight arguments in the order the constructor declares them.
     */
    private DownloadVolumeUseCase createDownloadVolumeUseCase() {
      return new DownloadVolumeUseCase(ApiServiceModule_ProvideSeriesApiServiceFactory.provideSeriesApiService(apiServiceModule), ApiServiceModule_ProvideFileServiceFactory.provideFileService(apiServiceModule), DaoModule_ProvideDownloadVolumeDaoFactory.provideDownloadVolumeDao(daoModule), DaoModule_ProvideDownloadDaoFactory.provideDownloadDao(daoModule), DaoModule_ProvideViewerSetupModelDaoFactory.provideViewerSetupModelDao(daoModule), DaoModule_ProvideDownloadRequestDaoFactory.provideDownloadRequestDao(daoModule), DaoModule_ProvideDownloadSessionDaoFactory.provideDownloadSessionDao(daoModule), SharedPreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences(sharedPreferencesModule));
    }

    /**
     * The cancel use case needs only the download, request and session DAOs, with no network or
     * preferences access.
     */
    private CancelDownloadUseCase createCancelDownloadUseCase() {
      return new CancelDownloadUseCase(DaoModule_ProvideDownloadDaoFactory.provideDownloadDao(daoModule), DaoModule_ProvideDownloadRequestDaoFactory.provideDownloadRequestDao(daoModule), DaoModule_ProvideDownloadSessionDaoFactory.provideDownloadSessionDao(daoModule));
    }
  }

  /**
   * Factory for the daily free participation activity subcomponent; a null activity is rejected by
   * checkNotNull before construction.
   */
  private final class DailyFreeParticipationListActivitySubcomponentFactory implements ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent create(DailyFreeParticipationListActivity dailyFreeParticipationListActivity) {
      Preconditions.checkNotNull(dailyFreeParticipationListActivity);
      return new DailyFreeParticipationListActivitySubcomponentImpl(dailyFreeParticipationListActivity);
    }
  }

  /**
   * Subcomponent for the daily free participation activity. It owns the view model provider chain
   * and a nested fragment subcomponent that reuses the chain through the enclosing instance.
   */
  private final class DailyFreeParticipationListActivitySubcomponentImpl implements ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent {
    /**
     * Provider of the fragment's subcomponent factory, added under the fragment class to this
     * activity's injector map.
     */
    private Provider<DailyFreeParticipationListModule_ContributeDailyFreeParticipationListFragment.DailyFreeParticipationListFragmentSubcomponent.Factory> dailyFreeParticipationListFragmentSubcomponentFactory;

    private Provider<DailyFreeParticipationRepository> dailyFreeParticipationRepository;

    private Provider<DailyFreeParticipationListUseCase> dailyFreeParticipationListUseCase;

    private Provider<DailyFreeParticipationListViewModel> dailyFreeParticipationListViewModel;

    /**
     * Runs initialize so that every provider field is set before inject can be called.
     */
    private DailyFreeParticipationListActivitySubcomponentImpl(DailyFreeParticipationListActivity dailyFreeParticipationListActivity) {
      initialize(dailyFreeParticipationListActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DailyFreeParticipationListActivity dailyFreeParticipationListActivity) {
      // Each get() returns a new fragment factory; the factory holds no state, so separate
      // instances behave alike.
      this.dailyFreeParticipationListFragmentSubcomponentFactory = new Provider<DailyFreeParticipationListModule_ContributeDailyFreeParticipationListFragment.DailyFreeParticipationListFragmentSubcomponent.Factory>() {
        @Override
        public DailyFreeParticipationListModule_ContributeDailyFreeParticipationListFragment.DailyFreeParticipationListFragmentSubcomponent.Factory get() {
          return new DailyFreeParticipationListFragmentSubcomponentFactory();
        }
      };
      // Chain order matters: the repository provider wraps the outer seriesApiService provider,
      // the use case wraps the repository, and the view model wraps the use case. Each field must
      // be assigned before the next line reads it, or the next factory would capture null.
      this.dailyFreeParticipationRepository = DailyFreeParticipationRepository_Factory.create(seriesApiService);
      this.dailyFreeParticipationListUseCase = DailyFreeParticipationListUseCase_Factory.create(dailyFreeParticipationRepository);
      this.dailyFreeParticipationListViewModel = DailyFreeParticipationListViewModel_Factory.create(dailyFreeParticipationListUseCase);
    }

    /**
     * Entry point called by the dispatching injector once it has found this activity's factory by
     * class.
     */
    @Override
    public void inject(DailyFreeParticipationListActivity dailyFreeParticipationListActivity) {
      injectDailyFreeParticipationListActivity(dailyFreeParticipationListActivity);
    }

    /**
     * Sets the activity's Android injector first, then its view model factory, and returns the
     * same instance.
     */
    private DailyFreeParticipationListActivity injectDailyFreeParticipationListActivity(DailyFreeParticipationListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      DailyFreeParticipationListActivity_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * Builds a new dispatching injector on each call. The second, string-keyed map is empty, so
     * lookups go only by class.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(createActivityInjectorFactories(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    // Injector factories of the whole component plus this activity's fragment.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createActivityInjectorFactories() {
      // The map is sized for exactly 29 entries: 26 activity factories, one receiver, one service
      // and this activity's fragment factory. A fragment of type
      // DailyFreeParticipationListFragment therefore resolves here, while the same class asked of
      // an injector without that last entry would not.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(29).put(RecommendHomeActivity.class, recommendHomeActivitySubcomponentFactory).put(EndActivity.class, endActivitySubcomponentFactory).put(DownloadListActivity.class, downloadListActivitySubcomponentFactory).put(DownloadSelectActivity.class, downloadSelectActivitySubcomponentFactory).put(FreeBuyActivity.class, freeBuyActivitySubcomponentFactory).put(NovelViewerActivity.class, novelViewerActivitySubcomponentFactory).put(ComicViewerActivity.class, comicViewerActivitySubcomponentFactory).put(EntranceActivity.class, entranceActivitySubcomponentFactory).put(PurchaseHistoryActivity.class, purchaseHistoryActivitySubcomponentFactory).put(MultiPurchaseRefundActivity.class, multiPurchaseRefundActivitySubcomponentFactory).put(DetailMultiPurchaseRefundInfoActivity.class, detailMultiPurchaseRefundInfoActivitySubcomponentFactory).put(DetailMultiPurchaseInfoActivity.class, detailMultiPurchaseInfoActivitySubcomponentFactory).put(TicketUseRefundActivity.class, ticketUseRefundActivitySubcomponentFactory).put(LockerActivity.class, lockerActivitySubcomponentFactory).put(SettingAlarmActivity.class, settingAlarmActivitySubcomponentFactory).put(SettingActivity.class, settingActivitySubcomponentFactory).put(SavedNotificationActivity.class, savedNotificationActivitySubcomponentFactory).put(FreeSerialActivity.class, freeSerialActivitySubcomponentFactory).put(SeriesOnlyWebtoonActivity.class, seriesOnlyWebtoonActivitySubcomponentFactory).put(EventDetailActivity.class, eventDetailActivitySubcomponentFactory).put(BenefitListActivity.class, benefitListActivitySubcomponentFactory).put(MyActivity.class, myActivitySubcomponentFactory).put(CommentActivity.class, commentActivitySubcomponentFactory).put(CommentReplyActivity.class, commentReplyActivitySubcomponentFactory).put(MyCommentActivity.class, myCommentActivitySubcomponentFactory).put(DailyFreeParticipationListActivity.class, dailyFreeParticipationListActivitySubcomponentFactory).put(DownloadNotificationBroadCastReceiver.class, downloadNotificationReceiverSubcomponentFactory).put(DownloadService.class, downloadServiceSubcomponentFactory).put(DailyFreeParticipationListFragment.class, dailyFreeParticipationListFragmentSubcomponentFactory).build();
    }

    /**
     * Returns a new DiViewModelFactory per call, so the activity and the fragment each get their
     * own factory backed by the same view model provider.
     */
    private DiViewModelFactory createViewModelFactory() {
      return new DiViewModelFactory(createViewModelProviderMap());
    }

    /**
     * Singleton map with one key, so this factory can hand out only
     * DailyFreeParticipationListViewModel. The raw Provider cast is needed because a Provider of
     * the subclass is not a Provider<ViewModel> under Java generics.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelProviderMap() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DailyFreeParticipationListViewModel.class, (Provider) dailyFreeParticipationListViewModel);
    }

    /**
     * Creates one fragment subcomponent per fragment instance; a null fragment fails in
     * checkNotNull.
     */
    private final class DailyFreeParticipationListFragmentSubcomponentFactory implements DailyFreeParticipationListModule_ContributeDailyFreeParticipationListFragment.DailyFreeParticipationListFragmentSubcomponent.Factory {
      @Override
      public DailyFreeParticipationListModule_ContributeDailyFreeParticipationListFragment.DailyFreeParticipationListFragmentSubcomponent create(DailyFreeParticipationListFragment dailyFreeParticipationListFragment) {
        Preconditions.checkNotNull(dailyFreeParticipationListFragment);
        return new DailyFreeParticipationListFragmentSubcomponentImpl(dailyFreeParticipationListFragment);
      }
    }

    /**
     * The fragment subcomponent keeps no fields and ignores its constructor argument; all it
     * injects comes from the enclosing activity subcomponent.
     */
    private final class DailyFreeParticipationListFragmentSubcomponentImpl implements DailyFreeParticipationListModule_ContributeDailyFreeParticipationListFragment.DailyFreeParticipationListFragmentSubcomponent {
      private DailyFreeParticipationListFragmentSubcomponentImpl(DailyFreeParticipationListFragment fragment) {
      }

      @Override
      public void inject(DailyFreeParticipationListFragment fragment) {
        injectDailyFreeParticipationListFragment(fragment);
      }

      /**
       * Calls through DailyFreeParticipationListActivitySubcomponentImpl.this so the fragment gets
       * a new dispatching injector over the same 29-entry map and a new view model factory over
       * the shared provider chain. Child fragments injected through it thus resolve the same way
       * the activity does.
       */
      private DailyFreeParticipationListFragment injectDailyFreeParticipationListFragment(DailyFreeParticipationListFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DailyFreeParticipationListActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        DailyFreeParticipationListFragment_MembersInjector.injectViewModelFactory(fragment, DailyFreeParticipationListActivitySubcomponentImpl.this.createViewModelFactory());
        return fragment;
      }
    }
  }
}
