/*
 * Callbacks for ZoomAnimator: onUpdate gets each frame's scale and progress fraction, and onEnd
 * gets the end.
 */
package com.naver.webtoon.toonviewer.internal.util

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ZoomAnimatorListener {

    public fun onEnd()

    public fun onUpdate(scale: Float, fraction: Float)

}
