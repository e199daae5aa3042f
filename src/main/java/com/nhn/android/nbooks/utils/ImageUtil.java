/*
 * Turns encoded image data from a byte array or a file path into a Bitmap, either at full size or
 * as an exact width-by-height thumbnail, and writes a Bitmap back to a file. The thumbnail paths
 * work in stages: a bounds-only decode measures the source, a power-of-two sample size is chosen,
 * the sampled bitmap is scaled so one side matches the target, and the centred overflow is cropped
 * onto a new RGB_565 bitmap. When the target is larger than the source on either axis, the image
 * is decoded at full size instead. Failures are logged and return null, or false from compress.
 */
package com.nhn.android.nbooks.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

	private static final String TAG = "ImageUtil";
	
	/**
	 * Builds the thumbnail from in-memory data. The array is wrapped in a stream twice, because
	 * the bounds pass consumes the first stream.
	 */
	public static Bitmap decodeBytes( byte[] data, int width, int height) {
		try{ 
			ByteArrayInputStream is = new ByteArrayInputStream(data);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A bounds-only decode fills outWidth and outHeight without allocating pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(is, null, options);
			is.close();
			
            if( width > options.outWidth || height > options.outHeight ) {
            	//썸네일 사이즈가 원본보다 큰 경우엔 원본사이즈로 썸네일을 만든다.
            	return decodeUnchanged(data);
            }
            else {
	            float ws = (float)options.outWidth/width;
	            float hs = (float)options.outHeight/height;
	             
	            // The smaller ratio decides the scale, so the sampled image still covers the
	            // target on both axes.
	            float scale = (ws < hs) ? ws : hs;
	            
	            int pow2 = 1; 
	            while( pow2 < scale) {
	            	pow2 *= 2;
	            }
	            // After halving, pow2 is the largest power of two strictly below scale. For a
	            // 1000x800 source and a 200x200 target, ws=5 and hs=4, so scale=4; pow2 grows 1,
	            // 2, 4 and is halved to 2, which gives a 500x400 decode.
	            pow2 = pow2 /=2;
	            
	            // When scale is 1 or less, the loop never runs and halving leaves 0, so the sample
	            // size is reset to 1 (no subsampling).
	            if (pow2 == 0) pow2 = 1;
	            
				is = new ByteArrayInputStream(data);
				options = new BitmapFactory.Options();
				options.inSampleSize = pow2;
				Bitmap bmp = BitmapFactory.decodeStream(is, null, options);
				if (bmp == null) {
					DebugLogger.e(TAG, "Second BitmapFactory.decodeStream returned null");	
					return null;
				}
				is.close();
				
				// The second decode sets outWidth and outHeight to the sampled size. Continuing
				// the example (500x400, ws >= hs): nh=200 and nw=500*200/400=250. The clamp keeps
				// extreme aspect ratios from giving a zero side.
				int nw = 0;
				int nh = 0;
				if (ws < hs) {
					nw = width;
					nh = (options.outHeight * nw / options.outWidth);
					if (nh < 1) {
						nh = 1;
					}
				} else {
					nh = height;
					nw = (options.outWidth * nh / options.outHeight);
					if (nw < 1) {
						nw = 1;
					}
				}

				Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, nw, nh, true);
				
				if(scaledBmp == null) {
					return null;
				}
				
				// RGB_565 has no alpha channel, so any transparency in the source is lost in the
				// thumbnail.
				Bitmap resultBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
				Canvas canvas = new Canvas(resultBmp);
				int sx,sy,ex,ey;
				if(ws < hs) {
					// Only the overflowing axis is cropped, and it is centred. In the example,
					// sx=(250-200)/2=25, so source columns 25 to 225 are drawn.
					sx = 0;  sy = (nh - height) / 2;
					ex = sx + width;  ey = sy + height;
				} else {
					sx = (nw - width) / 2;  sy = 0;
					ex = sx + width;  ey = sy + height;
				}
				
		        Rect src = new Rect(sx, sy, ex, ey);
				Rect dst = new Rect(0, 0, width, height);
				canvas.drawBitmap(scaledBmp, src, dst, null);
			
				// Both intermediate bitmaps are released here, after drawing, so all three bitmaps
				// are alive at the peak.
				bmp.recycle();
				scaledBmp.recycle();
				return resultBmp;
            }
		}catch(Exception e) {
			e.printStackTrace();
		}catch(OutOfMemoryError e1) {
			DebugLogger.e(TAG, "OutOfMemoryError");
		}
		return null;
	}

	/**
	 * Full-size decode of the data. OutOfMemoryError is not caught here; when this is called from
	 * decodeBytes, it reaches that method's handler.
	 */
	public static Bitmap decodeUnchanged( byte[] data ) {
		Bitmap bmp = null;
		try{ 
			ByteArrayInputStream is = new ByteArrayInputStream(data);
			bmp = BitmapFactory.decodeStream(is);
			is.close();
		}catch(Exception e) {
			e.printStackTrace();
		}
		return bmp;
	}
	
	/**
	 * Full-size decode from a file. The finally block closes the stream whichever branch ran, and
	 * an open failure leaves the result null.
	 */
	public static Bitmap decode( String filePath) {
        Bitmap bmp = null;
        
        FileInputStream fis = null;
		try{
			try {
				fis = new FileInputStream(filePath);
				bmp = BitmapFactory.decodeStream(fis);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				DebugLogger.e(TAG, "FileNotFoundException " + e.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError oom) {
				DebugLogger.e(TAG, "OutOfMemoryError");
			}
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				DebugLogger.w(TAG, "IOException - "+filePath);
			}
		}
		return bmp;
	}
    

	/**
	 * Same thumbnail pipeline as decodeBytes, but decodeFile reads the path for each pass, so
	 * there is no stream to reopen or close.
	 */
	public static Bitmap decode( String uri, int width, int height ) {
        try{ 
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(uri, options);
            if( width > options.outWidth || height > options.outHeight ) {
            	//썸네일 사이즈가 원본보다 큰 경우엔 원본사이즈로 썸네일을 만든다.
            	return BitmapFactory.decodeFile(uri);
            }
            else {
	            float ws = (float)options.outWidth/width;
	            float hs = (float)options.outHeight/height;
	             
	            float scale = (ws < hs) ? ws : hs;
	            
	            int pow2 = 1; 
	            while( pow2 < scale) {
	            	pow2 *= 2;
	            }
	            // Same power-of-two choice as in decodeBytes, with the same reset to 1 when scale
	            // is 1 or less.
	            pow2 = pow2 /= 2;
	            
	            if (pow2 == 0) pow2 = 1;
	            
	            options = new BitmapFactory.Options();
	            options.inSampleSize = pow2;
	            Bitmap bmp = BitmapFactory.decodeFile(uri, options);
				if (bmp == null) {
					DebugLogger.e(TAG, "Second BitmapFactory.decodeFile returned null");
					return null;
				}
				
				int nw = 0;
				int nh = 0;
				if (ws < hs) {
					nw = width;
					nh = (options.outHeight * nw / options.outWidth);
					if (nh < 1) {
						nh = 1;
					}
				} else {
					nh = height;
					nw = (options.outWidth * nh / options.outHeight);
					if (nw < 1) {
						nw = 1;
					}
				}

				Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, nw, nh, true);
				
				if(scaledBmp == null) {
					return null;
				}
				// bmp is released before the result bitmap is allocated, which lowers peak memory,
				// unless scaling returned bmp itself.
				if (scaledBmp != bmp) {
					bmp.recycle();
				}
				
				Bitmap resultBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
				Canvas canvas = new Canvas(resultBmp);
				int sx,sy,ex,ey;
				if(ws < hs) {
					sx = 0;  sy = (nh - height) / 2;
					ex = sx + width;  ey = sy + height;
				} else {
					sx = (nw - width) / 2;  sy = 0;
					ex = sx + width;  ey = sy + height;
				}
				
		        Rect src = new Rect(sx, sy, ex, ey);
				Rect dst = new Rect(0, 0, width, height);
				canvas.drawBitmap(scaledBmp, src, dst, null);
			
				scaledBmp.recycle();
				return resultBmp;
            }
		}catch(Exception e) {
			e.printStackTrace();
		}catch(OutOfMemoryError e1) {
			DebugLogger.e(TAG, "OutOfMemoryError");
		}
		return null;
	}

	/**
	 * Reads the whole file into an array sized from file.length().
	 */
	private static byte[] getBytesFromFile(File file) throws IOException {
        InputStream is = new FileInputStream(file);
    
        // Get the size of the file
        long length = file.length();
    
        // Create the byte array to hold the data
        byte[] bytes = new byte[(int)length];
    
        // Read in the bytes
        int offset = 0;
        int numRead = 0;
        // read may return fewer bytes than requested, so the loop advances offset until the array
        // is full or read returns -1 at end of stream.
        while (offset < bytes.length
               && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
            offset += numRead;
        }
    
        // Ensure all the bytes have been read in
        if (offset < bytes.length) {
            is.close();
            throw new IOException("Could not completely read file "+file.getName());
        }
    
        // Close the input stream and return bytes
        is.close();
        return bytes;
    }
	
	/**
	 * Opening the stream creates or truncates the file. The result is false if the open or the
	 * encoding fails. For PNG, the quality value is ignored.
	 */
	public static boolean compress(String filePath, Bitmap bitmap, Bitmap.CompressFormat format, int quality){
		boolean result = false;
		FileOutputStream out = null;
		
		try {
			out = new FileOutputStream(filePath);
		    result = bitmap.compress(format, quality, out);
		} catch (Exception e) {
		    e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				DebugLogger.w(TAG, "IOException - "+filePath);
			}
		}
		return result;
	}
}
