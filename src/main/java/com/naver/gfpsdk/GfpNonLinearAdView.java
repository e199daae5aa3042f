package com.naver.gfpsdk;

import android.widget.FrameLayout;

/**
 * Non-linear ad view that attaches itself to a FrameLayout.
 */
public interface GfpNonLinearAdView {

    interface NonLinearClickListener {
    }

    /**
     * ContainerType for case distinction in container layout and views
     */
    enum ContainerType {
        INNER,
        OUTER
    }

    /**
     * Attaches the ad view to the given container.
     */
    void attachToContainer(FrameLayout container);

}
