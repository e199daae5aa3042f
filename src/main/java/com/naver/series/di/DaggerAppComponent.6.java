/*
 * Wires dependency injection for several screens: an app-level component keeps a provider field
 * for each activity, receiver and service class it can dispatch, and per-activity subcomponents
 * build view-model providers on top of those fields. When an activity subcomponent injects its
 * activity, it hands over two things: a DispatchingAndroidInjector keyed by class, and a
 * DiViewModelFactory keyed by ViewModel class. Fragments inside that activity are injected by a
 * nested subcomponent that calls back into the enclosing activity subcomponent's map-building
 * methods. Providers are created once, in initialize, in dependency order, while dispatch maps,
 * dispatchers and view-model factories are rebuilt on every call. The benefit-list and
 * event-detail subcomponents come from small factories whose create rejects a null instance before
 * anything is built.
 */
package com.naver.series.di;

import androidx.lifecycle.ViewModel;
import com.naver.series.benefitlist.BenefitListActivity;
import com.naver.series.benefitlist.BenefitListActivity_MembersInjector;
import com.naver.series.benefitlist.BenefitListFragment;
import com.naver.series.benefitlist.BenefitListFragment_MembersInjector;
import com.naver.series.benefitlist.BenefitListModule_ContributeBenefitListFragment;
import com.naver.series.benefitlist.BenefitListRepository;
import com.naver.series.benefitlist.BenefitListRepository_Factory;
import com.naver.series.benefitlist.BenefitListUseCase;
import com.naver.series.benefitlist.BenefitListUseCase_Factory;
import com.naver.series.benefitlist.BenefitListViewModel;
import com.naver.series.benefitlist.BenefitListViewModel_Factory;
import com.naver.series.comment.CommentActivity;
import com.naver.series.comment.CommentReplyActivity;
import com.naver.series.comment.MyCommentActivity;
import com.naver.series.download.DownloadNotificationBroadCastReceiver;
import com.naver.series.download.DownloadService;
import com.naver.series.download.list.DownloadListActivity;
import com.naver.series.end.EndActivity;
import com.naver.series.end.download.DownloadSelectActivity;
import com.naver.series.end.download.FreeBuyActivity;
import com.naver.series.footer.FooterViewModel;
import com.naver.series.footer.FooterViewModel_Factory;
import com.naver.series.home.EntranceActivity;
import com.naver.series.home.freeserial.FreeSerialActivity;
import com.naver.series.home.novel.event.detail.EventDetailActivity;
import com.naver.series.home.novel.event.detail.EventDetailActivity_MembersInjector;
import com.naver.series.home.novel.event.detail.EventDetailListViewModel;
import com.naver.series.home.novel.event.detail.EventDetailListViewModel_Factory;
import com.naver.series.home.novel.event.detail.EventDetailModule_Companion_ProvideEventDetailRepositoryFactory;
import com.naver.series.home.novel.event.detail.EventDetailModule_ContributeEventDetailPageFragment;
import com.naver.series.home.novel.event.detail.EventDetailPageFragment;
import com.naver.series.home.novel.event.detail.EventDetailPageFragment_MembersInjector;
import com.naver.series.home.novel.event.detail.EventDetailRepository;
import com.naver.series.home.novel.event.detail.EventDetailViewModel;
import com.naver.series.home.novel.event.detail.EventDetailViewModel_Factory;
import com.naver.series.home.novel.event.detail.usecase.LoadEventDetailUseCase;
import com.naver.series.home.novel.event.detail.usecase.LoadEventDetailUseCase_Factory;
import com.naver.series.home.novel.event.detail.usecase.ParticipateRandomEventUseCase;
import com.naver.series.home.novel.event.detail.usecase.ParticipateRandomEventUseCase_Factory;
import com.naver.series.home.novel.event.detail.usecase.ParticipateTicketEventUseCase;
import com.naver.series.home.novel.event.detail.usecase.ParticipateTicketEventUseCase_Factory;
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonActivity;
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonRepository_Factory;
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonViewModel;
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonViewModel_Factory;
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
 * Implements AppComponent by holding one subcomponent-factory provider per injectable Android
 * class plus the module objects; the nested subcomponent classes are inner classes, so they read
 * these fields directly and every per-activity dispatch map is filled from the same provider
 * objects.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each of these non-final provider fields becomes the value of one class-keyed entry in the
     * dispatch maps below; a field must be assigned before any subcomponent builds its map,
     * otherwise a null value is put for that class key.
     */
    private Provider<ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent.Factory> myActivitySubcomponentFactory;
    private Provider<ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent.Factory> commentActivitySubcomponentFactory;
    private Provider<ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent.Factory> commentReplyActivitySubcomponentFactory;
    private Provider<ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease.MyCommentActivitySubcomponent.Factory> myCommentActivitySubcomponentFactory;
    private Provider<ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent.Factory> dailyFreeParticipationListActivitySubcomponentFactory;
    /**
     * Keyed by DownloadNotificationBroadCastReceiver in the dispatch maps, so the same class-keyed
     * dispatcher covers broadcast receivers as well as activities.
     */
    private Provider<BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory> downloadNotificationReceiverSubcomponentFactory;
    /**
     * Keyed by DownloadService in the dispatch maps, letting the service be injected through the
     * same dispatcher as the activities and the receiver.
     */
    private Provider<ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactory;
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

    /**
     * Appears under EventDetailActivity.class in both activity-level dispatch maps in this class.
     */
    private Provider<ActivityBindingModule_EventDetailActivity$series_v3_21_0_generalRelease.EventDetailActivitySubcomponent.Factory> eventDetailActivitySubcomponentFactory;

    /**
     * Appears under BenefitListActivity.class in both activity-level dispatch maps in this class.
     */
    private Provider<ActivityBindingModule_BenfitListActivity$series_v3_21_0_generalRelease.BenefitListActivitySubcomponent.Factory> benefitListActivitySubcomponentFactory;

    /**
     * Module objects are final, so Java requires every constructor to assign each of them exactly
     * once; they then stay fixed for the component's lifetime.
     */
    private final FirebaseModule firebaseModule;
    private final AuthModule authModule;
    private final ApiServiceModule apiServiceModule;
    private final DaoModule daoModule;
    private final SharedPreferencesModule sharedPreferencesModule;

    /**
     * Builds a fresh benefit-list subcomponent for every activity instance passed in, so the
     * providers set up in its initialize belong to that one subcomponent rather than being shared
     * across subcomponent instances.
     */
    private final class BenefitListActivitySubcomponentFactory implements ActivityBindingModule_BenfitListActivity$series_v3_21_0_generalRelease.BenefitListActivitySubcomponent.Factory {
        @Override
        public ActivityBindingModule_BenfitListActivity$series_v3_21_0_generalRelease.BenefitListActivitySubcomponent create(BenefitListActivity instance) {
            // Dagger's Preconditions.checkNotNull throws NullPointerException on a null activity,
            // so a bad call fails here instead of later inside inject.
            Preconditions.checkNotNull(instance);
            return new BenefitListActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Holds the benefit-list activity's graph: a provider for the nested fragment factory plus a
     * repository, use case and view-model provider chain; the enclosing component's fields supply
     * the dispatch entries for every other Android class.
     */
    private final class BenefitListActivitySubcomponentImpl implements ActivityBindingModule_BenfitListActivity$series_v3_21_0_generalRelease.BenefitListActivitySubcomponent {
        /**
         * Goes into the 29th dispatch-map entry, under BenefitListFragment.class; it is the only
         * entry not read from the enclosing component's fields.
         */
        private Provider<BenefitListModule_ContributeBenefitListFragment.BenefitListFragmentSubcomponent.Factory> benefitListFragmentSubcomponentFactoryProvider;

        /**
         * Bottom of the chain; built from seriesApiService and passed to the use-case factory.
         */
        private Provider<BenefitListRepository> benefitListRepositoryProvider;

        /**
         * Middle of the chain; wraps the repository provider and is passed to the view-model
         * factory.
         */
        private Provider<BenefitListUseCase> benefitListUseCaseProvider;

        /**
         * Top of the chain and the single value in this subcomponent's view-model map.
         */
        private Provider<BenefitListViewModel> benefitListViewModelProvider;

        /**
         * All wiring happens eagerly through initialize; the activity argument is passed along but
         * not stored in any field.
         */
        private BenefitListActivitySubcomponentImpl(BenefitListActivity benefitListActivity) {
            initialize(benefitListActivity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(BenefitListActivity benefitListActivity) {
            // Each get() returns a new stateless factory; because the factory is an inner class,
            // every fragment subcomponent it creates is bound to this activity subcomponent and
            // injects with its dispatcher and view-model factory.
            this.benefitListFragmentSubcomponentFactoryProvider = new Provider<BenefitListModule_ContributeBenefitListFragment.BenefitListFragmentSubcomponent.Factory>() {
                @Override
                public BenefitListModule_ContributeBenefitListFragment.BenefitListFragmentSubcomponent.Factory get() {
                    return new BenefitListFragmentSubcomponentFactory();
                }
            };
            // The order of these three assignments matters: each one passes the field set by the
            // line before it. If the first two were swapped, BenefitListUseCase_Factory would
            // receive the still-null benefitListRepositoryProvider, because fields start as null.
            this.benefitListRepositoryProvider = BenefitListRepository_Factory.create(seriesApiService);
            this.benefitListUseCaseProvider = BenefitListUseCase_Factory.create(benefitListRepositoryProvider);
            // Completes the chain: a get() on this provider goes through the use-case provider,
            // which goes through the repository provider built from seriesApiService.
            this.benefitListViewModelProvider = BenefitListViewModel_Factory.create(benefitListUseCaseProvider);
        }

        /**
         * AndroidInjector entry point; delegates to injectBenefitListActivity and ignores the
         * returned instance.
         */
        @Override
        public void inject(BenefitListActivity benefitListActivity) {
            injectBenefitListActivity(benefitListActivity);
        }

        private BenefitListActivity injectBenefitListActivity(BenefitListActivity instance) {
            // Gives the activity its own dispatcher so it can later inject its fragments; this
            // dispatcher does not depend on the view-model factory, so the two injections could
            // run in either order.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            // Gives the activity a DiViewModelFactory whose only key is
            // BenefitListViewModel.class.
            BenefitListActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Rebuilds the class-keyed map on every call, so each dispatcher gets its own map. Of the
         * 29 entries, 28 come from the enclosing component's fields (activities, one receiver, one
         * service) and the last is this subcomponent's fragment factory; the builder capacity of
         * 29 equals the number of puts. The raw Provider casts are needed because a Provider of a
         * concrete subcomponent factory is not a Provider<AndroidInjector.Factory<?>>, since Java
         * generics are invariant.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactory() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(29).put(RecommendHomeActivity.class, (Provider) recommendHomeActivitySubcomponentFactory)
                    .put(EndActivity.class, (Provider) endActivitySubcomponentFactory)
                    .put(DownloadListActivity.class, (Provider) downloadListActivitySubcomponentFactory)
                    .put(DownloadSelectActivity.class, (Provider) downloadSelectActivitySubcomponentFactory)
                    .put(FreeBuyActivity.class, (Provider) freeBuyActivitySubcomponentFactory)
                    .put(NovelViewerActivity.class, (Provider) novelViewerActivitySubcomponentFactory)
                    .put(ComicViewerActivity.class, (Provider) comicViewerActivitySubcomponentFactory)
                    .put(EntranceActivity.class, (Provider) entranceActivitySubcomponentFactory)
                    .put(PurchaseHistoryActivity.class, (Provider) purchaseHistoryActivitySubcomponentFactory)
                    .put(MultiPurchaseRefundActivity.class, (Provider) multiPurchaseRefundActivitySubcomponentFactory)
                    .put(DetailMultiPurchaseRefundInfoActivity.class, (Provider) detailMultiPurchaseRefundInfoActivitySubcomponentFactory)
                    .put(DetailMultiPurchaseInfoActivity.class, (Provider) detailMultiPurchaseInfoActivitySubcomponentFactory)
                    .put(TicketUseRefundActivity.class, (Provider) ticketUseRefundActivitySubcomponentFactory)
                    .put(LockerActivity.class, (Provider) lockerActivitySubcomponentFactory)
                    .put(SettingAlarmActivity.class, (Provider) settingAlarmActivitySubcomponentFactory)
                    .put(SettingActivity.class, (Provider) settingActivitySubcomponentFactory)
                    .put(SavedNotificationActivity.class, (Provider) savedNotificationActivitySubcomponentFactory)
                    .put(FreeSerialActivity.class, (Provider) freeSerialActivitySubcomponentFactory)
                    .put(SeriesOnlyWebtoonActivity.class, (Provider) seriesOnlyWebtoonActivitySubcomponentFactory)
                    .put(EventDetailActivity.class, (Provider) eventDetailActivitySubcomponentFactory)
                    .put(BenefitListActivity.class, (Provider) benefitListActivitySubcomponentFactory)
                    .put(MyActivity.class, (Provider) myActivitySubcomponentFactory)
                    .put(CommentActivity.class, (Provider) commentActivitySubcomponentFactory)
                    .put(CommentReplyActivity.class, (Provider) commentReplyActivitySubcomponentFactory)
                    .put(MyCommentActivity.class, (Provider) myCommentActivitySubcomponentFactory)
                    .put(DailyFreeParticipationListActivity.class, (Provider) dailyFreeParticipationListActivitySubcomponentFactory)
                    .put(DownloadNotificationBroadCastReceiver.class, (Provider) downloadNotificationReceiverSubcomponentFactory)
                    .put(DownloadService.class, (Provider) downloadServiceSubcomponentFactory)
                    .put(BenefitListFragment.class, (Provider) benefitListFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Builds a new DispatchingAndroidInjector on every call, from the class-keyed map and an
         * empty string-keyed map, so lookups happen by class only. The activity and each of its
         * fragments get separate dispatcher instances backed by the same providers.
         */
        private DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactory(), Collections.emptyMap());
        }

        /**
         * Collections.singletonMap returns an immutable map, so BenefitListViewModel.class is the
         * only key this subcomponent's view-model factory is given.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            // The double raw cast turns Provider<BenefitListViewModel> into Provider<ViewModel>,
            // which generics invariance would otherwise reject.
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(BenefitListViewModel.class, (Provider) ((Provider) this.benefitListViewModelProvider));
        }

        /**
         * Builds a new DiViewModelFactory on every call; the activity and its fragments therefore
         * hold distinct factory objects that share the same benefitListViewModelProvider.
         */
        private DiViewModelFactory viewModelFactory() {
            return new DiViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Inner class of the activity subcomponent, so each subcomponent it creates captures the
         * enclosing activity subcomponent through BenefitListActivitySubcomponentImpl.this.
         */
        private final class BenefitListFragmentSubcomponentFactory implements BenefitListModule_ContributeBenefitListFragment.BenefitListFragmentSubcomponent.Factory {
            @Override
            public BenefitListModule_ContributeBenefitListFragment.BenefitListFragmentSubcomponent create(BenefitListFragment benefitListFragment) {
                // Rejects a null fragment with NullPointerException before a subcomponent is
                // built.
                Preconditions.checkNotNull(benefitListFragment);
                return new BenefitListFragmentSubcomponentImpl(benefitListFragment);
            }
        }

        /**
         * Has no providers of its own: the constructor ignores its fragment argument, and
         * injection borrows both the dispatcher and the view-model factory from the enclosing
         * activity subcomponent.
         */
        private final class BenefitListFragmentSubcomponentImpl implements BenefitListModule_ContributeBenefitListFragment.BenefitListFragmentSubcomponent {
            private BenefitListFragmentSubcomponentImpl(BenefitListFragment instance) {
            }

            @Override // dagger.android.AndroidInjector
            public void inject(BenefitListFragment benefitListFragment) {
                // Delegates to injectBenefitListFragment and ignores the returned fragment.
                injectBenefitListFragment(benefitListFragment);
            }

            private BenefitListFragment injectBenefitListFragment(BenefitListFragment instance) {
                // The qualified this reaches the enclosing activity subcomponent's private method,
                // so the fragment's dispatcher is built from the same 29-entry map, including the
                // BenefitListFragment entry.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, BenefitListActivitySubcomponentImpl.this.androidInjector());
                // Uses the same single-key view-model map as the activity, so fragment and
                // activity resolve BenefitListViewModel through one provider.
                BenefitListFragment_MembersInjector.injectViewModelFactory(instance, BenefitListActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }
        }
    }

    /**
     * Same pattern as the benefit-list factory: a null check, then a new event-detail subcomponent
     * for each activity.
     */
    private final class EventDetailActivitySubcomponentFactory implements ActivityBindingModule_EventDetailActivity$series_v3_21_0_generalRelease.EventDetailActivitySubcomponent.Factory {
        @Override
        public ActivityBindingModule_EventDetailActivity$series_v3_21_0_generalRelease.EventDetailActivitySubcomponent create(EventDetailActivity instance) {
            // Throws NullPointerException for a null activity before construction.
            Preconditions.checkNotNull(instance);
            return new EventDetailActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Same layout as the benefit-list subcomponent, except that one repository provider feeds
     * three use cases and two view models are registered, plus a footer view model.
     */
    private final class EventDetailActivitySubcomponentImpl implements ActivityBindingModule_EventDetailActivity$series_v3_21_0_generalRelease.EventDetailActivitySubcomponent {
        /**
         * Becomes the 29th dispatch-map entry, under EventDetailPageFragment.class.
         */
        private Provider<EventDetailModule_ContributeEventDetailPageFragment.EventDetailPageFragmentSubcomponent.Factory> eventDetailPageFragmentSubcomponentFactoryProvider;

        /**
         * Shared input of all three use-case providers below.
         */
        private Provider<EventDetailRepository> provideEventDetailRepositoryProvider;

        private Provider<LoadEventDetailUseCase> loadEventDetailUseCaseProvider;

        private Provider<ParticipateRandomEventUseCase> participateRandomEventUseCaseProvider;

        private Provider<ParticipateTicketEventUseCase> participateTicketEventUseCaseProvider;

        /**
         * Depends on all three use-case providers.
         */
        private Provider<EventDetailViewModel> eventDetailViewModelProvider;

        /**
         * Depends only on currentVerPreferencesProvider from the enclosing scope, not on the
         * repository.
         */
        private Provider<EventDetailListViewModel> eventDetailListViewModelProvider;

        /**
         * All wiring is done by initialize; the activity argument is not kept.
         */
        private EventDetailActivitySubcomponentImpl(EventDetailActivity eventDetailActivity) {
            initialize(eventDetailActivity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(EventDetailActivity eventDetailActivity) {
            // Returns a new factory per get(); its subcomponents are bound to this event-detail
            // subcomponent through the inner-class reference.
            this.eventDetailPageFragmentSubcomponentFactoryProvider = new Provider<EventDetailModule_ContributeEventDetailPageFragment.EventDetailPageFragmentSubcomponent.Factory>() {
                @Override
                public EventDetailModule_ContributeEventDetailPageFragment.EventDetailPageFragmentSubcomponent.Factory get() {
                    return new EventDetailPageFragmentSubcomponentFactory();
                }
            };
            // Must come first: the next three lines pass this same provider object, and before
            // this assignment the field is null.
            this.provideEventDetailRepositoryProvider = EventDetailModule_Companion_ProvideEventDetailRepositoryFactory.create(seriesApiService);
            this.loadEventDetailUseCaseProvider = LoadEventDetailUseCase_Factory.create(provideEventDetailRepositoryProvider);
            this.participateRandomEventUseCaseProvider = ParticipateRandomEventUseCase_Factory.create(provideEventDetailRepositoryProvider);
            this.participateTicketEventUseCaseProvider = ParticipateTicketEventUseCase_Factory.create(provideEventDetailRepositoryProvider);
            // Must follow the three use-case assignments; its arguments are in the order load,
            // random participation, ticket participation, which the factory's create signature
            // fixes.
            this.eventDetailViewModelProvider = EventDetailViewModel_Factory.create(loadEventDetailUseCaseProvider, participateRandomEventUseCaseProvider, participateTicketEventUseCaseProvider);
            // Its order relative to the other lines is free, because it reads only
            // currentVerPreferencesProvider.
            this.eventDetailListViewModelProvider = EventDetailListViewModel_Factory.create(currentVerPreferencesProvider);
        }

        /**
         * AndroidInjector entry point; delegates and ignores the returned activity.
         */
        @Override
        public void inject(EventDetailActivity eventDetailActivity) {
            injectEventDetailActivity(eventDetailActivity);
        }

        private EventDetailActivity injectEventDetailActivity(EventDetailActivity instance) {
            // Hands the activity a dispatcher whose map contains the event-detail page fragment
            // entry.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            // Hands the activity a view-model factory that knows three keys: footer, event detail
            // and event detail list.
            EventDetailActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * The same 28 component-level entries as the benefit-list map, in the same order, with
         * EventDetailPageFragment.class as the 29th; capacity 29 matches the number of puts.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactory() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(29).put(RecommendHomeActivity.class, (Provider) recommendHomeActivitySubcomponentFactory)
                    .put(EndActivity.class, (Provider) endActivitySubcomponentFactory)
                    .put(DownloadListActivity.class, (Provider) downloadListActivitySubcomponentFactory)
                    .put(DownloadSelectActivity.class, (Provider) downloadSelectActivitySubcomponentFactory)
                    .put(FreeBuyActivity.class, (Provider) freeBuyActivitySubcomponentFactory)
                    .put(NovelViewerActivity.class, (Provider) novelViewerActivitySubcomponentFactory)
                    .put(ComicViewerActivity.class, (Provider) comicViewerActivitySubcomponentFactory)
                    .put(EntranceActivity.class, (Provider) entranceActivitySubcomponentFactory)
                    .put(PurchaseHistoryActivity.class, (Provider) purchaseHistoryActivitySubcomponentFactory)
                    .put(MultiPurchaseRefundActivity.class, (Provider) multiPurchaseRefundActivitySubcomponentFactory)
                    .put(DetailMultiPurchaseRefundInfoActivity.class, (Provider) detailMultiPurchaseRefundInfoActivitySubcomponentFactory)
                    .put(DetailMultiPurchaseInfoActivity.class, (Provider) detailMultiPurchaseInfoActivitySubcomponentFactory)
                    .put(TicketUseRefundActivity.class, (Provider) ticketUseRefundActivitySubcomponentFactory)
                    .put(LockerActivity.class, (Provider) lockerActivitySubcomponentFactory)
                    .put(SettingAlarmActivity.class, (Provider) settingAlarmActivitySubcomponentFactory)
                    .put(SettingActivity.class, (Provider) settingActivitySubcomponentFactory)
                    .put(SavedNotificationActivity.class, (Provider) savedNotificationActivitySubcomponentFactory)
                    .put(FreeSerialActivity.class, (Provider) freeSerialActivitySubcomponentFactory)
                    .put(SeriesOnlyWebtoonActivity.class, (Provider) seriesOnlyWebtoonActivitySubcomponentFactory)
                    .put(EventDetailActivity.class, (Provider) eventDetailActivitySubcomponentFactory)
                    .put(BenefitListActivity.class, (Provider) benefitListActivitySubcomponentFactory)
                    .put(MyActivity.class, (Provider) myActivitySubcomponentFactory)
                    .put(CommentActivity.class, (Provider) commentActivitySubcomponentFactory)
                    .put(CommentReplyActivity.class, (Provider) commentReplyActivitySubcomponentFactory)
                    .put(MyCommentActivity.class, (Provider) myCommentActivitySubcomponentFactory)
                    .put(DailyFreeParticipationListActivity.class, (Provider) dailyFreeParticipationListActivitySubcomponentFactory)
                    .put(DownloadNotificationBroadCastReceiver.class, (Provider) downloadNotificationReceiverSubcomponentFactory)
                    .put(DownloadService.class, (Provider) downloadServiceSubcomponentFactory)
                    .put(EventDetailPageFragment.class, (Provider) eventDetailPageFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Builds a new dispatcher per call over a freshly built map and an empty string-keyed map.
         */
        private DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactory(), Collections.emptyMap());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            // Builds a three-entry map with capacity 3. FooterViewModel_Factory.create() is called
            // each time the map is built, rather than being read from a field like the other two
            // providers.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(FooterViewModel.class, (Provider) FooterViewModel_Factory.create()).put(EventDetailViewModel.class, (Provider) eventDetailViewModelProvider).put(EventDetailListViewModel.class, (Provider) eventDetailListViewModelProvider).build();
        }

        /**
         * Builds a new DiViewModelFactory per call from the three-entry map.
         */
        private DiViewModelFactory viewModelFactory() {
            return new DiViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Null-checks the fragment and returns a subcomponent bound to the enclosing event-detail
         * subcomponent.
         */
        private final class EventDetailPageFragmentSubcomponentFactory implements EventDetailModule_ContributeEventDetailPageFragment.EventDetailPageFragmentSubcomponent.Factory {
            @Override
            public EventDetailModule_ContributeEventDetailPageFragment.EventDetailPageFragmentSubcomponent create(EventDetailPageFragment eventDetailPageFragment) {
                Preconditions.checkNotNull(eventDetailPageFragment);
                return new EventDetailPageFragmentSubcomponentImpl(eventDetailPageFragment);
            }
        }

        /**
         * Keeps no state; the fragment argument is ignored, and everything comes from the
         * enclosing activity subcomponent.
         */
        private final class EventDetailPageFragmentSubcomponentImpl implements EventDetailModule_ContributeEventDetailPageFragment.EventDetailPageFragmentSubcomponent {
            private EventDetailPageFragmentSubcomponentImpl(EventDetailPageFragment instance) {
            }

            @Override // dagger.android.AndroidInjector
            public void inject(EventDetailPageFragment eventDetailPageFragment) {
                injectEventDetailPageFragment(eventDetailPageFragment);
            }

            private EventDetailPageFragment injectEventDetailPageFragment(EventDetailPageFragment instance) {
                // The fragment's dispatcher map comes from the enclosing subcomponent, so it also
                // contains the EventDetailPageFragment entry.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, EventDetailActivitySubcomponentImpl.this.androidInjector());
                // The fragment sees the same three view-model keys, and the same providers, as its
                // activity.
                EventDetailPageFragment_MembersInjector.injectViewModelFactory(instance, EventDetailActivitySubcomponentImpl.this.viewModelFactory());
                return instance;
            }
        }
    }

    /**
     * Carries a view-model provider but no fragment-factory provider, so its view-model map has a
     * single entry and nothing is added to a dispatch map here.
     */
    private final class SeriesOnlyWebtoonActivitySubcomponentImpl implements ActivityBindingModule_SeriesOnlyWebtoonActivity$series_v3_21_0_generalRelease.SeriesOnlyWebtoonActivitySubcomponent {
        private Provider<SeriesOnlyWebtoonViewModel> seriesOnlyWebtoonViewModelProvider;

        private SeriesOnlyWebtoonActivitySubcomponentImpl(SeriesOnlyWebtoonActivity seriesOnlyWebtoonActivity) {
            // Initialization is the only constructor work; the activity argument is not stored.
            initialize(seriesOnlyWebtoonActivity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(SeriesOnlyWebtoonActivity seriesOnlyWebtoonActivity) {
            // The repository factory is created with no arguments and passed inline, so no
            // repository provider field is kept.
            this.seriesOnlyWebtoonViewModelProvider = SeriesOnlyWebtoonViewModel_Factory.create(SeriesOnlyWebtoonRepository_Factory.create());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            // An immutable single-entry map; SeriesOnlyWebtoonViewModel.class is the only key, and
            // the double raw cast widens the provider to Provider<ViewModel>.
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SeriesOnlyWebtoonViewModel.class, (Provider) ((Provider) this.seriesOnlyWebtoonViewModelProvider));
        }

        /**
         * Builds a new DiViewModelFactory per call over the single-key map.
         */
        private DiViewModelFactory viewModelFactory() {
            return new DiViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

    }

}
