/*
 * Shows the magazine's pages as a grid table of contents that slides up on open and down on back;
 * tapping a cell moves the shared page mover to that page and finishes. Grid position 0 holds no
 * list item, so position p maps to mMagazineList.get(p - 1) in both scrolling and clicking.
 * Thumbnails load lazily: each scroll replaces a 50 ms delayed runnable that requests images for
 * visible cells still showing the empty tag, and images that arrive later come through mListener.
 * The thumbnail cache is released in onCreate and onDestroy. onResume shows the expired-content
 * dialog (id 401) when needed, and each dialog choice sets a result and finishes.
 */
package com.nhn.android.nbooks.viewer.activities;

import old.com.nhn.android.nbooks.viewer.activities.PocketViewerBaseActivity;
import old.com.nhn.android.nbooks.viewer.activities.PageMovable;
import old.com.nhn.android.nbooks.viewer.activities.ThumbnailRequestable;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.viewer.adapters.BookmarkAdapter;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerMagazineListAdapter;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailManager;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import com.nhn.android.nbooks.viewer.data.PocketviewerMagazineList;
import com.nhn.android.nbooks.viewer.entry.PocketViewerMagazineListItem;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;
import com.nhn.android.nbooks.viewer.utils.GridViewHelper;
import com.nhn.android.nbooks.viewer.utils.LockScreenRotation;

import java.util.ArrayList;

public class PocketViewerMagazineCatalogTableOfContentsActivity extends PocketViewerBaseActivity
    implements AbsListView.OnScrollListener {

	public static final String TAG = "[PocketViewerMagazineCatalogTableOfContentsActivity]";
    /**
     * Read from a resource array in initControls; elements 0 and 1 become the width and height of
     * every requested thumbnail.
     */
    private int[] mListThumbnailSize;

    /**
     * Set from the "orientation" extra, defaulting to ROTATION_0; any other value locks the screen
     * to that rotation.
     */
    private int mOrientation = -1;
    private TextView mBookmarkTitle;
    private GridView mGridView;
    private PocketViewerMagazineListAdapter mMagazineListAdapter;
    private ArrayList<PocketViewerMagazineListItem> mMagazineList;
    private PocketViewerThumbnailList mPocketViewerThumbnailList;
    
    private ThumbnailRequestable thumbnailer;
    /**
     * Both come from static getters on PocketViewerThumbnailManager; pageMover may be null, and
     * every use checks for that.
     */
    private PageMovable         pageMover;
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        thumbnailer = PocketViewerThumbnailManager.getThumbnailRequester();
        pageMover   = PocketViewerThumbnailManager.getPageMover();
        
        PocketViewerThumbnailCache.releaseAll(this);
        mPocketViewerThumbnailList = new PocketViewerThumbnailList();
        
        mOrientation = getIntent().getIntExtra("orientation", Surface.ROTATION_0);
       
        initControls();
        
        // Runs after initControls, because the animated layout exists only once the content view
        // is set.
        startAnimation();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The first visible position is saved before initControls rebuilds the grid and restored
        // afterwards; it stays -1 when the grid was never created, so nothing is restored.
        int pos = -1;

        if (mGridView != null)
        	pos = mGridView.getFirstVisiblePosition();

        initControls();

        if (pos > -1)
        	mGridView.setSelection(pos);
    }
    
    public void onBackPressed() {
    	// The flag stops a second back press from starting the slide-out again. The activity
    	// finishes only when the animation ends, and finishViewer and onResume clear the
    	// flag.
    	if (isClickBlocked() == false) {
            setClickBlocked(true);
    		
            LinearLayout mainLayout = ((LinearLayout)findViewById(R.id.viewer_magazine_table_of_contents)); 
    		Animation ani = AnimationUtils.loadAnimation(this, R.anim.slide_top_to_bottom);
    		ani.setAnimationListener(new Animation.AnimationListener() {
    			@Override
    			public void onAnimationStart(Animation animation) {}
    			
    			@Override
    			public void onAnimationRepeat(Animation animation) {}
    			
    			@Override
    			public void onAnimationEnd(Animation animation) {
    				 // The activity is finished only here, after the slide-out animation ends.
    				 finishViewer();
    			}
    		});
    		mainLayout.startAnimation(ani);
    	}
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // Both checks go through the same singleton; the dialog appears only when the content is
        // authenticated for the logged-in user and its database record is missing.
        if (PocketViewerViewingContentInfo.getInstance().
                isAuthentication(LogInHelper.getInstance().getLoginUserId()) 
                && PocketViewerViewingContentInfo.getInstance().isDbRecordMissing()) {
            showDialog(401);
        }
        
        if (isClickBlocked() == true) {
            setClickBlocked(false);
        }
    }

    @Override
    protected void onDestroy() {
        PocketViewerThumbnailCache.releaseAll(this);
        super.onDestroy();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        // Only id 401 is handled here; any other id falls back to the base class.
        switch (id) {
            case 401:
                dialog = getExpiredDialog();
                break;

            default:
                dialog = super.onCreateDialog(id);
                break;
        }

        return dialog;
    }

    @Override
    public void finishViewer() {
        // Clears the flag left by onBackPressed before finishing.
        if (isClickBlocked()) setClickBlocked(false);
        finish();
    }

	@Override
			public void onScroll(AbsListView view, int firstVisibleItem, 
										  int visibleItemCount, int totalItemCount) {
		// With no visible items nothing is scheduled. For example, firstVisibleItem 4 and
		// visibleItemCount 6 give positions 4 through 9.
		if (visibleItemCount > 0) {
			final int lastItemIndex = firstVisibleItem + visibleItemCount - 1;
			final int firstItemIndex = firstVisibleItem;
			
			// Dropping the pending runnable means only the last scroll within 50 ms issues
			// requests, so fast scrolling does not queue a request burst for every frame.
			view.removeCallbacks(thumbnailDownloadRunnable);
			
			thumbnailDownloadRunnable = new Runnable() {
				@Override
				public void run() {
					for (int pageNum = firstItemIndex; pageNum <= lastItemIndex; ++pageNum) {
						// Position 0 has no magazine item, so it never gets a thumbnail.
						if (pageNum == 0) {
							continue;
						}
								
			            // getChildAt indexes visible children, so the child index is the position
			            // minus the first visible position.
			            View currView = mGridView.getChildAt(pageNum - firstItemIndex);
			            
						// Requests go out only for cells that are missing or still tagged empty;
						// cells that already show a bitmap are left alone.
						if (currView == null || mMagazineListAdapter.getImageViewTag(currView) == 
													BookmarkAdapter.emptyTag) {
			                PocketViewerThumbnail thumb = null;
			                
			                if (null != mListThumbnailSize) {
			                    // Passes the grid position, the item's own pageNum at index
			                    // position - 1, and the configured size; a bitmap that is ready is
			                    // returned at once, otherwise mListener receives it later.
			                    thumb = mPocketViewerThumbnailList.requestThumbnail(thumbnailer, 
			                    		pageNum, mMagazineList.get(pageNum - 1).pageNum, 
			                    		new Point(mListThumbnailSize[0], mListThumbnailSize[1]), 
			                    		mListener);
			                }
			                
			                if (thumb != null && thumb.getBitmap() != null) {
			                	mMagazineListAdapter.setThumbnailImage(currView, thumb.getBitmap());
			                }
			            }
					}
				}
			};
			
			view.postDelayed(thumbnailDownloadRunnable, 50);
		}
	}
	
			/**
			 * Keeps the latest scheduled runnable so the next scroll can cancel it.
			 */
			private Runnable thumbnailDownloadRunnable;
	
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

    //---------------------------------------------------------------------
    // private functions
    //---------------------------------------------------------------------
    private void initControls() {
        if (mOrientation != Surface.ROTATION_0) {
            LockScreenRotation.lockScreenRotation(this, mOrientation);
        }
        // setContentView replaces the whole view tree, so every view field below is looked up
        // again.
        setContentView(getViewLayoutId());
        mListThumbnailSize = getResources().getIntArray(R.array.maganize_list_thumbnail_size);

        //Title
        mBookmarkTitle = (TextView) findViewById(R.id.viewerBookmarkTitle);
        mBookmarkTitle.setText(R.string.viewer_bookmark_list_text);
        findViewById(R.id.btn_right_text).setVisibility(View.GONE);
        findViewById(R.id.refreshBtn).setVisibility(View.GONE);

        //GridView
        initGridView();

        //Adapter
        setMagazineListAdapter();
    }

    private void startAnimation() {
    	LinearLayout mainLayout = ((LinearLayout)findViewById(R.id.viewer_magazine_table_of_contents)); 
		Animation ani = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_to_top);
		mainLayout.startAnimation(ani);
    }
    
    private int getViewLayoutId() {
        return R.layout.viewer_magazine_table_of_contents;
    }
    
    private void initGridView() {
        mGridView = (GridView) findViewById(R.id.viewerMagazineGrid);
        mGridView.setOnScrollListener(this);

        Resources res = getResources();
        int displayWidth = res.getDisplayMetrics().widthPixels;
        int cellWidth = res.getDimensionPixelSize(R.dimen.viewer_magazine_list_gridview_column_width);
        int cellNum = res.getInteger(R.integer.viewer_magazine_list_num_columns);
        int[] itemPadding = res.getIntArray(R.array.maganize_item_padding);
        // Splits the leftover width between both sides. For example, width 400, cell width 100, 3
        // columns and itemPadding[0] 10 give (400 - 300 - 17) / 2 = 41 px with integer division.
        int inset = (displayWidth - (cellWidth * cellNum) - (itemPadding[0] + itemPadding[0] - cellNum)) / 2;

        mGridView.setPadding(inset, 10, inset, 10);

        // 데이타가 없을때 화면 처리
        mGridView.setEmptyView(findViewById(R.id.ViewerTableOfContentEmptyview));
    }
    
    private void setMagazineListAdapter() {
        mMagazineListAdapter = new PocketViewerMagazineListAdapter(this);

        // Without a page mover the list is not rebuilt, and whatever the singleton already holds
        // is shown.
        if (this.pageMover != null)
        	PocketviewerMagazineList.getInstance().makeMagazineList(this.pageMover.getPageCount());

        mMagazineList = PocketviewerMagazineList.getInstance().getMagazineList();

        mMagazineListAdapter.setList(mMagazineList);

        mGridView.setAdapter(mMagazineListAdapter);
        
        if (this.pageMover != null) {
        	mMagazineListAdapter.setCurrentPage(pageMover.getCurrentPage());
        	// Adds one to the current page, the same offset by which grid positions lead list
        	// indices.
        	mGridView.setSelection(pageMover.getCurrentPage() + 1);
        }

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on position 0 does nothing, and the activity stays open.
                if (position != 0) {
                    PocketViewerMagazineListItem item = mMagazineList.get(position - 1);
                    if(pageMover != null){
                        pageMover.moveToPage(item.pageNum, false);
                    }
                	
                    // Finishes even when there is no page mover to move.
                    finishViewer();
                }
            }
        });

        mGridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter highlights the selected cell; losing focus clears the highlight.
                mMagazineListAdapter.setFocusItem(view);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mGridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    mMagazineListAdapter.setFocusItem(null);
                }
            }
        });

        mMagazineListAdapter.notifyDataSetChanged();
    }

    private Dialog getExpiredDialog() {
        // The first button sets result 502; the second button and cancelling the dialog both set
        // 501, and each then finishes.
        return DialogHelper.createContentExpiredDialog(this,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setRequestedResult(502);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setRequestedResult(501);
                    }
                },
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        setRequestedResult(501);
                    }
                }
        );
    }

    private void setRequestedResult(int resultCode) {
        setResult(resultCode);
        finishViewer();
    }
    
    /**
     * Receives thumbnails that load after requestThumbnail returned; the cell is found by passing
     * the thumbnail's width field to GridViewHelper.getViewAtPosition, and a cell scrolled out of
     * view or a missing bitmap is skipped.
     */
    private PocketViewerThumbnailList.IThumbnailRequestListener mListener = new PocketViewerThumbnailList.IThumbnailRequestListener() {
		@Override
		public void onThumbnailLoaded(PocketViewerThumbnail pvThumbnail) {
			if (null != pvThumbnail) {
	            View currView = GridViewHelper.getViewAtPosition(mGridView, pvThumbnail.width);
	            if (null != currView && null != pvThumbnail.getBitmap()) {
	                mMagazineListAdapter.setThumbnailImage(currView, pvThumbnail.getBitmap());
	            }
			}
		}
    };
}
