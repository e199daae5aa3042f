/*
 * Paints a translucent red rectangle, alpha 50 out of 255, on a canvas, scaling the stored edges
 * by the fixed-layout scale percentage.
 */
package com.naver.epub3.view.search;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.naver.epub3.parser.ViewPort;
import com.naver.epub3.view.FixedContentWebViewLayoutSizeManager;

public class SearchHighlighView
{
	private int left, top, right, bottom;
	private ViewPort viewPort;
	
	public void draw(Canvas canvas)
	{
		Rect rect =new Rect();
		
		// Uses integer math with the multiply done before the divide: with scaledPercent 150, left
		// 200 becomes 200*150/100 = 300.
		rect.set(left*FixedContentWebViewLayoutSizeManager.scaledPercent(viewPort)/100, top*FixedContentWebViewLayoutSizeManager.scaledPercent(viewPort)/100,
				right*FixedContentWebViewLayoutSizeManager.scaledPercent(viewPort)/100, bottom*FixedContentWebViewLayoutSizeManager.scaledPercent(viewPort)/100);
	
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(50);
		
		canvas.drawRect(rect, paint);
	}
}
