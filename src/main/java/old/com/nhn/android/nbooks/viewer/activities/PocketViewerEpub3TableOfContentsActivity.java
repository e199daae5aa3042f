/*
 * Shows an EPUB3 book's table of contents over the viewer: a slide-up panel with a list view, plus
 * a grid view and a list/grid toggle when the book is fixed-layout. Both views read shared
 * singleton TOC data and report clicks back here. A click finishes the activity with a result
 * intent that carries an href or an HTML index. Going back plays a slide-down animation whose end
 * handler finishes the activity. finishViewer detaches and recycles whichever views exist. A
 * missing DB record for the current content raises dialog 401, whose buttons finish with result
 * 501 or 502.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.naver.series.R;

import old.com.nhn.android.nbooks.activities.custom.ViewStackLayout;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3TocBaseView;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3TocGridView;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3TocListView;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerEpub3FixedTocInfoList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerEpub3TocInfoList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import old.com.nhn.android.nbooks.viewer.utils.LockScreenRotation;

public class PocketViewerEpub3TableOfContentsActivity extends PocketViewerBaseActivity implements PocketViewerEpub3TocBaseView.ITocItemClickListener, View.OnClickListener {
	/**
	 * Replaced in onCreate by the "orientation" extra. A value of 0, which is also the default
	 * when the extra is absent, leaves rotation unlocked in setupViews.
	 */
	protected int orientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

	private LinearLayout tocLayout;
	private ImageButton gridButton;
	private ImageButton listButton;
	private ViewStackLayout viewStack;
	private Animation hideAnimation = null;
	private PocketViewerEpub3TocListView listView;
	private PocketViewerEpub3TocGridView gridView;
	/**
	 * Shared viewer instance handed to each TOC view. It is cleared in finishViewer together with
	 * the views' own references.
	 */
	private PocketViewerEpubBaseActivity epubViewer;
	/**
	 * Current toggle state: -1 means nothing is selected yet, 0 means list and 1 means grid. The
	 * click handlers compare against it to skip redundant switches.
	 */
	private int viewMode = - 1;
	/**
	 * True for fixed-layout books; only then are the grid view and the toggle buttons created.
	 */
	private boolean fixedType = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 썸네일 캐시 메모리를 사전에 해제해줌. 
		PocketViewerThumbnailCache.releaseAll(this);
		
		epubViewer = PocketViewerEpubBaseActivity.getInstance();
		Intent intent = getIntent();
		orientation = intent.getIntExtra("orientation", 0);
		fixedType = intent.getBooleanExtra("epub3_fixed_type", false);
		setupViews();
		// Fixed-layout books open on the grid. Because viewMode starts at -1, the grid handler's
		// guard does not return early.
		if (fixedType) {
			onClickedGridBtn(gridButton);
		} else {
			showListView();
		}
		playShowAnimation();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// db 탐색 오류 여부 체크
		if (PocketViewerViewingContentInfo.getInstance().isSameServiceType(LogInHelper.getInstance().getUserId()) && PocketViewerViewingContentInfo.getInstance().isDbRecordMissing()) {
			// Shown only when the viewed content belongs to the logged-in user's service type and
			// its DB record is missing.
			showDialog(401);
		}
		
		// Clears the block left by a back press, so the panel accepts clicks again after the
		// activity resumes.
		if (isClickBlocked()) {
			setClickBlocked(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void setupViews() {
		// Zero means no orientation was passed, so no lock is applied.
		if (orientation != 0) {
            LockScreenRotation.lockOrientation(this, orientation);
        }
		
		setContentView(R.layout.viewer_epub3_table_of_contents);
		tocLayout = (LinearLayout) this.findViewById(R.id.viewer_epub3_table_of_contents_layout);
		viewStack = (ViewStackLayout) this.findViewById(R.id.viewstacklayout);
		
		listView = new PocketViewerEpub3TocListView(this);
		listView.setPocketViewerEpub3TocInfoList(PocketViewerEpub3TocInfoList.getInstance());
		listView.setTocItemClickListener(this);
		listView.setEPubViewer(epubViewer);
		
		// The grid view and both buttons exist only in this branch; the button-selection methods
		// rely on them and are reached only in fixed mode.
		if (fixedType) {
			gridView = new PocketViewerEpub3TocGridView(this);
			gridView.setPocketViewerEpub3FixedTocInfoList(PocketViewerEpub3FixedTocInfoList.getInstance());
			gridView.setTocItemClickListener(this);
			gridView.setEPubViewer(epubViewer);

			LinearLayout listBtnLayout = (LinearLayout) findViewById(R.id.viewerListBtnLayout);
			listBtnLayout.setVisibility(View.VISIBLE);

			gridButton = (ImageButton) findViewById(R.id.GridBtn);
			listButton = (ImageButton) findViewById(R.id.ListBtn);
			
			gridButton.setOnClickListener(this);
			listButton.setOnClickListener(this);
		}
		
		// The hide animation is built once per setup, so its end listener hides the current
		// tocLayout.
		hideAnimation = getHideAnimation();
	}
	
	private void finishWithResult(int resultCode) {
        setResult(resultCode);
        finishViewer();
    }
    
	private void finishWithResultIntent(int resultCode, Intent data) {
        setResult(resultCode, data);
        finishViewer();
    }
	
	private void showGridView() {
		// Already showing the grid, so the stack is left unchanged.
		if (viewStack.getTopView() instanceof PocketViewerEpub3TocGridView) {
			return;
		}
		
		// If the grid sits lower in the stack, it is popped first so that the push below places it
		// on top without duplicating it.
		if (viewStack.containsView(gridView)) {
			viewStack.popView(null, gridView);
		}

		viewStack.pushView(gridView, null);
		
		gridView.refresh();
	}
	
	private void showListView() {
		if (viewStack.getTopView() instanceof PocketViewerEpub3TocListView) {
			return;
		}
		
		if (viewStack.containsView(listView)) {
			viewStack.popView(null, listView);
		}

		viewStack.pushView(listView, null);
		
		listView.refresh();
	}
	
	private Animation getShowAnimation() {
		return AnimationUtils.loadAnimation(this, com.naver.epub.R.anim.slide_bottom_to_top);
	}
	
	private Animation getHideAnimation() {
		Animation animation = AnimationUtils.loadAnimation(this, com.naver.epub.R.anim.slide_top_to_bottom);
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {}
			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationEnd(Animation animation) {
				tocLayout.setVisibility(View.GONE);
				// finishViewer recycles the views and finishes, so it is posted to run after this
				// animation callback has returned.
				Handler handler = new Handler();
				handler.post(new Runnable() {
					public void run() {
						finishViewer();
					}
				});
			}
		});
		
		return animation;
	}
	
	private void playShowAnimation() {
		tocLayout.startAnimation(getShowAnimation());
	}
	
	@Override
	public void handleBackPress() {
		// A hide animation is already running; starting it again would run the finish sequence
		// twice.
		if (isClickBlocked()) {
			return;
		}
		
		setClickBlocked(true);
		tocLayout.startAnimation(hideAnimation);
	}
	
	@Override
	public void finishViewer() {
		// The null checks let finishViewer run more than once, for example from the dialog and from
		// the hide animation.
		if (listView != null) {
			listView.setEPubViewer(null);
			listView.releaseAdapter();
			RecycleUtils.recycleView(listView);
			listView = null;
		}
		
		if (gridView != null) {
			gridView.setEPubViewer(null);
			gridView.releaseAdapter();
			RecycleUtils.recycleView(gridView);
			gridView = null;
		}
		
		epubViewer = null;
		setClickBlocked(false);
		finish();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			// Only id 401 is handled here; every other id falls through to the superclass.
			case 401:
				return createConfirmDialog();
			
		}
		
		return super.onCreateDialog(id);
	}

	private Dialog createConfirmDialog() {
		return DialogHelper.createContentExpiredDialog(this,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The first listener returns 502; the second button and a cancel both
						// return 501.
						finishWithResult(502);
					}
				},
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finishWithResult(501);
					}
					
				},
				new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						finishWithResult(501);
					}
					
				});
	}

	@Override
	public void onHrefClick(String href) {
		Intent data = new Intent();
		// Reflowable TOC entries return their href under result code 515 for the caller to
		// navigate to.
		data.putExtra("epub3_reflow_toc_href", href);
		finishWithResultIntent(515, data);
    }
	
	public void setGridButtonSelected(boolean selected) {
		gridButton.setSelected(selected);
		// Selected buttons draw fully opaque at alpha 255; unselected ones use 204, which is 80%
		// of 255.
		if (selected) {
			gridButton.getDrawable().setAlpha(255);
		} else {
			gridButton.getDrawable().setAlpha(204);
		}
	}
	
	public void setListButtonSelected(boolean selected) {
		listButton.setSelected(selected);
		if (selected) {
			listButton.getDrawable().setAlpha(255);
		} else {
			listButton.getDrawable().setAlpha(204);
		}
	}
	
	@Override
	public void onPageNumberClick(int htmlIndex) {
		Intent data = new Intent();
		// Fixed-layout page clicks return the HTML index under result code 516.
		data.putExtra("epub3_fixed_toc_html_index", htmlIndex);
		finishWithResultIntent(516, data);
	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		
		if (vId == R.id.GridBtn) {
			onClickedGridBtn(v);
		} else if (vId == R.id.ListBtn) {
			onClickedListBtn(v);
		}
	}
	
	public void onClickedGridBtn(View v){
		// Ignores a repeat click on the grid when it is already the active mode.
		if(viewMode == 1){
			return;
		}
		viewMode = 1;
		setGridButtonSelected(true);
		setListButtonSelected(false);
		showGridView();
	}
	
	public void onClickedListBtn(View v){
		// Same guard for the list: no work is done if the list is already active.
		if(viewMode == 0){
			return;
		}
		viewMode = 0;
		setGridButtonSelected(false);
		setListButtonSelected(true);
		showListView();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The list's scroll position is read before setupViews replaces listView with a new
		// instance, so it can be restored afterwards.
		int selectedPosition = -1;
		if (listView != null) {
			selectedPosition = listView.getFirstVisiblePosition();
		}
		setupViews();
		if (fixedType) {
			int oldMode = viewMode;
			// Resetting to -1 defeats the early return in the click handlers, so the rebuilt views
			// are pushed and the button states reapplied. For example, oldMode 1 leads to
			// onClickedGridBtn, which now runs fully.
			viewMode = -1;
			if (oldMode == 1) {
				onClickedGridBtn(gridButton);
			} else {
				onClickedListBtn(listButton);
			}
		} else {
			showListView();
		}
		// A position of -1 means there was no list before the change; otherwise the new list
		// scrolls back to the first row that was visible.
		if (selectedPosition > -1) {
			listView.setSelection(selectedPosition);
		}
	}
	
}
