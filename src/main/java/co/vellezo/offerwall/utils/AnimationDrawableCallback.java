/*
 * Wraps another Drawable.Callback and forwards every invalidate and schedule call to it. It also
 * fires onFrameChanged once, the first time an invalidation shows the watched drawable as the
 * current frame.
 */
package co.vellezo.offerwall.utils;

import android.graphics.drawable.Drawable;

/**
 * 애니메이션이 적용된 Drawable 모니터링용 콜백 클래스
 */
public abstract class AnimationDrawableCallback implements Drawable.Callback {
    private Drawable watchedDrawable;
    private Drawable.Callback wrappedCallback;

    /**
     * Latches to true on the first match and is never reset, so onFrameChanged runs at most once
     * per instance.
     */
    private boolean animating = false;

    /**
     * With both fields left null, nothing is forwarded and onFrameChanged never fires.
     */
    public AnimationDrawableCallback() {
    }

    public AnimationDrawableCallback(Drawable watchedDrawable, Drawable.Callback wrappedCallback) {
        this.watchedDrawable = watchedDrawable;
        this.wrappedCallback = wrappedCallback;
    }

    /**
     * 프레임 변화 핸들링 메소드
     */
    public abstract void onFrameChanged();

    @Override
    public void invalidateDrawable(Drawable who) {
        if (wrappedCallback != null) {
            wrappedCallback.invalidateDrawable(who);
        }
        // 감시 중인 Drawable이 현재 프레임이 되었을 때 1회만 호출
        if (!animating && watchedDrawable != null && watchedDrawable.equals(who.getCurrent())) {
            animating = true;
            onFrameChanged();
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (wrappedCallback != null) {
            wrappedCallback.scheduleDrawable(who, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (wrappedCallback != null) {
            wrappedCallback.unscheduleDrawable(who, what);
        }
    }
}
