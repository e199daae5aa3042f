/*
 * Builds and places the floating action bar shown over a text selection or highlight in the
 * viewer. A status code picks both the bar width and which buttons are visible. The bar is centred
 * over the selected line and clamped to the screen edges. It flips below the line when there is no
 * room above, and an up or down arrow is aligned under the line's centre. Button taps are
 * forwarded to a listener. The constructor and popupViewReposition run the same sequence: width,
 * visibility, position, then arrow, because each step reads what the one before it set.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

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

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;

public class PocketViewerHLPopupView extends PopupWindow implements View.OnClickListener {
	
	private final static String TAG = "[PocketViewerHLPopupView]";
	/**
	 * Widths work out to 403 (default), 427 (memo delete), 440 (highlight delete), 460 (EPUB3
	 * highlight delete) and 102 (external). They are used unscaled, in the same arithmetic as the
	 * display's pixel width, whereas heights go through portingPosition.
	 */
	private static final int HL_POPUP_DEFAULT_WIDTH 			= 357+46;
	private final static int HL_POPUP_MEMO_DEL_WIDTH 			= HL_POPUP_DEFAULT_WIDTH + 24;
	private final static int HL_POPUP_HIGHLIGHT_DEL_WIDTH 		= HL_POPUP_DEFAULT_WIDTH + 37;
    private final static int HL_POPUP_EPUB3_HIGHLIGHT_DEL_WIDTH = HL_POPUP_HIGHLIGHT_DEL_WIDTH + 20;
	private final static int HL_POPUP_EXTERNAL_DEFAULT_WIDTH 	= 56+46;
	private final static int HL_WIDTH_ARROW 			= 32;
	
	public final static int HL_POP_STATUS_DEFAULT 		= 0;
	public final static int HL_POP_STATUS_HIGHLIGHT_DEL	= 1;
	public final static int HL_POP_STATUS_MEMO_DEL		= 2;
    public final static int HL_POP_STATUS_EPUB3_DEFAULT             = 3;
    public final static int HL_POP_STATUS_EPUB3_HIGHLIGHT_DEL	    = 4;
    public final static int HL_POP_STATUS_EXTERNAL_DEFAULT      = 5;

	/**
	 * Gap between the line and the popup. It is scaled by portingPosition, both when the popup is
	 * placed above the line and when it is placed below.
	 */
	private final static int POS_TOP_PADDING 			= 25;
	private final int mViewHeight 						= 87;//DIP
	private int mPopupWidth								= HL_POPUP_DEFAULT_WIDTH;
	
	PocketViewerHLPopupViewListener mListener;

	/**
	 * Set only by calPosition, when there is no room above the line. calArrowPosition reads it to
	 * choose the up or down arrow.
	 */
	private boolean mPopIsUnder 						= false;
	private int mPosLeft;
	private int mPosTop;
	
	private int mDisplayWidth;
	private View mView;
	/**
	 * Compared exactly against 160 in portingPosition to choose between its two scaling formulas.
	 */
	private float mDensityDpi;
	
	private Button highlightBtn;
	private Button highlightDelBtn;
	private Button memoViewBtn;
	private Button delBtn;
	private Button memoBtn;
	private Button memoDelBtn;
	private Button dictionaryBtn;
	private Button searchBtn;
	private Button snsBtn;
	
	/**
	 * Backgrounds from the layout, captured before any status changes them, so that
	 * setViewVisibility can restore them.
	 */
	private Drawable mDictionaryBg;
	private Drawable mSearchBg;
	
	private Button imgArrawUp;
	private Button imgArrawDown;
	
	public PocketViewerHLPopupView(Context con){
		super(con);
		
	}
	
	/**
	 * The order matters. Buttons must be found before visibility is set, and mPopupWidth must be
	 * set before calPosition and calArrowPosition use it.
	 */
	public PocketViewerHLPopupView(Context con, View view, int lineLeft, int lineTop, int lineRight, int lineBottom, int nPopupStatus){
		super(view);
		
    	// Density is read once here. The display width read here is overwritten by calPosition.
    	DisplayMetrics metrics = new DisplayMetrics();
    	WindowManager windowManager = (WindowManager) NaverBooksApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
    	Display display = windowManager.getDefaultDisplay();
    	display.getMetrics(metrics);
    	mDisplayWidth = metrics.widthPixels;
    	mDensityDpi = metrics.densityDpi;

		mView = view;
		
		initViews();
		settingPopupWidth(nPopupStatus);
		setViewVisibility(nPopupStatus);
		
		calPosition(lineLeft, lineTop, lineRight, lineBottom);
		calArrowPosition(lineLeft, lineRight);
	}

	public void setPopupListener(PocketViewerHLPopupViewListener eventListener){
		mListener = eventListener;
	}
	/**
	 * The flag is reset because calPosition only ever sets it to true. Without the reset, a popup
	 * flipped below once would stay flagged.
	 */
	public void popupViewReposition(int lineLeft, int lineTop, int lineRight, int lineBottom, int nPopupStatus){
		mPopIsUnder = false;
		
		settingPopupWidth(nPopupStatus);
		setViewVisibility(nPopupStatus);
		
		calPosition(lineLeft, lineTop, lineRight, lineBottom);
		calArrowPosition(lineLeft, lineRight);
	}

    /**
     * Any unrecognised status falls back to the default width.
     */
    private void settingPopupWidth(int nPopupStatus){
        switch(nPopupStatus){
            case HL_POP_STATUS_MEMO_DEL: mPopupWidth = HL_POPUP_MEMO_DEL_WIDTH; break;
            case HL_POP_STATUS_HIGHLIGHT_DEL: mPopupWidth = HL_POPUP_HIGHLIGHT_DEL_WIDTH; break;
            case HL_POP_STATUS_EPUB3_HIGHLIGHT_DEL: mPopupWidth = HL_POPUP_EPUB3_HIGHLIGHT_DEL_WIDTH; break;
            case HL_POP_STATUS_EXTERNAL_DEFAULT: mPopupWidth = HL_POPUP_EXTERNAL_DEFAULT_WIDTH; break;
            case HL_POP_STATUS_DEFAULT:
            case HL_POP_STATUS_EPUB3_DEFAULT:
            default : mPopupWidth = HL_POPUP_DEFAULT_WIDTH; break;
        }
    }

	/**
	 * Every button is reset first; sns is shown again and dictionary and search get back their
	 * layout backgrounds before the status applies its own changes.
	 */
	private void setViewVisibility(int nPopupStatus){
		snsBtn.setVisibility(View.VISIBLE);
		dictionaryBtn.setBackgroundDrawable(mDictionaryBg);
		searchBtn.setBackgroundDrawable(mSearchBg);
		highlightBtn.setVisibility(View.GONE);
		highlightDelBtn.setVisibility(View.GONE);
		memoViewBtn.setVisibility(View.GONE);
		delBtn.setVisibility(View.GONE);
		memoBtn.setVisibility(View.GONE);
		memoDelBtn.setVisibility(View.GONE);

		// Both the default and the EPUB3 default show highlight and memo. Unknown codes behave the
		// same way.
		switch(nPopupStatus){
			case HL_POP_STATUS_MEMO_DEL:
				memoViewBtn.setVisibility(View.VISIBLE);
				memoDelBtn.setVisibility(View.VISIBLE);
  				break;
            case HL_POP_STATUS_EPUB3_HIGHLIGHT_DEL:
                highlightBtn.setVisibility(View.VISIBLE);
                delBtn.setVisibility(View.VISIBLE);
                memoBtn.setVisibility(View.VISIBLE);
                break;
			case HL_POP_STATUS_HIGHLIGHT_DEL:
				highlightDelBtn.setVisibility(View.VISIBLE);
				memoBtn.setVisibility(View.VISIBLE);
				break;
            case HL_POP_STATUS_EXTERNAL_DEFAULT:
                snsBtn.setVisibility(View.GONE);
                // Dictionary and search take different background selectors here. The restore at
                // the top of this method undoes this the next time any other status is applied.
                dictionaryBtn.setBackgroundResource(R.drawable.viewer_highlight_btn_left_selector);
                searchBtn.setBackgroundResource(R.drawable.viewer_highlight_btn_right_selector);
                break;
			case HL_POP_STATUS_DEFAULT:
			case HL_POP_STATUS_EPUB3_DEFAULT:
			default :
				highlightBtn.setVisibility(View.VISIBLE);
				memoBtn.setVisibility(View.VISIBLE);
				break;
		}
	}
	
	/**
	 * Looks up every button in the popup's content view and routes all their clicks to onClick.
	 * Must run before setViewVisibility or calArrowPosition touch the button fields.
	 */
	private void initViews(){
		highlightBtn = (Button)mView.findViewById(R.id.selection_popup_highlight_btn);
		highlightDelBtn = (Button)mView.findViewById(R.id.selection_popup_highlight_del_btn);
		memoViewBtn = (Button)mView.findViewById(R.id.selection_popup_memo_view_btn);
		delBtn = (Button)mView.findViewById(R.id.selection_popup_del_btn);
		memoBtn = (Button)mView.findViewById(R.id.selection_popup_memo_btn);
		memoDelBtn = (Button)mView.findViewById(R.id.selection_popup_memo_del_btn);
		dictionaryBtn = (Button)mView.findViewById(R.id.selection_popup_dictionary_btn);
		searchBtn = (Button)mView.findViewById(R.id.selection_popup_search_btn);
		snsBtn = (Button)mView.findViewById(R.id.selection_popup_sns_btn);
		mDictionaryBg = dictionaryBtn.getBackground();
		mSearchBg = searchBtn.getBackground();
		imgArrawUp = (Button)mView.findViewById(R.id.selection_popup_img_arrow_up);
		imgArrawDown = (Button)mView.findViewById(R.id.selection_popup_img_arrow_down);
		
		highlightBtn.setOnClickListener(this);
		highlightDelBtn.setOnClickListener(this);
		memoViewBtn.setOnClickListener(this);
		delBtn.setOnClickListener(this);
		memoBtn.setOnClickListener(this);
		memoDelBtn.setOnClickListener(this);
		dictionaryBtn.setOnClickListener(this);
		searchBtn.setOnClickListener(this);
		snsBtn.setOnClickListener(this);
	}
	
	public int getLeftPos(){
		return mPosLeft;
	}
	public int getTopPos(){
		return mPosTop;
	}
	
	public void calPosition(int lineLeft, int lineTop, int lineRight, int lineBottom) {
    	WindowManager windowManager = (WindowManager) NaverBooksApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
    	Display display = windowManager.getDefaultDisplay();
    	// The width is re-read on every call, so a repositioning uses the current display width
    	// rather than the one from construction.
    	mDisplayWidth = display.getWidth();
		
		int nLeft = (lineLeft+lineRight)/2 - mPopupWidth/2;
		int nTop = lineTop - portingPosition(POS_TOP_PADDING+mViewHeight);

		// Right-edge overflow is clamped first. Only if there is none does the left edge get
		// clamped to 0.
		if(nLeft+mPopupWidth > mDisplayWidth){
			nLeft = mDisplayWidth - mPopupWidth;
		}else if(nLeft < 0){
			nLeft = 0;
		}

		// Only the top edge is checked. Below placement is used whenever the popup would start
		// above the screen.
		if(nTop < 0){
			nTop = lineBottom + portingPosition(POS_TOP_PADDING);
			mPopIsUnder = true;
		}
		
		mPosLeft = nLeft;
		mPosTop = nTop;
		
		// The layout width wraps its content, while the horizontal placement above assumes
		// mPopupWidth.
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(portingPosition(mViewHeight));
	}
	
	private void calArrowPosition(int lineLeft, int lineRight){
		int nArrWidth = HL_WIDTH_ARROW;
		// Left edge of the arrow when centred on the line, kept within 0..displayWidth−32.
		int nMargin = (lineLeft+lineRight)/2 - nArrWidth/2;
		
		if(nMargin < 0)
			nMargin = 0;
		if(nMargin > mDisplayWidth - nArrWidth)
			nMargin = mDisplayWidth - nArrWidth;
		
		if(mPopIsUnder){
			imgArrawDown.setVisibility(View.GONE);
			imgArrawUp.setVisibility(View.VISIBLE);
			
			RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)imgArrawUp.getLayoutParams();
			// The margin is relative to the popup's left edge and clamped inside it. In the
			// example above, 964−677 = 287, and 964+32 = 996 does not pass 1080, so the margin is
			// 287.
			if(nMargin-mPosLeft < 0){
				param.leftMargin = 0;
			}else if(nMargin+nArrWidth > mPosLeft+mPopupWidth){
				param.leftMargin = (mPopupWidth-nArrWidth);
			}else{
				param.leftMargin = nMargin-mPosLeft;
			}
			imgArrawUp.setLayoutParams(param);
		}else{
			imgArrawUp.setVisibility(View.GONE);
			imgArrawDown.setVisibility(View.VISIBLE);
			
			RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)imgArrawDown.getLayoutParams();
			if(nMargin-mPosLeft < 0){
				param.leftMargin = 0;
			}else if(nMargin+nArrWidth > mPosLeft+mPopupWidth){
				param.leftMargin = (mPopupWidth-nArrWidth);
			}else{
				param.leftMargin = nMargin-mPosLeft;
			}
			imgArrawDown.setLayoutParams(param);
		}
	}
	
	@Override
	public void onClick(View v) {
		// With no listener set, taps do nothing.
		if(mListener != null){
			switch(v.getId()){
				case R.id.selection_popup_highlight_btn:
					mListener.onHighLightClick();
					break;
				case R.id.selection_popup_highlight_del_btn: // 하이라이트 삭제
					mListener.onHighLightDelClick();
					break;
				case R.id.selection_popup_memo_view_btn:
					mListener.onMemoViewClick();
					break;
				case R.id.selection_popup_del_btn: // 선택 삭제
					mListener.onDelClick();
					break;
				case R.id.selection_popup_memo_btn:
					mListener.onMemoClick();
					break;
				case R.id.selection_popup_memo_del_btn:
					mListener.onMemoDelClick();
					break;
				case R.id.selection_popup_dictionary_btn:
					mListener.onDictionaryClick();
					break;
				case R.id.selection_popup_search_btn:
					mListener.onHLSearchClick();
					break;
				case R.id.selection_popup_sns_btn:
					mListener.onHLSnsPostClick();
					break;
			}
		}
	}

	/**
	 * At exactly 160 dpi the result is nPos×0.66667, rounded. Otherwise it is nPos×0.67×dpi/160,
	 * truncated. For 112 this gives 75 at 160 dpi and 150 at 320 dpi.
	 */
	private int portingPosition(int nPos){
		int nRet;
		if(mDensityDpi == 160){
			nRet = (int)(nPos * 0.66667+0.5);
		}else{
			nRet = (int)(nPos * 0.67f / (160f / (float)mDensityDpi));
		}
		return nRet;
	}
	
	
	/**
	 * Callbacks invoked by onClick, one per popup button.
	 */
	public interface PocketViewerHLPopupViewListener{
		public void onHighLightClick();
		public void onHighLightDelClick();
		public void onMemoViewClick();
		public void onDelClick();
		public void onMemoClick();
		public void onMemoDelClick();
		public void onDictionaryClick();
		public void onHLSearchClick();
		public void onHLSnsPostClick();
		public void onMisprintingReportClick();
	}
}
