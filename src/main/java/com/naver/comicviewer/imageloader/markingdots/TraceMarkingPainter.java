/*
 * Draws a second trace mark after the one from ImageMarkingDotsWorker: a single 2 by 2 dot whose
 * grid cell encodes one character of the user id, with the id prefixed by its two-digit length.
 * Page 1 takes its cell from imageTypeMarking. Every column is rotated by volumeNo mod 5, so the
 * same character lands in different cells in different volumes.
 */
package com.naver.comicviewer.imageloader.markingdots;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TraceMarkingPainter implements WatermarkPainter {

    private static final String logTag = TraceMarkingPainter.class.getName();

    private final Paint paint;
    /**
     * Holds 38 entries in fixed order: A to Z at 0 to 25, digits at 26 to 35, hyphen at 36 and
     * underscore at 37; a character's index picks its grid cell.
     */
    private final static List markingChars;

    private final String encodedUserId;
    private String userId;
    private int volumeNo;
    private ImageTypeMarking imageTypeMarking;

    private ImageMarkingDotsWorker dotsWorker;

    static {
        markingChars = new ArrayList();
        // [A - Z]
        for (int charCode = 65; charCode <= 90; charCode++ ) {
            markingChars.add(Character.toString((char) charCode));
        }
        // [0-9]
        for (int charCode = 48; charCode <=  57; charCode++) {
            markingChars.add(Character.toString((char) charCode));
        }
        // [-]
        markingChars.add("-");

        // [_]
        markingChars.add("_");
    }

    public TraceMarkingPainter(int volumeNo, String userId, ImageTypeMarking imageTypeMarking) {
        this.volumeNo = volumeNo;
        this.userId = userId;
        // Id ab12 becomes 04ab12.
        this.encodedUserId = String.format(Locale.ENGLISH, "%02d", userId.length()) + userId;
        this.imageTypeMarking = imageTypeMarking;

        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);

        this.dotsWorker = new ImageMarkingDotsWorker(userId);
    }

    @Override
    public void mark(int index, Bitmap sourceImage) {

        // Runs before the guards below, which match the worker's own, so both marks skip page 0,
        // an empty id and a null image.
        dotsWorker.markPage(index, sourceImage);

        if (index == 0 || TextUtils.isEmpty(userId) || sourceImage == null) {
            return;
        }
        int row;
        int col;
        if (index == 1) {
            row = imageTypeMarking.getRowIndex();
            col = imageTypeMarking.getColumnIndex();
        } else {
            // For id ab the encoded text is 02ab, so pages 2 to 5 get 0, 2, a and b, and page 6
            // gets nothing.
            int userIdIndex = (index - 1) % (encodedUserId.length() + 1);
            if (userIdIndex == 0) {
                return;
            }
            String encryptedChar = Character.toString(encodedUserId.charAt(userIdIndex - 1));
            int markingCharIndex = markingChars.indexOf(encryptedChar.toUpperCase());

            // Five columns per row; for example, 4 at index 30 gives column 0, row 6, and
            // underscore at 37 gives column 2, row 7.
            col = markingCharIndex%5;
            row = markingCharIndex/5;
            Log.d(logTag, "volumeNo : " + volumeNo + ", pageNo : " + index + ", markingChar : " + encryptedChar + ", row : " + row + ", col : " + col);
        }

        // Column 3 in volume 7 gives 3 + 2 = 5, which wraps to 0.
        int left = col + volumeNo%5;
        left = left >= 5 ? left-5 : left;
        int right = row;
        int halfImageWidth = sourceImage.getWidth()/6;
        int halfImageHeight = sourceImage.getHeight()/9;

        // For example, a 600 by 900 image with column 0 and row 6 puts the dot at 100, 700.
        int cellLeftPosition = (left+1) * halfImageWidth;
        int cellTopPosition = ((right+1) * halfImageHeight);

        int dotColor = getMarkingColor(sourceImage.getPixel(cellLeftPosition, cellTopPosition));
        paint.setColor(dotColor);
        Canvas canvas = new Canvas(sourceImage);
        canvas.drawRect(cellLeftPosition, cellTopPosition, cellLeftPosition + 2, cellTopPosition + 2, paint);

    }

    public static int getMarkingColor(int colorValue) {
        int red =  shiftColorChannel(Color.red(colorValue));
        int green =  shiftColorChannel(Color.green(colorValue));
        int blue =  shiftColorChannel(Color.blue(colorValue));

        int color = Color.rgb(red, green, blue);

        return  color;
    }

    /**
     * Same rule as getOneDepthColor but with a step of 20; for example, 15 becomes 35 and 100
     * becomes 80.
     */
    public static int shiftColorChannel(int colorValue){

        if((colorValue  - (CharactorMarkDotsType.MARK_COLOR_VALUE*2)) < 0){
            return colorValue + (CharactorMarkDotsType.MARK_COLOR_VALUE*2);
        }
        else {
            return colorValue - (CharactorMarkDotsType.MARK_COLOR_VALUE*2);
        }
    }
}
