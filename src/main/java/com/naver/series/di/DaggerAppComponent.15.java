/*
 * Wires Dagger's Android injection for the app. The root component keeps one provider of a
 * subcomponent factory for each activity, for one broadcast receiver and for one service. Nested
 * subcomponents fill the fields of fragments and a dialog hosted by the contents end and recommend
 * home screens. A host's class selects its factory from a class-keyed map. The factory null-checks
 * the host and builds a subcomponent, whose inject method sets each field through the matching
 * MembersInjector. Fragment injectors reach back to the enclosing activity subcomponent for its
 * DispatchingAndroidInjector and DiViewModelFactory, and to the root component for app-wide
 * objects such as the download manager.
 */
package com.naver.series.di;

import androidx.lifecycle.ViewModel;
import com.naver.series.benefitlist.BenefitListActivity;
import com.naver.series.comment.CommentActivity;
import com.naver.series.comment.CommentReplyActivity;
import com.naver.series.comment.MyCommentActivity;
import com.naver.series.download.DownloadManager;
import com.naver.series.download.DownloadNotificationBroadCastReceiver;
import com.naver.series.download.DownloadService;
import com.naver.series.download.list.DownloadListActivity;
import com.naver.series.end.ConcernSuggestionPopup;
import com.naver.series.end.ConcernSuggestionPopup_MembersInjector;
import com.naver.series.end.ContentsEndModule_ContributeEndContentsInfoFragment;
import com.naver.series.end.ContentsEndModule_ContributeEndTutorialFragment;
import com.naver.series.end.ContentsEndModule_ContributeFavoriteAlarmPopup;
import com.naver.series.end.ContentsEndModule_ContributeNoneServiceVolumeFragment;
import com.naver.series.end.ContentsEndModule_ContributePurchaseFragment;
import com.naver.series.end.ContentsEndModule_ContributeViewerStartFragment;
import com.naver.series.end.ContentsInfoFragment;
import com.naver.series.end.ContentsInfoFragment_MembersInjector;
import com.naver.series.end.EndActivity;
import com.naver.series.end.EndTutorialFragment;
import com.naver.series.end.NoneServiceVolumeFragment;
import com.naver.series.end.NoneServiceVolumeFragment_MembersInjector;
import com.naver.series.end.download.DownloadSelectActivity;
import com.naver.series.end.download.FreeBuyActivity;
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
import com.naver.series.my.setting.alarm.SettingAlarmActivity;
import com.naver.series.purchase.PurchaseFragment;
import com.naver.series.purchase.PurchaseFragment_MembersInjector;
import com.naver.series.purchase.PurchaseViewModel;
import com.naver.series.recommend.EventPushFragment;
import com.naver.series.recommend.EventPushPromotionFragment;
import com.naver.series.recommend.HomePromotionViewModel;
import com.naver.series.recommend.RecentOpenContentsRepository;
import com.naver.series.recommend.RecommendHomeActivity;
import com.naver.series.recommend.RecommendHomeModule_ContributeEventPushDialogFragment;
import com.naver.series.recommend.RecommendHomeModule_ContributeEventPushPromotionFragment;
import com.naver.series.recommend.RecommendHomeModule_ContributePurchaseFragment;
import com.naver.series.recommend.RecommendHomeModule_ContributeViewerStartFragment;
import com.naver.series.recommend.RecommendHomeRepository;
import com.naver.series.recommend.RecommendHomeViewModel;
import com.naver.series.recommend.viewholder.firstuser.FirstUserRecommendRepository;
import com.naver.series.recommend.viewholder.firstuser.FirstUserRecommendViewModel;
import com.naver.series.viewer.comic.ComicViewerActivity;
import com.naver.series.viewer.novel.NovelViewerActivity;
import com.naver.series.viewer.starter.ViewerStarterFragment;
import com.naver.series.viewer.starter.ViewerStarterFragment_MembersInjector;
import com.naver.series.viewer.starter.ViewerStarterViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the injection graph: activity-level subcomponents are inner classes, so they read these
 * provider fields through DaggerAppComponent.this, and fragment-level subcomponents nest one level
 * deeper in the same way.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Each provider field of this shape supplies the factory that builds a subcomponent for one
   * Android host class. getInjectorFactories reads these fields to key the dispatching injector's
   * map by host class, so a new host type needs both a field here and a matching put there.
   */
  private Provider<ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent.Factory> myActivitySubcomponentFactory;

  /**
   * Comment screens get their own subcomponent factories and are registered in the injector map
   * like every other activity.
   */
  private Provider<ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent.Factory> commentActivitySubcomponentFactory;
  private Provider<ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent.Factory> commentReplyActivitySubcomponentFactory;
  private Provider<ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease.MyCommentActivitySubcomponent.Factory> myCommentActivitySubcomponentFactory;
  private Provider<ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent.Factory> dailyFreeParticipationListActivitySubcomponentFactory;

  /**
   * The download notification receiver is injected through the same class-keyed map as activities,
   * under DownloadNotificationBroadCastReceiver.class.
   */
  private Provider<BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory> downloadNotificationReceiverSubcomponentFactory;

  /**
   * The download service's factory is also an entry of the class-keyed map, so services are
   * dispatched exactly like activities and receivers.
   */
  private Provider<ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactory;

  /**
   * App-wide provider that the NoneServiceVolumeFragment injector reads directly rather than
   * through a subcomponent; whether repeated get calls share one instance depends on how this
   * provider was built.
   */
  private Provider<DownloadManager> downloadManager;
  /**
   * Factory for the recommend home subcomponent; that subcomponent also puts this same provider
   * into its own injector map under RecommendHomeActivity.class.
   */
  private Provider<ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease.RecommendHomeActivitySubcomponent.Factory> recommendHomeActivitySubcomponentFactory;

  /**
   * Provider of the factory that yields EndActivitySubcomponentImpl, the subcomponent that injects
   * the end screen's child fragments and popup.
   */
  private Provider<ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease.EndActivitySubcomponent.Factory> endActivitySubcomponentFactory;

  private Provider<ActivityBindingModule_DownloadListActivity$series_v3_21_0_generalRelease.DownloadListActivitySubcomponent.Factory> downloadListActivitySubcomponentFactory;
  private Provider<ActivityBindingModule_DownloadSelectActivity$series_v3_21_0_generalRelease.DownloadSelectActivitySubcomponent.Factory> downloadSelectActivitySubcomponentFactory;
  private Provider<ActivityBindingModule_FreeBuyActivity$series_v3_21_0_generalRelease.FreeBuyActivitySubcomponent.Factory> freeBuyActivitySubcomponentFactory;

  /**
   * Viewer activities are looked up by their concrete class, so NovelViewerActivity and
   * ComicViewerActivity each need their own entry.
   */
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
  /**
   * Module instances are final, so each is assigned exactly once while the component is
   * constructed and then kept for the component's whole lifetime.
   */
  private final FirebaseModule firebaseModule;

  private final AuthModule authModule;

  private final ApiServiceModule apiServiceModule;

  private final DaoModule daoModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  /**
   * Builds one EndActivitySubcomponentImpl for each EndActivity handed to it; the dispatching
   * injector calls create when that activity asks to be injected.
   */
  private final class EndActivitySubcomponentFactory implements ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease.EndActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease.EndActivitySubcomponent create(
        EndActivity activity) {
      // Preconditions.checkNotNull throws NullPointerException on a null activity, so no
      // subcomponent is built without a host.
      Preconditions.checkNotNull(activity);
      return new EndActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for one EndActivity. Each child type has a Factory class paired with an Impl
   * class, and every Impl injects through this subcomponent's injector and view-model factory, so
   * children resolve against the end screen's bindings.
   */
  private final class EndActivitySubcomponentImpl implements ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease.EndActivitySubcomponent {
    /**
     * Per-activity providers of child factories, held by this subcomponent instance rather than by
     * the root component.
     */
    private Provider<ContentsEndModule_ContributeEndContentsInfoFragment.ContentsInfoFragmentSubcomponent.Factory> contentsInfoFragmentFactory;

    private Provider<ContentsEndModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent.Factory> purchaseFragmentFactory;

    private final class CEM_CFAP_ConcernSuggestionPopupSubcomponentImpl implements ContentsEndModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent {
      private ConcernSuggestionPopup injectConcernSuggestionPopup(ConcernSuggestionPopup instance) {
        // The popup's androidInjector is set first so it can inject its own children; the
        // view-model factory comes from the enclosing end-screen subcomponent, not from the root
        // component.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, EndActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        ConcernSuggestionPopup_MembersInjector.injectViewModelFactory(instance, EndActivitySubcomponentImpl.this.getDiViewModelFactory());
        return instance;
      }
    }

    /**
     * Creates the popup's subcomponent; a null popup fails the check below with
     * NullPointerException before anything is built.
     */
    private final class CEM_CFAP_ConcernSuggestionPopupSubcomponentFactory implements ContentsEndModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent.Factory {
      @Override
      public ContentsEndModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent create(
          ConcernSuggestionPopup popup) {
        Preconditions.checkNotNull(popup);
        return new CEM_CFAP_ConcernSuggestionPopupSubcomponentImpl(popup);
      }
    }

    /**
     * Injects NoneServiceVolumeFragment, the only end-screen child here that also receives an
     * app-wide object.
     */
    private final class NoneServiceVolumeFragmentSubcomponentImpl implements ContentsEndModule_ContributeNoneServiceVolumeFragment.NoneServiceVolumeFragmentSubcomponent {
      /**
       * The constructor keeps no reference to the fragment; inject works on whatever instance is
       * passed to it.
       */
      private NoneServiceVolumeFragmentSubcomponentImpl(NoneServiceVolumeFragment fragment) {
      }

      @Override
      public void inject(NoneServiceVolumeFragment fragment) {
        injectNoneServiceVolumeFragment(fragment);
      }

      /**
       * Sets three fields in turn: the fragment's androidInjector, its view-model factory and its
       * DownloadManager.
       */
      private NoneServiceVolumeFragment injectNoneServiceVolumeFragment(NoneServiceVolumeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, EndActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        NoneServiceVolumeFragment_MembersInjector.injectViewModelFactory(instance, EndActivitySubcomponentImpl.this.getDiViewModelFactory());
        // DownloadManager is read through DaggerAppComponent.this, so it comes from the root graph
        // rather than from the end-screen subcomponent.
        NoneServiceVolumeFragment_MembersInjector.injectDownloadManager(instance, DaggerAppComponent.this.downloadManager.get());
        return instance;
      }
    }

    /**
     * Factory matching the Impl above; its null check means inject is only reached with a real
     * fragment.
     */
    private final class NoneServiceVolumeFragmentSubcomponentFactory implements ContentsEndModule_ContributeNoneServiceVolumeFragment.NoneServiceVolumeFragmentSubcomponent.Factory {
      @Override
      public ContentsEndModule_ContributeNoneServiceVolumeFragment.NoneServiceVolumeFragmentSubcomponent create(
          NoneServiceVolumeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NoneServiceVolumeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injects EndTutorialFragment with nothing but the dispatching injector.
     */
    private final class EndTutorialFragmentSubcomponentImpl implements ContentsEndModule_ContributeEndTutorialFragment.EndTutorialFragmentSubcomponent {
      private EndTutorialFragmentSubcomponentImpl(EndTutorialFragment fragment) {
      }

      @Override
      public void inject(EndTutorialFragment fragment) {
        injectEndTutorialFragment(fragment);
      }

      private EndTutorialFragment injectEndTutorialFragment(EndTutorialFragment instance) {
        // No view-model factory is set here, so this fragment receives only the androidInjector it
        // uses to inject its own children.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, EndActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    private final class EndTutorialFragmentSubcomponentFactory implements ContentsEndModule_ContributeEndTutorialFragment.EndTutorialFragmentSubcomponent.Factory {
      @Override
      public ContentsEndModule_ContributeEndTutorialFragment.EndTutorialFragmentSubcomponent create(
          EndTutorialFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new EndTutorialFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Factory half of the ContentsInfoFragment pair; the null check guards the Impl it builds.
     */
    private final class ContentsInfoFragmentSubcomponentFactory implements ContentsEndModule_ContributeEndContentsInfoFragment.ContentsInfoFragmentSubcomponent.Factory {
      @Override
      public ContentsEndModule_ContributeEndContentsInfoFragment.ContentsInfoFragmentSubcomponent create(
          ContentsInfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ContentsInfoFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injects ContentsInfoFragment against the end screen's bindings.
     */
    private final class ContentsInfoFragmentSubcomponentImpl implements ContentsEndModule_ContributeEndContentsInfoFragment.ContentsInfoFragmentSubcomponent {
      private ContentsInfoFragmentSubcomponentImpl(ContentsInfoFragment fragment) {
      }

      @Override
      public void inject(ContentsInfoFragment fragment) {
        injectContentsInfoFragment(fragment);
      }

      /**
       * Same two steps as the other end-screen fragments: the androidInjector first, then the
       * view-model factory built by the enclosing subcomponent.
       */
      private ContentsInfoFragment injectContentsInfoFragment(ContentsInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, EndActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        ContentsInfoFragment_MembersInjector.injectViewModelFactory(instance, EndActivitySubcomponentImpl.this.getDiViewModelFactory());
        return instance;
      }
    }

    /**
     * Factory for the end screen's PurchaseFragment subcomponent. The recommend home subcomponent
     * registers a separate factory for the same fragment class.
     */
    private final class CEM_CPF_PurchaseFragmentSubcomponentFactory implements ContentsEndModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent.Factory {
      @Override
      public ContentsEndModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent create(
          PurchaseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CEM_CPF_PurchaseFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * This Impl resolves the fragment's view-model factory against the end screen. A
     * PurchaseFragment attached under the recommend home screen is instead handled through that
     * screen's purchaseFragmentFactory entry.
     */
    private final class CEM_CPF_PurchaseFragmentSubcomponentImpl implements ContentsEndModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent {
      private CEM_CPF_PurchaseFragmentSubcomponentImpl(PurchaseFragment fragment) {
      }

      @Override
      public void inject(PurchaseFragment fragment) {
        injectPurchaseFragment(fragment);
      }

      /**
       * Each call builds a fresh view-model factory through getDiViewModelFactory rather than
       * reusing one across fragments.
       */
      private PurchaseFragment injectPurchaseFragment(PurchaseFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, EndActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        PurchaseFragment_MembersInjector.injectViewModelFactory(instance, EndActivitySubcomponentImpl.this.getDiViewModelFactory());
        return instance;
      }
    }

    /**
     * Injects ViewerStarterFragment when it is hosted by the end screen; the recommend home screen
     * has its own subcomponent for the same class.
     */
    private final class CEM_CVSF_ViewerStarterFragmentSubcomponentImpl implements ContentsEndModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent {
      private CEM_CVSF_ViewerStarterFragmentSubcomponentImpl(ViewerStarterFragment fragment) {
      }

      @Override
      public void inject(ViewerStarterFragment fragment) {
        injectViewerStarterFragment(fragment);
      }

      /**
       * The fragment gets both fields from EndActivitySubcomponentImpl.this, tying it to the end
       * screen's injector and view-model map.
       */
      private ViewerStarterFragment injectViewerStarterFragment(ViewerStarterFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, EndActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        ViewerStarterFragment_MembersInjector.injectViewModelFactory(instance, EndActivitySubcomponentImpl.this.getDiViewModelFactory());
        return instance;
      }
    }

    /**
     * Null-checks the fragment and returns a new Impl, so one subcomponent is created for each
     * injection request.
     */
    private final class CEM_CVSF_ViewerStarterFragmentSubcomponentFactory implements ContentsEndModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent.Factory {
      @Override
      public ContentsEndModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent create(
          ViewerStarterFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CEM_CVSF_ViewerStarterFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Subcomponent for one RecommendHomeActivity. It owns the child-fragment factory providers and
   * view-model providers, and it builds both the class-keyed injector map and the view-model map
   * from them on demand.
   */
  private final class RecommendHomeActivitySubcomponentImpl implements ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease.RecommendHomeActivitySubcomponent {
    /**
     * Child factories for fragments hosted by the recommend home screen; getInjectorFactories adds
     * these four after the app-wide entries.
     */
    private Provider<RecommendHomeModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent.Factory> viewerStarterFragmentFactory;

    private Provider<RecommendHomeModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent.Factory> purchaseFragmentFactory;

    private Provider<RecommendHomeModule_ContributeEventPushPromotionFragment.EventPushPromotionFragmentSubcomponent.Factory> eventPushPromotionFragmentFactory;

    private Provider<RecommendHomeModule_ContributeEventPushDialogFragment.EventPushFragmentSubcomponent.Factory> eventPushFragmentFactory;

    /**
     * Repository and view-model providers are fields, assigned during initialize; the view-model
     * ones become entries of getViewModelProviders.
     */
    private Provider<RecommendHomeRepository> recommendHomeRepositoryProvider;

    private Provider<RecentOpenContentsRepository> recentOpenContentsRepositoryProvider;

    /**
     * Keyed under RecommendHomeViewModel.class in the view-model map.
     */
    private Provider<RecommendHomeViewModel> recommendHomeViewModelProvider;

    private Provider<PushSettingRepository> pushSettingRepositoryProvider;

    /**
     * Keyed under HomePromotionViewModel.class in the view-model map.
     */
    private Provider<HomePromotionViewModel> homePromotionViewModelProvider;

    private Provider<ViewerStarterViewModel> viewerStarterViewModelProvider;

    private Provider<PurchaseViewModel> purchaseViewModelProvider;

    private Provider<FirstUserRecommendRepository> firstUserRecommendRepositoryProvider;

    /**
     * Keyed under FirstUserRecommendViewModel.class, the last of the six view-model entries.
     */
    private Provider<FirstUserRecommendViewModel> firstUserRecommendViewModelProvider;

    private RecommendHomeActivitySubcomponentImpl(RecommendHomeActivity activity) {
      // initialize runs inside the constructor, so the provider fields read by the map getters are
      // set before any child injection can happen.
      initialize(activity);
    }

    // App-wide injector factories plus the fragments hosted by the recommend home screen.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactories() {
      // The 32 passed in sizes the builder for the 32 put calls below, so keep the two counts in
      // step. The raw Provider casts are needed because Java generics are invariant: a provider of
      // a specific subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>. For
      // example, a PurchaseFragment attached here is looked up by PurchaseFragment.class and
      // resolves to purchaseFragmentFactory, the recommend home copy, not the end screen's.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
          .put(RecommendHomeActivity.class, (Provider) DaggerAppComponent.this.recommendHomeActivitySubcomponentFactory)
          .put(EndActivity.class, (Provider) DaggerAppComponent.this.endActivitySubcomponentFactory)
          .put(DownloadListActivity.class, (Provider) DaggerAppComponent.this.downloadListActivitySubcomponentFactory)
          .put(DownloadSelectActivity.class, (Provider) DaggerAppComponent.this.downloadSelectActivitySubcomponentFactory)
          .put(FreeBuyActivity.class, (Provider) DaggerAppComponent.this.freeBuyActivitySubcomponentFactory)
          .put(NovelViewerActivity.class, (Provider) DaggerAppComponent.this.novelViewerActivitySubcomponentFactory)
          .put(ComicViewerActivity.class, (Provider) DaggerAppComponent.this.comicViewerActivitySubcomponentFactory)
          .put(EntranceActivity.class, (Provider) DaggerAppComponent.this.entranceActivitySubcomponentFactory)
          .put(PurchaseHistoryActivity.class, (Provider) DaggerAppComponent.this.purchaseHistoryActivitySubcomponentFactory)
          .put(MultiPurchaseRefundActivity.class, (Provider) DaggerAppComponent.this.multiPurchaseRefundActivitySubcomponentFactory)
          .put(DetailMultiPurchaseRefundInfoActivity.class, (Provider) DaggerAppComponent.this.detailMultiPurchaseRefundInfoActivitySubcomponentFactory)
          .put(DetailMultiPurchaseInfoActivity.class, (Provider) DaggerAppComponent.this.detailMultiPurchaseInfoActivitySubcomponentFactory)
          .put(TicketUseRefundActivity.class, (Provider) DaggerAppComponent.this.ticketUseRefundActivitySubcomponentFactory)
          .put(LockerActivity.class, (Provider) DaggerAppComponent.this.lockerActivitySubcomponentFactory)
          .put(SettingAlarmActivity.class, (Provider) DaggerAppComponent.this.settingAlarmActivitySubcomponentFactory)
          .put(SettingActivity.class, (Provider) DaggerAppComponent.this.settingActivitySubcomponentFactory)
          .put(SavedNotificationActivity.class, (Provider) DaggerAppComponent.this.savedNotificationActivitySubcomponentFactory)
          .put(FreeSerialActivity.class, (Provider) DaggerAppComponent.this.freeSerialActivitySubcomponentFactory)
          .put(SeriesOnlyWebtoonActivity.class, (Provider) DaggerAppComponent.this.seriesOnlyWebtoonActivitySubcomponentFactory)
          .put(EventDetailActivity.class, (Provider) DaggerAppComponent.this.eventDetailActivitySubcomponentFactory)
          .put(BenefitListActivity.class, (Provider) DaggerAppComponent.this.benefitListActivitySubcomponentFactory)
          .put(MyActivity.class, (Provider) DaggerAppComponent.this.myActivitySubcomponentFactory)
          .put(CommentActivity.class, (Provider) DaggerAppComponent.this.commentActivitySubcomponentFactory)
          .put(CommentReplyActivity.class, (Provider) DaggerAppComponent.this.commentReplyActivitySubcomponentFactory)
          .put(MyCommentActivity.class, (Provider) DaggerAppComponent.this.myCommentActivitySubcomponentFactory)
          .put(DailyFreeParticipationListActivity.class, (Provider) DaggerAppComponent.this.dailyFreeParticipationListActivitySubcomponentFactory)
          .put(DownloadNotificationBroadCastReceiver.class, (Provider) DaggerAppComponent.this.downloadNotificationReceiverSubcomponentFactory)
          .put(DownloadService.class, (Provider) DaggerAppComponent.this.downloadServiceSubcomponentFactory)
          .put(ViewerStarterFragment.class, (Provider) viewerStarterFragmentFactory)
          .put(PurchaseFragment.class, (Provider) purchaseFragmentFactory)
          .put(EventPushPromotionFragment.class, (Provider) eventPushPromotionFragmentFactory)
          .put(EventPushFragment.class, (Provider) eventPushFragmentFactory)
          .build();
    }

    /**
     * A new DispatchingAndroidInjector is built on every call, over a freshly built injector map,
     * so no injector state is kept between requests.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(
        ) {
      // The second map holds string-keyed factories; it is empty here, so lookup happens only by
      // class.
      return DispatchingAndroidInjector_Factory.newInstance(getInjectorFactories(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Maps each view-model class to its provider, using the same raw-cast pattern as the injector
     * map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelProviders(
        ) {
      // The 6 matches the six put calls. FooterViewModel is the one entry not held in a field:
      // FooterViewModel_Factory.create() is called each time this map is built.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6)
          .put(RecommendHomeViewModel.class, (Provider) recommendHomeViewModelProvider)
          .put(HomePromotionViewModel.class, (Provider) homePromotionViewModelProvider)
          .put(ViewerStarterViewModel.class, (Provider) viewerStarterViewModelProvider)
          .put(PurchaseViewModel.class, (Provider) purchaseViewModelProvider)
          .put(FooterViewModel.class, (Provider) FooterViewModel_Factory.create())
          .put(FirstUserRecommendViewModel.class, (Provider) firstUserRecommendViewModelProvider)
          .build();
    }

    /**
     * Each call wraps a newly built view-model map in a new DiViewModelFactory, so every injected
     * fragment gets its own factory over these six entries.
     */
    private DiViewModelFactory getDiViewModelFactory() {
      return new DiViewModelFactory(getViewModelProviders());
    }
  }
}
