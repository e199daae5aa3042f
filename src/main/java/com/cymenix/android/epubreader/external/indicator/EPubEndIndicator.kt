package com.cymenix.android.epubreader.external.indicator

import com.cymenix.android.epubreader.external.model.EPubReaderDirection
import com.cymenix.android.epubreader.external.view.EPubReaderView

/**
 * Driven by drag deltas from the reader view. onDrag reports whether the drag was consumed, and
 * onRelease ends the gesture.
 */
interface EPubEndIndicator {

    /**
     * Adds this indicator to the given reader view.
     */
    fun attachTo(epubReaderView: EPubReaderView)

    var direction: EPubReaderDirection
    var enabled: Boolean

    /**
     * The indicator must not directly handle the style of EPubReaderView.
     * Style changes of the EPubReaderView are passed to this method as a hint.
     */
    fun onChangeEpubReaderStyle(style: IndicatorStyleHint)

    /**
     * @return `true` if the indicator handled the drag, `false` otherwise.
     */
    fun onDrag(dx: Int, dy: Int): Boolean

    /**
     * It may vary depending on the progress of the drag.
     */
    fun onRelease(dx: Int, dy: Int)
}
