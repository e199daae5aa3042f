/*
 * Builds a thumbnail with a mirrored, fading reflection under it. The source is scaled to 208x298,
 * its bottom 18 rows are flipped and drawn beneath it on a 208x316 bitmap, and an alpha gradient
 * then fades that strip. The two getReflectionImage overloads only decode a file or resource and
 * pass the result on.
 */
package com.nhn.android.nbooks.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

public class ReflectionBitmap {
	/**
	 * Static, so it still references the last scaled image after each call returns.
	 */
	private static Bitmap mImgResizeImg;
	
	private static final int HOME_THUMBNAIL_WIDTH = 208;
	private static final int HOME_THUMBNAIL_HEIGHT = 298;
	
	private static final int DIVIDE_REFLECTION_HEIGHT = 18;
	
	/**
	 * 이미지 리플랙션 이미지 생성. 
	 * @param bitmapOriginal 리플랙션을 넣을 이미지 
	 */
	public static Bitmap makeReflectionImage(Bitmap bitmapOriginal) {
		
		try {	
						
			Matrix matrix;
			mImgResizeImg = Bitmap.createScaledBitmap(bitmapOriginal, HOME_THUMBNAIL_WIDTH , HOME_THUMBNAIL_HEIGHT , true);
			
			int nWidth = HOME_THUMBNAIL_WIDTH;
			int nHeight = HOME_THUMBNAIL_HEIGHT;
						
			matrix = new Matrix();
			// preScale(1, -1) flips vertically, so the strip cut next comes out upside down like a
			// mirror image.
			matrix.preScale(1, -1);
			
			// Takes rows 280 to 297 (298 minus 18), the bottom edge that a mirror below the image
			// would show.
			Bitmap bitmapReflection = Bitmap.createBitmap(mImgResizeImg, 0, (HOME_THUMBNAIL_HEIGHT - DIVIDE_REFLECTION_HEIGHT), nWidth, DIVIDE_REFLECTION_HEIGHT, matrix, false);		
							
			Bitmap bitmap = Bitmap.createBitmap(nWidth, nHeight + DIVIDE_REFLECTION_HEIGHT, Bitmap.Config.ARGB_8888);
			
			Canvas canvas = new Canvas(bitmap);
			canvas.drawBitmap(mImgResizeImg, 0, 0, null);
						
			Paint deafaultPaint = new Paint();
			canvas.drawRect(0, nHeight, nWidth, nHeight , deafaultPaint);
				
			canvas.drawBitmap(bitmapReflection, 0, nHeight, null);
			
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			
			int reflectionHeight = bitmap.getHeight();
			
			int orgHeight = mImgResizeImg.getHeight();
			

			// Spans y=298 (orgHeight) to y=316 (reflectionHeight), exactly the reflection strip,
			// fading from partial to zero alpha.
			LinearGradient shader = new LinearGradient(0, orgHeight,0, reflectionHeight,0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP);

			paint.setShader(shader);

			// DST_IN keeps the pixels already drawn and scales them by the gradient's alpha, so
			// the strip fades instead of being painted over.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

			//비트맵 이미지의 아래쪽에서 Reflection 사이즈 만큼 alpha 그라이딩을 처리한다.
			canvas.drawRect(0, nHeight, nWidth, bitmap.getHeight(), paint);
					
			return bitmap;
			
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

		return null;
	}
	
	public static Bitmap getReflectionImage (String _fileName) {

		Bitmap bitmapOriginal = BitmapFactory.decodeFile(_fileName);
		
		return makeReflectionImage(bitmapOriginal);
	}
	
	public static Bitmap getReflectionImage (Resources res, int id) {

		Bitmap bitmapOriginal = BitmapFactory.decodeResource(res, id);
		
		return makeReflectionImage(bitmapOriginal);
	}
}
