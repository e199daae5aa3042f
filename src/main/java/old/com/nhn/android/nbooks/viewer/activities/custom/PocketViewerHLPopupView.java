/*
 * Shows a selection menu popup whose buttons and nominal width depend on an adapter type (1, 2, 4,
 * 5 or any other value), placed over or under the selected span. The constructor and reposition
 * both run the same steps in order: set the width, set the button visibility, compute popupX and
 * popupY, then place the arrow. The arrow placement reads the popupX and isBelow written by the
 * position step. Each button click is forwarded to the registered listener as its own callback.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.naver.series.R;
import com.naver.series.SeriesApplication;

public class PocketViewerHLPopupView extends PopupWindow implements View.OnClickListener {

	private Button		highlightButton		= null;
	private Button		highlightDelButton	= null;
	private Button		memoViewButton		= null;
	private Button		memoButton			= null;
	private Button		deleteButton		= null;
	private Button		memoDelButton		= null;
	private Button		dictionaryButton	= null;
	private Button		searchButton		= null;
	private Button		snsButton			= null;
	private Button		arrowUpButton		= null;
	private Button		arrowDownButton		= null;

	/**
	 * The layout's own backgrounds and share-button visibility, captured in bindButtons so
	 * updateButtonVisibility can undo the changes type 5 makes when the same popup is reused.
	 */
	private Drawable	dictionaryBackground	= null;
	private Drawable	searchBackground	= null;
	private int			snsVisibility		= View.VISIBLE;

	private View		parentView			= null;
	/**
	 * Set to true only by updatePosition and cleared only by reposition, so the constructor path
	 * starts false.
	 */
	private boolean		isBelow				= false;
	private final int	POPUP_HEIGHT_DP		= 87;

	/**
	 * Used only to center the popup and clamp the arrow; the window width itself is set to
	 * WRAP_CONTENT.
	 */
	private int			popupWidth			= 403;
	private int			popupX				= 0;
	private int			popupY				= 0;
	private int			screenWidth			= 0;

	// convert dp to pixel
	private float		density				= 0;

	PocketViewerHLPopupViewListener listener = null;

	/**
	 * startX/startY and stopX/stopY are the selection's start and end points in screen pixels.
	 */
	public PocketViewerHLPopupView(Context context, View contentView, int startX, int startY, int stopX,
			int stopY, int adapterType) {
		super(contentView);
	    
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) (SeriesApplication.instance.getSystemService(Context.WINDOW_SERVICE));
		wm.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		// convert dp to pixel
		density = dm.densityDpi;

		parentView = contentView;

		bindButtons();
		setWidthForType(adapterType);

		updateButtonVisibility(adapterType);
		updatePosition(startX, startY, stopX, stopY);
		updateArrow(startX, stopX);
	}

	/**
	 * Unknown types fall back to 403, the same as the field's initial value.
	 */
	private void setWidthForType(int adapterType) {
		switch(adapterType) {
		case 1:
			popupWidth = 440;
			break;
		case 2:
			popupWidth = 427;
			break;
		case 4:
			popupWidth = 460;
			break;
		case 5:
			popupWidth = 102;
			break;
		default:
			popupWidth = 403;
			break;
		}
	}

	private void updateButtonVisibility(int adapterType) {
		// Every optional button is hidden and the saved backgrounds are restored first, so one
		// type's layout never carries into the next.
		highlightButton.setVisibility(View.GONE);
		highlightDelButton.setVisibility(View.GONE);
		memoViewButton.setVisibility(View.GONE);
		deleteButton.setVisibility(View.GONE);
		memoButton.setVisibility(View.GONE);
		memoDelButton.setVisibility(View.GONE);
		snsButton.setVisibility(snsVisibility);
		dictionaryButton.setBackgroundDrawable(dictionaryBackground);
		searchButton.setBackgroundDrawable(searchBackground);

		switch(adapterType) {
		case 1:
			highlightDelButton.setVisibility(View.VISIBLE);
			memoButton.setVisibility(View.VISIBLE);
			break;
		case 2:
			memoViewButton.setVisibility(View.VISIBLE);
			memoDelButton.setVisibility(View.VISIBLE);
			break;
		case 4:
			highlightButton.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			memoButton.setVisibility(View.VISIBLE);
			break;
		// Type 5 keeps only the dictionary and search buttons with end-cap backgrounds, matching
		// its 102 width.
		case 5:
			snsButton.setVisibility(View.GONE);
			dictionaryButton.setBackgroundResource(com.naver.epub.R.drawable.viewer_highlight_btn_left_selector);
			searchButton.setBackgroundResource(com.naver.epub.R.drawable.viewer_highlight_btn_right_selector);
			break;
		default:
			highlightButton.setVisibility(View.VISIBLE);
			memoButton.setVisibility(View.VISIBLE);
			break;
		}
	}

	private void bindButtons() {
		highlightButton = (Button) parentView.findViewById(R.id.selection_popup_highlight_btn);
		highlightDelButton = (Button) parentView.findViewById(R.id.selection_popup_highlight_del_btn);
		memoViewButton = (Button) parentView.findViewById(R.id.selection_popup_memo_view_btn);
		deleteButton = (Button) parentView.findViewById(R.id.selection_popup_del_btn);
		memoButton = (Button) parentView.findViewById(R.id.selection_popup_memo_btn);
		memoDelButton = (Button) parentView.findViewById(R.id.selection_popup_memo_del_btn);
		dictionaryButton = (Button) parentView.findViewById(R.id.selection_popup_dictionary_btn);
		searchButton = (Button) parentView.findViewById(R.id.selection_popup_search_btn);
		snsButton = (Button) parentView.findViewById(R.id.selection_popup_sns_btn);
		// Captured before updateButtonVisibility can change them.
		dictionaryBackground = dictionaryButton.getBackground();
		searchBackground = searchButton.getBackground();
		snsVisibility = snsButton.getVisibility();

		arrowUpButton = (Button) parentView.findViewById(R.id.selection_popup_img_arrow_up);
		arrowDownButton = (Button) parentView.findViewById(R.id.selection_popup_img_arrow_down);
		
		highlightButton.setOnClickListener(this);
		highlightDelButton.setOnClickListener(this);
		memoViewButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		memoButton.setOnClickListener(this);
		memoDelButton.setOnClickListener(this);
		dictionaryButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		snsButton.setOnClickListener(this);
	}

	private void updateArrow(int startX, int stopX) {
		// The arrow is 32 px wide, so this is its left edge: a midpoint of 150 gives 134, clamped
		// to the range 0 to screenWidth - 32.
		int arrowCenterX = ((startX + stopX) / 2) - 16;

		if(arrowCenterX < 0) {
			arrowCenterX = 0;
		}
		if(arrowCenterX > screenWidth-32) {
			arrowCenterX = screenWidth-32;
		}

		if (isBelow == true) {
			arrowDownButton.setVisibility(View.GONE);
			arrowUpButton.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowUpButton.getLayoutParams();
			// Converts to a margin inside the popup, kept between 0 and popupWidth - 32; with
			// popupX 0, popupWidth 403 and edge 134 the margin is 134.
			if(arrowCenterX - popupX < 0) {		// left
				arrowParams.leftMargin = 0;
			} else if(arrowCenterX + 32 > popupX + popupWidth) {	// right
				arrowParams.leftMargin = popupWidth-32;
			} else {								// center
				arrowParams.leftMargin = arrowCenterX - popupX;
			}

			arrowUpButton.setLayoutParams(arrowParams);
		} else {
			arrowUpButton.setVisibility(View.GONE);
			arrowDownButton.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowDownButton.getLayoutParams();
			if(arrowCenterX - popupX < 0) {		// left
				arrowParams.leftMargin = 0;
			} else if(arrowCenterX + 32 > popupX + popupWidth) {	// right
				arrowParams.leftMargin = popupWidth-32; 
			} else {								// center
				arrowParams.leftMargin = arrowCenterX - popupX; 
			}

			arrowDownButton.setLayoutParams(arrowParams);
		}
	}

	/**
	 * density holds densityDpi, giving about two thirds of dp scaled by dpi / 160: 112 is 75 at
	 * 160 dpi and 225 at 480 dpi.
	 */
	private int dpToPx(int dp) {
		int sdp300 = 0;
		if (density == DisplayMetrics.DENSITY_DEFAULT) {
			sdp300 = (int) (dp * 0.66667 + 0.5);
		} else {
			sdp300 = (int) (dp * 0.67F / (DisplayMetrics.DENSITY_DEFAULT / density));
		}
		return sdp300;
	}

	public void updatePosition(int startX, int startY, int stopX, int stopY) {

		WindowManager wm = (WindowManager) (SeriesApplication.instance.getSystemService(Context.WINDOW_SERVICE));
		Display display = wm.getDefaultDisplay();
		
		// Re-read on every call so the placement follows the current display width.
		screenWidth = display.getWidth();

		// Example: screenWidth 1080, popupWidth 403 and a selection from x 100 to 200 give 150 -
		// 201 = -51, clamped to 0.
		int tempX = (startX + stopX) / 2 - popupWidth / 2;
		int tempY = startY - dpToPx(112);

		if(tempX+popupWidth > screenWidth) {
			tempX = screenWidth-popupWidth;
		} else if (tempX < 0){
			tempX = 0;
		}
		
		// With no room above the start point, the popup moves dpToPx(25) under the end point and
		// the arrow flips to point up.
		if(tempY < 0) {
			tempY = stopY + dpToPx(25); 
			isBelow = true;
		}
		
		popupX = tempX;
		popupY = tempY;
		this.setWidth(LayoutParams.WRAP_CONTENT);
		// POPUP_HEIGHT_DP goes through dpToPx, so the window height follows the same two-thirds
		// scaling.
		this.setHeight(dpToPx(POPUP_HEIGHT_DP));
	}

	public int getPopupX() {
		return popupX;
	}

	public int getPopupY() {
		return popupY;
	}
	
	public void reposition(int startX, int startY, int stopX, int stopY, int adapterType) {
		// Cleared so a selection that now fits above is not left in the below placement.
		isBelow = false;
		setWidthForType(adapterType);
		updateButtonVisibility(adapterType);	
		updatePosition(startX, startY, stopX, stopY);
		updateArrow(startX, stopX);
	}

	public void setListener(PocketViewerHLPopupViewListener listener) {
		this.listener = listener;
	}

	public interface PocketViewerHLPopupViewListener {
		public void onHighlightClick();

		public void onHighlightDeleteClick();
		
		public void onMemoViewClick();

		public void onDeleteClick2();

		public void onMemoClick();

		public void onMemoDeleteClick();

		public void onDictionaryClick();

		public void onSearchClick();

		public void onShareClick();
	}

	@Override
	public void onClick(View view) {
		// Clicks before setListener are ignored.
		if (listener == null)
			return;

		int viewId = view.getId();
		if (viewId == R.id.selection_popup_highlight_btn) {
			listener.onHighlightClick();
		} else if (viewId == R.id.selection_popup_highlight_del_btn) {
			listener.onHighlightDeleteClick();
		} else if (viewId == R.id.selection_popup_memo_view_btn) {
			listener.onMemoViewClick();
		} else if (viewId == R.id.selection_popup_del_btn) {
			listener.onDeleteClick2();
		} else if (viewId == R.id.selection_popup_memo_btn) {
			listener.onMemoClick();
		} else if (viewId == R.id.selection_popup_memo_del_btn) {
			listener.onMemoDeleteClick();
		} else if (viewId == R.id.selection_popup_dictionary_btn) {
			listener.onDictionaryClick();
		} else if (viewId == R.id.selection_popup_search_btn) {
			listener.onSearchClick();
		} else if (viewId == R.id.selection_popup_sns_btn) {
			listener.onShareClick();
		}
	}
}
