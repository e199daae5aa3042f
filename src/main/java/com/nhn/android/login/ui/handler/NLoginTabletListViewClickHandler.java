package com.nhn.android.login.ui.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the id a simple-login list row sent (msg.obj) and runs the screen's action for it on
 * the main thread.
 */
public abstract class NLoginTabletListViewClickHandler extends Handler {

    public NLoginTabletListViewClickHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        run((String) msg.obj);
    }

    public abstract void run(String id);
}
