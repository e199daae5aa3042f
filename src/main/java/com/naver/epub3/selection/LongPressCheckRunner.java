/*
 * Probes the page script for a selection near a long-press point by running selectByXY at a short
 * series of offsets, one per tick. Constructing it starts the press on the controller; each run
 * tries the next offset and reposts itself 100 ms later through the handler. It stops once the
 * controller reports a long press, the notifier reports a response, or all nine offsets have been
 * tried.
 */
package com.naver.epub3.selection;

import android.graphics.Point;
import android.os.Handler;

import com.naver.epub.DeviceResolutionConvertable;
import com.naver.epub.selection.LongPressController;
import com.naver.epub3.view.EPub3ScriptRunner;

public class LongPressCheckRunner implements Runnable {
    /**
     * Offsets in view units, tried in order: the point itself, then 2 units up, down, left and
     * right, then 4 units in the same order.
     */
    private Point[] guessDelta = {new Point(0, 0), new Point(0, -2), new Point(0, 2), new Point(-2, 0), new Point(2, 0),
            new Point(0, -4), new Point(0, 4), new Point(-4, 0), new Point(4, 0)};
    private float x;
    private float y;
    private LongPressController controller;
    private DeviceResolutionConvertable resolution;
    private Handler handler;
    private int guessingIndex;
    private LongPressResponseNotifier notifier;
    private EPub3ScriptRunner runner;

    public LongPressCheckRunner(float x, float y, LongPressController controller,
                                 LongPressResponseNotifier notifier, Handler handler, DeviceResolutionConvertable resolution,
                                 EPub3ScriptRunner runner) {
        this.x = x;
        this.y = y;
        this.controller = controller;
        this.resolution = resolution;
        this.runner = runner;
        this.handler = handler;
        this.notifier = notifier;

        guessingIndex = 0;

        controller.beginPress(x, y);
    }

    @Override
    public void run() {
        // Checked first so that a long press or a reply arriving between ticks ends the loop with
        // no further script call.
        if (controller.isLongPressed() || notifier.isResponsed()) {
            return;
        }

        if (guessingIndex >= guessDelta.length) {
            return;
        }

        // try the next offset around the touch point, once per tick
        float guessX = resolution.toDevice(x + guessDelta[guessingIndex].x);
        float guessY = resolution.toDevice(y + guessDelta[guessingIndex].y);
        // The converted values are not cast to int here, so they appear in the script as decimals.
        runner.runScript("epub.selection.selectByXY(" + guessX + "," + guessY + ");");

        ++guessingIndex;

        // Reposting this same object keeps guessingIndex, so at most nine probes run; e.g. the
        // ninth run uses (4,0) and the tenth stops at the length check.
        handler.postDelayed(this, 100);
    }
}
