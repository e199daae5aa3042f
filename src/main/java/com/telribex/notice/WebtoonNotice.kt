/*
 * Public entry point of the notice library: a singleton whose methods each forward to one shared
 * NoticeController, except setLogger, which goes to NoticeLog. init hands the controller the
 * application, config and optional user hash. The other methods open screens or build intents for
 * notices, help and terms. Others fetch notice and app data through success and error callbacks,
 * or change the user hash and the stored revision.
 */
package com.telribex.notice

import android.app.Application
import android.content.Context
import android.content.Intent
import com.telribex.notice.main.NoticeController
import com.telribex.notice.model.AppInfo
import com.telribex.notice.model.DocumentList
import com.telribex.notice.model.HelpCategoryType
import com.telribex.notice.model.NotificationList
import com.telribex.notice.util.NoticeLog

object WebtoonNotice {

    internal val controller = NoticeController()

    /**
     * JvmOverloads adds a Java overload without userHash, which then passes null.
     */
    @JvmStatic
    @JvmOverloads
    fun init(application: Application, config: WebtoonNoticeConfig, userHash: String? = null) {
        controller.init(application, config, userHash)
    }

    /**
     * 공지 목록의 인텐트 객체를 생성합니다.
     */
    @JvmStatic
    fun createNoticeBoardIntent(context: Context, fromDaysAgo: Int): Intent {
        return controller.createNoticeIntentSince(context, fromDaysAgo)
    }

    /**
     * 특정 공지사항 글의 인텐트 객체를 생성합니다.
     */
    @JvmStatic
    fun createNoticeContentIntent(context: Context, documentId: String): Intent {
        return controller.createNoticeIntent(context, documentId)
    }

    /**
     * 공지 목록을 화면에 보여줍니다.
     */
    @JvmStatic
    fun showNoticeBoard(context: Context, fromDaysAgo: Int = Int.MAX_VALUE) {
        // The Int.MAX_VALUE default serves Kotlin callers only; without JvmOverloads, Java callers
        // must pass fromDaysAgo.
        controller.openNoticesSince(context, fromDaysAgo)
    }

    /**
     * 공지사항 글을 화면을 보여줍니다.
     */
    @JvmStatic
    fun showNoticeContent(context: Context, documentId: String) {
        controller.openNoticeDocument(context, documentId)
    }

    /**
     * HelpBoard 화면의 인텐트 객체를 생성합니다.
     */
    @JvmStatic
    fun createHelpBoardIntent(context: Context): Intent {
        return controller.createHelpIntent(context)
    }

    /**
     * 전체 HelpBoard (고객센터) 화면을 보여줍니다.
     */
    @JvmStatic
    fun showHelpBoard(context: Context) {
        controller.openHelp(context)
    }

    /**
     * 특정 HelpBoard (고객센터) 카테고리를 화면에 보여줍니다.
     */
    @JvmStatic
    fun showHelpBoardCategory(context: Context, category: HelpCategoryType, categoryNo: String) {
        controller.openHelpCategory(context, category, categoryNo)
    }

    /**
     * 특정 HelpBoard (고객센터) 글을 화면에 보여줍니다.
     */
    @JvmStatic
    fun showHelpContent(context: Context, helpNo: String) {
        controller.openHelpById(context, helpNo)
    }

    @JvmStatic
    fun showTerms(context: Context, termsId: String) {
        controller.openTerms(context, termsId)
    }

    /**
     * PopupNotification을 바로 보여줍니다.
     */
    @JvmStatic
    fun showPopupNotifications(context: Context) {
        controller.showPopupNotifications(context)
    }

    /**
     * Passes a new user hash to the controller, separately from the one given to init.
     */
    @JvmStatic
    fun updateUserHash(value: String) {
        controller.setUserHash(value)
    }

    /**
     * 최근 공지사항 목록을 가져옵니다.
     */
    @JvmStatic
    fun getLatestNotification(onSuccess: (NotificationList?) -> Unit, onError: (Throwable) -> Unit = {}) {
        // The empty onError default is Kotlin-only, so Java callers pass both callbacks. onSuccess
        // accepts null, so callers must handle a missing list.
        controller.getLatestNotice(onSuccess, onError)
    }

    /**
     * 공지사항 정보를 가져옵니다.
     */
    @JvmStatic
    fun getNoticeBoardList(
        nextSeq: Long,
        size: Long,
        timeStamp: Long,
        includeBody: Boolean,
        onSuccess: (DocumentList?) -> Unit,
        onError: (Throwable) -> Unit = {},
    ) {
        // onSuccess may receive null, so callers must handle an absent document list.
        controller.getNoticeBoardList(nextSeq, size, timeStamp, includeBody, onSuccess, onError)
    }

    /**
     * 공지사항 새 글의 갯수를 가져옵니다.
     */
    @JvmStatic
    fun getNoticeBoardNewCount(
        timeStamp: Long?,
        onSuccess: (Int) -> Unit,
        onError: (Throwable) -> Unit = {},
    ) {
        // A null timeStamp is handed on as is, and the count arrives as a non-null Int.
        controller.getNoticeBoardNewCount(timeStamp, onSuccess, onError)
    }

    /**
     * 앱 정보를 가져옵니다.
     */
    @JvmStatic
    fun getAppInfo(onSuccess: (AppInfo?) -> Unit, onError: (Throwable) -> Unit = {}) {
        controller.getAppInfo(onSuccess, onError)
    }

    /**
     * 저장된 공지삭항 최대 문서번호를 리셋합니다.
     */
    @JvmStatic
    fun resetLastRevision() {
        controller.resetLastRevision()
    }

    /**
     * A null logger is accepted and passed to NoticeLog unchanged.
     */
    @JvmStatic
    fun setLogger(logger: WebtoonNoticeLogger?) {
        NoticeLog.setLogger(logger)
    }

}
