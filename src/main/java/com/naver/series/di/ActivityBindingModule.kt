/*
 * Registers each activity with dagger.android: every abstract method here makes Dagger generate a
 * subcomponent for the returned activity type, built from the listed feature modules plus
 * everything AppComponent provides. The generated injector factories go into a map keyed by
 * activity class, which AndroidSupportInjectionModule in AppComponent exposes so that an activity
 * injected through dagger.android finds its own subcomponent. App code never calls these methods;
 * an activity without a method here has no factory in the map, and injecting it fails at runtime.
 */
package com.naver.series.di

import com.naver.series.benefitlist.BenefitListActivity
import com.naver.series.benefitlist.BenefitListModule
import com.naver.series.comment.CommentActivity
import com.naver.series.comment.CommentModule
import com.naver.series.comment.CommentReplyActivity
import com.naver.series.comment.CommentReplyModule
import com.naver.series.comment.MyCommentActivity
import com.naver.series.comment.MyCommentModule
import com.naver.series.download.list.DownloadListActivity
import com.naver.series.download.list.DownloadListModule
import com.naver.series.end.ContentsEndModule
import com.naver.series.end.EndActivity
import com.naver.series.end.download.DownloadSelectActivity
import com.naver.series.end.download.DownloadSelectModule
import com.naver.series.end.download.FreeBuyActivity
import com.naver.series.home.EntranceActivity
import com.naver.series.home.freeserial.FreeSerialActivity
import com.naver.series.home.freeserial.FreeSerialModule
import com.naver.series.home.novel.event.detail.EventDetailActivity
import com.naver.series.home.novel.event.detail.EventDetailModule
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonActivity
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonModule
import com.naver.series.locker.LockerActivity
import com.naver.series.locker.LockerModule
import com.naver.series.my.MyActivity
import com.naver.series.my.MyModule
import com.naver.series.my.dailyfree.DailyFreeParticipationListActivity
import com.naver.series.my.dailyfree.DailyFreeParticipationListModule
import com.naver.series.my.notification.SavedNotificationActivity
import com.naver.series.my.purchase.PurchaseHistoryActivity
import com.naver.series.my.purchase.PurchaseHistoryModule
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoActivity
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoModule
import com.naver.series.my.purchase.detail.DetailMultiPurchaseRefundInfoActivity
import com.naver.series.my.refund.MultiPurchaseRefundActivity
import com.naver.series.my.refund.MultiPurchaseRefundModule
import com.naver.series.my.refund.TicketUseRefundActivity
import com.naver.series.my.refund.TicketUseRefundModule
import com.naver.series.my.setting.SettingActivity
import com.naver.series.my.setting.SettingModule
import com.naver.series.my.setting.alarm.SettingAlarmActivity
import com.naver.series.my.setting.alarm.SettingAlarmModule
import com.naver.series.recommend.RecommendHomeActivity
import com.naver.series.recommend.RecommendHomeModule
import com.naver.series.viewer.comic.ComicViewerActivity
import com.naver.series.viewer.comic.ComicViewerModule
import com.naver.series.viewer.event.SavedNotificationModule
import com.naver.series.viewer.novel.NovelViewerActivity
import com.naver.series.viewer.novel.NovelViewerModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

// activity는 여기서 바인드 해준다.
@Module
abstract class ActivityBindingModule {

    @ActivityScoped
    @ContributesAndroidInjector(modules = [BenefitListModule::class])
    internal abstract fun benfitListActivity(): BenefitListActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [SeriesOnlyWebtoonModule::class])
    internal abstract fun seriesOnlyWebtoonActivity(): SeriesOnlyWebtoonActivity

    /**
     * The viewer activities each get their own module, so ComicViewerActivity and
     * NovelViewerActivity share nothing except what the application-level component provides.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [ComicViewerModule::class])
    internal abstract fun comicViewerActivity(): ComicViewerActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [NovelViewerModule::class])
    internal abstract fun novelViewerActivity(): NovelViewerActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [DownloadListModule::class])
    internal abstract fun downloadListActivity(): DownloadListActivity

    /**
     * The method name differs from the returned type name; Dagger keys the injector by the return
     * type EndActivity, and the name only has to be unique within this module.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [ContentsEndModule::class])
    internal abstract fun contentsEndActivity(): EndActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [PurchaseHistoryModule::class])
    internal abstract fun myPurchaseActivity(): PurchaseHistoryActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [TicketUseRefundModule::class])
    internal abstract fun ticketUseRefundActivity(): TicketUseRefundActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [MultiPurchaseRefundModule::class])
    internal abstract fun multiPurchaseRefundActivity(): MultiPurchaseRefundActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [MyCommentModule::class])
    internal abstract fun myCommentActivity(): MyCommentActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [CommentModule::class])
    internal abstract fun commentActivity(): CommentActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [CommentReplyModule::class])
    internal abstract fun commentReplyActivity(): CommentReplyActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [LockerModule::class])
    internal abstract fun lockerActivity(): LockerActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [MyModule::class])
    internal abstract fun myActivity(): MyActivity

    /**
     * DetailMultiPurchaseInfoModule is installed here and again for
     * DetailMultiPurchaseRefundInfoActivity below; each activity still gets its own subcomponent,
     * so scoped objects from the module are not shared between the two screens.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [DetailMultiPurchaseInfoModule::class])
    internal abstract fun detailMultiPurchaseInfoActivity(): DetailMultiPurchaseInfoActivity

    /**
     * Because the module is shared, a change to DetailMultiPurchaseInfoModule affects both this
     * activity and DetailMultiPurchaseInfoActivity.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [DetailMultiPurchaseInfoModule::class])
    internal abstract fun detailMultiPurchaseRefundInfoActivity(): DetailMultiPurchaseRefundInfoActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [SettingModule::class])
    internal abstract fun settingActivity(): SettingActivity

    /**
     * An empty module list still produces a subcomponent, and EntranceActivity can then only
     * receive bindings from AppComponent's modules.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [])
    internal abstract fun entranceActivity(): EntranceActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [SettingAlarmModule::class])
    internal abstract fun settingAlarmActivity(): SettingAlarmActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [EventDetailModule::class])
    internal abstract fun eventDetailActivity(): EventDetailActivity

    /**
     * DownloadSelectModule is reused for FreeBuyActivity further down, so the two activities draw
     * from the same set of bindings in separate subcomponents.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [DownloadSelectModule::class])
    internal abstract fun downloadSelectActivity(): DownloadSelectActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [FreeSerialModule::class])
    internal abstract fun freeSerialActivity(): FreeSerialActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [DownloadSelectModule::class])
    internal abstract fun freeBuyActivity(): FreeBuyActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [DailyFreeParticipationListModule::class])
    internal abstract fun dailyFreeParticipationListActivity(): DailyFreeParticipationListActivity

    /**
     * Each entry must name a distinct activity type, because two methods returning the same class
     * would put duplicate keys into the injector map and fail compilation.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [RecommendHomeModule::class])
    internal abstract fun recommentHomeActivity(): RecommendHomeActivity

    @ContributesAndroidInjector(modules = [SavedNotificationModule::class])
    internal abstract fun savedNotificationActivity(): SavedNotificationActivity
}
