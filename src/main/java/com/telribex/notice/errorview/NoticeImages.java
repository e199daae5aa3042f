/*
 * Turns an image bundled on the class path under notice_resources/ into a Drawable sized for the
 * current screen. loadImage opens the stream through openResource and decodes it as if it were
 * drawn for high density. It then returns a NinePatchDrawable when the bitmap carries a nine-patch
 * chunk, or otherwise a BitmapDrawable scaled again by the font-scaled density. A missing
 * resource, a decode exception or undecodable data yields null, so callers must handle a null
 * Drawable.
 */
package com.telribex.notice.errorview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.DisplayMetrics;

import com.telribex.notice.util.NoticeLog;

import java.io.InputStream;

/**
 * <pre>
 * 리소스 파일에 접근하기 위한 클래스
 * </pre>
 */
public final class NoticeImages {

    /**
     * Load resource as an image file
     *
     * @param context {@link Context}
     * @param name    {@link String} image name
     * @return {@link Drawable}
     */
    public static Drawable loadImage(Context context, String name) {
        final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // The source is treated as 240 dpi and, with inScaled, rescaled to the device densityDpi;
        // for example, a 60 px wide image decodes 120 px wide on a 480 dpi screen.
        bitmapOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
        bitmapOptions.inTargetDensity = bitmapOptions.inScreenDensity =
                context.getResources().getDisplayMetrics().densityDpi;
        bitmapOptions.inDither = true;
        bitmapOptions.inScaled = true;

        final InputStream ims = openResource(context, name);
        if (ims == null) {
            return null;
        }
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(ims, null, bitmapOptions);
            ims.close();
        } catch (final Exception e) {
            NoticeLog.e(e, "decodeStream");
            return null;
        }
        if (bitmap == null) {
            return null;
        }

        final byte[] chunk = bitmap.getNinePatchChunk();
        if (NinePatch.isNinePatchChunk(chunk)) {
            return new NinePatchDrawable(bitmap, chunk, new Rect(), null);
        }
        else {
            // Stays 0 if the package lookup fails, which skips the extra scaling below.
            int targetSdkVersion = 0;
            try {
                targetSdkVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                NoticeLog.e(e, "NameNotFoundException");
            }
            if (targetSdkVersion >= Build.VERSION_CODES.DONUT) {
                // The resource image is not a pure nine-patch image,
                // so scale the size accordingly to get the bitmap size
                // independent from screen densities.
                final float density = context.getResources().getDisplayMetrics().scaledDensity;
                // Scales the already decoded bitmap once more, rounding to nearest: a 100 px side
                // with scaledDensity 1.5 becomes (int)(150 + 0.5) = 150.
                bitmap = Bitmap.createScaledBitmap(bitmap,
                                                   (int)((bitmap.getWidth() * density) + 0.5f),
                                                   (int)((bitmap.getHeight() * density) + 0.5f),
                                                   true);
            }
            return new BitmapDrawable(bitmap);
        }
    }

    public static InputStream openResource(Context context, String name) {
        final String path = "notice_resources/" + name;
        if (context != null) {
            try {
                // Resolved from the class loader root, so name is relative to notice_resources/; a
                // missing entry returns null.
                return context.getClassLoader().getResourceAsStream(path);
            } catch (Exception e) {
                NoticeLog.e(e, "getResourceAsStream " + path);
            }
        }
        return null;
    }

}
