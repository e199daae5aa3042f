/*
 * Builds and holds the app's dependency graph. initialize turns the module instances and the
 * Application into Provider fields, and later providers are wired from earlier ones. inject then
 * gives SeriesApplication its android injector, remote log manager and worker factory. The screen,
 * broadcast-receiver and service subcomponent factories are reached through anonymous Providers,
 * and each get() on one builds a fresh factory object. Bindings wrapped in DoubleCheck are created
 * once on first use and then shared; the others ask their module again on every get(), and
 * initialize must assign all these fields before inject runs.
 */
package com.naver.series.di;

import android.app.Application;
import android.net.ConnectivityManager;
import androidx.work.WorkManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.naver.series.SeriesApplication;
import com.naver.series.SeriesApplication_MembersInjector;
import com.naver.series.auth.SLoginManager;
import com.naver.series.common.log.RemoteLogManager;
import com.naver.series.common.log.RemoteLogManager_Factory;
import com.naver.series.common.network.NetworkStateChecker;
import com.naver.series.common.preferences.CurrentVerPreferences;
import com.naver.series.common.preferences.MaintenanceSharedPreferencesHelper;
import com.naver.series.common.preferences.SeriesPreferences;
import com.naver.series.common.resources.ResourceProvider;
import com.naver.series.contents.ContentsRepository;
import com.naver.series.contents.ContentsRepository_Factory;
import com.naver.series.download.DownloadManager;
import com.naver.series.download.DownloadModule;
import com.naver.series.download.DownloadModule_ProvideDownloadManagerFactory;
import com.naver.series.download.DownloadService;
import com.naver.series.download.dao.DownloadDao;
import com.naver.series.download.dao.DownloadRequestDao;
import com.naver.series.download.dao.DownloadSessionDao;
import com.naver.series.download.dao.DownloadVolumeDao;
import com.naver.series.end.RetentionVolumeDownloadWorker;
import com.naver.series.end.RetentionVolumeDownloadWorker_Factory_Factory;
import com.naver.series.end.TempVolumeModelDao;
import com.naver.series.migration.read.ViewerReadDataMigrationWorker;
import com.naver.series.migration.read.ViewerReadDataMigrationWorker_Factory_Factory;
import com.naver.series.my.purchase.PurchaseHistoryDao;
import com.naver.series.recommend.RecommendFilterDao;
import com.naver.series.repository.database.end.EndContentsDao;
import com.naver.series.repository.database.end.ReadHistoryDao;
import com.naver.series.repository.database.locker.LockerUserRecentOpenContentsDao;
import com.naver.series.repository.database.notification.SavedNotificationDataDao;
import com.naver.series.repository.remote.CommentApiService;
import com.naver.series.repository.remote.SeriesApiService;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Implements AppComponent, so callers reach the graph only through inject; every binding below is
 * a Provider field, which keeps each object from being built until a consumer asks for it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each subcomponent factory provider is filled in initialize with an anonymous Provider; a get()
   * on it returns a new factory instance, and nothing is cached.
   */
  private Provider<ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent.Factory>
      myActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent.Factory>
      commentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent.Factory>
      commentReplyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease.MyCommentActivitySubcomponent.Factory>
      myCommentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent.Factory>
      dailyFreeParticipationListActivitySubcomponentFactoryProvider;

  /**
   * Gives the download notification broadcast receiver its own subcomponent factory, in the same
   * way the activity factories do for screens.
   */
  private Provider<BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory>
      downloadNotificationBroadCastReceiverSubcomponentFactoryProvider;

  /**
   * Subcomponent factory for DownloadService; the matching DownloadServiceSubcomponentImpl at the
   * end of the class holds no state of its own.
   */
  private Provider<ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory>
      downloadServiceSubcomponentFactoryProvider;

  /**
   * Not scoped: each get() calls the Firebase module's provide method again, so any caching of the
   * config instance rests with that module.
   */
  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the manager and every later get() returns
   * that same instance, including the one injected into SeriesApplication.
   */
  private Provider<RemoteLogManager> remoteLogManagerProvider;

  /**
   * The four download DAO providers feed provideDownloadManagerProvider; they are unscoped, so
   * they are asked for a DAO only when the download manager is first built.
   */
  private Provider<DownloadRequestDao> provideDownloadRequestDaoProvider;

  private Provider<DownloadDao> provideDownloadDaoProvider;

  private Provider<DownloadVolumeDao> provideDownloadVolumeDaoProvider;

  private Provider<DownloadSessionDao> provideDownloadSessionDaoProvider;

  private Provider<SeriesApiService> provideSeriesApiServiceProvider;

  /**
   * Unscoped repository over SeriesApiService; a new ContentsRepository comes from each get()
   * unless its own class is scoped elsewhere.
   */
  private Provider<ContentsRepository> contentsRepositoryProvider;

  /**
   * Holds the Application passed to initialize; many system-service and preferences bindings below
   * read it, so it has to be set before any of them is created.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached: one DownloadManager is shared by the retention worker factory and any other consumer
   * of this field.
   */
  private Provider<DownloadManager> provideDownloadManagerProvider;

  /**
   * Provider for RetentionVolumeDownloadWorker.Factory; it is built from the cached download
   * manager, so all workers made through it share one DownloadManager.
   */
  private Provider<RetentionVolumeDownloadWorker.Factory> factoryProvider;

  /**
   * Cached helper built from the Application; factoryProvider2 also reads it, so both see one
   * instance.
   */
  private Provider<MaintenanceSharedPreferencesHelper>
      provideMaintenanceSharedPreferencesHelperProvider;

  private Provider<ReadHistoryDao> provideReadHistoryDaoProvider;

  /**
   * Second worker factory provider, for ViewerReadDataMigrationWorker; the numeric suffix only
   * keeps it apart from factoryProvider.
   */
  private Provider<ViewerReadDataMigrationWorker.Factory> factoryProvider2;

  private Provider<RecommendFilterDao> provideRecommendFilterDaoProvider;

  private Provider<SLoginManager> provideLoginManagerProvider;

  private Provider<LockerUserRecentOpenContentsDao> provideRecentContentsDaoProvider;

  private Provider<SeriesPreferences> provideAppPreferencesProvider;

  private Provider<EndContentsDao> provideEndContentsDaoProvider;

  private Provider<TempVolumeModelDao> provideTempVolumeModelDaoProvider;

  /**
   * The ConnectivityManager is looked up from the Application once and then reused by the network
   * state checker.
   */
  private Provider<ConnectivityManager> connectivityProvider;

  /**
   * Cached checker built over the cached ConnectivityManager, so a single checker and a single
   * system service instance are shared.
   */
  private Provider<NetworkStateChecker> provideNetworkStateCheckerProvider;

  private Provider<CommentApiService> provideCommentNewApiServiceProvider;

  /**
   * Cached WorkManager obtained through the Application.
   */
  private Provider<WorkManager> workManagerProvider;

  /**
   * Field and factory names keep the spelling Preferneces; renaming one without the other breaks
   * the build.
   */
  private Provider<CurrentVerPreferences> provideCurrentVerPrefernecesProvider;

  private Provider<SavedNotificationDataDao> provideSavedNotificationDataDaoProvider;

  private Provider<PurchaseHistoryDao> providePurchaseHistoryDaoProvider;

  /**
   * Cached resource provider built from the Application.
   */
  private Provider<ResourceProvider> provideResourceProvider;

  /**
   * The screen subcomponent factory providers declared from here down are assigned first in
   * initialize, before any module binding, because none of them depends on another provider.
   */
  private Provider<ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease.RecommendHomeActivitySubcomponent.Factory>
      recommendHomeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease.EndActivitySubcomponent.Factory>
      endActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DownloadListActivity$series_v3_21_0_generalRelease.DownloadListActivitySubcomponent.Factory>
      downloadListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DownloadSelectActivity$series_v3_21_0_generalRelease.DownloadSelectActivitySubcomponent.Factory>
      downloadSelectActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FreeBuyActivity$series_v3_21_0_generalRelease.FreeBuyActivitySubcomponent.Factory>
      freeBuyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NovelViewerActivity$series_v3_21_0_generalRelease.NovelViewerActivitySubcomponent.Factory>
      novelViewerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ComicViewerActivity$series_v3_21_0_generalRelease.ComicViewerActivitySubcomponent.Factory>
      comicViewerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EntranceActivity$series_v3_21_0_generalRelease.EntranceActivitySubcomponent.Factory>
      entranceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyPurchaseActivity$series_v3_21_0_generalRelease.PurchaseHistoryActivitySubcomponent.Factory>
      purchaseHistoryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MultiPurchaseRefundActivity$series_v3_21_0_generalRelease.MultiPurchaseRefundActivitySubcomponent.Factory>
      multiPurchaseRefundActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DetailMultiPurchaseRefundInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseRefundInfoActivitySubcomponent.Factory>
      detailMultiPurchaseRefundInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DetailMultiPurchaseInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseInfoActivitySubcomponent.Factory>
      detailMultiPurchaseInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_TicketUseRefundActivity$series_v3_21_0_generalRelease.TicketUseRefundActivitySubcomponent.Factory>
      ticketUseRefundActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LockerActivity$series_v3_21_0_generalRelease.LockerActivitySubcomponent.Factory>
      lockerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SettingAlarmActivity$series_v3_21_0_generalRelease.SettingAlarmActivitySubcomponent.Factory>
      settingAlarmActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SettingActivity$series_v3_21_0_generalRelease.SettingActivitySubcomponent.Factory>
      settingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SavedNotificationActivity$series_v3_21_0_generalRelease.SavedNotificationActivitySubcomponent.Factory>
      savedNotificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FreeSerialActivity$series_v3_21_0_generalRelease.FreeSerialActivitySubcomponent.Factory>
      freeSerialActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SeriesOnlyWebtoonActivity$series_v3_21_0_generalRelease.SeriesOnlyWebtoonActivitySubcomponent.Factory>
      seriesOnlyWebtoonActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EventDetailActivity$series_v3_21_0_generalRelease.EventDetailActivitySubcomponent.Factory>
      eventDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BenfitListActivity$series_v3_21_0_generalRelease.BenefitListActivitySubcomponent.Factory>
      benefitListActivitySubcomponentFactoryProvider;

  /**
   * Fills every provider field. Order matters: a factory's create call captures the provider
   * objects it is given at that moment, so any field passed as an argument (for example
   * applicationProvider or provideDownloadManagerProvider) must already be assigned above its use.
   * If such a use moves above the assignment, the later factory captures null and fails on its
   * first get().
   */
  private void initialize(
      SystemServiceModule systemServiceModuleParam,
      FirebaseModule firebaseModuleParam,
      ApiServiceModule apiServiceModuleParam,
      DaoModule daoModuleParam,
      AuthModule authModuleParam,
      SharedPreferencesModule sharedPreferencesModuleParam,
      NetworkModule networkModuleParam,
      DownloadModule downloadModuleParam,
      ResourcesModule resourcesModuleParam,
      WorkManagerModule workManagerModuleParam,
      Application applicationParam) {
    // The anonymous Provider captures nothing from the parameters, so it can be built before any
    // module binding exists.
    this.recommendHomeActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease.RecommendHomeActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease.RecommendHomeActivitySubcomponent.Factory get() {
            // The factory is an inner class of this component, so each instance can reach the
            // component's providers when it builds a RecommendHomeActivity subcomponent.
            return new RecommendHomeActivitySubcomponentFactory();
          }
        };

    this.endActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease.EndActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease.EndActivitySubcomponent.Factory get() {
            return new EndActivitySubcomponentFactory();
          }
        };

    this.downloadListActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_DownloadListActivity$series_v3_21_0_generalRelease.DownloadListActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_DownloadListActivity$series_v3_21_0_generalRelease.DownloadListActivitySubcomponent.Factory get() {
            return new DownloadListActivitySubcomponentFactory();
          }
        };

    this.downloadSelectActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_DownloadSelectActivity$series_v3_21_0_generalRelease.DownloadSelectActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_DownloadSelectActivity$series_v3_21_0_generalRelease.DownloadSelectActivitySubcomponent.Factory get() {
            return new DownloadSelectActivitySubcomponentFactory();
          }
        };

    this.freeBuyActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_FreeBuyActivity$series_v3_21_0_generalRelease.FreeBuyActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_FreeBuyActivity$series_v3_21_0_generalRelease.FreeBuyActivitySubcomponent.Factory get() {
            return new FreeBuyActivitySubcomponentFactory();
          }
        };

    this.novelViewerActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_NovelViewerActivity$series_v3_21_0_generalRelease.NovelViewerActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_NovelViewerActivity$series_v3_21_0_generalRelease.NovelViewerActivitySubcomponent.Factory get() {
            return new NovelViewerActivitySubcomponentFactory();
          }
        };

    this.comicViewerActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ComicViewerActivity$series_v3_21_0_generalRelease.ComicViewerActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ComicViewerActivity$series_v3_21_0_generalRelease.ComicViewerActivitySubcomponent.Factory get() {
            return new ComicViewerActivitySubcomponentFactory();
          }
        };

    this.entranceActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_EntranceActivity$series_v3_21_0_generalRelease.EntranceActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_EntranceActivity$series_v3_21_0_generalRelease.EntranceActivitySubcomponent.Factory get() {
            return new EntranceActivitySubcomponentFactory();
          }
        };

    this.purchaseHistoryActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_MyPurchaseActivity$series_v3_21_0_generalRelease.PurchaseHistoryActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_MyPurchaseActivity$series_v3_21_0_generalRelease.PurchaseHistoryActivitySubcomponent.Factory get() {
            return new PurchaseHistoryActivitySubcomponentFactory();
          }
        };

    this.multiPurchaseRefundActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_MultiPurchaseRefundActivity$series_v3_21_0_generalRelease.MultiPurchaseRefundActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_MultiPurchaseRefundActivity$series_v3_21_0_generalRelease.MultiPurchaseRefundActivitySubcomponent.Factory get() {
            return new MultiPurchaseRefundActivitySubcomponentFactory();
          }
        };

    this.detailMultiPurchaseRefundInfoActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_DetailMultiPurchaseRefundInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseRefundInfoActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_DetailMultiPurchaseRefundInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseRefundInfoActivitySubcomponent.Factory get() {
            return new DetailMultiPurchaseRefundInfoActivitySubcomponentFactory();
          }
        };

    this.detailMultiPurchaseInfoActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_DetailMultiPurchaseInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseInfoActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_DetailMultiPurchaseInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseInfoActivitySubcomponent.Factory get() {
            return new DetailMultiPurchaseInfoActivitySubcomponentFactory();
          }
        };

    this.ticketUseRefundActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_TicketUseRefundActivity$series_v3_21_0_generalRelease.TicketUseRefundActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_TicketUseRefundActivity$series_v3_21_0_generalRelease.TicketUseRefundActivitySubcomponent.Factory get() {
            return new TicketUseRefundActivitySubcomponentFactory();
          }
        };

    this.lockerActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_LockerActivity$series_v3_21_0_generalRelease.LockerActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_LockerActivity$series_v3_21_0_generalRelease.LockerActivitySubcomponent.Factory get() {
            return new LockerActivitySubcomponentFactory();
          }
        };

    this.settingAlarmActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_SettingAlarmActivity$series_v3_21_0_generalRelease.SettingAlarmActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_SettingAlarmActivity$series_v3_21_0_generalRelease.SettingAlarmActivitySubcomponent.Factory get() {
            return new SettingAlarmActivitySubcomponentFactory();
          }
        };

    this.settingActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_SettingActivity$series_v3_21_0_generalRelease.SettingActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_SettingActivity$series_v3_21_0_generalRelease.SettingActivitySubcomponent.Factory get() {
            return new SettingActivitySubcomponentFactory();
          }
        };

    this.savedNotificationActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_SavedNotificationActivity$series_v3_21_0_generalRelease.SavedNotificationActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_SavedNotificationActivity$series_v3_21_0_generalRelease.SavedNotificationActivitySubcomponent.Factory get() {
            return new SavedNotificationActivitySubcomponentFactory();
          }
        };

    this.freeSerialActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_FreeSerialActivity$series_v3_21_0_generalRelease.FreeSerialActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_FreeSerialActivity$series_v3_21_0_generalRelease.FreeSerialActivitySubcomponent.Factory get() {
            return new FreeSerialActivitySubcomponentFactory();
          }
        };

    this.seriesOnlyWebtoonActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_SeriesOnlyWebtoonActivity$series_v3_21_0_generalRelease.SeriesOnlyWebtoonActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_SeriesOnlyWebtoonActivity$series_v3_21_0_generalRelease.SeriesOnlyWebtoonActivitySubcomponent.Factory get() {
            return new SeriesOnlyWebtoonActivitySubcomponentFactory();
          }
        };

    this.eventDetailActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_EventDetailActivity$series_v3_21_0_generalRelease.EventDetailActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_EventDetailActivity$series_v3_21_0_generalRelease.EventDetailActivitySubcomponent.Factory get() {
            return new EventDetailActivitySubcomponentFactory();
          }
        };

    this.benefitListActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BenfitListActivity$series_v3_21_0_generalRelease.BenefitListActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_BenfitListActivity$series_v3_21_0_generalRelease.BenefitListActivitySubcomponent.Factory get() {
            return new BenefitListActivitySubcomponentFactory();
          }
        };

    // The My and comment screen factories follow the same pattern as those above; their place in
    // the sequence does not matter, because they refer to no other field.
    this.myActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent.Factory get() {
            return new MyActivitySubcomponentFactory();
          }
        };

    this.commentActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent.Factory get() {
            return new CommentActivitySubcomponentFactory();
          }
        };

    this.commentReplyActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent.Factory get() {
            return new CommentReplyActivitySubcomponentFactory();
          }
        };

    this.myCommentActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease.MyCommentActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease.MyCommentActivitySubcomponent.Factory get() {
            return new MyCommentActivitySubcomponentFactory();
          }
        };

    this.dailyFreeParticipationListActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent.Factory get() {
            return new DailyFreeParticipationListActivitySubcomponentFactory();
          }
        };

    // Same lazy pattern for the broadcast receiver: a factory object is made only when the android
    // injector asks for one.
    this.downloadNotificationBroadCastReceiverSubcomponentFactoryProvider =
        new Provider<BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory>() {
          @Override
          public BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory get() {
            return new DownloadNotificationBroadCastReceiverSubcomponentFactory();
          }
        };

    // A service subcomponent factory is created per get(); DownloadServiceSubcomponentImpl is
    // built from it when a DownloadService is injected.
    this.downloadServiceSubcomponentFactoryProvider =
        new Provider<ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory>() {
          @Override
          public ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory get() {
            return new DownloadServiceSubcomponentFactory();
          }
        };

    // The module binding section begins here. Remote config comes first because
    // remoteLogManagerProvider and factoryProvider2 both take it as an input.
    this.provideFirebaseRemoteConfigProvider =
        FirebaseModule_ProvideFirebaseRemoteConfigFactory.create(firebaseModuleParam);

    // DoubleCheck wraps the factory, so the RemoteLogManager is built on the first get() and that
    // one instance is returned afterwards; the wrapped factory reads the remote config provider
    // assigned just above.
    this.remoteLogManagerProvider =
        DoubleCheck.provider(
            RemoteLogManager_Factory.create(provideFirebaseRemoteConfigProvider));

    // DAO factories hold only the DaoModule and call it on each get(); these four have to exist
    // before provideDownloadManagerProvider is built.
    this.provideDownloadRequestDaoProvider =
        DaoModule_ProvideDownloadRequestDaoFactory.create(daoModuleParam);

    this.provideDownloadDaoProvider = DaoModule_ProvideDownloadDaoFactory.create(daoModuleParam);

    this.provideDownloadVolumeDaoProvider =
        DaoModule_ProvideDownloadVolumeDaoFactory.create(daoModuleParam);

    this.provideDownloadSessionDaoProvider =
        DaoModule_ProvideDownloadSessionDaoFactory.create(daoModuleParam);

    // The API service provider must exist before contentsRepositoryProvider, which takes it as its
    // only input.
    this.provideSeriesApiServiceProvider =
        ApiServiceModule_ProvideSeriesApiServiceFactory.create(apiServiceModuleParam);

    // No scope wrapper here, so each DownloadManager creation or other consumer asks for a
    // ContentsRepository afresh.
    this.contentsRepositoryProvider =
        ContentsRepository_Factory.create(provideSeriesApiServiceProvider);

    // InstanceFactory wraps the already built Application; each get() returns that same object and
    // creates nothing.
    this.applicationProvider = InstanceFactory.create(applicationParam);

    // The DownloadManager needs all four download DAOs, the contents repository and the
    // Application, so this statement must stay below all six assignments. DoubleCheck ensures that
    // the module's provide method runs at most once for the component.
    this.provideDownloadManagerProvider =
        DoubleCheck.provider(
            DownloadModule_ProvideDownloadManagerFactory.create(
                downloadModuleParam,
                provideDownloadRequestDaoProvider,
                provideDownloadDaoProvider,
                provideDownloadVolumeDaoProvider,
                provideDownloadSessionDaoProvider,
                contentsRepositoryProvider,
                applicationProvider));

    // Reordering this above the download manager assignment would hand the worker factory a null
    // provider.
    this.factoryProvider =
        RetentionVolumeDownloadWorker_Factory_Factory.create(provideDownloadManagerProvider);

    // The raw Provider cast drops the Application type argument so the same applicationProvider
    // can be passed to a factory whose declared parameter type differs; the same cast is used
    // below for the connectivity, work manager, version preferences and resource bindings.
    this.provideMaintenanceSharedPreferencesHelperProvider =
        DoubleCheck.provider(
            SharedPreferencesModule_ProvideMaintenanceSharedPreferencesHelperFactory.create(
                sharedPreferencesModuleParam, (Provider) applicationProvider));

    // Read history DAO is assigned here because factoryProvider2, just below, takes it.
    this.provideReadHistoryDaoProvider = DaoModule_ProvideReadHistoryDaoFactory.create(daoModuleParam);

    // The migration worker factory combines a cached preferences helper with an unscoped DAO and
    // remote config provider; each worker creation may therefore get new DAO and config objects,
    // but it shares the one helper.
    this.factoryProvider2 =
        ViewerReadDataMigrationWorker_Factory_Factory.create(
            provideMaintenanceSharedPreferencesHelperProvider,
            provideReadHistoryDaoProvider,
            provideFirebaseRemoteConfigProvider);

    this.provideRecommendFilterDaoProvider =
        DaoModule_ProvideRecommendFilterDaoFactory.create(daoModuleParam);

    // Unscoped: every get() asks AuthModule for the login manager.
    this.provideLoginManagerProvider =
        AuthModule_ProvideLoginManagerFactory.create(authModuleParam);

    this.provideRecentContentsDaoProvider =
        DaoModule_ProvideRecentContentsDaoFactory.create(daoModuleParam);

    // Unlike the maintenance and version preferences, app preferences are not wrapped in
    // DoubleCheck, and this factory does not receive applicationProvider.
    this.provideAppPreferencesProvider =
        SharedPreferencesModule_ProvideAppPreferencesFactory.create(sharedPreferencesModuleParam);

    this.provideEndContentsDaoProvider = DaoModule_ProvideEndContentsDaoFactory.create(daoModuleParam);

    this.provideTempVolumeModelDaoProvider =
        DaoModule_ProvideTempVolumeModelDaoFactory.create(daoModuleParam);

    // Must be assigned before provideNetworkStateCheckerProvider, which takes it as input; cached
    // so the system service is looked up only once.
    this.connectivityProvider =
        DoubleCheck.provider(
            SystemServiceModule_ConnectivityFactory.create(
                systemServiceModuleParam, (Provider) applicationProvider));

    // Both this checker and its ConnectivityManager input are cached, so the first get() here also
    // triggers the single connectivity lookup.
    this.provideNetworkStateCheckerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideNetworkStateCheckerFactory.create(networkModuleParam, connectivityProvider));

    this.provideCommentNewApiServiceProvider =
        ApiServiceModule_ProvideCommentNewApiServiceFactory.create(apiServiceModuleParam);

    // Cached WorkManager, obtained through the Application the first time it is requested.
    this.workManagerProvider =
        DoubleCheck.provider(
            WorkManagerModule_WorkManagerFactory.create(
                workManagerModuleParam, (Provider) applicationProvider));

    // Cached, built from the Application the first time it is requested.
    this.provideCurrentVerPrefernecesProvider =
        DoubleCheck.provider(
            SharedPreferencesModule_ProvideCurrentVerPrefernecesFactory.create(
                sharedPreferencesModuleParam, (Provider) applicationProvider));

    this.provideSavedNotificationDataDaoProvider =
        DaoModule_ProvideSavedNotificationDataDaoFactory.create(daoModuleParam);

    this.providePurchaseHistoryDaoProvider =
        DaoModule_ProvidePurchaseHistoryDaoFactory.create(daoModuleParam);

    // Last assignment; after this every provider field is assigned, and inject can be called.
    this.provideResourceProvider =
        DoubleCheck.provider(
            ResourcesModule_ProvideResourceProviderFactory.create(
                resourcesModuleParam, (Provider) applicationProvider));
  }

  /**
   * Entry point for the application object; it delegates to injectApplication and discards the
   * returned instance.
   */
  @Override
  public void inject(SeriesApplication application) {
    // Requires initialize to have run; otherwise remoteLogManagerProvider is null and the get()
    // inside injectApplication throws NullPointerException.
    injectApplication(application);
  }

  /**
   * Sets three members on the given application and returns the same instance, so the caller can
   * chain on it.
   */
  private SeriesApplication injectApplication(SeriesApplication instance) {
    // The android injector comes from activityInjector(); its instance is assigned first, before
    // the other two members.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, activityInjector());
    // Calls get() on the cached provider, so this triggers creation of the single RemoteLogManager
    // if nothing else has asked for it yet.
    SeriesApplication_MembersInjector.injectRemoteDebuggingManager(
        instance, remoteLogManagerProvider.get());
    // The worker factory comes from downloadWorkerFactory(), which is how the application receives
    // its WorkManager worker factory.
    SeriesApplication_MembersInjector.injectWorkerFactory(instance, downloadWorkerFactory());
    // Returns the argument unchanged after injection; inject ignores this value.
    return instance;
  }

  /**
   * Subcomponent for DownloadService; it is an inner class, so it can reach the component's
   * provider fields.
   */
  private final class DownloadServiceSubcomponentImpl
      implements ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent {
    /**
     * The service argument is accepted but not stored, and the subcomponent has no fields.
     */
    private DownloadServiceSubcomponentImpl(DownloadService service) {}
  }

}
