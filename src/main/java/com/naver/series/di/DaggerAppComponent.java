/*
 * Wires the app's object graph by holding providers for shared dependencies (DAOs, API services,
 * preferences, system services, WorkManager) and for the injector factories of screens, one
 * broadcast receiver and one service. The private constructor keeps five of its ten modules as
 * fields and hands all ten modules plus the Application to initialize. createActivityInjectorMap
 * gathers the 28 injector factory providers keyed by class, and activityInjector wraps that map in
 * a DispatchingAndroidInjector that finds the factory for an instance's class. workerFactoryMap
 * builds a similar map for two ListenableWorker types, and downloadWorkerFactory passes it to a
 * DownloadWorkerFactory.
 */
package com.naver.series.di;

import android.app.Application;
import android.net.ConnectivityManager;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.naver.series.auth.SLoginManager;
import com.naver.series.benefitlist.BenefitListActivity;
import com.naver.series.comment.CommentActivity;
import com.naver.series.comment.CommentReplyActivity;
import com.naver.series.comment.MyCommentActivity;
import com.naver.series.common.log.RemoteLogManager;
import com.naver.series.common.network.NetworkStateChecker;
import com.naver.series.common.preferences.CurrentVerPreferences;
import com.naver.series.common.preferences.MaintenanceSharedPreferencesHelper;
import com.naver.series.common.preferences.SeriesPreferences;
import com.naver.series.common.resources.ResourceProvider;
import com.naver.series.contents.ContentsRepository;
import com.naver.series.di.worker.ChildWorkerFactory;
import com.naver.series.di.worker.DownloadWorkerFactory;
import com.naver.series.download.DownloadManager;
import com.naver.series.download.DownloadModule;
import com.naver.series.download.DownloadNotificationBroadCastReceiver;
import com.naver.series.download.DownloadService;
import com.naver.series.download.dao.DownloadDao;
import com.naver.series.download.dao.DownloadRequestDao;
import com.naver.series.download.dao.DownloadSessionDao;
import com.naver.series.download.dao.DownloadVolumeDao;
import com.naver.series.download.list.DownloadListActivity;
import com.naver.series.end.EndActivity;
import com.naver.series.end.RetentionVolumeDownloadWorker;
import com.naver.series.end.TempVolumeModelDao;
import com.naver.series.end.download.DownloadSelectActivity;
import com.naver.series.end.download.FreeBuyActivity;
import com.naver.series.home.EntranceActivity;
import com.naver.series.home.freeserial.FreeSerialActivity;
import com.naver.series.home.novel.event.detail.EventDetailActivity;
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonActivity;
import com.naver.series.locker.LockerActivity;
import com.naver.series.migration.read.ViewerReadDataMigrationWorker;
import com.naver.series.my.MyActivity;
import com.naver.series.my.dailyfree.DailyFreeParticipationListActivity;
import com.naver.series.my.notification.SavedNotificationActivity;
import com.naver.series.my.purchase.PurchaseHistoryActivity;
import com.naver.series.my.purchase.PurchaseHistoryDao;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoActivity;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseRefundInfoActivity;
import com.naver.series.my.refund.MultiPurchaseRefundActivity;
import com.naver.series.my.refund.TicketUseRefundActivity;
import com.naver.series.my.setting.SettingActivity;
import com.naver.series.my.setting.alarm.SettingAlarmActivity;
import com.naver.series.recommend.RecommendFilterDao;
import com.naver.series.recommend.RecommendHomeActivity;
import com.naver.series.repository.database.end.EndContentsDao;
import com.naver.series.repository.database.end.ReadHistoryDao;
import com.naver.series.repository.database.locker.LockerUserRecentOpenContentsDao;
import com.naver.series.repository.database.notification.SavedNotificationDataDao;
import com.naver.series.repository.remote.CommentApiService;
import com.naver.series.repository.remote.SeriesApiService;
import com.naver.series.viewer.comic.ComicViewerActivity;
import com.naver.series.viewer.novel.NovelViewerActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked and raw-type warnings are silenced because the map methods cast typed Provider fields
 * to raw Provider so they fit maps whose value type is a different generic Provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Each of the 28 fields from here through downloadServiceSubcomponentFactoryProvider holds a
  // provider of one subcomponent Factory, and createActivityInjectorMap puts each one under the
  // class it injects. A new injectable screen therefore needs both a field here and a matching put
  // there. These fields are non-final because Java allows a final field to be assigned only
  // directly in a constructor or initializer, not inside a method such as initialize.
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

  private Provider<ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent.Factory> myActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent.Factory> commentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent.Factory> commentReplyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease.MyCommentActivitySubcomponent.Factory> myCommentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent.Factory> dailyFreeParticipationListActivitySubcomponentFactoryProvider;

  // The receiver and service factories go into the same map as the activity factories, so that map
  // serves more than activities despite its name.
  private Provider<BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory> downloadNotificationReceiverSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactoryProvider;

  // These dependency providers are non-final for the same reason as the factory providers above.
  // The map methods never read them when called.
  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private Provider<RemoteLogManager> remoteLogManagerProvider;

  private Provider<DownloadRequestDao> downloadRequestDaoProvider;

  private Provider<DownloadDao> downloadDaoProvider;

  private Provider<DownloadVolumeDao> downloadVolumeDaoProvider;

  private Provider<DownloadSessionDao> downloadSessionDaoProvider;

  private Provider<SeriesApiService> seriesApiServiceProvider;

  private Provider<ContentsRepository> contentsRepositoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<DownloadManager> downloadManagerProvider;

  // Read by workerFactoryMap under the RetentionVolumeDownloadWorker key.
  private Provider<RetentionVolumeDownloadWorker.Factory> retentionVolumeDownloadWorkerFactoryProvider;

  private Provider<MaintenanceSharedPreferencesHelper> maintenanceSharedPreferencesHelperProvider;

  private Provider<ReadHistoryDao> readHistoryDaoProvider;

  // Read by workerFactoryMap under the ViewerReadDataMigrationWorker key.
  private Provider<ViewerReadDataMigrationWorker.Factory> viewerReadDataMigrationWorkerFactoryProvider;

  private Provider<RecommendFilterDao> recommendFilterDaoProvider;

  private Provider<SLoginManager> sLoginManagerProvider;

  private Provider<LockerUserRecentOpenContentsDao> lockerUserRecentOpenContentsDaoProvider;

  private Provider<SeriesPreferences> seriesPreferencesProvider;

  private Provider<EndContentsDao> endContentsDaoProvider;

  private Provider<TempVolumeModelDao> tempVolumeModelDaoProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<NetworkStateChecker> networkStateCheckerProvider;

  private Provider<CommentApiService> commentApiServiceProvider;

  private Provider<WorkManager> workManagerProvider;

  private Provider<CurrentVerPreferences> currentVerPreferencesProvider;

  private Provider<SavedNotificationDataDao> savedNotificationDataDaoProvider;

  private Provider<PurchaseHistoryDao> purchaseHistoryDaoProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  // Five modules are kept as final fields and outlive construction. The other five, and the
  // Application, reach only the initialize call.
  private final FirebaseModule firebaseModule;

  private final AuthModule authModule;

  private final ApiServiceModule apiServiceModule;

  private final DaoModule daoModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  // Private, so code outside this class cannot call it and gets instances only through builder().
  // It takes every module plus the Application.
  private DaggerAppComponent(SystemServiceModule systemServiceModuleParam,
      FirebaseModule firebaseModuleParam, ApiServiceModule apiServiceModuleParam,
      DaoModule daoModuleParam, AuthModule authModuleParam,
      SharedPreferencesModule sharedPreferencesModuleParam, NetworkModule networkModuleParam,
      DownloadModule downloadModuleParam, ResourcesModule resourcesModuleParam,
      WorkManagerModule workManagerModuleParam, Application applicationParam) {
    // The final module fields are set before initialize runs, so they are already in place if
    // initialize reads them.
    this.firebaseModule = firebaseModuleParam;
    this.authModule = authModuleParam;
    this.apiServiceModule = apiServiceModuleParam;
    this.daoModule = daoModuleParam;
    this.sharedPreferencesModule = sharedPreferencesModuleParam;
    // Every constructor argument is forwarded, including the five just stored. The map methods
    // read provider fields at call time, so they should be used only on a component whose
    // constructor, including this call, has returned.
    initialize(systemServiceModuleParam, firebaseModuleParam, apiServiceModuleParam, daoModuleParam, authModuleParam, sharedPreferencesModuleParam, networkModuleParam, downloadModuleParam, resourcesModuleParam, workManagerModuleParam, applicationParam);

  }

  // Public entry point for obtaining a component, since the constructor is private. Each call
  // returns a new Builder.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a fresh map on every call from the 28 factory providers, keyed by the Class each one
  // injects. newMapBuilder(28) matches the 26 activities plus one receiver and one service put
  // below.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createActivityInjectorMap() {
    // Each (Provider) cast drops the generic type. Java generics are invariant, so a Provider of a
    // specific subcomponent Factory is not assignable to Provider<AndroidInjector.Factory<?>>, and
    // only the raw cast lets the put compile. The puts form one chained expression ending in
    // build().
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(28).put(RecommendHomeActivity.class, (Provider) recommendHomeActivitySubcomponentFactoryProvider).put(EndActivity.class, (Provider) endActivitySubcomponentFactoryProvider).put(DownloadListActivity.class, (Provider) downloadListActivitySubcomponentFactoryProvider).put(DownloadSelectActivity.class, (Provider) downloadSelectActivitySubcomponentFactoryProvider).put(FreeBuyActivity.class, (Provider) freeBuyActivitySubcomponentFactoryProvider).put(NovelViewerActivity.class, (Provider) novelViewerActivitySubcomponentFactoryProvider).put(ComicViewerActivity.class, (Provider) comicViewerActivitySubcomponentFactoryProvider).put(EntranceActivity.class, (Provider) entranceActivitySubcomponentFactoryProvider).put(PurchaseHistoryActivity.class, (Provider) purchaseHistoryActivitySubcomponentFactoryProvider).put(MultiPurchaseRefundActivity.class, (Provider) multiPurchaseRefundActivitySubcomponentFactoryProvider).put(DetailMultiPurchaseRefundInfoActivity.class, (Provider) detailMultiPurchaseRefundInfoActivitySubcomponentFactoryProvider).put(DetailMultiPurchaseInfoActivity.class, (Provider) detailMultiPurchaseInfoActivitySubcomponentFactoryProvider).put(TicketUseRefundActivity.class, (Provider) ticketUseRefundActivitySubcomponentFactoryProvider).put(LockerActivity.class, (Provider) lockerActivitySubcomponentFactoryProvider).put(SettingAlarmActivity.class, (Provider) settingAlarmActivitySubcomponentFactoryProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider).put(SavedNotificationActivity.class, (Provider) savedNotificationActivitySubcomponentFactoryProvider).put(FreeSerialActivity.class, (Provider) freeSerialActivitySubcomponentFactoryProvider).put(SeriesOnlyWebtoonActivity.class, (Provider) seriesOnlyWebtoonActivitySubcomponentFactoryProvider).put(EventDetailActivity.class, (Provider) eventDetailActivitySubcomponentFactoryProvider).put(BenefitListActivity.class, (Provider) benefitListActivitySubcomponentFactoryProvider).put(MyActivity.class, (Provider) myActivitySubcomponentFactoryProvider).put(CommentActivity.class, (Provider) commentActivitySubcomponentFactoryProvider).put(CommentReplyActivity.class, (Provider) commentReplyActivitySubcomponentFactoryProvider).put(MyCommentActivity.class, (Provider) myCommentActivitySubcomponentFactoryProvider).put(DailyFreeParticipationListActivity.class, (Provider) dailyFreeParticipationListActivitySubcomponentFactoryProvider).put(DownloadNotificationBroadCastReceiver.class, (Provider) downloadNotificationReceiverSubcomponentFactoryProvider).put(DownloadService.class, (Provider) downloadServiceSubcomponentFactoryProvider).build();
  }

  // Wraps the class-keyed map in a DispatchingAndroidInjector, which picks the factory registered
  // for the class of the instance it is asked to inject. The second, string-keyed map is empty, so
  // only the Class keys above are consulted. A new injector and a new map are built on each call.
  private DispatchingAndroidInjector<Object> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(createActivityInjectorMap(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Maps two worker classes to their ChildWorkerFactory providers. It uses the same raw cast as
  // the activity map, because each provider is declared with a worker-specific Factory type.
  private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactoryMap(
      ) {
    // For example, looking up ViewerReadDataMigrationWorker.class yields
    // viewerReadDataMigrationWorkerFactoryProvider. A worker class not listed has no entry, since
    // only these two keys are put, and the size hint of 2 matches them.
    return MapBuilder.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>newMapBuilder(2).put(RetentionVolumeDownloadWorker.class, (Provider) retentionVolumeDownloadWorkerFactoryProvider).put(ViewerReadDataMigrationWorker.class, (Provider) viewerReadDataMigrationWorkerFactoryProvider).build();
  }

  // Creates a new DownloadWorkerFactory around a freshly built worker map on every call, so
  // neither the factory nor its map is shared between callers.
  private DownloadWorkerFactory downloadWorkerFactory() {
    return new DownloadWorkerFactory(workerFactoryMap());
  }

}
