/*
 * Counts an integer from one value to another by driving a ValueAnimator and writing each animated
 * value into the text, optionally through a DecimalFormat. The animator is built once in the
 * constructor. Its update listener rewrites the text, and its lifecycle listener toggles the
 * animating flag and notifies an optional CountAnimationListener. animateFromTo ignores calls
 * while a run is in progress, and detaching from the window cancels the run.
 */
package co.vellezo.offerwall.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

/**
 * 숫자 카운트 애니메이션을 보여주는 커스텀 텍스트뷰
 */
public class CountAnimationTextView extends AppCompatTextView {
    private ValueAnimator animator;
    private CountAnimationListener listener;
    private DecimalFormat format;
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd, so animateFromTo cannot restart a run
     * that is still going.
     */
    private boolean animating = false;

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAnimator();
    }

    private void setupAnimator() {
        animator = new ValueAnimator();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String text;
                if (format == null) {
                    // Without a formatter the raw Integer is printed, e.g. 1234. With a
                    // DecimalFormat such as "#,###" it becomes 1,234.
                    text = String.valueOf(animation.getAnimatedValue());
                } else {
                    text = format.format(animation.getAnimatedValue());
                }
                CountAnimationTextView.super.setText(text);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                if (listener == null) return;
                listener.onCountStart(animator.getAnimatedValue());
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                if (listener == null) return;
                // After a normal finish, the animated value here is the to value passed to
                // animateFromTo.
                listener.onCountEnd(animator.getAnimatedValue());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The default duration is one second, and setDuration can change it before the next run.
        animator.setDuration(1000);
    }

    /**
     * 애니메이션 시작 메소드
     *
     * @param from 시작할 숫자
     * @param to   종료할 숫자
     */
    public void animateFromTo(int from, int to) {
        if (animating) return;
        // Each call replaces the previous value range, so the view can show new counts once the
        // earlier run has ended.
        animator.setIntValues(from, to);
        animator.start();
    }

    /**
     * 애니메이션 시간 설정
     *
     * @param duration 시간(밀리초)
     */
    public CountAnimationTextView setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /**
     * 숫자를 표시하기 위한 포매터 설정
     *
     * @param format 포매터
     */
    public CountAnimationTextView setFormat(DecimalFormat format) {
        this.format = format;
        return this;
    }

    /**
     * 카운트 시작/종료 리스너 설정
     *
     * @param listener 리스너
     */
    public CountAnimationTextView setCountAnimationListener(CountAnimationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Cancelling also ends the animation, so animating resets and onCountEnd receives
            // whatever value had been reached.
            animator.cancel();
        }
    }

    /**
     * Both callbacks receive the animator's animated value as an Object, which is an Integer
     * because the animator is given int values.
     */
    public interface CountAnimationListener {
        void onCountStart(Object endValue);

        void onCountEnd(Object endValue);
    }
}
