/*
 * Shows a memo's text and time in a full-width popup with edit, share and delete buttons,
 * forwarding taps to a listener. The constructor fills the text, picks a line limit from the
 * orientation and starts a slide-in animation. Size and position are only computed by calPosition,
 * or by popupViewReposition, which calls it. calPosition estimates how many display lines the memo
 * needs by measuring each text line with the TextView's paint. It then caps that count, sets the
 * height and places the popup above the given line, clamped to the screen.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;

public class PocketViewerMemoPopupView extends PopupWindow implements View.OnClickListener {
	
	private final static String TAG = "[PocketViewerMemoPopupView]";
	/**
	 * MARGIN_LEFT is used unscaled when narrowing the width but scaled for the left position.
	 * MARGIN_TOP and MARGIN_BOTTOM are added together and scaled into the height.
	 */
	private final static int MARGIN_LEFT = 15;
	private final static int MARGIN_TOP = 56;
	private final static int MARGIN_BOTTOM = 50;
	private final static int MARGIN_DEFAULT_TEXT = 20;
	private final static int MARGIN_DEFAULT_TOP = 10;

	private PocketViewerMemoPopupViewListener mListener;
	
	private int mDensityDpi;
	private int mPosLeft;
	private int mPosTop;
	private int mViewWidth;

	private View mView;
	private TextView mTxtUserMsg;
	private Button btnEdit;
	private Button btnSns;
	private Button btnDel;

	private int mViewHeight;
	
	/**
	 * Maximum number of visible text lines before the text scrolls: 4 in landscape, 6 otherwise.
	 */
	private int mMaxLine = 6;

	public PocketViewerMemoPopupView(Context con){
		super(con);
	}
	
	/**
	 * Leaves the position and height at 0 until calPosition runs.
	 */
	public PocketViewerMemoPopupView(Context con, View view, int lineTop, String strUserTxt, String strTime, int displayOrientation){
		super(view);
		
		mView = view;

		btnEdit = (Button)mView.findViewById(R.id.memo_btn_edit);
		btnSns = (Button)mView.findViewById(R.id.memo_btn_sns);
		btnDel = (Button)mView.findViewById(R.id.memo_btn_del);

		mTxtUserMsg = (TextView)mView.findViewById(R.id.txtUserMsg);
		
		TextView txtTime = (TextView) mView.findViewById(R.id.txtTime);
		txtTime.setText(strTime);
		
		mTxtUserMsg.setText(strUserTxt);
		
		btnEdit.setOnClickListener(this);
		btnSns.setOnClickListener(this);
		btnDel.setOnClickListener(this);

		if(displayOrientation == Configuration.ORIENTATION_LANDSCAPE){
			mMaxLine = 4;
		}else{
			mMaxLine = 6;
		}

		Animation ani = AnimationUtils.loadAnimation(con, R.anim.slide_bottom_to_top);
		mView.setAnimation(ani);
		mView.startAnimation(ani);
	}

	public void setPopupListener(PocketViewerMemoPopupViewListener eventListener){
		mListener = eventListener;
	}
	public void popupViewReposition(int lineTop, int nPopupStatus){
		calPosition(lineTop);
	}
	
	public int getLeftPos(){
		return mPosLeft;
	}
	public int getTopPos(){
		return mPosTop;
	}
	/**
	 * Returns the height computed by calPosition, not the one the PopupWindow holds. It is 0
	 * before the first calPosition call.
	 */
	public int getHeight(){
		return mViewHeight;
	}
	
	public void calPosition(int lineTop) {
		String strRealMsg = "";
		int nCntEnterKey = 0;
		int nDisplayWidth;
		int nDisplayHeight;
		
		strRealMsg = mTxtUserMsg.getText().toString();
		// Java's split drops trailing empty strings, so "a\n\n" counts as one line, while an empty
		// memo still yields one (empty) line.
		String[] strTmp = strRealMsg.split("\n");
		if(strTmp != null && strTmp.length > 0){
			nCntEnterKey = strTmp.length; 
		}
		
		DisplayMetrics metrics = new DisplayMetrics();
    	WindowManager windowManager = (WindowManager) NaverBooksApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
    	Display display = windowManager.getDefaultDisplay();
    	display.getMetrics(metrics);
    	mDensityDpi = metrics.densityDpi;
    	nDisplayWidth = metrics.widthPixels;
    	nDisplayHeight = metrics.heightPixels;
    	
    	// Popup width is the display width minus 30 px. Text may use a further 40 px less than
    	// that.
    	mViewWidth = nDisplayWidth - 2*MARGIN_LEFT;
    	
    	int nContentWidth = mViewWidth - 2*MARGIN_DEFAULT_TEXT;
    	int nLine = 0;

		Rect bounds = new Rect();
    	Paint textPaint = mTxtUserMsg.getPaint();
    	textPaint.setTextSize(mTxtUserMsg.getTextSize());
    	textPaint.setLinearText(false);

    	// Count the extra wrapped lines of each text line
    	for(int i=0; i<strTmp.length; i++){
	    	textPaint.getTextBounds(strTmp[i], 0, strTmp[i].length(), bounds);
			int nTextWidth = bounds.width();
			int nCntView = nContentWidth;
			int nCntForLine = 0;
			// Counts each full content width the text fills. With a content width of 1000 and a
			// text width of 2300, this adds 2 extra lines, so with the line itself that line needs
			// 3. A width exactly equal to 1000 also counts as an extra line.
			while(nTextWidth >= nCntView){
				nCntForLine ++;
				nTextWidth = nTextWidth-nCntView;
			}
			nLine += nCntForLine;
    	}

		nLine = nLine+nCntEnterKey;
    	
    	// Beyond the limit the height stops growing and the text becomes scrollable instead.
    	if(nLine > mMaxLine){
    		nLine = mMaxLine;
    		mTxtUserMsg.setMovementMethod(new ScrollingMovementMethod());
    	}

    	int actLineHeight = nLine * mTxtUserMsg.getLineHeight();
		// Example at 320 dpi: chrome is portingPosition(106) = 142. With 3 lines of 50 px the
		// height is 292.
		mViewHeight = portingPosition(MARGIN_TOP+MARGIN_BOTTOM) + actLineHeight;
		
		// The popup sits right above lineTop but at least 10 px from the top. The bottom clamp
		// runs second, so for a popup taller than the space it wins and can push the top above 10.
		int nTop = lineTop - mViewHeight;
		if(nTop < MARGIN_DEFAULT_TOP)
			nTop = MARGIN_DEFAULT_TOP;

		// 데이터에 따라 하단에 출력될 수 있도록 예외처리
		if((nTop + mViewHeight) > nDisplayHeight)
			nTop = nDisplayHeight - mViewHeight;
		
		// The left position is the scaled margin, while the width used the unscaled one.
		mPosLeft = portingPosition(MARGIN_LEFT);
		mPosTop = nTop;
		
		setHeight(mViewHeight);
		setWidth(mViewWidth);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.memo_btn_del:
				mListener.onMemoPopDelClick();
				break;
			case R.id.memo_btn_edit:
				mListener.onMemoPopEditClick();
				break;
			case R.id.memo_btn_sns:
				mListener.onMemoSnspostClick();
				break;
		}
	}	

	private int portingPosition(int nPos){
		int nRet;
		if(mDensityDpi == DisplayMetrics.DENSITY_DEFAULT){
			nRet = (int)(nPos * 0.66667+0.5);
		}else{
			nRet = (int)(nPos * 0.67f / (160f / (float)mDensityDpi));
		}
		return nRet;
	}
	
	public interface PocketViewerMemoPopupViewListener{
		public void onMemoPopDelClick();
		public void onMemoPopEditClick();
		public void onMemoSnspostClick();
	}
}
