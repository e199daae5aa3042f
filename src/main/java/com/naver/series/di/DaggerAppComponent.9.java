/*
 * Wires dependency injection for the app's screens, receivers and services. The outer component
 * holds shared providers for the API service, purchase DAO and resources, plus one provider per
 * screen, receiver or service that yields a subcomponent factory. When an activity is injected,
 * its factory null-checks the activity and builds a fresh subcomponent, whose initialize step
 * chains the shared providers into repository and view model providers. Each inject call then
 * gives the activity an Android injector and a DiViewModelFactory keyed by view model class. The
 * purchase history subcomponent also builds its own dispatching injector that knows its two
 * fragments, and injects those fragments from its own providers.
 */
package com.naver.series.di;

import androidx.lifecycle.ViewModel;
import com.naver.series.benefitlist.BenefitListActivity;
import com.naver.series.comment.CommentActivity;
import com.naver.series.comment.CommentReplyActivity;
import com.naver.series.comment.MyCommentActivity;
import com.naver.series.common.resources.ResourceProvider;
import com.naver.series.download.DownloadNotificationBroadCastReceiver;
import com.naver.series.download.DownloadService;
import com.naver.series.download.list.DownloadListActivity;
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
import com.naver.series.my.notification.SavedNotificationActivity;
import com.naver.series.my.purchase.PurchaseHistoryActivity;
import com.naver.series.my.purchase.PurchaseHistoryActivity_MembersInjector;
import com.naver.series.my.purchase.PurchaseHistoryDao;
import com.naver.series.my.purchase.PurchaseHistoryFragment;
import com.naver.series.my.purchase.PurchaseHistoryFragment_MembersInjector;
import com.naver.series.my.purchase.PurchaseHistoryModule_ContributePurchaseHistoryFragment;
import com.naver.series.my.purchase.PurchaseHistoryModule_ContributePurchaseHistoryVolumesFragment;
import com.naver.series.my.purchase.PurchaseHistoryRepository;
import com.naver.series.my.purchase.PurchaseHistoryRepository_Factory;
import com.naver.series.my.purchase.PurchaseHistoryViewModel;
import com.naver.series.my.purchase.PurchaseHistoryViewModel_Factory;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoActivity;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoRepository;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoRepository_Factory;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoViewModel;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoViewModel_Factory;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseRefundInfoActivity;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseRefundInfoActivity_MembersInjector;
import com.naver.series.my.purchase.volumes.PurchaseHistoryVolumesFragment;
import com.naver.series.my.purchase.volumes.PurchaseHistoryVolumesFragment_MembersInjector;
import com.naver.series.my.purchase.volumes.PurchaseHistoryVolumesViewModel;
import com.naver.series.my.purchase.volumes.PurchaseHistoryVolumesViewModel_Factory;
import com.naver.series.my.refund.MultiPurchaseRefundActivity;
import com.naver.series.my.refund.MultiPurchaseRefundActivity_MembersInjector;
import com.naver.series.my.refund.MultiPurchaseRefundViewModel;
import com.naver.series.my.refund.MultiPurchaseRefundViewModel_Factory;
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
 * The nested subcomponent classes are inner (non-static) classes, so they read the outer provider
 * fields directly through the enclosing DaggerAppComponent instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module instances are final, so a component keeps the same set of modules for its whole life.
   */
  private final FirebaseModule firebaseModule;

  private final AuthModule authModule;

  private final ApiServiceModule apiServiceModule;

  private final DaoModule daoModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  /**
   * Shared API service provider passed into the repository and view model factories of every
   * subcomponent here; subcomponents read it in their constructors, so it must be assigned before
   * any subcomponent factory's create is called.
   */
  private Provider<SeriesApiService> provideApiServiceProvider;

  /**
   * Shared DAO provider, read by the multi-purchase refund view model and by the purchase history
   * repository.
   */
  private Provider<PurchaseHistoryDao> providePurchaseDaoProvider;

  /**
   * Among the subcomponents here, only the multi-purchase refund view model takes this provider.
   */
  private Provider<ResourceProvider> resourceProvider;

  /**
   * One provider per activity, each yielding that activity's subcomponent factory; the purchase
   * history subcomponent puts all of these into its dispatching map, keyed by the activity's
   * Class.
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
   * Receiver and service factories sit in the same class-keyed map as the activities, so one
   * dispatching injector also covers the download receiver and download service.
   */
  private Provider<BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory> downloadNotificationReceiverSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactoryProvider;

  /**
   * Builds a new subcomponent on every call, so no injected state is carried from one
   * DetailMultiPurchaseInfoActivity instance to another.
   */
  private final class DetailMultiPurchaseInfoActivitySubcomponentFactory implements ActivityBindingModule_DetailMultiPurchaseInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseInfoActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_DetailMultiPurchaseInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseInfoActivitySubcomponent create(DetailMultiPurchaseInfoActivity activity) {
      // Dagger's checkNotNull throws NullPointerException on a null activity, so a subcomponent is
      // never built without one.
      Preconditions.checkNotNull(activity);
      return new DetailMultiPurchaseInfoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for DetailMultiPurchaseRefundInfoActivity; its providers are built once in
   * the constructor and reused for every inject call on the same subcomponent.
   */
  private final class DetailMultiPurchaseRefundInfoActivitySubcomponentImpl implements ActivityBindingModule_DetailMultiPurchaseRefundInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseRefundInfoActivitySubcomponent {
    /**
     * Filled by initialize from the outer API service provider; the view model provider below is
     * built on top of it.
     */
    private Provider<DetailMultiPurchaseInfoRepository> detailMultiPurchaseInfoRepositoryProvider;

    private Provider<DetailMultiPurchaseInfoViewModel> detailMultiPurchaseInfoViewModelProvider;

    /**
     * Construction and initialization are one step, so the provider fields are set before inject
     * can be called.
     */
    private DetailMultiPurchaseRefundInfoActivitySubcomponentImpl(DetailMultiPurchaseRefundInfoActivity activity) {
      initialize(activity);
    }

    /**
     * The raw Provider cast is needed because Java generics are invariant: a Provider of
     * DetailMultiPurchaseInfoViewModel is not a Provider of ViewModel. The single key is
     * DetailMultiPurchaseInfoViewModel.class, so that is the one view model class this factory
     * maps for the refund-info activity.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DetailMultiPurchaseInfoViewModel.class, (Provider) detailMultiPurchaseInfoViewModelProvider);
    }

    /**
     * A new factory and map are built on each call, but both wrap the same provider field, so
     * repeated calls share one provider chain.
     */
    private DiViewModelFactory diViewModelFactory() {
      return new DiViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The repository provider is assigned first because the view model factory takes it as input;
     * reversing the two lines would pass a null provider. The activity argument is not read.
     */
    private void initialize(final DetailMultiPurchaseRefundInfoActivity activity) {
      this.detailMultiPurchaseInfoRepositoryProvider = DetailMultiPurchaseInfoRepository_Factory.create(provideApiServiceProvider);

      this.detailMultiPurchaseInfoViewModelProvider = DetailMultiPurchaseInfoViewModel_Factory.create(detailMultiPurchaseInfoRepositoryProvider);
    }

    @Override
    public void inject(DetailMultiPurchaseRefundInfoActivity activity) {
      // The returned instance from the helper is discarded; inject only mutates the activity.
      injectDetailMultiPurchaseRefundInfoActivity(activity);
    }

    private DetailMultiPurchaseRefundInfoActivity injectDetailMultiPurchaseRefundInfoActivity(DetailMultiPurchaseRefundInfoActivity instance) {
      // Uses the outer component's activity injector, since this subcomponent declares no child
      // bindings of its own.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.activityInjector());

      // Hands the activity the view model factory that maps
      // DetailMultiPurchaseInfoViewModel.class.
      DetailMultiPurchaseRefundInfoActivity_MembersInjector.injectViewModelFactory(instance, diViewModelFactory());

      return instance;
    }
  }

  /**
   * Same pattern as the other activity factories: null check, then a fresh subcomponent per
   * activity.
   */
  private final class DetailMultiPurchaseRefundInfoActivitySubcomponentFactory implements ActivityBindingModule_DetailMultiPurchaseRefundInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseRefundInfoActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_DetailMultiPurchaseRefundInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseRefundInfoActivitySubcomponent create(DetailMultiPurchaseRefundInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DetailMultiPurchaseRefundInfoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for MultiPurchaseRefundActivity, holding a single view model provider.
   */
  private final class MultiPurchaseRefundActivitySubcomponentImpl implements ActivityBindingModule_MultiPurchaseRefundActivity$series_v3_21_0_generalRelease.MultiPurchaseRefundActivitySubcomponent {
    private Provider<MultiPurchaseRefundViewModel> multiPurchaseRefundViewModelProvider;

    private MultiPurchaseRefundActivitySubcomponentImpl(MultiPurchaseRefundActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // One-entry immutable map from MultiPurchaseRefundViewModel.class to its provider, cast raw
      // for the same generics reason as above.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MultiPurchaseRefundViewModel.class, (Provider) multiPurchaseRefundViewModelProvider);
    }

    /**
     * Rebuilt on every call, each time wrapping the same provider field.
     */
    private DiViewModelFactory diViewModelFactory() {
      return new DiViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final MultiPurchaseRefundActivity activity) {
      // Combines three shared outer providers (API service, purchase DAO, resources) into the view
      // model provider; the arguments are passed in the order the factory's create method
      // declares.
      this.multiPurchaseRefundViewModelProvider = MultiPurchaseRefundViewModel_Factory.create(provideApiServiceProvider, providePurchaseDaoProvider, resourceProvider);
    }

    @Override
    public void inject(MultiPurchaseRefundActivity activity) {
      injectMultiPurchaseRefundActivity(activity);
    }

    private MultiPurchaseRefundActivity injectMultiPurchaseRefundActivity(MultiPurchaseRefundActivity instance) {
      // The Android injector comes from the outer component, as for the refund-info activity.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.activityInjector());

      MultiPurchaseRefundActivity_MembersInjector.injectViewModelFactory(instance, diViewModelFactory());

      return instance;
    }
  }

  /**
   * Rejects a null activity, then creates a fresh refund subcomponent.
   */
  private final class MultiPurchaseRefundActivitySubcomponentFactory implements ActivityBindingModule_MultiPurchaseRefundActivity$series_v3_21_0_generalRelease.MultiPurchaseRefundActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MultiPurchaseRefundActivity$series_v3_21_0_generalRelease.MultiPurchaseRefundActivitySubcomponent create(MultiPurchaseRefundActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MultiPurchaseRefundActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for PurchaseHistoryActivity; unlike the other two activity subcomponents
   * here, it also owns subcomponents for two fragments and its own dispatching injector that can
   * reach them.
   */
  private final class PurchaseHistoryActivitySubcomponentImpl implements ActivityBindingModule_MyPurchaseActivity$series_v3_21_0_generalRelease.PurchaseHistoryActivitySubcomponent {
    /**
     * Providers of the fragment subcomponent factories, assigned in initialize as anonymous
     * providers.
     */
    private Provider<PurchaseHistoryModule_ContributePurchaseHistoryFragment.PurchaseHistoryFragmentSubcomponent.Factory> purchaseHistoryFragmentSubcomponentFactoryProvider;

    private Provider<PurchaseHistoryModule_ContributePurchaseHistoryVolumesFragment.PurchaseHistoryVolumesFragmentSubcomponent.Factory> purchaseHistoryVolumesFragmentSubcomponentFactoryProvider;

    /**
     * Built from the API service and DAO providers; feeds only the purchase history view model.
     */
    private Provider<PurchaseHistoryRepository> purchaseHistoryRepositoryProvider;

    private Provider<PurchaseHistoryViewModel> purchaseHistoryViewModelProvider;

    /**
     * Built straight from the API service provider, not from the repository.
     */
    private Provider<PurchaseHistoryVolumesViewModel> purchaseHistoryVolumesViewModelProvider;

    private PurchaseHistoryActivitySubcomponentImpl(PurchaseHistoryActivity activity) {
      initialize(activity);
    }

    /**
     * Builds the 30-entry class-to-factory table: the 28 outer providers (26 activities, one
     * receiver, one service) plus the two fragment factories. The size hint 30 matches that count,
     * so it should be raised with each binding added. Every call builds a new map. Example:
     * injecting a PurchaseHistoryFragment looks up PurchaseHistoryFragment.class, finds
     * purchaseHistoryFragmentSubcomponentFactoryProvider, whose get returns a new
     * PurchaseHistoryFragmentSubcomponentFactory, whose create builds the Impl that sets the
     * fragment's two fields.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(30).put(RecommendHomeActivity.class, ((Provider) recommendHomeActivitySubcomponentFactoryProvider)).put(EndActivity.class, ((Provider) endActivitySubcomponentFactoryProvider)).put(DownloadListActivity.class, ((Provider) downloadListActivitySubcomponentFactoryProvider)).put(DownloadSelectActivity.class, ((Provider) downloadSelectActivitySubcomponentFactoryProvider)).put(FreeBuyActivity.class, ((Provider) freeBuyActivitySubcomponentFactoryProvider)).put(NovelViewerActivity.class, ((Provider) novelViewerActivitySubcomponentFactoryProvider)).put(ComicViewerActivity.class, ((Provider) comicViewerActivitySubcomponentFactoryProvider)).put(EntranceActivity.class, ((Provider) entranceActivitySubcomponentFactoryProvider)).put(PurchaseHistoryActivity.class, ((Provider) purchaseHistoryActivitySubcomponentFactoryProvider)).put(MultiPurchaseRefundActivity.class, ((Provider) multiPurchaseRefundActivitySubcomponentFactoryProvider)).put(DetailMultiPurchaseRefundInfoActivity.class, ((Provider) detailMultiPurchaseRefundInfoActivitySubcomponentFactoryProvider)).put(DetailMultiPurchaseInfoActivity.class, ((Provider) detailMultiPurchaseInfoActivitySubcomponentFactoryProvider)).put(TicketUseRefundActivity.class, ((Provider) ticketUseRefundActivitySubcomponentFactoryProvider)).put(LockerActivity.class, ((Provider) lockerActivitySubcomponentFactoryProvider)).put(SettingAlarmActivity.class, ((Provider) settingAlarmActivitySubcomponentFactoryProvider)).put(SettingActivity.class, ((Provider) settingActivitySubcomponentFactoryProvider)).put(SavedNotificationActivity.class, ((Provider) savedNotificationActivitySubcomponentFactoryProvider)).put(FreeSerialActivity.class, ((Provider) freeSerialActivitySubcomponentFactoryProvider)).put(SeriesOnlyWebtoonActivity.class, ((Provider) seriesOnlyWebtoonActivitySubcomponentFactoryProvider)).put(EventDetailActivity.class, ((Provider) eventDetailActivitySubcomponentFactoryProvider)).put(BenefitListActivity.class, ((Provider) benefitListActivitySubcomponentFactoryProvider)).put(MyActivity.class, ((Provider) myActivitySubcomponentFactoryProvider)).put(CommentActivity.class, ((Provider) commentActivitySubcomponentFactoryProvider)).put(CommentReplyActivity.class, ((Provider) commentReplyActivitySubcomponentFactoryProvider)).put(MyCommentActivity.class, ((Provider) myCommentActivitySubcomponentFactoryProvider)).put(DailyFreeParticipationListActivity.class, ((Provider) dailyFreeParticipationListActivitySubcomponentFactoryProvider)).put(DownloadNotificationBroadCastReceiver.class, ((Provider) downloadNotificationReceiverSubcomponentFactoryProvider)).put(DownloadService.class, ((Provider) downloadServiceSubcomponentFactoryProvider)).put(PurchaseHistoryFragment.class, ((Provider) purchaseHistoryFragmentSubcomponentFactoryProvider)).put(PurchaseHistoryVolumesFragment.class, ((Provider) purchaseHistoryVolumesFragmentSubcomponentFactoryProvider)).build();
    }

    /**
     * The string-keyed map is empty, so only the Class keys above can resolve a factory;
     * dagger-android's DispatchingAndroidInjector rejects any class it has no factory for.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Two view models in one factory, so the activity and both fragments can each ask the same
      // factory for either class.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(PurchaseHistoryViewModel.class, ((Provider) purchaseHistoryViewModelProvider)).put(PurchaseHistoryVolumesViewModel.class, ((Provider) purchaseHistoryVolumesViewModelProvider)).build();
    }

    /**
     * A new DiViewModelFactory per call, backed by the same two provider fields.
     */
    private DiViewModelFactory diViewModelFactory() {
      return new DiViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The activity argument is not read; all providers are derived from the outer shared
     * providers.
     */
    private void initialize(final PurchaseHistoryActivity activity) {
      // The anonymous provider returns a new fragment factory on each get; that factory is an
      // inner class bound to this activity subcomponent, so the fragments it injects read this
      // subcomponent's providers.
      this.purchaseHistoryFragmentSubcomponentFactoryProvider = new Provider<PurchaseHistoryModule_ContributePurchaseHistoryFragment.PurchaseHistoryFragmentSubcomponent.Factory>() {  @Override
      public PurchaseHistoryModule_ContributePurchaseHistoryFragment.PurchaseHistoryFragmentSubcomponent.Factory get() {  return new PurchaseHistoryFragmentSubcomponentFactory();  }};

      this.purchaseHistoryVolumesFragmentSubcomponentFactoryProvider = new Provider<PurchaseHistoryModule_ContributePurchaseHistoryVolumesFragment.PurchaseHistoryVolumesFragmentSubcomponent.Factory>() {  @Override
      public PurchaseHistoryModule_ContributePurchaseHistoryVolumesFragment.PurchaseHistoryVolumesFragmentSubcomponent.Factory get() {  return new PurchaseHistoryVolumesFragmentSubcomponentFactory();  }};

      // Must run before the purchase history view model provider is built, because that factory
      // takes this repository provider as input.
      this.purchaseHistoryRepositoryProvider = PurchaseHistoryRepository_Factory.create(provideApiServiceProvider, providePurchaseDaoProvider);

      this.purchaseHistoryViewModelProvider = PurchaseHistoryViewModel_Factory.create(purchaseHistoryRepositoryProvider);

      // The volumes view model depends only on the API service, so it does not wait on the
      // repository.
      this.purchaseHistoryVolumesViewModelProvider = PurchaseHistoryVolumesViewModel_Factory.create(provideApiServiceProvider);
    }

    @Override
    public void inject(PurchaseHistoryActivity activity) {
      injectPurchaseHistoryActivity(activity);
    }

    private PurchaseHistoryActivity injectPurchaseHistoryActivity(PurchaseHistoryActivity instance) {
      // Gets the local dispatching injector rather than the outer one, because only the local map
      // includes the two fragment factories this activity's fragments need.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());

      // The activity receives the two-entry view model factory shared in content with its
      // fragments.
      PurchaseHistoryActivity_MembersInjector.injectViewModelFactory(instance, diViewModelFactory());

      return instance;
    }

    /**
     * Null-checks each fragment and builds a new subcomponent for it.
     */
    private final class PurchaseHistoryFragmentSubcomponentFactory implements PurchaseHistoryModule_ContributePurchaseHistoryFragment.PurchaseHistoryFragmentSubcomponent.Factory {
      @Override
      public PurchaseHistoryModule_ContributePurchaseHistoryFragment.PurchaseHistoryFragmentSubcomponent create(PurchaseHistoryFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PurchaseHistoryFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no state: the constructor ignores the fragment, and every dependency comes from the
     * enclosing activity subcomponent.
     */
    private final class PurchaseHistoryFragmentSubcomponentImpl implements PurchaseHistoryModule_ContributePurchaseHistoryFragment.PurchaseHistoryFragmentSubcomponent {
      private PurchaseHistoryFragmentSubcomponentImpl(PurchaseHistoryFragment fragment) {
      }

      @Override
      public void inject(PurchaseHistoryFragment fragment) {
        injectPurchaseHistoryFragment(fragment);
      }

      private PurchaseHistoryFragment injectPurchaseHistoryFragment(PurchaseHistoryFragment instance) {
        // The fragment receives the same 30-entry table as its activity, so any fragment nested
        // inside it resolves through the same bindings.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, PurchaseHistoryActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());

        // The view model factory wraps the activity subcomponent's provider fields, so the
        // fragment and activity draw from the same provider objects.
        PurchaseHistoryFragment_MembersInjector.injectViewModelFactory(instance, PurchaseHistoryActivitySubcomponentImpl.this.diViewModelFactory());

        return instance;
      }
    }

    /**
     * Same null-check-then-create pattern as the purchase history fragment factory.
     */
    private final class PurchaseHistoryVolumesFragmentSubcomponentFactory implements PurchaseHistoryModule_ContributePurchaseHistoryVolumesFragment.PurchaseHistoryVolumesFragmentSubcomponent.Factory {
      @Override
      public PurchaseHistoryModule_ContributePurchaseHistoryVolumesFragment.PurchaseHistoryVolumesFragmentSubcomponent create(PurchaseHistoryVolumesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PurchaseHistoryVolumesFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless like the other fragment subcomponent; the constructor argument is not stored.
     */
    private final class PurchaseHistoryVolumesFragmentSubcomponentImpl implements PurchaseHistoryModule_ContributePurchaseHistoryVolumesFragment.PurchaseHistoryVolumesFragmentSubcomponent {
      private PurchaseHistoryVolumesFragmentSubcomponentImpl(PurchaseHistoryVolumesFragment fragment) {
      }

      @Override
      public void inject(PurchaseHistoryVolumesFragment fragment) {
        injectPurchaseHistoryVolumesFragment(fragment);
      }

      private PurchaseHistoryVolumesFragment injectPurchaseHistoryVolumesFragment(PurchaseHistoryVolumesFragment instance) {
        // Reuses the enclosing activity subcomponent's dispatching injector, so the volumes
        // fragment sees the same 30 bindings.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, PurchaseHistoryActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());

        // The volumes fragment gets the same two-entry view model factory, which includes
        // PurchaseHistoryVolumesViewModel.class.
        PurchaseHistoryVolumesFragment_MembersInjector.injectViewModelFactory(instance, PurchaseHistoryActivitySubcomponentImpl.this.diViewModelFactory());

        return instance;
      }
    }
  }

  /**
   * Each call builds a new purchase history subcomponent, with fresh fragment factory providers
   * and a fresh provider chain for the repository and both view models.
   */
  private final class PurchaseHistoryActivitySubcomponentFactory implements ActivityBindingModule_MyPurchaseActivity$series_v3_21_0_generalRelease.PurchaseHistoryActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MyPurchaseActivity$series_v3_21_0_generalRelease.PurchaseHistoryActivitySubcomponent create(PurchaseHistoryActivity activity) {
      // A null activity throws NullPointerException here, before any provider is created.
      Preconditions.checkNotNull(activity);
      return new PurchaseHistoryActivitySubcomponentImpl(activity);
    }
  }
}
