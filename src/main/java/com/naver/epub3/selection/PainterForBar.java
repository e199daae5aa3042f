/*
 * Draws the selection handles and a translucent fill over a text selection. Three bitmaps are
 * loaded from assets once at construction. Each draw copies the start and end locators into the
 * reconciler's fields, draws a bar and an icon at each end, then has SelectionPainter fill the
 * selection with the same paint at alpha 50.
 */
package com.naver.epub3.selection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.naver.epub.selection.BoundaryReconciler;

import java.io.IOException;
import java.io.InputStream;

public class PainterForBar {
	private static final int SELECTION_COLOR = Color.rgb(4, 115, 241);
	private Bitmap beginImage;
	private Bitmap endImage;
	private Bitmap barImage;
	private BoundaryReconciler reconciler;
	private SelectionPainter selectionPainter;
	
	public PainterForBar(Context context, DeviceResolutionConverter resolution) {
		// One try covers all three loads, so if one throws, the loads after it do not run and
		// those bitmaps stay null; the stack trace is printed and construction goes on.
		try {
			beginImage = decodeAsset(context, "image/viewer_highlight_icon01.png");
			endImage = decodeAsset(context, "image/viewer_highlight_icon02.png");
			barImage = decodeAsset(context, "image/viewer_highlight_select.png");
		} catch (IOException e) {
			e.printStackTrace();
		}

		reconciler = new BoundaryReconciler(resolution);
		selectionPainter = new SelectionPainter();
	}

	private static Bitmap decodeAsset(Context context, String path) throws IOException {
		InputStream in = context.getAssets().open(path);
		// The finally closes the stream whether decoding returns or throws.
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}
	
	public void draw(Canvas canvas, final Selection selection, final BarLocator selectionStart, final BarLocator selectionEnd) {
		Paint paint = new Paint();
		paint.setColor(SELECTION_COLOR);

		reconciler.left = selectionStart.x;
		reconciler.top = selectionStart.y;
		reconciler.right = selectionEnd.x;
		reconciler.bottom = selectionEnd.y;

		// The start bar sits just left of the start point, from 20% of the line height above its
		// top to one full line height below it.
		canvas.drawBitmap(barImage, null, new RectF(reconciler.left - barImage.getWidth(), (float)(reconciler.top - selectionStart.h * 0.2), (float)reconciler.left, (float)(reconciler.top + selectionStart.h * 1.0)), paint);
		// The begin icon is centered horizontally on the start point and rests just above it.
		canvas.drawBitmap(beginImage, reconciler.left - beginImage.getWidth()/2, reconciler.top - beginImage.getHeight(), paint);
		// The end bar sits just right of the end point, from 1.2 line heights above its bottom
		// down to the bottom; e.g. h 50 and bottom 300 span 240 to 300.
		canvas.drawBitmap(barImage, null, new RectF(reconciler.right, (float)(reconciler.bottom - selectionEnd.h * 1.2), (float)(reconciler.right + barImage.getWidth()), reconciler.bottom), paint);
		// The end icon hangs below the end point, centered on the end bar's right edge, which is
		// right plus the bar width.
		canvas.drawBitmap(endImage, (reconciler.right - endImage.getWidth()/2) + barImage.getWidth(), reconciler.bottom, paint);

		// Alpha is set after the handles are drawn, so only the fill is translucent; 50 of 255 is
		// roughly 20% opacity.
		paint.setAlpha(50);
		selectionPainter.draw(canvas, selection, paint);
	}

}
