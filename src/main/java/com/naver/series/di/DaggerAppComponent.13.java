/*
 * Wires dependency injection for the app's activities, download receiver, download service and
 * download-select fragments through Dagger's Android extension. The component holds one provider
 * of a subcomponent factory per injectable Android class, the download manager and current-version
 * preference providers, and the module instances the providers are built from. When an activity is
 * injected, its factory rejects a null instance and builds a per-activity subcomponent, whose
 * inject method fills the activity's fields. The download-select and free-buy subcomponents also
 * build a class-to-factory map and wrap it in a DispatchingAndroidInjector, which is how a
 * DownloadSelectFragment inside either activity reaches a nested subcomponent that reuses the
 * parent's providers.
 */
package com.naver.series.di;
import com.naver.series.auth.SLoginManager;
import com.naver.series.benefitlist.BenefitListActivity;
import com.naver.series.comment.CommentActivity;
import com.naver.series.comment.CommentReplyActivity;
import com.naver.series.comment.MyCommentActivity;
import com.naver.series.common.preferences.CurrentVerPreferences;
import com.naver.series.download.DownloadManager;
import com.naver.series.download.DownloadNotificationBroadCastReceiver;
import com.naver.series.download.DownloadService;
import com.naver.series.download.list.DownloadListActivity;
import com.naver.series.download.list.DownloadListViewModel;
import com.naver.series.end.EndActivity;
import com.naver.series.end.download.DownloadSelectActivity;
import com.naver.series.end.download.DownloadSelectActivity_MembersInjector;
import com.naver.series.end.download.DownloadSelectFragment;
import com.naver.series.end.download.DownloadSelectFragment_MembersInjector;
import com.naver.series.end.download.DownloadSelectModule_ContributeDownloadSelectFragment;
import com.naver.series.end.download.FreeBuyActivity;
import com.naver.series.end.download.viewmodel.DownloadSelectViewModelFactory_AssistedFactory;
import com.naver.series.end.model.v2.dao.DownloadSelectDao;
import com.naver.series.end.repository.RemoteEndModelRepository;
import com.naver.series.end.repository.RemoteEndModelRepository_Factory;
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
import com.naver.series.my.setting.alarm.SettingAlarmActivity;
import com.naver.series.recommend.RecommendHomeActivity;
import com.naver.series.repository.remote.SeriesApiService;
import com.naver.series.viewer.ContinuousPurchaseFragment;
import com.naver.series.viewer.comic.ComicViewerActivity;
import com.naver.series.viewer.novel.NovelViewerActivity;
import com.naver.series.viewer.novel.NovelViewerModule_ContributeContinuousPurchaseFragment;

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
   * Each of these factory providers is read by the injectorFactories maps of the download-select
   * and free-buy subcomponents, keyed by the Android class the factory serves, so each injectable
   * class needs one field here and one map entry in every such map.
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
   * The receiver and service factories sit in the same map as the activity factories, so one
   * DispatchingAndroidInjector can serve activities, the broadcast receiver and the service alike.
   */
  private Provider<BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory>
      downloadNotificationBroadCastReceiverSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory>
      downloadServiceSubcomponentFactoryProvider;

  /**
   * Read by both the download-select and free-buy injections, which call get on this provider once
   * per injected activity.
   */
  private Provider<DownloadManager> downloadManagerProvider;

  private Provider<CurrentVerPreferences> currentVerPreferencesProvider;

  /**
   * The module instances are held for the life of the component and passed into the provider
   * factories that each subcomponent's initialize builds.
   */
  private final FirebaseModule firebaseModule;

  /**
   * Reached from the inner subcomponents through the enclosing instance, so every subcomponent
   * builds its login manager provider from this same module object.
   */
  private final AuthModule authModule;

  private final ApiServiceModule apiServiceModule;

  private final DaoModule daoModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  /**
   * Holds a nested factory that, given a ContinuousPurchaseFragment, builds a fragment-level
   * subcomponent inside the novel viewer's subcomponent, so the fragment can reach the viewer's
   * bindings.
   */
  private final class NovelViewerActivitySubcomponentImpl implements ActivityBindingModule_NovelViewerActivity$series_v3_21_0_generalRelease.NovelViewerActivitySubcomponent {

    private final class NVM_CCPF_ContinuousPurchaseFragmentSubcomponentFactory implements NovelViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent.Factory {
      @Override
      public NovelViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent create(
          ContinuousPurchaseFragment instance) {
        // A null fragment fails here with a NullPointerException before any subcomponent is
        // created, rather than later during field injection.
        Preconditions.checkNotNull(instance);
        return new NVM_CCPF_ContinuousPurchaseFragmentSubcomponentImpl(instance);
      }
    }
  }

  /**
   * The outer component reaches this factory through
   * novelViewerActivitySubcomponentFactoryProvider; each create call yields a fresh subcomponent
   * bound to one activity instance.
   */
  private final class NovelViewerActivitySubcomponentFactory implements ActivityBindingModule_NovelViewerActivity$series_v3_21_0_generalRelease.NovelViewerActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_NovelViewerActivity$series_v3_21_0_generalRelease.NovelViewerActivitySubcomponent create(NovelViewerActivity instance) {
      // Rejects a null activity at once, so the subcomponent never holds a null instance.
      Preconditions.checkNotNull(instance);
      return new NovelViewerActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Scoped to one DownloadSelectActivity: it keeps its own providers for the login manager, API
   * service, remote repository and DAO, and adds a DownloadSelectFragment factory to the injector
   * map so fragments in this activity are injected from here.
   */
  private final class DownloadSelectActivitySubcomponentImpl implements ActivityBindingModule_DownloadSelectActivity$series_v3_21_0_generalRelease.DownloadSelectActivitySubcomponent {
    /**
     * Only this subcomponent's map carries the DownloadSelectFragment entry; the other
     * twenty-eight entries come from the enclosing component.
     */
    private Provider<DownloadSelectModule_ContributeDownloadSelectFragment.DownloadSelectFragmentSubcomponent.Factory> downloadSelectFragmentSubcomponentFactoryProvider;

    private Provider<SLoginManager> loginManagerProvider;

    private Provider<SeriesApiService> seriesApiServiceProvider;

    private Provider<RemoteEndModelRepository> remoteEndModelRepositoryProvider;

    private Provider<DownloadSelectDao> downloadSelectDaoProvider;

    /**
     * The providers stay null until initialize runs, so the constructor calls it before inject can
     * be reached.
     */
    private DownloadSelectActivitySubcomponentImpl(DownloadSelectActivity instance) {
      initialize(instance);
    }

    // Every injectable Android class mapped to the provider of its subcomponent factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
      // The 29 passed to the builder matches the 29 put calls below: 28 providers from the
      // enclosing component plus this subcomponent's fragment factory. The raw Provider casts drop
      // the specific factory types so all of them fit the shared value type. Adding or removing an
      // injectable class means changing this map, the one in FreeBuyActivitySubcomponentImpl, and
      // this count together.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .put(RecommendHomeActivity.class, (Provider) DaggerAppComponent.this.recommendHomeActivitySubcomponentFactoryProvider)
          .put(EndActivity.class, (Provider) DaggerAppComponent.this.endActivitySubcomponentFactoryProvider)
          .put(DownloadListActivity.class, (Provider) DaggerAppComponent.this.downloadListActivitySubcomponentFactoryProvider)
          .put(DownloadSelectActivity.class, (Provider) DaggerAppComponent.this.downloadSelectActivitySubcomponentFactoryProvider)
          .put(FreeBuyActivity.class, (Provider) DaggerAppComponent.this.freeBuyActivitySubcomponentFactoryProvider)
          .put(NovelViewerActivity.class, (Provider) DaggerAppComponent.this.novelViewerActivitySubcomponentFactoryProvider)
          .put(ComicViewerActivity.class, (Provider) DaggerAppComponent.this.comicViewerActivitySubcomponentFactoryProvider)
          .put(EntranceActivity.class, (Provider) DaggerAppComponent.this.entranceActivitySubcomponentFactoryProvider)
          .put(PurchaseHistoryActivity.class, (Provider) DaggerAppComponent.this.purchaseHistoryActivitySubcomponentFactoryProvider)
          .put(MultiPurchaseRefundActivity.class, (Provider) DaggerAppComponent.this.multiPurchaseRefundActivitySubcomponentFactoryProvider)
          .put(
              DetailMultiPurchaseRefundInfoActivity.class,
              (Provider) DaggerAppComponent.this.detailMultiPurchaseRefundInfoActivitySubcomponentFactoryProvider
          )
          .put(
              DetailMultiPurchaseInfoActivity.class,
              (Provider) DaggerAppComponent.this.detailMultiPurchaseInfoActivitySubcomponentFactoryProvider
          )
          .put(TicketUseRefundActivity.class, (Provider) DaggerAppComponent.this.ticketUseRefundActivitySubcomponentFactoryProvider)
          .put(LockerActivity.class, (Provider) DaggerAppComponent.this.lockerActivitySubcomponentFactoryProvider)
          .put(SettingAlarmActivity.class, (Provider) DaggerAppComponent.this.settingAlarmActivitySubcomponentFactoryProvider)
          .put(SettingActivity.class, (Provider) DaggerAppComponent.this.settingActivitySubcomponentFactoryProvider)
          .put(SavedNotificationActivity.class, (Provider) DaggerAppComponent.this.savedNotificationActivitySubcomponentFactoryProvider)
          .put(FreeSerialActivity.class, (Provider) DaggerAppComponent.this.freeSerialActivitySubcomponentFactoryProvider)
          .put(SeriesOnlyWebtoonActivity.class, (Provider) DaggerAppComponent.this.seriesOnlyWebtoonActivitySubcomponentFactoryProvider)
          .put(EventDetailActivity.class, (Provider) DaggerAppComponent.this.eventDetailActivitySubcomponentFactoryProvider)
          .put(BenefitListActivity.class, (Provider) DaggerAppComponent.this.benefitListActivitySubcomponentFactoryProvider)
          .put(MyActivity.class, (Provider) DaggerAppComponent.this.myActivitySubcomponentFactoryProvider)
          .put(CommentActivity.class, (Provider) DaggerAppComponent.this.commentActivitySubcomponentFactoryProvider)
          .put(CommentReplyActivity.class, (Provider) DaggerAppComponent.this.commentReplyActivitySubcomponentFactoryProvider)
          .put(MyCommentActivity.class, (Provider) DaggerAppComponent.this.myCommentActivitySubcomponentFactoryProvider)
          .put(
              DailyFreeParticipationListActivity.class,
              (Provider) DaggerAppComponent.this.dailyFreeParticipationListActivitySubcomponentFactoryProvider
          )
          .put(DownloadNotificationBroadCastReceiver.class, (Provider) DaggerAppComponent.this.downloadNotificationBroadCastReceiverSubcomponentFactoryProvider)
          .put(DownloadService.class, (Provider) DaggerAppComponent.this.downloadServiceSubcomponentFactoryProvider)
          .put(DownloadSelectFragment.class, (Provider) downloadSelectFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on every call; the empty second map
     * means no factory is looked up by class name, only by Class key. An object whose class is not
     * in the map cannot be injected through this injector, and Dagger's dispatching injector
     * throws an IllegalArgumentException for it.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Returns a new assisted factory on each call and hands it the repository and DAO providers
     * rather than instances, so the repository and DAO are obtained from the providers when the
     * factory asks for them, not at injection time.
     */
    private DownloadSelectViewModelFactory_AssistedFactory downloadSelectViewModelFactoryBuilder() {
      return new DownloadSelectViewModelFactory_AssistedFactory(remoteEndModelRepositoryProvider, downloadSelectDaoProvider);
    }

    /**
     * The order matters: loginManagerProvider and seriesApiServiceProvider must be assigned before
     * remoteEndModelRepositoryProvider is created from them, since the repository factory captures
     * whatever the fields hold at that moment and would otherwise receive null.
     */
    private void initialize(DownloadSelectActivity instance) {
      // An anonymous provider that builds a new DownloadSelectFragmentSubcomponentFactory on every
      // get, so no factory object is cached between fragment injections.
      this.downloadSelectFragmentSubcomponentFactoryProvider = new Provider<DownloadSelectModule_ContributeDownloadSelectFragment.DownloadSelectFragmentSubcomponent.Factory>() {
        @Override
        public DownloadSelectModule_ContributeDownloadSelectFragment.DownloadSelectFragmentSubcomponent.Factory get(
            ) {
          return new DownloadSelectFragmentSubcomponentFactory();
        }
      };
      // authModule, apiServiceModule and daoModule are fields of the enclosing DaggerAppComponent,
      // read through the inner-class link to it.
      this.loginManagerProvider = AuthModule_ProvideLoginManagerFactory.create(authModule);
      this.seriesApiServiceProvider = ApiServiceModule_ProvideSeriesApiServiceFactory.create(apiServiceModule);
      // Depends on the two providers set just above; for example, if the API service line were
      // moved below this one, the repository factory would hold a null API provider.
      this.remoteEndModelRepositoryProvider = RemoteEndModelRepository_Factory.create(loginManagerProvider, seriesApiServiceProvider);
      this.downloadSelectDaoProvider = DaoModule_ProvideDownloadSelectDaoFactory.create(daoModule);
    }

    /**
     * Entry point used by Dagger's Android injection for the activity this subcomponent was
     * created for; it delegates so the work can return the instance.
     */
    @Override
    public void inject(DownloadSelectActivity arg0) {
      injectDownloadSelectActivity(arg0);
    }

    /**
     * Sets the Android injector first, then the download manager and current-version preferences
     * from the enclosing component's providers, then a fresh view-model factory builder; each call
     * to inject repeats all four steps and calls get on both providers again.
     */
    private DownloadSelectActivity injectDownloadSelectActivity(DownloadSelectActivity instance) {
      // This injector is what the activity later uses to inject its fragments, so fragment
      // injection depends on this step having run.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      DownloadSelectActivity_MembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
      DownloadSelectActivity_MembersInjector.injectCurrentVerPreferences(instance, currentVerPreferencesProvider.get());
      DownloadSelectActivity_MembersInjector.injectDownloadSelectViewModelFactoryBuilder(instance, downloadSelectViewModelFactoryBuilder());
      return instance;
    }

    /**
     * Reached through downloadSelectFragmentSubcomponentFactoryProvider in this subcomponent's
     * map; as an inner class it can use the enclosing activity subcomponent's providers.
     */
    private final class DownloadSelectFragmentSubcomponentFactory implements DownloadSelectModule_ContributeDownloadSelectFragment.DownloadSelectFragmentSubcomponent.Factory {
      @Override
      public DownloadSelectModule_ContributeDownloadSelectFragment.DownloadSelectFragmentSubcomponent create(
          DownloadSelectFragment instance) {
        // Rejects a null fragment before building its subcomponent.
        Preconditions.checkNotNull(instance);
        return new DownloadSelectFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Has no providers of its own; everything it injects comes from the enclosing
     * DownloadSelectActivitySubcomponentImpl.
     */
    private final class DownloadSelectFragmentSubcomponentImpl implements DownloadSelectModule_ContributeDownloadSelectFragment.DownloadSelectFragmentSubcomponent {
      /**
       * The fragment argument is not stored; the instance to fill arrives later through inject.
       */
      private DownloadSelectFragmentSubcomponentImpl(DownloadSelectFragment instance) {

      }

      @Override
      public void inject(DownloadSelectFragment arg0) {
        injectDownloadSelectFragment(arg0);
      }

      private DownloadSelectFragment injectDownloadSelectFragment(DownloadSelectFragment instance) {
        // The fragment gets the same kind of dispatching injector as its activity, built from the
        // activity subcomponent's 29-entry map, so anything the fragment injects resolves against
        // that same map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, DownloadSelectActivitySubcomponentImpl.this.androidInjector());
        // Builds a separate assisted factory for the fragment, distinct from the activity's one
        // but backed by the same repository and DAO providers.
        DownloadSelectFragment_MembersInjector.injectDownloadSelectViewModelFactoryBuilder(instance, DownloadSelectActivitySubcomponentImpl.this.downloadSelectViewModelFactoryBuilder());
        return instance;
      }
    }
  }

  /**
   * The outer component reaches this factory through
   * downloadSelectActivitySubcomponentFactoryProvider; each call ties a new subcomponent to one
   * DownloadSelectActivity.
   */
  private final class DownloadSelectActivitySubcomponentFactory implements ActivityBindingModule_DownloadSelectActivity$series_v3_21_0_generalRelease.DownloadSelectActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_DownloadSelectActivity$series_v3_21_0_generalRelease.DownloadSelectActivitySubcomponent create(
        DownloadSelectActivity instance) {
      // A null activity throws here, so DownloadSelectActivitySubcomponentImpl never receives
      // null.
      Preconditions.checkNotNull(instance);
      return new DownloadSelectActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Scoped to one DownloadListActivity and holding a provider for its DownloadListViewModel; its
   * providers are set by initialize at construction.
   */
  private final class DownloadListActivitySubcomponentImpl implements ActivityBindingModule_DownloadListActivity$series_v3_21_0_generalRelease.DownloadListActivitySubcomponent {
    /**
     * Set during initialize; it stays null until then.
     */
    private Provider<DownloadListViewModel> downloadListViewModelProvider;

    private DownloadListActivitySubcomponentImpl(DownloadListActivity instance) {
      initialize(instance);
    }
  }

  /**
   * Mirrors DownloadSelectActivitySubcomponentImpl field for field and method for method, but is
   * created for a FreeBuyActivity; any change to the download-select wiring has to be repeated
   * here to keep the two in step.
   */
  private final class FreeBuyActivitySubcomponentImpl implements ActivityBindingModule_FreeBuyActivity$series_v3_21_0_generalRelease.FreeBuyActivitySubcomponent {
    /**
     * Provider for the fragment factory, added to this subcomponent's injector map so a
     * DownloadSelectFragment hosted in FreeBuyActivity is injected through this subcomponent.
     */
    private Provider<DownloadSelectModule_ContributeDownloadSelectFragment.DownloadSelectFragmentSubcomponent.Factory> downloadSelectFragmentSubcomponentFactoryProvider;

    private Provider<SLoginManager> loginManagerProvider;

    private Provider<SeriesApiService> seriesApiServiceProvider;

    private Provider<RemoteEndModelRepository> remoteEndModelRepositoryProvider;

    private Provider<DownloadSelectDao> downloadSelectDaoProvider;

    /**
     * Runs initialize before inject can be called, so none of the providers is null when injection
     * starts.
     */
    private FreeBuyActivitySubcomponentImpl(FreeBuyActivity instance) {
      initialize(instance);
    }

    // Every injectable Android class mapped to the provider of its subcomponent factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
      // The same 29 entries as the download-select map, in the same order; the last entry points
      // at this subcomponent's own fragment factory provider, so fragments inside FreeBuyActivity
      // use this subcomponent's providers.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .put(RecommendHomeActivity.class, (Provider) DaggerAppComponent.this.recommendHomeActivitySubcomponentFactoryProvider)
          .put(EndActivity.class, (Provider) DaggerAppComponent.this.endActivitySubcomponentFactoryProvider)
          .put(DownloadListActivity.class, (Provider) DaggerAppComponent.this.downloadListActivitySubcomponentFactoryProvider)
          .put(DownloadSelectActivity.class, (Provider) DaggerAppComponent.this.downloadSelectActivitySubcomponentFactoryProvider)
          .put(FreeBuyActivity.class, (Provider) DaggerAppComponent.this.freeBuyActivitySubcomponentFactoryProvider)
          .put(NovelViewerActivity.class, (Provider) DaggerAppComponent.this.novelViewerActivitySubcomponentFactoryProvider)
          .put(ComicViewerActivity.class, (Provider) DaggerAppComponent.this.comicViewerActivitySubcomponentFactoryProvider)
          .put(EntranceActivity.class, (Provider) DaggerAppComponent.this.entranceActivitySubcomponentFactoryProvider)
          .put(PurchaseHistoryActivity.class, (Provider) DaggerAppComponent.this.purchaseHistoryActivitySubcomponentFactoryProvider)
          .put(MultiPurchaseRefundActivity.class, (Provider) DaggerAppComponent.this.multiPurchaseRefundActivitySubcomponentFactoryProvider)
          .put(
              DetailMultiPurchaseRefundInfoActivity.class,
              (Provider) DaggerAppComponent.this.detailMultiPurchaseRefundInfoActivitySubcomponentFactoryProvider
          )
          .put(
              DetailMultiPurchaseInfoActivity.class,
              (Provider) DaggerAppComponent.this.detailMultiPurchaseInfoActivitySubcomponentFactoryProvider
          )
          .put(TicketUseRefundActivity.class, (Provider) DaggerAppComponent.this.ticketUseRefundActivitySubcomponentFactoryProvider)
          .put(LockerActivity.class, (Provider) DaggerAppComponent.this.lockerActivitySubcomponentFactoryProvider)
          .put(SettingAlarmActivity.class, (Provider) DaggerAppComponent.this.settingAlarmActivitySubcomponentFactoryProvider)
          .put(SettingActivity.class, (Provider) DaggerAppComponent.this.settingActivitySubcomponentFactoryProvider)
          .put(SavedNotificationActivity.class, (Provider) DaggerAppComponent.this.savedNotificationActivitySubcomponentFactoryProvider)
          .put(FreeSerialActivity.class, (Provider) DaggerAppComponent.this.freeSerialActivitySubcomponentFactoryProvider)
          .put(SeriesOnlyWebtoonActivity.class, (Provider) DaggerAppComponent.this.seriesOnlyWebtoonActivitySubcomponentFactoryProvider)
          .put(EventDetailActivity.class, (Provider) DaggerAppComponent.this.eventDetailActivitySubcomponentFactoryProvider)
          .put(BenefitListActivity.class, (Provider) DaggerAppComponent.this.benefitListActivitySubcomponentFactoryProvider)
          .put(MyActivity.class, (Provider) DaggerAppComponent.this.myActivitySubcomponentFactoryProvider)
          .put(CommentActivity.class, (Provider) DaggerAppComponent.this.commentActivitySubcomponentFactoryProvider)
          .put(CommentReplyActivity.class, (Provider) DaggerAppComponent.this.commentReplyActivitySubcomponentFactoryProvider)
          .put(MyCommentActivity.class, (Provider) DaggerAppComponent.this.myCommentActivitySubcomponentFactoryProvider)
          .put(
              DailyFreeParticipationListActivity.class,
              (Provider) DaggerAppComponent.this.dailyFreeParticipationListActivitySubcomponentFactoryProvider
          )
          .put(DownloadNotificationBroadCastReceiver.class, (Provider) DaggerAppComponent.this.downloadNotificationBroadCastReceiverSubcomponentFactoryProvider)
          .put(DownloadService.class, (Provider) DaggerAppComponent.this.downloadServiceSubcomponentFactoryProvider)
          .put(DownloadSelectFragment.class, (Provider) downloadSelectFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * As in the download-select subcomponent, every call rebuilds the map and returns a new
     * injector with no name-keyed entries.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * A new assisted factory per call, built from this subcomponent's repository and DAO
     * providers.
     */
    private DownloadSelectViewModelFactory_AssistedFactory downloadSelectViewModelFactoryBuilder() {
      return new DownloadSelectViewModelFactory_AssistedFactory(remoteEndModelRepositoryProvider, downloadSelectDaoProvider);
    }

    /**
     * Same order constraint as the download-select initialize: the login manager and API service
     * providers have to exist before the remote repository provider is made from them.
     */
    private void initialize(FreeBuyActivity instance) {
      // Builds a new fragment factory on each get, nested in this subcomponent rather than the
      // download-select one.
      this.downloadSelectFragmentSubcomponentFactoryProvider = new Provider<DownloadSelectModule_ContributeDownloadSelectFragment.DownloadSelectFragmentSubcomponent.Factory>() {
        @Override
        public DownloadSelectModule_ContributeDownloadSelectFragment.DownloadSelectFragmentSubcomponent.Factory get(
            ) {
          return new DownloadSelectFragmentSubcomponentFactory();
        }
      };
      // Each subcomponent builds its own provider objects from the shared module instances, so the
      // providers here are separate objects from those in DownloadSelectActivitySubcomponentImpl.
      this.loginManagerProvider = AuthModule_ProvideLoginManagerFactory.create(authModule);
      this.seriesApiServiceProvider = ApiServiceModule_ProvideSeriesApiServiceFactory.create(apiServiceModule);
      this.remoteEndModelRepositoryProvider = RemoteEndModelRepository_Factory.create(loginManagerProvider, seriesApiServiceProvider);
      this.downloadSelectDaoProvider = DaoModule_ProvideDownloadSelectDaoFactory.create(daoModule);
    }

    /**
     * Called with the FreeBuyActivity this subcomponent was created for.
     */
    @Override
    public void inject(FreeBuyActivity arg0) {
      injectFreeBuyActivity(arg0);
    }

    /**
     * FreeBuyActivity is filled through DownloadSelectActivity_MembersInjector, so it receives the
     * same three fields, the download manager, current-version preferences and view-model factory
     * builder, as DownloadSelectActivity, after its Android injector.
     */
    private FreeBuyActivity injectFreeBuyActivity(FreeBuyActivity instance) {
      // Must run so that fragments later attached to this activity can be injected through its
      // injector.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      DownloadSelectActivity_MembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
      DownloadSelectActivity_MembersInjector.injectCurrentVerPreferences(instance, currentVerPreferencesProvider.get());
      DownloadSelectActivity_MembersInjector.injectDownloadSelectViewModelFactoryBuilder(instance, downloadSelectViewModelFactoryBuilder());
      return instance;
    }

    /**
     * Built by the anonymous provider in initialize and reached through the injector map when a
     * DownloadSelectFragment inside FreeBuyActivity asks to be injected.
     */
    private final class DownloadSelectFragmentSubcomponentFactory implements DownloadSelectModule_ContributeDownloadSelectFragment.DownloadSelectFragmentSubcomponent.Factory {
      @Override
      public DownloadSelectModule_ContributeDownloadSelectFragment.DownloadSelectFragmentSubcomponent create(
          DownloadSelectFragment instance) {
        // A null fragment throws here before a fragment subcomponent is created.
        Preconditions.checkNotNull(instance);
        return new DownloadSelectFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Holds no state; it injects from the enclosing FreeBuyActivitySubcomponentImpl.
     */
    private final class DownloadSelectFragmentSubcomponentImpl implements DownloadSelectModule_ContributeDownloadSelectFragment.DownloadSelectFragmentSubcomponent {
      /**
       * The fragment passed in is not kept; inject receives the instance to fill.
       */
      private DownloadSelectFragmentSubcomponentImpl(DownloadSelectFragment instance) {

      }

      @Override
      public void inject(DownloadSelectFragment arg0) {
        injectDownloadSelectFragment(arg0);
      }

      /**
       * Same two steps as the download-select fragment injection, but both values come from
       * FreeBuyActivitySubcomponentImpl.
       */
      private DownloadSelectFragment injectDownloadSelectFragment(DownloadSelectFragment instance) {
        // Gives the fragment an injector built from FreeBuyActivitySubcomponentImpl's map, so
        // injection nested under this fragment also resolves through the free-buy subcomponent.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FreeBuyActivitySubcomponentImpl.this.androidInjector());
        DownloadSelectFragment_MembersInjector.injectDownloadSelectViewModelFactoryBuilder(instance, FreeBuyActivitySubcomponentImpl.this.downloadSelectViewModelFactoryBuilder());
        return instance;
      }
    }
  }

  /**
   * The outer component reaches this factory through freeBuyActivitySubcomponentFactoryProvider;
   * each create call binds a new subcomponent to one FreeBuyActivity.
   */
  private final class FreeBuyActivitySubcomponentFactory implements ActivityBindingModule_FreeBuyActivity$series_v3_21_0_generalRelease.FreeBuyActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_FreeBuyActivity$series_v3_21_0_generalRelease.FreeBuyActivitySubcomponent create(
        FreeBuyActivity instance) {
      // A null activity throws a NullPointerException here, before
      // FreeBuyActivitySubcomponentImpl's initialize can run.
      Preconditions.checkNotNull(instance);
      return new FreeBuyActivitySubcomponentImpl(instance);
    }
  }
}
