/*
 * Connects Android activities, a broadcast receiver, a service and a dialog popup to their
 * dependencies through one subcomponent per target class. The outer component holds
 * subcomponent-factory providers for 26 activities, the receiver and the service, along with
 * shared providers for the API service, application, preferences and notification DAO. Each
 * subcomponent factory shown null-checks its target and builds an Impl, which composes ViewModel
 * providers from those shared providers. At inject time the Impl gives the target an
 * AndroidInjector and a DiViewModelFactory built over a class-to-provider map. The
 * saved-notification subcomponent builds its own dispatching injector that adds a popup entry, so
 * a RewardFortuneCookiePopup under that activity is injected from that activity subcomponent's
 * providers.
 */
package com.naver.series.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.naver.series.benefitlist.BenefitListActivity;
import com.naver.series.comment.CommentActivity;
import com.naver.series.comment.CommentReplyActivity;
import com.naver.series.comment.MyCommentActivity;
import com.naver.series.common.preferences.SeriesPreferences;
import com.naver.series.download.DownloadNotificationBroadCastReceiver;
import com.naver.series.download.DownloadService;
import com.naver.series.download.list.DownloadListActivity;
import com.naver.series.end.EndActivity;
import com.naver.series.end.download.DownloadSelectActivity;
import com.naver.series.end.download.FreeBuyActivity;
import com.naver.series.home.EntranceActivity;
import com.naver.series.home.freeserial.FreeSerialActivity;
import com.naver.series.home.freeserial.FreeSerialActivity_MembersInjector;
import com.naver.series.home.freeserial.FreeSerialRepository_Factory;
import com.naver.series.home.freeserial.FreeSerialViewModel;
import com.naver.series.home.freeserial.FreeSerialViewModel_Factory;
import com.naver.series.home.novel.event.detail.EventDetailActivity;
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonActivity;
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonActivity_MembersInjector;
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonRepository_Factory;
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonViewModel;
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonViewModel_Factory;
import com.naver.series.locker.LockerActivity;
import com.naver.series.my.MyActivity;
import com.naver.series.my.dailyfree.DailyFreeParticipationListActivity;
import com.naver.series.my.notification.SavedNotificationActivity;
import com.naver.series.my.notification.SavedNotificationActivity_MembersInjector;
import com.naver.series.my.notification.viewmodel.SavedNotificationViewModel;
import com.naver.series.my.notification.viewmodel.SavedNotificationViewModel_Factory;
import com.naver.series.my.purchase.PurchaseHistoryActivity;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoActivity;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseRefundInfoActivity;
import com.naver.series.my.refund.MultiPurchaseRefundActivity;
import com.naver.series.my.refund.TicketUseRefundActivity;
import com.naver.series.my.setting.SettingActivity;
import com.naver.series.my.setting.SettingActivity_MembersInjector;
import com.naver.series.my.setting.SettingViewModel;
import com.naver.series.my.setting.SettingViewModel_Factory;
import com.naver.series.my.setting.alarm.PushSettingRepository;
import com.naver.series.my.setting.alarm.PushSettingRepository_Factory;
import com.naver.series.my.setting.alarm.SettingAlarmActivity;
import com.naver.series.my.setting.alarm.SettingAlarmActivity_MembersInjector;
import com.naver.series.my.setting.alarm.SettingAlarmViewModel;
import com.naver.series.my.setting.alarm.SettingAlarmViewModel_Factory;
import com.naver.series.recommend.RecommendHomeActivity;
import com.naver.series.repository.database.notification.SavedNotificationDataDao;
import com.naver.series.repository.remote.SeriesApiService;
import com.naver.series.viewer.comic.ComicViewerActivity;
import com.naver.series.viewer.event.RewardFortuneCookiePopup;
import com.naver.series.viewer.event.RewardFortuneCookiePopup_MembersInjector;
import com.naver.series.viewer.event.RewardFortuneDatabaseRepository;
import com.naver.series.viewer.event.RewardFortuneDatabaseRepository_Factory;
import com.naver.series.viewer.event.RewardFortuneRepository;
import com.naver.series.viewer.event.RewardFortuneRepository_Factory;
import com.naver.series.viewer.event.RewardFortuneViewModel;
import com.naver.series.viewer.event.RewardFortuneViewModel_Factory;
import com.naver.series.viewer.event.SavedNotificationModule_ContributeRewardFortuneCookiePopup;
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
 * Root component. Its inner Impl classes are non-static, so each one reads the outer provider
 * fields and calls activityInjector() through the enclosing component instance rather than holding
 * copies passed in.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Subcomponent-factory provider for RecommendHomeActivity. This field and the 27 below it are
   * entered under their target classes into the dispatch map that the saved-notification
   * subcomponent builds, so that map sees whatever value each field holds when it is built.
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

  private Provider<ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent.Factory> myActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent.Factory> commentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent.Factory> commentReplyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease.MyCommentActivitySubcomponent.Factory> myCommentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent.Factory> dailyFreeParticipationListActivitySubcomponentFactoryProvider;

  /**
   * The receiver and service factories share the activities' class-keyed map, so one dispatching
   * injector can resolve activities, this receiver and DownloadService alike.
   */
  private Provider<BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory> downloadNotificationBroadCastReceiverSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactoryProvider;

  /**
   * Captured by RewardFortuneRepository_Factory and PushSettingRepository_Factory when a
   * subcomponent initializes, so it must already hold its final value by then; a later
   * reassignment would not reach a subcomponent that has already been built.
   */
  private Provider<SeriesApiService> seriesApiServiceProvider;

  /**
   * Read only by SettingActivitySubcomponentImpl.initialize, which passes it to
   * SettingViewModel_Factory.create.
   */
  private Provider<Application> applicationProvider;

  /**
   * Passed twice within one subcomponent: once to PushSettingRepository_Factory and again to
   * SettingAlarmViewModel_Factory. It also feeds SettingViewModel_Factory.
   */
  private Provider<SeriesPreferences> seriesPreferencesProvider;

  /**
   * Read only by the saved-notification subcomponent, where it backs
   * RewardFortuneDatabaseRepository.
   */
  private Provider<SavedNotificationDataDao> savedNotificationDataDaoProvider;

  /**
   * Module instances are final, so each one is fixed for the component's lifetime once the
   * constructor has assigned it.
   */
  private final FirebaseModule firebaseModule;

  private final AuthModule authModule;

  private final ApiServiceModule apiServiceModule;

  private final DaoModule daoModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  /**
   * Per-activity graph for SeriesOnlyWebtoonActivity. It has one ViewModel provider, built
   * directly in the constructor with no separate initialize step.
   */
  private final class SeriesOnlyWebtoonActivitySubcomponentImpl implements ActivityBindingModule_SeriesOnlyWebtoonActivity$series_v3_21_0_generalRelease.SeriesOnlyWebtoonActivitySubcomponent {
    private Provider<SeriesOnlyWebtoonViewModel> seriesOnlyWebtoonViewModelProvider;

    private SeriesOnlyWebtoonActivitySubcomponentImpl(SeriesOnlyWebtoonActivity activity) {

      // The provider is built once per subcomponent instance and captures a fresh
      // SeriesOnlyWebtoonRepository_Factory, so two activities injected through two subcomponents
      // do not share this provider object.
      this.seriesOnlyWebtoonViewModelProvider = new SeriesOnlyWebtoonViewModel_Factory(SeriesOnlyWebtoonRepository_Factory.create());

    }

    /**
     * Returns an immutable one-entry map, so a request for any ViewModel class other than
     * SeriesOnlyWebtoonViewModel finds no entry here.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      // The raw Provider cast is needed because Java generics are invariant: a
      // Provider<SeriesOnlyWebtoonViewModel> is not a Provider<ViewModel>, and the cast turns that
      // into an unchecked conversion.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SeriesOnlyWebtoonViewModel.class, ((Provider) seriesOnlyWebtoonViewModelProvider));
    }

    /**
     * Builds a new map and a new DiViewModelFactory on every call. The factory therefore holds no
     * state from earlier injections, though the provider inside it is the same field each time.
     */
    private DiViewModelFactory viewModelFactory() {
      return new DiViewModelFactory(viewModelProviders());
    }

    @Override
    public void inject(SeriesOnlyWebtoonActivity seriesOnlyWebtoonActivity) {
      injectSeriesOnlyWebtoonActivity(seriesOnlyWebtoonActivity);
    }

    /**
     * The injector must be set before the factory, because the activity's superclass injector is
     * written first; the order matches the superclass-then-subclass member order. Returns the same
     * instance that was passed in.
     */
    private SeriesOnlyWebtoonActivity injectSeriesOnlyWebtoonActivity(SeriesOnlyWebtoonActivity instance) {
      // activityInjector() belongs to the enclosing component, so this activity dispatches its own
      // children through the root-level map rather than through anything built here.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
      SeriesOnlyWebtoonActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Stateless factory: each create call yields a distinct Impl, so nothing is shared between two
   * activity instances apart from the outer component's providers.
   */
  private final class SeriesOnlyWebtoonActivitySubcomponentFactory implements ActivityBindingModule_SeriesOnlyWebtoonActivity$series_v3_21_0_generalRelease.SeriesOnlyWebtoonActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SeriesOnlyWebtoonActivity$series_v3_21_0_generalRelease.SeriesOnlyWebtoonActivitySubcomponent create(SeriesOnlyWebtoonActivity seriesOnlyWebtoonActivity) {
      // A null activity throws NullPointerException here, before any subcomponent or provider is
      // built.
      Preconditions.checkNotNull(seriesOnlyWebtoonActivity);
      return new SeriesOnlyWebtoonActivitySubcomponentImpl(seriesOnlyWebtoonActivity);
    }
  }

  /**
   * Same shape as the webtoon subcomponent, except that provider setup is split into initialize,
   * which the constructor calls before any inject can run.
   */
  private final class FreeSerialActivitySubcomponentImpl implements ActivityBindingModule_FreeSerialActivity$series_v3_21_0_generalRelease.FreeSerialActivitySubcomponent {
    private Provider<FreeSerialViewModel> freeSerialViewModelProvider;

    private FreeSerialActivitySubcomponentImpl(FreeSerialActivity activity) {

      initialize(activity);

    }

    /**
     * The one-entry map means FreeSerialViewModel is the only class this activity's factory can
     * serve.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(FreeSerialViewModel.class, ((Provider) freeSerialViewModelProvider));
    }

    private DiViewModelFactory viewModelFactory() {
      return new DiViewModelFactory(viewModelProviders());
    }

    private void initialize(final FreeSerialActivity activity) {
      // Built through the static create factory method; the repository factory is created here
      // without arguments, so this graph reads none of the outer component's shared providers.
      this.freeSerialViewModelProvider = FreeSerialViewModel_Factory.create(FreeSerialRepository_Factory.create());

    }

    @Override
    public void inject(FreeSerialActivity freeSerialActivity) {
      injectFreeSerialActivity(freeSerialActivity);
    }

    /**
     * Sets the outer dispatching injector first and the ViewModel factory second, then returns the
     * instance that was passed in.
     */
    private FreeSerialActivity injectFreeSerialActivity(FreeSerialActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
      FreeSerialActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class FreeSerialActivitySubcomponentFactory implements ActivityBindingModule_FreeSerialActivity$series_v3_21_0_generalRelease.FreeSerialActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_FreeSerialActivity$series_v3_21_0_generalRelease.FreeSerialActivitySubcomponent create(FreeSerialActivity freeSerialActivity) {
      // Fails fast with NullPointerException on a null activity, so the Impl is never built around
      // null.
      Preconditions.checkNotNull(freeSerialActivity);
      return new FreeSerialActivitySubcomponentImpl(freeSerialActivity);
    }
  }

  /**
   * The richest subcomponent shown. It holds three ViewModel bindings, its own 29-entry dispatch
   * map, and a nested popup subcomponent that reuses this instance's providers.
   */
  private final class SavedNotificationActivitySubcomponentImpl implements ActivityBindingModule_SavedNotificationActivity$series_v3_21_0_generalRelease.SavedNotificationActivitySubcomponent {
    /**
     * The two repository providers exist only to feed rewardFortuneViewModelProvider. They are
     * kept as fields because initialize assigns them before the ViewModel provider is built from
     * them.
     */
    private Provider<RewardFortuneRepository> rewardFortuneRepositoryProvider;

    private Provider<RewardFortuneDatabaseRepository> rewardFortuneDatabaseRepositoryProvider;

    private Provider<RewardFortuneViewModel> rewardFortuneViewModelProvider;

    /**
     * Provider for the popup's subcomponent factory; it is the only key in this subcomponent's
     * dispatch map that is not backed by an outer component field.
     */
    private Provider<SavedNotificationModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.Factory> rewardFortuneCookiePopupFactoryProvider;

    /**
     * A separate PushSettingRepository provider chain from the one in
     * SettingAlarmActivitySubcomponentImpl; each subcomponent instance builds its own.
     */
    private Provider<PushSettingRepository> pushSettingRepositoryProvider;

    private Provider<SettingAlarmViewModel> settingAlarmViewModelProvider;

    private SavedNotificationActivitySubcomponentImpl(SavedNotificationActivity activity) {

      initialize(activity);

    }

    /**
     * Rebuilds all 29 class-to-factory entries on each call: 26 activities, the receiver, the
     * service and RewardFortuneCookiePopup. The capacity 29 matches that count exactly, so adding
     * an entry means raising it too.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      // MapBuilder is sized up front. Entries reference the outer component's fields through the
      // implicit enclosing instance, so any of those fields still null at call time enters the map
      // as null.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .put(RecommendHomeActivity.class, ((Provider) recommendHomeActivitySubcomponentFactoryProvider))
          .put(EndActivity.class, ((Provider) endActivitySubcomponentFactoryProvider))
          .put(DownloadListActivity.class, ((Provider) downloadListActivitySubcomponentFactoryProvider))
          .put(DownloadSelectActivity.class, ((Provider) downloadSelectActivitySubcomponentFactoryProvider))
          .put(FreeBuyActivity.class, ((Provider) freeBuyActivitySubcomponentFactoryProvider))
          .put(NovelViewerActivity.class, ((Provider) novelViewerActivitySubcomponentFactoryProvider))
          .put(ComicViewerActivity.class, ((Provider) comicViewerActivitySubcomponentFactoryProvider))
          .put(EntranceActivity.class, ((Provider) entranceActivitySubcomponentFactoryProvider))
          .put(PurchaseHistoryActivity.class, ((Provider) purchaseHistoryActivitySubcomponentFactoryProvider))
          .put(MultiPurchaseRefundActivity.class, ((Provider) multiPurchaseRefundActivitySubcomponentFactoryProvider))
          .put(DetailMultiPurchaseRefundInfoActivity.class, ((Provider) detailMultiPurchaseRefundInfoActivitySubcomponentFactoryProvider))
          .put(DetailMultiPurchaseInfoActivity.class, ((Provider) detailMultiPurchaseInfoActivitySubcomponentFactoryProvider))
          .put(TicketUseRefundActivity.class, ((Provider) ticketUseRefundActivitySubcomponentFactoryProvider))
          .put(LockerActivity.class, ((Provider) lockerActivitySubcomponentFactoryProvider))
          .put(SettingAlarmActivity.class, ((Provider) settingAlarmActivitySubcomponentFactoryProvider))
          .put(SettingActivity.class, ((Provider) settingActivitySubcomponentFactoryProvider))
          .put(SavedNotificationActivity.class, ((Provider) savedNotificationActivitySubcomponentFactoryProvider))
          .put(FreeSerialActivity.class, ((Provider) freeSerialActivitySubcomponentFactoryProvider))
          .put(SeriesOnlyWebtoonActivity.class, ((Provider) seriesOnlyWebtoonActivitySubcomponentFactoryProvider))
          .put(EventDetailActivity.class, ((Provider) eventDetailActivitySubcomponentFactoryProvider))
          .put(BenefitListActivity.class, ((Provider) benefitListActivitySubcomponentFactoryProvider))
          .put(MyActivity.class, ((Provider) myActivitySubcomponentFactoryProvider))
          .put(CommentActivity.class, ((Provider) commentActivitySubcomponentFactoryProvider))
          .put(CommentReplyActivity.class, ((Provider) commentReplyActivitySubcomponentFactoryProvider))
          .put(MyCommentActivity.class, ((Provider) myCommentActivitySubcomponentFactoryProvider))
          .put(DailyFreeParticipationListActivity.class, ((Provider) dailyFreeParticipationListActivitySubcomponentFactoryProvider))
          .put(DownloadNotificationBroadCastReceiver.class, ((Provider) downloadNotificationBroadCastReceiverSubcomponentFactoryProvider))
          .put(DownloadService.class, ((Provider) downloadServiceSubcomponentFactoryProvider))
          .put(RewardFortuneCookiePopup.class, ((Provider) rewardFortuneCookiePopupFactoryProvider))
          .build();
    }

    /**
     * A new DispatchingAndroidInjector is created per call, combining the class-keyed map above
     * with an empty string-keyed map, so lookups here go by class alone.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    /**
     * Three bindings, so the builder capacity is 3. Any ViewModel class outside these three has no
     * entry here.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3)
          .put(RewardFortuneViewModel.class, ((Provider) rewardFortuneViewModelProvider))
          .put(SavedNotificationViewModel.class, ((Provider) SavedNotificationViewModel_Factory.create()))
          .put(SettingAlarmViewModel.class, ((Provider) settingAlarmViewModelProvider))
          .build();
    }

    /**
     * Shared by the activity and its popup: both call this method, so each gets a
     * DiViewModelFactory over the same provider fields, built at the time of its own call.
     */
    private DiViewModelFactory viewModelFactory() {
      return new DiViewModelFactory(viewModelProviders());
    }

    /**
     * Assignment order matters. Each ViewModel provider captures the repository providers' current
     * values, so moving the ViewModel line above its repositories would pass in null.
     */
    private void initialize(final SavedNotificationActivity activity) {
      // The anonymous Provider returns a new popup factory on each get(). Because that factory is
      // an inner class created here, its enclosing instance is this activity subcomponent.
      this.rewardFortuneCookiePopupFactoryProvider = new Provider<SavedNotificationModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.Factory>() {
        @Override
        public SavedNotificationModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.Factory get() {
          return new SNM_CRFCP_RewardFortuneCookiePopupSubcomponentFactory();
        }
      };
      // Reads the outer seriesApiServiceProvider as it stands now. For example, if the outer field
      // were replaced after this runs, this repository provider would still hold the earlier
      // value.
      this.rewardFortuneRepositoryProvider = RewardFortuneRepository_Factory.create(seriesApiServiceProvider);
      this.rewardFortuneDatabaseRepositoryProvider = RewardFortuneDatabaseRepository_Factory.create(savedNotificationDataDaoProvider);
      // Depends on both of the lines above. This is the binding the popup's factory serves, since
      // the popup calls this subcomponent's viewModelFactory().
      this.rewardFortuneViewModelProvider = RewardFortuneViewModel_Factory.create(rewardFortuneRepositoryProvider, rewardFortuneDatabaseRepositoryProvider);
      // The same API-service provider feeds both this repository and the reward repository, so
      // both read from whatever that one outer provider yields.
      this.pushSettingRepositoryProvider = PushSettingRepository_Factory.create(seriesApiServiceProvider, seriesPreferencesProvider);
      // The preferences provider reaches SettingAlarmViewModel twice: directly, and through
      // pushSettingRepositoryProvider.
      this.settingAlarmViewModelProvider = SettingAlarmViewModel_Factory.create(pushSettingRepositoryProvider, seriesPreferencesProvider);

    }

    @Override
    public void inject(SavedNotificationActivity savedNotificationActivity) {
      injectSavedNotificationActivity(savedNotificationActivity);
    }

    /**
     * Unlike the other activities, this one receives the locally built androidInjector(), not the
     * outer activityInjector(). That is what puts the popup entry within reach of this activity's
     * children.
     */
    private SavedNotificationActivity injectSavedNotificationActivity(SavedNotificationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // The activity and its popup each get their own DiViewModelFactory object, but both are
      // built over the same three-entry binding set.
      SavedNotificationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Inner factory of the popup subcomponent, created fresh by
     * rewardFortuneCookiePopupFactoryProvider.get(); each create yields a separate popup Impl.
     */
    private final class SNM_CRFCP_RewardFortuneCookiePopupSubcomponentFactory implements SavedNotificationModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.Factory {
      @Override
      public SavedNotificationModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent create(RewardFortuneCookiePopup rewardFortuneCookiePopup) {
        // A null popup throws NullPointerException before its Impl is constructed.
        Preconditions.checkNotNull(rewardFortuneCookiePopup);
        return new SNM_CRFCP_RewardFortuneCookiePopupSubcomponentImpl(rewardFortuneCookiePopup);
      }
    }

    /**
     * Holds no providers of its own. Every dependency comes through
     * SavedNotificationActivitySubcomponentImpl.this, so the popup sees exactly the enclosing
     * activity subcomponent's graph.
     */
    private final class SNM_CRFCP_RewardFortuneCookiePopupSubcomponentImpl implements SavedNotificationModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent {
      private SNM_CRFCP_RewardFortuneCookiePopupSubcomponentImpl(RewardFortuneCookiePopup popup) {


      }

      @Override
      public void inject(RewardFortuneCookiePopup rewardFortuneCookiePopup) {
        injectRewardFortuneCookiePopup(rewardFortuneCookiePopup);
      }

      /**
       * Injects the dialog's androidInjector first, then its ViewModel factory, and returns the
       * same popup instance.
       */
      private RewardFortuneCookiePopup injectRewardFortuneCookiePopup(RewardFortuneCookiePopup instance) {
        // The popup receives a newly built dispatcher over the same 29 entries as its activity, so
        // anything the popup itself injects resolves through that same map, popup entry included.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, SavedNotificationActivitySubcomponentImpl.this.androidInjector());
        // The explicit outer-this call picks the enclosing activity subcomponent's
        // viewModelFactory(), whose three bindings include RewardFortuneViewModel.
        RewardFortuneCookiePopup_MembersInjector.injectViewModelFactory(instance, SavedNotificationActivitySubcomponentImpl.this.viewModelFactory());
        return instance;
      }
    }
  }

  /**
   * Entry point stored behind the outer savedNotificationActivitySubcomponentFactoryProvider; each
   * create builds a full Impl, including its initialize pass.
   */
  private final class SavedNotificationActivitySubcomponentFactory implements ActivityBindingModule_SavedNotificationActivity$series_v3_21_0_generalRelease.SavedNotificationActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SavedNotificationActivity$series_v3_21_0_generalRelease.SavedNotificationActivitySubcomponent create(SavedNotificationActivity savedNotificationActivity) {
      // Null is rejected with NullPointerException before initialize runs, so no provider chain is
      // built for a null activity.
      Preconditions.checkNotNull(savedNotificationActivity);
      return new SavedNotificationActivitySubcomponentImpl(savedNotificationActivity);
    }
  }

  /**
   * One-binding subcomponent whose ViewModel reads both the application and the preferences
   * providers from the outer component.
   */
  private final class SettingActivitySubcomponentImpl implements ActivityBindingModule_SettingActivity$series_v3_21_0_generalRelease.SettingActivitySubcomponent {
    private Provider<SettingViewModel> settingViewModelProvider;

    private SettingActivitySubcomponentImpl(SettingActivity activity) {

      initialize(activity);

    }

    /**
     * Only SettingViewModel is mapped, so this activity's factory serves no other ViewModel class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SettingViewModel.class, ((Provider) settingViewModelProvider));
    }

    private DiViewModelFactory viewModelFactory() {
      return new DiViewModelFactory(viewModelProviders());
    }

    private void initialize(final SettingActivity activity) {
      // Both outer providers are captured as they stand when the subcomponent is created, so
      // applicationProvider must already be assigned by then.
      this.settingViewModelProvider = SettingViewModel_Factory.create(applicationProvider, seriesPreferencesProvider);

    }

    @Override
    public void inject(SettingActivity settingActivity) {
      injectSettingActivity(settingActivity);
    }

    /**
     * Injector first, then ViewModel factory; the dispatcher is the outer activityInjector(), so
     * this subcomponent adds no entries of its own.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
      SettingActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Stateless: every create call returns a new SettingActivitySubcomponentImpl.
   */
  private final class SettingActivitySubcomponentFactory implements ActivityBindingModule_SettingActivity$series_v3_21_0_generalRelease.SettingActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SettingActivity$series_v3_21_0_generalRelease.SettingActivitySubcomponent create(SettingActivity settingActivity) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(settingActivity);
      return new SettingActivitySubcomponentImpl(settingActivity);
    }
  }

  /**
   * Builds the same PushSettingRepository and SettingAlarmViewModel chain as the
   * saved-notification subcomponent, but as separate provider objects owned by this instance.
   */
  private final class SettingAlarmActivitySubcomponentImpl implements ActivityBindingModule_SettingAlarmActivity$series_v3_21_0_generalRelease.SettingAlarmActivitySubcomponent {
    private Provider<PushSettingRepository> pushSettingRepositoryProvider;

    private Provider<SettingAlarmViewModel> settingAlarmViewModelProvider;

    private SettingAlarmActivitySubcomponentImpl(SettingAlarmActivity activity) {

      initialize(activity);

    }

    /**
     * Single entry: SettingAlarmViewModel is the only class this activity's factory can serve.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SettingAlarmViewModel.class, ((Provider) settingAlarmViewModelProvider));
    }

    private DiViewModelFactory viewModelFactory() {
      return new DiViewModelFactory(viewModelProviders());
    }

    /**
     * The repository provider must be assigned before the ViewModel provider, because the next
     * line captures its current value.
     */
    private void initialize(final SettingAlarmActivity activity) {
      this.pushSettingRepositoryProvider = PushSettingRepository_Factory.create(seriesApiServiceProvider, seriesPreferencesProvider);
      // Preferences are passed both here and inside the repository provider, so one outer provider
      // backs both of the ViewModel's paths.
      this.settingAlarmViewModelProvider = SettingAlarmViewModel_Factory.create(pushSettingRepositoryProvider, seriesPreferencesProvider);

    }

    @Override
    public void inject(SettingAlarmActivity settingAlarmActivity) {
      injectSettingAlarmActivity(settingAlarmActivity);
    }

    /**
     * Sets the outer activityInjector() first, then a fresh DiViewModelFactory over the one-entry
     * map, and returns the same instance.
     */
    private SettingAlarmActivity injectSettingAlarmActivity(SettingAlarmActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
      SettingAlarmActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Each create call builds a new Impl, and its initialize pass creates a new provider chain.
   */
  private final class SettingAlarmActivitySubcomponentFactory implements ActivityBindingModule_SettingAlarmActivity$series_v3_21_0_generalRelease.SettingAlarmActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SettingAlarmActivity$series_v3_21_0_generalRelease.SettingAlarmActivitySubcomponent create(SettingAlarmActivity settingAlarmActivity) {
      // A null activity throws NullPointerException before any provider in this chain is created.
      Preconditions.checkNotNull(settingAlarmActivity);
      return new SettingAlarmActivitySubcomponentImpl(settingAlarmActivity);
    }
  }
}
