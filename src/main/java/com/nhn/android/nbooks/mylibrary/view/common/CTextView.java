/*
 * Draws its text itself as pre-split lines: setTextInfo breaks the string into width-sized pieces
 * with the paint, stores them in mCutStr and returns a height, and onDraw paints those pieces one
 * per line, each centered horizontally. Splitting reruns from onMeasure, from onTextChanged and
 * from onSizeChanged when the width changes, so mCutStr holds the result of whichever of these ran
 * last with a positive width. maxLines caps the lines drawn, and extText is a suffix placed after
 * the last shown line, behind an ellipsis when the text has to be cut.
 */
package com.nhn.android.nbooks.mylibrary.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CTextView extends TextView {
	
	private Paint mPaint;
	private int mAvailableWidth = 0;
	/**
	 * The lines onDraw paints; cleared and rebuilt by setTextInfo only when it gets a positive
	 * width.
	 */
	private List<String> mCutStr = new ArrayList<String>();
	
	/**
	 * Mirrors the value passed to setMaxLines; stays -1 if it was never set, which setTextInfo
	 * treats as no limit.
	 */
	protected int maxLines = -1;
	
	private String extText = "";
	private static final String ELLIPSIS = "...";

	public CTextView(Context context) {
		super(context);
	}
	
	public CTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void setMaxLines(int maxlines) {
		super.setMaxLines(maxlines);
		maxLines = maxlines;
	}
	
	@Override
	public int getMaxLines() {
		return maxLines;
	}

	/**
	 * Returns the text height: when measuredHeigth is 0 it adds one line height per piece,
	 * otherwise it keeps the given height, then adds top and bottom padding. A width of 0 or less
	 * leaves mCutStr as it was.
	 */
	private int setTextInfo(String txt, int width, int measuredHeigth) {
		mPaint = getPaint();
		mPaint.setColor(getTextColors().getDefaultColor());
		mPaint.setTextSize(getTextSize());

		int h = measuredHeigth;
		if (width > 0) {
			mAvailableWidth = width - getPaddingLeft() - getPaddingRight();

			int cutSuccess = 0;
			mCutStr.clear();
			
			do {
				// breakText counts how many leading characters fit in mAvailableWidth; the loop
				// ends when it returns 0, as it does once the text is used up.
				cutSuccess = mPaint.breakText(txt, true, mAvailableWidth, null);
				if(cutSuccess > 0) {
					mCutStr.add(txt.substring(0, cutSuccess));
					txt = txt.substring(cutSuccess);
					if(measuredHeigth == 0) {
						h += getLineHeight();
					}
				}
			} while (cutSuccess > 0);
			
			// 남은 글짜 있는지 검사
			int listNum = mCutStr.size();
			// With no pieces the height goes back without the padding added at the end.
			if(listNum == 0) {
				// 글짜수 없음
				return h;	
			}
			
			// Within the limit, extText joins the last line if the combined string fits, otherwise
			// it gets a line of its own.
			if (maxLines < 0 || listNum < maxLines) {
				if(TextUtils.isEmpty(extText) == false) {
					String lastUnit = mCutStr.get(listNum-1);
					int cutEnd = mPaint.breakText(lastUnit+extText, true,
							mAvailableWidth, null);
					
					if(lastUnit.length()+extText.length() > cutEnd){
						// 확장텍스트가 넘어갈경우 새줄에 추가
						mCutStr.add(listNum, extText);
					} else {
						// 아닐경우 이어서 추가
						mCutStr.remove(listNum-1);
						mCutStr.add(listNum-1, lastUnit+extText);
					}					
				}
				
			} else {
				// 마지막 글자 자를 위치 결정
				int maxLineIndex = maxLines - 1;
				// The piece at maxLines - 1 is the last one drawn, so its end is cut to make room
				// for the suffix. E.g. lastUnit "abcdefghij", extText "(3)" and breakText fitting
				// 11 of the 13 characters give extendString "...(3)" and cutEnd 11 - 6 = 5, so the
				// line becomes "abcde...(3)".
				String lastUnit = mCutStr.get(maxLineIndex);
				int cutEnd = lastUnit.length();
				
				// 마지막 글짜만 확장 텍스트로 교체 남은 텍스트 개수 구하기
				String extendString = "";
				if(TextUtils.isEmpty(extText) == false) {
					cutEnd = mPaint.breakText(lastUnit+extText, true, mAvailableWidth, null);

					if(lastUnit.length()+extText.length() > cutEnd){
						extendString = ELLIPSIS + extText;
						cutEnd = cutEnd - extendString.length();
					} else {
						extendString = extText;
						cutEnd = cutEnd - extText.length();
					}
					
				} else {
					// Without a suffix, an ellipsis is added only when more pieces exist than
					// lines are shown.
					if(mCutStr.size() > maxLines) {
						extendString = ELLIPSIS;
						cutEnd = cutEnd - extendString.length();
					}
				}
				// cutEnd is clamped to 0..lastUnit.length() so substring cannot throw.
				if(cutEnd < 0) {
					cutEnd = 0;
				}
				
				if(lastUnit.length() < cutEnd) {
					cutEnd = lastUnit.length();
				}
				
				mCutStr.remove(maxLineIndex);
				mCutStr.add(maxLineIndex, lastUnit.substring(0, cutEnd) + extendString);
			}
		}

		h += (getPaddingTop() + getPaddingBottom());

		return h;
	}

	/**
	 * x position of one line: with view width 300 and text width 100 it is (300 - 100) / 2 = 100
	 * plus the left padding; text as wide as the view starts at the left padding.
	 */
	private float getPaddingLeft(String txt) {
		float l = 0.0f;

		float txtWidth = mPaint.measureText(txt);

		if (txtWidth < getWidth()) {

			l = (getWidth() - txtWidth) / 2;
			l += getPaddingLeft();
		} else {
			l = getPaddingLeft();
		}
		
		return l;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// h is the baseline of the first line, one line height below the top padding.
		float h = getPaddingTop() + getLineHeight();
		// 그려지는 중
		int r = 0;
		for (String str : mCutStr) {
				canvas.drawText(str, getPaddingLeft(str), h, mPaint);
				h += getLineHeight();
				
				r++;
				if(r >= maxLines) {
					break;
				}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int w = View.MeasureSpec.getSize(widthMeasureSpec);
		int h = View.MeasureSpec.getSize(heightMeasureSpec);
		// Besides the height, this call rebuilds mCutStr for the width the parent offers.
		int textHeight = setTextInfo(getText().toString(), w, h);
		// use the measured text height only when the parent gives no height
		if (h == 0) {
			h = textHeight;
		}

		setMeasuredDimension(w, h);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore,
			int lengthAfter) {
		// Uses the current size; before the first layout getWidth is 0, so the pieces are not
		// rebuilt here.
		setTextInfo(text.toString(), this.getWidth(), getHeight());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Only a width change can move line breaks, so height-only changes skip re-splitting.
		if (w != oldw) {
			setTextInfo(getText().toString(), w, h);
		}
	}

	/**
	 * Does not re-split by itself; the new suffix is used on the next call to setTextInfo.
	 */
	public void setTextExt(String ext) {
		extText = ext;
	}
}
