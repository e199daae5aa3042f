/*
 * Draws a bitmap icon onto a canvas and reports its size in converted units for layout.
 */
package com.naver.epub.selection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.naver.epub.DeviceResolutionConvertable;
import com.naver.epub.IconPainter;

public class MemoIconCanvasPainter implements IconPainter {
	private Bitmap bitmap;
	private Canvas canvas;
	private DeviceResolutionConvertable converter;

	public MemoIconCanvasPainter(Canvas canvas, Bitmap bitmap,
			DeviceResolutionConvertable converter) {
		this.canvas = canvas;
		this.bitmap = bitmap;
		this.converter = converter;
	}

	/**
	 * The bitmap's pixel size is passed through fromDevice, so callers get sizes in the same units
	 * as the rectangle given to draw.
	 */
	public float getWidth() {
		return converter.fromDevice(bitmap.getWidth());
	}

	public float getHeight() {
		return converter.fromDevice(bitmap.getHeight());
	}

	/**
	 * A null source rect draws the whole bitmap, scaled to fit the destination rectangle.
	 */
	public void draw(float left, float top, float right, float bottom) {
		Paint paint = new Paint();
		canvas.drawBitmap(bitmap, null,
				new RectF(left, top, right, bottom), paint);
	}
}
