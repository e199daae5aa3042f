/*
 * Draws memo icons for highlights on a canvas. Two icon bitmaps are loaded from assets at
 * construction, one named for a single memo and one for several. Each draw wraps both in
 * MemoIconCanvasPainter objects, single first, and passes them to the controller's
 * paintBoundaries.
 */
package com.naver.epub3.selection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.naver.epub.selection.MemoIconCanvasPainter;
import com.naver.epub.selection.PageHighlightController;

import java.io.IOException;
import java.io.InputStream;

public class PainterForMemoIcon {
    private Bitmap memoIconForSingle;
    private Bitmap memoIconForMultiple;
    private PageHighlightController memoController;
    private DeviceResolutionConverter resolution;

    public PainterForMemoIcon(Context context, DeviceResolutionConverter resolution, PageHighlightController controller) {
        this.resolution = resolution;
        this.memoController = controller;

        // Both loads share one try, so if the first throws the second never runs; the stack trace
        // is printed and the icons stay null.
        try {
            memoIconForSingle = decodeAsset(context, "icon_memo.png");
            memoIconForMultiple = decodeAsset(context, "viewer_memo_02.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Bitmap decodeAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    public void draw(Canvas canvas) {
        // New painters are built on each call so that each holds the canvas passed in this time.
        this.memoController.paintBoundaries(new MemoIconCanvasPainter(canvas, memoIconForSingle, resolution),
                new MemoIconCanvasPainter(canvas, memoIconForMultiple, resolution));
    }
}
