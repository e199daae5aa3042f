/*
 * Builds horizontal translate animations measured in parent widths: each public factory calls
 * slide with a start and end fraction, so an incoming page moves from one side to 0 and an
 * outgoing page from 0 to the other side.
 */
package old.com.nhn.android.nbooks.activities.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Sideways slides of one whole screen width, for pages that replace each other.
 */
public class SlideAnimation {
    private static final long DURATION = 300;

    private static Animation slide(float fromX, float toX) {
        // RELATIVE_TO_PARENT makes 1f the parent's full width, so inFromRight starts one width to
        // the right; both Y values are 0, so nothing moves vertically.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, toX,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setDuration(DURATION);
        // Acceleration starts the slide slowly and ends it fast over the 300 ms duration.
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    public static Animation inFromRight() {
        return slide(1f, 0f);
    }

    public static Animation outToLeft() {
        return slide(0f, -1f);
    }

    public static Animation inFromLeft() {
        return slide(-1f, 0f);
    }

    public static Animation outToRight() {
        return slide(0f, 1f);
    }
}
