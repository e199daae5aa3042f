/*
 * Drives the download button inside a list row: it looks up the button's child images in a row
 * view it is handed, then shows or hides them for each download state and swaps the progress image
 * by percentage. updateDownloadImage picks which children are visible for a state code and starts
 * or stops the arrow animation through setArrowAnimation. setProgress maps a percentage to one of
 * ten drawables via updateProgressImages. The single-argument constructor skips init, so the image
 * fields are set only when a row view is passed in. The animated arrow drawable is cached in frame
 * between calls.
 */
package com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewOption;
import com.nhn.android.nbooks.utils.DebugLogger;

public class ContentDownloadBtnView extends FrameLayout {

    private static final int PROGRESS_IMAGES_MAX_COUNT = 10;
    private static final String TAG = "ContentDownloadBtnView";
    /**
     * Row layout that owns the button's children; every lookup in init goes through it rather than
     * through this FrameLayout.
     */
    private View view;

    private ImageView progressImage;
    private ImageView ingTextImage;
    private ImageView waitImage;
    private ImageView arrowImage;
    private ImageView lineImage;
    private ImageView completeImage;
    private FrameLayout downloadLayout;
    /**
     * Arrow animation currently installed as the arrow's background; it is non-null from the first
     * animated state until setArrowAnimation(false) stops it.
     */
    private AnimationDrawable frame;
    /**
     * Drawable ids for the ten progress steps, one per 10% band, filled by initProgressImages.
     */
    private int[] progressImages = new int[PROGRESS_IMAGES_MAX_COUNT];

    public ContentDownloadBtnView(Context context) {
        super(context);
    }

    public ContentDownloadBtnView(Context context, View view) {
        super(context);
        this.view = view;

        init(context);
    }

    private void init(Context context) {
        DebugLogger.i(TAG, "init()");

        downloadLayout = (FrameLayout) view.findViewById(R.id.list_item_download_btn);
        progressImage = (ImageView) view.findViewById(R.id.list_item_download_progress);
        ingTextImage = (ImageView) view.findViewById(R.id.list_item_download_ing);
        waitImage = (ImageView) view.findViewById(R.id.list_item_download_wait);
        arrowImage = (ImageView) view.findViewById(R.id.list_item_download_arrow);

        lineImage = (ImageView) view.findViewById(R.id.list_item_download_line);
        completeImage = (ImageView) view.findViewById(R.id.list_item_download_complete);

        initProgressImages();
    }

    private void initProgressImages() {
        progressImages[0] = R.drawable.btn_down_progress01;
        progressImages[1] = R.drawable.btn_down_progress02;
        progressImages[2] = R.drawable.btn_down_progress03;
        progressImages[3] = R.drawable.btn_down_progress04;
        progressImages[4] = R.drawable.btn_down_progress05;
        progressImages[5] = R.drawable.btn_down_progress06;
        progressImages[6] = R.drawable.btn_down_progress07;
        progressImages[7] = R.drawable.btn_down_progress08;
        progressImages[8] = R.drawable.btn_down_progress09;
        progressImages[9] = R.drawable.btn_down_progress10;
    }

    private void updateProgressImages(int index) {
        DebugLogger.i(TAG, "updateProgressImages(" + index + ")");

        // An index of 10 or more falls back to the first image instead of reading past the array.
        if (progressImages.length <= index) {
            index = 0;
        }

        progressImage.setImageDrawable(view.getResources().getDrawable(progressImages[index]));
    }

    /**
     * Reads the singleton library view option on each call rather than caching it.
     */
    private boolean isGroupContentDownload() {
        LibraryViewOption option = LibraryViewOption.getInstance();

        return option.isGroup();
    }

    public void updateDownloadImage(int state) {
        boolean isGroupContentDownload = isGroupContentDownload();
        DebugLogger.i(TAG, "updateDownloadImage(" + state + "," + isGroupContentDownload + ")");

        // State codes: -1 shows a static arrow, or nothing in grouped mode; 1 and 100 show an
        // animated arrow; 200 shows the arrow plus the progress image; 300 shows the progress and
        // complete images. Any other code only stops the animation and keeps the current
        // visibilities.
        switch (state) {

            case -1:
                if (isGroupContentDownload) {
                    ingTextImage.setVisibility(View.GONE);
                    waitImage.setVisibility(View.GONE);
                    progressImage.setVisibility(View.GONE);
                    arrowImage.setVisibility(View.GONE);
                    lineImage.setVisibility(View.GONE);
                    completeImage.setVisibility(View.GONE);
                } else {
                    progressImage.setVisibility(View.GONE);
                    arrowImage.setVisibility(View.VISIBLE);
                    lineImage.setVisibility(View.VISIBLE);
                    completeImage.setVisibility(View.GONE);
                    waitImage.setVisibility(View.GONE);
                    setArrowAnimation(false);
                }

                break;

            // wait
            case 1:
                waitImage.setVisibility(View.GONE);
                ingTextImage.setVisibility(View.GONE);
                progressImage.setVisibility(View.GONE);
                arrowImage.setVisibility(View.VISIBLE);
                lineImage.setVisibility(View.VISIBLE);
                completeImage.setVisibility(View.GONE);
                setArrowAnimation(true);
                break;

            // Same visibilities as state 1, except that ingTextImage is left as it was.
            case 100:
                progressImage.setVisibility(View.GONE);
                arrowImage.setVisibility(View.VISIBLE);
                lineImage.setVisibility(View.VISIBLE);
                completeImage.setVisibility(View.GONE);
                waitImage.setVisibility(View.GONE);
                setArrowAnimation(true);
                break;

            // ing
            case 200:
                progressImage.setVisibility(View.VISIBLE);
                arrowImage.setVisibility(View.VISIBLE);
                lineImage.setVisibility(View.VISIBLE);
                waitImage.setVisibility(View.GONE);
                ingTextImage.setVisibility(View.GONE);
                completeImage.setVisibility(View.GONE);
                setArrowAnimation(true);
                break;

            // complete
            case 300:
                // The animation is stopped before the arrow is hidden, so the arrow's background
                // is reset to the static image for later states.
                setArrowAnimation(false);
                progressImage.setVisibility(View.VISIBLE);
                ingTextImage.setVisibility(View.GONE);
                waitImage.setVisibility(View.GONE);
                arrowImage.setVisibility(View.GONE);
                lineImage.setVisibility(View.GONE);
                completeImage.setVisibility(View.VISIBLE);
                break;
            default:
                setArrowAnimation(false);
                break;
        }

        // The container is shown for every state, including -1 in grouped mode, where all of its
        // children are hidden.
        downloadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * true installs the animation the first time, then stops and starts it, which restarts it from
     * its first frame. false acts only while the animation is running: it restores the static
     * arrow background and drops frame, so the next true call installs the animation again.
     */
    public void setArrowAnimation(boolean isDownload) {
        if (isDownload) {
            if (frame == null) {

                arrowImage.setBackgroundResource(R.anim.download_arrow_ani);
                frame = (AnimationDrawable) arrowImage.getBackground();
            }
            frame.stop();
            frame.start();
        } else {
            if (frame != null && frame.isRunning()) {
                frame.stop();
                arrowImage.setBackgroundResource(R.drawable.btn_down_arrow);
                frame = null;
            }
        }
    }
    /**
     * Maps a percentage to a 10% band: 45 falls in 40–49 and gives index 4, and 100 gives 9.
     * Anything below 0 or above 100 keeps index 0.
     */
    public void setProgress(int progress) {

        int progressIndex = 0;
        if(progress >= 0 && progress < 10){
            progressIndex = 0;
        }
        else if(progress >= 10 && progress < 20){
            progressIndex = 1;
        }
        else if(progress >= 20 && progress < 30){
            progressIndex = 2;
        }
        else if(progress >= 30 && progress < 40){
            progressIndex = 3;
        }
        else if(progress >= 40 && progress < 50){
            progressIndex = 4;
        }
        else if(progress >= 50 && progress < 60){
            progressIndex = 5;
        }
        else if(progress >= 60 && progress < 70){
            progressIndex = 6;
        }
        else if(progress >= 70 && progress < 80){
            progressIndex = 7;
        }
        else if(progress >= 80 && progress < 90){
            progressIndex = 8;
        }
        else if(progress >= 90 && progress <= 100){
            progressIndex = 9;
        }

        updateProgressImages(progressIndex);
    }
}
