/*
 * Decodes image bytes or an image file into a bitmap of exactly the requested width and height by
 * center-cropping. If the source is smaller than the target in either dimension, it falls back to
 * a full-size decode instead. Both scaled methods follow the same steps: a bounds-only decode
 * reads the source size, and a power-of-two sample size is picked so the subsampled decode stays
 * larger than the target. The sample is then scaled so its tighter side matches the target, and
 * its middle is drawn into a new RGB_565 bitmap. Failures and out-of-memory errors both yield
 * null, the latter also being logged.
 */
package old.com.nhn.android.nbooks.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayInputStream;

public class ImageUtil {
    /**
     * The byte array is read through two separate streams because the bounds-only pass consumes
     * the first one; any exception or failed second decode gives null.
     */
    public static Bitmap decodeScaledBytes(byte[] bytes, int width, int height) {
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(byteArrayInputStream, null, options);
            byteArrayInputStream.close();
            int outWidth = options.outWidth;
            // A failed bounds read leaves outWidth at -1, so for a positive target it drops to the
            // plain decode below, as does any source narrower or shorter than the target.
            if (width <= outWidth) {
                int outHeight = options.outHeight;
                if (height <= outHeight) {
                    float widthRatio = (float) outWidth / width;
                    float heightRatio = (float) outHeight / height;
                    // The smaller ratio marks the side that fits most tightly; e.g. a 1000x800
                    // source for a 200x200 target gives widthRatio 5, heightRatio 4, minRatio 4.
                    float minRatio = widthRatio < heightRatio ? widthRatio : heightRatio;
                    int sampleSize = 1;
                    // Doubling stops at the first power of two not below minRatio, and halving it
                    // gives one strictly below (for minRatio 4 the loop ends at 4, so inSampleSize
                    // is 2). The subsampled image thus stays larger than the target and only ever
                    // needs shrinking.
                    while (sampleSize < minRatio) {
                        sampleSize *= 2;
                    }
                    int inSampleSize = sampleSize / 2;
                    // When minRatio is 1 the loop never runs and 1 / 2 is 0, so the sample size is
                    // forced back to 1.
                    if (inSampleSize == 0) {
                        inSampleSize = 1;
                    }
                    ByteArrayInputStream byteArrayInputStream2 = new ByteArrayInputStream(bytes);
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inSampleSize = inSampleSize;
                    Bitmap sampled = BitmapFactory.decodeStream(byteArrayInputStream2, null, options2);
                    if (sampled == null) {
                        DebugLogger.error("ImageUtil", "Second BitmapFactory.decodeStream returned null");
                        return null;
                    }
                    byteArrayInputStream2.close();
                    // After the second decode options2 holds the subsampled size. With widthRatio
                    // < heightRatio the width is pinned to the target and the height follows the
                    // aspect ratio, otherwise the reverse, so the free side is at least the
                    // target; in the 1000x800 example the 500x400 sample becomes 250x200.
                    int scaledHeight = widthRatio < heightRatio ? (options2.outHeight * width) / options2.outWidth : height;
                    int scaledWidth = widthRatio < heightRatio ? width : (options2.outWidth * height) / options2.outHeight;
                    // only the side derived from the aspect ratio is kept at least one pixel
                    int targetHeight = widthRatio < heightRatio && scaledHeight < 1 ? 1 : scaledHeight;
                    if (!(widthRatio < heightRatio) && scaledWidth < 1) {
                        scaledWidth = 1;
                    }
                    Bitmap scaled = Bitmap.createScaledBitmap(sampled, scaledWidth, targetHeight, true);
                    if (scaled == null) {
                        return null;
                    }
                    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(result);
                    float ratio = minRatio;
                    int left = 0;
                    // ratio equals minRatio, so this test repeats the widthRatio < heightRatio
                    // choice; the excess of the aspect-derived side is split evenly, e.g. left =
                    // (250 - 200) / 2 = 25 and top = 0.
                    int top = ratio < heightRatio ? (targetHeight - height) / 2 : 0;
                    if (!(ratio < heightRatio)) {
                        left = (scaledWidth - width) / 2;
                    }
                    // center crop of the scaled bitmap
                    Rect src = new Rect(left, top, left + width, top + height);
                    Rect dst = new Rect(0, 0, width, height);
                    canvas.drawBitmap(scaled, src, dst, null);
                    // Only result leaves this method; the intermediate bitmaps are recycled once
                    // drawn.
                    sampled.recycle();
                    scaled.recycle();
                    return result;
                }
            }
            // Source smaller than the target: it is returned at its own size, neither scaled up
            // nor cropped.
            return decodeBytes(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (OutOfMemoryError e) {
            DebugLogger.error("ImageUtil", "OutOfMemoryError");
        }
        return null;
    }

    /**
     * Full-size decode with no sampling; BitmapFactory yields null for data it cannot decode, and
     * any exception also gives null.
     */
    public static Bitmap decodeBytes(byte[] bytes) {
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            Bitmap bitmap = BitmapFactory.decodeStream(byteArrayInputStream);
            byteArrayInputStream.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decodeScaledBytes, reading the file at path twice instead of a byte array;
     * returns null if decoding fails or throws.
     */
    public static Bitmap decodeScaledFile(String path, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int outWidth = options.outWidth;
            if (width <= outWidth) {
                int outHeight = options.outHeight;
                if (height <= outHeight) {
                    float widthRatio = (float) outWidth / width;
                    float heightRatio = (float) outHeight / height;
                    float minRatio = widthRatio < heightRatio ? widthRatio : heightRatio;
                    int sampleSize = 1;
                    while (sampleSize < minRatio) {
                        sampleSize *= 2;
                    }
                    int inSampleSize = sampleSize / 2;
                    if (inSampleSize == 0) {
                        inSampleSize = 1;
                    }
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inSampleSize = inSampleSize;
                    Bitmap sampled = BitmapFactory.decodeFile(path, options2);
                    if (sampled == null) {
                        DebugLogger.error("ImageUtil", "Second BitmapFactory.decodeFile returned null");
                        return null;
                    }
                    int scaledHeight = widthRatio < heightRatio ? (options2.outHeight * width) / options2.outWidth : height;
                    int scaledWidth = widthRatio < heightRatio ? width : (options2.outWidth * height) / options2.outHeight;
                    // only the side derived from the aspect ratio is kept at least one pixel
                    int targetHeight = widthRatio < heightRatio && scaledHeight < 1 ? 1 : scaledHeight;
                    if (!(widthRatio < heightRatio) && scaledWidth < 1) {
                        scaledWidth = 1;
                    }
                    Bitmap scaled = Bitmap.createScaledBitmap(sampled, scaledWidth, targetHeight, true);
                    if (scaled == null) {
                        return null;
                    }
                    // createScaledBitmap may hand back the source itself when no scaling is needed
                    if (scaled != sampled) {
                        sampled.recycle();
                    }
                    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(result);
                    float ratio = minRatio;
                    int left = 0;
                    int top = ratio < heightRatio ? (targetHeight - height) / 2 : 0;
                    if (!(ratio < heightRatio)) {
                        left = (scaledWidth - width) / 2;
                    }
                    // center crop of the scaled bitmap
                    Rect src = new Rect(left, top, left + width, top + height);
                    Rect dst = new Rect(0, 0, width, height);
                    canvas.drawBitmap(scaled, src, dst, null);
                    // sampled was already recycled above unless it is the same object as scaled,
                    // so only scaled is left to free here.
                    scaled.recycle();
                    return result;
                }
            }
            // Source smaller than the target in a dimension, or bounds unreadable: full-size
            // decode of the file.
            return BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            DebugLogger.error("ImageUtil", "OutOfMemoryError");
        }
        return null;
    }
}
