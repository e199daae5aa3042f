/*
 * Wires dependencies for the app's activities, one service, one broadcast receiver and the
 * fragments and popup of the contents end screen, using Dagger Android. Each Android class has a
 * Provider of a subcomponent Factory; a dispatching injector looks up an instance's class in a map
 * to find that factory, the factory's create rejects a null instance and builds a subcomponent,
 * and the subcomponent's inject fills the instance's fields. Subcomponents read shared providers
 * such as the download DAOs, the API service and the DownloadManager from the outer component
 * through DaggerAppComponent.this. They chain these in initialize into repository and ViewModel
 * providers, which reach DiViewModelFactory as a class-keyed map.
 */
package com.naver.series.di;

import androidx.lifecycle.ViewModel;
import com.naver.series.audible.AudibleContentsRepository_Factory;
import com.naver.series.audible.player.viewmodel.AudiblePlayerViewModel;
import com.naver.series.audible.player.viewmodel.AudiblePlayerViewModel_Factory;
import com.naver.series.benefitlist.BenefitListActivity;
import com.naver.series.comment.CommentActivity;
import com.naver.series.comment.CommentReplyActivity;
import com.naver.series.comment.CommentRepository;
import com.naver.series.comment.CommentRepository_Factory;
import com.naver.series.comment.MyCommentActivity;
import com.naver.series.comment.usecase.CommentCountUseCase;
import com.naver.series.comment.usecase.CommentCountUseCase_Factory;
import com.naver.series.download.DownloadManager;
import com.naver.series.download.DownloadNotificationBroadCastReceiver;
import com.naver.series.download.DownloadService;
import com.naver.series.download.dao.DownloadDao;
import com.naver.series.download.dao.DownloadRequestDao;
import com.naver.series.download.dao.DownloadVolumeDao;
import com.naver.series.download.list.DownloadListActivity;
import com.naver.series.download.list.DownloadListActivity_MembersInjector;
import com.naver.series.download.list.DownloadListViewModel;
import com.naver.series.download.list.DownloadListViewModel_Factory;
import com.naver.series.end.ConcernSuggestionPopup;
import com.naver.series.end.ConcernSuggestionViewModel;
import com.naver.series.end.ConcernSuggestionViewModel_Factory;
import com.naver.series.end.ContentsEndModule_ContributeEndContentsInfoFragment;
import com.naver.series.end.ContentsEndModule_ContributeEndTutorialFragment;
import com.naver.series.end.ContentsEndModule_ContributeFavoriteAlarmPopup;
import com.naver.series.end.ContentsEndModule_ContributeNoneServiceVolumeFragment;
import com.naver.series.end.ContentsEndModule_ContributePurchaseFragment;
import com.naver.series.end.ContentsEndModule_ContributeViewerStartFragment;
import com.naver.series.end.ContentsInfoFragment;
import com.naver.series.end.EndActivity;
import com.naver.series.end.EndActivity_MembersInjector;
import com.naver.series.end.EndDownloadViewModel;
import com.naver.series.end.EndDownloadViewModel_Factory;
import com.naver.series.end.EndTutorialFragment;
import com.naver.series.end.EndViewModel;
import com.naver.series.end.EndViewModel_Factory;
import com.naver.series.end.NoServiceVolumesViewModel;
import com.naver.series.end.NoServiceVolumesViewModel_Factory;
import com.naver.series.end.NoneServiceVolumeFragment;
import com.naver.series.end.download.DownloadSelectActivity;
import com.naver.series.end.download.FreeBuyActivity;
import com.naver.series.end.repository.ConcernSuggestionRepository;
import com.naver.series.end.repository.ConcernSuggestionRepository_Factory;
import com.naver.series.end.repository.EndModelRepository;
import com.naver.series.end.repository.EndModelRepository_Factory;
import com.naver.series.end.repository.LocalEndModelRepository;
import com.naver.series.end.repository.LocalEndModelRepository_Factory;
import com.naver.series.end.repository.NoServiceVolumesRepository;
import com.naver.series.end.repository.NoServiceVolumesRepository_Factory;
import com.naver.series.end.repository.RemoteEndModelRepository;
import com.naver.series.end.repository.RemoteEndModelRepository_Factory;
import com.naver.series.footer.FooterViewModel;
import com.naver.series.footer.FooterViewModel_Factory;
import com.naver.series.home.EntranceActivity;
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
import com.naver.series.purchase.PurchaseFragment;
import com.naver.series.purchase.PurchaseViewModel;
import com.naver.series.purchase.PurchaseViewModel_Factory;
import com.naver.series.recommend.RecentOpenContentsRepository;
import com.naver.series.recommend.RecentOpenContentsRepository_Factory;
import com.naver.series.recommend.RecommendHomeActivity;
import com.naver.series.repository.remote.SeriesApiService;
import com.naver.series.viewer.comic.ComicViewerActivity;
import com.naver.series.viewer.novel.NovelViewerActivity;
import com.naver.series.viewer.starter.ViewerStarterFragment;
import com.naver.series.viewer.starter.ViewerStarterViewModel;
import com.naver.series.viewer.starter.ViewerStarterViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

// Dagger component that wires the app's dependency graph.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers of subcomponent factories, one per injectable Android class. These fields are not
   * final, so each must hold its provider before any subcomponent that reads it runs; the dispatch
   * maps store these Provider objects, not their results.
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
   * The broadcast receiver is dispatched through the same class-keyed map as the activities.
   */
  private Provider<BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory>
      downloadNotificationBroadCastReceiverSubcomponentFactoryProvider;

  /**
   * The service's factory provider also appears in the End subcomponent's dispatch map.
   */
  private Provider<ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent
          .Factory>
      downloadServiceSubcomponentFactoryProvider;

  /**
   * Download DAO providers owned by the outer component; the DownloadList and End subcomponents
   * pass them into ViewModel factories instead of building their own.
   */
  private Provider<DownloadRequestDao> provideDownloadRequestDaoProvider;

  private Provider<DownloadDao> provideDownloadDaoProvider;

  private Provider<DownloadVolumeDao> provideDownloadVolumeDaoProvider;

  /**
   * API service provider shared by several End-screen repositories and view models (remote end
   * model, push settings, comments, viewer starter, purchase, concern suggestion).
   */
  private Provider<SeriesApiService> providesSeriesApiService$series_v3_21_0_generalReleaseProvider;

  /**
   * Read in three ways: passed to DownloadListViewModel_Factory, passed to
   * EndDownloadViewModel_Factory, and called with get() to inject the activity's download manager
   * field directly.
   */
  private Provider<DownloadManager> downloadManagerProvider;

  private Provider<ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease.RecommendHomeActivitySubcomponent
          .Factory>
      recommendHomeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease.EndActivitySubcomponent
          .Factory>
      endActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DownloadListActivity$series_v3_21_0_generalRelease.DownloadListActivitySubcomponent
          .Factory>
      downloadListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DownloadSelectActivity$series_v3_21_0_generalRelease.DownloadSelectActivitySubcomponent
          .Factory>
      downloadSelectActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FreeBuyActivity$series_v3_21_0_generalRelease.FreeBuyActivitySubcomponent
          .Factory>
      freeBuyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NovelViewerActivity$series_v3_21_0_generalRelease.NovelViewerActivitySubcomponent
          .Factory>
      novelViewerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ComicViewerActivity$series_v3_21_0_generalRelease.ComicViewerActivitySubcomponent
          .Factory>
      comicViewerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EntranceActivity$series_v3_21_0_generalRelease.EntranceActivitySubcomponent
          .Factory>
      entranceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyPurchaseActivity$series_v3_21_0_generalRelease.PurchaseHistoryActivitySubcomponent
          .Factory>
      purchaseHistoryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MultiPurchaseRefundActivity$series_v3_21_0_generalRelease.MultiPurchaseRefundActivitySubcomponent
          .Factory>
      multiPurchaseRefundActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DetailMultiPurchaseRefundInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseRefundInfoActivitySubcomponent
          .Factory>
      detailMultiPurchaseRefundInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DetailMultiPurchaseInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseInfoActivitySubcomponent
          .Factory>
      detailMultiPurchaseInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_TicketUseRefundActivity$series_v3_21_0_generalRelease.TicketUseRefundActivitySubcomponent
          .Factory>
      ticketUseRefundActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LockerActivity$series_v3_21_0_generalRelease.LockerActivitySubcomponent
          .Factory>
      lockerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SettingAlarmActivity$series_v3_21_0_generalRelease.SettingAlarmActivitySubcomponent
          .Factory>
      settingAlarmActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SettingActivity$series_v3_21_0_generalRelease.SettingActivitySubcomponent
          .Factory>
      settingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SavedNotificationActivity$series_v3_21_0_generalRelease.SavedNotificationActivitySubcomponent
          .Factory>
      savedNotificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FreeSerialActivity$series_v3_21_0_generalRelease.FreeSerialActivitySubcomponent
          .Factory>
      freeSerialActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SeriesOnlyWebtoonActivity$series_v3_21_0_generalRelease.SeriesOnlyWebtoonActivitySubcomponent
          .Factory>
      seriesOnlyWebtoonActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EventDetailActivity$series_v3_21_0_generalRelease.EventDetailActivitySubcomponent
          .Factory>
      eventDetailActivitySubcomponentFactoryProvider;

  /**
   * The last activity factory provider; BenefitListActivity is its key in the End subcomponent's
   * dispatch map.
   */
  private Provider<ActivityBindingModule_BenfitListActivity$series_v3_21_0_generalRelease.BenefitListActivitySubcomponent
          .Factory>
      benefitListActivitySubcomponentFactoryProvider;

  /**
   * Module instances the component keeps for its whole life; being final, they must be given at
   * construction.
   */
  private final FirebaseModule firebaseModule;

  private final AuthModule authModule;

  private final ApiServiceModule apiServiceModule;

  private final DaoModule daoModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  /**
   * Subcomponent created for one DownloadListActivity; it builds a single ViewModel provider and
   * fills the activity's injected fields.
   */
  private final class DownloadListActivitySubcomponentImpl
      implements ActivityBindingModule_DownloadListActivity$series_v3_21_0_generalRelease.DownloadListActivitySubcomponent {
    /**
     * Set in initialize; viewModelProviders reads it, so it must not be read before the
     * constructor finishes.
     */
    private Provider<DownloadListViewModel> downloadListViewModelProvider;

    /**
     * Runs initialize at once, so the ViewModel provider exists before inject can be called.
     */
    private DownloadListActivitySubcomponentImpl(DownloadListActivity activity) {
      initialize(activity);
    }

    /**
     * A one-entry immutable map, since this screen has one ViewModel. The raw (Provider) cast is
     * needed because Java generics are invariant: a Provider<DownloadListViewModel> is not a
     * Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
          DownloadListViewModel.class, (Provider) downloadListViewModelProvider);
    }

    /**
     * Builds a new DiViewModelFactory, holding a new map, on every call; injectMembers calls it
     * once per injection.
     */
    private DiViewModelFactory viewModelFactory() {
      return new DiViewModelFactory(viewModelProviders());
    }

    /**
     * DownloadListViewModel_Factory.create keeps the two outer providers it is given, so they must
     * already be assigned when this subcomponent is made. Each get() on the result builds a new
     * DownloadListViewModel.
     */
    private void initialize(final DownloadListActivity activity) {
      this.downloadListViewModelProvider =
          DownloadListViewModel_Factory.create(
              DaggerAppComponent.this.provideDownloadDaoProvider,
              DaggerAppComponent.this.downloadManagerProvider);
    }

    /**
     * The entry point the factory's caller uses; the returned instance from injectMembers is
     * dropped.
     */
    @Override
    public void inject(DownloadListActivity activity) {
      injectMembers(activity);
    }

    /**
     * Fills three fields in a fixed order: the Android injector, then the ViewModel factory, then
     * the download manager.
     */
    private DownloadListActivity injectMembers(DownloadListActivity instance) {
      // Gives the activity the app-wide activityInjector, not a map of its own, so child classes
      // it injects resolve through the outer component's bindings.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.activityInjector());
      // The factory passed here holds only the DownloadListViewModel entry.
      DownloadListActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // get() runs at injection time, so the activity holds whatever DownloadManager the provider
      // returns at that moment.
      DownloadListActivity_MembersInjector.injectDownloadManager(
          instance, DaggerAppComponent.this.downloadManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory that the dispatch maps reach through downloadListActivitySubcomponentFactoryProvider.
   */
  private final class DownloadListActivitySubcomponentFactory
      implements ActivityBindingModule_DownloadListActivity$series_v3_21_0_generalRelease
      .DownloadListActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_DownloadListActivity$series_v3_21_0_generalRelease
        .DownloadListActivitySubcomponent
        create(DownloadListActivity activity) {
      // Throws NullPointerException on a null activity, before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      // A new subcomponent, with newly built providers, for each activity instance.
      return new DownloadListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for one EndActivity. Unlike the download list, it builds its own dispatching
   * injector that adds six fragment and popup factories, plus eight ViewModel providers built on
   * repositories.
   */
  private final class EndActivitySubcomponentImpl
      implements ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease
      .EndActivitySubcomponent {
    /**
     * Factory providers for the six End-screen children (four fragments, the none-service volume
     * fragment and the concern suggestion popup), set in initialize as anonymous Provider classes.
     */
    private Provider<ContentsEndModule_ContributeEndContentsInfoFragment
            .ContentsInfoFragmentSubcomponent
            .Factory>
        contentsInfoFragmentSubcomponentFactoryProvider;

    private Provider<ContentsEndModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent
            .Factory>
        viewerStarterFragmentSubcomponentFactoryProvider;

    private Provider<ContentsEndModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent
            .Factory>
        purchaseFragmentSubcomponentFactoryProvider;

    private Provider<ContentsEndModule_ContributeEndTutorialFragment.EndTutorialFragmentSubcomponent
            .Factory>
        endTutorialFragmentSubcomponentFactoryProvider;

    private Provider<ContentsEndModule_ContributeNoneServiceVolumeFragment
            .NoneServiceVolumeFragmentSubcomponent
            .Factory>
        noneServiceVolumeFragmentSubcomponentFactoryProvider;

    private Provider<ContentsEndModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent
            .Factory>
        concernSuggestionPopupSubcomponentFactoryProvider;

    /**
     * The remote and local repositories are made first because endModelRepositoryProvider takes
     * both of them.
     */
    private Provider<RemoteEndModelRepository> remoteEndModelRepositoryProvider;

    private Provider<LocalEndModelRepository> localEndModelRepositoryProvider;

    /**
     * Combines the remote and local repositories with the login and network-state providers.
     */
    private Provider<EndModelRepository> endModelRepositoryProvider;

    private Provider<PushSettingRepository> pushSettingRepositoryProvider;

    private Provider<CommentRepository> commentRepositoryProvider;

    private Provider<CommentCountUseCase> commentCountUseCaseProvider;

    private Provider<RecentOpenContentsRepository> recentOpenContentsRepositoryProvider;

    /**
     * ViewModel providers collected by viewModelProviders; each is assigned in initialize after
     * the repositories it takes.
     */
    private Provider<EndViewModel> endViewModelProvider;

    private Provider<EndDownloadViewModel> endDownloadViewModelProvider;

    private Provider<ViewerStarterViewModel> viewerStarterViewModelProvider;

    private Provider<PurchaseViewModel> purchaseViewModelProvider;

    private Provider<AudiblePlayerViewModel> audiblePlayerViewModelProvider;

    private Provider<ConcernSuggestionRepository> concernSuggestionRepositoryProvider;

    private Provider<ConcernSuggestionViewModel> concernSuggestionViewModelProvider;

    private Provider<NoServiceVolumesRepository> noServiceVolumesRepositoryProvider;

    private Provider<NoServiceVolumesViewModel> noServiceVolumesViewModelProvider;

    /**
     * Calls initialize straight away so every provider field is set before inject or either map
     * method reads it.
     */
    private EndActivitySubcomponentImpl(EndActivity activity) {

      initialize(activity);
    }

    /**
     * Merges the 28 app-level factory providers (26 activities, the receiver and the service) with
     * this subcomponent's six child factories, 34 entries, the number passed as the expected size.
     * App-level fields are read from the outer instance. A class missing from this map cannot be
     * injected through the injector built from it.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> dispatchingInjectorMap() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(34)
          .put(
              RecommendHomeActivity.class,
              (Provider) recommendHomeActivitySubcomponentFactoryProvider)
          .put(EndActivity.class, (Provider) endActivitySubcomponentFactoryProvider)
          .put(
              DownloadListActivity.class,
              (Provider) downloadListActivitySubcomponentFactoryProvider)
          .put(
              DownloadSelectActivity.class,
              (Provider) downloadSelectActivitySubcomponentFactoryProvider)
          .put(FreeBuyActivity.class, (Provider) freeBuyActivitySubcomponentFactoryProvider)
          .put(
              NovelViewerActivity.class,
              (Provider) novelViewerActivitySubcomponentFactoryProvider)
          .put(
              ComicViewerActivity.class,
              (Provider) comicViewerActivitySubcomponentFactoryProvider)
          .put(EntranceActivity.class, (Provider) entranceActivitySubcomponentFactoryProvider)
          .put(
              PurchaseHistoryActivity.class,
              (Provider) purchaseHistoryActivitySubcomponentFactoryProvider)
          .put(
              MultiPurchaseRefundActivity.class,
              (Provider) multiPurchaseRefundActivitySubcomponentFactoryProvider)
          .put(
              DetailMultiPurchaseRefundInfoActivity.class,
              (Provider) detailMultiPurchaseRefundInfoActivitySubcomponentFactoryProvider)
          .put(
              DetailMultiPurchaseInfoActivity.class,
              (Provider) detailMultiPurchaseInfoActivitySubcomponentFactoryProvider)
          .put(
              TicketUseRefundActivity.class,
              (Provider) ticketUseRefundActivitySubcomponentFactoryProvider)
          .put(LockerActivity.class, (Provider) lockerActivitySubcomponentFactoryProvider)
          .put(
              SettingAlarmActivity.class,
              (Provider) settingAlarmActivitySubcomponentFactoryProvider)
          .put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider)
          .put(
              SavedNotificationActivity.class,
              (Provider) savedNotificationActivitySubcomponentFactoryProvider)
          .put(
              FreeSerialActivity.class,
              (Provider) freeSerialActivitySubcomponentFactoryProvider)
          .put(
              SeriesOnlyWebtoonActivity.class,
              (Provider) seriesOnlyWebtoonActivitySubcomponentFactoryProvider)
          .put(
              EventDetailActivity.class,
              (Provider) eventDetailActivitySubcomponentFactoryProvider)
          .put(
              BenefitListActivity.class,
              (Provider) benefitListActivitySubcomponentFactoryProvider)
          .put(MyActivity.class, (Provider) myActivitySubcomponentFactoryProvider)
          .put(CommentActivity.class, (Provider) commentActivitySubcomponentFactoryProvider)
          .put(
              CommentReplyActivity.class,
              (Provider) commentReplyActivitySubcomponentFactoryProvider)
          .put(
              MyCommentActivity.class,
              (Provider) myCommentActivitySubcomponentFactoryProvider)
          .put(
              DailyFreeParticipationListActivity.class,
              (Provider) dailyFreeParticipationListActivitySubcomponentFactoryProvider)
          .put(
              DownloadNotificationBroadCastReceiver.class,
              (Provider) downloadNotificationBroadCastReceiverSubcomponentFactoryProvider)
          .put(
              DownloadService.class, (Provider) downloadServiceSubcomponentFactoryProvider)
          .put(
              ContentsInfoFragment.class,
              (Provider) contentsInfoFragmentSubcomponentFactoryProvider)
          .put(
              ViewerStarterFragment.class,
              (Provider) viewerStarterFragmentSubcomponentFactoryProvider)
          .put(PurchaseFragment.class, (Provider) purchaseFragmentSubcomponentFactoryProvider)
          .put(
              EndTutorialFragment.class,
              (Provider) endTutorialFragmentSubcomponentFactoryProvider)
          .put(
              NoneServiceVolumeFragment.class,
              (Provider) noneServiceVolumeFragmentSubcomponentFactoryProvider)
          .put(
              ConcernSuggestionPopup.class,
              (Provider) concernSuggestionPopupSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Uses the class-keyed map and an empty string-keyed map, so lookups work only by the
     * instance's Class. The map is rebuilt on each call.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          dispatchingInjectorMap(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      // Eight entries, matching the size hint. FooterViewModel_Factory.create() takes no
      // dependencies, so it is made inline here instead of being stored in a field.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8)
          .put(
              EndViewModel.class,
              (Provider) endViewModelProvider)
          .put(
              EndDownloadViewModel.class,
              (Provider) endDownloadViewModelProvider)
          .put(
              ViewerStarterViewModel.class,
              (Provider) viewerStarterViewModelProvider)
          .put(
              PurchaseViewModel.class,
              (Provider) purchaseViewModelProvider)
          .put(
              AudiblePlayerViewModel.class,
              (Provider) audiblePlayerViewModelProvider)
          .put(FooterViewModel.class, (Provider) FooterViewModel_Factory.create())
          .put(
              ConcernSuggestionViewModel.class,
              (Provider) concernSuggestionViewModelProvider)
          .put(
              NoServiceVolumesViewModel.class,
              (Provider) noServiceVolumesViewModelProvider)
          .build();
    }

    /**
     * A new factory per call, over a newly built map of the eight stored providers.
     */
    private DiViewModelFactory viewModelFactory() {
      return new DiViewModelFactory(viewModelProviders());
    }

    /**
     * Order matters: each create call keeps the provider objects passed to it, so any provider
     * that is an argument must be assigned on an earlier line. For example,
     * commentRepositoryProvider comes before commentCountUseCaseProvider, and
     * recentOpenContentsRepositoryProvider comes before both endViewModelProvider and
     * audiblePlayerViewModelProvider.
     */
    private void initialize(final EndActivity activity) {
      // Each child factory provider is an anonymous class whose get() returns a new factory, so a
      // factory exists only when dispatching asks for one.
      this.contentsInfoFragmentSubcomponentFactoryProvider =
          new Provider<ContentsEndModule_ContributeEndContentsInfoFragment
              .ContentsInfoFragmentSubcomponent
              .Factory>() {
            @Override
            public ContentsEndModule_ContributeEndContentsInfoFragment
                .ContentsInfoFragmentSubcomponent
                .Factory
            get() {
              return new ContentsInfoFragmentSubcomponentFactory();
            }
          };
      this.viewerStarterFragmentSubcomponentFactoryProvider =
          new Provider<ContentsEndModule_ContributeViewerStartFragment
              .ViewerStarterFragmentSubcomponent
              .Factory>() {
            @Override
            public ContentsEndModule_ContributeViewerStartFragment
                .ViewerStarterFragmentSubcomponent
                .Factory
            get() {
              return new CEM_CVSF_ViewerStarterFragmentSubcomponentFactory();
            }
          };
      this.purchaseFragmentSubcomponentFactoryProvider =
          new Provider<ContentsEndModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent
              .Factory>() {
            @Override
            public ContentsEndModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent
                .Factory
            get() {
              return new CEM_CPF_PurchaseFragmentSubcomponentFactory();
            }
          };
      this.endTutorialFragmentSubcomponentFactoryProvider =
          new Provider<ContentsEndModule_ContributeEndTutorialFragment
              .EndTutorialFragmentSubcomponent
              .Factory>() {
            @Override
            public ContentsEndModule_ContributeEndTutorialFragment
                .EndTutorialFragmentSubcomponent
                .Factory
            get() {
              return new EndTutorialFragmentSubcomponentFactory();
            }
          };
      this.noneServiceVolumeFragmentSubcomponentFactoryProvider =
          new Provider<ContentsEndModule_ContributeNoneServiceVolumeFragment
              .NoneServiceVolumeFragmentSubcomponent
              .Factory>() {
            @Override
            public ContentsEndModule_ContributeNoneServiceVolumeFragment
                .NoneServiceVolumeFragmentSubcomponent
                .Factory
            get() {
              return new NoneServiceVolumeFragmentSubcomponentFactory();
            }
          };
      this.concernSuggestionPopupSubcomponentFactoryProvider =
          new Provider<ContentsEndModule_ContributeFavoriteAlarmPopup
              .ConcernSuggestionPopupSubcomponent
              .Factory>() {
            @Override
            public ContentsEndModule_ContributeFavoriteAlarmPopup
                .ConcernSuggestionPopupSubcomponent
                .Factory
            get() {
              return new CEM_CFAP_ConcernSuggestionPopupSubcomponentFactory();
            }
          };
      // Builds the remote repository from the outer login manager and API service providers.
      this.remoteEndModelRepositoryProvider =
          RemoteEndModelRepository_Factory.create(
              DaggerAppComponent.this.loginManagerProvider,
              DaggerAppComponent.this.providesSeriesApiService$series_v3_21_0_generalReleaseProvider);
      this.localEndModelRepositoryProvider =
          LocalEndModelRepository_Factory.create(
              DaggerAppComponent.this.loginManagerProvider);
      // Must follow the remote and local assignments above; otherwise it would keep null
      // providers.
      this.endModelRepositoryProvider =
          EndModelRepository_Factory.create(
              DaggerAppComponent.this.loginManagerProvider,
              remoteEndModelRepositoryProvider,
              localEndModelRepositoryProvider,
              DaggerAppComponent.this.networkStateCheckerProvider);
      this.pushSettingRepositoryProvider =
          PushSettingRepository_Factory.create(
              DaggerAppComponent.this.providesSeriesApiService$series_v3_21_0_generalReleaseProvider,
              DaggerAppComponent.this.providesSeriesPreferencesProvider);
      // Comment repository from the comment API and series API providers; the count use case below
      // wraps it.
      this.commentRepositoryProvider =
          CommentRepository_Factory.create(
              DaggerAppComponent.this.provideCommentApiServiceProvider,
              DaggerAppComponent.this.providesSeriesApiService$series_v3_21_0_generalReleaseProvider);
      // Needs commentRepositoryProvider already set.
      this.commentCountUseCaseProvider =
          CommentCountUseCase_Factory.create(commentRepositoryProvider);
      // Shared by EndViewModel and AudiblePlayerViewModel, so both receive this same provider
      // object.
      this.recentOpenContentsRepositoryProvider =
          RecentOpenContentsRepository_Factory.create(
              DaggerAppComponent.this.provideLockerUserRecentOpenContentsDaoProvider,
              DaggerAppComponent.this.provideReadHistoryDaoProvider);
      // Takes five providers; the first four must be assigned above this line, the fifth comes
      // from the outer component.
      this.endViewModelProvider =
          EndViewModel_Factory.create(
              endModelRepositoryProvider,
              pushSettingRepositoryProvider,
              commentCountUseCaseProvider,
              recentOpenContentsRepositoryProvider,
              DaggerAppComponent.this.providesSeriesPreferencesProvider);
      // Download-side ViewModel built only from outer providers: work manager, three download DAOs
      // and the download manager.
      this.endDownloadViewModelProvider =
          EndDownloadViewModel_Factory.create(
              DaggerAppComponent.this.workManagerProvider,
              DaggerAppComponent.this.provideDownloadRequestDaoProvider,
              DaggerAppComponent.this.provideDownloadDaoProvider,
              DaggerAppComponent.this.provideDownloadSessionDaoProvider,
              DaggerAppComponent.this.downloadManagerProvider);
      // Takes the API service and three DAOs from the outer component.
      this.viewerStarterViewModelProvider =
          ViewerStarterViewModel_Factory.create(
              DaggerAppComponent.this.providesSeriesApiService$series_v3_21_0_generalReleaseProvider,
              DaggerAppComponent.this.provideDownloadVolumeDaoProvider,
              DaggerAppComponent.this.provideEndContentsDaoProvider,
              DaggerAppComponent.this.provideDownloadDaoProvider);
      // Takes the API service and the temporary volume model from the outer component.
      this.purchaseViewModelProvider =
          PurchaseViewModel_Factory.create(
              DaggerAppComponent.this.providesSeriesApiService$series_v3_21_0_generalReleaseProvider,
              DaggerAppComponent.this.provideTempVolumeModelProvider);
      // The audible contents repository provider is created inline with no arguments and kept by
      // this ViewModel provider only.
      this.audiblePlayerViewModelProvider =
          AudiblePlayerViewModel_Factory.create(
              recentOpenContentsRepositoryProvider,
              AudibleContentsRepository_Factory.create());
      // The concern suggestion repository needs only the API service; its ViewModel provider is
      // assigned right after it.
      this.concernSuggestionRepositoryProvider =
          ConcernSuggestionRepository_Factory.create(
              DaggerAppComponent.this.providesSeriesApiService$series_v3_21_0_generalReleaseProvider);
      this.concernSuggestionViewModelProvider =
          ConcernSuggestionViewModel_Factory.create(concernSuggestionRepositoryProvider);
      // Depends only on the login manager; assigned before its ViewModel provider.
      this.noServiceVolumesRepositoryProvider =
          NoServiceVolumesRepository_Factory.create(
              DaggerAppComponent.this.loginManagerProvider);
      this.noServiceVolumesViewModelProvider =
          NoServiceVolumesViewModel_Factory.create(noServiceVolumesRepositoryProvider);
    }

    /**
     * Entry point used by dispatching; the returned instance from injectMembers is dropped.
     */
    @Override
    public void inject(EndActivity activity) {
      injectMembers(activity);
    }

    /**
     * Sets the Android injector, the ViewModel factory and the download manager, in that order.
     */
    private EndActivity injectMembers(EndActivity instance) {
      // Gives the activity this subcomponent's own dispatching injector, so its fragments and
      // popup resolve through the 34-entry map, which includes the six child factories.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjector());
      // This factory covers all eight End-screen ViewModel classes.
      EndActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // get() is called at injection time, the same way as in the download list subcomponent.
      EndActivity_MembersInjector.injectDownloadManager(
          instance, DaggerAppComponent.this.downloadManagerProvider.get());
      return instance;
    }

    /**
     * Nested subcomponent for the concern suggestion popup, built inside an EndActivity
     * subcomponent.
     */
    private final class CEM_CFAP_ConcernSuggestionPopupSubcomponentImpl
        implements ContentsEndModule_ContributeFavoriteAlarmPopup
            .ConcernSuggestionPopupSubcomponent {
      /**
       * The constructor keeps nothing; all work happens in inject.
       */
      private CEM_CFAP_ConcernSuggestionPopupSubcomponentImpl(ConcernSuggestionPopup popup) {}

      /**
       * Hands the popup to injectConcernSuggestionPopup.
       */
      @Override
      public void inject(ConcernSuggestionPopup popup) {
        injectConcernSuggestionPopup(popup);
      }
    }
  }

}
