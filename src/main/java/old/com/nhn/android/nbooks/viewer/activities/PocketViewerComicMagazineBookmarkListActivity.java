/*
 * Shows a two-tab screen for the comic/magazine viewer: tab 0 is a table-of-contents list and tab
 * 1 is a bookmark list. Switching tabs saves the tab index through MyLibraryList. It creates each
 * list's adapter only once, on the first visit. Clicking a row moves the viewer through pageMover
 * and closes the screen. Scrolling either list schedules a delayed job that requests thumbnails
 * for the visible rows. Bitmaps that come back at once are applied directly, and the rest arrive
 * later through thumbnailListener. onCreate must run before any scroll, because it sets the
 * requester, page mover and thumbnailList.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.naver.series.R;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.utils.ListViewHelper;
import old.com.nhn.android.nbooks.viewer.adapters.BookmarkAdapter;
import old.com.nhn.android.nbooks.viewer.adapters.ListAdapter;
import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerBookmarkAdapter;
import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerComicListAdapter;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailManager;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerTocInfoList;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerTocInfo;
import old.com.nhn.android.nbooks.viewer.utils.PocketViewerScrapMigration;

public class PocketViewerComicMagazineBookmarkListActivity extends PocketViewerBookmarkListBaseActivity implements AbsListView.OnScrollListener {

	/**
	 * The pending thumbnail job for the latest scroll position. onScroll removes the previous job
	 * before it replaces this one.
	 */
	private Runnable scrollRunnable;
	
	private PocketViewerThumbnailList thumbnailList;
	private ThumbnailRequestable thumbnailRequester;
	private PageMovable pageMover;
	/**
	 * Receives thumbnails that finish loading later. It passes thumbnail.width to
	 * ListViewHelper.getVisibleChild to find the row and checks the bookmark list first. Nothing
	 * is drawn when the row is no longer visible or the bitmap is null.
	 */
	private PocketViewerThumbnailList.IThumbnailRequestListener thumbnailListener = new PocketViewerThumbnailList.IThumbnailRequestListener() {
		@Override
		public void onThumbnailLoaded(PocketViewerThumbnail thumbnail) {
			if (thumbnail != null) {
				// PocketViewerThumbnail 정보를 이용하여 실제로 이미지를 반영한다.
				if (listViews[1].getVisibility() == View.VISIBLE) {
					View childView = ListViewHelper.getVisibleChild(listViews[1], thumbnail.width);
					if (childView != null && thumbnail.getBitmap() != null) {
						PocketViewerBookmarkAdapter adapter = (PocketViewerBookmarkAdapter) bookmarkAdapter;
						adapter.setThumbnail(childView, thumbnail.getBitmap());
					}
				} else if (listViews[0].getVisibility() == View.VISIBLE) {
					View childView = ListViewHelper.getVisibleChild(listViews[0], thumbnail.width);
					if (childView != null && thumbnail.getBitmap() != null) {
						PocketViewerComicListAdapter adapter = (PocketViewerComicListAdapter) listAdapter;
						adapter.setThumbnailBitmap(childView, thumbnail.getBitmap());
					}
				}

			}
		}
	};

	@Override
	public void finishViewer() {
		finish();
	}
	
	/**
	 * Removes from the shared PocketViewerScrapList each given scrap that is in bookmarkItems and
	 * ignores the others. The cast means any element that is not a PocketViewerScrap throws
	 * ClassCastException.
	 */
	@Override
	protected void bindItems(ArrayList items) {

		for (PocketViewerScrap item : (ArrayList<PocketViewerScrap>) items) {
			if (bookmarkItems.contains(item)) {
				// 삭제
				PocketViewerScrapList.getInstance().remove(item);
			}
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.viewer_comic_bookmark_list;
	}

	/**
	 * The base call must come first so that listViews is filled. Both lists share this activity as
	 * scroll listener, so onScroll uses visibility to tell which list moved.
	 */
	@Override
	protected void initListViews() {
		super.initListViews();
		
		listViews[0].setEmptyView(findViewById(R.id.ViewerTableOfContentEmptyview));
		listViews[0].setOnScrollListener(this);

		listViews[1].setEmptyView(findViewById(R.id.viewerComicBookmarkListEmpty));
		listViews[1].setOnScrollListener(this);
	}

	@Override
	protected void clearBookmarks() {
		// 아무것도 하지 않는다. 여기서는…
	}

	@Override
	protected void finishWithResult(int isChanged) {
		super.finishWithResult(isChanged);
	}

	/**
	 * Returns early when tab 1 is already shown, so the adapter setup and the migration start do
	 * not run again. The adapter and click handler are built on the first visit, with
	 * bookmarkItems taken from the shared scrap list.
	 */
	@Override
	public void onBookmarkClicked(View view) {
		if (this.selectedTab == 1) {
			return;
		}

		this.selectedTab = 1;
		MyLibraryList.getInstance().updateField(contentId, volume, "bookmarkListTabIndex", selectedTab, true);
		selectTab(selectedTab);

		if (bookmarkAdapter == null) {
			bookmarkAdapter = new PocketViewerBookmarkAdapter(this);
			bookmarkAdapter.setSelectedItemListener(this);
			bookmarkAdapter.setMoveTopListener(this);
			this.bookmarkItems = PocketViewerScrapList.getInstance().getScraps();
			bookmarkAdapter.setItems(bookmarkItems);
			listViews[1].setAdapter(bookmarkAdapter);
			listViews[1].setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView parent, View view, int position, long id) {
					if (bookmarkItems == null) {
						return;
					}

					// Outside edit mode a tap jumps to the scrap's percent and closes the screen.
					// In edit mode a tap only toggles the row's selection. The size checks ignore
					// positions past the data, such as an extra footer row.
					if (editMode == false) {
						if (bookmarkItems.size() > position) {
							PocketViewerScrap scrap = (PocketViewerScrap) bookmarkItems.get(position);
							if (pageMover != null) {
								pageMover.moveToPage(scrap.percent, false);
							}
							finish();
						}
					} else {
						if (bookmarkItems.size() > position) {
							PocketViewerScrap scrap = (PocketViewerScrap) bookmarkItems.get(position);
							bookmarkAdapter.toggleSelection(scrap, view);
						}
					}
				}
			});
		}

		// In edit mode setEditing reapplies the editing state. Otherwise the right button is
		// enabled only while at least one bookmark exists.
		if (editMode) {
			setEditing(editMode);
		} else {
			if (bookmarkItems.isEmpty()) {
				rightTextButton.setEnabled(false);
			} else {
				rightTextButton.setEnabled(true);
			}
			bookmarkAdapter.notifyDataSetChanged();
		}

		// A new PocketViewerScrapMigration is created and started each time the user switches to
		// tab 1.
		scrapMigration = new PocketViewerScrapMigration(contentId, volume, userId, serviceType, this);
		scrapMigration.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both values come from PocketViewerThumbnailManager. pageMover may be null, and the click
		// handlers check it before use.
		thumbnailRequester = PocketViewerThumbnailManager.getThumbnailRequester();
		pageMover = PocketViewerThumbnailManager.getPageMover();
		thumbnailList = new PocketViewerThumbnailList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Returns early when tab 0 is already shown. Leaving the bookmark tab turns edit mode off if
	 * it was on.
	 */
	@Override
	public void onListClicked(View view) {
		if (this.selectedTab == 0) {
			return;
		}

		this.selectedTab = 0;
		MyLibraryList.getInstance().updateField(contentId, volume, "bookmarkListTabIndex", selectedTab, true);
		selectTab(selectedTab);

		if (listAdapter == null) {
			listAdapter = new PocketViewerComicListAdapter(this);
			this.itemList = PocketViewerTocInfoList.getInstance().getInfos();
			listAdapter.setItems(itemList);
			listViews[0].setAdapter(listAdapter);
			listViews[0].setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView parent, View view, int position, long id) {
					if (itemList == null || itemList.size() <= position) {
						return;
					}

					PocketViewerTocInfo item = (PocketViewerTocInfo) itemList.get(position);
					if (pageMover != null) {
						// The entry's title is parsed as the page number, so a title that is not
						// numeric throws NumberFormatException.
						pageMover.moveToPage(Integer.valueOf(item.title), false);
					}
					finish();
				}
			});
		}

		if (PocketViewerBookmarkListBaseActivity.editMode) {
			setEditing(false);
		}
		listAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

		// Nothing is laid out yet, so there is no range to load.
		if (visibleItemCount <= 0) {
			return;
		}

		// Turns the bookmark list's load-more footer on when the rows overflow the screen, for
		// example 10 items with 6 visible. It turns the footer off when every row fits. The
		// refresh is posted to run after this callback, and the early return leaves thumbnail
		// loading to the next scroll event.
		if (listViews[1].getVisibility() == View.VISIBLE) {
			// Throbber 추가.
			if (bookmarkAdapter.isLoadMoreEnabled() == false && (totalItemCount > visibleItemCount)) {
				bookmarkAdapter.setLoadMoreEnabled(true);
				view.post(new Runnable() {

					@Override
					public void run() {
						bookmarkAdapter.notifyDataSetChanged();
					}
				});
				return;
			} else if (bookmarkAdapter.isLoadMoreEnabled() == true) {
				if (visibleItemCount == totalItemCount) {
					bookmarkAdapter.setLoadMoreEnabled(false);
					view.post(new Runnable() {

						@Override
						public void run() {
							bookmarkAdapter.notifyDataSetChanged();
						}
					});
					return;
				}
			}
		}

		// Example: firstVisibleItem 3 with 5 visible rows gives lastVisibleItem 7.
		final int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

		// Throbber를 최대한 부드럽게 보여주기 위해 scroll 시 삭제하고 postDelayed 시 추가한다.
		view.removeCallbacks(scrollRunnable);

		if (listViews[1].getVisibility() == View.VISIBLE) {
			scrollRunnable = new Runnable() {

				@Override
				public void run() {

					if (bookmarkAdapter instanceof PocketViewerBookmarkAdapter) {
						PocketViewerBookmarkAdapter adapter = (PocketViewerBookmarkAdapter) bookmarkAdapter;
						for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
							// While load-more is on, the last adapter position is the footer and
							// has no scrap behind it, so the loop stops there.
							if (adapter.isLoadMoreEnabled() && i == adapter.getCount() - 1) {
								return;
							}

							View child = listViews[1].getChildAt(i - firstVisibleItem);
							// Any tag other than emptyTag, compared by reference, means the row
							// already shows an image, so no request is made.
							if (child != null && adapter.getThumbnailTag(child) != BookmarkAdapter.emptyTag) {
								continue;
							}

							// Asks for an 80x114 thumbnail of row i at the scrap's percent. A
							// bitmap returned right away is applied now, and a later one comes
							// through thumbnailListener.
							PocketViewerThumbnail thumbnail = thumbnailList.requestThumbnail(thumbnailRequester, i, ((PocketViewerScrap) bookmarkItems.get(i)).percent, new Point(80, 114), thumbnailListener);
							if (thumbnail != null && thumbnail.getBitmap() != null) {
								adapter.setThumbnail(child, thumbnail.getBitmap());
							}
						}
					}
				}
			};
		} else if (listViews[0].getVisibility() == View.VISIBLE) {
			scrollRunnable = new Runnable() {

				@Override
				public void run() {
					if (listAdapter instanceof PocketViewerComicListAdapter) {
						PocketViewerComicListAdapter adapter = (PocketViewerComicListAdapter) listAdapter;
						for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
							View child = listViews[0].getChildAt(i - firstVisibleItem);
							if (child != null && adapter.getThumbnailTag(child) != BookmarkAdapter.emptyTag) {
								continue;
							}
							// The same request for contents rows, with the page taken from the
							// entry's title parsed as an integer.
							PocketViewerThumbnail thumbnail = thumbnailList.requestThumbnail(thumbnailRequester, i, Integer.valueOf(((PocketViewerTocInfo) itemList.get(i)).title), new Point(80, 114),
									thumbnailListener);
							if (thumbnail != null && thumbnail.getBitmap() != null) {
								adapter.setThumbnailBitmap(child, thumbnail.getBitmap());
							}
						}
					}
				}
			};
		}

		// The 50 ms delay lets a burst of scroll events settle before any thumbnails are
		// requested.
		view.postDelayed(scrollRunnable, 50L);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
