/*
 * Subclasses the reader view to expose its inherited debug delegate publicly; each constructor
 * forwards unchanged to the matching superclass constructor.
 */
package com.cymenix.epubreader.extension.series.only

import android.content.Context
import android.util.AttributeSet
import com.cymenix.android.epubreader.external.delegate.EPubReaderDebugDelegate
import com.cymenix.android.epubreader.external.view.EPubReaderView

/**
 * A EPUB-reading view that exposes the debug delegate of [EPubReaderView].
 */
class SeriesEPubReaderView : EPubReaderView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int)
            : super(context, attributeSet, defStyle)

    /**
     * Read once, after the superclass constructor runs; if the inherited field is later
     * reassigned, this property keeps the earlier reference.
     */
    val debugDelegate: EPubReaderDebugDelegate = _debugDelegate

}
