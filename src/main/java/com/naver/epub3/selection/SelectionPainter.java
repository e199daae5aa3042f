/*
 * Fills one rectangle per selection line on the canvas with the caller's paint.
 */
package com.naver.epub3.selection;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class SelectionPainter {
	public void draw(Canvas canvas, Selection selection, Paint paint) {
		for (Selection.Line l : selection.positions) {
			canvas.drawRect(
				new RectF(
					l.rect.left,
					l.rect.top, 
					l.rect.right, 
					l.rect.bottom),
				paint);
		}
	}
}
