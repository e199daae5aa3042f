/*
 * Fills in table-of-contents fields for the saved bookmarks, highlights and memos of one content
 * volume and user, using the open EPUB viewer to resolve each stored location. start must be
 * called on a thread with a Looper. It creates the Handler there, and a worker thread then
 * migrates, waits for DBHelper's asynchronous work to end and posts onMigrationFinished back
 * through that Handler.
 */
package old.com.nhn.android.nbooks.viewer.utils;

import android.content.ContentValues;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.database.DBControlBookmark;
import old.com.nhn.android.nbooks.database.DBHelper;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public class PocketViewerScrapMigration {
	public interface IScrapMigrationListener {
		public void onMigrationFinished();
	}

	/**
	 * Shared with the worker thread, which uses it to run the finished callback on the thread that
	 * called start.
	 */
	Handler handler;
	private DBControlBookmark bookmarkDb;
	private int contentId, volume;
	private String userId, serviceType;
	private IScrapMigrationListener listener;

	public PocketViewerScrapMigration(int contentId, int volume, String userId,
			String serviceType, IScrapMigrationListener listener) {
		this.contentId = contentId;
		this.volume = volume;
		this.userId = userId;
		this.serviceType = serviceType;
		this.listener = listener;
		bookmarkDb = new DBControlBookmark();
	}

	public void start() {
		if (handler == null) {
			handler = new Handler();
		}
		new ScrapMigrationThread(serviceType, listener).start();
	}

	class ScrapMigrationThread extends Thread {
		private String serviceType;
		private IScrapMigrationListener listener;

		public ScrapMigrationThread(String serviceType,
				IScrapMigrationListener listener) {
			this.serviceType = serviceType;
			this.listener = listener;
		}

		@Override
		public void run() {
			// A null or empty service type skips both the migration and the callback. Other
			// non-novel, non-ebook types skip only the migration, then still wait and notify.
			if (serviceType != null && serviceType.length() != 0) {
				if (NaverBooksServiceType.isNovelService(serviceType)
						|| NaverBooksServiceType.isEbookService(serviceType)) {
					migrateScraps();
				}
				// Polls every 500 ms until DBHelper no longer reports its asynchronous thread as
				// running. An interrupted sleep is logged and polling goes on.
				while (DBHelper.getInstance().isAsyncThreadRunning()) {
					try {
						Thread.sleep(500);
					} catch (Exception e) {
						DebugLogger.error("PocketViewerScrapMigration",
								e.getMessage());
						e.printStackTrace();
					}
				}
				if (handler != null) {
					handler.post(new Runnable() {

						@Override
						public void run() {
							if (listener != null) {
								listener.onMigrationFinished();
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Runs on the worker thread. It changes nothing unless both the database helper and the viewer
	 * activity instance exist.
	 */
	private void migrateScraps() {
		if (null == bookmarkDb) {
			return;
		}
		PocketViewerEpubBaseActivity activity = PocketViewerEpubBaseActivity
				.getInstance();
		if (activity == null) {
			return;
		}
		HashMap<String, Object> conditionMap = new HashMap<String, Object>();
		conditionMap.clear();
		conditionMap.put("contentId", contentId);
		conditionMap.put("volume", volume);
		conditionMap.put("userId", userId);
		conditionMap.put("tocIdx", -1);

		// Selects only rows whose tocIdx is still -1, ordered by tocIdx and then pageNum.
		ArrayList<PocketViewerScrap> scraps = bookmarkDb.selectScraps(
				conditionMap, "tocIdx ASC, pageNum ASC", 0);
		if (scraps == null || scraps.isEmpty()) {
			return;
		}
		for (PocketViewerScrap scrap : scraps) {
			// The map is reset for each row, so the update matches by content, volume, user and
			// that row's stored location, without the tocIdx condition.
			conditionMap.clear();
			conditionMap.put("contentId", contentId);
			conditionMap.put("volume", volume);
			conditionMap.put("userId", userId);
			conditionMap.put("bookmarkInfo", scrap.location);

			ContentValues updateValue = new ContentValues();
			int tocIdx = -1;
			String tocParagraphName = null;
			int pageNum = 0;
			// Bookmarks get chapter index, page number and chapter file name recomputed from their
			// location. Highlights and memos keep their tocIdx and only get the file name derived
			// from it. Any other type reaches updateScraps with no values.
			switch (scrap.type) {
			case BOOKMARK:
				tocIdx = activity.getChapterIndex(scrap.location);
				pageNum = activity.getPageNumberFor(scrap.location);
				tocParagraphName = activity.getPageFileName(tocIdx);
				updateValue.put("tocIdx", tocIdx);
				updateValue.put("tocParagraph",
						tocParagraphName);
				updateValue.put("pageNum", pageNum);
				break;
			case HIGHLIGHT:
			case MEMO:
				tocParagraphName = activity.getPageFileName(scrap.tocIdx);
				updateValue.put("tocParagraph",
						tocParagraphName);
				break;
			}
			bookmarkDb.updateScraps(conditionMap, updateValue);
		}
		bookmarkDb.clear();
	}
}
