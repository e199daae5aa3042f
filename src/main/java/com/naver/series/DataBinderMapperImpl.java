/*
 * Maps layout resource ids to generated data binding classes. getDataBinder turns an R.layout id
 * into a local key through INTERNAL_LAYOUT_ID_LOOKUP, then reads the root view's tag to choose the
 * class; this matters where one layout has several resource-folder variants. The View[] overload
 * does the same for layouts with several root views. getLayoutId goes the other way, from tag to
 * layout id, through InnerLayoutIdLookup. convertBrIdToString names BR ids through InnerBrLookup,
 * and collectDependencies lists other modules' mappers. All tables are filled once in static
 * initializers and only read afterwards.
 */
package com.naver.series;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.databinding.ActivityBestLeagueRankingBindingImpl;
import com.naver.series.databinding.ActivityContentsDetailBindingImpl;
import com.naver.series.databinding.ActivityDetailMultiPurchaseRefundInfoBindingImpl;
import com.naver.series.databinding.ActivityFavoriteEditBindingImpl;
import com.naver.series.databinding.ActivityFreeboxBindingImpl;
import com.naver.series.databinding.ActivityGiftboxBindingImpl;
import com.naver.series.databinding.ActivityMyCookieBindingImpl;
import com.naver.series.databinding.ActivitySavedNotificationBindingImpl;
import com.naver.series.databinding.AppwidgetActivityConfigureBindingImpl;
import com.naver.series.databinding.AppwidgetActivityConfigureBindingSw600dpImpl;
import com.naver.series.databinding.AudiblePlaylistItemBindingImpl;
import com.naver.series.databinding.BannerItemBindingImpl;
import com.naver.series.databinding.BannerItemBookBindingImpl;
import com.naver.series.databinding.BannerItemCharacterBindingImpl;
import com.naver.series.databinding.BannerItemDescriptionBindingImpl;
import com.naver.series.databinding.BindingGuideMessageBindingImpl;
import com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBindingImpl;
import com.naver.series.databinding.BindingVolumeCountViewContentsBindingImpl;
import com.naver.series.databinding.CollectionSortingMenuBindingImpl;
import com.naver.series.databinding.CommentActivityNewBindingImpl;
import com.naver.series.databinding.CommentBlockedItemBindingImpl;
import com.naver.series.databinding.CommentDeletedItemBindingImpl;
import com.naver.series.databinding.CommentItemBindingImpl;
import com.naver.series.databinding.CommentListFooterInputBindingImpl;
import com.naver.series.databinding.CommonConfirmCancelDialogBindingImpl;
import com.naver.series.databinding.CommonListAndHeaderActivityBindingImpl;
import com.naver.series.databinding.CommonListAndHeaderFragmentBindingImpl;
import com.naver.series.databinding.CommonPartialIndicatorBindingImpl;
import com.naver.series.databinding.CommonPortraitLargeThumbItemBindingImpl;
import com.naver.series.databinding.CommonPortraitSmallThumbItemBindingImpl;
import com.naver.series.databinding.ContentsCollectionActivityBindingImpl;
import com.naver.series.databinding.ContentsCollectionContainerTopFixBindingImpl;
import com.naver.series.databinding.ContentsCollectionHeaderBindingImpl;
import com.naver.series.databinding.ContentsCollectionItemBindingImpl;
import com.naver.series.databinding.ContentsItemBundleEndRecommendBindingImpl;
import com.naver.series.databinding.ContentsItemCommonRecommendW96BindingImpl;
import com.naver.series.databinding.ContentsItemEventDetailListTypeBindingImpl;
import com.naver.series.databinding.ContentsItemFreeboxHourlyFreeBindingImpl;
import com.naver.series.databinding.ContentsItemHomeBasicBindingImpl;
import com.naver.series.databinding.ContentsItemHomeDailyFreeBindingImpl;
import com.naver.series.databinding.ContentsItemHomeExclusiveBindingImpl;
import com.naver.series.databinding.ContentsItemHomeNewWorksBindingImpl;
import com.naver.series.databinding.ContentsItemHomePopularDailyFreeBindingImpl;
import com.naver.series.databinding.ContentsItemHomeRankingChartBindingImpl;
import com.naver.series.databinding.ContentsItemHomeTimedealBindingImpl;
import com.naver.series.databinding.ContentsItemLandscapeThumbnailForVerticalListBindingImpl;
import com.naver.series.databinding.ContentsItemLargePortraitThumbnailForHorizontalListBindingImpl;
import com.naver.series.databinding.ContentsItemLockerDownloadBindingImpl;
import com.naver.series.databinding.ContentsItemLockerRecentOpenEditBindingImpl;
import com.naver.series.databinding.ContentsItemLockerRecentReadBindingImpl;
import com.naver.series.databinding.ContentsItemLockerRecentReadEditBindingImpl;
import com.naver.series.databinding.ContentsItemLockerRightContentsBindingImpl;
import com.naver.series.databinding.ContentsItemLockerScrapBindingImpl;
import com.naver.series.databinding.ContentsItemPortraitThumbnailForHorizontalListBindingImpl;
import com.naver.series.databinding.ContentsItemRankingBindingImpl;
import com.naver.series.databinding.ContentsItemRecommendHourlyFreeBindingImpl;
import com.naver.series.databinding.ContentsItemRecommendRecentReadBindingImpl;
import com.naver.series.databinding.ContentsItemSearchResultBindingImpl;
import com.naver.series.databinding.ContentsItemWebnovelBannerBindingImpl;
import com.naver.series.databinding.ContentsListOptionHeaderBindingImpl;
import com.naver.series.databinding.CookieChargeAutoPassBannerBindingImpl;
import com.naver.series.databinding.CookieChargeGeneralItemBindingImpl;
import com.naver.series.databinding.CookieChargeGeneralItemHeaderBindingImpl;
import com.naver.series.databinding.CookieChargeGeneralItemPromotionBindingImpl;
import com.naver.series.databinding.CookieChargeGeneralListBindingImpl;
import com.naver.series.databinding.CookieChargeGeneralNoticeBindingImpl;
import com.naver.series.databinding.CookieChargeGeneralPromotionBindingImpl;
import com.naver.series.databinding.CookieChargeSpecialItemHeaderBindingImpl;
import com.naver.series.databinding.CookieChargeSpecialListBindingImpl;
import com.naver.series.databinding.DailyFreeParticipationListFragmentBindingImpl;
import com.naver.series.databinding.DailyFreeParticipationListItemBindingImpl;
import com.naver.series.databinding.DownloadListActivityBindingImpl;
import com.naver.series.databinding.EndBundleVolumeListExtendedFooterBindingImpl;
import com.naver.series.databinding.EndBundleVolumeListItemBindingImpl;
import com.naver.series.databinding.EndContentsActivityBindingImpl;
import com.naver.series.databinding.EndContentsBundlePopularLayoutBindingImpl;
import com.naver.series.databinding.EndContentsDailyFreeContinuousBindingImpl;
import com.naver.series.databinding.EndContentsDailyFreeInfoDialogBindingImpl;
import com.naver.series.databinding.EndContentsDailyLuckyContinuousBindingImpl;
import com.naver.series.databinding.EndContentsEmptyItemBindingImpl;
import com.naver.series.databinding.EndContentsHourlyFreeInfoDialogBindingImpl;
import com.naver.series.databinding.EndContentsItemFooterBindingImpl;
import com.naver.series.databinding.EndContentsItemToItemListBindingImpl;
import com.naver.series.databinding.EndContentsItemVolumePlaceHolderBindingImpl;
import com.naver.series.databinding.EndContentsTutorialBindingImpl;
import com.naver.series.databinding.EndRetentionDownloadDialogBindingImpl;
import com.naver.series.databinding.EndToolbarLayoutBindingImpl;
import com.naver.series.databinding.EndViewHorizontalContentsListBindingImpl;
import com.naver.series.databinding.EndViewHorizontalContentsListBindingW600dpImpl;
import com.naver.series.databinding.EventDetailActivityBindingImpl;
import com.naver.series.databinding.EventDetailBannerBindingImpl;
import com.naver.series.databinding.EventListActivityBindingImpl;
import com.naver.series.databinding.EventListItemBindingImpl;
import com.naver.series.databinding.EventListItemBindingSw600dpImpl;
import com.naver.series.databinding.EventPushEnableBindingImpl;
import com.naver.series.databinding.FavoriteAlarmPopupBindingImpl;
import com.naver.series.databinding.FavoriteListItemBindingImpl;
import com.naver.series.databinding.FavoriteRemoveAlertDialogLayoutBindingImpl;
import com.naver.series.databinding.FragmentBenefitListBindingImpl;
import com.naver.series.databinding.FragmentViewerEpisodeScrapListBindingImpl;
import com.naver.series.databinding.FragmentWithSubMenuBindingImpl;
import com.naver.series.databinding.FreeBuyInfoDialogBindingImpl;
import com.naver.series.databinding.SectionNewWorksBindingImpl;
import com.naver.series.databinding.FragmentContentsDetailIntroBindingImpl;
import com.naver.series.databinding.FreeserialActivityBindingImpl;
import com.naver.series.databinding.FreeserialItemBindingImpl;
import com.naver.series.databinding.FreeserialItemHeaderBindingImpl;
import com.naver.series.databinding.GiftBoxReceiveAlertLayoutBindingImpl;
import com.naver.series.databinding.GiftBoxReceiveConfirmAlertLayoutBindingImpl;
import com.naver.series.databinding.GiftboxFragmentBindingImpl;
import com.naver.series.databinding.HomeBasicItemBindingImpl;
import com.naver.series.databinding.HomeBasicItemExclusiveBindingImpl;
import com.naver.series.databinding.HomeBasicItemFreeForUBindingImpl;
import com.naver.series.databinding.HomeBasicItemPromotionBindingImpl;
import com.naver.series.databinding.HomeBasicItemWebnovelBindingImpl;
import com.naver.series.databinding.HomeDailyFreeHeaderBindingImpl;
import com.naver.series.databinding.HomeSubGenreTabBindingImpl;
import com.naver.series.databinding.HorizontalContentsListBindingImpl;
import com.naver.series.databinding.HourlyFreeContentListTitleLayoutBindingImpl;
import com.naver.series.databinding.HourlyFreeEmptyListCoverBindingImpl;
import com.naver.series.databinding.HourlyFreePushPopupLayoutBindingImpl;
import com.naver.series.databinding.HourlyFreeRecommendTitleLayoutBindingImpl;
import com.naver.series.databinding.HourlyFreeServiceTypeCheckLayoutBindingImpl;
import com.naver.series.databinding.HourlyFreeStateItemBindingImpl;
import com.naver.series.databinding.HourlyFreeStateMiniBindingImpl;
import com.naver.series.databinding.InappBrowserActivityBindingImpl;
import com.naver.series.databinding.ItemAgeGroupFeedBindingImpl;
import com.naver.series.databinding.ItemAgeGroupFeedBindingSw600dpImpl;
import com.naver.series.databinding.ItemFooterBindingImpl;
import com.naver.series.databinding.ItemGiftBoxListBindingImpl;
import com.naver.series.databinding.ItemMultiPurchaseDiscountBindingImpl;
import com.naver.series.databinding.ItemMyCookieBindingImpl;
import com.naver.series.databinding.ItemNetworkStateBindingImpl;
import com.naver.series.databinding.ItemNovelNewWorksBindingImpl;
import com.naver.series.databinding.ItemNovelTimedealBindingImpl;
import com.naver.series.databinding.ItemPreviewsBindingImpl;
import com.naver.series.databinding.ItemRecentOpenEditBindingImpl;
import com.naver.series.databinding.ItemRegisterDeviceBindingImpl;
import com.naver.series.databinding.ItemSelectDownloadDiscountBindingImpl;
import com.naver.series.databinding.ItemTerminatedUsageInfoBindingImpl;
import com.naver.series.databinding.ItemUsageInfoBindingImpl;
import com.naver.series.databinding.ItemWebnovelBannerBindingImpl;
import com.naver.series.databinding.LayoutContinueViewAlertBindingImpl;
import com.naver.series.databinding.LayoutContinuousTicketChooseDialogBindingImpl;
import com.naver.series.databinding.LayoutContinuousTicketConfirmAlertBindingImpl;
import com.naver.series.databinding.LayoutCookieChargeConfirmDialogBindingImpl;
import com.naver.series.databinding.LayoutDownloadProgressBindingImpl;
import com.naver.series.databinding.LayoutDuplicatePurchaseConfirmDialogBindingImpl;
import com.naver.series.databinding.LayoutEndDailyFreeLuckyDialogBindingImpl;
import com.naver.series.databinding.LayoutEndDailyFreeParticipatedDialogBindingImpl;
import com.naver.series.databinding.LayoutEventPushBindingImpl;
import com.naver.series.databinding.LayoutEventPushPromotionBindingImpl;
import com.naver.series.databinding.LayoutImageExtractSettingsBackgroundImageBindingImpl;
import com.naver.series.databinding.LayoutInduceRatingDialogBindingImpl;
import com.naver.series.databinding.LayoutItemBottomBadgeBindingImpl;
import com.naver.series.databinding.LayoutMultiPurchaseRefundBindingImpl;
import com.naver.series.databinding.LayoutNovelViewerExtractBindingImpl;
import com.naver.series.databinding.LayoutNovelViewerSettingsBottomMenuBindingImpl;
import com.naver.series.databinding.LayoutNovelViewerSettingsEffectBindingImpl;
import com.naver.series.databinding.LayoutNovelViewerSettingsFontBindingImpl;
import com.naver.series.databinding.LayoutNovelViewerSettingsPresetBindingImpl;
import com.naver.series.databinding.LayoutNovelViewerSettingsScrollGuideBindingImpl;
import com.naver.series.databinding.LayoutNovelViewerSettingsTextAlignBindingImpl;
import com.naver.series.databinding.LayoutNovelViewerSettingsThemeBindingImpl;
import com.naver.series.databinding.LayoutPurchaseHistoryVolumeItemBindingImpl;
import com.naver.series.databinding.LayoutPurchaseTypeChooseDialogBindingImpl;
import com.naver.series.databinding.LayoutRecentReadSyncGuideBindingImpl;
import com.naver.series.databinding.LayoutTicketChooseDialogBindingImpl;
import com.naver.series.databinding.LayoutViewerComicEpisodeListBindingImpl;
import com.naver.series.databinding.LayoutViewerEndViewCookieDiscountBindingImpl;
import com.naver.series.databinding.LayoutViewerEndViewNetworkErrorBindingImpl;
import com.naver.series.databinding.LayoutViewerEndViewVolumeInfoBindingImpl;
import com.naver.series.databinding.LayoutViewerEpisodeListBindingImpl;
import com.naver.series.databinding.LayoutViewerScrapNoticeBindingImpl;
import com.naver.series.databinding.LayoutViewerSettingLevelViewBindingImpl;
import com.naver.series.databinding.LayoutViewerSettingSwitchViewBindingImpl;
import com.naver.series.databinding.LayoutViewerSettingsOrientationBindingImpl;
import com.naver.series.databinding.LayoutViewerSettingsOrientationWideBindingImpl;
import com.naver.series.databinding.LayoutViewerSettingsResetBindingImpl;
import com.naver.series.databinding.LayoutViewerSettingsStatusBarBindingImpl;
import com.naver.series.databinding.LayoutViewerSettingsToolbarBindingImpl;
import com.naver.series.databinding.LayoutViewerStarRatingBindingImpl;
import com.naver.series.databinding.LegendItemBindingImpl;
import com.naver.series.databinding.LegendItemHeaderBindingImpl;
import com.naver.series.databinding.LockerDownloadItemBindingImpl;
import com.naver.series.databinding.LockerEmptyBindingImpl;
import com.naver.series.databinding.LockerEmptyCoverBaseBindingImpl;
import com.naver.series.databinding.LockerEmptyDefaultBindingImpl;
import com.naver.series.databinding.LockerItemRightContentEditBindingImpl;
import com.naver.series.databinding.LockerListItemBindingImpl;
import com.naver.series.databinding.LockerListMoreBindingImpl;
import com.naver.series.databinding.LockerListSearchItemBindingImpl;
import com.naver.series.databinding.LockerRecentOpenEditActivityBindingImpl;
import com.naver.series.databinding.LockerRecentReadEditActivityBindingImpl;
import com.naver.series.databinding.LockerRecentReadFragmentBindingImpl;
import com.naver.series.databinding.LockerRecoveryEditActivityBindingImpl;
import com.naver.series.databinding.LockerScrapCoverSyncBindingImpl;
import com.naver.series.databinding.LockerSearchContainerBindingImpl;
import com.naver.series.databinding.LockerStorageDownloadVolumeBindingImpl;
import com.naver.series.databinding.LockerStorageManageActivityBindingImpl;
import com.naver.series.databinding.LockerStorageVolumeListActivityBindingImpl;
import com.naver.series.databinding.MyCommentActivityBindingImpl;
import com.naver.series.databinding.MyCommentDeletedItemBindingImpl;
import com.naver.series.databinding.MyCookieRefundMethodItemBindingImpl;
import com.naver.series.databinding.MyCookieTableIndexItemBindingImpl;
import com.naver.series.databinding.MyDailyFreeParticipationListActivityBindingImpl;
import com.naver.series.databinding.MyListMoreItemBindingImpl;
import com.naver.series.databinding.MyPurchaseCommonBasicInfoBindingImpl;
import com.naver.series.databinding.MyPurchaseItemPaymentMethodBindingImpl;
import com.naver.series.databinding.MyTicketActivityBindingImpl;
import com.naver.series.databinding.MyTicketDetailFragmentBindingImpl;
import com.naver.series.databinding.MyTicketDetailListFooterItemBindingImpl;
import com.naver.series.databinding.MyTicketDetailListMoreItemBindingImpl;
import com.naver.series.databinding.MyTicketItemBindingImpl;
import com.naver.series.databinding.NetworkErrorCoverBindingImpl;
import com.naver.series.databinding.NetworkErrorCoverHomeBindingImpl;
import com.naver.series.databinding.NetworkErrorViewLayoutBindingImpl;
import com.naver.series.databinding.NoServiceVolumeSortingBindingImpl;
import com.naver.series.databinding.NonSerialContentsActivityBindingImpl;
import com.naver.series.databinding.NonSerialContentsHeaderItemBindingImpl;
import com.naver.series.databinding.NonSerialContentsItemBindingImpl;
import com.naver.series.databinding.NonSerialContentsListBindingImpl;
import com.naver.series.databinding.NonSerialHorizontalContentsItemBindingImpl;
import com.naver.series.databinding.NoneServiceVolumeFragmentLayoutBindingImpl;
import com.naver.series.databinding.NovelViewerOnboardingFragmentItemBindingImpl;
import com.naver.series.databinding.PlusFreeReceiveAlertLayoutBindingImpl;
import com.naver.series.databinding.PopupHomeDialogBindingImpl;
import com.naver.series.databinding.PopupShareSnsBindingImpl;
import com.naver.series.databinding.PromotionBannerBindingImpl;
import com.naver.series.databinding.RankingContentsListBindingImpl;
import com.naver.series.databinding.RankingContentsListBindingSw600dpImpl;
import com.naver.series.databinding.RankingContentsListFragmentBindingImpl;
import com.naver.series.databinding.RecentReadEmptyBindingImpl;
import com.naver.series.databinding.RecentReadMoreItemBindingImpl;
import com.naver.series.databinding.RecentSearchQueryItemBindingImpl;
import com.naver.series.databinding.RecentSearchQuerySectionBindingImpl;
import com.naver.series.databinding.RecommendAirsNewToItemBindingImpl;
import com.naver.series.databinding.RecommendAirsNewToItemListBindingImpl;
import com.naver.series.databinding.RecommendFirstUserRecommendBindingImpl;
import com.naver.series.databinding.RecommendFirstUserRecommendContentBindingImpl;
import com.naver.series.databinding.RecommendFirstUserRecommendContentItemBindingImpl;
import com.naver.series.databinding.RecommendFirstUserRecommendGenreBindingImpl;
import com.naver.series.databinding.RecommendFirstUserRecommendGenreItemBindingImpl;
import com.naver.series.databinding.RecommendFirstUserRecommendServiceBindingImpl;
import com.naver.series.databinding.RecommendFirstUserRecommendServiceItemBindingImpl;
import com.naver.series.databinding.RecommendFreeSerialContentsMoreItemBindingImpl;
import com.naver.series.databinding.RecommendHomeAutoPassBannerBindingImpl;
import com.naver.series.databinding.RecommendHomeShortcutBannersItemBindingImpl;
import com.naver.series.databinding.RecommendHomeShortcutBannersItemBindingSw600dpImpl;
import com.naver.series.databinding.RecommendMdContentsItemBindingImpl;
import com.naver.series.databinding.RecommendMdContentsItemBindingSw600dpImpl;
import com.naver.series.databinding.RecommendRecentViewContentsListBindingImpl;
import com.naver.series.databinding.RecommendRecentViewEmptyBindingImpl;
import com.naver.series.databinding.RecommendRecentViewMoreItemBindingImpl;
import com.naver.series.databinding.RecommendSeriesOnlyWebtoonContentsItemBindingImpl;
import com.naver.series.databinding.RecommendSeriesOnlyWebtoonMoreItemBindingImpl;
import com.naver.series.databinding.RecommendTopBannerItemBindingImpl;
import com.naver.series.databinding.ReplyItemBindingImpl;
import com.naver.series.databinding.RewardEventAlertLayoutBindingImpl;
import com.naver.series.databinding.RewardFortuneCookieDialogBindingImpl;
import com.naver.series.databinding.SearchIntroFragmentBindingImpl;
import com.naver.series.databinding.SearchItemFooterBindingImpl;
import com.naver.series.databinding.SearchItemHistoryBindingImpl;
import com.naver.series.databinding.SearchItemResultWithHeaderBindingImpl;
import com.naver.series.databinding.SearchListFragmentBindingImpl;
import com.naver.series.databinding.SearchShortCutItemBindingImpl;
import com.naver.series.databinding.SearchShortCutSectionBindingImpl;
import com.naver.series.databinding.SearchTabbarFragmentBindingImpl;
import com.naver.series.databinding.SectionAudioNovelListItemBindingImpl;
import com.naver.series.databinding.SectionBannerRecyclerViewBindingImpl;
import com.naver.series.databinding.SectionComicHomeGenreListBindingImpl;
import com.naver.series.databinding.SectionComicHomeGenreListItemBindingImpl;
import com.naver.series.databinding.SectionDailyFreeAndPopularityBindingImpl;
import com.naver.series.databinding.SectionHomeFilterHeaderBindingImpl;
import com.naver.series.databinding.SectionVerticalListWithLandscapeThumbnailBindingImpl;
import com.naver.series.databinding.SectionVerticalListWithSmallPortraitThumbnailBindingImpl;
import com.naver.series.databinding.SectionWebnovelBannerBindingImpl;
import com.naver.series.databinding.SectionWebnovelRankingBestLeagueBindingImpl;
import com.naver.series.databinding.SeriesOnlyWebtoonItemBindingImpl;
import com.naver.series.databinding.SingleContentsKrJpSerialListBindingImpl;
import com.naver.series.databinding.SmallBannerItemBindingImpl;
import com.naver.series.databinding.SmallBannerItemBindingSw600dpImpl;
import com.naver.series.databinding.StoryTabBannerItemBindingImpl;
import com.naver.series.databinding.StoryTabVideoItemBindingImpl;
import com.naver.series.databinding.TestTextBindingImpl;
import com.naver.series.databinding.ThemeContentsListActivityBindingImpl;
import com.naver.series.databinding.UndefinedItemBindingImpl;
import com.naver.series.databinding.ViewerEndPromotionDialogBindingImpl;
import com.naver.series.databinding.ViewerEndPromotionDialogBindingLandImpl;
import com.naver.series.databinding.ViewerEndRecommendBannerIssueDialogBindingImpl;
import com.naver.series.databinding.ViewerRecommendContentsEmptyBindingImpl;
import com.naver.series.databinding.ViewerRecommendContentsItemBindingImpl;
import com.naver.series.databinding.ViewerRecommendContentsItemBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table is static and written only in static initializers, so all instances read the same
 * data and none holds state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Trace: R.layout.activity_best_league_ranking is put under 1, so getDataBinder switches to the
   * case that accepts only the tag "layout/activity_best_league_ranking_0" and builds
   * ActivityBestLeagueRankingBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYBESTLEAGUERANKING = 1;

  /**
   * Keys need not be consecutive: 4 follows 1 here, and neither the SparseIntArray nor the switch
   * relies on the values being contiguous.
   */
  private static final int LAYOUT_ACTIVITYCONTENTSDETAIL = 4;

  /**
   * Each key must differ from every other constant used as a case label in the same switch, since
   * duplicate labels do not compile; 6 belongs to this layout alone.
   */
  private static final int LAYOUT_ACTIVITYDETAILMULTIPURCHASEREFUNDINFO = 6;

  private static final int LAYOUT_ACTIVITYFAVORITEEDIT = 7;

  /**
   * Trace: R.layout.activity_freebox → 8 → the case checking "layout/activity_freebox_0" →
   * ActivityFreeboxBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYFREEBOX = 8;

  /**
   * A view from R.layout.activity_giftbox tagged "layout/activity_giftbox_0" maps to 9 and yields
   * ActivityGiftboxBindingImpl. The same layout id with any other tag throws
   * IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYGIFTBOX = 9;

  private static final int LAYOUT_ACTIVITYMY = 11;

  /**
   * Trace: R.layout.activity_my_cookie → 12 → ActivityMyCookieBindingImpl, once the tag equals
   * "layout/activity_my_cookie_0".
   */
  private static final int LAYOUT_ACTIVITYMYCOOKIE = 12;

  /**
   * Trace: R.layout.activity_saved_notification → 16 → ActivitySavedNotificationBindingImpl for
   * the default-folder tag.
   */
  private static final int LAYOUT_ACTIVITYSAVEDNOTIFICATION = 16;

  /**
   * Key 17 covers two binding classes. Its case picks AppwidgetActivityConfigureBindingImpl or the
   * Sw600dp class by the folder prefix in the tag, because both folders share
   * R.layout.appwidget_activity_configure.
   */
  private static final int LAYOUT_APPWIDGETACTIVITYCONFIGURE = 17;

  /**
   * Trace: R.layout.audible_playlist_item → 20 → AudiblePlaylistItemBindingImpl for tag
   * "layout/audible_playlist_item_0".
   */
  private static final int LAYOUT_AUDIBLEPLAYLISTITEM = 20;

  /**
   * Key 21 is handled by the single-view switch; the banner keys after it, 22 and 23, are not.
   */
  private static final int LAYOUT_BANNERITEM = 21;

  /**
   * Key 22 is matched only in the View[] overload of getDataBinder, used for layouts with several
   * root views. The single-view switch has no case for it.
   */
  private static final int LAYOUT_BANNERITEMBOOK = 22;

  /**
   * Key 23 is handled like 22: only the View[] overload builds BannerItemCharacterBindingImpl, and
   * a one-view request returns null.
   */
  private static final int LAYOUT_BANNERITEMCHARACTER = 23;

  /**
   * Trace: R.layout.banner_item_description → 24 → BannerItemDescriptionBindingImpl, built by the
   * single-view overload.
   */
  private static final int LAYOUT_BANNERITEMDESCRIPTION = 24;

  /**
   * Trace: R.layout.binding_guide_message → 25 → BindingGuideMessageBindingImpl for tag
   * "layout/binding_guide_message_0".
   */
  private static final int LAYOUT_BINDINGGUIDEMESSAGE = 25;

  /**
   * Keys 26 and 27 belong to two separate layouts whose names differ only by "terminate_". A tag
   * from one never satisfies the other's case.
   */
  private static final int LAYOUT_BINDINGVOLUMECOUNTTERMINATEVIEWCONTENTS = 26;

  private static final int LAYOUT_BINDINGVOLUMECOUNTVIEWCONTENTS = 27;

  /**
   * Trace: R.layout.collection_sorting_menu → 29 → CollectionSortingMenuBindingImpl.
   */
  private static final int LAYOUT_COLLECTIONSORTINGMENU = 29;

  /**
   * Trace: R.layout.comment_activity_new → 32 → CommentActivityNewBindingImpl when the root tag is
   * "layout/comment_activity_new_0".
   */
  private static final int LAYOUT_COMMENTACTIVITYNEW = 32;

  /**
   * comment_blocked_item (33), comment_deleted_item (34) and comment_item (37) are separate
   * layouts, each checked against its own tag only.
   */
  private static final int LAYOUT_COMMENTBLOCKEDITEM = 33;

  private static final int LAYOUT_COMMENTDELETEDITEM = 34;

  private static final int LAYOUT_COMMENTITEM = 37;

  /**
   * Trace: R.layout.comment_list_footer_input → 38 → CommentListFooterInputBindingImpl.
   */
  private static final int LAYOUT_COMMENTLISTFOOTERINPUT = 38;

  /**
   * Trace: R.layout.common_confirm_cancel_dialog → 40 → CommonConfirmCancelDialogBindingImpl.
   */
  private static final int LAYOUT_COMMONCONFIRMCANCELDIALOG = 40;

  /**
   * The activity and fragment list-and-header layouts get separate keys, 41 and 42, and separate
   * binding classes.
   */
  private static final int LAYOUT_COMMONLISTANDHEADERACTIVITY = 41;

  private static final int LAYOUT_COMMONLISTANDHEADERFRAGMENT = 42;

  private static final int LAYOUT_COMMONPARTIALINDICATOR = 43;

  /**
   * Large and small portrait thumb items are distinct layouts with keys 44 and 45. Swapping their
   * tags makes each case throw.
   */
  private static final int LAYOUT_COMMONPORTRAITLARGETHUMBITEM = 44;

  private static final int LAYOUT_COMMONPORTRAITSMALLTHUMBITEM = 45;

  /**
   * contents_collection_activity, _container_top_fix, _header and _item use the consecutive keys
   * 46 to 49, one binding class each.
   */
  private static final int LAYOUT_CONTENTSCOLLECTIONACTIVITY = 46;

  private static final int LAYOUT_CONTENTSCOLLECTIONCONTAINERTOPFIX = 47;

  private static final int LAYOUT_CONTENTSCOLLECTIONHEADER = 48;

  private static final int LAYOUT_CONTENTSCOLLECTIONITEM = 49;

  /**
   * Trace: R.layout.contents_item_bundle_end_recommend → 50 →
   * ContentsItemBundleEndRecommendBindingImpl.
   */
  private static final int LAYOUT_CONTENTSITEMBUNDLEENDRECOMMEND = 50;

  /**
   * Key 51 is, like 22 and 23, matched only by the View[] overload. A single-view request for
   * contents_item_common_recommend_w96 finds no case and returns null.
   */
  private static final int LAYOUT_CONTENTSITEMCOMMONRECOMMENDW96 = 51;

  private static final int LAYOUT_CONTENTSITEMENDCONTENTSITEMTOITEM = 53;

  private static final int LAYOUT_CONTENTSITEMEVENTDETAILGRIDTYPE = 58;

  /**
   * Trace: R.layout.contents_item_event_detail_list_type → 59 →
   * ContentsItemEventDetailListTypeBindingImpl.
   */
  private static final int LAYOUT_CONTENTSITEMEVENTDETAILLISTTYPE = 59;

  /**
   * Trace: R.layout.contents_item_freebox_hourly_free → 60 →
   * ContentsItemFreeboxHourlyFreeBindingImpl.
   */
  private static final int LAYOUT_CONTENTSITEMFREEBOXHOURLYFREE = 60;

  /**
   * The home item layouts take the consecutive keys 61 to 67, from home_basic to home_timedeal,
   * each mapped to its own binding class.
   */
  private static final int LAYOUT_CONTENTSITEMHOMEBASIC = 61;

  private static final int LAYOUT_CONTENTSITEMHOMEDAILYFREE = 62;

  private static final int LAYOUT_CONTENTSITEMHOMEEXCLUSIVE = 63;

  private static final int LAYOUT_CONTENTSITEMHOMENEWWORKS = 64;

  private static final int LAYOUT_CONTENTSITEMHOMEPOPULARDAILYFREE = 65;

  private static final int LAYOUT_CONTENTSITEMHOMERANKINGCHART = 66;

  private static final int LAYOUT_CONTENTSITEMHOMETIMEDEAL = 67;

  /**
   * Trace: R.layout.contents_item_landscape_thumbnail_for_vertical_list → 68 →
   * ContentsItemLandscapeThumbnailForVerticalListBindingImpl.
   */
  private static final int LAYOUT_CONTENTSITEMLANDSCAPETHUMBNAILFORVERTICALLIST = 68;

  private static final int LAYOUT_CONTENTSITEMLARGEPORTRAITTHUMBNAILFORHORIZONTALLIST = 69;

  /**
   * Trace: R.layout.contents_item_locker_download → 70 → ContentsItemLockerDownloadBindingImpl.
   */
  private static final int LAYOUT_CONTENTSITEMLOCKERDOWNLOAD = 70;

  /**
   * The locker item keys run 74 to 78, covering recent_open_edit, recent_read, recent_read_edit,
   * right_contents and scrap.
   */
  private static final int LAYOUT_CONTENTSITEMLOCKERRECENTOPENEDIT = 74;

  private static final int LAYOUT_CONTENTSITEMLOCKERRECENTREAD = 75;

  private static final int LAYOUT_CONTENTSITEMLOCKERRECENTREADEDIT = 76;

  private static final int LAYOUT_CONTENTSITEMLOCKERRIGHTCONTENTS = 77;

  private static final int LAYOUT_CONTENTSITEMLOCKERSCRAP = 78;

  /**
   * Trace: R.layout.contents_item_portrait_thumbnail_for_horizontal_list → 79 →
   * ContentsItemPortraitThumbnailForHorizontalListBindingImpl.
   */
  private static final int LAYOUT_CONTENTSITEMPORTRAITTHUMBNAILFORHORIZONTALLIST = 79;

  /**
   * Trace: R.layout.contents_item_ranking → 80 → ContentsItemRankingBindingImpl for tag
   * "layout/contents_item_ranking_0".
   */
  private static final int LAYOUT_CONTENTSITEMRANKING = 80;

  private static final int LAYOUT_CONTENTSITEMRECOMMENDAIRSITEMTOITEMOLD = 83;

  private static final int LAYOUT_CONTENTSITEMRECOMMENDAIRSUSERTOITEM = 84;

  private static final int LAYOUT_CONTENTSITEMRECOMMENDDAILYFREE = 85;

  private static final int LAYOUT_CONTENTSITEMRECOMMENDFREESERIAL = 86;

  /**
   * Trace: R.layout.contents_item_recommend_hourly_free → 87 →
   * ContentsItemRecommendHourlyFreeBindingImpl.
   */
  private static final int LAYOUT_CONTENTSITEMRECOMMENDHOURLYFREE = 87;

  /**
   * Trace: R.layout.contents_item_recommend_recent_read → 89 →
   * ContentsItemRecommendRecentReadBindingImpl.
   */
  private static final int LAYOUT_CONTENTSITEMRECOMMENDRECENTREAD = 89;

  /**
   * Trace: R.layout.contents_item_search_result → 90 → ContentsItemSearchResultBindingImpl.
   */
  private static final int LAYOUT_CONTENTSITEMSEARCHRESULT = 90;

  private static final int LAYOUT_CONTENTSITEMSERIESONLYWEBTOON = 91;

  /**
   * Trace: R.layout.contents_item_webnovel_banner → 92 → ContentsItemWebnovelBannerBindingImpl.
   */
  private static final int LAYOUT_CONTENTSITEMWEBNOVELBANNER = 92;

  /**
   * Trace: R.layout.contents_list_option_header → 93 → ContentsListOptionHeaderBindingImpl.
   */
  private static final int LAYOUT_CONTENTSLISTOPTIONHEADER = 93;

  /**
   * The cookie charge layouts with keys 94 to 100 each map to one binding class; none has a folder
   * variant.
   */
  private static final int LAYOUT_COOKIECHARGEAUTOPASSBANNER = 94;

  private static final int LAYOUT_COOKIECHARGEGENERALITEM = 95;

  private static final int LAYOUT_COOKIECHARGEGENERALITEMHEADER = 96;

  private static final int LAYOUT_COOKIECHARGEGENERALITEMPROMOTION = 97;

  private static final int LAYOUT_COOKIECHARGEGENERALLIST = 98;

  private static final int LAYOUT_COOKIECHARGEGENERALNOTICE = 99;

  private static final int LAYOUT_COOKIECHARGEGENERALPROMOTION = 100;

  private static final int LAYOUT_COOKIECHARGESPECIALITEM = 101;

  /**
   * Trace: R.layout.cookie_charge_special_item_header → 102 →
   * CookieChargeSpecialItemHeaderBindingImpl.
   */
  private static final int LAYOUT_COOKIECHARGESPECIALITEMHEADER = 102;

  /**
   * Trace: R.layout.cookie_charge_special_list → 103 → CookieChargeSpecialListBindingImpl.
   */
  private static final int LAYOUT_COOKIECHARGESPECIALLIST = 103;

  /**
   * The participation list fragment (104) and its item (106) are separate layouts with separate
   * classes.
   */
  private static final int LAYOUT_DAILYFREEPARTICIPATIONLISTFRAGMENT = 104;

  private static final int LAYOUT_DAILYFREEPARTICIPATIONLISTITEM = 106;

  /**
   * Trace: R.layout.download_list_activity → 107 → DownloadListActivityBindingImpl.
   */
  private static final int LAYOUT_DOWNLOADLISTACTIVITY = 107;

  /**
   * end_bundle_volume_list_extended_footer (112) and end_bundle_volume_list_item (113) are told
   * apart by key, not by tag prefix.
   */
  private static final int LAYOUT_ENDBUNDLEVOLUMELISTEXTENDEDFOOTER = 112;

  private static final int LAYOUT_ENDBUNDLEVOLUMELISTITEM = 113;

  private static final int LAYOUT_ENDCONTENTSABSCONDDIALOG = 114;

  /**
   * Trace: R.layout.end_contents_activity → 115 → EndContentsActivityBindingImpl.
   */
  private static final int LAYOUT_ENDCONTENTSACTIVITY = 115;

  private static final int LAYOUT_ENDCONTENTSBUNDLEPOPULARLAYOUT = 118;

  /**
   * daily_free_continuous (119) and daily_lucky_continuous (125) differ in one word but have
   * separate keys and cases.
   */
  private static final int LAYOUT_ENDCONTENTSDAILYFREECONTINUOUS = 119;

  private static final int LAYOUT_ENDCONTENTSDAILYFREEINFODIALOG = 120;

  private static final int LAYOUT_ENDCONTENTSDAILYLUCKYCONTINUOUS = 125;

  /**
   * Trace: R.layout.end_contents_empty_item → 127 → EndContentsEmptyItemBindingImpl.
   */
  private static final int LAYOUT_ENDCONTENTSEMPTYITEM = 127;

  private static final int LAYOUT_ENDCONTENTSHOURLYFREEINFODIALOG = 129;

  private static final int LAYOUT_ENDCONTENTSITEMEVENT = 136;

  /**
   * Trace: R.layout.end_contents_item_footer → 137 → EndContentsItemFooterBindingImpl.
   */
  private static final int LAYOUT_ENDCONTENTSITEMFOOTER = 137;

  private static final int LAYOUT_ENDCONTENTSITEMTOITEMLIST = 138;

  private static final int LAYOUT_ENDCONTENTSITEMVOLUMEPLACEHOLDER = 140;

  /**
   * Trace: R.layout.end_contents_tutorial → 145 → EndContentsTutorialBindingImpl.
   */
  private static final int LAYOUT_ENDCONTENTSTUTORIAL = 145;

  private static final int LAYOUT_ENDRETENTIONDOWNLOADDIALOG = 149;

  /**
   * Trace: R.layout.end_toolbar_layout → 150 → EndToolbarLayoutBindingImpl.
   */
  private static final int LAYOUT_ENDTOOLBARLAYOUT = 150;

  /**
   * Key 151 has two classes: the case tells the default layout from the one whose tag begins
   * "layout-w600dp/". This layout uses w600dp where others use sw600dp, and the prefix must match
   * exactly.
   */
  private static final int LAYOUT_ENDVIEWHORIZONTALCONTENTSLIST = 151;

  /**
   * Trace: R.layout.event_detail_activity → 153 → EventDetailActivityBindingImpl.
   */
  private static final int LAYOUT_EVENTDETAILACTIVITY = 153;

  private static final int LAYOUT_EVENTDETAILBANNER = 154;

  private static final int LAYOUT_EVENTDETAILCONTENTSBANNERWITHTICKET = 155;

  private static final int LAYOUT_EVENTDETAILCONTENTSTHUMBWITHTICKET = 156;

  private static final int LAYOUT_EVENTDETAILITEMGRID = 157;

  /**
   * Trace: R.layout.event_list_activity → 158 → EventListActivityBindingImpl.
   */
  private static final int LAYOUT_EVENTLISTACTIVITY = 158;

  /**
   * Key 159 covers the default event_list_item and its sw600dp copy, separated by the tag prefix
   * in its case.
   */
  private static final int LAYOUT_EVENTLISTITEM = 159;

  private static final int LAYOUT_EVENTPUSHENABLE = 160;

  /**
   * favorite_alarm_popup, favorite_list_item and favorite_remove_alert_dialog_layout take 161 to
   * 163.
   */
  private static final int LAYOUT_FAVORITEALARMPOPUP = 161;

  private static final int LAYOUT_FAVORITELISTITEM = 162;

  private static final int LAYOUT_FAVORITEREMOVEALERTDIALOGLAYOUT = 163;

  /**
   * Trace: R.layout.fragment_benefit_list → 164 → FragmentBenefitListBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTBENEFITLIST = 164;

  private static final int LAYOUT_FRAGMENTVIEWEREPISODESCRAPLIST = 168;

  private static final int LAYOUT_FRAGMENTWITHSUBMENU = 169;

  /**
   * Trace: R.layout.free_buy_info_dialog → 170 → FreeBuyInfoDialogBindingImpl.
   */
  private static final int LAYOUT_FREEBUYINFODIALOG = 170;

  /**
   * The freeserial activity, item and item header use the consecutive keys 171 to 173.
   */
  private static final int LAYOUT_FREESERIALACTIVITY = 171;

  private static final int LAYOUT_FREESERIALITEM = 172;

  private static final int LAYOUT_FREESERIALITEMHEADER = 173;

  /**
   * The gift box receive alert (174) and its confirm alert (175) are separate layouts with their
   * own tags.
   */
  private static final int LAYOUT_GIFTBOXRECEIVEALERTLAYOUT = 174;

  private static final int LAYOUT_GIFTBOXRECEIVECONFIRMALERTLAYOUT = 175;

  /**
   * Trace: R.layout.giftbox_fragment → 176 → GiftboxFragmentBindingImpl.
   */
  private static final int LAYOUT_GIFTBOXFRAGMENT = 176;

  /**
   * The home basic item family takes 177 to 181: plain, exclusive, free_for_u, promotion and
   * webnovel, one class each.
   */
  private static final int LAYOUT_HOMEBASICITEM = 177;

  private static final int LAYOUT_HOMEBASICITEMEXCLUSIVE = 178;

  private static final int LAYOUT_HOMEBASICITEMFREEFORU = 179;

  private static final int LAYOUT_HOMEBASICITEMPROMOTION = 180;

  private static final int LAYOUT_HOMEBASICITEMWEBNOVEL = 181;

  /**
   * Trace: R.layout.home_daily_free_header → 183 → HomeDailyFreeHeaderBindingImpl.
   */
  private static final int LAYOUT_HOMEDAILYFREEHEADER = 183;

  private static final int LAYOUT_HOMESUBGENRETAB = 184;

  /**
   * Trace: R.layout.horizontal_contents_list → 185 → HorizontalContentsListBindingImpl.
   */
  private static final int LAYOUT_HORIZONTALCONTENTSLIST = 185;

  /**
   * The hourly-free layouts with cases use 186, 187 and 189 to 193.
   */
  private static final int LAYOUT_HOURLYFREECONTENTLISTTITLELAYOUT = 186;

  private static final int LAYOUT_HOURLYFREEEMPTYLISTCOVER = 187;

  private static final int LAYOUT_HOURLYFREEFRAGMENT = 188;

  private static final int LAYOUT_HOURLYFREEPUSHPOPUPLAYOUT = 189;

  private static final int LAYOUT_HOURLYFREERECOMMENDTITLELAYOUT = 190;

  private static final int LAYOUT_HOURLYFREESERVICETYPECHECKLAYOUT = 191;

  /**
   * hourly_free_state_item (192) and hourly_free_state_mini (193) are separate layouts, not size
   * variants of one layout.
   */
  private static final int LAYOUT_HOURLYFREESTATEITEM = 192;

  private static final int LAYOUT_HOURLYFREESTATEMINI = 193;

  /**
   * Trace: R.layout.inapp_browser_activity → 194 → InappBrowserActivityBindingImpl.
   */
  private static final int LAYOUT_INAPPBROWSERACTIVITY = 194;

  /**
   * Key 195 has a default class and an sw600dp class, chosen by the tag prefix.
   */
  private static final int LAYOUT_ITEMAGEGROUPFEED = 195;

  /**
   * Trace: R.layout.item_footer → 198 → ItemFooterBindingImpl.
   */
  private static final int LAYOUT_ITEMFOOTER = 198;

  private static final int LAYOUT_ITEMGIFTBOXLIST = 199;

  /**
   * Trace: R.layout.item_multi_purchase_discount → 203 → ItemMultiPurchaseDiscountBindingImpl.
   */
  private static final int LAYOUT_ITEMMULTIPURCHASEDISCOUNT = 203;

  /**
   * Trace: R.layout.item_my_cookie → 204 → ItemMyCookieBindingImpl.
   */
  private static final int LAYOUT_ITEMMYCOOKIE = 204;

  private static final int LAYOUT_ITEMNETWORKSTATE = 205;

  /**
   * item_novel_new_works (206) and item_novel_timedeal (207) each accept only their own
   * default-folder tag.
   */
  private static final int LAYOUT_ITEMNOVELNEWWORKS = 206;

  private static final int LAYOUT_ITEMNOVELTIMEDEAL = 207;

  private static final int LAYOUT_ITEMPREVIEWS = 208;

  private static final int LAYOUT_ITEMRECENTOPENEDIT = 211;

  private static final int LAYOUT_ITEMREGISTERDEVICE = 212;

  /**
   * Trace: R.layout.item_select_download_discount → 214 → ItemSelectDownloadDiscountBindingImpl.
   */
  private static final int LAYOUT_ITEMSELECTDOWNLOADDISCOUNT = 214;

  /**
   * item_terminated_usage_info (215) and item_usage_info (216) are distinct layouts checked
   * against distinct tags.
   */
  private static final int LAYOUT_ITEMTERMINATEDUSAGEINFO = 215;

  private static final int LAYOUT_ITEMUSAGEINFO = 216;

  private static final int LAYOUT_ITEMWEBNOVELBANNER = 217;

  /**
   * Trace: R.layout.layout_continue_view_alert → 221 → LayoutContinueViewAlertBindingImpl.
   */
  private static final int LAYOUT_LAYOUTCONTINUEVIEWALERT = 221;

  /**
   * The continuous ticket choose dialog (222) and confirm alert (223) are separate layouts.
   */
  private static final int LAYOUT_LAYOUTCONTINUOUSTICKETCHOOSEDIALOG = 222;

  private static final int LAYOUT_LAYOUTCONTINUOUSTICKETCONFIRMALERT = 223;

  /**
   * Trace: R.layout.layout_cookie_charge_confirm_dialog → 224 →
   * LayoutCookieChargeConfirmDialogBindingImpl.
   */
  private static final int LAYOUT_LAYOUTCOOKIECHARGECONFIRMDIALOG = 224;

  private static final int LAYOUT_LAYOUTDOWNLOADPROGRESS = 225;

  private static final int LAYOUT_LAYOUTDUPLICATEPURCHASECONFIRMDIALOG = 226;

  private static final int LAYOUT_LAYOUTENDDAILYFREELUCKYDIALOG = 227;

  private static final int LAYOUT_LAYOUTENDDAILYFREEPARTICIPATEDDIALOG = 228;

  /**
   * layout_event_push (229) and layout_event_push_promotion (230) have separate keys despite the
   * shared name prefix.
   */
  private static final int LAYOUT_LAYOUTEVENTPUSH = 229;

  private static final int LAYOUT_LAYOUTEVENTPUSHPROMOTION = 230;

  private static final int LAYOUT_LAYOUTIMAGEEXTRACTSETTINGSBACKGROUNDIMAGE = 231;

  private static final int LAYOUT_LAYOUTINDUCERATINGDIALOG = 232;

  private static final int LAYOUT_LAYOUTITEMBOTTOMBADGE = 233;

  private static final int LAYOUT_LAYOUTMULTIPURCHASEREFUND = 234;

  /**
   * Trace: R.layout.layout_novel_viewer_extract → 235 → LayoutNovelViewerExtractBindingImpl.
   */
  private static final int LAYOUT_LAYOUTNOVELVIEWEREXTRACT = 235;

  /**
   * The novel viewer settings layouts take 237 and 239 to 244, one case each, none with folder
   * variants.
   */
  private static final int LAYOUT_LAYOUTNOVELVIEWERSETTINGSBOTTOMMENU = 237;

  private static final int LAYOUT_LAYOUTNOVELVIEWERSETTINGSEFFECT = 239;

  private static final int LAYOUT_LAYOUTNOVELVIEWERSETTINGSFONT = 240;

  private static final int LAYOUT_LAYOUTNOVELVIEWERSETTINGSPRESET = 241;

  private static final int LAYOUT_LAYOUTNOVELVIEWERSETTINGSSCROLLGUIDE = 242;

  private static final int LAYOUT_LAYOUTNOVELVIEWERSETTINGSTEXTALIGN = 243;

  private static final int LAYOUT_LAYOUTNOVELVIEWERSETTINGSTHEME = 244;

  /**
   * Trace: R.layout.layout_purchase_history_volume_item → 247 →
   * LayoutPurchaseHistoryVolumeItemBindingImpl.
   */
  private static final int LAYOUT_LAYOUTPURCHASEHISTORYVOLUMEITEM = 247;

  private static final int LAYOUT_LAYOUTPURCHASETYPECHOOSEDIALOG = 249;

  private static final int LAYOUT_LAYOUTRECENTREADSYNCGUIDE = 250;

  /**
   * Trace: R.layout.layout_ticket_choose_dialog → 251 → LayoutTicketChooseDialogBindingImpl.
   */
  private static final int LAYOUT_LAYOUTTICKETCHOOSEDIALOG = 251;

  /**
   * Trace: R.layout.layout_viewer_comic_episode_list → 253 →
   * LayoutViewerComicEpisodeListBindingImpl.
   */
  private static final int LAYOUT_LAYOUTVIEWERCOMICEPISODELIST = 253;

  private static final int LAYOUT_LAYOUTVIEWERENDVIEWCOOKIEDISCOUNT = 257;

  private static final int LAYOUT_LAYOUTVIEWERENDVIEWNETWORKERROR = 259;

  private static final int LAYOUT_LAYOUTVIEWERENDVIEWVOLUMEINFO = 263;

  /**
   * Trace: R.layout.layout_viewer_episode_list → 264 → LayoutViewerEpisodeListBindingImpl.
   */
  private static final int LAYOUT_LAYOUTVIEWEREPISODELIST = 264;

  private static final int LAYOUT_LAYOUTVIEWERSCRAPNOTICE = 270;

  private static final int LAYOUT_LAYOUTVIEWERSETTINGLEVELVIEW = 271;

  private static final int LAYOUT_LAYOUTVIEWERSETTINGSWITCHVIEW = 272;

  /**
   * Orientation (273) and orientation_wide (274) are separate layouts, not folder variants. Both
   * tags start with "layout/" and differ in the name.
   */
  private static final int LAYOUT_LAYOUTVIEWERSETTINGSORIENTATION = 273;

  private static final int LAYOUT_LAYOUTVIEWERSETTINGSORIENTATIONWIDE = 274;

  private static final int LAYOUT_LAYOUTVIEWERSETTINGSRESET = 275;

  private static final int LAYOUT_LAYOUTVIEWERSETTINGSSTATUSBAR = 276;

  private static final int LAYOUT_LAYOUTVIEWERSETTINGSTOOLBAR = 277;

  /**
   * Trace: R.layout.layout_viewer_star_rating → 279 → LayoutViewerStarRatingBindingImpl.
   */
  private static final int LAYOUT_LAYOUTVIEWERSTARRATING = 279;

  /**
   * legend_item (283) and legend_item_header (284) each accept only their own tag.
   */
  private static final int LAYOUT_LEGENDITEM = 283;

  private static final int LAYOUT_LEGENDITEMHEADER = 284;

  private static final int LAYOUT_LOCKERDOWNLOADITEM = 285;

  /**
   * The three locker empty layouts use 286 to 288: empty, empty_cover_base and empty_default.
   */
  private static final int LAYOUT_LOCKEREMPTY = 286;

  private static final int LAYOUT_LOCKEREMPTYCOVERBASE = 287;

  private static final int LAYOUT_LOCKEREMPTYDEFAULT = 288;

  private static final int LAYOUT_LOCKERITEMRIGHTCONTENTEDIT = 290;

  /**
   * Trace: R.layout.locker_list_item → 291 → LockerListItemBindingImpl.
   */
  private static final int LAYOUT_LOCKERLISTITEM = 291;

  private static final int LAYOUT_LOCKERLISTMORE = 292;

  private static final int LAYOUT_LOCKERLISTSEARCHITEM = 293;

  private static final int LAYOUT_LOCKERRECENTOPENEDITACTIVITY = 294;

  private static final int LAYOUT_LOCKERRECENTREADEDITACTIVITY = 296;

  private static final int LAYOUT_LOCKERRECENTREADFRAGMENT = 297;

  private static final int LAYOUT_LOCKERRECOVERYEDITACTIVITY = 298;

  /**
   * Trace: R.layout.locker_scrap_cover_sync → 302 → LockerScrapCoverSyncBindingImpl.
   */
  private static final int LAYOUT_LOCKERSCRAPCOVERSYNC = 302;

  private static final int LAYOUT_LOCKERSEARCHCONTAINER = 303;

  private static final int LAYOUT_LOCKERSTORAGEDOWNLOADVOLUME = 304;

  /**
   * Trace: R.layout.locker_storage_manage_activity → 305 → LockerStorageManageActivityBindingImpl.
   */
  private static final int LAYOUT_LOCKERSTORAGEMANAGEACTIVITY = 305;

  private static final int LAYOUT_LOCKERSTORAGEVOLUMELISTACTIVITY = 306;

  /**
   * Trace: R.layout.my_comment_activity → 308 → MyCommentActivityBindingImpl.
   */
  private static final int LAYOUT_MYCOMMENTACTIVITY = 308;

  private static final int LAYOUT_MYCOMMENTDELETEDITEM = 309;

  private static final int LAYOUT_MYCOOKIELISTITEMCHARGE = 315;

  /**
   * Trace: R.layout.my_cookie_refund_method_item → 317 → MyCookieRefundMethodItemBindingImpl.
   */
  private static final int LAYOUT_MYCOOKIEREFUNDMETHODITEM = 317;

  private static final int LAYOUT_MYCOOKIETABLEINDEXITEM = 318;

  private static final int LAYOUT_MYDAILYFREEPARTICIPATIONLISTACTIVITY = 319;

  private static final int LAYOUT_MYLISTMOREITEM = 320;

  /**
   * Trace: R.layout.my_purchase_common_basic_info → 321 → MyPurchaseCommonBasicInfoBindingImpl.
   */
  private static final int LAYOUT_MYPURCHASECOMMONBASICINFO = 321;

  private static final int LAYOUT_MYPURCHASEITEMPAYMENTMETHOD = 326;

  /**
   * The my_ticket layouts with cases use 327, 329, 330, 332 and 333.
   */
  private static final int LAYOUT_MYTICKETACTIVITY = 327;

  private static final int LAYOUT_MYTICKETDETAILFRAGMENT = 329;

  private static final int LAYOUT_MYTICKETDETAILLISTFOOTERITEM = 330;

  private static final int LAYOUT_MYTICKETDETAILLISTMOREITEM = 332;

  private static final int LAYOUT_MYTICKETITEM = 333;

  /**
   * The three network error layouts take 334 to 336; cover and cover_home are separate layouts.
   */
  private static final int LAYOUT_NETWORKERRORCOVER = 334;

  private static final int LAYOUT_NETWORKERRORCOVERHOME = 335;

  private static final int LAYOUT_NETWORKERRORVIEWLAYOUT = 336;

  private static final int LAYOUT_NOSERVICEVOLUMEFOOTER = 337;

  private static final int LAYOUT_NOSERVICEVOLUMESORTING = 338;

  /**
   * The non-serial contents layouts take the consecutive keys 339 to 343.
   */
  private static final int LAYOUT_NONSERIALCONTENTSACTIVITY = 339;

  private static final int LAYOUT_NONSERIALCONTENTSHEADERITEM = 340;

  private static final int LAYOUT_NONSERIALCONTENTSITEM = 341;

  private static final int LAYOUT_NONSERIALCONTENTSLIST = 342;

  private static final int LAYOUT_NONSERIALHORIZONTALCONTENTSITEM = 343;

  private static final int LAYOUT_NONESERVICEVOLUMEFRAGMENTLAYOUT = 344;

  /**
   * Trace: R.layout.novel_viewer_onboarding_fragment_item → 349 →
   * NovelViewerOnboardingFragmentItemBindingImpl.
   */
  private static final int LAYOUT_NOVELVIEWERONBOARDINGFRAGMENTITEM = 349;

  private static final int LAYOUT_PLUSFREERECEIVEALERTLAYOUT = 351;

  private static final int LAYOUT_POPUPHOMEDIALOG = 352;

  /**
   * Trace: R.layout.popup_share_sns → 353 → PopupShareSnsBindingImpl.
   */
  private static final int LAYOUT_POPUPSHARESNS = 353;

  private static final int LAYOUT_PROMOTIONBANNER = 354;

  private static final int LAYOUT_RANKINGCONTENTSITEM = 355;

  /**
   * Key 356 has a default class and an sw600dp class, chosen by the tag prefix in its case.
   */
  private static final int LAYOUT_RANKINGCONTENTSLIST = 356;

  /**
   * ranking_contents_list_fragment (357) is a separate layout from ranking_contents_list (356) and
   * has no folder variant.
   */
  private static final int LAYOUT_RANKINGCONTENTSLISTFRAGMENT = 357;

  private static final int LAYOUT_RECENTREADEMPTY = 359;

  private static final int LAYOUT_RECENTREADMOREITEM = 360;

  /**
   * recent_search_query_item (361) and recent_search_query_section (362) are separate layouts with
   * separate classes.
   */
  private static final int LAYOUT_RECENTSEARCHQUERYITEM = 361;

  private static final int LAYOUT_RECENTSEARCHQUERYSECTION = 362;

  private static final int LAYOUT_RECOMMENDAGEGROUPRECYCLERVIEWITEM = 364;

  private static final int LAYOUT_RECOMMENDAIRSGENTOCONTENTSITEM = 365;

  private static final int LAYOUT_RECOMMENDAIRSITEMTOCONTENTS = 367;

  /**
   * recommend_airs_new_to_item (371) and its _list (372) are distinct keys, each with one class.
   */
  private static final int LAYOUT_RECOMMENDAIRSNEWTOITEM = 371;

  private static final int LAYOUT_RECOMMENDAIRSNEWTOITEMLIST = 372;

  private static final int LAYOUT_RECOMMENDAUDIBLECONTENTSITEM = 375;

  private static final int LAYOUT_RECOMMENDDAILYFREECONTENTSITEM = 376;

  /**
   * The first-user recommend layouts take the consecutive keys 378 to 384, one class each.
   */
  private static final int LAYOUT_RECOMMENDFIRSTUSERRECOMMEND = 378;

  private static final int LAYOUT_RECOMMENDFIRSTUSERRECOMMENDCONTENT = 379;

  private static final int LAYOUT_RECOMMENDFIRSTUSERRECOMMENDCONTENTITEM = 380;

  private static final int LAYOUT_RECOMMENDFIRSTUSERRECOMMENDGENRE = 381;

  private static final int LAYOUT_RECOMMENDFIRSTUSERRECOMMENDGENREITEM = 382;

  private static final int LAYOUT_RECOMMENDFIRSTUSERRECOMMENDSERVICE = 383;

  private static final int LAYOUT_RECOMMENDFIRSTUSERRECOMMENDSERVICEITEM = 384;

  private static final int LAYOUT_RECOMMENDFREESERIALCONTENTSITEM = 385;

  /**
   * Trace: R.layout.recommend_free_serial_contents_more_item → 387 →
   * RecommendFreeSerialContentsMoreItemBindingImpl.
   */
  private static final int LAYOUT_RECOMMENDFREESERIALCONTENTSMOREITEM = 387;

  private static final int LAYOUT_RECOMMENDHOMEAUTOPASSBANNER = 389;

  /**
   * Key 392 has default and sw600dp classes, chosen by the tag prefix.
   */
  private static final int LAYOUT_RECOMMENDHOMESHORTCUTBANNERSITEM = 392;

  private static final int LAYOUT_RECOMMENDITEMHORIZONTALW96 = 393;

  /**
   * Key 394 has default and sw600dp classes, chosen by the tag prefix.
   */
  private static final int LAYOUT_RECOMMENDMDCONTENTSITEM = 394;

  /**
   * The recent-view recommend layouts use 396, 397 and 399: contents list, empty and more item.
   */
  private static final int LAYOUT_RECOMMENDRECENTVIEWCONTENTSLIST = 396;

  private static final int LAYOUT_RECOMMENDRECENTVIEWEMPTY = 397;

  private static final int LAYOUT_RECOMMENDRECENTVIEWMOREITEM = 399;

  private static final int LAYOUT_RECOMMENDSERIESONLYWEBTOONCONTENTSITEM = 401;

  private static final int LAYOUT_RECOMMENDSERIESONLYWEBTOONMOREITEM = 403;

  /**
   * Trace: R.layout.recommend_top_banner_item → 406 → RecommendTopBannerItemBindingImpl.
   */
  private static final int LAYOUT_RECOMMENDTOPBANNERITEM = 406;

  /**
   * Trace: R.layout.reply_item → 408 → ReplyItemBindingImpl for tag "layout/reply_item_0".
   */
  private static final int LAYOUT_REPLYITEM = 408;

  private static final int LAYOUT_REWARDEVENTALERTLAYOUT = 409;

  private static final int LAYOUT_REWARDFORTUNECOOKIEDIALOG = 410;

  /**
   * Trace: R.layout.search_intro_fragment → 412 → SearchIntroFragmentBindingImpl.
   */
  private static final int LAYOUT_SEARCHINTROFRAGMENT = 412;

  private static final int LAYOUT_SEARCHITEMFOOTER = 415;

  private static final int LAYOUT_SEARCHITEMHISTORY = 416;

  private static final int LAYOUT_SEARCHITEMRESULT = 417;

  /**
   * Trace: R.layout.search_item_result_with_header → 418 → SearchItemResultWithHeaderBindingImpl.
   */
  private static final int LAYOUT_SEARCHITEMRESULTWITHHEADER = 418;

  private static final int LAYOUT_SEARCHLISTFRAGMENT = 419;

  private static final int LAYOUT_SEARCHSHORTCUTITEM = 420;

  private static final int LAYOUT_SEARCHSHORTCUTSECTION = 421;

  /**
   * Trace: R.layout.search_tabbar_fragment → 422 → SearchTabbarFragmentBindingImpl.
   */
  private static final int LAYOUT_SEARCHTABBARFRAGMENT = 422;

  private static final int LAYOUT_SECTIONAUDIONOVELLISTITEM = 423;

  private static final int LAYOUT_SECTIONBANNERRECYCLERVIEW = 424;

  /**
   * section_comic_home_genre_list (425) and its _item (426) are separate layouts with separate
   * classes.
   */
  private static final int LAYOUT_SECTIONCOMICHOMEGENRELIST = 425;

  private static final int LAYOUT_SECTIONCOMICHOMEGENRELISTITEM = 426;

  private static final int LAYOUT_SECTIONDAILYFREEANDPOPULARITY = 427;

  private static final int LAYOUT_SECTIONGENRERANKLISTITEM = 428;

  private static final int LAYOUT_SECTIONHOMEFILTERHEADER = 429;

  /**
   * The vertical list sections with landscape (430) and small portrait (431) thumbnails are
   * distinct layouts.
   */
  private static final int LAYOUT_SECTIONVERTICALLISTWITHLANDSCAPETHUMBNAIL = 430;

  private static final int LAYOUT_SECTIONVERTICALLISTWITHSMALLPORTRAITTHUMBNAIL = 431;

  private static final int LAYOUT_SECTIONWEBNOVELBANNER = 432;

  private static final int LAYOUT_SECTIONWEBNOVELRANKINGBESTLEAGUE = 433;

  /**
   * Trace: R.layout.series_only_webtoon_item → 434 → SeriesOnlyWebtoonItemBindingImpl.
   */
  private static final int LAYOUT_SERIESONLYWEBTOONITEM = 434;

  private static final int LAYOUT_SINGLECONTENTSKRJPSERIALLIST = 435;

  /**
   * Key 436 has default and sw600dp classes, chosen by the tag prefix.
   */
  private static final int LAYOUT_SMALLBANNERITEM = 436;

  private static final int LAYOUT_STORYTABBANNERITEM = 437;

  private static final int LAYOUT_STORYTABVIDEOITEM = 438;

  /**
   * Trace: R.layout.test_text → 439 → TestTextBindingImpl for tag "layout/test_text_0".
   */
  private static final int LAYOUT_TESTTEXT = 439;

  private static final int LAYOUT_THEMECONTENTSLISTACTIVITY = 440;

  /**
   * Trace: R.layout.undefined_item → 441 → UndefinedItemBindingImpl.
   */
  private static final int LAYOUT_UNDEFINEDITEM = 441;

  /**
   * Key 442 has a default class and a layout-land class, chosen by the tag prefix "layout-land/".
   */
  private static final int LAYOUT_VIEWERENDPROMOTIONDIALOG = 442;

  private static final int LAYOUT_VIEWERENDRECOMMENDBANNERISSUEDIALOG = 443;

  /**
   * Trace: R.layout.viewer_recommend_contents_empty → 448 →
   * ViewerRecommendContentsEmptyBindingImpl.
   */
  private static final int LAYOUT_VIEWERRECOMMENDCONTENTSEMPTY = 448;

  /**
   * Key 449 has a default class and a layout-land class, chosen by the tag prefix.
   */
  private static final int LAYOUT_VIEWERRECOMMENDCONTENTSITEM = 449;

  /**
   * The two highest keys, 450 and 451. Their puts and cases sit outside alphabetical order, which
   * changes nothing because neither the SparseIntArray nor the switch depends on order.
   */
  private static final int LAYOUT_FRAGMENTCONTENTSDETAILINTRO = 450;

  private static final int LAYOUT_SECTIONNEWWORKS = 451;

  /**
   * Keys are R.layout ids and values are the local constants above. SparseIntArray.get returns 0
   * for a missing key, which is why no constant uses 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(449);

  static {
    // SparseIntArray keeps its keys sorted and binary-searches them, so the order of these puts
    // affects neither results nor lookup cost. The constructor's 449 is only an initial capacity;
    // put grows the arrays when needed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_best_league_ranking, LAYOUT_ACTIVITYBESTLEAGUERANKING);
    // Each put maps a generated R.layout int, usually large, to a small local key; the switch is
    // keyed on the small value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contents_detail, LAYOUT_ACTIVITYCONTENTSDETAIL);
    // If this put were missing, get would give 0 for this layout, the > 0 test would fail, and the
    // single-view overload would return null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_multi_purchase_refund_info, LAYOUT_ACTIVITYDETAILMULTIPURCHASEREFUNDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_edit, LAYOUT_ACTIVITYFAVORITEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freebox, LAYOUT_ACTIVITYFREEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_giftbox, LAYOUT_ACTIVITYGIFTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_cookie, LAYOUT_ACTIVITYMYCOOKIE);
    // SparseIntArray.put replaces the value for a key already present, so registering the same
    // R.layout id twice would keep only the last key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saved_notification, LAYOUT_ACTIVITYSAVEDNOTIFICATION);
    // Only the one R.layout.appwidget_activity_configure id is registered although two folder
    // variants exist; the tag check in its case chooses between them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appwidget_activity_configure, LAYOUT_APPWIDGETACTIVITYCONFIGURE);
    // Trace: get(R.layout.audible_playlist_item) returns 20.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audible_playlist_item, LAYOUT_AUDIBLEPLAYLISTITEM);
    // Trace: get(R.layout.banner_item) returns 21.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_item, LAYOUT_BANNERITEM);
    // Registered even though the single-view switch has no case for key 22. A one-view call for
    // banner_item_book falls out of the switch and returns null, and only the View[] overload
    // builds it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_item_book, LAYOUT_BANNERITEMBOOK);
    // Like banner_item_book, key 23 is built only by the View[] overload; the single-view overload
    // passes the > 0 test but returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_item_character, LAYOUT_BANNERITEMCHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_item_description, LAYOUT_BANNERITEMDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binding_guide_message, LAYOUT_BINDINGGUIDEMESSAGE);
    // Trace: get(R.layout.binding_volume_count_terminate_view_contents) returns 26, and
    // get(R.layout.binding_volume_count_view_contents) on the next line returns 27.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binding_volume_count_terminate_view_contents, LAYOUT_BINDINGVOLUMECOUNTTERMINATEVIEWCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binding_volume_count_view_contents, LAYOUT_BINDINGVOLUMECOUNTVIEWCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_sorting_menu, LAYOUT_COLLECTIONSORTINGMENU);
    // Trace: get(R.layout.comment_activity_new) returns 32, which passes the > 0 test and selects
    // CommentActivityNewBindingImpl's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_activity_new, LAYOUT_COMMENTACTIVITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_blocked_item, LAYOUT_COMMENTBLOCKEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_deleted_item, LAYOUT_COMMENTDELETEDITEM);
    // Trace: get(R.layout.comment_item) returns 37.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item, LAYOUT_COMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_footer_input, LAYOUT_COMMENTLISTFOOTERINPUT);
    // Trace: get(R.layout.common_confirm_cancel_dialog) returns 40.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_confirm_cancel_dialog, LAYOUT_COMMONCONFIRMCANCELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list_and_header_activity, LAYOUT_COMMONLISTANDHEADERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list_and_header_fragment, LAYOUT_COMMONLISTANDHEADERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_partial_indicator, LAYOUT_COMMONPARTIALINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_portrait_large_thumb_item, LAYOUT_COMMONPORTRAITLARGETHUMBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_portrait_small_thumb_item, LAYOUT_COMMONPORTRAITSMALLTHUMBITEM);
    // Trace: get(R.layout.contents_collection_activity) returns 46; the three collection layouts
    // below follow with 47 to 49.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_collection_activity, LAYOUT_CONTENTSCOLLECTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_collection_container_top_fix, LAYOUT_CONTENTSCOLLECTIONCONTAINERTOPFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_collection_header, LAYOUT_CONTENTSCOLLECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_collection_item, LAYOUT_CONTENTSCOLLECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_bundle_end_recommend, LAYOUT_CONTENTSITEMBUNDLEENDRECOMMEND);
    // Registered with key 51, which only the View[] overload handles; a single-view request for
    // this layout returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_common_recommend_w96, LAYOUT_CONTENTSITEMCOMMONRECOMMENDW96);
    // Trace: get(R.layout.contents_item_event_detail_list_type) returns 59.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_event_detail_list_type, LAYOUT_CONTENTSITEMEVENTDETAILLISTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_freebox_hourly_free, LAYOUT_CONTENTSITEMFREEBOXHOURLYFREE);
    // Trace: get(R.layout.contents_item_home_basic) returns 61; the home item puts below return 62
    // to 67.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_home_basic, LAYOUT_CONTENTSITEMHOMEBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_home_daily_free, LAYOUT_CONTENTSITEMHOMEDAILYFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_home_exclusive, LAYOUT_CONTENTSITEMHOMEEXCLUSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_home_new_works, LAYOUT_CONTENTSITEMHOMENEWWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_home_popular_daily_free, LAYOUT_CONTENTSITEMHOMEPOPULARDAILYFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_home_ranking_chart, LAYOUT_CONTENTSITEMHOMERANKINGCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_home_timedeal, LAYOUT_CONTENTSITEMHOMETIMEDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_landscape_thumbnail_for_vertical_list, LAYOUT_CONTENTSITEMLANDSCAPETHUMBNAILFORVERTICALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_large_portrait_thumbnail_for_horizontal_list, LAYOUT_CONTENTSITEMLARGEPORTRAITTHUMBNAILFORHORIZONTALLIST);
    // Trace: get(R.layout.contents_item_locker_download) returns 70.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_locker_download, LAYOUT_CONTENTSITEMLOCKERDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_locker_recent_open_edit, LAYOUT_CONTENTSITEMLOCKERRECENTOPENEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_locker_recent_read, LAYOUT_CONTENTSITEMLOCKERRECENTREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_locker_recent_read_edit, LAYOUT_CONTENTSITEMLOCKERRECENTREADEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_locker_right_contents, LAYOUT_CONTENTSITEMLOCKERRIGHTCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_locker_scrap, LAYOUT_CONTENTSITEMLOCKERSCRAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_portrait_thumbnail_for_horizontal_list, LAYOUT_CONTENTSITEMPORTRAITTHUMBNAILFORHORIZONTALLIST);
    // Trace: get(R.layout.contents_item_ranking) returns 80.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_ranking, LAYOUT_CONTENTSITEMRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_recommend_hourly_free, LAYOUT_CONTENTSITEMRECOMMENDHOURLYFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_recommend_recent_read, LAYOUT_CONTENTSITEMRECOMMENDRECENTREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_search_result, LAYOUT_CONTENTSITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_webnovel_banner, LAYOUT_CONTENTSITEMWEBNOVELBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_list_option_header, LAYOUT_CONTENTSLISTOPTIONHEADER);
    // Trace: get(R.layout.cookie_charge_auto_pass_banner) returns 94.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookie_charge_auto_pass_banner, LAYOUT_COOKIECHARGEAUTOPASSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookie_charge_general_item, LAYOUT_COOKIECHARGEGENERALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookie_charge_general_item_header, LAYOUT_COOKIECHARGEGENERALITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookie_charge_general_item_promotion, LAYOUT_COOKIECHARGEGENERALITEMPROMOTION);
    // Trace: get(R.layout.cookie_charge_general_list) returns 98.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookie_charge_general_list, LAYOUT_COOKIECHARGEGENERALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookie_charge_general_notice, LAYOUT_COOKIECHARGEGENERALNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookie_charge_general_promotion, LAYOUT_COOKIECHARGEGENERALPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookie_charge_special_item_header, LAYOUT_COOKIECHARGESPECIALITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookie_charge_special_list, LAYOUT_COOKIECHARGESPECIALLIST);
    // Trace: get(R.layout.daily_free_participation_list_fragment) returns 104, and the item layout
    // on the next line returns 106.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_free_participation_list_fragment, LAYOUT_DAILYFREEPARTICIPATIONLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_free_participation_list_item, LAYOUT_DAILYFREEPARTICIPATIONLISTITEM);
    // Trace: get(R.layout.download_list_activity) returns 107.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_list_activity, LAYOUT_DOWNLOADLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_bundle_volume_list_extended_footer, LAYOUT_ENDBUNDLEVOLUMELISTEXTENDEDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_bundle_volume_list_item, LAYOUT_ENDBUNDLEVOLUMELISTITEM);
    // Trace: get(R.layout.end_contents_activity) returns 115.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_contents_activity, LAYOUT_ENDCONTENTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_contents_bundle_popular_layout, LAYOUT_ENDCONTENTSBUNDLEPOPULARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_contents_daily_free_continuous, LAYOUT_ENDCONTENTSDAILYFREECONTINUOUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_contents_daily_free_info_dialog, LAYOUT_ENDCONTENTSDAILYFREEINFODIALOG);
    // Trace: get(R.layout.end_contents_daily_lucky_continuous) returns 125.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_contents_daily_lucky_continuous, LAYOUT_ENDCONTENTSDAILYLUCKYCONTINUOUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_contents_empty_item, LAYOUT_ENDCONTENTSEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_contents_hourly_free_info_dialog, LAYOUT_ENDCONTENTSHOURLYFREEINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_contents_item_footer, LAYOUT_ENDCONTENTSITEMFOOTER);
    // Trace: get(R.layout.end_contents_item_to_item_list) returns 138.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_contents_item_to_item_list, LAYOUT_ENDCONTENTSITEMTOITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_contents_item_volume_place_holder, LAYOUT_ENDCONTENTSITEMVOLUMEPLACEHOLDER);
    // Trace: get(R.layout.end_contents_tutorial) returns 145.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_contents_tutorial, LAYOUT_ENDCONTENTSTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_retention_download_dialog, LAYOUT_ENDRETENTIONDOWNLOADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_toolbar_layout, LAYOUT_ENDTOOLBARLAYOUT);
    // One id serves both end_view_horizontal_contents_list folders, default and w600dp; the case's
    // tag check splits them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_view_horizontal_contents_list, LAYOUT_ENDVIEWHORIZONTALCONTENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_detail_activity, LAYOUT_EVENTDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_detail_banner, LAYOUT_EVENTDETAILBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_list_activity, LAYOUT_EVENTLISTACTIVITY);
    // One id serves the default and sw600dp event_list_item; the tag decides the class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_list_item, LAYOUT_EVENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_push_enable, LAYOUT_EVENTPUSHENABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_alarm_popup, LAYOUT_FAVORITEALARMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_list_item, LAYOUT_FAVORITELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_remove_alert_dialog_layout, LAYOUT_FAVORITEREMOVEALERTDIALOGLAYOUT);
    // Trace: get(R.layout.fragment_benefit_list) returns 164.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_benefit_list, LAYOUT_FRAGMENTBENEFITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viewer_episode_scrap_list, LAYOUT_FRAGMENTVIEWEREPISODESCRAPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_with_sub_menu, LAYOUT_FRAGMENTWITHSUBMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_buy_info_dialog, LAYOUT_FREEBUYINFODIALOG);
    // Placed outside alphabetical order; harmless, since insertion order does not matter to
    // SparseIntArray.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contents_detail_intro, LAYOUT_FRAGMENTCONTENTSDETAILINTRO);
    // Trace: get(R.layout.section_new_works) returns 451, the largest local key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_new_works, LAYOUT_SECTIONNEWWORKS);
    // Trace: get(R.layout.freeserial_activity) returns 171.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.freeserial_activity, LAYOUT_FREESERIALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.freeserial_item, LAYOUT_FREESERIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.freeserial_item_header, LAYOUT_FREESERIALITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_box_receive_alert_layout, LAYOUT_GIFTBOXRECEIVEALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_box_receive_confirm_alert_layout, LAYOUT_GIFTBOXRECEIVECONFIRMALERTLAYOUT);
    // Trace: get(R.layout.giftbox_fragment) returns 176.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.giftbox_fragment, LAYOUT_GIFTBOXFRAGMENT);
    // Trace: get(R.layout.home_basic_item) returns 177; its four variants below return 178 to 181.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_basic_item, LAYOUT_HOMEBASICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_basic_item_exclusive, LAYOUT_HOMEBASICITEMEXCLUSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_basic_item_free_for_u, LAYOUT_HOMEBASICITEMFREEFORU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_basic_item_promotion, LAYOUT_HOMEBASICITEMPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_basic_item_webnovel, LAYOUT_HOMEBASICITEMWEBNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_daily_free_header, LAYOUT_HOMEDAILYFREEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_sub_genre_tab, LAYOUT_HOMESUBGENRETAB);
    // Trace: get(R.layout.horizontal_contents_list) returns 185.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_contents_list, LAYOUT_HORIZONTALCONTENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hourly_free_content_list_title_layout, LAYOUT_HOURLYFREECONTENTLISTTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hourly_free_empty_list_cover, LAYOUT_HOURLYFREEEMPTYLISTCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hourly_free_push_popup_layout, LAYOUT_HOURLYFREEPUSHPOPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hourly_free_recommend_title_layout, LAYOUT_HOURLYFREERECOMMENDTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hourly_free_service_type_check_layout, LAYOUT_HOURLYFREESERVICETYPECHECKLAYOUT);
    // Trace: get(R.layout.hourly_free_state_item) returns 192.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hourly_free_state_item, LAYOUT_HOURLYFREESTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hourly_free_state_mini, LAYOUT_HOURLYFREESTATEMINI);
    // Trace: get(R.layout.inapp_browser_activity) returns 194.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inapp_browser_activity, LAYOUT_INAPPBROWSERACTIVITY);
    // One id for item_age_group_feed covers its default and sw600dp layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_age_group_feed, LAYOUT_ITEMAGEGROUPFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer, LAYOUT_ITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_box_list, LAYOUT_ITEMGIFTBOXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_purchase_discount, LAYOUT_ITEMMULTIPURCHASEDISCOUNT);
    // Trace: get(R.layout.item_my_cookie) returns 204.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_cookie, LAYOUT_ITEMMYCOOKIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_network_state, LAYOUT_ITEMNETWORKSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_novel_new_works, LAYOUT_ITEMNOVELNEWWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_novel_timedeal, LAYOUT_ITEMNOVELTIMEDEAL);
    // Trace: get(R.layout.item_previews) returns 208.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_previews, LAYOUT_ITEMPREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_open_edit, LAYOUT_ITEMRECENTOPENEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_device, LAYOUT_ITEMREGISTERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_download_discount, LAYOUT_ITEMSELECTDOWNLOADDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_terminated_usage_info, LAYOUT_ITEMTERMINATEDUSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usage_info, LAYOUT_ITEMUSAGEINFO);
    // Trace: get(R.layout.item_webnovel_banner) returns 217.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_webnovel_banner, LAYOUT_ITEMWEBNOVELBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_continue_view_alert, LAYOUT_LAYOUTCONTINUEVIEWALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_continuous_ticket_choose_dialog, LAYOUT_LAYOUTCONTINUOUSTICKETCHOOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_continuous_ticket_confirm_alert, LAYOUT_LAYOUTCONTINUOUSTICKETCONFIRMALERT);
    // Trace: get(R.layout.layout_cookie_charge_confirm_dialog) returns 224.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cookie_charge_confirm_dialog, LAYOUT_LAYOUTCOOKIECHARGECONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_download_progress, LAYOUT_LAYOUTDOWNLOADPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_duplicate_purchase_confirm_dialog, LAYOUT_LAYOUTDUPLICATEPURCHASECONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_end_daily_free_lucky_dialog, LAYOUT_LAYOUTENDDAILYFREELUCKYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_end_daily_free_participated_dialog, LAYOUT_LAYOUTENDDAILYFREEPARTICIPATEDDIALOG);
    // Trace: get(R.layout.layout_event_push) returns 229.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_push, LAYOUT_LAYOUTEVENTPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_push_promotion, LAYOUT_LAYOUTEVENTPUSHPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_extract_settings_background_image, LAYOUT_LAYOUTIMAGEEXTRACTSETTINGSBACKGROUNDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_induce_rating_dialog, LAYOUT_LAYOUTINDUCERATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_bottom_badge, LAYOUT_LAYOUTITEMBOTTOMBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multi_purchase_refund, LAYOUT_LAYOUTMULTIPURCHASEREFUND);
    // Trace: get(R.layout.layout_novel_viewer_extract) returns 235.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_novel_viewer_extract, LAYOUT_LAYOUTNOVELVIEWEREXTRACT);
    // Trace: get(R.layout.layout_novel_viewer_settings_bottom_menu) returns 237; the settings
    // layouts below return 239 to 244.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_novel_viewer_settings_bottom_menu, LAYOUT_LAYOUTNOVELVIEWERSETTINGSBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_novel_viewer_settings_effect, LAYOUT_LAYOUTNOVELVIEWERSETTINGSEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_novel_viewer_settings_font, LAYOUT_LAYOUTNOVELVIEWERSETTINGSFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_novel_viewer_settings_preset, LAYOUT_LAYOUTNOVELVIEWERSETTINGSPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_novel_viewer_settings_scroll_guide, LAYOUT_LAYOUTNOVELVIEWERSETTINGSSCROLLGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_novel_viewer_settings_text_align, LAYOUT_LAYOUTNOVELVIEWERSETTINGSTEXTALIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_novel_viewer_settings_theme, LAYOUT_LAYOUTNOVELVIEWERSETTINGSTHEME);
    // Trace: get(R.layout.layout_purchase_history_volume_item) returns 247.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_purchase_history_volume_item, LAYOUT_LAYOUTPURCHASEHISTORYVOLUMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_purchase_type_choose_dialog, LAYOUT_LAYOUTPURCHASETYPECHOOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recent_read_sync_guide, LAYOUT_LAYOUTRECENTREADSYNCGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ticket_choose_dialog, LAYOUT_LAYOUTTICKETCHOOSEDIALOG);
    // Trace: get(R.layout.layout_viewer_comic_episode_list) returns 253.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewer_comic_episode_list, LAYOUT_LAYOUTVIEWERCOMICEPISODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewer_end_view_cookie_discount, LAYOUT_LAYOUTVIEWERENDVIEWCOOKIEDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewer_end_view_network_error, LAYOUT_LAYOUTVIEWERENDVIEWNETWORKERROR);
    // Trace: get(R.layout.layout_viewer_end_view_volume_info) returns 263.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewer_end_view_volume_info, LAYOUT_LAYOUTVIEWERENDVIEWVOLUMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewer_episode_list, LAYOUT_LAYOUTVIEWEREPISODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewer_scrap_notice, LAYOUT_LAYOUTVIEWERSCRAPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewer_setting_level_view, LAYOUT_LAYOUTVIEWERSETTINGLEVELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewer_setting_switch_view, LAYOUT_LAYOUTVIEWERSETTINGSWITCHVIEW);
    // Trace: get(R.layout.layout_viewer_settings_orientation) returns 273, and the _wide layout on
    // the next line returns 274.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewer_settings_orientation, LAYOUT_LAYOUTVIEWERSETTINGSORIENTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewer_settings_orientation_wide, LAYOUT_LAYOUTVIEWERSETTINGSORIENTATIONWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewer_settings_reset, LAYOUT_LAYOUTVIEWERSETTINGSRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewer_settings_status_bar, LAYOUT_LAYOUTVIEWERSETTINGSSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewer_settings_toolbar, LAYOUT_LAYOUTVIEWERSETTINGSTOOLBAR);
    // Trace: get(R.layout.layout_viewer_star_rating) returns 279.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewer_star_rating, LAYOUT_LAYOUTVIEWERSTARRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legend_item, LAYOUT_LEGENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legend_item_header, LAYOUT_LEGENDITEMHEADER);
    // Trace: get(R.layout.locker_download_item) returns 285.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_download_item, LAYOUT_LOCKERDOWNLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_empty, LAYOUT_LOCKEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_empty_cover_base, LAYOUT_LOCKEREMPTYCOVERBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_empty_default, LAYOUT_LOCKEREMPTYDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_item_right_content_edit, LAYOUT_LOCKERITEMRIGHTCONTENTEDIT);
    // Trace: get(R.layout.locker_list_item) returns 291.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_list_item, LAYOUT_LOCKERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_list_more, LAYOUT_LOCKERLISTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_list_search_item, LAYOUT_LOCKERLISTSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_recent_open_edit_activity, LAYOUT_LOCKERRECENTOPENEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_recent_read_edit_activity, LAYOUT_LOCKERRECENTREADEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_recent_read_fragment, LAYOUT_LOCKERRECENTREADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_recovery_edit_activity, LAYOUT_LOCKERRECOVERYEDITACTIVITY);
    // Trace: get(R.layout.locker_scrap_cover_sync) returns 302.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_scrap_cover_sync, LAYOUT_LOCKERSCRAPCOVERSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_search_container, LAYOUT_LOCKERSEARCHCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_storage_download_volume, LAYOUT_LOCKERSTORAGEDOWNLOADVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_storage_manage_activity, LAYOUT_LOCKERSTORAGEMANAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_storage_volume_list_activity, LAYOUT_LOCKERSTORAGEVOLUMELISTACTIVITY);
    // Trace: get(R.layout.my_comment_activity) returns 308.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_comment_activity, LAYOUT_MYCOMMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_comment_deleted_item, LAYOUT_MYCOMMENTDELETEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_cookie_refund_method_item, LAYOUT_MYCOOKIEREFUNDMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_cookie_table_index_item, LAYOUT_MYCOOKIETABLEINDEXITEM);
    // Trace: get(R.layout.my_daily_free_participation_list_activity) returns 319.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_daily_free_participation_list_activity, LAYOUT_MYDAILYFREEPARTICIPATIONLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_list_more_item, LAYOUT_MYLISTMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_purchase_common_basic_info, LAYOUT_MYPURCHASECOMMONBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_purchase_item_payment_method, LAYOUT_MYPURCHASEITEMPAYMENTMETHOD);
    // Trace: get(R.layout.my_ticket_activity) returns 327.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ticket_activity, LAYOUT_MYTICKETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ticket_detail_fragment, LAYOUT_MYTICKETDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ticket_detail_list_footer_item, LAYOUT_MYTICKETDETAILLISTFOOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ticket_detail_list_more_item, LAYOUT_MYTICKETDETAILLISTMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ticket_item, LAYOUT_MYTICKETITEM);
    // Trace: get(R.layout.network_error_cover) returns 334.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.network_error_cover, LAYOUT_NETWORKERRORCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.network_error_cover_home, LAYOUT_NETWORKERRORCOVERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.network_error_view_layout, LAYOUT_NETWORKERRORVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_service_volume_sorting, LAYOUT_NOSERVICEVOLUMESORTING);
    // Trace: get(R.layout.non_serial_contents_activity) returns 339.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.non_serial_contents_activity, LAYOUT_NONSERIALCONTENTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.non_serial_contents_header_item, LAYOUT_NONSERIALCONTENTSHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.non_serial_contents_item, LAYOUT_NONSERIALCONTENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.non_serial_contents_list, LAYOUT_NONSERIALCONTENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.non_serial_horizontal_contents_item, LAYOUT_NONSERIALHORIZONTALCONTENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.none_service_volume_fragment_layout, LAYOUT_NONESERVICEVOLUMEFRAGMENTLAYOUT);
    // Trace: get(R.layout.novel_viewer_onboarding_fragment_item) returns 349.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_viewer_onboarding_fragment_item, LAYOUT_NOVELVIEWERONBOARDINGFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plus_free_receive_alert_layout, LAYOUT_PLUSFREERECEIVEALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_home_dialog, LAYOUT_POPUPHOMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_share_sns, LAYOUT_POPUPSHARESNS);
    // Trace: get(R.layout.promotion_banner) returns 354.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promotion_banner, LAYOUT_PROMOTIONBANNER);
    // One id for ranking_contents_list covers both its default and sw600dp layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_contents_list, LAYOUT_RANKINGCONTENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_contents_list_fragment, LAYOUT_RANKINGCONTENTSLISTFRAGMENT);
    // Trace: get(R.layout.recent_read_empty) returns 359.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_read_empty, LAYOUT_RECENTREADEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_read_more_item, LAYOUT_RECENTREADMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_search_query_item, LAYOUT_RECENTSEARCHQUERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_search_query_section, LAYOUT_RECENTSEARCHQUERYSECTION);
    // Trace: get(R.layout.recommend_airs_new_to_item) returns 371.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_airs_new_to_item, LAYOUT_RECOMMENDAIRSNEWTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_airs_new_to_item_list, LAYOUT_RECOMMENDAIRSNEWTOITEMLIST);
    // Trace: get(R.layout.recommend_first_user_recommend) returns 378; the six related puts below
    // return 379 to 384.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_first_user_recommend, LAYOUT_RECOMMENDFIRSTUSERRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_first_user_recommend_content, LAYOUT_RECOMMENDFIRSTUSERRECOMMENDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_first_user_recommend_content_item, LAYOUT_RECOMMENDFIRSTUSERRECOMMENDCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_first_user_recommend_genre, LAYOUT_RECOMMENDFIRSTUSERRECOMMENDGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_first_user_recommend_genre_item, LAYOUT_RECOMMENDFIRSTUSERRECOMMENDGENREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_first_user_recommend_service, LAYOUT_RECOMMENDFIRSTUSERRECOMMENDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_first_user_recommend_service_item, LAYOUT_RECOMMENDFIRSTUSERRECOMMENDSERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_free_serial_contents_more_item, LAYOUT_RECOMMENDFREESERIALCONTENTSMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_home_auto_pass_banner, LAYOUT_RECOMMENDHOMEAUTOPASSBANNER);
    // One id for recommend_home_shortcut_banners_item covers its default and sw600dp layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_home_shortcut_banners_item, LAYOUT_RECOMMENDHOMESHORTCUTBANNERSITEM);
    // One id for recommend_md_contents_item covers its default and sw600dp layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_md_contents_item, LAYOUT_RECOMMENDMDCONTENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_recent_view_contents_list, LAYOUT_RECOMMENDRECENTVIEWCONTENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_recent_view_empty, LAYOUT_RECOMMENDRECENTVIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_recent_view_more_item, LAYOUT_RECOMMENDRECENTVIEWMOREITEM);
    // Trace: get(R.layout.recommend_series_only_webtoon_contents_item) returns 401.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_series_only_webtoon_contents_item, LAYOUT_RECOMMENDSERIESONLYWEBTOONCONTENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_series_only_webtoon_more_item, LAYOUT_RECOMMENDSERIESONLYWEBTOONMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_top_banner_item, LAYOUT_RECOMMENDTOPBANNERITEM);
    // Trace: get(R.layout.reply_item) returns 408.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reply_item, LAYOUT_REPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_event_alert_layout, LAYOUT_REWARDEVENTALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_fortune_cookie_dialog, LAYOUT_REWARDFORTUNECOOKIEDIALOG);
    // Trace: get(R.layout.search_intro_fragment) returns 412.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_intro_fragment, LAYOUT_SEARCHINTROFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_footer, LAYOUT_SEARCHITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_history, LAYOUT_SEARCHITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_result_with_header, LAYOUT_SEARCHITEMRESULTWITHHEADER);
    // Trace: get(R.layout.search_list_fragment) returns 419.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_list_fragment, LAYOUT_SEARCHLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_short_cut_item, LAYOUT_SEARCHSHORTCUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_short_cut_section, LAYOUT_SEARCHSHORTCUTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_tabbar_fragment, LAYOUT_SEARCHTABBARFRAGMENT);
    // Trace: get(R.layout.section_audio_novel_list_item) returns 423.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_audio_novel_list_item, LAYOUT_SECTIONAUDIONOVELLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_banner_recycler_view, LAYOUT_SECTIONBANNERRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_comic_home_genre_list, LAYOUT_SECTIONCOMICHOMEGENRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_comic_home_genre_list_item, LAYOUT_SECTIONCOMICHOMEGENRELISTITEM);
    // Trace: get(R.layout.section_daily_free_and_popularity) returns 427.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_daily_free_and_popularity, LAYOUT_SECTIONDAILYFREEANDPOPULARITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_home_filter_header, LAYOUT_SECTIONHOMEFILTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_vertical_list_with_landscape_thumbnail, LAYOUT_SECTIONVERTICALLISTWITHLANDSCAPETHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_vertical_list_with_small_portrait_thumbnail, LAYOUT_SECTIONVERTICALLISTWITHSMALLPORTRAITTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_webnovel_banner, LAYOUT_SECTIONWEBNOVELBANNER);
    // Trace: get(R.layout.section_webnovel_ranking_best_league) returns 433.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_webnovel_ranking_best_league, LAYOUT_SECTIONWEBNOVELRANKINGBESTLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_only_webtoon_item, LAYOUT_SERIESONLYWEBTOONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_contents_kr_jp_serial_list, LAYOUT_SINGLECONTENTSKRJPSERIALLIST);
    // One id for small_banner_item covers its default and sw600dp layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.small_banner_item, LAYOUT_SMALLBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_tab_banner_item, LAYOUT_STORYTABBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_tab_video_item, LAYOUT_STORYTABVIDEOITEM);
    // Trace: get(R.layout.test_text) returns 439.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_text, LAYOUT_TESTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_contents_list_activity, LAYOUT_THEMECONTENTSLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.undefined_item, LAYOUT_UNDEFINEDITEM);
    // One id for viewer_end_promotion_dialog covers its default and layout-land layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_end_promotion_dialog, LAYOUT_VIEWERENDPROMOTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_end_recommend_banner_issue_dialog, LAYOUT_VIEWERENDRECOMMENDBANNERISSUEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_recommend_contents_empty, LAYOUT_VIEWERRECOMMENDCONTENTSEMPTY);
    // One id for viewer_recommend_contents_item covers its default and layout-land layouts. This
    // is the last put, so the table is complete once the class is initialized.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_recommend_contents_item, LAYOUT_VIEWERRECOMMENDCONTENTSITEM);
  }

  /**
   * Builds a binding for a view with a single root. Returns null when the id is not one of this
   * module's layouts and throws when the view's tag does not fit the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for an unregistered id, for example a layout of another module, and the next
    // test treats 0 as not ours.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // On 0, the tag is never read and the method returns null.
    if(localizedLayoutId > 0) {
      // The tag is read because folder variants share one layout id and differ only in this
      // string.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any variant, so this is an error
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case order does not affect dispatch. Each case either returns a binding or throws, so
      // control never falls into the next case.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_best_league_ranking → key 1 → this case;
        // "layout/activity_best_league_ranking_0" returns a binding and anything else throws.
        case  LAYOUT_ACTIVITYBESTLEAGUERANKING: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, simply fails the test instead of causing a cast error.
          if ("layout/activity_best_league_ranking_0".equals(tag)) {
            return new ActivityBestLeagueRankingBindingImpl(component, view);
          }
          // Concatenating the tag calls its toString, so the message shows the object actually
          // found, which points to a view inflated from a different layout.
          throw new IllegalArgumentException("The tag for activity_best_league_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTSDETAIL: {
          // The match is exact and case-sensitive: "layout/activity_contents_detail" without the
          // trailing _0, or "Layout/activity_contents_detail_0", reaches the throw.
          if ("layout/activity_contents_detail_0".equals(tag)) {
            return new ActivityContentsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contents_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILMULTIPURCHASEREFUNDINFO: {
          if ("layout/activity_detail_multi_purchase_refund_info_0".equals(tag)) {
            return new ActivityDetailMultiPurchaseRefundInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_multi_purchase_refund_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITEEDIT: {
          // Only one tag is accepted here because activity_favorite_edit has a single folder entry
          // in InnerLayoutIdLookup.
          if ("layout/activity_favorite_edit_0".equals(tag)) {
            return new ActivityFavoriteEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREEBOX: {
          // The DataBindingComponent is passed to the constructor as received; this mapper does
          // not read it.
          if ("layout/activity_freebox_0".equals(tag)) {
            return new ActivityFreeboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_freebox is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTBOX: {
          if ("layout/activity_giftbox_0".equals(tag)) {
            return new ActivityGiftboxBindingImpl(component, view);
          }
          // Example: a root tagged "layout/activity_freebox_0" but looked up with
          // R.layout.activity_giftbox lands here, because the layout id and the tag must name the
          // same layout.
          throw new IllegalArgumentException("The tag for activity_giftbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOOKIE: {
          if ("layout/activity_my_cookie_0".equals(tag)) {
            return new ActivityMyCookieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_cookie is invalid. Received: " + tag);
        }
        // Returning inside the case block means no break is needed.
        case  LAYOUT_ACTIVITYSAVEDNOTIFICATION: {
          if ("layout/activity_saved_notification_0".equals(tag)) {
            return new ActivitySavedNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saved_notification is invalid. Received: " + tag);
        }
        // Two folder variants share R.layout.appwidget_activity_configure, so the tag, not the id,
        // decides which generated class is built.
        case  LAYOUT_APPWIDGETACTIVITYCONFIGURE: {
          if ("layout/appwidget_activity_configure_0".equals(tag)) {
            return new AppwidgetActivityConfigureBindingImpl(component, view);
          }
          // Trace: when the sw600dp copy is inflated, the root tag is
          // "layout-sw600dp/appwidget_activity_configure_0". The first test fails and this one
          // returns the Sw600dp class.
          if ("layout-sw600dp/appwidget_activity_configure_0".equals(tag)) {
            return new AppwidgetActivityConfigureBindingSw600dpImpl(component, view);
          }
          // Reached only when the tag names neither folder, for example
          // "layout-land/appwidget_activity_configure_0".
          throw new IllegalArgumentException("The tag for appwidget_activity_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIBLEPLAYLISTITEM: {
          if ("layout/audible_playlist_item_0".equals(tag)) {
            return new AudiblePlaylistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audible_playlist_item is invalid. Received: " + tag);
        }
        // Key 21 lands here. banner_item_book and banner_item_character have no case in this
        // switch, so for them the switch ends without a match and null is returned below.
        case  LAYOUT_BANNERITEM: {
          if ("layout/banner_item_0".equals(tag)) {
            return new BannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERITEMDESCRIPTION: {
          // A tag from the neighbouring banner_item layout does not match here; each banner layout
          // accepts only its own string.
          if ("layout/banner_item_description_0".equals(tag)) {
            return new BannerItemDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_item_description is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDINGGUIDEMESSAGE: {
          if ("layout/binding_guide_message_0".equals(tag)) {
            return new BindingGuideMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_guide_message is invalid. Received: " + tag);
        }
        // terminate_view_contents and view_contents are separate layouts with keys 26 and 27, so a
        // tag from one never satisfies the other's case.
        case  LAYOUT_BINDINGVOLUMECOUNTTERMINATEVIEWCONTENTS: {
          if ("layout/binding_volume_count_terminate_view_contents_0".equals(tag)) {
            return new BindingVolumeCountTerminateViewContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_volume_count_terminate_view_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDINGVOLUMECOUNTVIEWCONTENTS: {
          if ("layout/binding_volume_count_view_contents_0".equals(tag)) {
            return new BindingVolumeCountViewContentsBindingImpl(component, view);
          }
          // Example: "layout/binding_volume_count_terminate_view_contents_0" arriving with the
          // view_contents id throws here.
          throw new IllegalArgumentException("The tag for binding_volume_count_view_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTIONSORTINGMENU: {
          if ("layout/collection_sorting_menu_0".equals(tag)) {
            return new CollectionSortingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_sorting_menu is invalid. Received: " + tag);
        }
        // Trace: R.layout.comment_activity_new → 32 → this case → CommentActivityNewBindingImpl.
        case  LAYOUT_COMMENTACTIVITYNEW: {
          if ("layout/comment_activity_new_0".equals(tag)) {
            return new CommentActivityNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_activity_new is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTBLOCKEDITEM: {
          if ("layout/comment_blocked_item_0".equals(tag)) {
            return new CommentBlockedItemBindingImpl(component, view);
          }
          // comment_blocked_item and comment_deleted_item are distinct; swapping their tags makes
          // both cases throw.
          throw new IllegalArgumentException("The tag for comment_blocked_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTDELETEDITEM: {
          if ("layout/comment_deleted_item_0".equals(tag)) {
            return new CommentDeletedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_deleted_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTITEM: {
          // A null tag never reaches this test, because it was rejected before the switch.
          if ("layout/comment_item_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTLISTFOOTERINPUT: {
          if ("layout/comment_list_footer_input_0".equals(tag)) {
            return new CommentListFooterInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_list_footer_input is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONCONFIRMCANCELDIALOG: {
          if ("layout/common_confirm_cancel_dialog_0".equals(tag)) {
            // The new binding is returned directly and not cached, so each call creates a fresh
            // instance.
            return new CommonConfirmCancelDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_confirm_cancel_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLISTANDHEADERACTIVITY: {
          if ("layout/common_list_and_header_activity_0".equals(tag)) {
            return new CommonListAndHeaderActivityBindingImpl(component, view);
          }
          // Example: a fragment's tag "layout/common_list_and_header_fragment_0" given with the
          // activity's id reaches this throw.
          throw new IllegalArgumentException("The tag for common_list_and_header_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLISTANDHEADERFRAGMENT: {
          if ("layout/common_list_and_header_fragment_0".equals(tag)) {
            return new CommonListAndHeaderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_list_and_header_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPARTIALINDICATOR: {
          if ("layout/common_partial_indicator_0".equals(tag)) {
            return new CommonPartialIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_partial_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPORTRAITLARGETHUMBITEM: {
          if ("layout/common_portrait_large_thumb_item_0".equals(tag)) {
            // Large and small thumb items differ only by one word in their tags, and the exact
            // comparison keeps them apart.
            return new CommonPortraitLargeThumbItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_portrait_large_thumb_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPORTRAITSMALLTHUMBITEM: {
          if ("layout/common_portrait_small_thumb_item_0".equals(tag)) {
            return new CommonPortraitSmallThumbItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_portrait_small_thumb_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSCOLLECTIONACTIVITY: {
          // Trace: R.layout.contents_collection_activity → 46 → this case.
          if ("layout/contents_collection_activity_0".equals(tag)) {
            return new ContentsCollectionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_collection_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSCOLLECTIONCONTAINERTOPFIX: {
          if ("layout/contents_collection_container_top_fix_0".equals(tag)) {
            return new ContentsCollectionContainerTopFixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_collection_container_top_fix is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSCOLLECTIONHEADER: {
          if ("layout/contents_collection_header_0".equals(tag)) {
            return new ContentsCollectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_collection_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSCOLLECTIONITEM: {
          if ("layout/contents_collection_item_0".equals(tag)) {
            // Trace: R.layout.contents_collection_item → 49 → ContentsCollectionItemBindingImpl.
            return new ContentsCollectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_collection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMBUNDLEENDRECOMMEND: {
          if ("layout/contents_item_bundle_end_recommend_0".equals(tag)) {
            return new ContentsItemBundleEndRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_bundle_end_recommend is invalid. Received: " + tag);
        }
        // Key 59 leads here; contents_item_common_recommend_w96 (51) sits between this and the
        // previous case numerically but has no case in this switch.
        case  LAYOUT_CONTENTSITEMEVENTDETAILLISTTYPE: {
          if ("layout/contents_item_event_detail_list_type_0".equals(tag)) {
            return new ContentsItemEventDetailListTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_event_detail_list_type is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMFREEBOXHOURLYFREE: {
          if ("layout/contents_item_freebox_hourly_free_0".equals(tag)) {
            return new ContentsItemFreeboxHourlyFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_freebox_hourly_free is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMHOMEBASIC: {
          // Trace: R.layout.contents_item_home_basic → 61 → ContentsItemHomeBasicBindingImpl for
          // tag "layout/contents_item_home_basic_0".
          if ("layout/contents_item_home_basic_0".equals(tag)) {
            return new ContentsItemHomeBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_home_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMHOMEDAILYFREE: {
          if ("layout/contents_item_home_daily_free_0".equals(tag)) {
            return new ContentsItemHomeDailyFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_home_daily_free is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMHOMEEXCLUSIVE: {
          if ("layout/contents_item_home_exclusive_0".equals(tag)) {
            return new ContentsItemHomeExclusiveBindingImpl(component, view);
          }
          // The exclusive item accepts only its own tag, never home_basic's.
          throw new IllegalArgumentException("The tag for contents_item_home_exclusive is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMHOMENEWWORKS: {
          if ("layout/contents_item_home_new_works_0".equals(tag)) {
            return new ContentsItemHomeNewWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_home_new_works is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMHOMEPOPULARDAILYFREE: {
          if ("layout/contents_item_home_popular_daily_free_0".equals(tag)) {
            // Trace: R.layout.contents_item_home_popular_daily_free → 65 → this binding.
            return new ContentsItemHomePopularDailyFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_home_popular_daily_free is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMHOMERANKINGCHART: {
          if ("layout/contents_item_home_ranking_chart_0".equals(tag)) {
            return new ContentsItemHomeRankingChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_home_ranking_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMHOMETIMEDEAL: {
          if ("layout/contents_item_home_timedeal_0".equals(tag)) {
            return new ContentsItemHomeTimedealBindingImpl(component, view);
          }
          // Example: "layout-sw600dp/contents_item_home_timedeal_0" reaches this throw, since only
          // the default folder is accepted.
          throw new IllegalArgumentException("The tag for contents_item_home_timedeal is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMLANDSCAPETHUMBNAILFORVERTICALLIST: {
          if ("layout/contents_item_landscape_thumbnail_for_vertical_list_0".equals(tag)) {
            // Trace: R.layout.contents_item_landscape_thumbnail_for_vertical_list → 68 → this
            // class.
            return new ContentsItemLandscapeThumbnailForVerticalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_landscape_thumbnail_for_vertical_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMLARGEPORTRAITTHUMBNAILFORHORIZONTALLIST: {
          if ("layout/contents_item_large_portrait_thumbnail_for_horizontal_list_0".equals(tag)) {
            return new ContentsItemLargePortraitThumbnailForHorizontalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_large_portrait_thumbnail_for_horizontal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMLOCKERDOWNLOAD: {
          if ("layout/contents_item_locker_download_0".equals(tag)) {
            // Trace: R.layout.contents_item_locker_download → 70 →
            // ContentsItemLockerDownloadBindingImpl.
            return new ContentsItemLockerDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_locker_download is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMLOCKERRECENTOPENEDIT: {
          if ("layout/contents_item_locker_recent_open_edit_0".equals(tag)) {
            return new ContentsItemLockerRecentOpenEditBindingImpl(component, view);
          }
          // A tag from recent_read_edit arriving here throws, even though the two layout names
          // share a prefix.
          throw new IllegalArgumentException("The tag for contents_item_locker_recent_open_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMLOCKERRECENTREAD: {
          if ("layout/contents_item_locker_recent_read_0".equals(tag)) {
            return new ContentsItemLockerRecentReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_locker_recent_read is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMLOCKERRECENTREADEDIT: {
          if ("layout/contents_item_locker_recent_read_edit_0".equals(tag)) {
            // Trace: R.layout.contents_item_locker_recent_read_edit → 76 → this binding.
            return new ContentsItemLockerRecentReadEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_locker_recent_read_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMLOCKERRIGHTCONTENTS: {
          if ("layout/contents_item_locker_right_contents_0".equals(tag)) {
            return new ContentsItemLockerRightContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_locker_right_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMLOCKERSCRAP: {
          if ("layout/contents_item_locker_scrap_0".equals(tag)) {
            return new ContentsItemLockerScrapBindingImpl(component, view);
          }
          // Example: "layout/contents_item_locker_scrap" without _0 fails the exact comparison and
          // throws here.
          throw new IllegalArgumentException("The tag for contents_item_locker_scrap is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMPORTRAITTHUMBNAILFORHORIZONTALLIST: {
          if ("layout/contents_item_portrait_thumbnail_for_horizontal_list_0".equals(tag)) {
            return new ContentsItemPortraitThumbnailForHorizontalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_portrait_thumbnail_for_horizontal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMRANKING: {
          if ("layout/contents_item_ranking_0".equals(tag)) {
            // Trace: R.layout.contents_item_ranking → 80 → ContentsItemRankingBindingImpl.
            return new ContentsItemRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMRECOMMENDHOURLYFREE: {
          if ("layout/contents_item_recommend_hourly_free_0".equals(tag)) {
            return new ContentsItemRecommendHourlyFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_recommend_hourly_free is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMRECOMMENDRECENTREAD: {
          if ("layout/contents_item_recommend_recent_read_0".equals(tag)) {
            // Trace: R.layout.contents_item_recommend_recent_read → 89 → this binding.
            return new ContentsItemRecommendRecentReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_recommend_recent_read is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMSEARCHRESULT: {
          if ("layout/contents_item_search_result_0".equals(tag)) {
            return new ContentsItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMWEBNOVELBANNER: {
          if ("layout/contents_item_webnovel_banner_0".equals(tag)) {
            // Trace: R.layout.contents_item_webnovel_banner → 92 →
            // ContentsItemWebnovelBannerBindingImpl.
            return new ContentsItemWebnovelBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_webnovel_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSLISTOPTIONHEADER: {
          if ("layout/contents_list_option_header_0".equals(tag)) {
            return new ContentsListOptionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_list_option_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIECHARGEAUTOPASSBANNER: {
          if ("layout/cookie_charge_auto_pass_banner_0".equals(tag)) {
            // Trace: R.layout.cookie_charge_auto_pass_banner → 94 → this binding.
            return new CookieChargeAutoPassBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cookie_charge_auto_pass_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIECHARGEGENERALITEM: {
          if ("layout/cookie_charge_general_item_0".equals(tag)) {
            return new CookieChargeGeneralItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cookie_charge_general_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIECHARGEGENERALITEMHEADER: {
          if ("layout/cookie_charge_general_item_header_0".equals(tag)) {
            // The item header accepts only "layout/cookie_charge_general_item_header_0", not the
            // plain general_item tag.
            return new CookieChargeGeneralItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cookie_charge_general_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIECHARGEGENERALITEMPROMOTION: {
          if ("layout/cookie_charge_general_item_promotion_0".equals(tag)) {
            return new CookieChargeGeneralItemPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cookie_charge_general_item_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIECHARGEGENERALLIST: {
          if ("layout/cookie_charge_general_list_0".equals(tag)) {
            // Trace: R.layout.cookie_charge_general_list → 98 →
            // CookieChargeGeneralListBindingImpl.
            return new CookieChargeGeneralListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cookie_charge_general_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIECHARGEGENERALNOTICE: {
          if ("layout/cookie_charge_general_notice_0".equals(tag)) {
            return new CookieChargeGeneralNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cookie_charge_general_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIECHARGEGENERALPROMOTION: {
          if ("layout/cookie_charge_general_promotion_0".equals(tag)) {
            return new CookieChargeGeneralPromotionBindingImpl(component, view);
          }
          // Example: the general_item_promotion tag arriving with the general_promotion id throws
          // here; the two names differ by "item_".
          throw new IllegalArgumentException("The tag for cookie_charge_general_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIECHARGESPECIALITEMHEADER: {
          if ("layout/cookie_charge_special_item_header_0".equals(tag)) {
            return new CookieChargeSpecialItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cookie_charge_special_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIECHARGESPECIALLIST: {
          if ("layout/cookie_charge_special_list_0".equals(tag)) {
            // Trace: R.layout.cookie_charge_special_list → 103 → this binding.
            return new CookieChargeSpecialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cookie_charge_special_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYFREEPARTICIPATIONLISTFRAGMENT: {
          if ("layout/daily_free_participation_list_fragment_0".equals(tag)) {
            return new DailyFreeParticipationListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_free_participation_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYFREEPARTICIPATIONLISTITEM: {
          if ("layout/daily_free_participation_list_item_0".equals(tag)) {
            // Trace: R.layout.daily_free_participation_list_item → 106 →
            // DailyFreeParticipationListItemBindingImpl.
            return new DailyFreeParticipationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_free_participation_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADLISTACTIVITY: {
          if ("layout/download_list_activity_0".equals(tag)) {
            return new DownloadListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDBUNDLEVOLUMELISTEXTENDEDFOOTER: {
          if ("layout/end_bundle_volume_list_extended_footer_0".equals(tag)) {
            // Trace: R.layout.end_bundle_volume_list_extended_footer → 112 → this class.
            return new EndBundleVolumeListExtendedFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_bundle_volume_list_extended_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDBUNDLEVOLUMELISTITEM: {
          if ("layout/end_bundle_volume_list_item_0".equals(tag)) {
            return new EndBundleVolumeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_bundle_volume_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDCONTENTSACTIVITY: {
          if ("layout/end_contents_activity_0".equals(tag)) {
            // Trace: R.layout.end_contents_activity → 115 → EndContentsActivityBindingImpl.
            return new EndContentsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_contents_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDCONTENTSBUNDLEPOPULARLAYOUT: {
          if ("layout/end_contents_bundle_popular_layout_0".equals(tag)) {
            return new EndContentsBundlePopularLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_contents_bundle_popular_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDCONTENTSDAILYFREECONTINUOUS: {
          if ("layout/end_contents_daily_free_continuous_0".equals(tag)) {
            return new EndContentsDailyFreeContinuousBindingImpl(component, view);
          }
          // Example: the lucky_continuous tag given with the daily_free_continuous id reaches this
          // throw.
          throw new IllegalArgumentException("The tag for end_contents_daily_free_continuous is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDCONTENTSDAILYFREEINFODIALOG: {
          if ("layout/end_contents_daily_free_info_dialog_0".equals(tag)) {
            return new EndContentsDailyFreeInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_contents_daily_free_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDCONTENTSDAILYLUCKYCONTINUOUS: {
          if ("layout/end_contents_daily_lucky_continuous_0".equals(tag)) {
            // Trace: R.layout.end_contents_daily_lucky_continuous → 125 → this class.
            return new EndContentsDailyLuckyContinuousBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_contents_daily_lucky_continuous is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDCONTENTSEMPTYITEM: {
          if ("layout/end_contents_empty_item_0".equals(tag)) {
            return new EndContentsEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_contents_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDCONTENTSHOURLYFREEINFODIALOG: {
          if ("layout/end_contents_hourly_free_info_dialog_0".equals(tag)) {
            // Trace: R.layout.end_contents_hourly_free_info_dialog → 129 → this binding.
            return new EndContentsHourlyFreeInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_contents_hourly_free_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDCONTENTSITEMFOOTER: {
          if ("layout/end_contents_item_footer_0".equals(tag)) {
            return new EndContentsItemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_contents_item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDCONTENTSITEMTOITEMLIST: {
          if ("layout/end_contents_item_to_item_list_0".equals(tag)) {
            // Trace: R.layout.end_contents_item_to_item_list → 138 →
            // EndContentsItemToItemListBindingImpl.
            return new EndContentsItemToItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_contents_item_to_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDCONTENTSITEMVOLUMEPLACEHOLDER: {
          if ("layout/end_contents_item_volume_place_holder_0".equals(tag)) {
            return new EndContentsItemVolumePlaceHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_contents_item_volume_place_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDCONTENTSTUTORIAL: {
          if ("layout/end_contents_tutorial_0".equals(tag)) {
            // Trace: R.layout.end_contents_tutorial → 145 → this binding.
            return new EndContentsTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_contents_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDRETENTIONDOWNLOADDIALOG: {
          if ("layout/end_retention_download_dialog_0".equals(tag)) {
            return new EndRetentionDownloadDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_retention_download_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDTOOLBARLAYOUT: {
          if ("layout/end_toolbar_layout_0".equals(tag)) {
            // Trace: R.layout.end_toolbar_layout → 150 → EndToolbarLayoutBindingImpl.
            return new EndToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_toolbar_layout is invalid. Received: " + tag);
        }
        // Two folders share this layout id; the tag's folder prefix chooses the class.
        case  LAYOUT_ENDVIEWHORIZONTALCONTENTSLIST: {
          if ("layout/end_view_horizontal_contents_list_0".equals(tag)) {
            return new EndViewHorizontalContentsListBindingImpl(component, view);
          }
          // Trace: a view from the w600dp folder carries
          // "layout-w600dp/end_view_horizontal_contents_list_0" and gets the W600dp class. An
          // "sw600dp" prefix would not match and would throw.
          if ("layout-w600dp/end_view_horizontal_contents_list_0".equals(tag)) {
            return new EndViewHorizontalContentsListBindingW600dpImpl(component, view);
          }
          // Reached for a tag naming neither the default nor the w600dp folder.
          throw new IllegalArgumentException("The tag for end_view_horizontal_contents_list is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTDETAILACTIVITY: {
          if ("layout/event_detail_activity_0".equals(tag)) {
            // Trace: R.layout.event_detail_activity → 153 → EventDetailActivityBindingImpl.
            return new EventDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTDETAILBANNER: {
          if ("layout/event_detail_banner_0".equals(tag)) {
            return new EventDetailBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_detail_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTLISTACTIVITY: {
          if ("layout/event_list_activity_0".equals(tag)) {
            // Trace: R.layout.event_list_activity → 158 → this binding.
            return new EventListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_list_activity is invalid. Received: " + tag);
        }
        // The default folder is tested first, but since the two accepted tags differ, the order of
        // the tests does not change the result.
        case  LAYOUT_EVENTLISTITEM: {
          if ("layout/event_list_item_0".equals(tag)) {
            return new EventListItemBindingImpl(component, view);
          }
          // Trace: "layout-sw600dp/event_list_item_0" misses the first test and returns
          // EventListItemBindingSw600dpImpl here.
          if ("layout-sw600dp/event_list_item_0".equals(tag)) {
            return new EventListItemBindingSw600dpImpl(component, view);
          }
          // Example: a "layout-land/event_list_item_0" tag has no class of its own and ends here.
          throw new IllegalArgumentException("The tag for event_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTPUSHENABLE: {
          if ("layout/event_push_enable_0".equals(tag)) {
            return new EventPushEnableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_push_enable is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITEALARMPOPUP: {
          if ("layout/favorite_alarm_popup_0".equals(tag)) {
            // Trace: R.layout.favorite_alarm_popup → 161 → FavoriteAlarmPopupBindingImpl.
            return new FavoriteAlarmPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_alarm_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITELISTITEM: {
          if ("layout/favorite_list_item_0".equals(tag)) {
            return new FavoriteListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITEREMOVEALERTDIALOGLAYOUT: {
          if ("layout/favorite_remove_alert_dialog_layout_0".equals(tag)) {
            // Trace: R.layout.favorite_remove_alert_dialog_layout → 163 → this class.
            return new FavoriteRemoveAlertDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_remove_alert_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBENEFITLIST: {
          if ("layout/fragment_benefit_list_0".equals(tag)) {
            return new FragmentBenefitListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_benefit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWEREPISODESCRAPLIST: {
          if ("layout/fragment_viewer_episode_scrap_list_0".equals(tag)) {
            // Trace: R.layout.fragment_viewer_episode_scrap_list → 168 → this binding.
            return new FragmentViewerEpisodeScrapListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_viewer_episode_scrap_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHSUBMENU: {
          if ("layout/fragment_with_sub_menu_0".equals(tag)) {
            return new FragmentWithSubMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_with_sub_menu is invalid. Received: " + tag);
        }
        // Key 451 is handled here, between keys 169 and 170; switch labels need no numeric order.
        case  LAYOUT_SECTIONNEWWORKS: {
          if ("layout/section_new_works_0".equals(tag)) {
            return new SectionNewWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_new_works is invalid. Received: " + tag);
        }
        // Key 450 also sits out of numeric order, with no effect on dispatch.
        case  LAYOUT_FRAGMENTCONTENTSDETAILINTRO: {
          if ("layout/fragment_contents_detail_intro_0".equals(tag)) {
            return new FragmentContentsDetailIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contents_detail_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEBUYINFODIALOG: {
          if ("layout/free_buy_info_dialog_0".equals(tag)) {
            // Trace: R.layout.free_buy_info_dialog → 170 → FreeBuyInfoDialogBindingImpl.
            return new FreeBuyInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for free_buy_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FREESERIALACTIVITY: {
          if ("layout/freeserial_activity_0".equals(tag)) {
            return new FreeserialActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freeserial_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FREESERIALITEM: {
          if ("layout/freeserial_item_0".equals(tag)) {
            // Trace: R.layout.freeserial_item → 172 → this binding.
            return new FreeserialItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freeserial_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FREESERIALITEMHEADER: {
          if ("layout/freeserial_item_header_0".equals(tag)) {
            return new FreeserialItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freeserial_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTBOXRECEIVEALERTLAYOUT: {
          if ("layout/gift_box_receive_alert_layout_0".equals(tag)) {
            // Trace: R.layout.gift_box_receive_alert_layout → 174 →
            // GiftBoxReceiveAlertLayoutBindingImpl.
            return new GiftBoxReceiveAlertLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_box_receive_alert_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTBOXRECEIVECONFIRMALERTLAYOUT: {
          if ("layout/gift_box_receive_confirm_alert_layout_0".equals(tag)) {
            return new GiftBoxReceiveConfirmAlertLayoutBindingImpl(component, view);
          }
          // Example: the receive_alert tag given with the receive_confirm_alert id throws here.
          throw new IllegalArgumentException("The tag for gift_box_receive_confirm_alert_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTBOXFRAGMENT: {
          if ("layout/giftbox_fragment_0".equals(tag)) {
            return new GiftboxFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for giftbox_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBASICITEM: {
          if ("layout/home_basic_item_0".equals(tag)) {
            // Trace: R.layout.home_basic_item → 177 → HomeBasicItemBindingImpl.
            return new HomeBasicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_basic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBASICITEMEXCLUSIVE: {
          if ("layout/home_basic_item_exclusive_0".equals(tag)) {
            return new HomeBasicItemExclusiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_basic_item_exclusive is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBASICITEMFREEFORU: {
          if ("layout/home_basic_item_free_for_u_0".equals(tag)) {
            // Trace: R.layout.home_basic_item_free_for_u → 179 → this binding.
            return new HomeBasicItemFreeForUBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_basic_item_free_for_u is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBASICITEMPROMOTION: {
          if ("layout/home_basic_item_promotion_0".equals(tag)) {
            return new HomeBasicItemPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_basic_item_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBASICITEMWEBNOVEL: {
          if ("layout/home_basic_item_webnovel_0".equals(tag)) {
            // Trace: R.layout.home_basic_item_webnovel → 181 → HomeBasicItemWebnovelBindingImpl.
            return new HomeBasicItemWebnovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_basic_item_webnovel is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDAILYFREEHEADER: {
          if ("layout/home_daily_free_header_0".equals(tag)) {
            return new HomeDailyFreeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_daily_free_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESUBGENRETAB: {
          if ("layout/home_sub_genre_tab_0".equals(tag)) {
            // Trace: R.layout.home_sub_genre_tab → 184 → this binding.
            return new HomeSubGenreTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_sub_genre_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALCONTENTSLIST: {
          if ("layout/horizontal_contents_list_0".equals(tag)) {
            return new HorizontalContentsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_contents_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOURLYFREECONTENTLISTTITLELAYOUT: {
          if ("layout/hourly_free_content_list_title_layout_0".equals(tag)) {
            // Trace: R.layout.hourly_free_content_list_title_layout → 186 → this class.
            return new HourlyFreeContentListTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hourly_free_content_list_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOURLYFREEEMPTYLISTCOVER: {
          if ("layout/hourly_free_empty_list_cover_0".equals(tag)) {
            return new HourlyFreeEmptyListCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hourly_free_empty_list_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_HOURLYFREEPUSHPOPUPLAYOUT: {
          if ("layout/hourly_free_push_popup_layout_0".equals(tag)) {
            // Trace: R.layout.hourly_free_push_popup_layout → 189 →
            // HourlyFreePushPopupLayoutBindingImpl.
            return new HourlyFreePushPopupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hourly_free_push_popup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOURLYFREERECOMMENDTITLELAYOUT: {
          if ("layout/hourly_free_recommend_title_layout_0".equals(tag)) {
            return new HourlyFreeRecommendTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hourly_free_recommend_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOURLYFREESERVICETYPECHECKLAYOUT: {
          if ("layout/hourly_free_service_type_check_layout_0".equals(tag)) {
            return new HourlyFreeServiceTypeCheckLayoutBindingImpl(component, view);
          }
          // Example: "layout/hourly_free_service_type_check_layout" lacking the _0 suffix throws
          // here.
          throw new IllegalArgumentException("The tag for hourly_free_service_type_check_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOURLYFREESTATEITEM: {
          if ("layout/hourly_free_state_item_0".equals(tag)) {
            return new HourlyFreeStateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hourly_free_state_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOURLYFREESTATEMINI: {
          if ("layout/hourly_free_state_mini_0".equals(tag)) {
            // hourly_free_state_mini has its own tag; a state_item tag with this id throws.
            return new HourlyFreeStateMiniBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hourly_free_state_mini is invalid. Received: " + tag);
        }
        case  LAYOUT_INAPPBROWSERACTIVITY: {
          if ("layout/inapp_browser_activity_0".equals(tag)) {
            // Trace: R.layout.inapp_browser_activity → 194 → InappBrowserActivityBindingImpl.
            return new InappBrowserActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inapp_browser_activity is invalid. Received: " + tag);
        }
        // Default and sw600dp copies of item_age_group_feed share key 195; the two tests below
        // split them.
        case  LAYOUT_ITEMAGEGROUPFEED: {
          if ("layout/item_age_group_feed_0".equals(tag)) {
            return new ItemAgeGroupFeedBindingImpl(component, view);
          }
          // Trace: "layout-sw600dp/item_age_group_feed_0" gives
          // ItemAgeGroupFeedBindingSw600dpImpl.
          if ("layout-sw600dp/item_age_group_feed_0".equals(tag)) {
            return new ItemAgeGroupFeedBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_age_group_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTER: {
          if ("layout/item_footer_0".equals(tag)) {
            // Trace: R.layout.item_footer → 198 → ItemFooterBindingImpl.
            return new ItemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTBOXLIST: {
          if ("layout/item_gift_box_list_0".equals(tag)) {
            return new ItemGiftBoxListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_box_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIPURCHASEDISCOUNT: {
          if ("layout/item_multi_purchase_discount_0".equals(tag)) {
            // Trace: R.layout.item_multi_purchase_discount → 203 → this binding.
            return new ItemMultiPurchaseDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_purchase_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOOKIE: {
          if ("layout/item_my_cookie_0".equals(tag)) {
            return new ItemMyCookieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_cookie is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNETWORKSTATE: {
          if ("layout/item_network_state_0".equals(tag)) {
            // Trace: R.layout.item_network_state → 205 → ItemNetworkStateBindingImpl.
            return new ItemNetworkStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_network_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOVELNEWWORKS: {
          if ("layout/item_novel_new_works_0".equals(tag)) {
            return new ItemNovelNewWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_new_works is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOVELTIMEDEAL: {
          if ("layout/item_novel_timedeal_0".equals(tag)) {
            // Trace: R.layout.item_novel_timedeal → 207 → this class.
            return new ItemNovelTimedealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_timedeal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREVIEWS: {
          if ("layout/item_previews_0".equals(tag)) {
            return new ItemPreviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_previews is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTOPENEDIT: {
          if ("layout/item_recent_open_edit_0".equals(tag)) {
            // Trace: R.layout.item_recent_open_edit → 211 → ItemRecentOpenEditBindingImpl.
            return new ItemRecentOpenEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_open_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTERDEVICE: {
          if ("layout/item_register_device_0".equals(tag)) {
            return new ItemRegisterDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_register_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTDOWNLOADDISCOUNT: {
          if ("layout/item_select_download_discount_0".equals(tag)) {
            // Trace: R.layout.item_select_download_discount → 214 → this binding.
            return new ItemSelectDownloadDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_download_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTERMINATEDUSAGEINFO: {
          if ("layout/item_terminated_usage_info_0".equals(tag)) {
            return new ItemTerminatedUsageInfoBindingImpl(component, view);
          }
          // Example: the item_usage_info tag given with the terminated id throws here; the names
          // differ by one word.
          throw new IllegalArgumentException("The tag for item_terminated_usage_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSAGEINFO: {
          if ("layout/item_usage_info_0".equals(tag)) {
            return new ItemUsageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_usage_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBNOVELBANNER: {
          if ("layout/item_webnovel_banner_0".equals(tag)) {
            // Trace: R.layout.item_webnovel_banner → 217 → ItemWebnovelBannerBindingImpl.
            return new ItemWebnovelBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_webnovel_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTINUEVIEWALERT: {
          if ("layout/layout_continue_view_alert_0".equals(tag)) {
            return new LayoutContinueViewAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_continue_view_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTINUOUSTICKETCHOOSEDIALOG: {
          if ("layout/layout_continuous_ticket_choose_dialog_0".equals(tag)) {
            // Trace: R.layout.layout_continuous_ticket_choose_dialog → 222 → this binding.
            return new LayoutContinuousTicketChooseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_continuous_ticket_choose_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTINUOUSTICKETCONFIRMALERT: {
          if ("layout/layout_continuous_ticket_confirm_alert_0".equals(tag)) {
            return new LayoutContinuousTicketConfirmAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_continuous_ticket_confirm_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOOKIECHARGECONFIRMDIALOG: {
          if ("layout/layout_cookie_charge_confirm_dialog_0".equals(tag)) {
            // Trace: R.layout.layout_cookie_charge_confirm_dialog → 224 → this class.
            return new LayoutCookieChargeConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cookie_charge_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNLOADPROGRESS: {
          if ("layout/layout_download_progress_0".equals(tag)) {
            return new LayoutDownloadProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_download_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDUPLICATEPURCHASECONFIRMDIALOG: {
          if ("layout/layout_duplicate_purchase_confirm_dialog_0".equals(tag)) {
            // Trace: R.layout.layout_duplicate_purchase_confirm_dialog → 226 → this binding.
            return new LayoutDuplicatePurchaseConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_duplicate_purchase_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENDDAILYFREELUCKYDIALOG: {
          if ("layout/layout_end_daily_free_lucky_dialog_0".equals(tag)) {
            return new LayoutEndDailyFreeLuckyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_end_daily_free_lucky_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENDDAILYFREEPARTICIPATEDDIALOG: {
          if ("layout/layout_end_daily_free_participated_dialog_0".equals(tag)) {
            // Trace: R.layout.layout_end_daily_free_participated_dialog → 228 → this class.
            return new LayoutEndDailyFreeParticipatedDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_end_daily_free_participated_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEVENTPUSH: {
          if ("layout/layout_event_push_0".equals(tag)) {
            return new LayoutEventPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_event_push is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEVENTPUSHPROMOTION: {
          if ("layout/layout_event_push_promotion_0".equals(tag)) {
            // Trace: R.layout.layout_event_push_promotion → 230 →
            // LayoutEventPushPromotionBindingImpl.
            return new LayoutEventPushPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_event_push_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGEEXTRACTSETTINGSBACKGROUNDIMAGE: {
          if ("layout/layout_image_extract_settings_background_image_0".equals(tag)) {
            return new LayoutImageExtractSettingsBackgroundImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_extract_settings_background_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINDUCERATINGDIALOG: {
          if ("layout/layout_induce_rating_dialog_0".equals(tag)) {
            // Trace: R.layout.layout_induce_rating_dialog → 232 → this binding.
            return new LayoutInduceRatingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_induce_rating_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMBOTTOMBADGE: {
          if ("layout/layout_item_bottom_badge_0".equals(tag)) {
            return new LayoutItemBottomBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_bottom_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMULTIPURCHASEREFUND: {
          if ("layout/layout_multi_purchase_refund_0".equals(tag)) {
            // Trace: R.layout.layout_multi_purchase_refund → 234 →
            // LayoutMultiPurchaseRefundBindingImpl.
            return new LayoutMultiPurchaseRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multi_purchase_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOVELVIEWEREXTRACT: {
          if ("layout/layout_novel_viewer_extract_0".equals(tag)) {
            return new LayoutNovelViewerExtractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_novel_viewer_extract is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOVELVIEWERSETTINGSBOTTOMMENU: {
          if ("layout/layout_novel_viewer_settings_bottom_menu_0".equals(tag)) {
            // Trace: R.layout.layout_novel_viewer_settings_bottom_menu → 237 → this binding.
            return new LayoutNovelViewerSettingsBottomMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_novel_viewer_settings_bottom_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOVELVIEWERSETTINGSEFFECT: {
          if ("layout/layout_novel_viewer_settings_effect_0".equals(tag)) {
            return new LayoutNovelViewerSettingsEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_novel_viewer_settings_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOVELVIEWERSETTINGSFONT: {
          if ("layout/layout_novel_viewer_settings_font_0".equals(tag)) {
            // Trace: R.layout.layout_novel_viewer_settings_font → 240 →
            // LayoutNovelViewerSettingsFontBindingImpl.
            return new LayoutNovelViewerSettingsFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_novel_viewer_settings_font is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOVELVIEWERSETTINGSPRESET: {
          if ("layout/layout_novel_viewer_settings_preset_0".equals(tag)) {
            return new LayoutNovelViewerSettingsPresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_novel_viewer_settings_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOVELVIEWERSETTINGSSCROLLGUIDE: {
          if ("layout/layout_novel_viewer_settings_scroll_guide_0".equals(tag)) {
            return new LayoutNovelViewerSettingsScrollGuideBindingImpl(component, view);
          }
          // Example: the settings_text_align tag given with the scroll_guide id reaches this
          // throw.
          throw new IllegalArgumentException("The tag for layout_novel_viewer_settings_scroll_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOVELVIEWERSETTINGSTEXTALIGN: {
          if ("layout/layout_novel_viewer_settings_text_align_0".equals(tag)) {
            return new LayoutNovelViewerSettingsTextAlignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_novel_viewer_settings_text_align is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOVELVIEWERSETTINGSTHEME: {
          if ("layout/layout_novel_viewer_settings_theme_0".equals(tag)) {
            // Trace: R.layout.layout_novel_viewer_settings_theme → 244 → this binding.
            return new LayoutNovelViewerSettingsThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_novel_viewer_settings_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPURCHASEHISTORYVOLUMEITEM: {
          if ("layout/layout_purchase_history_volume_item_0".equals(tag)) {
            return new LayoutPurchaseHistoryVolumeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_purchase_history_volume_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPURCHASETYPECHOOSEDIALOG: {
          if ("layout/layout_purchase_type_choose_dialog_0".equals(tag)) {
            // Trace: R.layout.layout_purchase_type_choose_dialog → 249 → this class.
            return new LayoutPurchaseTypeChooseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_purchase_type_choose_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECENTREADSYNCGUIDE: {
          if ("layout/layout_recent_read_sync_guide_0".equals(tag)) {
            return new LayoutRecentReadSyncGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recent_read_sync_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTICKETCHOOSEDIALOG: {
          if ("layout/layout_ticket_choose_dialog_0".equals(tag)) {
            // Trace: R.layout.layout_ticket_choose_dialog → 251 →
            // LayoutTicketChooseDialogBindingImpl.
            return new LayoutTicketChooseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ticket_choose_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWERCOMICEPISODELIST: {
          if ("layout/layout_viewer_comic_episode_list_0".equals(tag)) {
            return new LayoutViewerComicEpisodeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_viewer_comic_episode_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWERENDVIEWCOOKIEDISCOUNT: {
          if ("layout/layout_viewer_end_view_cookie_discount_0".equals(tag)) {
            // Trace: R.layout.layout_viewer_end_view_cookie_discount → 257 → this binding.
            return new LayoutViewerEndViewCookieDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_viewer_end_view_cookie_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWERENDVIEWNETWORKERROR: {
          if ("layout/layout_viewer_end_view_network_error_0".equals(tag)) {
            return new LayoutViewerEndViewNetworkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_viewer_end_view_network_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWERENDVIEWVOLUMEINFO: {
          if ("layout/layout_viewer_end_view_volume_info_0".equals(tag)) {
            // Trace: R.layout.layout_viewer_end_view_volume_info → 263 → this class.
            return new LayoutViewerEndViewVolumeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_viewer_end_view_volume_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWEREPISODELIST: {
          if ("layout/layout_viewer_episode_list_0".equals(tag)) {
            return new LayoutViewerEpisodeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_viewer_episode_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWERSCRAPNOTICE: {
          if ("layout/layout_viewer_scrap_notice_0".equals(tag)) {
            // Trace: R.layout.layout_viewer_scrap_notice → 270 →
            // LayoutViewerScrapNoticeBindingImpl.
            return new LayoutViewerScrapNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_viewer_scrap_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWERSETTINGLEVELVIEW: {
          if ("layout/layout_viewer_setting_level_view_0".equals(tag)) {
            return new LayoutViewerSettingLevelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_viewer_setting_level_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWERSETTINGSWITCHVIEW: {
          if ("layout/layout_viewer_setting_switch_view_0".equals(tag)) {
            // Trace: R.layout.layout_viewer_setting_switch_view → 272 → this binding.
            return new LayoutViewerSettingSwitchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_viewer_setting_switch_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWERSETTINGSORIENTATION: {
          if ("layout/layout_viewer_settings_orientation_0".equals(tag)) {
            return new LayoutViewerSettingsOrientationBindingImpl(component, view);
          }
          // A "layout-land/" copy of the orientation layout is not accepted here; the wide layout
          // has its own key and case below.
          throw new IllegalArgumentException("The tag for layout_viewer_settings_orientation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWERSETTINGSORIENTATIONWIDE: {
          if ("layout/layout_viewer_settings_orientation_wide_0".equals(tag)) {
            // Trace: R.layout.layout_viewer_settings_orientation_wide → 274 → this class, with a
            // plain "layout/" tag.
            return new LayoutViewerSettingsOrientationWideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_viewer_settings_orientation_wide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWERSETTINGSRESET: {
          if ("layout/layout_viewer_settings_reset_0".equals(tag)) {
            return new LayoutViewerSettingsResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_viewer_settings_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWERSETTINGSSTATUSBAR: {
          if ("layout/layout_viewer_settings_status_bar_0".equals(tag)) {
            // Trace: R.layout.layout_viewer_settings_status_bar → 276 → this binding.
            return new LayoutViewerSettingsStatusBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_viewer_settings_status_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWERSETTINGSTOOLBAR: {
          if ("layout/layout_viewer_settings_toolbar_0".equals(tag)) {
            return new LayoutViewerSettingsToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_viewer_settings_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWERSTARRATING: {
          if ("layout/layout_viewer_star_rating_0".equals(tag)) {
            // Trace: R.layout.layout_viewer_star_rating → 279 → LayoutViewerStarRatingBindingImpl.
            return new LayoutViewerStarRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_viewer_star_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_LEGENDITEM: {
          if ("layout/legend_item_0".equals(tag)) {
            return new LegendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for legend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LEGENDITEMHEADER: {
          if ("layout/legend_item_header_0".equals(tag)) {
            // Trace: R.layout.legend_item_header → 284 → this binding.
            return new LegendItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for legend_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERDOWNLOADITEM: {
          if ("layout/locker_download_item_0".equals(tag)) {
            return new LockerDownloadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_download_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKEREMPTY: {
          if ("layout/locker_empty_0".equals(tag)) {
            // Trace: R.layout.locker_empty → 286 → LockerEmptyBindingImpl.
            return new LockerEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKEREMPTYCOVERBASE: {
          if ("layout/locker_empty_cover_base_0".equals(tag)) {
            return new LockerEmptyCoverBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_empty_cover_base is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKEREMPTYDEFAULT: {
          if ("layout/locker_empty_default_0".equals(tag)) {
            return new LockerEmptyDefaultBindingImpl(component, view);
          }
          // Example: the locker_empty_cover_base tag given with the default id throws here.
          throw new IllegalArgumentException("The tag for locker_empty_default is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERITEMRIGHTCONTENTEDIT: {
          if ("layout/locker_item_right_content_edit_0".equals(tag)) {
            return new LockerItemRightContentEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_item_right_content_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERLISTITEM: {
          if ("layout/locker_list_item_0".equals(tag)) {
            // Trace: R.layout.locker_list_item → 291 → this binding.
            return new LockerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERLISTMORE: {
          if ("layout/locker_list_more_0".equals(tag)) {
            return new LockerListMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_list_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERLISTSEARCHITEM: {
          if ("layout/locker_list_search_item_0".equals(tag)) {
            // Trace: R.layout.locker_list_search_item → 293 → LockerListSearchItemBindingImpl.
            return new LockerListSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_list_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERRECENTOPENEDITACTIVITY: {
          if ("layout/locker_recent_open_edit_activity_0".equals(tag)) {
            return new LockerRecentOpenEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_recent_open_edit_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERRECENTREADEDITACTIVITY: {
          if ("layout/locker_recent_read_edit_activity_0".equals(tag)) {
            // Trace: R.layout.locker_recent_read_edit_activity → 296 → this class.
            return new LockerRecentReadEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_recent_read_edit_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERRECENTREADFRAGMENT: {
          if ("layout/locker_recent_read_fragment_0".equals(tag)) {
            return new LockerRecentReadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_recent_read_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERRECOVERYEDITACTIVITY: {
          if ("layout/locker_recovery_edit_activity_0".equals(tag)) {
            // Trace: R.layout.locker_recovery_edit_activity → 298 → this binding.
            return new LockerRecoveryEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_recovery_edit_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERSCRAPCOVERSYNC: {
          if ("layout/locker_scrap_cover_sync_0".equals(tag)) {
            return new LockerScrapCoverSyncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_scrap_cover_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERSEARCHCONTAINER: {
          if ("layout/locker_search_container_0".equals(tag)) {
            // Trace: R.layout.locker_search_container → 303 → LockerSearchContainerBindingImpl.
            return new LockerSearchContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_search_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERSTORAGEDOWNLOADVOLUME: {
          if ("layout/locker_storage_download_volume_0".equals(tag)) {
            return new LockerStorageDownloadVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_storage_download_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERSTORAGEMANAGEACTIVITY: {
          if ("layout/locker_storage_manage_activity_0".equals(tag)) {
            // Trace: R.layout.locker_storage_manage_activity → 305 → this binding.
            return new LockerStorageManageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_storage_manage_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERSTORAGEVOLUMELISTACTIVITY: {
          if ("layout/locker_storage_volume_list_activity_0".equals(tag)) {
            return new LockerStorageVolumeListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_storage_volume_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCOMMENTACTIVITY: {
          if ("layout/my_comment_activity_0".equals(tag)) {
            // Trace: R.layout.my_comment_activity → 308 → MyCommentActivityBindingImpl.
            return new MyCommentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_comment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCOMMENTDELETEDITEM: {
          if ("layout/my_comment_deleted_item_0".equals(tag)) {
            return new MyCommentDeletedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_comment_deleted_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCOOKIEREFUNDMETHODITEM: {
          if ("layout/my_cookie_refund_method_item_0".equals(tag)) {
            // Trace: R.layout.my_cookie_refund_method_item → 317 → this binding.
            return new MyCookieRefundMethodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_cookie_refund_method_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCOOKIETABLEINDEXITEM: {
          if ("layout/my_cookie_table_index_item_0".equals(tag)) {
            return new MyCookieTableIndexItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_cookie_table_index_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDAILYFREEPARTICIPATIONLISTACTIVITY: {
          if ("layout/my_daily_free_participation_list_activity_0".equals(tag)) {
            // Trace: R.layout.my_daily_free_participation_list_activity → 319 → this class.
            return new MyDailyFreeParticipationListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_daily_free_participation_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTMOREITEM: {
          if ("layout/my_list_more_item_0".equals(tag)) {
            return new MyListMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_list_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPURCHASECOMMONBASICINFO: {
          if ("layout/my_purchase_common_basic_info_0".equals(tag)) {
            // Trace: R.layout.my_purchase_common_basic_info → 321 → this binding.
            return new MyPurchaseCommonBasicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_purchase_common_basic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPURCHASEITEMPAYMENTMETHOD: {
          if ("layout/my_purchase_item_payment_method_0".equals(tag)) {
            return new MyPurchaseItemPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_purchase_item_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTICKETACTIVITY: {
          if ("layout/my_ticket_activity_0".equals(tag)) {
            // Trace: R.layout.my_ticket_activity → 327 → MyTicketActivityBindingImpl.
            return new MyTicketActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ticket_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTICKETDETAILFRAGMENT: {
          if ("layout/my_ticket_detail_fragment_0".equals(tag)) {
            return new MyTicketDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ticket_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTICKETDETAILLISTFOOTERITEM: {
          if ("layout/my_ticket_detail_list_footer_item_0".equals(tag)) {
            // Trace: R.layout.my_ticket_detail_list_footer_item → 330 → this class.
            return new MyTicketDetailListFooterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ticket_detail_list_footer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTICKETDETAILLISTMOREITEM: {
          if ("layout/my_ticket_detail_list_more_item_0".equals(tag)) {
            return new MyTicketDetailListMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ticket_detail_list_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTICKETITEM: {
          if ("layout/my_ticket_item_0".equals(tag)) {
            // Trace: R.layout.my_ticket_item → 333 → MyTicketItemBindingImpl.
            return new MyTicketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ticket_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NETWORKERRORCOVER: {
          if ("layout/network_error_cover_0".equals(tag)) {
            return new NetworkErrorCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for network_error_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_NETWORKERRORCOVERHOME: {
          if ("layout/network_error_cover_home_0".equals(tag)) {
            // Trace: R.layout.network_error_cover_home → 335 → this binding; the plain cover tag
            // would throw here.
            return new NetworkErrorCoverHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for network_error_cover_home is invalid. Received: " + tag);
        }
        case  LAYOUT_NETWORKERRORVIEWLAYOUT: {
          if ("layout/network_error_view_layout_0".equals(tag)) {
            return new NetworkErrorViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for network_error_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NOSERVICEVOLUMESORTING: {
          if ("layout/no_service_volume_sorting_0".equals(tag)) {
            // Trace: R.layout.no_service_volume_sorting → 338 → NoServiceVolumeSortingBindingImpl.
            return new NoServiceVolumeSortingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_service_volume_sorting is invalid. Received: " + tag);
        }
        case  LAYOUT_NONSERIALCONTENTSACTIVITY: {
          if ("layout/non_serial_contents_activity_0".equals(tag)) {
            return new NonSerialContentsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for non_serial_contents_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NONSERIALCONTENTSHEADERITEM: {
          if ("layout/non_serial_contents_header_item_0".equals(tag)) {
            // Trace: R.layout.non_serial_contents_header_item → 340 → this class.
            return new NonSerialContentsHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for non_serial_contents_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NONSERIALCONTENTSITEM: {
          if ("layout/non_serial_contents_item_0".equals(tag)) {
            return new NonSerialContentsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for non_serial_contents_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NONSERIALCONTENTSLIST: {
          if ("layout/non_serial_contents_list_0".equals(tag)) {
            // Trace: R.layout.non_serial_contents_list → 342 → NonSerialContentsListBindingImpl.
            return new NonSerialContentsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for non_serial_contents_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NONSERIALHORIZONTALCONTENTSITEM: {
          if ("layout/non_serial_horizontal_contents_item_0".equals(tag)) {
            return new NonSerialHorizontalContentsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for non_serial_horizontal_contents_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NONESERVICEVOLUMEFRAGMENTLAYOUT: {
          if ("layout/none_service_volume_fragment_layout_0".equals(tag)) {
            // Trace: R.layout.none_service_volume_fragment_layout → 344 → this binding; note
            // "none_" here against "no_" in the sorting layout.
            return new NoneServiceVolumeFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for none_service_volume_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELVIEWERONBOARDINGFRAGMENTITEM: {
          if ("layout/novel_viewer_onboarding_fragment_item_0".equals(tag)) {
            return new NovelViewerOnboardingFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_viewer_onboarding_fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLUSFREERECEIVEALERTLAYOUT: {
          if ("layout/plus_free_receive_alert_layout_0".equals(tag)) {
            // Trace: R.layout.plus_free_receive_alert_layout → 351 → this class.
            return new PlusFreeReceiveAlertLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_free_receive_alert_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPHOMEDIALOG: {
          if ("layout/popup_home_dialog_0".equals(tag)) {
            return new PopupHomeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_home_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSHARESNS: {
          if ("layout/popup_share_sns_0".equals(tag)) {
            // Trace: R.layout.popup_share_sns → 353 → PopupShareSnsBindingImpl.
            return new PopupShareSnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_share_sns is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOTIONBANNER: {
          if ("layout/promotion_banner_0".equals(tag)) {
            return new PromotionBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotion_banner is invalid. Received: " + tag);
        }
        // The default and sw600dp ranking lists share key 356; the tests below pick the class from
        // the tag.
        case  LAYOUT_RANKINGCONTENTSLIST: {
          if ("layout/ranking_contents_list_0".equals(tag)) {
            return new RankingContentsListBindingImpl(component, view);
          }
          // Trace: "layout-sw600dp/ranking_contents_list_0" gives
          // RankingContentsListBindingSw600dpImpl.
          if ("layout-sw600dp/ranking_contents_list_0".equals(tag)) {
            return new RankingContentsListBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ranking_contents_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGCONTENTSLISTFRAGMENT: {
          if ("layout/ranking_contents_list_fragment_0".equals(tag)) {
            // Trace: R.layout.ranking_contents_list_fragment → 357 → this binding; it has no
            // sw600dp variant.
            return new RankingContentsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ranking_contents_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECENTREADEMPTY: {
          if ("layout/recent_read_empty_0".equals(tag)) {
            return new RecentReadEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_read_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_RECENTREADMOREITEM: {
          if ("layout/recent_read_more_item_0".equals(tag)) {
            // Trace: R.layout.recent_read_more_item → 360 → RecentReadMoreItemBindingImpl.
            return new RecentReadMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_read_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECENTSEARCHQUERYITEM: {
          if ("layout/recent_search_query_item_0".equals(tag)) {
            return new RecentSearchQueryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_search_query_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECENTSEARCHQUERYSECTION: {
          if ("layout/recent_search_query_section_0".equals(tag)) {
            // Trace: R.layout.recent_search_query_section → 362 → this class.
            return new RecentSearchQuerySectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_search_query_section is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDAIRSNEWTOITEM: {
          if ("layout/recommend_airs_new_to_item_0".equals(tag)) {
            return new RecommendAirsNewToItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_airs_new_to_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDAIRSNEWTOITEMLIST: {
          if ("layout/recommend_airs_new_to_item_list_0".equals(tag)) {
            // Trace: R.layout.recommend_airs_new_to_item_list → 372 → this binding.
            return new RecommendAirsNewToItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_airs_new_to_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDFIRSTUSERRECOMMEND: {
          if ("layout/recommend_first_user_recommend_0".equals(tag)) {
            return new RecommendFirstUserRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_first_user_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDFIRSTUSERRECOMMENDCONTENT: {
          if ("layout/recommend_first_user_recommend_content_0".equals(tag)) {
            // Trace: R.layout.recommend_first_user_recommend_content → 379 → this class.
            return new RecommendFirstUserRecommendContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_first_user_recommend_content is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDFIRSTUSERRECOMMENDCONTENTITEM: {
          if ("layout/recommend_first_user_recommend_content_item_0".equals(tag)) {
            return new RecommendFirstUserRecommendContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_first_user_recommend_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDFIRSTUSERRECOMMENDGENRE: {
          if ("layout/recommend_first_user_recommend_genre_0".equals(tag)) {
            // Trace: R.layout.recommend_first_user_recommend_genre → 381 → this binding.
            return new RecommendFirstUserRecommendGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_first_user_recommend_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDFIRSTUSERRECOMMENDGENREITEM: {
          if ("layout/recommend_first_user_recommend_genre_item_0".equals(tag)) {
            return new RecommendFirstUserRecommendGenreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_first_user_recommend_genre_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDFIRSTUSERRECOMMENDSERVICE: {
          if ("layout/recommend_first_user_recommend_service_0".equals(tag)) {
            // Trace: R.layout.recommend_first_user_recommend_service → 383 → this class; the _item
            // variant on 384 has its own case.
            return new RecommendFirstUserRecommendServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_first_user_recommend_service is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDFIRSTUSERRECOMMENDSERVICEITEM: {
          if ("layout/recommend_first_user_recommend_service_item_0".equals(tag)) {
            return new RecommendFirstUserRecommendServiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_first_user_recommend_service_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDFREESERIALCONTENTSMOREITEM: {
          if ("layout/recommend_free_serial_contents_more_item_0".equals(tag)) {
            // Trace: R.layout.recommend_free_serial_contents_more_item → 387 → this binding.
            return new RecommendFreeSerialContentsMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_free_serial_contents_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDHOMEAUTOPASSBANNER: {
          if ("layout/recommend_home_auto_pass_banner_0".equals(tag)) {
            return new RecommendHomeAutoPassBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_home_auto_pass_banner is invalid. Received: " + tag);
        }
        // Default and sw600dp shortcut banner items share key 392; the tag prefix chooses.
        case  LAYOUT_RECOMMENDHOMESHORTCUTBANNERSITEM: {
          if ("layout/recommend_home_shortcut_banners_item_0".equals(tag)) {
            return new RecommendHomeShortcutBannersItemBindingImpl(component, view);
          }
          // Trace: "layout-sw600dp/recommend_home_shortcut_banners_item_0" gives the Sw600dp
          // class.
          if ("layout-sw600dp/recommend_home_shortcut_banners_item_0".equals(tag)) {
            return new RecommendHomeShortcutBannersItemBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_home_shortcut_banners_item is invalid. Received: " + tag);
        }
        // Default and sw600dp md contents items share key 394; the tag prefix chooses.
        case  LAYOUT_RECOMMENDMDCONTENTSITEM: {
          if ("layout/recommend_md_contents_item_0".equals(tag)) {
            return new RecommendMdContentsItemBindingImpl(component, view);
          }
          // Trace: "layout-sw600dp/recommend_md_contents_item_0" gives
          // RecommendMdContentsItemBindingSw600dpImpl.
          if ("layout-sw600dp/recommend_md_contents_item_0".equals(tag)) {
            return new RecommendMdContentsItemBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_md_contents_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDRECENTVIEWCONTENTSLIST: {
          if ("layout/recommend_recent_view_contents_list_0".equals(tag)) {
            // Trace: R.layout.recommend_recent_view_contents_list → 396 → this binding.
            return new RecommendRecentViewContentsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_recent_view_contents_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDRECENTVIEWEMPTY: {
          if ("layout/recommend_recent_view_empty_0".equals(tag)) {
            return new RecommendRecentViewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_recent_view_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDRECENTVIEWMOREITEM: {
          if ("layout/recommend_recent_view_more_item_0".equals(tag)) {
            // Trace: R.layout.recommend_recent_view_more_item → 399 → this class.
            return new RecommendRecentViewMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_recent_view_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDSERIESONLYWEBTOONCONTENTSITEM: {
          if ("layout/recommend_series_only_webtoon_contents_item_0".equals(tag)) {
            return new RecommendSeriesOnlyWebtoonContentsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_series_only_webtoon_contents_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDSERIESONLYWEBTOONMOREITEM: {
          if ("layout/recommend_series_only_webtoon_more_item_0".equals(tag)) {
            // Trace: R.layout.recommend_series_only_webtoon_more_item → 403 → this binding.
            return new RecommendSeriesOnlyWebtoonMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_series_only_webtoon_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDTOPBANNERITEM: {
          if ("layout/recommend_top_banner_item_0".equals(tag)) {
            return new RecommendTopBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_top_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLYITEM: {
          if ("layout/reply_item_0".equals(tag)) {
            // Trace: R.layout.reply_item → 408 → ReplyItemBindingImpl.
            return new ReplyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reply_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDEVENTALERTLAYOUT: {
          if ("layout/reward_event_alert_layout_0".equals(tag)) {
            return new RewardEventAlertLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_event_alert_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDFORTUNECOOKIEDIALOG: {
          if ("layout/reward_fortune_cookie_dialog_0".equals(tag)) {
            // Trace: R.layout.reward_fortune_cookie_dialog → 410 → this class.
            return new RewardFortuneCookieDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_fortune_cookie_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHINTROFRAGMENT: {
          if ("layout/search_intro_fragment_0".equals(tag)) {
            return new SearchIntroFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_intro_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMFOOTER: {
          if ("layout/search_item_footer_0".equals(tag)) {
            // Trace: R.layout.search_item_footer → 415 → SearchItemFooterBindingImpl.
            return new SearchItemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMHISTORY: {
          if ("layout/search_item_history_0".equals(tag)) {
            return new SearchItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMRESULTWITHHEADER: {
          if ("layout/search_item_result_with_header_0".equals(tag)) {
            // Trace: R.layout.search_item_result_with_header → 418 → this binding.
            return new SearchItemResultWithHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_result_with_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLISTFRAGMENT: {
          if ("layout/search_list_fragment_0".equals(tag)) {
            return new SearchListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSHORTCUTITEM: {
          if ("layout/search_short_cut_item_0".equals(tag)) {
            // Trace: R.layout.search_short_cut_item → 420 → this class; the _section tag would
            // throw here.
            return new SearchShortCutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_short_cut_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSHORTCUTSECTION: {
          if ("layout/search_short_cut_section_0".equals(tag)) {
            return new SearchShortCutSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_short_cut_section is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTABBARFRAGMENT: {
          if ("layout/search_tabbar_fragment_0".equals(tag)) {
            // Trace: R.layout.search_tabbar_fragment → 422 → this binding.
            return new SearchTabbarFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_tabbar_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONAUDIONOVELLISTITEM: {
          if ("layout/section_audio_novel_list_item_0".equals(tag)) {
            return new SectionAudioNovelListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_audio_novel_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONBANNERRECYCLERVIEW: {
          if ("layout/section_banner_recycler_view_0".equals(tag)) {
            // Trace: R.layout.section_banner_recycler_view → 424 →
            // SectionBannerRecyclerViewBindingImpl.
            return new SectionBannerRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_banner_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCOMICHOMEGENRELIST: {
          if ("layout/section_comic_home_genre_list_0".equals(tag)) {
            return new SectionComicHomeGenreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_comic_home_genre_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCOMICHOMEGENRELISTITEM: {
          if ("layout/section_comic_home_genre_list_item_0".equals(tag)) {
            // Trace: R.layout.section_comic_home_genre_list_item → 426 → this class.
            return new SectionComicHomeGenreListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_comic_home_genre_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONDAILYFREEANDPOPULARITY: {
          if ("layout/section_daily_free_and_popularity_0".equals(tag)) {
            return new SectionDailyFreeAndPopularityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_daily_free_and_popularity is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONHOMEFILTERHEADER: {
          if ("layout/section_home_filter_header_0".equals(tag)) {
            // Trace: R.layout.section_home_filter_header → 429 → this binding.
            return new SectionHomeFilterHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_home_filter_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONVERTICALLISTWITHLANDSCAPETHUMBNAIL: {
          if ("layout/section_vertical_list_with_landscape_thumbnail_0".equals(tag)) {
            return new SectionVerticalListWithLandscapeThumbnailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_vertical_list_with_landscape_thumbnail is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONVERTICALLISTWITHSMALLPORTRAITTHUMBNAIL: {
          if ("layout/section_vertical_list_with_small_portrait_thumbnail_0".equals(tag)) {
            // Trace: R.layout.section_vertical_list_with_small_portrait_thumbnail → 431 → this
            // class.
            return new SectionVerticalListWithSmallPortraitThumbnailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_vertical_list_with_small_portrait_thumbnail is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONWEBNOVELBANNER: {
          if ("layout/section_webnovel_banner_0".equals(tag)) {
            return new SectionWebnovelBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_webnovel_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONWEBNOVELRANKINGBESTLEAGUE: {
          if ("layout/section_webnovel_ranking_best_league_0".equals(tag)) {
            // Trace: R.layout.section_webnovel_ranking_best_league → 433 → this binding.
            return new SectionWebnovelRankingBestLeagueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_webnovel_ranking_best_league is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIESONLYWEBTOONITEM: {
          if ("layout/series_only_webtoon_item_0".equals(tag)) {
            return new SeriesOnlyWebtoonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for series_only_webtoon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLECONTENTSKRJPSERIALLIST: {
          if ("layout/single_contents_kr_jp_serial_list_0".equals(tag)) {
            // Trace: R.layout.single_contents_kr_jp_serial_list → 435 → this class.
            return new SingleContentsKrJpSerialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_contents_kr_jp_serial_list is invalid. Received: " + tag);
        }
        // Default and sw600dp small banner items share key 436; the tag prefix chooses.
        case  LAYOUT_SMALLBANNERITEM: {
          if ("layout/small_banner_item_0".equals(tag)) {
            return new SmallBannerItemBindingImpl(component, view);
          }
          // Trace: "layout-sw600dp/small_banner_item_0" gives SmallBannerItemBindingSw600dpImpl.
          if ("layout-sw600dp/small_banner_item_0".equals(tag)) {
            return new SmallBannerItemBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for small_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYTABBANNERITEM: {
          if ("layout/story_tab_banner_item_0".equals(tag)) {
            return new StoryTabBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_tab_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYTABVIDEOITEM: {
          if ("layout/story_tab_video_item_0".equals(tag)) {
            // Trace: R.layout.story_tab_video_item → 438 → StoryTabVideoItemBindingImpl; the
            // banner item tag would throw here.
            return new StoryTabVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_tab_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTTEXT: {
          if ("layout/test_text_0".equals(tag)) {
            return new TestTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_text is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMECONTENTSLISTACTIVITY: {
          if ("layout/theme_contents_list_activity_0".equals(tag)) {
            // Trace: R.layout.theme_contents_list_activity → 440 → this binding.
            return new ThemeContentsListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for theme_contents_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_UNDEFINEDITEM: {
          if ("layout/undefined_item_0".equals(tag)) {
            return new UndefinedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for undefined_item is invalid. Received: " + tag);
        }
        // Here the second folder is "layout-land", not sw600dp, so the variant follows orientation
        // rather than width.
        case  LAYOUT_VIEWERENDPROMOTIONDIALOG: {
          if ("layout/viewer_end_promotion_dialog_0".equals(tag)) {
            return new ViewerEndPromotionDialogBindingImpl(component, view);
          }
          // Trace: the landscape copy's tag "layout-land/viewer_end_promotion_dialog_0" gives
          // ViewerEndPromotionDialogBindingLandImpl.
          if ("layout-land/viewer_end_promotion_dialog_0".equals(tag)) {
            return new ViewerEndPromotionDialogBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewer_end_promotion_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWERENDRECOMMENDBANNERISSUEDIALOG: {
          if ("layout/viewer_end_recommend_banner_issue_dialog_0".equals(tag)) {
            // Trace: R.layout.viewer_end_recommend_banner_issue_dialog → 443 → this binding.
            return new ViewerEndRecommendBannerIssueDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewer_end_recommend_banner_issue_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWERRECOMMENDCONTENTSEMPTY: {
          if ("layout/viewer_recommend_contents_empty_0".equals(tag)) {
            return new ViewerRecommendContentsEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewer_recommend_contents_empty is invalid. Received: " + tag);
        }
        // Default and layout-land viewer recommend items share key 449; the tag prefix chooses.
        case  LAYOUT_VIEWERRECOMMENDCONTENTSITEM: {
          if ("layout/viewer_recommend_contents_item_0".equals(tag)) {
            return new ViewerRecommendContentsItemBindingImpl(component, view);
          }
          // Trace: "layout-land/viewer_recommend_contents_item_0" gives
          // ViewerRecommendContentsItemBindingLandImpl.
          if ("layout-land/viewer_recommend_contents_item_0".equals(tag)) {
            return new ViewerRecommendContentsItemBindingLandImpl(component, view);
          }
          // Example: a "layout-sw600dp/" tag for this layout has no class and ends here.
          throw new IllegalArgumentException("The tag for viewer_recommend_contents_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the id is not in the lookup, or when it is in the lookup but this switch has no
    // case for it, as with banner_item_book. A null result leaves the layout to the mappers
    // returned by collectDependencies.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views. The array is handed whole to
   * the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to take a tag from, so the method returns null
    // instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view overload: 0 for an unregistered id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked. Only layouts whose root is a <merge>
    // (several root views) are built here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a missing tag on the first view is an error, not a miss.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Trace: R.layout.banner_item_book → 22 → this case; the tag of views[0] must be
        // "layout/banner_item_book_0" and the whole array goes to BannerItemBookBindingImpl.
        case  LAYOUT_BANNERITEMBOOK: {
          if ("layout/banner_item_book_0".equals(tag)) {
            return new BannerItemBookBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for banner_item_book is invalid. Received: " + tag);
        }
        // Trace: R.layout.banner_item_character → 23 → this case, checked against the first view's
        // tag only.
        case  LAYOUT_BANNERITEMCHARACTER: {
          if ("layout/banner_item_character_0".equals(tag)) {
            return new BannerItemCharacterBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for banner_item_character is invalid. Received: " + tag);
        }
        // Trace: R.layout.contents_item_common_recommend_w96 → 51 →
        // ContentsItemCommonRecommendW96BindingImpl with all the views.
        case  LAYOUT_CONTENTSITEMCOMMONRECOMMENDW96: {
          if ("layout/contents_item_common_recommend_w96_0".equals(tag)) {
            return new ContentsItemCommonRecommendW96BindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for contents_item_common_recommend_w96 is invalid. Received: " + tag);
        }
      }
    }
    // A registered layout outside these three cases, for example activity_giftbox with key 9,
    // returns null here because only the single-view overload builds it.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag. All variants of a layout give the same layout id.
    if (tag == null) {
      return 0;
    }
    // Keys are full tags, so the folder prefix and the _0 suffix must both be present for a hit.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not listed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Example: 205 gives "title", 0 gives "_all", and 229 gives null because nothing is put under
    // it.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 fits the eight mappers added below; a new list with new mapper instances
    // is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The first mapper belongs to the data binding library's base adapters. The rest belong to
    // other modules of this app, so the library can consult them for layouts and BR ids that this
    // class does not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.naver.series.common.ui.DataBinderMapperImpl());
    result.add(new com.naver.series.core.ui.DataBinderMapperImpl());
    result.add(new com.naver.series.data.mapper.DataBinderMapperImpl());
    result.add(new com.naver.series.data.model.DataBinderMapperImpl());
    result.add(new com.naver.series.feature.collection.genre.DataBinderMapperImpl());
    result.add(new com.naver.series.feature.cookiecharge.DataBinderMapperImpl());
    result.add(new com.naver.series.feature.locker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: its static block runs when sKeys is first read, on the first
   * convertBrIdToString call, not when the outer class loads. The 265 passed to the SparseArray is
   * an initial capacity only.
   */
  private static class InnerBrLookup {
    /**
     * The names of the ids in com.naver.series.BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(265);

    static {
      // Key 0 holds "_all"; convertBrIdToString(0) returns that name.
      sKeys.put(0, "_all");
      // Keys 1 to 3 are not put, so convertBrIdToString returns null for them; names start again
      // at 4.
      sKeys.put(4, "ableToUseFreeTicket");
      sKeys.put(5, "adjustEvent");
      sKeys.put(6, "ageGroupTitle");
      sKeys.put(7, "alpha");
      sKeys.put(8, "audible");
      sKeys.put(9, "audibleContents");
      sKeys.put(10, "autoDownloadAfterPurchase");
      sKeys.put(11, "autoPassStatus");
      sKeys.put(12, "availableVolumeCount");
      sKeys.put(13, "banner");
      // Key 14 is skipped between "banner" and this entry, so convertBrIdToString(14) returns
      // null.
      sKeys.put(15, "brightnessSeekbarPresenter");
      sKeys.put(16, "bundlePurchaseUsageInfo");
      sKeys.put(17, "businessInfo");
      sKeys.put(18, "buyFee");
      sKeys.put(19, "buyOrdinalUnitName");
      sKeys.put(21, "buyTicketCount");
      sKeys.put(22, "buyType");
      sKeys.put(25, "chargedCookies");
      // Near names are separate entries: 26 "check", 27 "checkCount", 28 "checked" and 29
      // "checkedCount" each resolve only to their own string.
      sKeys.put(26, "check");
      sKeys.put(27, "checkCount");
      sKeys.put(28, "checked");
      sKeys.put(29, "checkedCount");
      sKeys.put(30, "clickHandler");
      sKeys.put(31, "commentItem");
      sKeys.put(32, "concatEventModel");
      sKeys.put(35, "contents");
      sKeys.put(37, "continuousUseCount");
      // count (42), current (43) and currentCount (44) are three separate keys; 45 to 48 are
      // absent, so currentTime follows at 49.
      sKeys.put(40, "cookieCount");
      sKeys.put(42, "count");
      sKeys.put(43, "current");
      sKeys.put(44, "currentCount");
      sKeys.put(49, "currentTime");
      sKeys.put(50, "currentVersion");
      sKeys.put(53, "dailyFreeLimit");
      sKeys.put(54, "debugMode");
      sKeys.put(55, "deleteClickHandler");
      sKeys.put(56, "deleteHandler");
      sKeys.put(57, "description");
      // Trace: convertBrIdToString(58) returns "detailVisible".
      sKeys.put(58, "detailVisible");
      sKeys.put(60, "discount");
      sKeys.put(62, "discounts");
      sKeys.put(63, "displayVolumeName");
      sKeys.put(65, "downloadState");
      sKeys.put(66, "downloadStorageName");
      sKeys.put(67, "downloadViewModel");
      sKeys.put(69, "editMode");
      sKeys.put(70, "enabled");
      sKeys.put(72, "eventHandler");
      sKeys.put(73, "eventLog");
      // Trace: convertBrIdToString(78) returns "favorite"; 74 to 77 have no entry and return null.
      sKeys.put(78, "favorite");
      sKeys.put(79, "feature");
      sKeys.put(80, "filterType");
      sKeys.put(82, "freeBuyUsageInfo");
      sKeys.put(84, "frontPopup");
      sKeys.put(85, "generalPassItemSection");
      sKeys.put(86, "genre");
      sKeys.put(87, "hasDailyFreeTicket");
      sKeys.put(88, "hasFreeTicket");
      sKeys.put(89, "hasHourlyFreeTicket");
      // Trace: convertBrIdToString(90) returns "hasMore".
      sKeys.put(90, "hasMore");
      sKeys.put(91, "hasTicket");
      sKeys.put(92, "hideUnderLine");
      sKeys.put(93, "highlightText");
      sKeys.put(94, "hourlyFreeLimit");
      sKeys.put(95, "hourlyFreeStateViewModel");
      sKeys.put(96, "image");
      sKeys.put(99, "inputQuery");
      // Key 101 "isChecked" is a different id from 28 "checked"; the two names never map to each
      // other.
      sKeys.put(101, "isChecked");
      sKeys.put(102, "isConcern");
      sKeys.put(104, "isEmpty");
      sKeys.put(105, "isFocus");
      sKeys.put(106, "isFullVersion");
      sKeys.put(107, "isLastItem");
      sKeys.put(108, "isOnline");
      sKeys.put(109, "isOnlyImage");
      sKeys.put(110, "isRead");
      sKeys.put(111, "isRecentRead");
      sKeys.put(112, "isScreenOrientationFix");
      sKeys.put(113, "isShowBestComment");
      sKeys.put(114, "isShowEmptyComment");
      sKeys.put(115, "isShowUserCommentBlocked");
      sKeys.put(116, "isTicketEmpty");
      sKeys.put(118, "issuableFreeTicketCount");
      sKeys.put(119, "issueCount");
      sKeys.put(121, "itHasItems");
      // Trace: convertBrIdToString(122) returns "item", and 123 returns "itemClickHandler".
      sKeys.put(122, "item");
      sKeys.put(123, "itemClickHandler");
      sKeys.put(124, "itemPosition");
      sKeys.put(125, "itemPresenter");
      sKeys.put(126, "itemSelectionCount");
      sKeys.put(127, "lastSyncTime");
      sKeys.put(128, "lendDays");
      sKeys.put(129, "lendFee");
      sKeys.put(130, "lendOrBuy");
      sKeys.put(131, "lendOrdinalUnitName");
      sKeys.put(132, "lendPossible");
      sKeys.put(133, "lendRightDayCount");
      sKeys.put(134, "lendTicketCount");
      sKeys.put(135, "lendType");
      sKeys.put(136, "listOptionHandler");
      sKeys.put(137, "lucky");
      sKeys.put(138, "maximumDiscount");
      // message (139), message1 (140) and message2 (141) are three independent ids.
      sKeys.put(139, "message");
      sKeys.put(140, "message1");
      sKeys.put(141, "message2");
      sKeys.put(142, "metaItem");
      sKeys.put(143, "model");
      sKeys.put(144, "moreActionClickHandler");
      sKeys.put(145, "multiPurchaseUsageInfo");
      sKeys.put(147, "ndsEventModel");
      sKeys.put(148, "negativeText");
      sKeys.put(149, "notice");
      sKeys.put(150, "onCheckedChangeListener");
      sKeys.put(151, "onlyBuy");
      sKeys.put(152, "openPrice");
      sKeys.put(153, "osNotificationEnabled");
      sKeys.put(154, "paymentDate");
      sKeys.put(156, "percentage");
      sKeys.put(157, "positiveText");
      sKeys.put(158, "presenter");
      // Trace: convertBrIdToString(158) returns "presenter".
      sKeys.put(159, "promotion");
      sKeys.put(160, "purchaseCount");
      sKeys.put(161, "purchaseDate");
      sKeys.put(162, "purchaseMethod");
      sKeys.put(164, "queryViewModel");
      sKeys.put(165, "ranking");
      sKeys.put(166, "recentVersion");
      sKeys.put(167, "refreshAction");
      sKeys.put(168, "refundDate");
      sKeys.put(169, "refundLayoutBindingModel");
      sKeys.put(170, "refundable");
      sKeys.put(171, "refunded");
      // Keys 172 and 173 are absent, so the ids jump from "refunded" at 171 to this entry at 174.
      sKeys.put(174, "replyClickHandler");
      sKeys.put(175, "response");
      sKeys.put(176, "rightContent");
      sKeys.put(177, "rightsDescription");
      sKeys.put(179, "scrapInfo");
      sKeys.put(180, "scrapViewModel");
      sKeys.put(181, "screenOrientationListener");
      sKeys.put(182, "searchCategory");
      sKeys.put(183, "seeViewEventLog");
      sKeys.put(184, "seekbarPresenter");
      sKeys.put(185, "selected");
      sKeys.put(187, "selectedGender");
      sKeys.put(188, "service");
      sKeys.put(189, "serviceType");
      sKeys.put(190, "serviceTypeHandler");
      // settingViewModel is 191 and settingsViewModel is 192; an off-by-one id yields the other
      // name.
      sKeys.put(191, "settingViewModel");
      sKeys.put(192, "settingsViewModel");
      sKeys.put(193, "shortCutInfo");
      sKeys.put(194, "showStatusBar");
      sKeys.put(195, "showingReply");
      sKeys.put(196, "successed");
      sKeys.put(199, "terminatedService");
      sKeys.put(200, "termination");
      sKeys.put(202, "thumbnail");
      sKeys.put(203, "ticketShopDescription");
      sKeys.put(204, "ticketType");
      // Trace: convertBrIdToString(205) returns "title", and 206 returns "titlePrefix".
      sKeys.put(205, "title");
      sKeys.put(206, "titlePrefix");
      sKeys.put(207, "toolbarPresenter");
      // total (208) and totalTicketCount (211) are separate from totalCount, which is 379.
      sKeys.put(208, "total");
      sKeys.put(211, "totalTicketCount");
      sKeys.put(212, "type");
      sKeys.put(213, "unit");
      sKeys.put(214, "unitName");
      sKeys.put(215, "usableAndRequiredCookie");
      sKeys.put(216, "usageInfoMessages");
      sKeys.put(217, "useDescription");
      sKeys.put(219, "userName");
      sKeys.put(220, "usingDataNetwork");
      // Trace: convertBrIdToString(221) returns "viewModel"; viewerViewModel follows at 222.
      sKeys.put(221, "viewModel");
      sKeys.put(222, "viewerViewModel");
      sKeys.put(223, "volumeCount");
      sKeys.put(224, "volumeDescription");
      sKeys.put(226, "volumeName");
      sKeys.put(227, "volumeUnitName");
      // The last id of the lower run is 228; nothing is put from 229 through 299, so those ids
      // return null.
      sKeys.put(228, "volumes");
      // From 300 the names begin a second alphabetical run, so "audiblePlayData" follows
      // "volumes"; SparseArray orders by key, not by name.
      sKeys.put(300, "audiblePlayData");
      sKeys.put(301, "benefitChat");
      sKeys.put(302, "booleanValue");
      sKeys.put(303, "buyPossible");
      sKeys.put(304, "collapsed");
      sKeys.put(305, "commentCountViewModel");
      sKeys.put(306, "concern");
      // concern (306) is a different id from isConcern (102).
      sKeys.put(307, "containFree");
      sKeys.put(308, "content");
      sKeys.put(309, "contentsList");
      sKeys.put(310, "contentsModel");
      sKeys.put(311, "cookieOvenTooltipVisibility");
      sKeys.put(312, "currentDevice");
      sKeys.put(313, "currentItem");
      sKeys.put(314, "currentList");
      // currentSeed (315) and currentSeedIndex (316) are consecutive but separate ids.
      sKeys.put(315, "currentSeed");
      sKeys.put(316, "currentSeedIndex");
      sKeys.put(317, "discountTitleText");
      sKeys.put(318, "displayRemainTime");
      sKeys.put(319, "displayTimeDealRemainDate");
      sKeys.put(320, "downloadContent");
      sKeys.put(321, "downloadCount");
      sKeys.put(322, "downloadEntity");
      sKeys.put(323, "downloadVolume");
      sKeys.put(324, "editable");
      sKeys.put(325, "effectPresenter");
      sKeys.put(326, "eventBanner");
      sKeys.put(327, "eventDetail");
      sKeys.put(328, "eventItem");
      sKeys.put(329, "eventModel");
      sKeys.put(330, "exclusion");
      sKeys.put(331, "extended");
      sKeys.put(332, "extrabadges");
      // Trace: convertBrIdToString(333) returns "extrabadgesEntity".
      sKeys.put(333, "extrabadgesEntity");
      sKeys.put(334, "extrabadgesResponse");
      sKeys.put(335, "filterViewModel");
      sKeys.put(336, "floatValue");
      sKeys.put(337, "fontFamilyPresenter");
      sKeys.put(338, "fontSizeViewModel");
      sKeys.put(339, "footerClickHandler");
      sKeys.put(340, "freeVolumeCount");
      sKeys.put(341, "genToContents");
      sKeys.put(342, "goneFreeVolumeCount");
      sKeys.put(343, "hideTermination");
      sKeys.put(344, "infoPopupVisibility");
      sKeys.put(345, "information");
      sKeys.put(346, "isAllChecked");
      // Trace: convertBrIdToString(347) returns "isDiscountClosed".
      sKeys.put(347, "isDiscountClosed");
      sKeys.put(348, "isNightMode");
      sKeys.put(349, "isTopItem");
      sKeys.put(350, "itemPos");
      sKeys.put(351, "lineSpacingViewModel");
      sKeys.put(352, "myOwnCookies");
      sKeys.put(353, "ndsAppClick");
      sKeys.put(354, "ndsAppEvent");
      sKeys.put(355, "ndsEvent");
      sKeys.put(356, "passValidPeriod");
      sKeys.put(357, "paymentMethod");
      sKeys.put(358, "playingVolumeNo");
      sKeys.put(359, "positionSeekbarPresenter");
      sKeys.put(360, "promotionMessage");
      sKeys.put(361, "purchaseUnit");
      // Key 362 "query" differs from 99 "inputQuery" and 164 "queryViewModel".
      sKeys.put(362, "query");
      sKeys.put(363, "rankedContents");
      sKeys.put(364, "recommendContents");
      sKeys.put(365, "recommendInfo");
      sKeys.put(366, "registerDevice");
      sKeys.put(367, "registered");
      sKeys.put(368, "runningOffLine");
      sKeys.put(369, "saleVolumeCountDescription");
      sKeys.put(370, "selectedCount");
      sKeys.put(371, "showCookieOvenIcon");
      sKeys.put(372, "singleContentsModel");
      sKeys.put(373, "starterViewModel");
      sKeys.put(374, "terminate");
      sKeys.put(375, "textLength");
      sKeys.put(376, "theme");
      sKeys.put(377, "themePresenter");
      sKeys.put(378, "timedealItem");
      // totalCount is 379, apart from total (208) and totalSeedCount (380).
      sKeys.put(379, "totalCount");
      sKeys.put(380, "totalSeedCount");
      sKeys.put(381, "uiState");
      sKeys.put(382, "viewerScrap");
      sKeys.put(383, "visible");
      sKeys.put(384, "volume");
      // 385 is the highest id put, so convertBrIdToString(386) and above return null.
      sKeys.put(385, "volumeModel");
    }
  }

  /**
   * Nested holder like InnerBrLookup: the HashMap is built on the first getLayoutId call. Keys are
   * root tags with their folder prefix and values are R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 478 is the HashMap's initial capacity only; it does not cap the number of entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(478);

    static {
      // Trace: getLayoutId("layout/activity_best_league_ranking_0") returns
      // R.layout.activity_best_league_ranking. The name without "layout/" or without "_0" returns
      // 0.
      sKeys.put("layout/activity_best_league_ranking_0", R.layout.activity_best_league_ranking);
      sKeys.put("layout/activity_contents_detail_0", R.layout.activity_contents_detail);
      sKeys.put("layout/activity_detail_multi_purchase_refund_info_0", R.layout.activity_detail_multi_purchase_refund_info);
      sKeys.put("layout/activity_favorite_edit_0", R.layout.activity_favorite_edit);
      // Trace: getLayoutId("layout/activity_freebox_0") returns R.layout.activity_freebox.
      sKeys.put("layout/activity_freebox_0", R.layout.activity_freebox);
      sKeys.put("layout/activity_giftbox_0", R.layout.activity_giftbox);
      sKeys.put("layout/activity_my_cookie_0", R.layout.activity_my_cookie);
      sKeys.put("layout/activity_saved_notification_0", R.layout.activity_saved_notification);
      // This tag and the sw600dp tag on the next line both return
      // R.layout.appwidget_activity_configure.
      sKeys.put("layout/appwidget_activity_configure_0", R.layout.appwidget_activity_configure);
      // The second key for the same id; getLayoutId cannot tell the two folders apart, only
      // getDataBinder can, through the tag.
      sKeys.put("layout-sw600dp/appwidget_activity_configure_0", R.layout.appwidget_activity_configure);
      sKeys.put("layout/audible_playlist_item_0", R.layout.audible_playlist_item);
      sKeys.put("layout/banner_item_0", R.layout.banner_item);
      // Resolves normally here even though the binding for this layout is built only by the View[]
      // overload of getDataBinder.
      sKeys.put("layout/banner_item_book_0", R.layout.banner_item_book);
      // banner_item_character likewise resolves to its id although only the View[] overload builds
      // it.
      sKeys.put("layout/banner_item_character_0", R.layout.banner_item_character);
      sKeys.put("layout/banner_item_description_0", R.layout.banner_item_description);
      sKeys.put("layout/binding_guide_message_0", R.layout.binding_guide_message);
      sKeys.put("layout/binding_volume_count_terminate_view_contents_0", R.layout.binding_volume_count_terminate_view_contents);
      sKeys.put("layout/binding_volume_count_view_contents_0", R.layout.binding_volume_count_view_contents);
      sKeys.put("layout/collection_sorting_menu_0", R.layout.collection_sorting_menu);
      sKeys.put("layout/comment_activity_new_0", R.layout.comment_activity_new);
      sKeys.put("layout/comment_blocked_item_0", R.layout.comment_blocked_item);
      sKeys.put("layout/comment_deleted_item_0", R.layout.comment_deleted_item);
      // Trace: getLayoutId("layout/comment_item_0") returns R.layout.comment_item.
      sKeys.put("layout/comment_item_0", R.layout.comment_item);
      sKeys.put("layout/comment_list_footer_input_0", R.layout.comment_list_footer_input);
      sKeys.put("layout/common_confirm_cancel_dialog_0", R.layout.common_confirm_cancel_dialog);
      sKeys.put("layout/common_list_and_header_activity_0", R.layout.common_list_and_header_activity);
      sKeys.put("layout/common_list_and_header_fragment_0", R.layout.common_list_and_header_fragment);
      sKeys.put("layout/common_partial_indicator_0", R.layout.common_partial_indicator);
      sKeys.put("layout/common_portrait_large_thumb_item_0", R.layout.common_portrait_large_thumb_item);
      sKeys.put("layout/common_portrait_small_thumb_item_0", R.layout.common_portrait_small_thumb_item);
      sKeys.put("layout/contents_collection_activity_0", R.layout.contents_collection_activity);
      sKeys.put("layout/contents_collection_container_top_fix_0", R.layout.contents_collection_container_top_fix);
      sKeys.put("layout/contents_collection_header_0", R.layout.contents_collection_header);
      sKeys.put("layout/contents_collection_item_0", R.layout.contents_collection_item);
      sKeys.put("layout/contents_item_bundle_end_recommend_0", R.layout.contents_item_bundle_end_recommend);
      // Resolves to R.layout.contents_item_common_recommend_w96, a layout built only from several
      // root views.
      sKeys.put("layout/contents_item_common_recommend_w96_0", R.layout.contents_item_common_recommend_w96);
      sKeys.put("layout/contents_item_event_detail_list_type_0", R.layout.contents_item_event_detail_list_type);
      sKeys.put("layout/contents_item_freebox_hourly_free_0", R.layout.contents_item_freebox_hourly_free);
      // Trace: getLayoutId("layout/contents_item_home_basic_0") returns
      // R.layout.contents_item_home_basic.
      sKeys.put("layout/contents_item_home_basic_0", R.layout.contents_item_home_basic);
      sKeys.put("layout/contents_item_home_daily_free_0", R.layout.contents_item_home_daily_free);
      sKeys.put("layout/contents_item_home_exclusive_0", R.layout.contents_item_home_exclusive);
      sKeys.put("layout/contents_item_home_new_works_0", R.layout.contents_item_home_new_works);
      sKeys.put("layout/contents_item_home_popular_daily_free_0", R.layout.contents_item_home_popular_daily_free);
      sKeys.put("layout/contents_item_home_ranking_chart_0", R.layout.contents_item_home_ranking_chart);
      sKeys.put("layout/contents_item_home_timedeal_0", R.layout.contents_item_home_timedeal);
      sKeys.put("layout/contents_item_landscape_thumbnail_for_vertical_list_0", R.layout.contents_item_landscape_thumbnail_for_vertical_list);
      sKeys.put("layout/contents_item_large_portrait_thumbnail_for_horizontal_list_0", R.layout.contents_item_large_portrait_thumbnail_for_horizontal_list);
      sKeys.put("layout/contents_item_locker_download_0", R.layout.contents_item_locker_download);
      sKeys.put("layout/contents_item_locker_recent_open_edit_0", R.layout.contents_item_locker_recent_open_edit);
      sKeys.put("layout/contents_item_locker_recent_read_0", R.layout.contents_item_locker_recent_read);
      sKeys.put("layout/contents_item_locker_recent_read_edit_0", R.layout.contents_item_locker_recent_read_edit);
      sKeys.put("layout/contents_item_locker_right_contents_0", R.layout.contents_item_locker_right_contents);
      sKeys.put("layout/contents_item_locker_scrap_0", R.layout.contents_item_locker_scrap);
      sKeys.put("layout/contents_item_portrait_thumbnail_for_horizontal_list_0", R.layout.contents_item_portrait_thumbnail_for_horizontal_list);
      // Trace: getLayoutId("layout/contents_item_ranking_0") returns
      // R.layout.contents_item_ranking.
      sKeys.put("layout/contents_item_ranking_0", R.layout.contents_item_ranking);
      sKeys.put("layout/contents_item_recommend_hourly_free_0", R.layout.contents_item_recommend_hourly_free);
      sKeys.put("layout/contents_item_recommend_recent_read_0", R.layout.contents_item_recommend_recent_read);
      sKeys.put("layout/contents_item_search_result_0", R.layout.contents_item_search_result);
      sKeys.put("layout/contents_item_webnovel_banner_0", R.layout.contents_item_webnovel_banner);
      sKeys.put("layout/contents_list_option_header_0", R.layout.contents_list_option_header);
      sKeys.put("layout/cookie_charge_auto_pass_banner_0", R.layout.cookie_charge_auto_pass_banner);
      sKeys.put("layout/cookie_charge_general_item_0", R.layout.cookie_charge_general_item);
      sKeys.put("layout/cookie_charge_general_item_header_0", R.layout.cookie_charge_general_item_header);
      sKeys.put("layout/cookie_charge_general_item_promotion_0", R.layout.cookie_charge_general_item_promotion);
      // Trace: getLayoutId("layout/cookie_charge_general_list_0") returns
      // R.layout.cookie_charge_general_list.
      sKeys.put("layout/cookie_charge_general_list_0", R.layout.cookie_charge_general_list);
      sKeys.put("layout/cookie_charge_general_notice_0", R.layout.cookie_charge_general_notice);
      sKeys.put("layout/cookie_charge_general_promotion_0", R.layout.cookie_charge_general_promotion);
      sKeys.put("layout/cookie_charge_special_item_header_0", R.layout.cookie_charge_special_item_header);
      sKeys.put("layout/cookie_charge_special_list_0", R.layout.cookie_charge_special_list);
      sKeys.put("layout/daily_free_participation_list_fragment_0", R.layout.daily_free_participation_list_fragment);
      sKeys.put("layout/daily_free_participation_list_item_0", R.layout.daily_free_participation_list_item);
      sKeys.put("layout/download_list_activity_0", R.layout.download_list_activity);
      sKeys.put("layout/end_bundle_volume_list_extended_footer_0", R.layout.end_bundle_volume_list_extended_footer);
      sKeys.put("layout/end_bundle_volume_list_item_0", R.layout.end_bundle_volume_list_item);
      // Trace: getLayoutId("layout/end_contents_activity_0") returns
      // R.layout.end_contents_activity.
      sKeys.put("layout/end_contents_activity_0", R.layout.end_contents_activity);
      sKeys.put("layout/end_contents_bundle_popular_layout_0", R.layout.end_contents_bundle_popular_layout);
      sKeys.put("layout/end_contents_daily_free_continuous_0", R.layout.end_contents_daily_free_continuous);
      sKeys.put("layout/end_contents_daily_free_info_dialog_0", R.layout.end_contents_daily_free_info_dialog);
      sKeys.put("layout/end_contents_daily_lucky_continuous_0", R.layout.end_contents_daily_lucky_continuous);
      sKeys.put("layout/end_contents_empty_item_0", R.layout.end_contents_empty_item);
      sKeys.put("layout/end_contents_hourly_free_info_dialog_0", R.layout.end_contents_hourly_free_info_dialog);
      sKeys.put("layout/end_contents_item_footer_0", R.layout.end_contents_item_footer);
      sKeys.put("layout/end_contents_item_to_item_list_0", R.layout.end_contents_item_to_item_list);
      sKeys.put("layout/end_contents_item_volume_place_holder_0", R.layout.end_contents_item_volume_place_holder);
      sKeys.put("layout/end_contents_tutorial_0", R.layout.end_contents_tutorial);
      sKeys.put("layout/end_retention_download_dialog_0", R.layout.end_retention_download_dialog);
      sKeys.put("layout/end_toolbar_layout_0", R.layout.end_toolbar_layout);
      // Both this tag and the w600dp tag below return R.layout.end_view_horizontal_contents_list.
      sKeys.put("layout/end_view_horizontal_contents_list_0", R.layout.end_view_horizontal_contents_list);
      // Keyed with "layout-w600dp/", so a lookup spelled
      // "layout-sw600dp/end_view_horizontal_contents_list_0" returns 0.
      sKeys.put("layout-w600dp/end_view_horizontal_contents_list_0", R.layout.end_view_horizontal_contents_list);
      sKeys.put("layout/event_detail_activity_0", R.layout.event_detail_activity);
      sKeys.put("layout/event_detail_banner_0", R.layout.event_detail_banner);
      sKeys.put("layout/event_list_activity_0", R.layout.event_list_activity);
      // The default event_list_item tag; the sw600dp tag on the next line returns the same id.
      sKeys.put("layout/event_list_item_0", R.layout.event_list_item);
      // Second key for R.layout.event_list_item, matching the sw600dp case in getDataBinder.
      sKeys.put("layout-sw600dp/event_list_item_0", R.layout.event_list_item);
      sKeys.put("layout/event_push_enable_0", R.layout.event_push_enable);
      sKeys.put("layout/favorite_alarm_popup_0", R.layout.favorite_alarm_popup);
      sKeys.put("layout/favorite_list_item_0", R.layout.favorite_list_item);
      sKeys.put("layout/favorite_remove_alert_dialog_layout_0", R.layout.favorite_remove_alert_dialog_layout);
      sKeys.put("layout/fragment_benefit_list_0", R.layout.fragment_benefit_list);
      sKeys.put("layout/fragment_viewer_episode_scrap_list_0", R.layout.fragment_viewer_episode_scrap_list);
      sKeys.put("layout/fragment_with_sub_menu_0", R.layout.fragment_with_sub_menu);
      sKeys.put("layout/free_buy_info_dialog_0", R.layout.free_buy_info_dialog);
      // Sits outside alphabetical order with the next entry; HashMap ignores insertion order, so
      // lookups are unaffected.
      sKeys.put("layout/fragment_contents_detail_intro_0", R.layout.fragment_contents_detail_intro);
      // Trace: getLayoutId("layout/section_new_works_0") returns R.layout.section_new_works.
      sKeys.put("layout/section_new_works_0", R.layout.section_new_works);
      sKeys.put("layout/freeserial_activity_0", R.layout.freeserial_activity);
      sKeys.put("layout/freeserial_item_0", R.layout.freeserial_item);
      sKeys.put("layout/freeserial_item_header_0", R.layout.freeserial_item_header);
      sKeys.put("layout/gift_box_receive_alert_layout_0", R.layout.gift_box_receive_alert_layout);
      sKeys.put("layout/gift_box_receive_confirm_alert_layout_0", R.layout.gift_box_receive_confirm_alert_layout);
      sKeys.put("layout/giftbox_fragment_0", R.layout.giftbox_fragment);
      // Trace: getLayoutId("layout/home_basic_item_0") returns R.layout.home_basic_item.
      sKeys.put("layout/home_basic_item_0", R.layout.home_basic_item);
      sKeys.put("layout/home_basic_item_exclusive_0", R.layout.home_basic_item_exclusive);
      sKeys.put("layout/home_basic_item_free_for_u_0", R.layout.home_basic_item_free_for_u);
      sKeys.put("layout/home_basic_item_promotion_0", R.layout.home_basic_item_promotion);
      sKeys.put("layout/home_basic_item_webnovel_0", R.layout.home_basic_item_webnovel);
      sKeys.put("layout/home_daily_free_header_0", R.layout.home_daily_free_header);
      sKeys.put("layout/home_sub_genre_tab_0", R.layout.home_sub_genre_tab);
      sKeys.put("layout/horizontal_contents_list_0", R.layout.horizontal_contents_list);
      sKeys.put("layout/hourly_free_content_list_title_layout_0", R.layout.hourly_free_content_list_title_layout);
      sKeys.put("layout/hourly_free_empty_list_cover_0", R.layout.hourly_free_empty_list_cover);
      sKeys.put("layout/hourly_free_push_popup_layout_0", R.layout.hourly_free_push_popup_layout);
      sKeys.put("layout/hourly_free_recommend_title_layout_0", R.layout.hourly_free_recommend_title_layout);
      sKeys.put("layout/hourly_free_service_type_check_layout_0", R.layout.hourly_free_service_type_check_layout);
      sKeys.put("layout/hourly_free_state_item_0", R.layout.hourly_free_state_item);
      sKeys.put("layout/hourly_free_state_mini_0", R.layout.hourly_free_state_mini);
      // Trace: getLayoutId("layout/inapp_browser_activity_0") returns
      // R.layout.inapp_browser_activity.
      sKeys.put("layout/inapp_browser_activity_0", R.layout.inapp_browser_activity);
      // The default item_age_group_feed tag; the next line gives the sw600dp tag for the same id.
      sKeys.put("layout/item_age_group_feed_0", R.layout.item_age_group_feed);
      // Second key for R.layout.item_age_group_feed.
      sKeys.put("layout-sw600dp/item_age_group_feed_0", R.layout.item_age_group_feed);
      sKeys.put("layout/item_footer_0", R.layout.item_footer);
      sKeys.put("layout/item_gift_box_list_0", R.layout.item_gift_box_list);
      sKeys.put("layout/item_multi_purchase_discount_0", R.layout.item_multi_purchase_discount);
      sKeys.put("layout/item_my_cookie_0", R.layout.item_my_cookie);
      sKeys.put("layout/item_network_state_0", R.layout.item_network_state);
      sKeys.put("layout/item_novel_new_works_0", R.layout.item_novel_new_works);
      sKeys.put("layout/item_novel_timedeal_0", R.layout.item_novel_timedeal);
      sKeys.put("layout/item_previews_0", R.layout.item_previews);
      sKeys.put("layout/item_recent_open_edit_0", R.layout.item_recent_open_edit);
      sKeys.put("layout/item_register_device_0", R.layout.item_register_device);
      sKeys.put("layout/item_select_download_discount_0", R.layout.item_select_download_discount);
      sKeys.put("layout/item_terminated_usage_info_0", R.layout.item_terminated_usage_info);
      sKeys.put("layout/item_usage_info_0", R.layout.item_usage_info);
      sKeys.put("layout/item_webnovel_banner_0", R.layout.item_webnovel_banner);
      // Trace: getLayoutId("layout/layout_continue_view_alert_0") returns
      // R.layout.layout_continue_view_alert; the doubled "layout" in the key is part of the
      // layout's name.
      sKeys.put("layout/layout_continue_view_alert_0", R.layout.layout_continue_view_alert);
      sKeys.put("layout/layout_continuous_ticket_choose_dialog_0", R.layout.layout_continuous_ticket_choose_dialog);
      sKeys.put("layout/layout_continuous_ticket_confirm_alert_0", R.layout.layout_continuous_ticket_confirm_alert);
      sKeys.put("layout/layout_cookie_charge_confirm_dialog_0", R.layout.layout_cookie_charge_confirm_dialog);
      sKeys.put("layout/layout_download_progress_0", R.layout.layout_download_progress);
      sKeys.put("layout/layout_duplicate_purchase_confirm_dialog_0", R.layout.layout_duplicate_purchase_confirm_dialog);
      sKeys.put("layout/layout_end_daily_free_lucky_dialog_0", R.layout.layout_end_daily_free_lucky_dialog);
      sKeys.put("layout/layout_end_daily_free_participated_dialog_0", R.layout.layout_end_daily_free_participated_dialog);
      sKeys.put("layout/layout_event_push_0", R.layout.layout_event_push);
      sKeys.put("layout/layout_event_push_promotion_0", R.layout.layout_event_push_promotion);
      sKeys.put("layout/layout_image_extract_settings_background_image_0", R.layout.layout_image_extract_settings_background_image);
      sKeys.put("layout/layout_induce_rating_dialog_0", R.layout.layout_induce_rating_dialog);
      sKeys.put("layout/layout_item_bottom_badge_0", R.layout.layout_item_bottom_badge);
      sKeys.put("layout/layout_multi_purchase_refund_0", R.layout.layout_multi_purchase_refund);
      sKeys.put("layout/layout_novel_viewer_extract_0", R.layout.layout_novel_viewer_extract);
      sKeys.put("layout/layout_novel_viewer_settings_bottom_menu_0", R.layout.layout_novel_viewer_settings_bottom_menu);
      sKeys.put("layout/layout_novel_viewer_settings_effect_0", R.layout.layout_novel_viewer_settings_effect);
      sKeys.put("layout/layout_novel_viewer_settings_font_0", R.layout.layout_novel_viewer_settings_font);
      sKeys.put("layout/layout_novel_viewer_settings_preset_0", R.layout.layout_novel_viewer_settings_preset);
      sKeys.put("layout/layout_novel_viewer_settings_scroll_guide_0", R.layout.layout_novel_viewer_settings_scroll_guide);
      sKeys.put("layout/layout_novel_viewer_settings_text_align_0", R.layout.layout_novel_viewer_settings_text_align);
      sKeys.put("layout/layout_novel_viewer_settings_theme_0", R.layout.layout_novel_viewer_settings_theme);
      sKeys.put("layout/layout_purchase_history_volume_item_0", R.layout.layout_purchase_history_volume_item);
      sKeys.put("layout/layout_purchase_type_choose_dialog_0", R.layout.layout_purchase_type_choose_dialog);
      sKeys.put("layout/layout_recent_read_sync_guide_0", R.layout.layout_recent_read_sync_guide);
      sKeys.put("layout/layout_ticket_choose_dialog_0", R.layout.layout_ticket_choose_dialog);
      sKeys.put("layout/layout_viewer_comic_episode_list_0", R.layout.layout_viewer_comic_episode_list);
      sKeys.put("layout/layout_viewer_end_view_cookie_discount_0", R.layout.layout_viewer_end_view_cookie_discount);
      sKeys.put("layout/layout_viewer_end_view_network_error_0", R.layout.layout_viewer_end_view_network_error);
      sKeys.put("layout/layout_viewer_end_view_volume_info_0", R.layout.layout_viewer_end_view_volume_info);
      sKeys.put("layout/layout_viewer_episode_list_0", R.layout.layout_viewer_episode_list);
      sKeys.put("layout/layout_viewer_scrap_notice_0", R.layout.layout_viewer_scrap_notice);
      sKeys.put("layout/layout_viewer_setting_level_view_0", R.layout.layout_viewer_setting_level_view);
      sKeys.put("layout/layout_viewer_setting_switch_view_0", R.layout.layout_viewer_setting_switch_view);
      // orientation and orientation_wide on the next line are separate layouts with separate ids,
      // not two folders of one layout.
      sKeys.put("layout/layout_viewer_settings_orientation_0", R.layout.layout_viewer_settings_orientation);
      sKeys.put("layout/layout_viewer_settings_orientation_wide_0", R.layout.layout_viewer_settings_orientation_wide);
      sKeys.put("layout/layout_viewer_settings_reset_0", R.layout.layout_viewer_settings_reset);
      sKeys.put("layout/layout_viewer_settings_status_bar_0", R.layout.layout_viewer_settings_status_bar);
      sKeys.put("layout/layout_viewer_settings_toolbar_0", R.layout.layout_viewer_settings_toolbar);
      sKeys.put("layout/layout_viewer_star_rating_0", R.layout.layout_viewer_star_rating);
      sKeys.put("layout/legend_item_0", R.layout.legend_item);
      sKeys.put("layout/legend_item_header_0", R.layout.legend_item_header);
      sKeys.put("layout/locker_download_item_0", R.layout.locker_download_item);
      // Trace: getLayoutId("layout/locker_empty_0") returns R.layout.locker_empty.
      sKeys.put("layout/locker_empty_0", R.layout.locker_empty);
      sKeys.put("layout/locker_empty_cover_base_0", R.layout.locker_empty_cover_base);
      sKeys.put("layout/locker_empty_default_0", R.layout.locker_empty_default);
      sKeys.put("layout/locker_item_right_content_edit_0", R.layout.locker_item_right_content_edit);
      sKeys.put("layout/locker_list_item_0", R.layout.locker_list_item);
      sKeys.put("layout/locker_list_more_0", R.layout.locker_list_more);
      sKeys.put("layout/locker_list_search_item_0", R.layout.locker_list_search_item);
      sKeys.put("layout/locker_recent_open_edit_activity_0", R.layout.locker_recent_open_edit_activity);
      sKeys.put("layout/locker_recent_read_edit_activity_0", R.layout.locker_recent_read_edit_activity);
      sKeys.put("layout/locker_recent_read_fragment_0", R.layout.locker_recent_read_fragment);
      sKeys.put("layout/locker_recovery_edit_activity_0", R.layout.locker_recovery_edit_activity);
      sKeys.put("layout/locker_scrap_cover_sync_0", R.layout.locker_scrap_cover_sync);
      sKeys.put("layout/locker_search_container_0", R.layout.locker_search_container);
      sKeys.put("layout/locker_storage_download_volume_0", R.layout.locker_storage_download_volume);
      sKeys.put("layout/locker_storage_manage_activity_0", R.layout.locker_storage_manage_activity);
      sKeys.put("layout/locker_storage_volume_list_activity_0", R.layout.locker_storage_volume_list_activity);
      sKeys.put("layout/my_comment_activity_0", R.layout.my_comment_activity);
      sKeys.put("layout/my_comment_deleted_item_0", R.layout.my_comment_deleted_item);
      sKeys.put("layout/my_cookie_refund_method_item_0", R.layout.my_cookie_refund_method_item);
      sKeys.put("layout/my_cookie_table_index_item_0", R.layout.my_cookie_table_index_item);
      sKeys.put("layout/my_daily_free_participation_list_activity_0", R.layout.my_daily_free_participation_list_activity);
      sKeys.put("layout/my_list_more_item_0", R.layout.my_list_more_item);
      sKeys.put("layout/my_purchase_common_basic_info_0", R.layout.my_purchase_common_basic_info);
      sKeys.put("layout/my_purchase_item_payment_method_0", R.layout.my_purchase_item_payment_method);
      // Trace: getLayoutId("layout/my_ticket_activity_0") returns R.layout.my_ticket_activity.
      sKeys.put("layout/my_ticket_activity_0", R.layout.my_ticket_activity);
      sKeys.put("layout/my_ticket_detail_fragment_0", R.layout.my_ticket_detail_fragment);
      sKeys.put("layout/my_ticket_detail_list_footer_item_0", R.layout.my_ticket_detail_list_footer_item);
      sKeys.put("layout/my_ticket_detail_list_more_item_0", R.layout.my_ticket_detail_list_more_item);
      sKeys.put("layout/my_ticket_item_0", R.layout.my_ticket_item);
      sKeys.put("layout/network_error_cover_0", R.layout.network_error_cover);
      sKeys.put("layout/network_error_cover_home_0", R.layout.network_error_cover_home);
      sKeys.put("layout/network_error_view_layout_0", R.layout.network_error_view_layout);
      // Trace: getLayoutId("layout/no_service_volume_sorting_0") returns
      // R.layout.no_service_volume_sorting.
      sKeys.put("layout/no_service_volume_sorting_0", R.layout.no_service_volume_sorting);
      sKeys.put("layout/non_serial_contents_activity_0", R.layout.non_serial_contents_activity);
      sKeys.put("layout/non_serial_contents_header_item_0", R.layout.non_serial_contents_header_item);
      sKeys.put("layout/non_serial_contents_item_0", R.layout.non_serial_contents_item);
      sKeys.put("layout/non_serial_contents_list_0", R.layout.non_serial_contents_list);
      sKeys.put("layout/non_serial_horizontal_contents_item_0", R.layout.non_serial_horizontal_contents_item);
      sKeys.put("layout/none_service_volume_fragment_layout_0", R.layout.none_service_volume_fragment_layout);
      sKeys.put("layout/novel_viewer_onboarding_fragment_item_0", R.layout.novel_viewer_onboarding_fragment_item);
      sKeys.put("layout/plus_free_receive_alert_layout_0", R.layout.plus_free_receive_alert_layout);
      sKeys.put("layout/popup_home_dialog_0", R.layout.popup_home_dialog);
      sKeys.put("layout/popup_share_sns_0", R.layout.popup_share_sns);
      sKeys.put("layout/promotion_banner_0", R.layout.promotion_banner);
      // The default ranking list tag; the sw600dp tag on the next line maps to the same id.
      sKeys.put("layout/ranking_contents_list_0", R.layout.ranking_contents_list);
      // Second key for R.layout.ranking_contents_list.
      sKeys.put("layout-sw600dp/ranking_contents_list_0", R.layout.ranking_contents_list);
      sKeys.put("layout/ranking_contents_list_fragment_0", R.layout.ranking_contents_list_fragment);
      sKeys.put("layout/recent_read_empty_0", R.layout.recent_read_empty);
      sKeys.put("layout/recent_read_more_item_0", R.layout.recent_read_more_item);
      sKeys.put("layout/recent_search_query_item_0", R.layout.recent_search_query_item);
      sKeys.put("layout/recent_search_query_section_0", R.layout.recent_search_query_section);
      sKeys.put("layout/recommend_airs_new_to_item_0", R.layout.recommend_airs_new_to_item);
      sKeys.put("layout/recommend_airs_new_to_item_list_0", R.layout.recommend_airs_new_to_item_list);
      // Trace: getLayoutId("layout/recommend_first_user_recommend_0") returns
      // R.layout.recommend_first_user_recommend.
      sKeys.put("layout/recommend_first_user_recommend_0", R.layout.recommend_first_user_recommend);
      sKeys.put("layout/recommend_first_user_recommend_content_0", R.layout.recommend_first_user_recommend_content);
      sKeys.put("layout/recommend_first_user_recommend_content_item_0", R.layout.recommend_first_user_recommend_content_item);
      sKeys.put("layout/recommend_first_user_recommend_genre_0", R.layout.recommend_first_user_recommend_genre);
      sKeys.put("layout/recommend_first_user_recommend_genre_item_0", R.layout.recommend_first_user_recommend_genre_item);
      sKeys.put("layout/recommend_first_user_recommend_service_0", R.layout.recommend_first_user_recommend_service);
      sKeys.put("layout/recommend_first_user_recommend_service_item_0", R.layout.recommend_first_user_recommend_service_item);
      sKeys.put("layout/recommend_free_serial_contents_more_item_0", R.layout.recommend_free_serial_contents_more_item);
      sKeys.put("layout/recommend_home_auto_pass_banner_0", R.layout.recommend_home_auto_pass_banner);
      // The default shortcut banners item; the next key is its sw600dp copy with the same id.
      sKeys.put("layout/recommend_home_shortcut_banners_item_0", R.layout.recommend_home_shortcut_banners_item);
      // Second key for R.layout.recommend_home_shortcut_banners_item.
      sKeys.put("layout-sw600dp/recommend_home_shortcut_banners_item_0", R.layout.recommend_home_shortcut_banners_item);
      // The default md contents item; the next key is its sw600dp copy with the same id.
      sKeys.put("layout/recommend_md_contents_item_0", R.layout.recommend_md_contents_item);
      // Second key for R.layout.recommend_md_contents_item.
      sKeys.put("layout-sw600dp/recommend_md_contents_item_0", R.layout.recommend_md_contents_item);
      sKeys.put("layout/recommend_recent_view_contents_list_0", R.layout.recommend_recent_view_contents_list);
      sKeys.put("layout/recommend_recent_view_empty_0", R.layout.recommend_recent_view_empty);
      sKeys.put("layout/recommend_recent_view_more_item_0", R.layout.recommend_recent_view_more_item);
      sKeys.put("layout/recommend_series_only_webtoon_contents_item_0", R.layout.recommend_series_only_webtoon_contents_item);
      sKeys.put("layout/recommend_series_only_webtoon_more_item_0", R.layout.recommend_series_only_webtoon_more_item);
      sKeys.put("layout/recommend_top_banner_item_0", R.layout.recommend_top_banner_item);
      // Trace: getLayoutId("layout/reply_item_0") returns R.layout.reply_item.
      sKeys.put("layout/reply_item_0", R.layout.reply_item);
      sKeys.put("layout/reward_event_alert_layout_0", R.layout.reward_event_alert_layout);
      sKeys.put("layout/reward_fortune_cookie_dialog_0", R.layout.reward_fortune_cookie_dialog);
      sKeys.put("layout/search_intro_fragment_0", R.layout.search_intro_fragment);
      sKeys.put("layout/search_item_footer_0", R.layout.search_item_footer);
      sKeys.put("layout/search_item_history_0", R.layout.search_item_history);
      sKeys.put("layout/search_item_result_with_header_0", R.layout.search_item_result_with_header);
      // Trace: getLayoutId("layout/search_list_fragment_0") returns R.layout.search_list_fragment.
      sKeys.put("layout/search_list_fragment_0", R.layout.search_list_fragment);
      sKeys.put("layout/search_short_cut_item_0", R.layout.search_short_cut_item);
      sKeys.put("layout/search_short_cut_section_0", R.layout.search_short_cut_section);
      sKeys.put("layout/search_tabbar_fragment_0", R.layout.search_tabbar_fragment);
      sKeys.put("layout/section_audio_novel_list_item_0", R.layout.section_audio_novel_list_item);
      sKeys.put("layout/section_banner_recycler_view_0", R.layout.section_banner_recycler_view);
      sKeys.put("layout/section_comic_home_genre_list_0", R.layout.section_comic_home_genre_list);
      sKeys.put("layout/section_comic_home_genre_list_item_0", R.layout.section_comic_home_genre_list_item);
      sKeys.put("layout/section_daily_free_and_popularity_0", R.layout.section_daily_free_and_popularity);
      sKeys.put("layout/section_home_filter_header_0", R.layout.section_home_filter_header);
      sKeys.put("layout/section_vertical_list_with_landscape_thumbnail_0", R.layout.section_vertical_list_with_landscape_thumbnail);
      sKeys.put("layout/section_vertical_list_with_small_portrait_thumbnail_0", R.layout.section_vertical_list_with_small_portrait_thumbnail);
      // Trace: getLayoutId("layout/section_webnovel_banner_0") returns
      // R.layout.section_webnovel_banner.
      sKeys.put("layout/section_webnovel_banner_0", R.layout.section_webnovel_banner);
      sKeys.put("layout/section_webnovel_ranking_best_league_0", R.layout.section_webnovel_ranking_best_league);
      sKeys.put("layout/series_only_webtoon_item_0", R.layout.series_only_webtoon_item);
      sKeys.put("layout/single_contents_kr_jp_serial_list_0", R.layout.single_contents_kr_jp_serial_list);
      // The default small banner item; the sw600dp key on the next line maps to the same id.
      sKeys.put("layout/small_banner_item_0", R.layout.small_banner_item);
      // Second key for R.layout.small_banner_item.
      sKeys.put("layout-sw600dp/small_banner_item_0", R.layout.small_banner_item);
      sKeys.put("layout/story_tab_banner_item_0", R.layout.story_tab_banner_item);
      sKeys.put("layout/story_tab_video_item_0", R.layout.story_tab_video_item);
      // Trace: getLayoutId("layout/test_text_0") returns R.layout.test_text.
      sKeys.put("layout/test_text_0", R.layout.test_text);
      sKeys.put("layout/theme_contents_list_activity_0", R.layout.theme_contents_list_activity);
      sKeys.put("layout/undefined_item_0", R.layout.undefined_item);
      // The default promotion dialog; the next key is its layout-land copy with the same id.
      sKeys.put("layout/viewer_end_promotion_dialog_0", R.layout.viewer_end_promotion_dialog);
      // Keyed with "layout-land/", the orientation folder, unlike the width-based sw600dp keys
      // above.
      sKeys.put("layout-land/viewer_end_promotion_dialog_0", R.layout.viewer_end_promotion_dialog);
      sKeys.put("layout/viewer_end_recommend_banner_issue_dialog_0", R.layout.viewer_end_recommend_banner_issue_dialog);
      sKeys.put("layout/viewer_recommend_contents_empty_0", R.layout.viewer_recommend_contents_empty);
      // The default viewer recommend item; the layout-land key on the next line maps to the same
      // id.
      sKeys.put("layout/viewer_recommend_contents_item_0", R.layout.viewer_recommend_contents_item);
      // Last entry. Both orientation copies of viewer_recommend_contents_item resolve to
      // R.layout.viewer_recommend_contents_item.
      sKeys.put("layout-land/viewer_recommend_contents_item_0", R.layout.viewer_recommend_contents_item);
    }
  }
}
