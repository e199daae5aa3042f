package com.naver.epub3.api;

import android.os.Handler;
import android.view.View;

import com.naver.epub3.view.waiting.PageMoveWaitingDecorator;
import com.naver.epub3.view.waiting.PageTransitionWaitingDecorator;
import com.naver.epub3.view.waiting.WaitingDecorator;

/**
 * 고정 레이아웃에서 이동 중일 때 페이지 전환 커버를 숨기기 위한 대기 창을 데코레이션해 두 리스너 기능을 추가하기 위한 객체
 * 
 * 세 가지 기능을 추가한다.
 * 
 * 기능1. 고정 레이아웃에서 이동중일 때 페이지 전환 커버를 숨기도록 요청한다.
 * 
 * 기능2. 고정 레이아웃에서 이동 중일 때 대기 창 표시를 하지 않는다
 * 
 * 기능3. 고정 레이아웃에서 페이지 로딩 완료 시점에 콜백을 호출한다.
 *
 */
public class FixedLayoutWaitingDecorator implements WaitingDecorator, FixedContentsLoadingListener, FixedAnimationChangeListener {
    /**
     * Deferred cover action. showCover sets it and flush runs it at most once; showLoading,
     * disableCover and a waiting end discard it.
     */
    private PageTransitionWaitingDecorator transitionDecorator;

    private Runnable pendingHide;

    private boolean waiting;

    private View view;

    private Runnable loadedCallback;

    private Handler handler;

    public FixedLayoutWaitingDecorator(PageMoveWaitingDecorator moveDecorator, PageTransitionWaitingDecorator transitionDecorator,
                                       View view, Runnable loadedCallback) {
        this.transitionDecorator = transitionDecorator;
        this.view = view;
        this.pendingHide = null;
        this.loadedCallback = loadedCallback;
        // Binds to the constructing thread's Looper, so build this on a thread that has one;
        // loaded callbacks run there.
        this.handler = new Handler();
    }

    @Override
    public void showLoading() {
        this.waiting = false;
        this.pendingHide = null;
    }

    @Override
    public void hideLoading() {
        postLoadedCallback();
    }

    private void postLoadedCallback() {
        // Posted rather than run inline, so the callback runs after hideLoading returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Read when the post runs, so a clean() before then makes this a no-op.
                loadedCallback.run();
            }
        });
    }

    @Override
    public void hideCover() {
        // 아무 것도 하지 않는다.
    }

    @Override
    public void disableCover() {
        this.waiting = true;
        this.pendingHide = null;
    }

    @Override
    public void showCover() {
        this.waiting = false;
        this.pendingHide = new Runnable() {
            @Override
            public void run() {
                transitionDecorator.showCover();
                view.setVisibility(View.INVISIBLE);
            }
        };
    }

    @Override
    public void onContentsLoaded() {
        // True only after disableCover, with no later showCover or showLoading.
        if (waiting) {
            this.transitionDecorator.hideCover();
            pendingHide = null;
        }
        this.waiting = false;
    }

    @Override
    public void clean() {
        this.loadedCallback = new Runnable() {
            @Override
            public void run() {
                //NOP
            }
        };
    }

    @Override
    public void onAnimationChanged() {
        if (pendingHide != null) {
            pendingHide.run();
            pendingHide = null;
        }
    }
}
