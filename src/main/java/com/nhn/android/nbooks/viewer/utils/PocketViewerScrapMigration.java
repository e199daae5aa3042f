/*
 * Fills in table-of-contents fields for the stored scraps of one content volume and user whose
 * tocIdx is still -1. startMigration makes a Handler on the calling thread and starts a worker
 * thread. The worker picks the novel/ebook path or the comic/magazine/catalog path by service
 * type, queues one update per scrap on DBControlBookmark and starts them with execute. It then
 * polls DBHelper every 500 ms until its async task ends and posts onMigrationCompleted to the
 * Handler's thread. Both paths read TOC data from the running viewer activity's static instance.
 */
package com.nhn.android.nbooks.viewer.utils;

import android.content.ContentValues;
import android.os.Handler;

import com.nhn.android.nbooks.database.DBControlBookmark;
import com.nhn.android.nbooks.database.DBHelper;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.viewer.activities.PocketViewerActivity;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 포켓뷰어 북마크 데이터 마이그레이션 클래스<br/>
 */
public class PocketViewerScrapMigration {

    private static final String TAG = "PocketViewerScrapMigration";
    private IScrapMigrationListener listener;

    private int mContentId;
    private int mVolume;
    private String mUserId;
    private String mServiceType;
    private DBControlBookmark mDBControlBookmark; //DB 관리하는객체
    Handler handler;

    /**
     * PocketViewerScrapMigration 생성자<br/>
     *
     * @param contentId   조회하고자 하는 컨텐츠 아이디
     * @param volume      조회하고자 하는 컨텐츠의 볼륨
     * @param userId      조회하고자 하는 회원의 아이디
     * @param serviceType 서비스타입
     * @param listener    마이그레이션 완료를 받을 리스너
     */
    public PocketViewerScrapMigration(int contentId, int volume, String userId, String serviceType,
            IScrapMigrationListener listener) {
        mContentId = contentId;
        mVolume = volume;
        mUserId = userId;
        mServiceType = serviceType;
        this.listener = listener;
        mDBControlBookmark = new DBControlBookmark();
    }

    public interface IScrapMigrationListener {
        /**
         * Called when the migration is completed.
         */
        void onMigrationCompleted();
    }

    /**
     * 마이그레이션 시작 함수<br/>
     */
    public void startMigration() {
        // Created once per object and reused on later calls, so the completion callback always
        // goes to the thread that first called startMigration. Android requires that thread to
        // have a Looper.
        if (handler == null) {
            handler = new Handler();
        }

        ScrapMigrationThread thread = new ScrapMigrationThread(mServiceType, listener);
        thread.start();
    }

    /**
     * 만화, 잡지, 카탈로그 서비스 유형 마이그레이션<br/>
     */
    private void startComicMagazineCatalogMigration() {
        if (mDBControlBookmark == null) {
            return;
        }

        final PocketViewerActivity pv = PocketViewerActivity.getInstance();
        if (pv == null) {
            return;
        }

        ArrayList<PocketViewerScrap> scrapList = null;
        HashMap<String, Object> thisQuery = new HashMap<String, Object>();
        thisQuery.clear();
        thisQuery.put("contentId", mContentId);
        thisQuery.put("volume", mVolume);
        thisQuery.put("userId", mUserId);
        thisQuery.put("tocIdx", -1); // 마이그레이션 대상 필드
        // Selects only rows whose tocIdx is still -1.
        scrapList = mDBControlBookmark.getBookmarkContentId(thisQuery, "tocIdx ASC, pageNum ASC", 0);
        // An empty result ends this path early, but the worker still waits on the database and
        // still calls the listener.
        if ((scrapList == null) || scrapList.isEmpty()) {
            return;
        }

        for (PocketViewerScrap scrap : scrapList) {
            thisQuery.clear();
            thisQuery.put("contentId", mContentId);
            thisQuery.put("volume", mVolume);
            thisQuery.put("userId", mUserId);
            // Each update matches rows by content, volume, user and the scrap's URI, so rows
            // sharing a URI get the same values.
            thisQuery.put("bookmarkInfo", scrap.scrapUri);

            int pageNum = 0;
            ContentValues values = new ContentValues();
            try {
                // The URI is expected to hold a page number. If it does not parse, the failure is
                // logged and pageNum stays 0.
                pageNum = Integer.valueOf(scrap.scrapUri);
            } catch (Exception e) {
                DebugLogger.e(TAG, e.getMessage());
                e.printStackTrace();
            }
            values.put("pageNum", pageNum);

            int tocCount = pv.getTocCount();

            if (tocCount > 0) {
                // Finds the first TOC entry (1-based) whose page is at or after pageNum and stores
                // that page number; with TOC pages 10, 25 and 40, page 18 gets 25. A page after
                // the last entry gets no tocIdx, so only pageNum is written.
                for (int i = 1; i <= tocCount; i++) {
                    int tocNum = pv.getTocPage(i);
                    if (pageNum <= tocNum) {
                        values.put("tocIdx", tocNum); // 마이그레이션 대상 필드
                        break;
                    }
                }
            } else {
                // Without a TOC, the page number itself is stored as the tocIdx.
                values.put("tocIdx", pageNum); // 마이그레이션 대상 필드
            }

            mDBControlBookmark.updateScrapData(thisQuery, values);
        }
        mDBControlBookmark.execute(); // DB 쓰레드 작동!
    }

    /**
     * 소설, EBook 서비스 유형 마이그레이션<br/>
     */
    private void startNovelEbookMigration() {
        if (mDBControlBookmark == null) {
            return;
        }

        final PocketViewerEpubBaseActivity epv = PocketViewerEpubBaseActivity.getInstance();
        if (epv == null) {
            return;
        }

        ArrayList<PocketViewerScrap> scrapList = null;
        HashMap<String, Object> thisQuery = new HashMap<String, Object>();
        thisQuery.clear();
        thisQuery.put("contentId", mContentId);
        thisQuery.put("volume", mVolume);
        thisQuery.put("userId", mUserId);
        thisQuery.put("tocIdx", -1); // 마이그레이션 대상 필드

        scrapList = mDBControlBookmark.getBookmarkContentId(thisQuery, "tocIdx ASC, pageNum ASC", 0);
        if ((scrapList == null) || scrapList.isEmpty()) {
            return;
        }

        for (PocketViewerScrap scrap : scrapList) {
            thisQuery.clear();
            thisQuery.put("contentId", mContentId);
            thisQuery.put("volume", mVolume);
            thisQuery.put("userId", mUserId);
            thisQuery.put("bookmarkInfo", scrap.scrapUri);

            ContentValues values = new ContentValues();
            switch (scrap.scrapType) {
                case BOOKMARK: {
                    // Bookmarks get a TOC index and title from the viewer, and the percentage
                    // position is stored in pageNum.
                    int tocIdx = epv.tocIndexFor(scrap.scrapUri);
                    int percent = epv.percentForBookmark(scrap.scrapUri);
                    String titleOfToc = epv.getTOCString(tocIdx);
                    values.put("tocIdx", tocIdx); // 마이그레이션 대상 필드 : tocIdx
                    values.put("tocParagraph", titleOfToc); // 마이그레이션 대상 필드 : tocParagraph
                    values.put("pageNum", percent);
                }
                break;

                case MEMO:
                case HIGHLIGHT: {
                    // Memos and highlights keep their stored tocIdx; only the TOC title is looked
                    // up from it.
                    String titleOfToc = epv.getTOCString(scrap.tocIdx);
                    values.put("tocParagraph", titleOfToc); // 마이그레이션 대상 필드 : toc별 tocParagraph update
                }
                break;

                // Other scrap types pass an empty ContentValues to updateScrapData.
                default:
                    break;
            }

            mDBControlBookmark.updateScrapData(thisQuery, values);
        }
        mDBControlBookmark.execute(); // DB 쓰레드 작동!
    }

    /**
     * As an inner class, it calls the outer migration methods and reads the outer handler field
     * directly.
     */
    class ScrapMigrationThread extends Thread {
        private String serviceType;
        private IScrapMigrationListener listener;

        public ScrapMigrationThread(String serviceType, IScrapMigrationListener listener) {
            this.serviceType = serviceType;
            this.listener = listener;
        }

        @Override
        public void run() {
            // A null or empty service type returns before any migration and without calling the
            // listener.
            if ((serviceType == null) || (serviceType.length() == 0)) {
                return;
            }

            if (StringUtils.isNovelEbookServiceType(serviceType)) {
                startNovelEbookMigration();
            } else {
                startComicMagazineCatalogMigration();
            }

            /*DB작업이 끝나는 것을 감지하여 MessageQueue에 listener가 전달해주는 작업을 진행한다.*/
            while (DBHelper.getInatance().asyncTaskIsAlive()) {
                try {
                    // An interruption during the sleep is logged, and the polling continues.
                    Thread.sleep(500);
                } catch (Exception e) {
                    DebugLogger.e(TAG, e.getMessage());
                    e.printStackTrace();
                }
            }
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onMigrationCompleted();
                        }
                    }
                });
            }
        }
    }
}
