/*
 * Declares a visualizer class holding a private group of five Android Paint objects and a
 * companion object.
 */
package com.naver.webtoon.ai.mmpacktts.engine.utils

import android.graphics.Paint

class WaveformVisualizer {

    private data class Paints(
        val waveformPaint: Paint,
        val axisPaint: Paint,
        val gridPaint: Paint,
        val textPaint: Paint,
        val labelPaint: Paint,
    )

    companion object
}
