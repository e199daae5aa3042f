/*
 * Shows two tabbed lists for a comic or magazine viewer: the table of contents in list 0 and the
 * bookmarks in list 1. A tab click builds that tab's adapter the first time, saves the chosen tab
 * index, and wires item clicks to jump to a page through pageMover and then finish. Both lists
 * share one scroll listener, so each callback first checks which list is visible. Scrolling
 * schedules a debounced job that requests thumbnails for the visible rows. mListener places images
 * that finish decoding later.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.utils.ListViewHelper;
import com.nhn.android.nbooks.viewer.adapters.BookmarkAdapter;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerBookmarkAdapter;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerComicListAdapter;
import com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailList;
import com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailManager;
import com.nhn.android.nbooks.viewer.data.PocketViewerTocInfoList;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;
import com.nhn.android.nbooks.viewer.entry.PocketViewerTocInfo;
import com.nhn.android.nbooks.viewer.utils.PocketViewerScrapMigration;

import java.util.ArrayList;

public class PocketViewerComicMagazineBookmarkListActivity extends PocketViewerBookmarkListBaseActivity implements AbsListView.OnScrollListener {

	/**
	 * Holds the pending debounced thumbnail job, so the next scroll can cancel it before posting a
	 * new one.
	 */
	private Runnable thumbnailDownloadRunnable;
	private ThumbnailRequestable thumbnailer;
	private PageMovable pageMover;
	private PocketViewerThumbnailList mPocketViewerThumbnailList;

	/**
	 * Maps a late-decoded thumbnail's row position to the child view of whichever list is visible,
	 * and drops the image if no view is found for that row.
	 */
	private PocketViewerThumbnailList.IThumbnailRequestListener mListener = new PocketViewerThumbnailList.IThumbnailRequestListener() {
		@Override
		public void onThumbnailDecoded(PocketViewerThumbnail pvThumbnail) {
			if (pvThumbnail != null) {
				View view;
				if (mListView[1].getVisibility() == View.VISIBLE) {
					view = ListViewHelper.getViewAtPosition(mListView[1], pvThumbnail.position);
					if (view != null && pvThumbnail.getThumbnailImage() != null) {
						((PocketViewerBookmarkAdapter) mBookmarkAdapter).setThumbnailImage(view, pvThumbnail.getThumbnailImage());
					}
				} else if (mListView[0].getVisibility() == View.VISIBLE) {
					view = ListViewHelper.getViewAtPosition(mListView[0], pvThumbnail.position);
					if (view != null && pvThumbnail.getThumbnailImage() != null) {
						((PocketViewerComicListAdapter) mListAdapter).setThumbnailImage(view, pvThumbnail.getThumbnailImage());
					}
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both come from static accessors on the thumbnail manager; pageMover can be null, which
		// the item click handlers check.
		thumbnailer = PocketViewerThumbnailManager.thumbaniler();
		pageMover = PocketViewerThumbnailManager.mover();
		mPocketViewerThumbnailList = new PocketViewerThumbnailList();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void deleteSelectedBookmarkList(ArrayList<PocketViewerScrap> selectedBookmarks) {
		// Only selected scraps still found in the current bookmark list are removed from the
		// shared scrap list; the rest are ignored.
		for (PocketViewerScrap item : selectedBookmarks) {
			if (mBookmarkList.contains(item)) {
				PocketViewerScrapList.getInstance().removeScrap(item);
			}
		}
	}

	@Override
	protected int getViewLayoutId() {
		return R.layout.viewer_comic_bookmark_list;
	}

	@Override
	protected void removeBookmarkAll() {

	}

	@Override
	public void forcedTermination() {
		finish();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// When no items are visible, both the go-to-top toggle and thumbnail loading are skipped.
		if (visibleItemCount > 0) {
			if (mListView[1].getVisibility() == View.VISIBLE) {
				// Toggle the "go to top" item depending on whether the bookmark list overflows the screen
				if (!mBookmarkAdapter.isNeedTop() && totalItemCount > visibleItemCount) {
					// For example, 12 rows with 8 visible turns the top item on, and once all rows
					// fit again it turns off. The refresh is posted so it runs after this scroll
					// callback, and each toggle returns early, so thumbnail loading waits for the
					// next scroll event.
					mBookmarkAdapter.setNeedTop(true);
					view.post(new Runnable() {
						public void run() {
							mBookmarkAdapter.notifyDataSetChanged();
						}
					});

					return;
				} else if (mBookmarkAdapter.isNeedTop() && visibleItemCount == totalItemCount) {
					mBookmarkAdapter.setNeedTop(false);
					view.post(new Runnable() {
						public void run() {
							mBookmarkAdapter.notifyDataSetChanged();
						}
					});

					return;
				}
			}

			// These are absolute adapter positions. For example, first 5 with 4 visible gives rows
			// 5 to 8, which map to children 0 to 3 when the first index is subtracted.
			final int lastItemIndex = firstVisibleItem + visibleItemCount - 1;
			final int firstItemIndex = firstVisibleItem;

			// Load thumbnails for the visible rows after scrolling settles briefly
			view.removeCallbacks(thumbnailDownloadRunnable);
			if (mListView[1].getVisibility() == View.VISIBLE) {
				thumbnailDownloadRunnable = new Runnable() {
					public void run() {
						if (mBookmarkAdapter instanceof PocketViewerBookmarkAdapter) {
							PocketViewerBookmarkAdapter adapter = (PocketViewerBookmarkAdapter) mBookmarkAdapter;
							// When needTop is set, the loop stops before the last adapter row,
							// because that row is the extra top item and not a bookmark.
							for (int i = firstItemIndex; i <= lastItemIndex && (!adapter.isNeedTop() || i != adapter.getCount() - 1); i++) {
								View view = mListView[1].getChildAt(i - firstItemIndex);
								// A row is requested only when it has no child view or its tag
								// marks it as having no thumbnail, so rows that already show an
								// image are skipped.
								if (view == null || adapter.getImageViewTag(view) == BookmarkAdapter.TAG_THUMB_NULL) {
									// If an image comes back at once it is set now; otherwise
									// mListener sets it when decoding finishes.
									final PocketViewerThumbnail pvThumbnail = mPocketViewerThumbnailList.requestThumbnail(thumbnailer, i, mBookmarkList.get(i).pageNum, new Point(80, 114), mListener);
									if (pvThumbnail != null && pvThumbnail.getThumbnailImage() != null) {
										adapter.setThumbnailImage(view, pvThumbnail.getThumbnailImage());
									}

								}
							}
						}
					}

				};
			} else if (mListView[0].getVisibility() == View.VISIBLE) {
				thumbnailDownloadRunnable = new Runnable() {
					public void run() {
						if (mListAdapter instanceof PocketViewerComicListAdapter) {
							PocketViewerComicListAdapter adapter = (PocketViewerComicListAdapter) mListAdapter;
							for (int i = firstItemIndex; i <= lastItemIndex; i++) {
								View view = mListView[0].getChildAt(i - firstItemIndex);
								if (view == null || adapter.getImageViewTag(view) == BookmarkAdapter.TAG_THUMB_NULL) {
									// The page number is parsed from the entry's URI string, and
									// Integer.valueOf throws NumberFormatException if that string
									// is not numeric.
									final PocketViewerThumbnail pvThumbnail = mPocketViewerThumbnailList.requestThumbnail(thumbnailer, i, Integer.valueOf(mTocList.get(i).mTocUri), new Point(80, 114), mListener);
									if (pvThumbnail != null && pvThumbnail.getThumbnailImage() != null) {
										adapter.setThumbnailImage(view, pvThumbnail.getThumbnailImage());
									}

								}
							}
						}
					}
				};
			}
			// Every scroll event cancels the previous job, so loading runs only after scrolling
			// pauses for 50 ms.
			view.postDelayed(thumbnailDownloadRunnable, 50);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onListClicked(View v) {
		// Tab 0 is the table of contents
		if (mTabIndex != 0) {
			mTabIndex = 0;

			// Saves the chosen tab for this content and volume under the bookmarkListTabIndex key.
			MyLibraryList.getInstance().changeDataValue(mContentId, mVolume, "bookmarkListTabIndex", mTabIndex, true);

			setTabSelected(mTabIndex);

			if (mListAdapter == null) {
				mListAdapter = new PocketViewerComicListAdapter(this);
				mTocList = PocketViewerTocInfoList.getInstance().getTocInfo();
				mListAdapter.setList(mTocList);
				mListView[0].setAdapter(mListAdapter);

				mListView[0].setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// The size check skips positions beyond the list; a click jumps to the
						// page without animation and closes this screen even when pageMover is
						// null.
						if (mTocList != null && mTocList.size() > position) {
							PocketViewerTocInfo bookmark = mTocList.get(position);
							if (pageMover != null) {
								pageMover.moveToPage(Integer.valueOf(bookmark.mTocUri), false);
							}
							finish();
						}
					}
				});

			}

			if (isEditMode) {
				changeEditMode(false);
			}
			mListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onBookmarkClicked(View v) {
		// Tab 1 is the bookmark list
		if (mTabIndex != 1) {
			mTabIndex = 1;

			MyLibraryList.getInstance().changeDataValue(mContentId, mVolume, "bookmarkListTabIndex", mTabIndex, true);

			setTabSelected(mTabIndex);

			if (mBookmarkAdapter == null) {

				mBookmarkAdapter = new PocketViewerBookmarkAdapter(this);
				mBookmarkAdapter.setOnItemSelectedListener(this);
				mBookmarkAdapter.setOnClickedListener(this);

				mBookmarkList = PocketViewerScrapList.getInstance().getBookmarkList();
				mBookmarkAdapter.setList(mBookmarkList);
				mListView[1].setAdapter(mBookmarkAdapter);
				mListView[1].setOnItemClickListener((new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						if (mBookmarkList != null) {
							// Outside edit mode a click navigates and finishes; in edit mode it
							// marks the bookmark as selected through the adapter.
							if (!isEditMode) {
								if (mBookmarkList.size() > position) {
									PocketViewerScrap bookmark = mBookmarkList.get(position);
									if (pageMover != null) {
										pageMover.moveToPage(bookmark.pageNum, false);
									}
									finish();
								}
							} else {
								if (mBookmarkList.size() > position) {
									PocketViewerScrap bookmark = mBookmarkList.get(position);
									mBookmarkAdapter.setSelectedBookmark(bookmark, view);
								}
							}
						}
					}
				}));
			}

			// The edit button is enabled only when there is at least one bookmark.
			if (isEditMode) {
				changeEditMode(isEditMode);
			} else {
				if (mBookmarkList.isEmpty()) {
					mEditButton.setEnabled(false);
				} else {
					mEditButton.setEnabled(true);
				}
				mBookmarkAdapter.notifyDataSetChanged();
			}

			// Every switch to this tab creates and starts a new migration, which replaces the
			// previous mMigration reference.
			mMigration = new PocketViewerScrapMigration(mContentId, mVolume, mUserId, mServiceType, this);
			mMigration.startMigration();

		}
	}

	@Override
	protected void initListView() {
		super.initListView();

		mListView[0].setEmptyView(findViewById(R.id.ViewerTableOfContentEmptyview));
		mListView[0].setOnScrollListener(this);

		mListView[1].setEmptyView(findViewById(R.id.viewerComicBookmarkListEmpty));
		mListView[1].setOnScrollListener(this);

	}

	@Override
	protected void setRequestedResult(int resultCode) {
		super.setRequestedResult(resultCode);
	}

}
