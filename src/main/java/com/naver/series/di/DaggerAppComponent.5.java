/*
 * Builds and hands out the object graphs that fill the injected fields of the app's activities,
 * fragments, a broadcast receiver and a service, using dagger.android. The outer component keeps
 * module instances, one factory provider per injectable Android class, and the API service
 * providers. Nested subcomponent classes read those through DaggerAppComponent.this. Each nested
 * subcomponent chains providers from API services through repositories and use cases to view
 * models. The flow is always the same: a factory's create checks its argument and builds a
 * subcomponent, the subcomponent's constructor wires its providers, and only then does inject
 * write the fields.
 */
package com.naver.series.di;

import androidx.lifecycle.ViewModel;
import com.naver.series.benefitlist.BenefitListActivity;
import com.naver.series.benefitlist.BenefitListModule_ContributeBenefitListFragment;
import com.naver.series.benefitlist.BenefitListRepository;
import com.naver.series.benefitlist.BenefitListUseCase;
import com.naver.series.benefitlist.BenefitListViewModel;
import com.naver.series.comment.CommentActivity;
import com.naver.series.comment.CommentActivity_MembersInjector;
import com.naver.series.comment.CommentEditorFragment;
import com.naver.series.comment.CommentEditorFragment_MembersInjector;
import com.naver.series.comment.CommentFragment;
import com.naver.series.comment.CommentFragment_MembersInjector;
import com.naver.series.comment.CommentModule_ContributeCommentEditorFragment;
import com.naver.series.comment.CommentModule_ContributeCommentFragment;
import com.naver.series.comment.CommentRegisterViewModel;
import com.naver.series.comment.CommentRegisterViewModel_Factory;
import com.naver.series.comment.CommentReplyActivity;
import com.naver.series.comment.CommentReplyModule_ContributeReplyFragment;
import com.naver.series.comment.CommentRepository;
import com.naver.series.comment.CommentRepository_Factory;
import com.naver.series.comment.CommentViewModel;
import com.naver.series.comment.CommentViewModel_Factory;
import com.naver.series.comment.DeleteCommentDelegateImpl;
import com.naver.series.comment.DeleteCommentDelegateImpl_Factory;
import com.naver.series.comment.MyCommentActivity;
import com.naver.series.comment.ReplyFragment;
import com.naver.series.comment.VoteCommentDelegateImpl;
import com.naver.series.comment.VoteCommentDelegateImpl_Factory;
import com.naver.series.comment.usecase.DeleteCommentUseCase;
import com.naver.series.comment.usecase.DeleteCommentUseCase_Factory;
import com.naver.series.comment.usecase.GetLivePagedCommentsUseCase;
import com.naver.series.comment.usecase.GetLivePagedCommentsUseCase_Factory;
import com.naver.series.comment.usecase.VoteCommentUseCase;
import com.naver.series.comment.usecase.VoteCommentUseCase_Factory;
import com.naver.series.comment.usecase.WriteCommentUseCase;
import com.naver.series.comment.usecase.WriteCommentUseCase_Factory;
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
import com.naver.series.my.MyActivity_MembersInjector;
import com.naver.series.my.MyAutoPassBannerUseCase;
import com.naver.series.my.MyAutoPassBannerUseCase_Factory;
import com.naver.series.my.MyAutoPassRepository;
import com.naver.series.my.MyAutoPassRepository_Factory;
import com.naver.series.my.MyAutoPassStatusUseCase;
import com.naver.series.my.MyAutoPassStatusUseCase_Factory;
import com.naver.series.my.MyViewModel;
import com.naver.series.my.MyViewModel_Factory;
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
import com.naver.series.repository.remote.CommentApiService;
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
 * Root of the graph; nested subcomponent classes are inner classes, so each of them reads this
 * instance's modules and providers directly instead of receiving copies.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Read directly by the MyActivity subcomponent on every injection to obtain the remote config,
   * not through a stored provider.
   */
  private final FirebaseModule firebaseModule;

  private final AuthModule authModule;

  private final ApiServiceModule apiServiceModule;

  private final DaoModule daoModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  /**
   * From here through the download service field, each provider is one entry of the class-keyed
   * injector map that the Comment activity subcomponent builds; these twenty-eight fields plus its
   * two fragment entries give that map's thirty entries.
   */
  private Provider<ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease.EndActivitySubcomponent.Factory>
      endActivitySubcomponentFactoryProvider;

  /**
   * Registered under CommentActivity.class, so a dispatching injector built from the map reaches
   * the Comment subcomponent factory through this provider.
   */
  private Provider<ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent.Factory>
      commentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent.Factory>
      commentReplyActivitySubcomponentFactoryProvider;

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

  private Provider<ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent.Factory>
      myActivitySubcomponentFactoryProvider;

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

  private Provider<ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease.MyCommentActivitySubcomponent.Factory>
      myCommentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SavedNotificationActivity$series_v3_21_0_generalRelease.SavedNotificationActivitySubcomponent.Factory>
      savedNotificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent.Factory>
      dailyFreeParticipationListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FreeSerialActivity$series_v3_21_0_generalRelease.FreeSerialActivitySubcomponent.Factory>
      freeSerialActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SeriesOnlyWebtoonActivity$series_v3_21_0_generalRelease.SeriesOnlyWebtoonActivitySubcomponent.Factory>
      seriesOnlyWebtoonActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease.RecommendHomeActivitySubcomponent.Factory>
      recommendHomeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BenfitListActivity$series_v3_21_0_generalRelease.BenefitListActivitySubcomponent.Factory>
      benefitListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EventDetailActivity$series_v3_21_0_generalRelease.EventDetailActivitySubcomponent.Factory>
      eventDetailActivitySubcomponentFactoryProvider;

  /**
   * A broadcast receiver and a service sit in the same Class-keyed map as the activities, so one
   * dispatching injector serves all three kinds of Android object.
   */
  private Provider<BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory>
      downloadNotificationBroadCastReceiverSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory>
      downloadServiceSubcomponentFactoryProvider;

  /**
   * Shared by every subcomponent that builds a repository here: the comment repository takes this
   * one and the comment API one, while the auto-pass repository takes only this one.
   */
  private Provider<SeriesApiService> provideSeriesApiServiceProvider;

  private Provider<CommentApiService> provideCommentApiServiceProvider;

  /**
   * Its constructor keeps no reference to the activity and wires no providers, so it holds no
   * state beyond its link to the outer component.
   */
  private final class CommentReplyActivitySubcomponentImpl implements
      ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent {

    private CommentReplyActivitySubcomponentImpl(CommentReplyActivity instance) {
    }

    /**
     * An inner class, so every reply fragment subcomponent it creates stays tied to the enclosing
     * reply activity subcomponent instance.
     */
    private final class ReplyFragmentSubcomponentFactory implements
        CommentReplyModule_ContributeReplyFragment.ReplyFragmentSubcomponent.Factory {
      @Override
      public CommentReplyModule_ContributeReplyFragment.ReplyFragmentSubcomponent create(
          ReplyFragment replyFragment) {
        // Preconditions.checkNotNull throws NullPointerException for a null fragment, so no
        // subcomponent is ever built around null.
        Preconditions.checkNotNull(replyFragment);
        return new ReplyFragmentSubcomponentImpl(replyFragment);
      }
    }
  }

  /**
   * Nothing is cached, so each create call yields a separate subcomponent, one per activity
   * instance passed in.
   */
  private final class CommentReplyActivitySubcomponentFactory implements
      ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent create(
        CommentReplyActivity c) {
      Preconditions.checkNotNull(c);
      return new CommentReplyActivitySubcomponentImpl(c);
    }
  }

  /**
   * Installs its own fragment factories, so its activity and fragments get a dispatching injector
   * built here rather than the app-level one, and its providers hold the whole comment graph.
   */
  private final class CommentActivitySubcomponentImpl implements
      ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent {
    /**
     * Filled in by initialize with an anonymous provider whose get returns a new factory object on
     * every call.
     */
    private Provider<CommentModule_ContributeCommentFragment.CommentFragmentSubcomponent.Factory>
        commentFragmentSubcomponentFactoryProvider;

    private Provider<CommentModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.Factory>
        commentEditorFragmentSubcomponentFactoryProvider;

    /**
     * Unscoped and not wrapped for caching, so each get builds a new repository; the two view
     * models and every use case therefore end up with their own repository instances.
     */
    private Provider<CommentRepository> commentRepositoryProvider;

    private Provider<GetLivePagedCommentsUseCase> getLivePagedCommentsUseCaseProvider;

    private Provider<VoteCommentUseCase> voteCommentUseCaseProvider;

    private Provider<VoteCommentDelegateImpl> voteCommentDelegateImplProvider;

    private Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider;

    private Provider<DeleteCommentDelegateImpl> deleteCommentDelegateImplProvider;

    /**
     * Built on three providers (paged list, vote delegate, delete delegate); any change to its
     * constructor means changing the create call in initialize.
     */
    private Provider<CommentViewModel> commentViewModelProvider;

    private Provider<WriteCommentUseCase> writeCommentUseCaseProvider;

    /**
     * Needs only the write use case, so it shares no object with CommentViewModel even though both
     * come from this subcomponent.
     */
    private Provider<CommentRegisterViewModel> commentRegisterViewModelProvider;

    /**
     * initialize must run before inject, because the injector map and the view model map read
     * these provider fields, which are null until it runs.
     */
    private CommentActivitySubcomponentImpl(CommentActivity instance) {
      initialize(instance);
    }

    // App-wide injector factories plus the fragment factories of this subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      // The raw Provider casts are needed because each field is typed to its own factory interface
      // rather than to AndroidInjector.Factory of anything. The capacity of 30 equals the 28
      // app-level entries plus the 2 fragment entries; keep it in step when a binding is added or
      // removed.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(30)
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
          .put(DetailMultiPurchaseRefundInfoActivity.class, (Provider) DaggerAppComponent.this.detailMultiPurchaseRefundInfoActivitySubcomponentFactoryProvider)
          .put(DetailMultiPurchaseInfoActivity.class, (Provider) DaggerAppComponent.this.detailMultiPurchaseInfoActivitySubcomponentFactoryProvider)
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
          .put(DailyFreeParticipationListActivity.class, (Provider) DaggerAppComponent.this.dailyFreeParticipationListActivitySubcomponentFactoryProvider)
          .put(DownloadNotificationBroadCastReceiver.class, (Provider) DaggerAppComponent.this.downloadNotificationBroadCastReceiverSubcomponentFactoryProvider)
          .put(DownloadService.class, (Provider) DaggerAppComponent.this.downloadServiceSubcomponentFactoryProvider)
          .put(CommentFragment.class, (Provider) commentFragmentSubcomponentFactoryProvider)
          .put(CommentEditorFragment.class, (Provider) commentEditorFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * The empty second map means no string-keyed factories exist, so every lookup goes by class;
     * each call builds a fresh map and injector, while the providers inside stay shared.
     */
    private DispatchingAndroidInjector<Object> dispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    /**
     * Holds only the two comment view models; a request for any other ViewModel class finds no
     * entry in this map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
          .put(CommentViewModel.class, (Provider) commentViewModelProvider)
          .put(CommentRegisterViewModel.class, (Provider) commentRegisterViewModelProvider).build();
    }

    /**
     * A new factory per call, but every factory wraps the same provider fields, so activity and
     * fragments resolve view models through one chain.
     */
    private DiViewModelFactory viewModelFactory() {
      return new DiViewModelFactory(viewModelProviderMap());
    }

    /**
     * Order matters: each _Factory.create captures the current value of the provider it receives.
     * The repository is wired first, then use cases, then delegates, then view models; moving a
     * line above the field it reads would capture null.
     */
    private void initialize(CommentActivity instance) {
      // Anonymous providers give fresh factories instead of one shared instance; each factory only
      // builds a subcomponent around the fragment it is given.
      this.commentFragmentSubcomponentFactoryProvider =
          new Provider<CommentModule_ContributeCommentFragment.CommentFragmentSubcomponent.Factory>() {
            @Override
            public CommentModule_ContributeCommentFragment.CommentFragmentSubcomponent.Factory get() {
              return new CommentFragmentSubcomponentFactory();
            }
          };
      this.commentEditorFragmentSubcomponentFactoryProvider =
          new Provider<CommentModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.Factory>() {
            @Override
            public CommentModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.Factory get() {
              return new CM_CCEF_CommentEditorFragmentSubcomponentFactory();
            }
          };
      // Takes both API services from the outer component; those outer fields must already be set
      // when a Comment subcomponent is constructed, or null is captured here.
      this.commentRepositoryProvider = CommentRepository_Factory.create(
          DaggerAppComponent.this.provideCommentApiServiceProvider,
          DaggerAppComponent.this.provideSeriesApiServiceProvider);
      // The paged-list, vote and delete use cases all reuse the same repository provider object,
      // which still makes a new repository on every get.
      this.getLivePagedCommentsUseCaseProvider =
          GetLivePagedCommentsUseCase_Factory.create(commentRepositoryProvider);
      this.voteCommentUseCaseProvider = VoteCommentUseCase_Factory.create(commentRepositoryProvider);
      // Each delegate wraps exactly one use case, so the delegate must be wired after its use
      // case.
      this.voteCommentDelegateImplProvider =
          VoteCommentDelegateImpl_Factory.create(voteCommentUseCaseProvider);
      this.deleteCommentUseCaseProvider = DeleteCommentUseCase_Factory.create(commentRepositoryProvider);
      this.deleteCommentDelegateImplProvider =
          DeleteCommentDelegateImpl_Factory.create(deleteCommentUseCaseProvider);
      // Placed after all three of its inputs are assigned; for example, moving it above the delete
      // delegate line would hand CommentViewModel_Factory a null provider.
      this.commentViewModelProvider = CommentViewModel_Factory.create(
          getLivePagedCommentsUseCaseProvider, voteCommentDelegateImplProvider,
          deleteCommentDelegateImplProvider);
      // Assigned after CommentViewModel without harm, since only CommentRegisterViewModel reads
      // it.
      this.writeCommentUseCaseProvider = WriteCommentUseCase_Factory.create(commentRepositoryProvider);
      this.commentRegisterViewModelProvider =
          CommentRegisterViewModel_Factory.create(writeCommentUseCaseProvider);
    }

    /**
     * Entry point reached through the dispatching injector once this subcomponent is built for the
     * given activity.
     */
    @Override
    public void inject(CommentActivity commentActivity) {
      injectCommentActivity(commentActivity);
    }

    private CommentActivity injectCommentActivity(CommentActivity instance) {
      // The activity receives this subcomponent's own injector, so fragments attached to it can
      // resolve CommentFragment and CommentEditorFragment through the two extra map entries.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
      // Two fields are written; dropping either leaves that field unset on the activity.
      CommentActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * The constructor drops the fragment reference; all injected values come from the enclosing
     * activity subcomponent.
     */
    private final class CM_CCEF_CommentEditorFragmentSubcomponentImpl implements
        CommentModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent {
      private CM_CCEF_CommentEditorFragmentSubcomponentImpl(CommentEditorFragment instance) {
      }

      @Override
      public void inject(CommentEditorFragment commentEditorFragment) {
        injectCommentEditorFragment(commentEditorFragment);
      }

      private CommentEditorFragment injectCommentEditorFragment(CommentEditorFragment instance) {
        // Reuses the enclosing subcomponent's injector and view model factory, so the editor
        // fragment resolves view models from the same provider chain as its activity.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance,
            CommentActivitySubcomponentImpl.this.dispatchingInjector());
        CommentEditorFragment_MembersInjector.injectViewModelFactory(instance,
            CommentActivitySubcomponentImpl.this.viewModelFactory());
        return instance;
      }
    }

    /**
     * A new editor subcomponent per create call; nothing is kept between fragments.
     */
    private final class CM_CCEF_CommentEditorFragmentSubcomponentFactory implements
        CommentModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.Factory {
      @Override
      public CommentModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent create(
          CommentEditorFragment c) {
        // A null fragment throws NullPointerException here instead of producing a subcomponent.
        Preconditions.checkNotNull(c);
        return new CM_CCEF_CommentEditorFragmentSubcomponentImpl(c);
      }
    }

    /**
     * Same shape as the editor subcomponent: it holds nothing and delegates both injected values
     * to the enclosing activity subcomponent.
     */
    private final class CommentFragmentSubcomponentImpl implements
        CommentModule_ContributeCommentFragment.CommentFragmentSubcomponent {
      private CommentFragmentSubcomponentImpl(CommentFragment instance) {
      }

      @Override
      public void inject(CommentFragment commentFragment) {
        injectCommentFragment(commentFragment);
      }

      private CommentFragment injectCommentFragment(CommentFragment instance) {
        // Passing the activity-level injector lets fragments nested inside this one find the same
        // thirty class entries.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance,
            CommentActivitySubcomponentImpl.this.dispatchingInjector());
        CommentFragment_MembersInjector.injectViewModelFactory(instance,
            CommentActivitySubcomponentImpl.this.viewModelFactory());
        return instance;
      }
    }

    /**
     * Returned fresh on every get of the fragment factory provider, and each create builds a new
     * subcomponent.
     */
    private final class CommentFragmentSubcomponentFactory implements
        CommentModule_ContributeCommentFragment.CommentFragmentSubcomponent.Factory {
      @Override
      public CommentModule_ContributeCommentFragment.CommentFragmentSubcomponent create(
          CommentFragment c) {
        Preconditions.checkNotNull(c);
        return new CommentFragmentSubcomponentImpl(c);
      }
    }
  }

  /**
   * Registered as the app-level factory for CommentActivity; each create builds a whole new
   * comment provider chain.
   */
  private final class CommentActivitySubcomponentFactory implements
      ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent create(
        CommentActivity instance) {
      // Rejects a null activity with NullPointerException before initialize runs.
      Preconditions.checkNotNull(instance);
      return new CommentActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Installs no fragment factories, so it hands its activity the outer component's injector and
   * keeps only the auto-pass view model chain.
   */
  private final class MyActivitySubcomponentImpl implements
      ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent {
    /**
     * Wraps only the series API service provider; both auto-pass use cases get repositories from
     * this one provider.
     */
    private Provider<MyAutoPassRepository> myAutoPassRepositoryProvider;

    private Provider<MyAutoPassBannerUseCase> myAutoPassBannerUseCaseProvider;

    private Provider<MyAutoPassStatusUseCase> myAutoPassStatusUseCaseProvider;

    private Provider<MyViewModel> myViewModelProvider;

    private MyActivitySubcomponentImpl(MyActivity instance) {
      initialize(instance);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
      // An immutable map with one entry, so this factory can resolve only MyViewModel.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
          MyViewModel.class, (Provider) myViewModelProvider);
    }

    /**
     * Rebuilt on each call; the view model provider inside is the same field each time.
     */
    private DiViewModelFactory viewModelFactory() {
      return new DiViewModelFactory(viewModelProviderMap());
    }

    /**
     * The repository is wired first because both use case factories capture it, and the view model
     * last because it captures both use cases.
     */
    private void initialize(MyActivity instance) {
      this.myAutoPassRepositoryProvider =
          MyAutoPassRepository_Factory.create(DaggerAppComponent.this.provideSeriesApiServiceProvider);
      this.myAutoPassBannerUseCaseProvider =
          MyAutoPassBannerUseCase_Factory.create(myAutoPassRepositoryProvider);
      this.myAutoPassStatusUseCaseProvider =
          MyAutoPassStatusUseCase_Factory.create(myAutoPassRepositoryProvider);
      // The banner use case comes first and the status use case second; the argument order must
      // match the create signature.
      this.myViewModelProvider =
          MyViewModel_Factory.create(myAutoPassBannerUseCaseProvider, myAutoPassStatusUseCaseProvider);
    }

    @Override
    public void inject(MyActivity myActivity) {
      injectMyActivity(myActivity);
    }

    private MyActivity injectMyActivity(MyActivity instance) {
      // Uses the outer component's injector, because no activity-level bindings are added here.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          DaggerAppComponent.this.dispatchingAndroidInjector());
      MyActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // Calls the module's provision method directly on each injection; whether repeated calls
      // return the same config object is up to the module.
      MyActivity_MembersInjector.injectRemoteConfig(instance,
          FirebaseModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(
              DaggerAppComponent.this.firebaseModule));
      return instance;
    }
  }

  /**
   * One new subcomponent per MyActivity passed in, after the null check.
   */
  private final class MyActivitySubcomponentFactory implements
      ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent create(
        MyActivity m) {
      Preconditions.checkNotNull(m);
      return new MyActivitySubcomponentImpl(m);
    }
  }

  /**
   * Same layout as the Comment subcomponent: one fragment factory plus a repository, use case and
   * view model chain.
   */
  private final class BenefitListActivitySubcomponentImpl implements
      ActivityBindingModule_BenfitListActivity$series_v3_21_0_generalRelease.BenefitListActivitySubcomponent {
    /**
     * Lets a benefit list fragment be injected from within this activity's graph.
     */
    private Provider<BenefitListModule_ContributeBenefitListFragment.BenefitListFragmentSubcomponent.Factory>
        benefitListFragmentSubcomponentFactoryProvider;

    /**
     * The use case is built on this provider, and the view model on the use case, so this is the
     * base of the chain.
     */
    private Provider<BenefitListRepository> benefitListRepositoryProvider;

    private Provider<BenefitListUseCase> benefitListUseCaseProvider;

    private Provider<BenefitListViewModel> benefitListViewModelProvider;

    private BenefitListActivitySubcomponentImpl(BenefitListActivity instance) {
      // The provider fields above stay null until this call has set them.
      initializeProviders(instance);
    }
  }
}
