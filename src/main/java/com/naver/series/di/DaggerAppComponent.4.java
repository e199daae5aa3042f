/*
 * Wires object graphs for two activities, CommentReplyActivity and MyCommentActivity, and for the
 * fragments each one hosts. Each activity subcomponent first builds a provider chain in
 * initialize: CommentRepository feeds the use cases, the use cases feed the delegates, and those
 * feed the view models. Then inject hands the activity two things: a dispatching injector keyed by
 * class, and a DiViewModelFactory over that subcomponent's view-model providers. The injector map
 * merges the top-level factory providers held by the enclosing component with the subcomponent's
 * own fragment factories. Fragment subcomponents are inner classes that reach back into their
 * parent activity subcomponent for the same injector and view-model bindings.
 */
package com.naver.series.di;

import androidx.lifecycle.ViewModel;
import com.naver.series.benefitlist.BenefitListActivity;
import com.naver.series.comment.CommentActivity;
import com.naver.series.comment.CommentEditorFragment;
import com.naver.series.comment.CommentEditorFragment_MembersInjector;
import com.naver.series.comment.CommentRegisterViewModel;
import com.naver.series.comment.CommentRegisterViewModel_Factory;
import com.naver.series.comment.CommentReplyActivity;
import com.naver.series.comment.CommentReplyActivity_MembersInjector;
import com.naver.series.comment.CommentReplyModule_ContributeCommentEditorFragment;
import com.naver.series.comment.CommentReplyModule_ContributeReplyFragment;
import com.naver.series.comment.CommentReplyViewModel;
import com.naver.series.comment.CommentReplyViewModel_Factory;
import com.naver.series.comment.CommentRepository;
import com.naver.series.comment.CommentRepository_Factory;
import com.naver.series.comment.DeleteCommentDelegateImpl;
import com.naver.series.comment.DeleteCommentDelegateImpl_Factory;
import com.naver.series.comment.MyCommentActivity;
import com.naver.series.comment.MyCommentActivity_MembersInjector;
import com.naver.series.comment.MyCommentFragment;
import com.naver.series.comment.MyCommentFragment_MembersInjector;
import com.naver.series.comment.MyCommentModule_ContributeCommentFragment;
import com.naver.series.comment.MyCommentViewModel;
import com.naver.series.comment.MyCommentViewModel_Factory;
import com.naver.series.comment.ReplyFragment;
import com.naver.series.comment.ReplyFragment_MembersInjector;
import com.naver.series.comment.VoteCommentDelegateImpl;
import com.naver.series.comment.VoteCommentDelegateImpl_Factory;
import com.naver.series.comment.usecase.DeleteCommentUseCase;
import com.naver.series.comment.usecase.DeleteCommentUseCase_Factory;
import com.naver.series.comment.usecase.GetLivePagedCommentsUseCase;
import com.naver.series.comment.usecase.GetLivePagedCommentsUseCase_Factory;
import com.naver.series.comment.usecase.MyCommentGetListUseCase;
import com.naver.series.comment.usecase.MyCommentGetListUseCase_Factory;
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

// Generated wiring that builds the subcomponents for the comment reply and my-comment
// activities and their fragments.
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * This field and the factory-provider fields below it are the top-level entries. Every activity
   * subcomponent copies them into its class-keyed injector map, so changing one here changes what
   * every hosted screen can dispatch to.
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
   * Registered in the injector maps under DownloadNotificationBroadCastReceiver.class, so the same
   * lookup also covers a broadcast receiver, not only activities and fragments.
   */
  private Provider<BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory>
      downloadNotificationReceiverSubcomponentFactoryProvider;
  
  /**
   * Registered under DownloadService.class in the injector maps, alongside the activity entries,
   * so a service is resolved through the same class-keyed lookup.
   */
  private Provider<ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory>
      downloadServiceSubcomponentFactoryProvider;
  
  /**
   * The inner subcomponents read this provider as the second argument when they create their
   * CommentRepository providers. It must therefore be assigned before a subcomponent runs
   * initialize, or the repository factory captures a null.
   */
  private Provider<SeriesApiService> seriesApiServiceProvider;
  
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
  
  private final FirebaseModule firebaseModule;
  
  private final AuthModule authModule;
  
  private final ApiServiceModule apiServiceModule;
  
  private final DaoModule daoModule;
  
  /**
   * Owns the bindings for one CommentReplyActivity and for the two fragments it can host,
   * ReplyFragment and CommentEditorFragment. All three receive a view-model factory built from
   * this object's providers, so they resolve CommentReplyViewModel and CommentRegisterViewModel
   * through the same providers.
   */
  private final class CommentReplyActivitySubcomponentImpl
      implements ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease
      .CommentReplyActivitySubcomponent {
    /**
     * Assigned in initialize to an anonymous provider. That provider returns a new
     * ReplyFragmentSubcomponentFactory on each get(), so no factory instance is shared between
     * lookups.
     */
    private Provider<CommentReplyModule_ContributeReplyFragment.ReplyFragmentSubcomponent.Factory>
        replyFragmentSubcomponentFactoryProvider;
    
    private Provider<CommentReplyModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.Factory>
        commentEditorFragmentSubcomponentFactoryProvider;
    
    /**
     * Built in initialize from the enclosing component's API-service providers. The vote, delete,
     * write and paged-list use cases all start from this one provider.
     */
    private Provider<CommentRepository> commentRepositoryProvider;
    
    private Provider<GetLivePagedCommentsUseCase> getLivePagedCommentsUseCaseProvider;
    
    private Provider<VoteCommentUseCase> voteCommentUseCaseProvider;
    
    private Provider<VoteCommentDelegateImpl> voteCommentDelegateImplProvider;
    
    private Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider;
    
    private Provider<DeleteCommentDelegateImpl> deleteCommentDelegateImplProvider;
    
    private Provider<CommentReplyViewModel> commentReplyViewModelProvider;
    
    private Provider<WriteCommentUseCase> writeCommentUseCaseProvider;
    
    private Provider<CommentRegisterViewModel> commentRegisterViewModelProvider;
    
    /**
     * The constructor does all its work through initialize. The provider fields stay null until
     * that call returns, and inject depends on them being set.
     */
    private CommentReplyActivitySubcomponentImpl(CommentReplyActivity activity) {
      initialize(activity);
    }
    
    /**
     * Maps the class of an injectable object to the provider of its injector factory. The map
     * holds 30 entries: the 28 top-level entries from the enclosing component plus ReplyFragment
     * and CommentEditorFragment. Each raw (Provider) cast is there because Java generics are
     * invariant: a provider of a specific Factory subtype is not a
     * Provider<AndroidInjector.Factory<?>>, so the value must be widened for the map's declared
     * type. A new map is built on every call.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(30)
          .put(RecommendHomeActivity.class, (Provider) recommendHomeActivitySubcomponentFactoryProvider)
          .put(EndActivity.class, (Provider) endActivitySubcomponentFactoryProvider)
          .put(DownloadListActivity.class, (Provider) downloadListActivitySubcomponentFactoryProvider)
          .put(DownloadSelectActivity.class, (Provider) downloadSelectActivitySubcomponentFactoryProvider)
          .put(FreeBuyActivity.class, (Provider) freeBuyActivitySubcomponentFactoryProvider)
          .put(NovelViewerActivity.class, (Provider) novelViewerActivitySubcomponentFactoryProvider)
          .put(ComicViewerActivity.class, (Provider) comicViewerActivitySubcomponentFactoryProvider)
          .put(EntranceActivity.class, (Provider) entranceActivitySubcomponentFactoryProvider)
          .put(PurchaseHistoryActivity.class, (Provider) purchaseHistoryActivitySubcomponentFactoryProvider)
          .put(MultiPurchaseRefundActivity.class, (Provider) multiPurchaseRefundActivitySubcomponentFactoryProvider)
          .put(DetailMultiPurchaseRefundInfoActivity.class, (Provider) detailMultiPurchaseRefundInfoActivitySubcomponentFactoryProvider)
          .put(DetailMultiPurchaseInfoActivity.class, (Provider) detailMultiPurchaseInfoActivitySubcomponentFactoryProvider)
          .put(TicketUseRefundActivity.class, (Provider) ticketUseRefundActivitySubcomponentFactoryProvider)
          .put(LockerActivity.class, (Provider) lockerActivitySubcomponentFactoryProvider)
          .put(SettingAlarmActivity.class, (Provider) settingAlarmActivitySubcomponentFactoryProvider)
          .put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider)
          .put(SavedNotificationActivity.class, (Provider) savedNotificationActivitySubcomponentFactoryProvider)
          .put(FreeSerialActivity.class, (Provider) freeSerialActivitySubcomponentFactoryProvider)
          .put(SeriesOnlyWebtoonActivity.class, (Provider) seriesOnlyWebtoonActivitySubcomponentFactoryProvider)
          .put(EventDetailActivity.class, (Provider) eventDetailActivitySubcomponentFactoryProvider)
          .put(BenefitListActivity.class, (Provider) benefitListActivitySubcomponentFactoryProvider)
          .put(MyActivity.class, (Provider) myActivitySubcomponentFactoryProvider)
          .put(CommentActivity.class, (Provider) commentActivitySubcomponentFactoryProvider)
          .put(CommentReplyActivity.class, (Provider) commentReplyActivitySubcomponentFactoryProvider)
          .put(MyCommentActivity.class, (Provider) myCommentActivitySubcomponentFactoryProvider)
          .put(DailyFreeParticipationListActivity.class, (Provider) dailyFreeParticipationListActivitySubcomponentFactoryProvider)
          .put(DownloadNotificationBroadCastReceiver.class, (Provider) downloadNotificationReceiverSubcomponentFactoryProvider)
          .put(DownloadService.class, (Provider) downloadServiceSubcomponentFactoryProvider)
          .put(ReplyFragment.class, (Provider) replyFragmentSubcomponentFactoryProvider)
          .put(CommentEditorFragment.class, (Provider) commentEditorFragmentSubcomponentFactoryProvider)
          .build();
    }
    
    /**
     * Each call builds a fresh map and a fresh DispatchingAndroidInjector, so the activity and
     * each fragment get separate injector instances over the same providers. The string-keyed map
     * is empty, so every lookup goes by class.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
    
    /**
     * Registers exactly two view models, CommentReplyViewModel and CommentRegisterViewModel. The
     * raw casts widen each specific provider to Provider<ViewModel> to fit the map type.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(CommentReplyViewModel.class, (Provider) commentReplyViewModelProvider).put(CommentRegisterViewModel.class, (Provider) commentRegisterViewModelProvider).build();
    }
    
    /**
     * Returns a new DiViewModelFactory on each call. The activity and both fragments therefore
     * each get their own factory object, although the providers behind them are the same fields.
     */
    private DiViewModelFactory getDiViewModelFactory() {
      return new DiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
    
    @SuppressWarnings("unchecked")
    private void initialize(CommentReplyActivity activity) {
      // Wraps factory creation in a provider, so the fragment subcomponent factory is only
      // instantiated when the dispatching injector actually looks up ReplyFragment.
      this.replyFragmentSubcomponentFactoryProvider = new Provider<CommentReplyModule_ContributeReplyFragment.ReplyFragmentSubcomponent.Factory>() {
        @Override
        public CommentReplyModule_ContributeReplyFragment.ReplyFragmentSubcomponent.Factory get() {
          return new ReplyFragmentSubcomponentFactory();
        }
      };
      // Same pattern for CommentEditorFragment: each get() returns a new
      // CRM_CCEF_CommentEditorFragmentSubcomponentFactory.
      this.commentEditorFragmentSubcomponentFactoryProvider = new Provider<CommentReplyModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.Factory>() {
        @Override
        public CommentReplyModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.Factory get() {
          return new CRM_CCEF_CommentEditorFragmentSubcomponentFactory();
        }
      };
      // The order of these assignments matters. Each create call receives the current value of the
      // fields passed to it, so for example commentRepositoryProvider must be set before the
      // use-case providers below it are built. Reordering the lines would pass null providers down
      // the chain.
      this.commentRepositoryProvider = CommentRepository_Factory.create(commentApiServiceProvider, seriesApiServiceProvider);
      // None of these providers is wrapped in a caching provider here, so this subcomponent does
      // not memoize the repository, use cases or delegates it builds.
      this.getLivePagedCommentsUseCaseProvider = GetLivePagedCommentsUseCase_Factory.create(commentRepositoryProvider);
      this.voteCommentUseCaseProvider = VoteCommentUseCase_Factory.create(commentRepositoryProvider);
      this.voteCommentDelegateImplProvider = VoteCommentDelegateImpl_Factory.create(voteCommentUseCaseProvider);
      this.deleteCommentUseCaseProvider = DeleteCommentUseCase_Factory.create(commentRepositoryProvider);
      this.deleteCommentDelegateImplProvider = DeleteCommentDelegateImpl_Factory.create(deleteCommentUseCaseProvider);
      // Built last among the reply-screen bindings because it needs three earlier providers: the
      // paged-list use case, the vote delegate and the delete delegate.
      this.commentReplyViewModelProvider = CommentReplyViewModel_Factory.create(getLivePagedCommentsUseCaseProvider, voteCommentDelegateImplProvider, deleteCommentDelegateImplProvider);
      this.writeCommentUseCaseProvider = WriteCommentUseCase_Factory.create(commentRepositoryProvider);
      // The register view model depends only on the write use case, which in turn needs only the
      // repository provider.
      this.commentRegisterViewModelProvider = CommentRegisterViewModel_Factory.create(writeCommentUseCaseProvider);
    }
    
    @Override
    public void inject(CommentReplyActivity activity) {
      injectCommentReplyActivity(activity);
    }
    
    /**
     * Injects members in two steps. It sets the dispatching injector that DaggerAppCompatActivity
     * uses to inject the activity's fragments, then sets the view-model factory on
     * CommentReplyActivity. It returns the same instance it was given.
     */
    private CommentReplyActivity injectCommentReplyActivity(CommentReplyActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      CommentReplyActivity_MembersInjector.injectViewModelFactory(instance, getDiViewModelFactory());
      return instance;
    }
    
    /**
     * Created on demand by the provider assigned in initialize. Being an inner class, the
     * subcomponents it creates can reach the enclosing reply subcomponent's methods.
     */
    private final class ReplyFragmentSubcomponentFactory
        implements
            CommentReplyModule_ContributeReplyFragment.ReplyFragmentSubcomponent.Factory {
      @Override
      public CommentReplyModule_ContributeReplyFragment.ReplyFragmentSubcomponent create(
          ReplyFragment fragment) {
        // Rejects a null fragment with a NullPointerException before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new ReplyFragmentSubcomponentImpl(fragment);
      }
    }
    
    private final class ReplyFragmentSubcomponentImpl
        implements
            CommentReplyModule_ContributeReplyFragment.ReplyFragmentSubcomponent {
      /**
       * The fragment argument is not kept. Everything this subcomponent needs comes from the
       * enclosing CommentReplyActivitySubcomponentImpl at injection time.
       */
      private ReplyFragmentSubcomponentImpl(ReplyFragment fragment) {
      }
      
      @Override
      public void inject(ReplyFragment fragment) {
        injectReplyFragment(fragment);
      }
      
      private ReplyFragment injectReplyFragment(ReplyFragment instance) {
        // The qualified this refers to the parent activity subcomponent. The fragment's own
        // injector therefore resolves against the same 30-entry map, which includes the sibling
        // CommentEditorFragment.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, CommentReplyActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // The fragment gets a factory over the parent's view-model providers, so it sees both
        // CommentReplyViewModel and CommentRegisterViewModel, just as the activity does.
        ReplyFragment_MembersInjector.injectViewModelFactory(instance, CommentReplyActivitySubcomponentImpl.this.getDiViewModelFactory());
        return instance;
      }
    }
    
    /**
     * Builds editor-fragment subcomponents for the reply screen. It follows the same create path
     * as the reply-fragment factory, including the null check.
     */
    private final class CRM_CCEF_CommentEditorFragmentSubcomponentFactory
        implements
            CommentReplyModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.Factory {
      @Override
      public CommentReplyModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent create(
          CommentEditorFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CRM_CCEF_CommentEditorFragmentSubcomponentImpl(fragment);
      }
    }
    
    /**
     * Holds no state of its own. It injects CommentEditorFragment using the parent reply
     * subcomponent's injector map and view-model factory.
     */
    private final class CRM_CCEF_CommentEditorFragmentSubcomponentImpl
        implements
            CommentReplyModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent {
      private CRM_CCEF_CommentEditorFragmentSubcomponentImpl(CommentEditorFragment fragment) {
      }
      
      @Override
      public void inject(CommentEditorFragment fragment) {
        injectCommentEditorFragment(fragment);
      }
      
      private CommentEditorFragment injectCommentEditorFragment(CommentEditorFragment instance) {
        // Passing the parent's injector lets any fragments nested inside the editor fragment be
        // resolved by class through the same 30-entry map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, CommentReplyActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        CommentEditorFragment_MembersInjector.injectViewModelFactory(instance, CommentReplyActivitySubcomponentImpl.this.getDiViewModelFactory());
        return instance;
      }
    }
  }
  
  /**
   * Builds one MyCommentActivitySubcomponentImpl per activity passed in. A null activity fails at
   * the precondition check before initialize runs.
   */
  private final class MyCommentActivitySubcomponentFactory
      implements
          ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease.MyCommentActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease
        .MyCommentActivitySubcomponent create(MyCommentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyCommentActivitySubcomponentImpl(activity);
    }
    
  }
  
  /**
   * Owns the bindings for MyCommentActivity and the MyCommentFragment it hosts. The graph is
   * smaller than the reply screen's: only the list use case and the delete path are wired, and
   * they feed a single view model.
   */
  private final class MyCommentActivitySubcomponentImpl
      implements ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease
      .MyCommentActivitySubcomponent {
    /**
     * Assigned in initialize to an anonymous provider that returns a new
     * MyCommentFragmentSubcomponentFactory on each get().
     */
    private Provider<MyCommentModule_ContributeCommentFragment.MyCommentFragmentSubcomponent.Factory>
        myCommentFragmentSubcomponentFactoryProvider;
    
    /**
     * Built the same way as the reply subcomponent's repository provider, but as a separate
     * provider object. The two activity subcomponents share no repository provider.
     */
    private Provider<CommentRepository> commentRepositoryProvider;
    
    private Provider<MyCommentGetListUseCase> myCommentGetListUseCaseProvider;
    
    private Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider;
    
    private Provider<DeleteCommentDelegateImpl> deleteCommentDelegateImplProvider;
    
    private Provider<MyCommentViewModel> myCommentViewModelProvider;
    
    private MyCommentActivitySubcomponentImpl(MyCommentActivity activity) {
      initialize(activity);
    }
    
    /**
     * Holds 29 entries: the same 28 top-level entries as the reply screen plus MyCommentFragment.
     * ReplyFragment and CommentEditorFragment are absent, so those classes have no entry in this
     * activity's injector.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .put(RecommendHomeActivity.class, (Provider) recommendHomeActivitySubcomponentFactoryProvider)
          .put(EndActivity.class, (Provider) endActivitySubcomponentFactoryProvider)
          .put(DownloadListActivity.class, (Provider) downloadListActivitySubcomponentFactoryProvider)
          .put(DownloadSelectActivity.class, (Provider) downloadSelectActivitySubcomponentFactoryProvider)
          .put(FreeBuyActivity.class, (Provider) freeBuyActivitySubcomponentFactoryProvider)
          .put(NovelViewerActivity.class, (Provider) novelViewerActivitySubcomponentFactoryProvider)
          .put(ComicViewerActivity.class, (Provider) comicViewerActivitySubcomponentFactoryProvider)
          .put(EntranceActivity.class, (Provider) entranceActivitySubcomponentFactoryProvider)
          .put(PurchaseHistoryActivity.class, (Provider) purchaseHistoryActivitySubcomponentFactoryProvider)
          .put(MultiPurchaseRefundActivity.class, (Provider) multiPurchaseRefundActivitySubcomponentFactoryProvider)
          .put(DetailMultiPurchaseRefundInfoActivity.class, (Provider) detailMultiPurchaseRefundInfoActivitySubcomponentFactoryProvider)
          .put(DetailMultiPurchaseInfoActivity.class, (Provider) detailMultiPurchaseInfoActivitySubcomponentFactoryProvider)
          .put(TicketUseRefundActivity.class, (Provider) ticketUseRefundActivitySubcomponentFactoryProvider)
          .put(LockerActivity.class, (Provider) lockerActivitySubcomponentFactoryProvider)
          .put(SettingAlarmActivity.class, (Provider) settingAlarmActivitySubcomponentFactoryProvider)
          .put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider)
          .put(SavedNotificationActivity.class, (Provider) savedNotificationActivitySubcomponentFactoryProvider)
          .put(FreeSerialActivity.class, (Provider) freeSerialActivitySubcomponentFactoryProvider)
          .put(SeriesOnlyWebtoonActivity.class, (Provider) seriesOnlyWebtoonActivitySubcomponentFactoryProvider)
          .put(EventDetailActivity.class, (Provider) eventDetailActivitySubcomponentFactoryProvider)
          .put(BenefitListActivity.class, (Provider) benefitListActivitySubcomponentFactoryProvider)
          .put(MyActivity.class, (Provider) myActivitySubcomponentFactoryProvider)
          .put(CommentActivity.class, (Provider) commentActivitySubcomponentFactoryProvider)
          .put(CommentReplyActivity.class, (Provider) commentReplyActivitySubcomponentFactoryProvider)
          .put(MyCommentActivity.class, (Provider) myCommentActivitySubcomponentFactoryProvider)
          .put(DailyFreeParticipationListActivity.class, (Provider) dailyFreeParticipationListActivitySubcomponentFactoryProvider)
          .put(DownloadNotificationBroadCastReceiver.class, (Provider) downloadNotificationReceiverSubcomponentFactoryProvider)
          .put(DownloadService.class, (Provider) downloadServiceSubcomponentFactoryProvider)
          .put(MyCommentFragment.class, (Provider) myCommentFragmentSubcomponentFactoryProvider)
          .build();
    }
    
    /**
     * Rebuilds the map and the injector on every call, exactly as the reply subcomponent does. The
     * empty string-keyed map leaves class lookup as the only route.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
    
    /**
     * A singleton map is used because there is exactly one view model here. It is immutable, so
     * adding a second view model means switching to a map builder like the reply subcomponent
     * uses.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MyCommentViewModel.class, (Provider) myCommentViewModelProvider);
    }
    
    /**
     * Returns a new factory each time over the single MyCommentViewModel provider. The activity
     * and its fragment each call this separately.
     */
    private DiViewModelFactory getDiViewModelFactory() {
      return new DiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
    
    @SuppressWarnings("unchecked")
    private void initialize(MyCommentActivity activity) {
      // Defers fragment factory creation until the dispatching injector looks up
      // MyCommentFragment.class.
      this.myCommentFragmentSubcomponentFactoryProvider = new Provider<MyCommentModule_ContributeCommentFragment.MyCommentFragmentSubcomponent.Factory>() {
        @Override
        public MyCommentModule_ContributeCommentFragment.MyCommentFragmentSubcomponent.Factory get() {
          return new MyCommentFragmentSubcomponentFactory();
        }
      };
      // As in the reply subcomponent, the order is required: the repository provider must exist
      // before the list and delete use cases are created from it, and those must exist before the
      // delegate and view-model providers.
      this.commentRepositoryProvider = CommentRepository_Factory.create(commentApiServiceProvider, seriesApiServiceProvider);
      this.myCommentGetListUseCaseProvider = MyCommentGetListUseCase_Factory.create(commentRepositoryProvider);
      this.deleteCommentUseCaseProvider = DeleteCommentUseCase_Factory.create(commentRepositoryProvider);
      this.deleteCommentDelegateImplProvider = DeleteCommentDelegateImpl_Factory.create(deleteCommentUseCaseProvider);
      // The view model takes the list use case and the delete delegate. No vote or write bindings
      // are built for this screen.
      this.myCommentViewModelProvider = MyCommentViewModel_Factory.create(myCommentGetListUseCaseProvider, deleteCommentDelegateImplProvider);
    }
    
    @Override
    public void inject(MyCommentActivity activity) {
      injectMyCommentActivity(activity);
    }
    
    /**
     * Sets the dispatching injector and then the view-model factory on the activity, each built
     * fresh for this call.
     */
    private MyCommentActivity injectMyCommentActivity(MyCommentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MyCommentActivity_MembersInjector.injectViewModelFactory(instance, getDiViewModelFactory());
      return instance;
    }
    
    /**
     * An inner class, so the subcomponents it creates can call back into the enclosing
     * MyCommentActivitySubcomponentImpl.
     */
    private final class MyCommentFragmentSubcomponentFactory
        implements
            MyCommentModule_ContributeCommentFragment.MyCommentFragmentSubcomponent.Factory {
      @Override
      public MyCommentModule_ContributeCommentFragment.MyCommentFragmentSubcomponent create(
          MyCommentFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MyCommentFragmentSubcomponentImpl(fragment);
      }
    }
    
    /**
     * Has no fields. Its constructor discards the fragment, and injection relies entirely on the
     * parent subcomponent.
     */
    private final class MyCommentFragmentSubcomponentImpl
        implements
            MyCommentModule_ContributeCommentFragment.MyCommentFragmentSubcomponent {
      private MyCommentFragmentSubcomponentImpl(MyCommentFragment fragment) {
      }
      
      @Override
      public void inject(MyCommentFragment fragment) {
        injectMyCommentFragment(fragment);
      }
      
      private MyCommentFragment injectMyCommentFragment(MyCommentFragment instance) {
        // Through the qualified this, the fragment receives an injector over the parent's 29-entry
        // map and a factory that knows only MyCommentViewModel.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MyCommentActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        MyCommentFragment_MembersInjector.injectViewModelFactory(instance, MyCommentActivitySubcomponentImpl.this.getDiViewModelFactory());
        return instance;
      }
    }
  }
}
