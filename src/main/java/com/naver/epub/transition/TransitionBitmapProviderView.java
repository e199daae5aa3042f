/*
 * Wraps an Android View and Handler as the ProviderView for transitions. Size queries go to the
 * view and UI work is posted through the handler. The locked show and hide calls first hand the
 * lock to the action listener, then change visibility.
 */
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
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public UIRunner getUiRunner() {
        // Builds a new HandlerRunner on each call; all of them post to the same handler.
        return new HandlerRunner(this.handler);
    }

    @Override
    public void showWithLock(PrePostJobFinishLock lock) {
        // This method never signals the lock itself, so anything waiting on it relies on the
        // listener or another caller to do so.
        this.actionListener.onBeforeShow(lock);
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWithLock(PrePostJobFinishLock lock) {
        this.actionListener.onBeforeHide(lock);
        // View.INVISIBLE keeps the layout size, so getWidth and getHeight still report
        // it.
        this.view.setVisibility(View.INVISIBLE);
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
