package com.naver.epub.transition;

import android.os.Handler;
import android.view.View;

public class TransitionBitmapProviderView implements ProviderView {
    private TransitionActionListener actionListener;
    private Handler handler;
    private View view;

    public TransitionBitmapProviderView(View view, Handler handler, TransitionActionListener actionListener) {
        this.view = view;
        this.handler = handler;
        this.actionListener = actionListener;
    }

    @Override
    public void show() {
        // 0 is View.VISIBLE.
        this.view.setVisibility(0);
    }

    @Override
    public UIRunner getUiRunner() {
        // A new runner on each call, all posting to the same handler.
        return new HandlerRunner(this.handler);
    }

    @Override
    public void showWithLock(PrePostJobFinishLock lock) {
        // The listener runs before the visibility change.
        this.actionListener.onBeforeShow(lock);
        this.view.setVisibility(0);
    }

    @Override
    public void hideWithLock(PrePostJobFinishLock lock) {
        this.actionListener.onBeforeHide(lock);
        // 4 is View.INVISIBLE, which keeps the layout size, so getWidth and getHeight still report
        // it.
        this.view.setVisibility(4);
    }

    @Override
    public int getHeight() {
        return this.view.getHeight();
    }

    @Override
    public int getWidth() {
        return this.view.getWidth();
    }
}
