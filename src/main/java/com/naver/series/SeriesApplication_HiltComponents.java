/*
 * Declares the dependency-injection graph for the app as a tree of Dagger components, one per
 * Android lifetime, each nested inside the class below. SingletonC is the root; builder modules at
 * the bottom make ActivityRetainedC and ServiceC its children, ActivityC and ViewModelC children
 * of ActivityRetainedC, FragmentC and ViewC children of ActivityC, and ViewWithFragmentC a child
 * of FragmentC. A child sees every binding of its ancestors but none of its siblings', so a parent
 * must exist before its child can be built. Android classes receive their dependencies through the
 * inject methods each component inherits from the injector interfaces it implements.
 */
package com.naver.series;

import android.app.ActivityManager;
import android.os.PowerManager;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.analytics.external.core.ClientLoggerEntryPoint;
import com.naver.series.analytics.internal.core.ClientLoggerRepositoryEntryPoints;
import com.naver.series.analytics.internal.data.repository.LoggerRepository;
import com.naver.series.appwidget.WidgetConfigureActivity;
import com.naver.series.appwidget.WidgetConfigureActivity_GeneratedInjector;
import com.naver.series.appwidget.WidgetService_GeneratedInjector;
import com.naver.series.auth.SLoginEntryPoint;
import com.naver.series.auth.SLoginUseCases;
import com.naver.series.auth.terms.TermsAgreementActivity;
import com.naver.series.auth.terms.TermsAgreementActivity_GeneratedInjector;
import com.naver.series.benefit.BenefitListActivity;
import com.naver.series.benefit.BenefitListActivity_GeneratedInjector;
import com.naver.series.benefit.BenefitListFragment;
import com.naver.series.benefit.BenefitListFragment_GeneratedInjector;
import com.naver.series.comment.CommentActivity;
import com.naver.series.comment.CommentActivity_GeneratedInjector;
import com.naver.series.common.device.ExcessDeviceManageActivity;
import com.naver.series.common.device.ExcessDeviceManageActivity_GeneratedInjector;
import com.naver.series.common.download.DrmDownloadService_GeneratedInjector;
import com.naver.series.common.download.notification.DownloadNotificationBroadCastReceiver;
import com.naver.series.common.download.notification.DownloadNotificationBroadCastReceiver_GeneratedInjector;
import com.naver.series.common.preferences.MaintenanceSharedPreferencesHelper;
import com.naver.series.common.preferences.ScreenStyleSharedPreferencesHelper;
import com.naver.series.common.ui.concern.ConcernSuggestionPopup;
import com.naver.series.common.ui.concern.ConcernSuggestionPopup_GeneratedInjector;
import com.naver.series.common.ui.dialog.CommonImageDialogFragment;
import com.naver.series.common.ui.dialog.CommonImageDialogFragment_GeneratedInjector;
import com.naver.series.common.ui.dialog.CommonInfoDialogFragment;
import com.naver.series.common.ui.dialog.CommonInfoDialogFragment_GeneratedInjector;
import com.naver.series.common.ui.dialog.OsNotificationDialogFragment;
import com.naver.series.common.ui.dialog.OsNotificationDialogFragment_GeneratedInjector;
import com.naver.series.common.ui.push.EventPushDialogProcessFragment;
import com.naver.series.common.ui.push.EventPushDialogProcessFragment_GeneratedInjector;
import com.naver.series.common.ui.toolbar.GnbFragment;
import com.naver.series.common.ui.toolbar.GnbFragment_GeneratedInjector;
import com.naver.series.common.ui.toolbar.GnbToolBarFragment;
import com.naver.series.common.ui.toolbar.GnbToolBarFragment_GeneratedInjector;
import com.naver.series.common.ui.viewer.RewardFortuneCookiePopup;
import com.naver.series.common.ui.viewer.RewardFortuneCookiePopup_GeneratedInjector;
import com.naver.series.common.ui.viewer.banner.ViewerEndPromotionBannerDialogFragment;
import com.naver.series.common.ui.viewer.banner.ViewerEndPromotionBannerDialogFragment_GeneratedInjector;
import com.naver.series.common.ui.viewer.banner.ViewerEndRecommendBannerDialogFragment;
import com.naver.series.common.ui.viewer.banner.ViewerEndRecommendBannerDialogFragment_GeneratedInjector;
import com.naver.series.common.ui.viewer.starter.ViewerStarterFragment;
import com.naver.series.common.ui.viewer.starter.ViewerStarterFragment_GeneratedInjector;
import com.naver.series.contentsdetail.ContentsDetailActivity;
import com.naver.series.contentsdetail.ContentsDetailActivity_GeneratedInjector;
import com.naver.series.contentsdetail.contentsintro.ContentsIntroFragment;
import com.naver.series.contentsdetail.contentsintro.ContentsIntroFragment_GeneratedInjector;
import com.naver.series.contentsintro.ContentsIntroductionActivity;
import com.naver.series.contentsintro.ContentsIntroductionActivity_GeneratedInjector;
import com.naver.series.contentsintro.authorothers.AuthorOthersFragment;
import com.naver.series.contentsintro.authorothers.AuthorOthersFragment_GeneratedInjector;
import com.naver.series.contentsintro.contentsinfo.ContentsDetailInfoFragment;
import com.naver.series.contentsintro.contentsinfo.ContentsDetailInfoFragment_GeneratedInjector;
import com.naver.series.cookie.CookiePolicyAgreeActivity;
import com.naver.series.cookie.CookiePolicyAgreeActivity_GeneratedInjector;
import com.naver.series.cookie.charge.npayment.NPaymentActivity;
import com.naver.series.cookie.charge.npayment.NPaymentActivity_GeneratedInjector;
import com.naver.series.core.architecture.qualifier.LoginRepository;
import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.environment.ApplicationInfo;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.core.preference.viewer.NovelViewerSettingsPreference;
import com.naver.series.core.remote.SeriesApiRepository;
import com.naver.series.core.secrets.SeriesKeybox;
import com.naver.series.di.ApplicationEntryPoint;
import com.naver.series.domain.common.usecase.UpdateDeepLinkUriUseCase;
import com.naver.series.domain.common.usecase.UpdateUserEventUseCase;
import com.naver.series.domain.member.GetCookieOvenExternalTermsAgreementUseCase;
import com.naver.series.domain.model.login.LoginControl;
import com.naver.series.domain.model.login.LoginState;
import com.naver.series.domain.repository.viewer.ComicViewerSettingsRepository;
import com.naver.series.download.list.DownloadListActivity;
import com.naver.series.download.list.DownloadListActivity_GeneratedInjector;
import com.naver.series.end.HourlyFreeInfoDialogFragment;
import com.naver.series.end.HourlyFreeInfoDialogFragment_GeneratedInjector;
import com.naver.series.entrance.OnBoardingFragment;
import com.naver.series.entrance.OnBoardingFragment_GeneratedInjector;
import com.naver.series.event.EventFragment;
import com.naver.series.event.EventFragment_GeneratedInjector;
import com.naver.series.event.banner.EventBannerFragment;
import com.naver.series.event.banner.EventBannerFragment_GeneratedInjector;
import com.naver.series.event.progress.EventProgressStatusActivity;
import com.naver.series.event.progress.EventProgressStatusActivity_GeneratedInjector;
import com.naver.series.feature.bridge.BridgeCollectionActivity;
import com.naver.series.feature.bridge.BridgeCollectionActivity_GeneratedInjector;
import com.naver.series.feature.bridge.RankingBridgeActivity;
import com.naver.series.feature.bridge.RankingBridgeActivity_GeneratedInjector;
import com.naver.series.feature.collection.genre.GenreCollectionActivity;
import com.naver.series.feature.collection.genre.GenreCollectionActivity_GeneratedInjector;
import com.naver.series.feature.collection.genre.GenreCollectionPageFragment;
import com.naver.series.feature.collection.genre.GenreCollectionPageFragment_GeneratedInjector;
import com.naver.series.feature.comment.my.MyCommentActivity;
import com.naver.series.feature.comment.my.MyCommentActivity_GeneratedInjector;
import com.naver.series.feature.comment.my.MyCommentFragment;
import com.naver.series.feature.comment.my.MyCommentFragment_GeneratedInjector;
import com.naver.series.feature.contents.home.ContentsHomeActivity;
import com.naver.series.feature.contents.home.ContentsHomeActivity_GeneratedInjector;
import com.naver.series.feature.contents.home.bundle.purchase.ContentsHomeBundlePurchaseActivity;
import com.naver.series.feature.contents.home.bundle.purchase.ContentsHomeBundlePurchaseActivity_GeneratedInjector;
import com.naver.series.feature.contents.home.preview.ContentsHomePreviewsActivity;
import com.naver.series.feature.contents.home.preview.ContentsHomePreviewsActivity_GeneratedInjector;
import com.naver.series.feature.cookie.charge.CookieChargeActivity;
import com.naver.series.feature.cookie.charge.CookieChargeActivity_GeneratedInjector;
import com.naver.series.feature.cookie.charge.CookieChargeBaseActivity;
import com.naver.series.feature.cookie.charge.CookieChargeBaseActivity_GeneratedInjector;
import com.naver.series.feature.cookie.history.CookieHistoryActivity;
import com.naver.series.feature.cookie.history.CookieHistoryActivity_GeneratedInjector;
import com.naver.series.feature.cookie.history.cancel.BundleUsingCancelActivity;
import com.naver.series.feature.cookie.history.cancel.BundleUsingCancelActivity_GeneratedInjector;
import com.naver.series.feature.cookie.history.cancel.CookieUsingCancelActivity;
import com.naver.series.feature.cookie.history.cancel.CookieUsingCancelActivity_GeneratedInjector;
import com.naver.series.feature.cookie.history.refund.CookieRefundActivity;
import com.naver.series.feature.cookie.history.refund.CookieRefundActivity_GeneratedInjector;
import com.naver.series.feature.dailyfree.DailyFreeParticipationListActivity;
import com.naver.series.feature.dailyfree.DailyFreeParticipationListActivity_GeneratedInjector;
import com.naver.series.feature.dailyfree.DailyFreeParticipationListFragment;
import com.naver.series.feature.dailyfree.DailyFreeParticipationListFragment_GeneratedInjector;
import com.naver.series.feature.freebox.FreeBoxFragment;
import com.naver.series.feature.freebox.FreeBoxFragment_GeneratedInjector;
import com.naver.series.feature.freebox.FreeBoxTabFragment;
import com.naver.series.feature.freebox.FreeBoxTabFragment_GeneratedInjector;
import com.naver.series.feature.freebox.tab.GiftBoxTabFragment;
import com.naver.series.feature.freebox.tab.GiftBoxTabFragment_GeneratedInjector;
import com.naver.series.feature.home.home.HomeFragment;
import com.naver.series.feature.home.home.HomeFragment_GeneratedInjector;
import com.naver.series.feature.home.ranking.RankingFragment;
import com.naver.series.feature.home.ranking.RankingFragment_GeneratedInjector;
import com.naver.series.feature.home.ranking.bridge.RankingBridgeFragment;
import com.naver.series.feature.home.ranking.bridge.RankingBridgeFragment_GeneratedInjector;
import com.naver.series.feature.home.ranking.group.RankingGroupFragment;
import com.naver.series.feature.home.ranking.group.RankingGroupFragment_GeneratedInjector;
import com.naver.series.feature.home.recommend.popup.FrontBannerDialogFragment;
import com.naver.series.feature.home.recommend.popup.FrontBannerDialogFragment_GeneratedInjector;
import com.naver.series.feature.home.recommend.popup.HomeOsNotificationDialogFragment;
import com.naver.series.feature.home.recommend.popup.HomeOsNotificationDialogFragment_GeneratedInjector;
import com.naver.series.feature.home.storytab.StoryTabFragment;
import com.naver.series.feature.home.storytab.StoryTabFragment_GeneratedInjector;
import com.naver.series.feature.legend.LegendActivity;
import com.naver.series.feature.legend.LegendActivity_GeneratedInjector;
import com.naver.series.feature.locker.favorite.FavoriteContentsFragment;
import com.naver.series.feature.locker.favorite.FavoriteContentsFragment_GeneratedInjector;
import com.naver.series.feature.locker.favorite.FavoriteEditActivity;
import com.naver.series.feature.locker.favorite.FavoriteEditActivity_GeneratedInjector;
import com.naver.series.feature.locker.recentread.RecentReadFragment;
import com.naver.series.feature.locker.recentread.RecentReadFragment_GeneratedInjector;
import com.naver.series.feature.locker.rental.RightContentFragment;
import com.naver.series.feature.locker.rental.RightContentFragment_GeneratedInjector;
import com.naver.series.feature.locker.scrap.contents.LockerReadingNotesFragment;
import com.naver.series.feature.locker.scrap.contents.LockerReadingNotesFragment_GeneratedInjector;
import com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailActivity;
import com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailActivity_GeneratedInjector;
import com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailFragment;
import com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailFragment_GeneratedInjector;
import com.naver.series.feature.locker.scrap.detail.edit.LockerReadingNotesEditActivity;
import com.naver.series.feature.locker.scrap.detail.edit.LockerReadingNotesEditActivity_GeneratedInjector;
import com.naver.series.feature.locker.scrap.detail.edit.LockerReadingNotesEditFragment;
import com.naver.series.feature.locker.scrap.detail.edit.LockerReadingNotesEditFragment_GeneratedInjector;
import com.naver.series.feature.main.MainActivity;
import com.naver.series.feature.main.MainActivity_GeneratedInjector;
import com.naver.series.feature.my.MyActivity;
import com.naver.series.feature.my.MyActivity_GeneratedInjector;
import com.naver.series.feature.my.setting.opensourcelicense.OpenSourceLicenseActivity;
import com.naver.series.feature.my.setting.opensourcelicense.OpenSourceLicenseActivity_GeneratedInjector;
import com.naver.series.feature.purchase.multi.FreeMultiPurchaseActivity;
import com.naver.series.feature.purchase.multi.FreeMultiPurchaseActivity_GeneratedInjector;
import com.naver.series.feature.purchase.multi.PaidMultiPurchaseActivity;
import com.naver.series.feature.purchase.multi.PaidMultiPurchaseActivity_GeneratedInjector;
import com.naver.series.feature.purchasehistory.PurchaseHistoryActivity;
import com.naver.series.feature.purchasehistory.PurchaseHistoryActivity_GeneratedInjector;
import com.naver.series.feature.purchasehistory.PurchaseHistoryFragment;
import com.naver.series.feature.purchasehistory.PurchaseHistoryFragment_GeneratedInjector;
import com.naver.series.feature.purchasehistory.detail.DetailMultiPurchaseInfoActivity;
import com.naver.series.feature.purchasehistory.detail.DetailMultiPurchaseInfoActivity_GeneratedInjector;
import com.naver.series.feature.purchasehistory.detail.DetailMultiPurchaseRefundInfoActivity;
import com.naver.series.feature.purchasehistory.detail.DetailMultiPurchaseRefundInfoActivity_GeneratedInjector;
import com.naver.series.feature.purchasehistory.volumes.PurchaseHistoryVolumesFragment;
import com.naver.series.feature.purchasehistory.volumes.PurchaseHistoryVolumesFragment_GeneratedInjector;
import com.naver.series.feature.savednotification.SavedNotificationActivity;
import com.naver.series.feature.savednotification.SavedNotificationActivity_GeneratedInjector;
import com.naver.series.feature.search.SearchFragment;
import com.naver.series.feature.search.SearchFragment_GeneratedInjector;
import com.naver.series.feature.search.autocomplete.SearchAutoCompleteFragment;
import com.naver.series.feature.search.autocomplete.SearchAutoCompleteFragment_GeneratedInjector;
import com.naver.series.feature.search.intro.SearchIntroFragment;
import com.naver.series.feature.search.intro.SearchIntroFragment_GeneratedInjector;
import com.naver.series.feature.search.result.SearchResultFragment;
import com.naver.series.feature.search.result.SearchResultFragment_GeneratedInjector;
import com.naver.series.feature.search.result.SearchResultTabFragment;
import com.naver.series.feature.search.result.SearchResultTabFragment_GeneratedInjector;
import com.naver.series.feature.ticket.TicketActivity;
import com.naver.series.feature.ticket.TicketActivity_GeneratedInjector;
import com.naver.series.feature.ticket.TicketCancelActivity;
import com.naver.series.feature.ticket.TicketCancelActivity_GeneratedInjector;
import com.naver.series.feature.ticket.TicketDetailActivity;
import com.naver.series.feature.ticket.TicketDetailActivity_GeneratedInjector;
import com.naver.series.feature.ticket.TicketDetailPageFragment;
import com.naver.series.feature.ticket.TicketDetailPageFragment_GeneratedInjector;
import com.naver.series.feature.viewer.comic.ui.onboarding.ComicViewerOnboardingDialogFragment;
import com.naver.series.feature.viewer.comic.ui.onboarding.ComicViewerOnboardingDialogFragment_GeneratedInjector;
import com.naver.series.feature.viewer.comic.ui.setting.ComicViewerSettingsFragment;
import com.naver.series.feature.viewer.comic.ui.setting.ComicViewerSettingsFragment_GeneratedInjector;
import com.naver.series.feature.viewer.comic.ui.viewer.ComicViewerActivity;
import com.naver.series.feature.viewer.comic.ui.viewer.ComicViewerActivity_GeneratedInjector;
import com.naver.series.feature.viewer.common.end.EndViewFragment;
import com.naver.series.feature.viewer.common.end.EndViewFragment_GeneratedInjector;
import com.naver.series.feature.viewer.novel.activity.ImageExtractActivity;
import com.naver.series.feature.viewer.novel.activity.ImageExtractActivity_GeneratedInjector;
import com.naver.series.feature.viewer.novel.activity.MemoEditorActivity;
import com.naver.series.feature.viewer.novel.activity.MemoEditorActivity_GeneratedInjector;
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivity;
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivity_GeneratedInjector;
import com.naver.series.feature.viewer.novel.fragment.ImageExtractFragment;
import com.naver.series.feature.viewer.novel.fragment.ImageExtractFragment_GeneratedInjector;
import com.naver.series.feature.viewer.novel.fragment.LegacyViewerEndPromotionDialogFragment;
import com.naver.series.feature.viewer.novel.fragment.LegacyViewerEndPromotionDialogFragment_GeneratedInjector;
import com.naver.series.feature.viewer.novel.fragment.LegacyViewerEndRecommendDialogFragment;
import com.naver.series.feature.viewer.novel.fragment.LegacyViewerEndRecommendDialogFragment_GeneratedInjector;
import com.naver.series.feature.viewer.novel.fragment.MemoEditorFragment;
import com.naver.series.feature.viewer.novel.fragment.MemoEditorFragment_GeneratedInjector;
import com.naver.series.feature.viewer.novel.fragment.NovelViewerExtractDialogFragment;
import com.naver.series.feature.viewer.novel.fragment.NovelViewerExtractDialogFragment_GeneratedInjector;
import com.naver.series.feature.viewer.novel.fragment.NovelViewerOnboardingDialogFragment;
import com.naver.series.feature.viewer.novel.fragment.NovelViewerOnboardingDialogFragment_GeneratedInjector;
import com.naver.series.feature.viewer.novel.fragment.NovelViewerSettingsBottomBarInPromptModeFragment;
import com.naver.series.feature.viewer.novel.fragment.NovelViewerSettingsBottomBarInPromptModeFragment_GeneratedInjector;
import com.naver.series.feature.viewer.novel.fragment.NovelViewerSettingsBottomBarInReadModeFragment;
import com.naver.series.feature.viewer.novel.fragment.NovelViewerSettingsBottomBarInReadModeFragment_GeneratedInjector;
import com.naver.series.feature.viewer.novel.fragment.NovelViewerSettingsInPromptModeFragment;
import com.naver.series.feature.viewer.novel.fragment.NovelViewerSettingsInPromptModeFragment_GeneratedInjector;
import com.naver.series.feature.viewer.novel.fragment.NovelViewerSettingsInReadModeFragment;
import com.naver.series.feature.viewer.novel.fragment.NovelViewerSettingsInReadModeFragment_GeneratedInjector;
import com.naver.series.feature.viewer.novel.fragment.ViewerSettingsEpisodeListFragment;
import com.naver.series.feature.viewer.novel.fragment.ViewerSettingsEpisodeListFragment_GeneratedInjector;
import com.naver.series.feature.viewer.novel.fragment.ViewerSettingsMemoListFragment;
import com.naver.series.feature.viewer.novel.fragment.ViewerSettingsMemoListFragment_GeneratedInjector;
import com.naver.series.feature.viewer.novel.fragment.ViewerSettingsReadingNotesFragment;
import com.naver.series.feature.viewer.novel.fragment.ViewerSettingsReadingNotesFragment_GeneratedInjector;
import com.naver.series.feature.viewer.novel.fragment.ViewerSettingsScrapListFragment;
import com.naver.series.feature.viewer.novel.fragment.ViewerSettingsScrapListFragment_GeneratedInjector;
import com.naver.series.feature.viewer.novel.service.NovelViewerTTSService_GeneratedInjector;
import com.naver.series.feature.viewer.novel.tts.service.WebtoonTTSFileDownloadService_GeneratedInjector;
import com.naver.series.home.EntranceActivity;
import com.naver.series.home.EntranceActivity_GeneratedInjector;
import com.naver.series.home.comic.genres.ComicGenreFragment;
import com.naver.series.home.comic.genres.ComicGenreFragment_GeneratedInjector;
import com.naver.series.home.content.event.detail.EventDetailActivity;
import com.naver.series.home.content.event.detail.EventDetailActivity_GeneratedInjector;
import com.naver.series.home.content.event.detail.EventDetailPageFragment;
import com.naver.series.home.content.event.detail.EventDetailPageFragment_GeneratedInjector;
import com.naver.series.home.novel.bestleague.BestLeagueRankingActivity;
import com.naver.series.home.novel.bestleague.BestLeagueRankingActivity_GeneratedInjector;
import com.naver.series.home.novel.newly.NewContentsListActivity;
import com.naver.series.home.novel.newly.NewContentsListActivity_GeneratedInjector;
import com.naver.series.home.novel.newly.NewContentsListFragment;
import com.naver.series.home.novel.newly.NewContentsListFragment_GeneratedInjector;
import com.naver.series.home.novel.tag.TagContentsListActivity;
import com.naver.series.home.novel.tag.TagContentsListActivity_GeneratedInjector;
import com.naver.series.home.seriesonly.ComixSeriesOnlyActivity;
import com.naver.series.home.seriesonly.ComixSeriesOnlyActivity_GeneratedInjector;
import com.naver.series.locker.LockerFragment;
import com.naver.series.locker.LockerFragment_GeneratedInjector;
import com.naver.series.locker.storage.DownloadManagementActivity;
import com.naver.series.locker.storage.DownloadManagementActivity_GeneratedInjector;
import com.naver.series.locker.storage.StorageManagerFragment;
import com.naver.series.locker.storage.StorageManagerFragment_GeneratedInjector;
import com.naver.series.locker.storage.volume.ContentFileStorageActivity;
import com.naver.series.locker.storage.volume.ContentFileStorageActivity_GeneratedInjector;
import com.naver.series.login.SeriesLoginManager;
import com.naver.series.my.refund.MultiPurchaseRefundActivity;
import com.naver.series.my.refund.MultiPurchaseRefundActivity_GeneratedInjector;
import com.naver.series.my.refund.TicketUseRefundActivity;
import com.naver.series.my.refund.TicketUseRefundActivity_GeneratedInjector;
import com.naver.series.my.setting.SettingActivity;
import com.naver.series.my.setting.SettingActivity_GeneratedInjector;
import com.naver.series.my.setting.alarm.SettingAlarmActivity;
import com.naver.series.my.setting.alarm.SettingAlarmActivity_GeneratedInjector;
import com.naver.series.my.setting.developer.DeveloperMenuActivity;
import com.naver.series.my.setting.developer.DeveloperMenuActivity_GeneratedInjector;
import com.naver.series.my.setting.device.DeviceManagementActivity;
import com.naver.series.my.setting.device.DeviceManagementActivity_GeneratedInjector;
import com.naver.series.my.setting.info.AppInformationActivity;
import com.naver.series.my.setting.info.AppInformationActivity_GeneratedInjector;
import com.naver.series.my.setting.screenstyle.ScreenStyleSettingActivity;
import com.naver.series.my.setting.screenstyle.ScreenStyleSettingActivity_GeneratedInjector;
import com.naver.series.navigator.Navigator;
import com.naver.series.navigator.NavigatorEntryPoint;
import com.naver.series.nonserial.NonSerialContentsActivity;
import com.naver.series.nonserial.NonSerialContentsActivity_GeneratedInjector;
import com.naver.series.notification.FCMService_GeneratedInjector;
import com.naver.series.notification.NotificationActionDelegatorActivity;
import com.naver.series.notification.NotificationActionDelegatorActivity_GeneratedInjector;
import com.naver.series.purchase.ContinuousPurchaseFragment;
import com.naver.series.purchase.ContinuousPurchaseFragment_GeneratedInjector;
import com.naver.series.purchase.PurchaseFragment;
import com.naver.series.purchase.PurchaseFragment_GeneratedInjector;
import com.naver.series.recommend.RecommendFeedFragment;
import com.naver.series.recommend.RecommendFeedFragment_GeneratedInjector;
import com.naver.series.reward.RewardActivity;
import com.naver.series.reward.RewardActivity_GeneratedInjector;
import com.naver.series.reward.ui.RewardPieceHistoryActivity;
import com.naver.series.reward.ui.RewardPieceHistoryActivity_GeneratedInjector;
import com.naver.series.scheme.SchemeProxyActivity;
import com.naver.series.scheme.SchemeProxyActivity_GeneratedInjector;
import com.naver.series.viewer.ViewerSchemeProxyActivity;
import com.naver.series.viewer.ViewerSchemeProxyActivity_GeneratedInjector;
import com.naver.series.web.InAppBrowserActivity;
import com.naver.series.web.InAppBrowserActivity_GeneratedInjector;
import com.naver.webtoon.comment.data.DataStateProvider;
import com.naver.webtoon.comment.presenter.sideeffect.ClientEventEmitter;
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter;
import com.naver.webtoon.comment.presenter.ui.commentaction.WriteCleanBotDialogController;
import com.naver.webtoon.comment.sdk.composable.HiltWrapper_CommentsEntryPoint;
import com.naver.webtoon.comment.sdk.fragment.CommentsFragment;
import com.naver.webtoon.comment.sdk.fragment.CommentsFragment_GeneratedInjector;
import com.naver.webtoon.event.EventDispatcher;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serves only as a namespace for the components and builder modules; it has no fields, constructor
 * logic or methods of its own. Every nested type is static, so other code names them as
 * SeriesApplication_HiltComponents.FragmentC and so on, without any outer instance.
 */
public final class SeriesApplication_HiltComponents {
  @ViewScoped
  @Subcomponent(
      modules = {
          
      }
  )
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    // Dagger implements this builder; code asks for it through the
    // ViewWithFragmentComponentBuilder interface, which ViewWithFragmentCBuilderModule binds to
    // this type. FragmentC exposes ViewWithFragmentComponentBuilderEntryPoint, which is how
    // ViewComponentManager reaches this builder from a fragment's component, so a fragment must
    // already hold its FragmentC before one of its views can be injected.
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @FragmentScoped
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public static abstract class FragmentC implements BenefitListFragment_GeneratedInjector, ConcernSuggestionPopup_GeneratedInjector, CommonImageDialogFragment_GeneratedInjector, CommonInfoDialogFragment_GeneratedInjector, OsNotificationDialogFragment_GeneratedInjector, EventPushDialogProcessFragment_GeneratedInjector, GnbFragment_GeneratedInjector, GnbToolBarFragment_GeneratedInjector, RewardFortuneCookiePopup_GeneratedInjector, ViewerEndPromotionBannerDialogFragment_GeneratedInjector, ViewerEndRecommendBannerDialogFragment_GeneratedInjector, ViewerStarterFragment_GeneratedInjector, AuthorOthersFragment_GeneratedInjector, ContentsDetailInfoFragment_GeneratedInjector, OnBoardingFragment_GeneratedInjector, EventFragment_GeneratedInjector, EventBannerFragment_GeneratedInjector, GenreCollectionPageFragment_GeneratedInjector, MyCommentFragment_GeneratedInjector, DailyFreeParticipationListFragment_GeneratedInjector, FreeBoxFragment_GeneratedInjector, FreeBoxTabFragment_GeneratedInjector, GiftBoxTabFragment_GeneratedInjector, HomeFragment_GeneratedInjector, RankingFragment_GeneratedInjector, RankingBridgeFragment_GeneratedInjector, RankingGroupFragment_GeneratedInjector, FrontBannerDialogFragment_GeneratedInjector, HomeOsNotificationDialogFragment_GeneratedInjector, StoryTabFragment_GeneratedInjector, FavoriteContentsFragment_GeneratedInjector, RecentReadFragment_GeneratedInjector, RightContentFragment_GeneratedInjector, LockerReadingNotesFragment_GeneratedInjector, LockerReadingNotesDetailFragment_GeneratedInjector, LockerReadingNotesEditFragment_GeneratedInjector, PurchaseHistoryFragment_GeneratedInjector, PurchaseHistoryVolumesFragment_GeneratedInjector, SearchFragment_GeneratedInjector, SearchAutoCompleteFragment_GeneratedInjector, SearchIntroFragment_GeneratedInjector, SearchResultFragment_GeneratedInjector, SearchResultTabFragment_GeneratedInjector, TicketDetailPageFragment_GeneratedInjector, ComicViewerOnboardingDialogFragment_GeneratedInjector, ComicViewerSettingsFragment_GeneratedInjector, EndViewFragment_GeneratedInjector, ImageExtractFragment_GeneratedInjector, LegacyViewerEndPromotionDialogFragment_GeneratedInjector, LegacyViewerEndRecommendDialogFragment_GeneratedInjector, MemoEditorFragment_GeneratedInjector, NovelViewerExtractDialogFragment_GeneratedInjector, NovelViewerOnboardingDialogFragment_GeneratedInjector, NovelViewerSettingsBottomBarInPromptModeFragment_GeneratedInjector, NovelViewerSettingsBottomBarInReadModeFragment_GeneratedInjector, NovelViewerSettingsInPromptModeFragment_GeneratedInjector, NovelViewerSettingsInReadModeFragment_GeneratedInjector, ViewerSettingsEpisodeListFragment_GeneratedInjector, ViewerSettingsMemoListFragment_GeneratedInjector, ViewerSettingsReadingNotesFragment_GeneratedInjector, ViewerSettingsScrapListFragment_GeneratedInjector, EventDetailPageFragment_GeneratedInjector, NewContentsListFragment_GeneratedInjector, LockerFragment_GeneratedInjector, StorageManagerFragment_GeneratedInjector, ContinuousPurchaseFragment_GeneratedInjector, PurchaseFragment_GeneratedInjector, RecommendFeedFragment_GeneratedInjector, CommentsFragment_GeneratedInjector, ContentsIntroFragment_GeneratedInjector, ComicGenreFragment_GeneratedInjector, HourlyFreeInfoDialogFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Fills the injected members of a fragment the framework has already created; nothing is
    // returned and no new fragment is made. Hilt's fragment base calls it when the fragment
    // attaches, so injected fields must not be read before that point. The same pattern holds for
    // all the inject methods of this class, which Dagger implements from the bindings visible to
    // FragmentC.
    @Override
    public abstract void injectAuthorOthersFragment(AuthorOthersFragment fragment);

    // BenefitListFragment sits under BenefitListActivity, which is injected by ActivityC, and
    // BenefitListViewModel's modules appear in both ViewModelC and ActivityRetainedC, so its view
    // model comes from this same graph.
    @Override
    public abstract void injectBenefitListFragment(BenefitListFragment fragment);

    // Injects ComicGenreFragment; the view model modules listed under the same package,
    // GenreMenusViewModel, are the ones paired in ViewModelC and ActivityRetainedC.
    @Override
    public abstract void injectComicGenreFragment(ComicGenreFragment fragment);

    // The comic viewer onboarding dialog goes through the fragment component like any other
    // fragment, so it gets its own FragmentC and can use fragment-scoped bindings.
    @Override
    public abstract void injectComicViewerOnboardingDialogFragment(ComicViewerOnboardingDialogFragment fragment);

    // Comic viewer settings screen; its view model modules, ComicViewerSettingsViewModel and
    // ComicViewerEventViewModel, are both listed in the view model component, while
    // ComicViewerSettingsRepository is also exposed directly by SingletonC.
    @Override
    public abstract void injectComicViewerSettingsFragment(ComicViewerSettingsFragment fragment);

    // CommentsFragment lives in the comment SDK package tree rather than the app's, yet it is
    // injected by this component, so everything it needs must be satisfied here: its data bindings
    // come from the com.naver.webtoon.comment modules installed in SingletonC and its view models
    // from the comment BindsModules in ViewModelC.
    @Override
    public abstract void injectCommentsFragment(CommentsFragment fragment);

    // The common image dialog is injected as a fragment; any dependency it asks for that is scoped
    // to an activity resolves to the hosting activity's ActivityC instance.
    @Override
    public abstract void injectCommonImageDialogFragment(CommonImageDialogFragment fragment);

    // Same path as the image dialog above; a fragment-scoped binding requested here is created
    // once per dialog's FragmentC.
    @Override
    public abstract void injectCommonInfoDialogFragment(CommonInfoDialogFragment fragment);

    // Although named a popup, ConcernSuggestionPopup is injected through this fragment component,
    // so it receives fragment-scoped bindings; ConcernSuggestionViewModel's modules supply its
    // view model.
    @Override
    public abstract void injectConcernSuggestionPopup(ConcernSuggestionPopup fragment);

    // Injects the contents detail info fragment used inside ContentsIntroductionActivity's
    // package.
    @Override
    public abstract void injectContentsDetailInfoFragment(ContentsDetailInfoFragment fragment);

    // ContentsIntroFragment from the contentsdetail package; not to be confused with
    // ContentsIntroductionActivity, which is a different class in another package and is injected
    // by ActivityC.
    @Override
    public abstract void injectContentsIntroFragment(ContentsIntroFragment fragment);

    // Continuous purchase fragment; purchase state held by PurchaseViewModel comes from the view
    // model component, not from this one.
    @Override
    public abstract void injectContinuousPurchaseFragment(ContinuousPurchaseFragment fragment);

    // Daily free participation list fragment; DailyFreeParticipationListActivity, injected by
    // ActivityC, is its counterpart activity.
    @Override
    public abstract void injectDailyFreeParticipationListFragment(DailyFreeParticipationListFragment fragment);

    // EndViewFragment is shared viewer code; EndViewViewModel's key and binds modules are
    // registered so its view model can be created by the Hilt factory.
    @Override
    public abstract void injectEndViewFragment(EndViewFragment fragment);

    // Event banner fragment; EventBannerViewModel's modules pair with it.
    @Override
    public abstract void injectEventBannerFragment(EventBannerFragment fragment);

    // Event detail page fragment; both EventDetailViewModel and EventDetailListViewModel are
    // registered in the view model component.
    @Override
    public abstract void injectEventDetailPageFragment(EventDetailPageFragment fragment);

    // Event fragment; the modules for EventLNBMenuViewModel sit in the same event package.
    @Override
    public abstract void injectEventFragment(EventFragment fragment);

    // Handles the event push dialog flow as a fragment; EventPushDialogProcessViewModel's modules
    // provide its view model.
    @Override
    public abstract void injectEventPushDialogProcessFragment(EventPushDialogProcessFragment fragment);

    // Favorite contents fragment of the locker; favorites editing happens in FavoriteEditActivity,
    // which ActivityC injects.
    @Override
    public abstract void injectFavoriteContentsFragment(FavoriteContentsFragment fragment);

    // FreeBoxFragment and the two tab fragments that follow are separate injectors, so each gets
    // its own FragmentC even when nested in one another.
    @Override
    public abstract void injectFreeBoxFragment(FreeBoxFragment fragment);

    // Free box tab fragment; FreeBoxTabViewModel's modules are registered separately from
    // FreeBoxViewModel's.
    @Override
    public abstract void injectFreeBoxTabFragment(FreeBoxTabFragment fragment);

    // Front banner dialog shown from the recommend home; HomePopupViewModel's modules come from
    // the same popup package.
    @Override
    public abstract void injectFrontBannerDialogFragment(FrontBannerDialogFragment fragment);

    // Genre collection page fragment, hosted by GenreCollectionActivity.
    @Override
    public abstract void injectGenreCollectionPageFragment(GenreCollectionPageFragment fragment);

    // Gift box tab, paired with GiftBoxViewModel's modules.
    @Override
    public abstract void injectGiftBoxTabFragment(GiftBoxTabFragment fragment);

    // GnbFragment and GnbToolBarFragment are injected independently but share GnbViewModel's
    // registration in the view model component.
    @Override
    public abstract void injectGnbFragment(GnbFragment fragment);

    // Toolbar fragment of the same toolbar package as GnbFragment above.
    @Override
    public abstract void injectGnbToolBarFragment(GnbToolBarFragment fragment);

    // Home fragment; HomeLNBMenuViewModel's modules live in the same home package.
    @Override
    public abstract void injectHomeFragment(HomeFragment fragment);

    // A home-specific variant of the OS notification dialog, injected by its own method and
    // distinct from OsNotificationDialogFragment.
    @Override
    public abstract void injectHomeOsNotificationDialogFragment(HomeOsNotificationDialogFragment fragment);

    // Hourly free info dialog; HourlyFreeInfoViewModel's modules back it.
    @Override
    public abstract void injectHourlyFreeInfoDialogFragment(HourlyFreeInfoDialogFragment fragment);

    // Image extract fragment of the novel viewer, hosted by ImageExtractActivity and backed by
    // ImageExtractViewModel.
    @Override
    public abstract void injectImageExtractFragment(ImageExtractFragment fragment);

    // Legacy end-of-viewer promotion dialog; the banner-based
    // ViewerEndPromotionBannerDialogFragment is injected by a separate method.
    @Override
    public abstract void injectLegacyViewerEndPromotionDialogFragment(LegacyViewerEndPromotionDialogFragment fragment);

    // Legacy end-of-viewer recommendation dialog; its banner counterpart
    // ViewerEndRecommendBannerDialogFragment has its own injector.
    @Override
    public abstract void injectLegacyViewerEndRecommendDialogFragment(LegacyViewerEndRecommendDialogFragment fragment);

    // Top-level locker fragment; LockerViewModel and LockerFilterViewModel are both registered for
    // the locker screens.
    @Override
    public abstract void injectLockerFragment(LockerFragment fragment);

    // Reading notes detail fragment; it has its own LockerReadingNotesDetailFragmentViewModel,
    // distinct from the activity's LockerReadingNotesDetailActivityViewModel.
    @Override
    public abstract void injectLockerReadingNotesDetailFragment(LockerReadingNotesDetailFragment fragment);

    // Reading notes edit fragment backed by LockerReadingNotesEditFragmentViewModel.
    @Override
    public abstract void injectLockerReadingNotesEditFragment(LockerReadingNotesEditFragment fragment);

    // Reading notes list in the locker, backed by LockerReadingNotesViewModel.
    @Override
    public abstract void injectLockerReadingNotesFragment(LockerReadingNotesFragment fragment);

    // Memo editor fragment, hosted by MemoEditorActivity and backed by MemoEditorViewModel.
    @Override
    public abstract void injectMemoEditorFragment(MemoEditorFragment fragment);

    // My comments fragment, paired with MyCommentActivity and MyCommentViewModel.
    @Override
    public abstract void injectMyCommentFragment(MyCommentFragment fragment);

    // New contents list fragment, hosted by NewContentsListActivity.
    @Override
    public abstract void injectNewContentsListFragment(NewContentsListFragment fragment);

    // Extract dialog of the novel viewer; like the other novel viewer fragments it resolves
    // activity-scoped bindings against the NovelViewerActivity's ActivityC when hosted there.
    @Override
    public abstract void injectNovelViewerExtractDialogFragment(NovelViewerExtractDialogFragment fragment);

    // Novel viewer onboarding dialog, paired with NovelViewerOnboardingViewModel.
    @Override
    public abstract void injectNovelViewerOnboardingDialogFragment(NovelViewerOnboardingDialogFragment fragment);

    // Bottom bar of the novel viewer settings in prompt mode; its read-mode counterpart follows as
    // a separate injector.
    @Override
    public abstract void injectNovelViewerSettingsBottomBarInPromptModeFragment(NovelViewerSettingsBottomBarInPromptModeFragment fragment);

    // Read-mode bottom bar, paired with NovelViewerSettingsBottomBarInReadModeViewModel.
    @Override
    public abstract void injectNovelViewerSettingsBottomBarInReadModeFragment(NovelViewerSettingsBottomBarInReadModeFragment fragment);

    // Novel viewer settings in prompt mode; NovelViewerPromptViewModel and
    // NovelViewerSettingsViewModel are both registered.
    @Override
    public abstract void injectNovelViewerSettingsInPromptModeFragment(NovelViewerSettingsInPromptModeFragment fragment);

    // Read-mode settings fragment, the counterpart of the prompt-mode one above.
    @Override
    public abstract void injectNovelViewerSettingsInReadModeFragment(NovelViewerSettingsInReadModeFragment fragment);

    // Onboarding fragment of the entrance flow, backed by OnBoardingViewModel.
    @Override
    public abstract void injectOnBoardingFragment(OnBoardingFragment fragment);

    // Generic OS notification dialog from the common UI package.
    @Override
    public abstract void injectOsNotificationDialogFragment(OsNotificationDialogFragment fragment);

    // PurchaseFragment shares PurchaseViewModel's registration with ContinuousPurchaseFragment.
    @Override
    public abstract void injectPurchaseFragment(PurchaseFragment fragment);

    // Purchase history fragment hosted by PurchaseHistoryActivity.
    @Override
    public abstract void injectPurchaseHistoryFragment(PurchaseHistoryFragment fragment);

    // Per-volume purchase history, backed by PurchaseHistoryVolumesViewModel.
    @Override
    public abstract void injectPurchaseHistoryVolumesFragment(PurchaseHistoryVolumesFragment fragment);

    // Ranking bridge fragment; RankingBridgeActivity, injected by ActivityC, is its host.
    @Override
    public abstract void injectRankingBridgeFragment(RankingBridgeFragment fragment);

    // Ranking fragment, backed by RankingViewModel.
    @Override
    public abstract void injectRankingFragment(RankingFragment fragment);

    // Ranking group fragment, backed by RankingGroupViewModel.
    @Override
    public abstract void injectRankingGroupFragment(RankingGroupFragment fragment);

    // Recently read list of the locker, backed by RecentReadViewModel.
    @Override
    public abstract void injectRecentReadFragment(RecentReadFragment fragment);

    // Recommend feed fragment from the recommend package.
    @Override
    public abstract void injectRecommendFeedFragment(RecommendFeedFragment fragment);

    // Reward fortune cookie popup injected as a fragment; RewardFortuneViewModel's modules back
    // it.
    @Override
    public abstract void injectRewardFortuneCookiePopup(RewardFortuneCookiePopup fragment);

    // Rental rights list of the locker; RightContentsListViewModel's modules are registered for
    // it.
    @Override
    public abstract void injectRightContentFragment(RightContentFragment fragment);

    // Search autocomplete fragment; like the other search fragments below it has its own view
    // model registration.
    @Override
    public abstract void injectSearchAutoCompleteFragment(SearchAutoCompleteFragment fragment);

    // Search container fragment backed by SearchViewModel.
    @Override
    public abstract void injectSearchFragment(SearchFragment fragment);

    // Search intro fragment backed by SearchIntroViewModel.
    @Override
    public abstract void injectSearchIntroFragment(SearchIntroFragment fragment);

    // Search result fragment; SearchResultViewModel is registered separately from the tab's
    // SearchResultTabViewModel.
    @Override
    public abstract void injectSearchResultFragment(SearchResultFragment fragment);

    // A single tab inside the search result screen.
    @Override
    public abstract void injectSearchResultTabFragment(SearchResultTabFragment fragment);

    // Storage manager fragment, related to DownloadManagementActivity in the same storage package.
    @Override
    public abstract void injectStorageManagerFragment(StorageManagerFragment fragment);

    // Story tab of the home screen, backed by StoryTabViewModel.
    @Override
    public abstract void injectStoryTabFragment(StoryTabFragment fragment);

    // One page of the ticket detail screen hosted by TicketDetailActivity.
    @Override
    public abstract void injectTicketDetailPageFragment(TicketDetailPageFragment fragment);

    // Banner-based end-of-viewer promotion dialog, backed by ViewerEndPromotionBannerViewModel.
    @Override
    public abstract void injectViewerEndPromotionBannerDialogFragment(ViewerEndPromotionBannerDialogFragment fragment);

    // Banner-based end-of-viewer recommendation dialog, backed by
    // ViewerEndRecommendBannerViewModel.
    @Override
    public abstract void injectViewerEndRecommendBannerDialogFragment(ViewerEndRecommendBannerDialogFragment fragment);

    // Episode list within the viewer settings.
    @Override
    public abstract void injectViewerSettingsEpisodeListFragment(ViewerSettingsEpisodeListFragment fragment);

    // Memo list within the viewer settings.
    @Override
    public abstract void injectViewerSettingsMemoListFragment(ViewerSettingsMemoListFragment fragment);

    // Reading notes within the viewer settings.
    @Override
    public abstract void injectViewerSettingsReadingNotesFragment(ViewerSettingsReadingNotesFragment fragment);

    // Scrap list within the viewer settings.
    @Override
    public abstract void injectViewerSettingsScrapListFragment(ViewerSettingsScrapListFragment fragment);

    // Viewer starter fragment; ViewerStarterViewModel and ViewerLaunchDownloadViewModel are both
    // registered for the viewer launch path.
    @Override
    public abstract void injectViewerStarterFragment(ViewerStarterFragment fragment);

    // Dagger implements this builder; FragmentCBuilderModule, installed by ActivityC, binds it to
    // FragmentComponentBuilder. FragmentComponentManager obtains it through the entry point that
    // ActivityC implements, so a fragment can only be injected once its host activity already has
    // an ActivityC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity. It has no modules and hangs off
   * ActivityC through ViewCBuilderModule, so it sees activity bindings but no fragment bindings; a
   * view that needs fragment bindings has to go through ViewWithFragmentC instead.
   */
  @ViewScoped
  @Subcomponent(
      modules = {
          
      }
  )
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    // Bound to ViewComponentBuilder by ViewCBuilderModule; ViewComponentManager reaches it through
    // the ViewComponentBuilderEntryPoint that ActivityC implements.
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-view-model component. Each BindsModule puts one view model into the factory map that
   * HiltViewModelFactory reads through ViewModelFactoriesEntryPoint; the matching KeyModule sits
   * in ActivityRetainedC. The two lists name the same view models, so registering a view model
   * means touching both. Names are fully qualified because two pairs share simple names:
   * FooterViewModel in common.ui.footer and feature.footer, HourlyFreeStateViewModel in
   * feature.freebox.hourlyfree and freebox.hourlyfree. Its parent is ActivityRetainedC, so view
   * models can use retained and singleton bindings but nothing from ActivityC or FragmentC.
   */
  @ViewModelScoped
  @Subcomponent(
      modules = {
          com.naver.series.auth.terms.TermsAgreementViewModel_HiltModules.BindsModule.class,
          com.naver.series.benefit.BenefitListViewModel_HiltModules.BindsModule.class,
          com.naver.series.comment.CommentViewModel_HiltModules.BindsModule.class,
          com.naver.series.common.device.ExcessDeviceManageViewModel_HiltModules.BindsModule.class,
          com.naver.series.common.download.viewmodel.ViewerLaunchDownloadViewModel_HiltModules.BindsModule.class,
          com.naver.series.common.ui.concern.ConcernSuggestionViewModel_HiltModules.BindsModule.class,
          com.naver.series.common.ui.footer.FooterViewModel_HiltModules.BindsModule.class,
          com.naver.series.common.ui.purchase.PurchaseViewModel_HiltModules.BindsModule.class,
          com.naver.series.common.ui.push.EventPushDialogProcessViewModel_HiltModules.BindsModule.class,
          com.naver.series.common.ui.toolbar.GnbViewModel_HiltModules.BindsModule.class,
          com.naver.series.common.ui.viewer.RewardFortuneViewModel_HiltModules.BindsModule.class,
          com.naver.series.common.ui.viewer.ViewerViewModel_HiltModules.BindsModule.class,
          com.naver.series.common.ui.viewer.banner.ViewerEndPromotionBannerViewModel_HiltModules.BindsModule.class,
          com.naver.series.common.ui.viewer.banner.ViewerEndRecommendBannerViewModel_HiltModules.BindsModule.class,
          com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel_HiltModules.BindsModule.class,
          com.naver.series.download.list.DownloadListViewModel_HiltModules.BindsModule.class,
          com.naver.series.end.HourlyFreeInfoViewModel_HiltModules.BindsModule.class,
          com.naver.series.entrance.OnBoardingViewModel_HiltModules.BindsModule.class,
          com.naver.series.event.EventLNBMenuViewModel_HiltModules.BindsModule.class,
          com.naver.series.event.banner.EventBannerViewModel_HiltModules.BindsModule.class,
          com.naver.series.event.progress.EventProgressStatusViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.bridge.viewmodel.BridgeCollectionViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.comment.my.MyCommentViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.contents.home.ContentsHomeViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.contents.home.bundle.ContentsHomeBundleViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.contents.home.bundle.purchase.ContentsHomeBundlePurchaseViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.contents.home.single.download.viewmodel.ContentsHomeDownloadViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.contents.home.single.recommend.ContentsHomeRecommendViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.cookie.charge.CookieChargeViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.cookie.charge.CookiePinViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.cookie.charge.shop.CookieShopViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.cookie.history.CookieChargeHistoryViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.dailyfree.DailyFreeParticipationListViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.footer.FooterViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.freebox.FreeBoxTabViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.freebox.FreeBoxViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.freebox.giftbox.GiftBoxViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.freebox.hourlyfree.HourlyFreePushViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.freebox.hourlyfree.HourlyFreeStateViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.home.home.HomeLNBMenuViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.home.ranking.RankingViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.home.ranking.bridge.RankingBridgeViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.home.ranking.group.RankingGroupViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.home.recommend.RecommendHomeViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.home.recommend.popup.HomePopupViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.home.storytab.StoryTabViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.locker.LockerViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.locker.common.LockerFilterViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.locker.favorite.FavoriteEditViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.locker.favorite.FavoriteViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.locker.recentread.RecentReadViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.locker.rental.RightContentsListViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.locker.scrap.contents.LockerReadingNotesViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailActivityViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailFragmentViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.locker.scrap.detail.edit.LockerReadingNotesEditFragmentViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.main.viewmodel.MainViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.member.MemberViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.my.MyViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.oven.CookieOvenSettingsViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseCheckoutViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.purchasehistory.PurchaseHistoryViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.purchasehistory.detail.DetailMultiPurchaseInfoViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.purchasehistory.volumes.PurchaseHistoryVolumesViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.savednotification.SavedNotificationViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.search.SearchViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.search.autocomplete.SearchAutoCompleteViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.search.intro.SearchIntroViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.search.result.SearchResultTabViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.search.result.SearchResultViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.ticket.vm.TicketCancelViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.ticket.vm.TicketDetailViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.ticket.vm.TicketViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.viewer.comic.ui.onboarding.ComicViewerOnboardingViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.viewer.comic.ui.setting.ComicViewerEventViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.viewer.comic.ui.setting.ComicViewerSettingsViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.viewer.common.end.EndViewViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.viewer.common.proxy.ViewerSchemeProxyViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.ImageExtractViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.MemoEditorViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.NovelViewerOnboardingViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.NovelViewerPromptViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsBottomBarInReadModeViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.NovelViewerTTSViewModel_HiltModules.BindsModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel_HiltModules.BindsModule.class,
          com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel_HiltModules.BindsModule.class,
          com.naver.series.freebox.hourlyfree.HourlyFreeViewModel_HiltModules.BindsModule.class,
          com.naver.series.home.EntranceViewModel_HiltModules.BindsModule.class,
          com.naver.series.home.comic.genres.GenreMenusViewModel_HiltModules.BindsModule.class,
          com.naver.series.home.content.event.detail.viewmodel.EventDetailListViewModel_HiltModules.BindsModule.class,
          com.naver.series.home.content.event.detail.viewmodel.EventDetailViewModel_HiltModules.BindsModule.class,
          com.naver.series.home.seriesonly.SeriesOnlyWebtoonViewModel_HiltModules.BindsModule.class,
          com.naver.series.my.refund.MultiPurchaseRefundViewModel_HiltModules.BindsModule.class,
          com.naver.series.my.refund.TicketUseRefundViewModel_HiltModules.BindsModule.class,
          com.naver.series.my.setting.SettingViewModel_HiltModules.BindsModule.class,
          com.naver.series.my.setting.alarm.SettingAlarmViewModel_HiltModules.BindsModule.class,
          com.naver.series.my.setting.developer.DeveloperMenuViewModel_HiltModules.BindsModule.class,
          com.naver.series.my.setting.device.DeviceManagementViewModel_HiltModules.BindsModule.class,
          com.naver.series.nonserial.NonSerialContentsViewModel_HiltModules.BindsModule.class,
          com.naver.series.reward.RewardViewModel_HiltModules.BindsModule.class,
          com.naver.series.reward.history.RewardPieceHistoryViewModel_HiltModules.BindsModule.class,
          com.naver.webtoon.comment.presenter.ui.CommentSdkViewModel_HiltModules.BindsModule.class,
          com.naver.webtoon.comment.presenter.ui.best.BestCommentViewModel_HiltModules.BindsModule.class,
          com.naver.webtoon.comment.presenter.ui.commentaction.CommentActionViewModel_HiltModules.BindsModule.class,
          com.naver.webtoon.comment.presenter.ui.commentaction.WriteCommentViewModel_HiltModules.BindsModule.class,
          com.naver.webtoon.comment.presenter.ui.comments.CommentsViewModel_HiltModules.BindsModule.class,
          com.naver.webtoon.comment.presenter.ui.fan.FanCommentViewModel_HiltModules.BindsModule.class,
          com.naver.webtoon.comment.presenter.ui.newest.NewestCommentViewModel_HiltModules.BindsModule.class,
          com.naver.webtoon.comment.presenter.ui.replycomments.ReplyCommentViewModel_HiltModules.BindsModule.class,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
    // installs; the inherited builder interface defines what the factory must supply before build
    // is called, and one component is built for each view model the factory creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component. UtilityActivityModule and the SNSDialogModule from the old.com.nhn
   * package add app bindings; the two Hilt wrapper modules add the framework's activity and
   * view-model-factory bindings. FragmentCBuilderModule and ViewCBuilderModule make this the
   * parent of FragmentC and ViewC. Like FragmentC, every activity injected here needs both its
   * injector interface in the implements clause and its override below.
   * HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint lets the view model factory reach
   * this component's bindings when it is created for an activity.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
          com.naver.series.di.UtilityActivityModule.class,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
          old.com.nhn.android.nbooks.sns.SNSDialogModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public static abstract class ActivityC implements WidgetConfigureActivity_GeneratedInjector, TermsAgreementActivity_GeneratedInjector, BenefitListActivity_GeneratedInjector, CommentActivity_GeneratedInjector, ExcessDeviceManageActivity_GeneratedInjector, ContentsIntroductionActivity_GeneratedInjector, CookiePolicyAgreeActivity_GeneratedInjector, NPaymentActivity_GeneratedInjector, DownloadListActivity_GeneratedInjector, EventProgressStatusActivity_GeneratedInjector, BridgeCollectionActivity_GeneratedInjector, RankingBridgeActivity_GeneratedInjector, GenreCollectionActivity_GeneratedInjector, MyCommentActivity_GeneratedInjector, ContentsHomeActivity_GeneratedInjector, ContentsHomeBundlePurchaseActivity_GeneratedInjector, ContentsHomePreviewsActivity_GeneratedInjector, CookieChargeActivity_GeneratedInjector, CookieChargeBaseActivity_GeneratedInjector, CookieHistoryActivity_GeneratedInjector, BundleUsingCancelActivity_GeneratedInjector, CookieUsingCancelActivity_GeneratedInjector, CookieRefundActivity_GeneratedInjector, DailyFreeParticipationListActivity_GeneratedInjector, LegendActivity_GeneratedInjector, FavoriteEditActivity_GeneratedInjector, LockerReadingNotesDetailActivity_GeneratedInjector, LockerReadingNotesEditActivity_GeneratedInjector, MainActivity_GeneratedInjector, MyActivity_GeneratedInjector, OpenSourceLicenseActivity_GeneratedInjector, FreeMultiPurchaseActivity_GeneratedInjector, PaidMultiPurchaseActivity_GeneratedInjector, PurchaseHistoryActivity_GeneratedInjector, DetailMultiPurchaseInfoActivity_GeneratedInjector, DetailMultiPurchaseRefundInfoActivity_GeneratedInjector, SavedNotificationActivity_GeneratedInjector, TicketActivity_GeneratedInjector, TicketCancelActivity_GeneratedInjector, TicketDetailActivity_GeneratedInjector, ComicViewerActivity_GeneratedInjector, ImageExtractActivity_GeneratedInjector, MemoEditorActivity_GeneratedInjector, NovelViewerActivity_GeneratedInjector, EntranceActivity_GeneratedInjector, EventDetailActivity_GeneratedInjector, BestLeagueRankingActivity_GeneratedInjector, NewContentsListActivity_GeneratedInjector, TagContentsListActivity_GeneratedInjector, ComixSeriesOnlyActivity_GeneratedInjector, DownloadManagementActivity_GeneratedInjector, ContentFileStorageActivity_GeneratedInjector, MultiPurchaseRefundActivity_GeneratedInjector, TicketUseRefundActivity_GeneratedInjector, SettingActivity_GeneratedInjector, SettingAlarmActivity_GeneratedInjector, DeveloperMenuActivity_GeneratedInjector, DeviceManagementActivity_GeneratedInjector, AppInformationActivity_GeneratedInjector, ScreenStyleSettingActivity_GeneratedInjector, NotificationActionDelegatorActivity_GeneratedInjector, RewardActivity_GeneratedInjector, RewardPieceHistoryActivity_GeneratedInjector, SchemeProxyActivity_GeneratedInjector, ViewerSchemeProxyActivity_GeneratedInjector, InAppBrowserActivity_GeneratedInjector, ContentsDetailActivity_GeneratedInjector, NonSerialContentsActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Fills injected members of an activity instance the framework has already created; Hilt's
    // activity base calls it as the activity is created, so injected fields should not be read
    // before the super onCreate call. Every inject method in this class follows that rule, with
    // Dagger supplying the body from bindings visible to ActivityC.
    @Override
    public abstract void injectAppInformationActivity(AppInformationActivity activity);

    // Host of BenefitListFragment, which FragmentC injects with a component built beneath this
    // activity's ActivityC.
    @Override
    public abstract void injectBenefitListActivity(BenefitListActivity activity);

    // Best league ranking screen in the novel home package.
    @Override
    public abstract void injectBestLeagueRankingActivity(BestLeagueRankingActivity activity);

    // Bridge collection screen; BridgeCollectionViewModel's modules live in the bridge viewmodel
    // package.
    @Override
    public abstract void injectBridgeCollectionActivity(BridgeCollectionActivity activity);

    // Bundle-use cancellation, next to CookieUsingCancelActivity in the same cancel package.
    @Override
    public abstract void injectBundleUsingCancelActivity(BundleUsingCancelActivity activity);

    // Comic viewer; ComicViewerOnboardingDialogFragment and ComicViewerSettingsFragment, injected
    // by FragmentC, run under the ActivityC built for this activity.
    @Override
    public abstract void injectComicViewerActivity(ComicViewerActivity activity);

    // Series-only comics screen, backed by SeriesOnlyWebtoonViewModel.
    @Override
    public abstract void injectComixSeriesOnlyActivity(ComixSeriesOnlyActivity activity);

    // Comment screen from the app's comment package, distinct from the SDK's CommentsFragment.
    @Override
    public abstract void injectCommentActivity(CommentActivity activity);

    // Per-volume content file storage screen in the locker storage package.
    @Override
    public abstract void injectContentFileStorageActivity(ContentFileStorageActivity activity);

    // Contents detail screen; ContentsIntroFragment is in the same package tree.
    @Override
    public abstract void injectContentsDetailActivity(ContentsDetailActivity activity);

    // Contents home; several view models are registered for it, including ContentsHomeViewModel,
    // ContentsHomeDownloadViewModel and ContentsHomeRecommendViewModel.
    @Override
    public abstract void injectContentsHomeActivity(ContentsHomeActivity activity);

    // Bundle purchase from contents home, backed by ContentsHomeBundlePurchaseViewModel.
    @Override
    public abstract void injectContentsHomeBundlePurchaseActivity(ContentsHomeBundlePurchaseActivity activity);

    // Previews screen of contents home.
    @Override
    public abstract void injectContentsHomePreviewsActivity(ContentsHomePreviewsActivity activity);

    // Contents introduction screen; AuthorOthersFragment and ContentsDetailInfoFragment come from
    // packages beneath its own.
    @Override
    public abstract void injectContentsIntroductionActivity(ContentsIntroductionActivity activity);

    // Cookie charge screen; CookieChargeViewModel, CookiePinViewModel and CookieShopViewModel are
    // registered in the same feature area.
    @Override
    public abstract void injectCookieChargeActivity(CookieChargeActivity activity);

    // Base charge activity injected by its own method, separate from CookieChargeActivity's.
    @Override
    public abstract void injectCookieChargeBaseActivity(CookieChargeBaseActivity activity);

    // Cookie history, backed by CookieChargeHistoryViewModel.
    @Override
    public abstract void injectCookieHistoryActivity(CookieHistoryActivity activity);

    // Cookie policy agreement screen.
    @Override
    public abstract void injectCookiePolicyAgreeActivity(CookiePolicyAgreeActivity activity);

    // Cookie refund screen in the history refund package.
    @Override
    public abstract void injectCookieRefundActivity(CookieRefundActivity activity);

    // Cookie-use cancellation screen.
    @Override
    public abstract void injectCookieUsingCancelActivity(CookieUsingCancelActivity activity);

    // Host of DailyFreeParticipationListFragment.
    @Override
    public abstract void injectDailyFreeParticipationListActivity(DailyFreeParticipationListActivity activity);

    // Multi-purchase detail, backed by DetailMultiPurchaseInfoViewModel.
    @Override
    public abstract void injectDetailMultiPurchaseInfoActivity(DetailMultiPurchaseInfoActivity activity);

    // Refund detail of a multi-purchase, injected separately from the purchase detail above.
    @Override
    public abstract void injectDetailMultiPurchaseRefundInfoActivity(DetailMultiPurchaseRefundInfoActivity activity);

    // Developer menu screen, backed by DeveloperMenuViewModel.
    @Override
    public abstract void injectDeveloperMenuActivity(DeveloperMenuActivity activity);

    // Device management screen, backed by DeviceManagementViewModel.
    @Override
    public abstract void injectDeviceManagementActivity(DeviceManagementActivity activity);

    // Download list screen, backed by DownloadListViewModel.
    @Override
    public abstract void injectDownloadListActivity(DownloadListActivity activity);

    // Download management screen, related to StorageManagerFragment in the same package.
    @Override
    public abstract void injectDownloadManagementActivity(DownloadManagementActivity activity);

    // Entrance screen, backed by EntranceViewModel; OnBoardingFragment belongs to the related
    // entrance package.
    @Override
    public abstract void injectEntranceActivity(EntranceActivity activity);

    // Event detail screen hosting EventDetailPageFragment.
    @Override
    public abstract void injectEventDetailActivity(EventDetailActivity activity);

    // Event progress status screen, backed by EventProgressStatusViewModel.
    @Override
    public abstract void injectEventProgressStatusActivity(EventProgressStatusActivity activity);

    // Screen for the excess device case, backed by ExcessDeviceManageViewModel.
    @Override
    public abstract void injectExcessDeviceManageActivity(ExcessDeviceManageActivity activity);

    // Favorites editing, backed by FavoriteEditViewModel.
    @Override
    public abstract void injectFavoriteEditActivity(FavoriteEditActivity activity);

    // Free multi-purchase; PaidMultiPurchaseActivity is the paid counterpart, and both draw on the
    // multi-purchase view models.
    @Override
    public abstract void injectFreeMultiPurchaseActivity(FreeMultiPurchaseActivity activity);

    // Host of GenreCollectionPageFragment.
    @Override
    public abstract void injectGenreCollectionActivity(GenreCollectionActivity activity);

    // Host of ImageExtractFragment.
    @Override
    public abstract void injectImageExtractActivity(ImageExtractActivity activity);

    // In-app browser screen from the web package.
    @Override
    public abstract void injectInAppBrowserActivity(InAppBrowserActivity activity);

    // Legend screen.
    @Override
    public abstract void injectLegendActivity(LegendActivity activity);

    // Reading notes detail activity with its own LockerReadingNotesDetailActivityViewModel.
    @Override
    public abstract void injectLockerReadingNotesDetailActivity(LockerReadingNotesDetailActivity activity);

    // Host of LockerReadingNotesEditFragment.
    @Override
    public abstract void injectLockerReadingNotesEditActivity(LockerReadingNotesEditActivity activity);

    // Main screen, backed by MainViewModel.
    @Override
    public abstract void injectMainActivity(MainActivity activity);

    // Host of MemoEditorFragment.
    @Override
    public abstract void injectMemoEditorActivity(MemoEditorActivity activity);

    // Multi-purchase refund, backed by MultiPurchaseRefundViewModel.
    @Override
    public abstract void injectMultiPurchaseRefundActivity(MultiPurchaseRefundActivity activity);

    // My page, backed by MyViewModel.
    @Override
    public abstract void injectMyActivity(MyActivity activity);

    // Host of MyCommentFragment.
    @Override
    public abstract void injectMyCommentActivity(MyCommentActivity activity);

    // Payment screen from the cookie charge npayment package.
    @Override
    public abstract void injectNPaymentActivity(NPaymentActivity activity);

    // Host of NewContentsListFragment.
    @Override
    public abstract void injectNewContentsListActivity(NewContentsListActivity activity);

    // Non-serial contents screen, backed by NonSerialContentsViewModel.
    @Override
    public abstract void injectNonSerialContentsActivity(NonSerialContentsActivity activity);

    // Notification action screen from the notification package, next to FCMService, whose injector
    // sits in ServiceC.
    @Override
    public abstract void injectNotificationActionDelegatorActivity(NotificationActionDelegatorActivity activity);

    // Novel viewer; its many settings and dialog fragments, all injected by FragmentC, resolve
    // activity-scoped bindings against the ActivityC built for this activity.
    @Override
    public abstract void injectNovelViewerActivity(NovelViewerActivity activity);

    // Open source license screen.
    @Override
    public abstract void injectOpenSourceLicenseActivity(OpenSourceLicenseActivity activity);

    // Paid multi-purchase, the counterpart of FreeMultiPurchaseActivity.
    @Override
    public abstract void injectPaidMultiPurchaseActivity(PaidMultiPurchaseActivity activity);

    // Host of PurchaseHistoryFragment.
    @Override
    public abstract void injectPurchaseHistoryActivity(PurchaseHistoryActivity activity);

    // Host of RankingBridgeFragment.
    @Override
    public abstract void injectRankingBridgeActivity(RankingBridgeActivity activity);

    // Reward screen, backed by RewardViewModel.
    @Override
    public abstract void injectRewardActivity(RewardActivity activity);

    // Reward piece history, backed by RewardPieceHistoryViewModel.
    @Override
    public abstract void injectRewardPieceHistoryActivity(RewardPieceHistoryActivity activity);

    // Saved notifications screen, backed by SavedNotificationViewModel.
    @Override
    public abstract void injectSavedNotificationActivity(SavedNotificationActivity activity);

    // Scheme proxy screen from the scheme package; its viewer-specific counterpart is
    // ViewerSchemeProxyActivity.
    @Override
    public abstract void injectSchemeProxyActivity(SchemeProxyActivity activity);

    // Screen style settings; ScreenStyleSharedPreferencesHelper is also exposed by SingletonC.
    @Override
    public abstract void injectScreenStyleSettingActivity(ScreenStyleSettingActivity activity);

    // Settings screen, backed by SettingViewModel.
    @Override
    public abstract void injectSettingActivity(SettingActivity activity);

    // Alarm settings, backed by SettingAlarmViewModel.
    @Override
    public abstract void injectSettingAlarmActivity(SettingAlarmActivity activity);

    // Tag contents list in the novel home package.
    @Override
    public abstract void injectTagContentsListActivity(TagContentsListActivity activity);

    // Terms agreement, backed by TermsAgreementViewModel.
    @Override
    public abstract void injectTermsAgreementActivity(TermsAgreementActivity activity);

    // Ticket screen; the ticket view models are registered from the feature.ticket.vm package.
    @Override
    public abstract void injectTicketActivity(TicketActivity activity);

    // Ticket cancellation, backed by TicketCancelViewModel.
    @Override
    public abstract void injectTicketCancelActivity(TicketCancelActivity activity);

    // Ticket detail, hosting TicketDetailPageFragment.
    @Override
    public abstract void injectTicketDetailActivity(TicketDetailActivity activity);

    // Ticket-use refund, backed by TicketUseRefundViewModel.
    @Override
    public abstract void injectTicketUseRefundActivity(TicketUseRefundActivity activity);

    // Viewer scheme proxy, backed by ViewerSchemeProxyViewModel.
    @Override
    public abstract void injectViewerSchemeProxyActivity(ViewerSchemeProxyActivity activity);

    // Widget configuration screen; the widget's service is injected by ServiceC, not here.
    @Override
    public abstract void injectWidgetConfigureActivity(WidgetConfigureActivity activity);

    // Bound to ActivityComponentBuilder by ActivityCBuilderModule, which ActivityRetainedC
    // installs. ActivityComponentManager reaches it through the entry point ActivityRetainedC
    // implements, so the retained component has to exist before an activity can get its ActivityC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that Hilt keeps across configuration changes, so objects scoped to it outlive
   * successive ActivityC instances of the same screen. It holds the KeyModule half of each view
   * model registration, matching the BindsModule list in ViewModelC, plus
   * RepositoryActivityRetainedModule, the lifecycle and SavedStateHandle wrapper modules, and the
   * builder modules that make it the parent of ActivityC and ViewModelC. The lifecycle entry point
   * lets framework code reach this component's retained lifecycle.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          com.naver.series.auth.terms.TermsAgreementViewModel_HiltModules.KeyModule.class,
          com.naver.series.benefit.BenefitListViewModel_HiltModules.KeyModule.class,
          com.naver.series.comment.CommentViewModel_HiltModules.KeyModule.class,
          com.naver.series.common.device.ExcessDeviceManageViewModel_HiltModules.KeyModule.class,
          com.naver.series.common.download.viewmodel.ViewerLaunchDownloadViewModel_HiltModules.KeyModule.class,
          com.naver.series.common.ui.concern.ConcernSuggestionViewModel_HiltModules.KeyModule.class,
          com.naver.series.common.ui.footer.FooterViewModel_HiltModules.KeyModule.class,
          com.naver.series.common.ui.purchase.PurchaseViewModel_HiltModules.KeyModule.class,
          com.naver.series.common.ui.push.EventPushDialogProcessViewModel_HiltModules.KeyModule.class,
          com.naver.series.common.ui.toolbar.GnbViewModel_HiltModules.KeyModule.class,
          com.naver.series.common.ui.viewer.RewardFortuneViewModel_HiltModules.KeyModule.class,
          com.naver.series.common.ui.viewer.ViewerViewModel_HiltModules.KeyModule.class,
          com.naver.series.common.ui.viewer.banner.ViewerEndPromotionBannerViewModel_HiltModules.KeyModule.class,
          com.naver.series.common.ui.viewer.banner.ViewerEndRecommendBannerViewModel_HiltModules.KeyModule.class,
          com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel_HiltModules.KeyModule.class,
          com.naver.series.di.RepositoryActivityRetainedModule.class,
          com.naver.series.download.list.DownloadListViewModel_HiltModules.KeyModule.class,
          com.naver.series.end.HourlyFreeInfoViewModel_HiltModules.KeyModule.class,
          com.naver.series.entrance.OnBoardingViewModel_HiltModules.KeyModule.class,
          com.naver.series.event.EventLNBMenuViewModel_HiltModules.KeyModule.class,
          com.naver.series.event.banner.EventBannerViewModel_HiltModules.KeyModule.class,
          com.naver.series.event.progress.EventProgressStatusViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.bridge.viewmodel.BridgeCollectionViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.comment.my.MyCommentViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.contents.home.ContentsHomeViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.contents.home.bundle.ContentsHomeBundleViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.contents.home.bundle.purchase.ContentsHomeBundlePurchaseViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.contents.home.single.download.viewmodel.ContentsHomeDownloadViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.contents.home.single.recommend.ContentsHomeRecommendViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.cookie.charge.CookieChargeViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.cookie.charge.CookiePinViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.cookie.charge.shop.CookieShopViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.cookie.history.CookieChargeHistoryViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.dailyfree.DailyFreeParticipationListViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.footer.FooterViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.freebox.FreeBoxTabViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.freebox.FreeBoxViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.freebox.giftbox.GiftBoxViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.freebox.hourlyfree.HourlyFreePushViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.freebox.hourlyfree.HourlyFreeStateViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.home.home.HomeLNBMenuViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.home.ranking.RankingViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.home.ranking.bridge.RankingBridgeViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.home.ranking.group.RankingGroupViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.home.recommend.RecommendHomeViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.home.recommend.popup.HomePopupViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.home.storytab.StoryTabViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.locker.LockerViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.locker.common.LockerFilterViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.locker.favorite.FavoriteEditViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.locker.favorite.FavoriteViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.locker.recentread.RecentReadViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.locker.rental.RightContentsListViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.locker.scrap.contents.LockerReadingNotesViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailActivityViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailFragmentViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.locker.scrap.detail.edit.LockerReadingNotesEditFragmentViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.main.viewmodel.MainViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.member.MemberViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.my.MyViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.oven.CookieOvenSettingsViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseCheckoutViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.purchasehistory.PurchaseHistoryViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.purchasehistory.detail.DetailMultiPurchaseInfoViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.purchasehistory.volumes.PurchaseHistoryVolumesViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.savednotification.SavedNotificationViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.search.SearchViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.search.autocomplete.SearchAutoCompleteViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.search.intro.SearchIntroViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.search.result.SearchResultTabViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.search.result.SearchResultViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.ticket.vm.TicketCancelViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.ticket.vm.TicketDetailViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.ticket.vm.TicketViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.viewer.comic.ui.onboarding.ComicViewerOnboardingViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.viewer.comic.ui.setting.ComicViewerEventViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.viewer.comic.ui.setting.ComicViewerSettingsViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.viewer.common.end.EndViewViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.viewer.common.proxy.ViewerSchemeProxyViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.ImageExtractViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.MemoEditorViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.NovelViewerOnboardingViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.NovelViewerPromptViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsBottomBarInReadModeViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.NovelViewerTTSViewModel_HiltModules.KeyModule.class,
          com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel_HiltModules.KeyModule.class,
          com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel_HiltModules.KeyModule.class,
          com.naver.series.freebox.hourlyfree.HourlyFreeViewModel_HiltModules.KeyModule.class,
          com.naver.series.home.EntranceViewModel_HiltModules.KeyModule.class,
          com.naver.series.home.comic.genres.GenreMenusViewModel_HiltModules.KeyModule.class,
          com.naver.series.home.content.event.detail.viewmodel.EventDetailListViewModel_HiltModules.KeyModule.class,
          com.naver.series.home.content.event.detail.viewmodel.EventDetailViewModel_HiltModules.KeyModule.class,
          com.naver.series.home.seriesonly.SeriesOnlyWebtoonViewModel_HiltModules.KeyModule.class,
          com.naver.series.my.refund.MultiPurchaseRefundViewModel_HiltModules.KeyModule.class,
          com.naver.series.my.refund.TicketUseRefundViewModel_HiltModules.KeyModule.class,
          com.naver.series.my.setting.SettingViewModel_HiltModules.KeyModule.class,
          com.naver.series.my.setting.alarm.SettingAlarmViewModel_HiltModules.KeyModule.class,
          com.naver.series.my.setting.developer.DeveloperMenuViewModel_HiltModules.KeyModule.class,
          com.naver.series.my.setting.device.DeviceManagementViewModel_HiltModules.KeyModule.class,
          com.naver.series.nonserial.NonSerialContentsViewModel_HiltModules.KeyModule.class,
          com.naver.series.reward.RewardViewModel_HiltModules.KeyModule.class,
          com.naver.series.reward.history.RewardPieceHistoryViewModel_HiltModules.KeyModule.class,
          com.naver.webtoon.comment.presenter.ui.CommentSdkViewModel_HiltModules.KeyModule.class,
          com.naver.webtoon.comment.presenter.ui.best.BestCommentViewModel_HiltModules.KeyModule.class,
          com.naver.webtoon.comment.presenter.ui.commentaction.CommentActionViewModel_HiltModules.KeyModule.class,
          com.naver.webtoon.comment.presenter.ui.commentaction.WriteCommentViewModel_HiltModules.KeyModule.class,
          com.naver.webtoon.comment.presenter.ui.comments.CommentsViewModel_HiltModules.KeyModule.class,
          com.naver.webtoon.comment.presenter.ui.fan.FanCommentViewModel_HiltModules.KeyModule.class,
          com.naver.webtoon.comment.presenter.ui.newest.NewestCommentViewModel_HiltModules.KeyModule.class,
          com.naver.webtoon.comment.presenter.ui.replycomments.ReplyCommentViewModel_HiltModules.KeyModule.class,
          dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which
    // SingletonC installs; SingletonC implements the matching builder entry point so the component
    // manager can request it from the application's graph.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component for five services. Its module list is empty and its parent is
   * SingletonC, so services see only singleton bindings and their own service-scoped ones, never
   * activity or view model bindings. Unlike FragmentC and ActivityC, it does not redeclare the
   * inject methods: the abstract ones inherited from the injector interfaces are implemented by
   * Dagger as they stand.
   */
  @ServiceScoped
  @Subcomponent(
      modules = {
          
      }
  )
  public static abstract class ServiceC implements WidgetService_GeneratedInjector, DrmDownloadService_GeneratedInjector, NovelViewerTTSService_GeneratedInjector, WebtoonTTSFileDownloadService_GeneratedInjector, FCMService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    // Bound to ServiceComponentBuilder by ServiceCBuilderModule; ServiceComponentManager gets it
    // through the entry point SingletonC implements.
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          androidx.hilt.work.HiltWrapper_WorkerFactoryModule.class,
          com.naver.series.ViewerRecentReadCountCheckWorker_HiltModule.class,
          com.naver.series.analytics.external.core.SendLogWorker_HiltModule.class,
          com.naver.series.analytics.internal.di.ClientLogDatabaseModule.class,
          com.naver.series.analytics.internal.di.LoggerApiServiceModule.class,
          com.naver.series.auth.SeriesLoginManagerModule.class,
          com.naver.series.auth.di.RejoinUserModule.class,
          com.naver.series.common.ui.viewer.SavePendingReadRecordWorker_HiltModule.class,
          com.naver.series.common.ui.viewer.ViewerScrapSyncWorker_HiltModule.class,
          com.naver.series.cookie.recovery.di.PurchaseRecoveryModule.class,
          com.naver.series.core.coroutine.CoroutineDispatcherModule.class,
          com.naver.series.core.database.di.DatabaseModule.class,
          com.naver.series.core.network.di.JsonModule.class,
          com.naver.series.core.network.di.RetrofitModule.class,
          com.naver.series.data.applicationproperty.repository.DIModule.class,
          com.naver.series.data.cookie.CookieChargeRepositoryModule.class,
          com.naver.series.data.developersetting.DIModule.class,
          com.naver.series.data.login.repository.DIModule.class,
          com.naver.series.data.novelviewer.DIModule.class,
          com.naver.series.di.AnalyticsModule.class,
          com.naver.series.di.ApiServiceModule.class,
          com.naver.series.di.AuthModule.class,
          com.naver.series.di.CacheModule.class,
          com.naver.series.di.ClientLoggerModule.class,
          com.naver.series.di.DaoModule.class,
          com.naver.series.di.DrmModule.class,
          com.naver.series.di.EBookModule.class,
          com.naver.series.di.EnvironmentModule.class,
          com.naver.series.di.FirebaseModule.class,
          com.naver.series.di.GfpModule.class,
          com.naver.series.di.LoggerModule.class,
          com.naver.series.di.MapperModule.class,
          com.naver.series.di.NetworkModule.class,
          com.naver.series.di.NotificationModule.class,
          com.naver.series.di.RepositoryModule.class,
          com.naver.series.di.ResourcesModule.class,
          com.naver.series.di.SecurityModule.class,
          com.naver.series.di.SeriesBuildConfigModule.class,
          com.naver.series.di.SeriesFileProviderModule.class,
          com.naver.series.di.ServerTimeManagerModule.class,
          com.naver.series.di.SharedPreferencesModule.class,
          com.naver.series.di.SystemServiceModule.class,
          com.naver.series.di.TermsAgreementHolderModule.class,
          com.naver.series.di.UtilityModule.class,
          com.naver.series.di.WorkManagerModule.class,
          com.naver.series.download.SingleDownloadWorker_HiltModule.class,
          com.naver.series.feature.contents.home.bundle.ContentsHomeBundleDownloadWorker_HiltModule.class,
          com.naver.series.feature.contents.home.single.download.RetentionVolumeDownloadWorker_HiltModule.class,
          com.naver.series.feature.locker.recentread.RecentReadDataSyncWorker_HiltModule.class,
          com.naver.series.feature.locker.rental.work.RightContentsDataSyncWorker_HiltModule.class,
          com.naver.series.feature.purchase.multi.polling.BackgroundPollingWorker_HiltModule.class,
          com.naver.series.feature.viewer.novel.worker.CleanUpOutdatedWebtoonTTSFileWorker_HiltModule.class,
          com.naver.series.feature.viewer.novel.worker.NovelViewerLiveUpdateWorker_HiltModule.class,
          com.naver.series.home.content.event.di.EventModule.class,
          com.naver.series.locker.recentread.di.RecentReadModule.class,
          com.naver.series.viewer.di.ViewerBindModule.class,
          com.naver.series.viewer.di.ViewerModule.class,
          com.naver.webtoon.comment.data.di.RepositoryModule.class,
          com.naver.webtoon.comment.data.local.di.LocalDataSourceModule.class,
          com.naver.webtoon.comment.data.network.di.HiltWrapper_GsonProvider.class,
          com.naver.webtoon.comment.data.network.di.NetworkProvider.class,
          com.naver.webtoon.comment.data.remote.di.HiltWrapper_RemoteDataSourceProvider.class,
          dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          dagger.hilt.android.internal.modules.ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  public static abstract class SingletonC implements SeriesApplication_GeneratedInjector, ClientLoggerEntryPoint, ClientLoggerRepositoryEntryPoints, SLoginEntryPoint, DownloadNotificationBroadCastReceiver_GeneratedInjector, ApplicationEntryPoint, NavigatorEntryPoint, HiltWrapper_CommentsEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    // Exposes the graph's ActivityManager to code that cannot use field injection and reaches the
    // graph through one of the entry point interfaces this component implements; the @NotNull mark
    // means a null binding here would break that contract.
    @Override
    @NotNull
    public abstract ActivityManager activityManager();

    // SeriesApplicationLifecycleObserver sits in this same package, which is why no import names
    // it.
    @Override
    @NotNull
    public abstract SeriesApplicationLifecycleObserver appLifecycleObserver();

    // Comment SDK side-effect emitter; the SDK's LibraryEventEmitter is exposed separately further
    // down.
    @Override
    @NotNull
    public abstract ClientEventEmitter clientEventEmitter();

    // Two entry points both declare a ClientLogger accessor: this one and getClientLogger below.
    // Dagger allows only one unqualified binding per type, so both are answered from the same
    // ClientLogger binding.
    @Override
    @NotNull
    public abstract ClientLogger clientLogger();

    // Exposes the comic viewer settings repository to entry-point callers; the settings fragment
    // reaches it through ordinary injection instead.
    @Override
    @NotNull
    public abstract ComicViewerSettingsRepository comicViewerSettingsRepository();

    // Comment SDK data state provider, supplied by the com.naver.webtoon.comment data modules in
    // this component.
    @Override
    @NotNull
    public abstract DataStateProvider dataStateProvider();

    // Default shared preference wrapper for entry-point callers.
    @Override
    @NotNull
    public abstract DefaultSharedPreference defaultSharedPreference();

    // The odd capitalisation of the method name is fixed by the interface it overrides, so
    // renaming it here alone would break the override.
    @Override
    @NotNull
    public abstract DeviceIdProvider deviceIDProvider();

    // EventDispatcher from the com.naver.webtoon.event package, exposed for entry-point callers.
    @Override
    @NotNull
    public abstract EventDispatcher eventDispatcher();

    // Returns the app's own ApplicationInfo type from core.environment, as the import shows, not
    // Android's ApplicationInfo class.
    @Override
    @NotNull
    public abstract ApplicationInfo getApplicationInfo();

    // Second ClientLogger accessor; see clientLogger above for why both return the same binding.
    @Override
    @NotNull
    public abstract ClientLogger getClientLogger();

    // Exposes the cookie oven external terms agreement use case to entry-point callers.
    @Override
    @NotNull
    public abstract GetCookieOvenExternalTermsAgreementUseCase getCookieOvenExternalTermsAgreementUseCase();

    // Internal analytics logger repository, reached through ClientLoggerRepositoryEntryPoints.
    @Override
    @NotNull
    public abstract LoggerRepository getLoggerRepository();

    // The @LoginRepository qualifier is part of the binding key: it selects the qualified
    // SingleStateRepository<LoginControl, LoginState>. Without it, Dagger would look for an
    // unqualified binding of that type instead, which is a different key.
    @Override
    @LoginRepository
    @NotNull
    public abstract SingleStateRepository<LoginControl, LoginState> getLoginRepository();

    // navigator below returns the same type with no qualifier, so both accessors resolve to the
    // single Navigator binding.
    @Override
    @NotNull
    public abstract Navigator getNavigator();

    // Repository-level API access, kept apart from the raw SeriesApiService accessor that follows.
    @Override
    @NotNull
    public abstract SeriesApiRepository getSeriesApiRepository();

    // Raw API service binding, presumably built from the network modules in this component's list.
    @Override
    @NotNull
    public abstract SeriesApiService getSeriesApiService();

    // Exposes the SeriesKeybox binding from the core.secrets package to entry-point callers.
    @Override
    @NotNull
    public abstract SeriesKeybox getSeriesKeybox();

    // Exposes the ServiceClock binding to entry-point callers.
    @Override
    @NotNull
    public abstract ServiceClock getServiceClock();

    // Injects members into an existing SLoginUseCases instance rather than returning a new one;
    // the caller passes the object in and must not read its injected members before this returns.
    @Override
    public abstract void inject(@NotNull SLoginUseCases useCases);

    // Broadcast receivers have no component of their own, so this receiver is injected straight
    // from the singleton graph and can only use app-wide bindings.
    @Override
    public abstract void injectDownloadNotificationBroadCastReceiver(DownloadNotificationBroadCastReceiver receiver);

    // Injects the application object itself; Hilt's application base calls it during onCreate,
    // before any child component is built.
    @Override
    public abstract void injectSeriesApplication(SeriesApplication application);

    // Second comment SDK emitter, alongside clientEventEmitter above.
    @Override
    @NotNull
    public abstract LibraryEventEmitter libraryEventEmitter();

    // Exposes the maintenance shared preferences helper to entry-point callers.
    @Override
    @NotNull
    public abstract MaintenanceSharedPreferencesHelper maintenanceSharedPreferencesHelper();

    // Same Navigator binding as getNavigator, declared by a different entry point.
    @Override
    @NotNull
    public abstract Navigator navigator();

    // Carries @Nullable rather than @NotNull, so its binding may return null and callers must
    // check the result before using it.
    @Nullable
    public abstract NetworkFlipperPlugin networkFlipperPlugin();

    // Novel viewer settings preference, exposed for entry-point callers.
    @Override
    @NotNull
    public abstract NovelViewerSettingsPreference novelViewerSettingsPreference();

    // Exposes the graph's PowerManager binding to entry-point callers.
    @Override
    @NotNull
    public abstract PowerManager powerManager();

    // The same helper can also be injected into ScreenStyleSettingActivity through ActivityC.
    @Override
    @NotNull
    public abstract ScreenStyleSharedPreferencesHelper screenStyleSharedPreferencesHelper();

    // Login manager binding; SeriesLoginManagerModule is among this component's modules.
    @Override
    @NotNull
    public abstract SeriesLoginManager seriesLoginManager();

    // Exposes the deep link URI update use case to entry-point callers.
    @Override
    @NotNull
    public abstract UpdateDeepLinkUriUseCase updateDeepLinkUriUseCase();

    // Exposes the user event update use case to entry-point callers.
    @Override
    @NotNull
    public abstract UpdateUserEventUseCase updateUserEventUseCase();

    // Comment SDK controller for the clean-bot dialog shown when writing comments, exposed for SDK
    // code reached through an entry point.
    @Override
    @NotNull
    public abstract WriteCleanBotDialogController writeCleanBotDialogController();
  }

  @dagger.Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    /**
     * Aliases the concrete builder to Hilt's generic ViewModelComponentBuilder, so the view model
     * factory, which asks only for the generic type, receives this component's builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * FragmentC installs this module, which makes ViewWithFragmentC its child.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    /**
     * Callers asking for ViewWithFragmentComponentBuilder get ViewWithFragmentC.Builder through
     * this alias.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, which makes FragmentC its child.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager, which knows only FragmentComponentBuilder, build a FragmentC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, which makes ActivityC its child.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC.Builder for ActivityComponentManager.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityC installs this module, which makes ViewC its child alongside FragmentC.
   */
  @dagger.Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder to ViewC.Builder for views outside fragments.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * SingletonC installs this module, which makes ActivityRetainedC its child.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedComponentBuilder to ActivityRetainedC.Builder, the first step on the
     * way from the application graph to any activity.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC installs this module, which makes ServiceC its child.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder, so ServiceComponentManager can build a
     * component for each service instance.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
