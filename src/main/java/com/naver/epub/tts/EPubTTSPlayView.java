/*
 * Builds the playback panel in code: a disabled progress bar above a row with Play and Close
 * buttons, stacked vertically and centred. The bar is display-only, and its position changes only
 * through setProgress. Clicks are forwarded as operations to the EPubTTSServiceExecutor. Close
 * also hides the panel and stops the RunningControllable when one is set. Both listeners use
 * serviceExecutor without a null check, so it must be assigned before either button can be
 * pressed.
 */
package com.naver.epub.tts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class EPubTTSPlayView extends LinearLayout implements EPubTTSPageUpdater {
    private SeekBar seekBar;
    private EPubTTSServiceExecutor serviceExecutor;
    private RunningControllable runningController;

    public EPubTTSPlayView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);

        // The range is 0..100 so that setProgress values read as percentages. The bar is disabled
        // so the user cannot drag it, and a plain black drawable replaces the default thumb.
        seekBar = new SeekBar(context, null, android.R.attr.seekBarStyle);
        seekBar.setMax(100);
        seekBar.setProgress(0);
        seekBar.setEnabled(false);
        seekBar.setThumb(new ColorDrawable(Color.BLACK));

        final int seekBarHeightDp = 20;
        // Converts dp to pixels for the screen's density, truncating any fraction. At density 2.0,
        // the 20 dp height becomes 40 px and each 30 dp side margin becomes 60 px.
        final int seekBarHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, seekBarHeightDp, context.getResources().getDisplayMetrics());
        final MarginLayoutParams seekBarLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, seekBarHeightPx);
        final int leftMarginDp = 30;
        final int leftMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMarginDp, context.getResources().getDisplayMetrics());
        final int rightMarginDp = 30;
        final int rightMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMarginDp, context.getResources().getDisplayMetrics());
        seekBarLayoutParams.setMargins(leftMarginPx, 0, rightMarginPx, 0);
        addView(seekBar, seekBarLayoutParams);

        LinearLayout buttonsLayout = new LinearLayout(context);
        buttonsLayout.setGravity(Gravity.BOTTOM);
        final Button playButton = new Button(context);
        playButton.setText("Play");
        final Button closeButton = new Button(context);
        closeButton.setText("Close");
        buttonsLayout.addView(playButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        buttonsLayout.addView(closeButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // These 30-unit top and bottom margins are raw pixels, not converted from dp like the
        // bar's margins, so they look smaller on denser screens.
        MarginLayoutParams buttonsLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonsLayoutParams.setMargins(0, 30, 0, 30);
        addView(buttonsLayout, buttonsLayoutParams);

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                playButton.setText("Play");
                serviceExecutor.executeOperation(EPubTTSOperation.PAUSE, "");
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The panel is hidden before STOP is sent and the controller is stopped, so it
                // disappears even if either later call is slow or throws.
                EPubTTSPlayView.this.setVisibility(GONE);
                playButton.setText("Play");
                serviceExecutor.executeOperation(EPubTTSOperation.STOP, "");
                if (runningController != null) {
                    runningController.stopRunning();
                }
            }
        });
    }

    /**
     * With a maximum of 100, a value of 45 fills 45% of the bar.
     */
    public void setProgress(int percent) {
        seekBar.setProgress(percent);
    }
}
