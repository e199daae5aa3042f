/*
 * Maps an effect number to a Transition view. create passes single-page defaults, under which
 * effects 0 and 1 never produce the double-page view.
 */
package com.naver.epub.transition.surfaceview;

import android.content.Context;

public class TransitionFactory {
    public static Transition create(Context context, int effect) {
        return createForOptions(context, effect, false, false, true);
    }

    public static Transition createForOptions(Context context, int effect, boolean doublePage,
                                              boolean wideScreen, boolean wideScreenDoubleCurl) {

        // Effects 0 and 1 switch to DoublePageFlipSurfaceView when doublePage is set, or on a wide
        // screen with wideScreenDoubleCurl false. For example, doublePage false, wideScreen true
        // and wideScreenDoubleCurl false give the double-page view.
        switch (effect) {
            case 1: {
                if (doublePage || (wideScreen && !wideScreenDoubleCurl)) {
                    return new DoublePageFlipSurfaceView(context);
                }
                return new CurlSurfaceView(context);
            }
            case 2: {
                return new FadeSurfaceView(context);
            }
            case 0: {
                if (doublePage || (wideScreen && !wideScreenDoubleCurl)) {
                    return new DoublePageFlipSurfaceView(context);
                }
                return new HorizenSlideSurfaceView(context);
            }
            case 3: {
                return new VerticalSlideSurfaceView(context);
            }
            case 4: {
                return new GLCurlSurfaceView(context);
            }
            case 5: {
                return new NoneSurfaceView(context);
            }
        }

        // Any number outside 0 to 5 falls back to the horizontal slide.
        return new HorizenSlideSurfaceView(context);
    }
}
