/*
 * Serves as the single entry point of a notice SDK: init keeps the application context, records
 * whether this is the first launch and hands the config and user hash to NoticeConfigHolder. After
 * init, lazily built collaborators (version info, user agent, API service, data store and three
 * repositories) are created from that context on first use. Data requests launch coroutines on a
 * main-thread scope and report through onSuccess/onError callbacks. open* methods start
 * NoticeBoardActivity with a page name and a string parameter map, and create* methods build the
 * same kind of intent and return it to the caller. Most entry points first check
 * NoticeConfigHolder.
 */
package com.telribex.notice.main

import android.app.Application
import android.content.Context
import android.content.Intent
import com.telribex.notice.NoticeBoardActivity
import com.telribex.notice.WebtoonNoticeConfig
import com.telribex.notice.api.ApiService
import com.telribex.notice.api.ApiServiceProvider
import com.telribex.notice.appinfo.AppInfoRepository
import com.telribex.notice.board.BoardRepository
import com.telribex.notice.model.AppInfo
import com.telribex.notice.model.DocumentList
import com.telribex.notice.model.HelpCategoryType
import com.telribex.notice.model.NotificationList
import com.telribex.notice.popup.PopupNotificationActivity
import com.telribex.notice.popup.PopupRepository
import com.telribex.notice.util.NoticeDataStore
import com.telribex.notice.util.NoticeLog
import com.telribex.notice.util.UserAgent
import com.telribex.notice.util.VersionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class NoticeController {
    private var popupEnabled = false
    private var firstLaunch = false
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later requests still
     * run. Dispatchers.Main puts callbacks and activity starts on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Assigned only in init. Every lazy below reads it on first access, so touching one before
     * init throws UninitializedPropertyAccessException. Once built, those values are cached, so a
     * later init with another application does not rebuild them.
     */
    private lateinit var applicationContext: Context

    private val versionUtil by lazy { VersionUtil(applicationContext) }
    val userAgent by lazy { UserAgent(versionUtil.getVersionName()) }
    private val api: ApiService by lazy { ApiServiceProvider(userAgent).apiService }
    internal val dataStore by lazy { NoticeDataStore(applicationContext) }
    private val popupRepository by lazy { PopupRepository(api, versionUtil, dataStore) }
    private val appInfoRepository by lazy { AppInfoRepository(api) }
    private val boardRepository by lazy { BoardRepository(api) }

    /**
     * popupEnabled is reset to false on every init, so setPopupEnabled has to be called after init
     * for it to take effect.
     */
    fun init(application: Application, config: WebtoonNoticeConfig, userHash: String?) {
        applicationContext = application.applicationContext
        firstLaunch = recordLaunch(application)
        NoticeConfigHolder.init(config, userHash)
        popupEnabled = false
    }

    fun setUserHash(value: String) = NoticeConfigHolder.setUserHash(value)

    fun resetLastRevision() {
        if (!checkInitialized()) return
        // The write runs asynchronously, so this method returns before the stored revision is
        // actually 0.
        scope.launch {
            dataStore.setLastRevision(0L)
        }
    }

    fun setPopupEnabled(enabled: Boolean) {
        popupEnabled = enabled
    }

    fun isPopupEnabled(): Boolean = popupEnabled

    /**
     * True during the first launch of the app with this library; popups timed for a later start
     * wait until then.
     */
    fun isFirstLaunch(): Boolean = firstLaunch

    /**
     * Returns true only while the private "launched" flag is absent; afterwards every call returns
     * false until the app's data is cleared. apply() saves the flag in the background, but later
     * reads of the same preferences already see it.
     */
    private fun recordLaunch(context: Context): Boolean {
        val prefs = context.getSharedPreferences("webtoon_notice_launch", Context.MODE_PRIVATE)
        val first = !prefs.getBoolean("launched", false)
        if (first) prefs.edit().putBoolean("launched", true).apply()
        return first
    }

    /**
     * catch sits before collect, so only errors from the repository flow reach onError. An
     * exception thrown inside onSuccess itself is not handled by this catch.
     */
    fun getAppInfo(onSuccess: (AppInfo) -> Unit, onError: (Throwable) -> Unit) {
        if (!checkInitialized(onError)) return
        scope.launch {
            appInfoRepository.getAppInfo()
                .catch { onError(it) }
                .collect { onSuccess(it) }
        }
    }

    fun getNoticeBoardList(
        page: Long,
        size: Long,
        categoryNo: Long,
        withSub: Boolean,
        onSuccess: (DocumentList) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        if (!checkInitialized(onError)) return
        scope.launch {
            boardRepository.getNoticeBoardList(page, size, categoryNo, withSub)
                .catch { onError(it) }
                .collect { onSuccess(it) }
        }
    }

    fun getLatestNotice(onSuccess: (NotificationList) -> Unit, onError: (Throwable) -> Unit) {
        if (!checkInitialized(onError)) return
        scope.launch {
            popupRepository.getLatestNotification()
                .catch { onError(it) }
                .collect { onSuccess(it) }
        }
    }

    /**
     * A null categoryNo is passed through to the repository unchanged. Each emitted count is
     * forwarded to onSuccess.
     */
    fun getNoticeBoardNewCount(
        categoryNo: Long?,
        onSuccess: (Int) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        if (!checkInitialized(onError)) return
        scope.launch {
            boardRepository.getNoticeBoardCount(categoryNo)
                .catch { onError(it) }
                .collect { onSuccess(it) }
        }
    }

    fun openHelp(context: Context) {
        if (!checkInitialized()) return
        NoticeBoardActivity.startNoticeBoard(
            context,
            "help",
            mapOf("categoryType" to HelpCategoryType.ROOT.toString())
        )
    }

    /**
     * The category is sent by its enum name, and categoryNo is sent as given.
     */
    fun openHelpCategory(
        context: Context,
        category: HelpCategoryType,
        categoryNo: String
    ) {
        if (!checkInitialized()) return
        NoticeBoardActivity.startNoticeBoard(
            context,
            "help",
            mapOf(
                "categoryType" to category.name,
                "categoryNo" to categoryNo
            )
        )
    }

    fun openHelpById(context: Context, helpNo: String) {
        if (!checkInitialized()) return
        NoticeBoardActivity.startNoticeBoard(
            context,
            "help",
            mapOf("helpNo" to helpNo)
        )
    }

    /**
     * The day count is widened to Long by 24L before multiplying, so large values do not overflow
     * Int. For example, 7 days subtracts 7 × 86,400,000 = 604,800,000 ms from now, while a
     * negative count yields a timestamp in the future.
     */
    fun openNoticesSince(context: Context, fromDaysAgo: Int) {
        if (!checkInitialized()) return
        // Int.MAX_VALUE means "all notices", i.e. from the epoch
        val timestamp = if (fromDaysAgo == Int.MAX_VALUE) {
            0L
        } else {
            System.currentTimeMillis() - (fromDaysAgo * 24L * 60L * 60L * 1000L)
        }
        NoticeBoardActivity.startNoticeBoard(
            context,
            "notice",
            mapOf("timestamp" to timestamp.toString())
        )
    }

    fun openNoticeDocument(context: Context, documentId: String) {
        if (!checkInitialized()) return
        NoticeBoardActivity.startNoticeBoard(context, "notice", mapOf("documentNo" to documentId))
    }

    /**
     * Failures from getNotifications are not routed to any callback here. An empty list is
     * skipped, and each later non-empty emission starts the popup activity again.
     */
    fun showPopupNotifications(context: Context) {
        if (!checkInitialized()) return
        scope.launch {
            popupRepository.getNotifications()
                .collect { popups ->
                    if (popups.isEmpty()) return@collect
                    PopupNotificationActivity.start(context, popups)
                }
        }
    }

    fun openTerms(context: Context, termsId: String) {
        if (!checkInitialized()) return
        NoticeBoardActivity.startNoticeBoard(
            context,
            "terms",
            mapOf("termId" to termsId)
        )
    }

    /**
     * Unlike the open* methods, the create* methods throw IllegalStateException when not
     * initialized, because they must return an Intent.
     */
    fun createHelpIntent(context: Context): Intent {
        ensureInitialized()
        return NoticeBoardActivity.createIntent(
            context,
            "help",
            mapOf("categoryType" to HelpCategoryType.ROOT.toString())
        )
    }

    fun createNoticeIntentSince(context: Context, fromDaysAgo: Int): Intent {
        ensureInitialized()
        // Int.MAX_VALUE means "all notices", i.e. from the epoch
        val timestamp = if (fromDaysAgo == Int.MAX_VALUE) {
            0L
        } else {
            System.currentTimeMillis() - (fromDaysAgo * 24L * 60L * 60L * 1000L)
        }
        return NoticeBoardActivity.createIntent(
            context,
            "notice",
            mapOf("timestamp" to timestamp.toString())
        )
    }

    fun createNoticeIntent(context: Context, documentId: String): Intent {
        ensureInitialized()
        return NoticeBoardActivity.createIntent(
            context,
            "notice",
            mapOf("documentNo" to documentId)
        )
    }

    /**
     * Suspends until the repository flow emits a non-empty list. If the flow completes without
     * emitting one, first throws NoSuchElementException.
     */
    suspend fun createPopupNotificationsIntent(context: Context): Intent {
        ensureInitialized()
        val popups = popupRepository.getNotifications()
            .first { it.isNotEmpty() }
        return PopupNotificationActivity.createIntent(context, popups)
    }

    /**
     * check throws IllegalStateException carrying the lazily built message when NoticeConfigHolder
     * has not been initialized.
     */
    private fun ensureInitialized() {
        check(NoticeConfigHolder.isInitialized) {
            "WebtoonNotice.init(application, config) must be called before using the SDK."
        }
    }

    /**
     * Non-throwing guard: it logs the error, hands it to onError when one is supplied, and returns
     * false so the caller can simply return.
     */
    private fun checkInitialized(onError: ((Throwable) -> Unit)? = null): Boolean {
        if (NoticeConfigHolder.isInitialized) return true
        val error = IllegalStateException(
            "WebtoonNotice.init(application, config) must be called before using the SDK."
        )
        NoticeLog.e(error.message ?: error.toString())
        onError?.invoke(error)
        return false
    }
}
