/*
 * Wires dependency injection for the app's activities, a download service, a download-notification
 * broadcast receiver, and the fragments and dialogs shown inside the comic and novel viewers.
 * DaggerAppComponent holds one provider of a subcomponent factory per Android class, plus module
 * instances. The nested activity subcomponents reach those through DaggerAppComponent.this. Each
 * per-fragment factory checks its argument for null and builds a small subcomponent whose inject
 * method sets the fragment's Android injector and then a view model factory or repository taken
 * from the enclosing activity subcomponent. The novel viewer's getInjectorFactories merges the
 * app-level providers with its own fragment providers into the class-keyed map that a dispatching
 * Android injector looks up.
 */
package com.naver.series.di;
import com.naver.series.benefitlist.BenefitListActivity;
import com.naver.series.comment.CommentActivity;
import com.naver.series.comment.CommentReplyActivity;
import com.naver.series.comment.MyCommentActivity;
import com.naver.series.download.DownloadNotificationBroadCastReceiver;
import com.naver.series.download.DownloadService;
import com.naver.series.download.list.DownloadListActivity;
import com.naver.series.end.ConcernSuggestionPopup;
import com.naver.series.end.ConcernSuggestionViewModel;
import com.naver.series.end.EndActivity;
import com.naver.series.end.download.DownloadSelectActivity;
import com.naver.series.end.download.FreeBuyActivity;
import com.naver.series.end.repository.ConcernSuggestionRepository;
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
import com.naver.series.purchase.PurchaseFragment_MembersInjector;
import com.naver.series.purchase.PurchaseViewModel;
import com.naver.series.recommend.RecommendHomeActivity;
import com.naver.series.viewer.ContinuousPurchaseFragment;
import com.naver.series.viewer.ViewerDownloadViewModel;
import com.naver.series.viewer.ViewerEndPromotionDialogFragment;
import com.naver.series.viewer.ViewerEndPromotionDialogFragment_MembersInjector;
import com.naver.series.viewer.ViewerEndRecommendDialogFragment;
import com.naver.series.viewer.ViewerEndRecommendDialogFragment_MembersInjector;
import com.naver.series.viewer.ViewerInfoRepository;
import com.naver.series.viewer.ViewerViewModel;
import com.naver.series.viewer.comic.ComicViewerActivity;
import com.naver.series.viewer.comic.ComicViewerModule_ContributeComicViewerSettingsFragment;
import com.naver.series.viewer.comic.ComicViewerModule_ContributeContinuousPurchaseFragment;
import com.naver.series.viewer.comic.ComicViewerModule_ContributeFavoriteAlarmPopup;
import com.naver.series.viewer.comic.ComicViewerModule_ContributeRewardFortuneCookiePopup;
import com.naver.series.viewer.comic.ComicViewerModule_ContributeViewerEndPromotionDialogFragment;
import com.naver.series.viewer.comic.ComicViewerModule_ContributeViewerEndRecommendDialogFragment;
import com.naver.series.viewer.comic.ComicViewerSettingsFragment;
import com.naver.series.viewer.comic.ComicViewerSettingsFragment_MembersInjector;
import com.naver.series.viewer.event.RewardFortuneCookiePopup;
import com.naver.series.viewer.event.RewardFortuneCookiePopup_MembersInjector;
import com.naver.series.viewer.event.RewardFortuneDatabaseRepository;
import com.naver.series.viewer.event.RewardFortuneRepository;
import com.naver.series.viewer.event.RewardFortuneViewModel;
import com.naver.series.viewer.novel.NovelViewerActivity;
import com.naver.series.viewer.novel.NovelViewerModule_ContributeContinuousPurchaseFragment;
import com.naver.series.viewer.novel.NovelViewerModule_ContributeFavoriteAlarmPopup;
import com.naver.series.viewer.novel.NovelViewerModule_ContributeNovelViewerSettingsFragment;
import com.naver.series.viewer.novel.NovelViewerModule_ContributeRewardFortuneCookiePopup;
import com.naver.series.viewer.novel.NovelViewerModule_ContributeViewerEndPromotionDialogFragment;
import com.naver.series.viewer.novel.NovelViewerModule_ContributeViewerEndRecommendDialogFragment;
import com.naver.series.viewer.novel.NovelViewerSettingsFragment;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level component: its provider fields and module fields are shared state, read by the
 * inner subcomponent classes through DaggerAppComponent.this rather than copied into them, so
 * every subcomponent built from one DaggerAppComponent sees the same provider objects.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Each of these provider fields yields the factory for one Android class only when get() is
     * called, which is what a map lookup in getInjectorFactories hands to the injector. They are
     * not final, so they can be assigned after construction, but they must hold their providers
     * before any map that reads them is built.
     */
    private Provider<ActivityBindingModule_MyActivity$series_v3_21_0_generalRelease.MyActivitySubcomponent.Factory> myActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent.Factory> commentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent.Factory> commentReplyActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease.MyCommentActivitySubcomponent.Factory> myCommentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent.Factory> dailyFreeParticipationListActivitySubcomponentFactoryProvider;

    /**
     * The class-keyed map is not limited to activities: the broadcast receiver and the service
     * below are looked up by their class in exactly the same way.
     */
    private Provider<BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.Factory> downloadNotificationBroadCastReceiverSubcomponentFactoryProvider;

    private Provider<ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease.RecommendHomeActivitySubcomponent.Factory> recommendHomeActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease.EndActivitySubcomponent.Factory> endActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_DownloadListActivity$series_v3_21_0_generalRelease.DownloadListActivitySubcomponent.Factory> downloadListActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_DownloadSelectActivity$series_v3_21_0_generalRelease.DownloadSelectActivitySubcomponent.Factory> downloadSelectActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_FreeBuyActivity$series_v3_21_0_generalRelease.FreeBuyActivitySubcomponent.Factory> freeBuyActivitySubcomponentFactoryProvider;

    /**
     * The two viewer activities are injected through the same class-keyed map. Their own
     * subcomponents then supply the viewer fragments and dialogs.
     */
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

    /**
     * The module instances are final, so each is fixed for the component's lifetime and shared by
     * every subcomponent that reaches it through the outer instance.
     */
    private final FirebaseModule firebaseModule;

    private final AuthModule authModule;

    private final ApiServiceModule apiServiceModule;

    private final DaoModule daoModule;

    private final SharedPreferencesModule sharedPreferencesModule;

    /**
     * An inner, non-static class, so it can read the outer component's fields. Its nested fragment
     * subcomponents are in turn inner classes of it and call
     * ComicViewerActivitySubcomponentImpl.this. As a result, a fragment injected under a given
     * comic viewer gets the dispatching injector and view model factory of that same activity
     * subcomponent.
     */
    private final class ComicViewerActivitySubcomponentImpl implements ActivityBindingModule_ComicViewerActivity$series_v3_21_0_generalRelease.ComicViewerActivitySubcomponent {
        /**
         * These factory types come from ComicViewerModule, not from NovelViewerModule. The same
         * fragment classes, such as ContinuousPurchaseFragment, therefore have separate
         * subcomponent types under the comic and novel viewers.
         */
        private Provider<ComicViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent.Factory> continuousPurchaseFragmentSubcomponentFactoryProvider;

        private Provider<ComicViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent.Factory> viewerEndPromotionDialogFragmentSubcomponentFactoryProvider;

        private Provider<ComicViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.Factory> rewardFortuneCookiePopupSubcomponentFactoryProvider;

        /**
         * The activity is required only as the factory argument. Nothing is stored from it here,
         * so dependencies handed out by this subcomponent don't depend on which activity instance
         * created it.
         */
        private ComicViewerActivitySubcomponentImpl(ComicViewerActivity activity) {

        }

        /**
         * Factory for the ConcernSuggestionPopup under the comic viewer. Like the other factories
         * in this class, it builds a new subcomponent on every create call, so no injector state
         * is kept between popups.
         */
        private final class CVM_CFAP_ConcernSuggestionPopupSubcomponentFactory implements ComicViewerModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent.Factory {
            @Override
            public ComicViewerModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent create(ConcernSuggestionPopup popup) {
                // Preconditions.checkNotNull throws a NullPointerException for a null popup, so a
                // null argument fails here rather than later inside inject.
                Preconditions.checkNotNull(popup);
                return new CVM_CFAP_ConcernSuggestionPopupSubcomponentImpl(popup);
            }
        }

        /**
         * Subcomponent for the comic viewer's settings fragment. Among the five fragment
         * subcomponents with inject methods in this class, it is the only one that receives a
         * ViewerInfoRepository instead of a view model factory.
         */
        private final class ComicViewerSettingsFragmentSubcomponentImpl implements ComicViewerModule_ContributeComicViewerSettingsFragment.ComicViewerSettingsFragmentSubcomponent {
            private ComicViewerSettingsFragmentSubcomponentImpl(ComicViewerSettingsFragment fragment) {

            }

            /**
             * The public entry point required by the subcomponent interface. It delegates and
             * drops the returned fragment, since the caller already holds it.
             */
            @Override
            public void inject(ComicViewerSettingsFragment fragment) {
                injectComicViewerSettingsFragment(fragment);
            }

            /**
             * Sets members in a fixed order: the Android injector first, then the repository.
             * Returning the same fragment lets the helper be used in an expression; inject ignores
             * the result.
             */
            private ComicViewerSettingsFragment injectComicViewerSettingsFragment(ComicViewerSettingsFragment fragment) {
                // Giving the fragment the activity subcomponent's dispatching injector lets
                // anything the fragment itself injects be resolved through that activity's map of
                // factories.
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ComicViewerActivitySubcomponentImpl.this.dispatchingAndroidInjector());
                // newViewerInfoRepository is called once per injection. Every settings fragment
                // injected under this activity triggers its own call.
                ComicViewerSettingsFragment_MembersInjector.injectViewerInfoRepository(fragment, ComicViewerActivitySubcomponentImpl.this.newViewerInfoRepository());
                return fragment;
            }
        }

        /**
         * The factory paired with the settings subcomponent above. It runs once per fragment
         * instance that asks to be injected.
         */
        private final class ComicViewerSettingsFragmentSubcomponentFactory implements ComicViewerModule_ContributeComicViewerSettingsFragment.ComicViewerSettingsFragmentSubcomponent.Factory {
            @Override
            public ComicViewerModule_ContributeComicViewerSettingsFragment.ComicViewerSettingsFragmentSubcomponent create(ComicViewerSettingsFragment fragment) {
                // Rejects a null fragment with a NullPointerException before any subcomponent is
                // built.
                Preconditions.checkNotNull(fragment);
                return new ComicViewerSettingsFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for the reward fortune cookie popup. Because the popup is a dialog, it uses
         * the dialog members injector rather than the fragment one.
         */
        private final class CVM_CRFCP_RewardFortuneCookiePopupSubcomponentImpl implements ComicViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent {
            private CVM_CRFCP_RewardFortuneCookiePopupSubcomponentImpl(RewardFortuneCookiePopup popup) {

            }

            /**
             * Delegates to the helper. The helper's return value is the same popup, so it is
             * discarded.
             */
            @Override
            public void inject(RewardFortuneCookiePopup popup) {
                injectRewardFortuneCookiePopup(popup);
            }

            /**
             * Sets the Android injector before the view model factory. The same order is used by
             * every helper in this class.
             */
            private RewardFortuneCookiePopup injectRewardFortuneCookiePopup(RewardFortuneCookiePopup popup) {
                // The popup goes to DaggerDialogFragment_MembersInjector because that method's
                // parameter type is the dialog base class. The plain
                // DaggerFragment_MembersInjector would not accept it.
                DaggerDialogFragment_MembersInjector.injectAndroidInjector(popup, ComicViewerActivitySubcomponentImpl.this.dispatchingAndroidInjector());
                // The view model factory comes from the enclosing comic viewer subcomponent. It is
                // requested anew on each injection through newViewModelFactory.
                RewardFortuneCookiePopup_MembersInjector.injectViewModelFactory(popup, ComicViewerActivitySubcomponentImpl.this.newViewModelFactory());
                return popup;
            }
        }

        /**
         * Creates the popup's subcomponent. It keeps no reference between calls, so each popup
         * gets its own instance.
         */
        private final class CVM_CRFCP_RewardFortuneCookiePopupSubcomponentFactory implements ComicViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.Factory {
            @Override
            public ComicViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent create(RewardFortuneCookiePopup popup) {
                // A null popup throws a NullPointerException here.
                Preconditions.checkNotNull(popup);
                return new CVM_CRFCP_RewardFortuneCookiePopupSubcomponentImpl(popup);
            }
        }

        /**
         * Subcomponent for the end-of-content promotion dialog in the comic viewer. It follows the
         * same two-step injection as the fortune cookie popup.
         */
        private final class CVM_CVEPDF_ViewerEndPromotionDialogFragmentSubcomponentImpl implements ComicViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent {
            private CVM_CVEPDF_ViewerEndPromotionDialogFragmentSubcomponentImpl(ViewerEndPromotionDialogFragment fragment) {

            }

            /**
             * Interface method that forwards to the private helper.
             */
            @Override
            public void inject(ViewerEndPromotionDialogFragment fragment) {
                injectViewerEndPromotionDialogFragment(fragment);
            }

            /**
             * Injects members in order: the Android injector, then the view model factory.
             */
            private ViewerEndPromotionDialogFragment injectViewerEndPromotionDialogFragment(ViewerEndPromotionDialogFragment fragment) {
                // Uses the dialog members injector, matching the dialog base type.
                DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, ComicViewerActivitySubcomponentImpl.this.dispatchingAndroidInjector());
                // ViewerEndPromotionDialogFragment_MembersInjector sets only the view model
                // factory. Any other injected member of this dialog would need its own call here.
                ViewerEndPromotionDialogFragment_MembersInjector.injectViewModelFactory(fragment, ComicViewerActivitySubcomponentImpl.this.newViewModelFactory());
                return fragment;
            }
        }

        /**
         * Factory for the promotion dialog's subcomponent, one per create call.
         */
        private final class CVM_CVEPDF_ViewerEndPromotionDialogFragmentSubcomponentFactory implements ComicViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent.Factory {
            @Override
            public ComicViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent create(ViewerEndPromotionDialogFragment fragment) {
                // Null check guarding the constructor call below.
                Preconditions.checkNotNull(fragment);
                return new CVM_CVEPDF_ViewerEndPromotionDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for the end-of-content recommendation dialog. It is structured identically
         * to the promotion dialog, with its own members injector type.
         */
        private final class CVM_CVERDF_ViewerEndRecommendDialogFragmentSubcomponentImpl implements ComicViewerModule_ContributeViewerEndRecommendDialogFragment.ViewerEndRecommendDialogFragmentSubcomponent {
            private CVM_CVERDF_ViewerEndRecommendDialogFragmentSubcomponentImpl(ViewerEndRecommendDialogFragment fragment) {

            }

            /**
             * Forwards to the helper. The returned dialog is not used.
             */
            @Override
            public void inject(ViewerEndRecommendDialogFragment fragment) {
                injectViewerEndRecommendDialogFragment(fragment);
            }

            /**
             * Sets the injector first and the view model factory second.
             */
            private ViewerEndRecommendDialogFragment injectViewerEndRecommendDialogFragment(ViewerEndRecommendDialogFragment fragment) {
                // Uses the dialog members injector because this type takes the dialog base as its
                // parameter.
                DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, ComicViewerActivitySubcomponentImpl.this.dispatchingAndroidInjector());
                // The view model factory is drawn from the same newViewModelFactory method that
                // the other comic viewer dialogs use.
                ViewerEndRecommendDialogFragment_MembersInjector.injectViewModelFactory(fragment, ComicViewerActivitySubcomponentImpl.this.newViewModelFactory());
                return fragment;
            }
        }

        /**
         * Factory producing the recommendation dialog subcomponent.
         */
        private final class CVM_CVERDF_ViewerEndRecommendDialogFragmentSubcomponentFactory implements ComicViewerModule_ContributeViewerEndRecommendDialogFragment.ViewerEndRecommendDialogFragmentSubcomponent.Factory {
            @Override
            public ComicViewerModule_ContributeViewerEndRecommendDialogFragment.ViewerEndRecommendDialogFragmentSubcomponent create(ViewerEndRecommendDialogFragment fragment) {
                // A null fragment throws a NullPointerException before construction.
                Preconditions.checkNotNull(fragment);
                return new CVM_CVERDF_ViewerEndRecommendDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for the continuous purchase fragment shown inside the comic viewer.
         */
        private final class CVM_CCPF_ContinuousPurchaseFragmentSubcomponentImpl implements ComicViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent {
            private CVM_CCPF_ContinuousPurchaseFragmentSubcomponentImpl(ContinuousPurchaseFragment fragment) {

            }

            /**
             * Delegates to the private injection helper.
             */
            @Override
            public void inject(ContinuousPurchaseFragment fragment) {
                injectContinuousPurchaseFragment(fragment);
            }

            /**
             * Two members are set, the injector and then the view model factory, on a fragment
             * that uses the plain fragment members injector.
             */
            private ContinuousPurchaseFragment injectContinuousPurchaseFragment(ContinuousPurchaseFragment fragment) {
                // ContinuousPurchaseFragment is passed to DaggerFragment_MembersInjector, so its
                // Android injector member is the one declared on DaggerFragment.
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ComicViewerActivitySubcomponentImpl.this.dispatchingAndroidInjector());
                // The fragment is passed to PurchaseFragment_MembersInjector, so the view model
                // factory set here is the member it has as a PurchaseFragment. A member declared
                // only on ContinuousPurchaseFragment itself would not be set by this call.
                PurchaseFragment_MembersInjector.injectViewModelFactory(fragment, ComicViewerActivitySubcomponentImpl.this.newViewModelFactory());
                return fragment;
            }
        }

        /**
         * Factory for the continuous purchase fragment's subcomponent under the comic viewer.
         */
        private final class CVM_CCPF_ContinuousPurchaseFragmentSubcomponentFactory implements ComicViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent.Factory {
            @Override
            public ComicViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent create(ContinuousPurchaseFragment fragment) {
                // Null check that throws before any subcomponent exists.
                Preconditions.checkNotNull(fragment);
                return new CVM_CCPF_ContinuousPurchaseFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * App-level factory for comic viewer subcomponents. Each create call builds a new
     * ComicViewerActivitySubcomponentImpl, so every comic viewer activity instance gets its own
     * nested fragment factories.
     */
    private final class ComicViewerActivitySubcomponentFactory implements ActivityBindingModule_ComicViewerActivity$series_v3_21_0_generalRelease.ComicViewerActivitySubcomponent.Factory {
        @Override
        public ActivityBindingModule_ComicViewerActivity$series_v3_21_0_generalRelease.ComicViewerActivitySubcomponent create(ComicViewerActivity activity) {
            // A null activity throws a NullPointerException here.
            Preconditions.checkNotNull(activity);
            return new ComicViewerActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Novel viewer subcomponent. Beyond fragment factory providers, it holds providers for view
     * models and repositories, and it builds the class-keyed factory map used to inject the novel
     * viewer's fragments and dialogs.
     */
    private final class NovelViewerActivitySubcomponentImpl implements ActivityBindingModule_NovelViewerActivity$series_v3_21_0_generalRelease.NovelViewerActivitySubcomponent {
        /**
         * Six factory providers for the novel viewer's own fragments and dialogs. These are
         * exactly the six entries getInjectorFactories adds after the app-level ones.
         */
        private Provider<NovelViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent.Factory> continuousPurchaseFragmentSubcomponentFactoryProvider;

        private Provider<NovelViewerModule_ContributeViewerEndRecommendDialogFragment.ViewerEndRecommendDialogFragmentSubcomponent.Factory> viewerEndRecommendDialogFragmentSubcomponentFactoryProvider;

        private Provider<NovelViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent.Factory> viewerEndPromotionDialogFragmentSubcomponentFactoryProvider;

        private Provider<NovelViewerModule_ContributeRewardFortuneCookiePopup.RewardFortuneCookiePopupSubcomponent.Factory> rewardFortuneCookiePopupSubcomponentFactoryProvider;

        private Provider<NovelViewerModule_ContributeNovelViewerSettingsFragment.NovelViewerSettingsFragmentSubcomponent.Factory> novelViewerSettingsFragmentSubcomponentFactoryProvider;

        private Provider<NovelViewerModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent.Factory> concernSuggestionPopupSubcomponentFactoryProvider;

        /**
         * Instance fields, so each NovelViewerActivitySubcomponentImpl holds its own set of
         * providers. They are not shared with the comic viewer subcomponent, which declares none
         * of them.
         */
        private Provider<ViewerDownloadViewModel> viewerDownloadViewModelProvider;

        private Provider<ViewerInfoRepository> viewerInfoRepositoryProvider;

        private Provider<PushSettingRepository> pushSettingRepositoryProvider;

        private Provider<ViewerViewModel> viewerViewModelProvider;

        private Provider<PurchaseViewModel> purchaseViewModelProvider;

        /**
         * Both a RewardFortuneRepository provider and a RewardFortuneDatabaseRepository provider
         * are kept, as separate bindings with separate providers.
         */
        private Provider<RewardFortuneRepository> rewardFortuneRepositoryProvider;

        private Provider<RewardFortuneDatabaseRepository> rewardFortuneDatabaseRepositoryProvider;

        private Provider<RewardFortuneViewModel> rewardFortuneViewModelProvider;

        private Provider<ConcernSuggestionRepository> concernSuggestionRepositoryProvider;

        private Provider<ConcernSuggestionViewModel> concernSuggestionViewModelProvider;

        /**
         * The activity goes straight to initialize, which runs before the constructor returns.
         * Whatever fields it sets are ready before inject or getInjectorFactories can be called on
         * this instance.
         */
        private NovelViewerActivitySubcomponentImpl(NovelViewerActivity activity) {
            initialize(activity);
        }

        /**
         * Builds the map a dispatching Android injector uses to find a factory by an object's
         * concrete class. It holds 28 entries read from the outer component and 6 read from this
         * subcomponent. Because it reads the fields on each call, it reflects whatever providers
         * they hold at that moment.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactories() {
            // The size 34 given to newMapBuilder equals the number of put calls; it presizes the
            // builder, so update it when entries change. Example: a ConcernSuggestionPopup
            // attached under the novel viewer is looked up by its class, finds
            // concernSuggestionPopupSubcomponentFactoryProvider, then get() and create(popup)
            // build its subcomponent. Keys are classes, so ContinuousPurchaseFragment here maps to
            // the NovelViewerModule factory, never the comic one. A class with no entry gets no
            // factory from this map.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(34).put(RecommendHomeActivity.class, DaggerAppComponent.this.recommendHomeActivitySubcomponentFactoryProvider).put(EndActivity.class, DaggerAppComponent.this.endActivitySubcomponentFactoryProvider).put(DownloadListActivity.class, DaggerAppComponent.this.downloadListActivitySubcomponentFactoryProvider).put(DownloadSelectActivity.class, DaggerAppComponent.this.downloadSelectActivitySubcomponentFactoryProvider).put(FreeBuyActivity.class, DaggerAppComponent.this.freeBuyActivitySubcomponentFactoryProvider).put(NovelViewerActivity.class, DaggerAppComponent.this.novelViewerActivitySubcomponentFactoryProvider).put(ComicViewerActivity.class, DaggerAppComponent.this.comicViewerActivitySubcomponentFactoryProvider).put(EntranceActivity.class, DaggerAppComponent.this.entranceActivitySubcomponentFactoryProvider).put(PurchaseHistoryActivity.class, DaggerAppComponent.this.purchaseHistoryActivitySubcomponentFactoryProvider).put(MultiPurchaseRefundActivity.class, DaggerAppComponent.this.multiPurchaseRefundActivitySubcomponentFactoryProvider).put(DetailMultiPurchaseRefundInfoActivity.class, DaggerAppComponent.this.detailMultiPurchaseRefundInfoActivitySubcomponentFactoryProvider).put(DetailMultiPurchaseInfoActivity.class, DaggerAppComponent.this.detailMultiPurchaseInfoActivitySubcomponentFactoryProvider).put(TicketUseRefundActivity.class, DaggerAppComponent.this.ticketUseRefundActivitySubcomponentFactoryProvider).put(LockerActivity.class, DaggerAppComponent.this.lockerActivitySubcomponentFactoryProvider).put(SettingAlarmActivity.class, DaggerAppComponent.this.settingAlarmActivitySubcomponentFactoryProvider).put(SettingActivity.class, DaggerAppComponent.this.settingActivitySubcomponentFactoryProvider).put(SavedNotificationActivity.class, DaggerAppComponent.this.savedNotificationActivitySubcomponentFactoryProvider).put(FreeSerialActivity.class, DaggerAppComponent.this.freeSerialActivitySubcomponentFactoryProvider).put(SeriesOnlyWebtoonActivity.class, DaggerAppComponent.this.seriesOnlyWebtoonActivitySubcomponentFactoryProvider).put(EventDetailActivity.class, DaggerAppComponent.this.eventDetailActivitySubcomponentFactoryProvider).put(BenefitListActivity.class, DaggerAppComponent.this.benefitListActivitySubcomponentFactoryProvider).put(MyActivity.class, DaggerAppComponent.this.myActivitySubcomponentFactoryProvider).put(CommentActivity.class, DaggerAppComponent.this.commentActivitySubcomponentFactoryProvider).put(CommentReplyActivity.class, DaggerAppComponent.this.commentReplyActivitySubcomponentFactoryProvider).put(MyCommentActivity.class, DaggerAppComponent.this.myCommentActivitySubcomponentFactoryProvider).put(DailyFreeParticipationListActivity.class, DaggerAppComponent.this.dailyFreeParticipationListActivitySubcomponentFactoryProvider).put(DownloadNotificationBroadCastReceiver.class, DaggerAppComponent.this.downloadNotificationBroadCastReceiverSubcomponentFactoryProvider).put(DownloadService.class, DaggerAppComponent.this.downloadServiceSubcomponentFactoryProvider).put(ContinuousPurchaseFragment.class, continuousPurchaseFragmentSubcomponentFactoryProvider).put(ViewerEndRecommendDialogFragment.class, viewerEndRecommendDialogFragmentSubcomponentFactoryProvider).put(ViewerEndPromotionDialogFragment.class, viewerEndPromotionDialogFragmentSubcomponentFactoryProvider).put(RewardFortuneCookiePopup.class, rewardFortuneCookiePopupSubcomponentFactoryProvider).put(NovelViewerSettingsFragment.class, novelViewerSettingsFragmentSubcomponentFactoryProvider).put(ConcernSuggestionPopup.class, concernSuggestionPopupSubcomponentFactoryProvider).build();
        }
    }
}
