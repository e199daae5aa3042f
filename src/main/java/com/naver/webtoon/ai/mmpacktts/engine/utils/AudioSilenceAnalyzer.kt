/*
 * Finds a clip's speech span as the first and last samples louder than one percent of its peak
 * magnitude, then cuts, pads or rescales the silence around it. Each public method rescans the
 * buffer through the private helpers, so calls share no state. A silent clip finds no loud sample,
 * so the helpers treat the whole buffer as content.
 */
package com.naver.webtoon.ai.mmpacktts.engine.utils

import com.naver.webtoon.ai.mmpacktts.engine.types.TrimModeType
import kotlin.math.abs

/**
 * Utility for analyzing and trimming silence from PCM audio buffers.
 *
 * Silence is detected relative to the clip's peak amplitude rather than a fixed level,
 * so clips with varying volume levels are handled alike.
 */
class AudioSilenceAnalyzer {

    /** Detailed metrics regarding silent sections within an audio clip. */
    data class SilenceInfo(
        val totalDurationSec: Float,
        val leadingSilenceSec: Float,
        val contentSec: Float,
        val trailingSilenceSec: Float,
        val leadingSilenceSamples: Int,
        val contentSamples: Int,
        val trailingSilenceSamples: Int,
    )

    companion object {
        /** Fraction of the peak amplitude below which a sample counts as silence. */
        private const val SILENCE_AMPLITUDE_LOWER_BOUND_PCT: Float = 0.01f
        /**
         * Every conversion between samples and seconds uses this fixed rate; callers cannot pass a
         * different one.
         */
        private const val SAMPLE_RATE: Int = 32000
        private const val SAMPLE_RATE_FLOAT: Float = 32000f
    }

    /**
     * Trims leading and/or trailing silence from [audioData] according to [trimMode].
     */
    fun trimSilence(audioData: FloatArray, trimMode: TrimModeType): FloatArray {
        if (audioData.isEmpty()) return audioData
        if (trimMode == TrimModeType.NONE) return audioData

        val peakAmplitude = findPeakAmplitude(audioData)
        val threshold = peakAmplitude * SILENCE_AMPLITUDE_LOWER_BOUND_PCT // roughly -40dB threshold
        val firstSpeechIndex = if (trimMode == TrimModeType.LEADING || trimMode == TrimModeType.BOTH) {
            findFirstLoudIndex(audioData, threshold)
        } else {
            0
        }
        val lastSpeechIndex = if (trimMode == TrimModeType.TRAILING || trimMode == TrimModeType.BOTH) {
            findLastLoudIndex(audioData, threshold)
        } else {
            audioData.size - 1
        }

        // add 5ms padding (160 samples at 32 kHz)
        val paddingSamples = 160
        // Example with BOTH on 32000 samples whose loud span is 1000..30000: start 840, end 30160,
        // so 29321 samples are kept; padding is clamped at both array ends.
        val trimStart = if (trimMode == TrimModeType.LEADING || trimMode == TrimModeType.BOTH) {
            (firstSpeechIndex - paddingSamples).coerceAtLeast(0)
        } else {
            0
        }
        val trimEnd = if (trimMode == TrimModeType.TRAILING || trimMode == TrimModeType.BOTH) {
            (lastSpeechIndex + paddingSamples).coerceAtMost(audioData.size - 1)
        } else {
            audioData.lastIndex
        }

        // Returns the caller's own array, not a copy, when nothing would be cut; copyOfRange takes
        // an exclusive end, hence the +1.
        if (trimStart >= trimEnd || (trimStart == 0 && trimEnd == audioData.lastIndex)) return audioData
        return audioData.copyOfRange(trimStart, trimEnd + 1)
    }

    /**
     * Samples after the last loud one, divided by the fixed rate: 3200 quiet samples at the end
     * give 0.1 s, and a silent clip gives 0.
     */
    fun getTrailingSilenceSec(audioData: FloatArray): Float {
        if (audioData.isEmpty()) return 0f
        val peakAmplitude = findPeakAmplitude(audioData)
        val threshold = peakAmplitude * SILENCE_AMPLITUDE_LOWER_BOUND_PCT

        val lastSpeechIndex = findLastLoudIndex(audioData, threshold)
        return (audioData.size - 1 - lastSpeechIndex).toFloat() / SAMPLE_RATE
    }

    /**
     * Appends zero samples until trailing silence reaches minSilenceSec: with 0.1 s present and
     * 0.3 s required it adds 6400 zeros, truncated by toInt.
     */
    fun padTrailingSilence(audioData: FloatArray, minSilenceSec: Float): FloatArray {
        if (audioData.isEmpty()) return audioData
        val trailingSilenceSec = getTrailingSilenceSec(audioData)
        if (trailingSilenceSec >= minSilenceSec) return audioData

        val paddingSamples = ((minSilenceSec - trailingSilenceSec) * SAMPLE_RATE).toInt()
        val out = FloatArray(audioData.size + paddingSamples)
        System.arraycopy(audioData, 0, out, 0, audioData.size)
        return out
    }

    /**
     * Scales the leading and trailing silence of [audioData] by [speed],
     * keeping the speech part unchanged.
     */
    fun trimSilenceAndScale(audioData: FloatArray, speed: Float): FloatArray {
        if (audioData.isEmpty() || speed <= 0f || speed == 1f) return audioData
        val playbackSpeed = speed

        val peakAmplitude = findPeakAmplitude(audioData)
        val threshold = peakAmplitude * SILENCE_AMPLITUDE_LOWER_BOUND_PCT // roughly -40dB threshold

        val firstSpeechIndex = findFirstLoudIndex(audioData, threshold)
        val lastSpeechIndex = findLastLoudIndex(audioData, threshold)

        // Silence length is multiplied by speed, so speed 2 doubles it; dividing and multiplying
        // by the rate cancel apart from float rounding. Example: loud span 3200..28799 in 32000
        // samples at speed 2 gives 6400 leading, 25600 speech and 6400 trailing samples, 38400 in
        // all.
        val leadingSilenceNewSamples = ((firstSpeechIndex / SAMPLE_RATE_FLOAT) * playbackSpeed * SAMPLE_RATE_FLOAT).toInt()
        val trailingSilenceNewSamples = (((audioData.size - 1 - lastSpeechIndex) / SAMPLE_RATE_FLOAT) * playbackSpeed * SAMPLE_RATE_FLOAT).toInt()

        val speechLen = lastSpeechIndex - firstSpeechIndex + 1

        val totalNewSamples = leadingSilenceNewSamples + speechLen + trailingSilenceNewSamples
        // Returns the original array when both silences keep their old lengths, as when the clip
        // has no leading or trailing silence.
        if (totalNewSamples == audioData.size && leadingSilenceNewSamples == firstSpeechIndex && trailingSilenceNewSamples == (audioData.size - 1 - lastSpeechIndex)) {
            return audioData
        }

        // The new array starts as zeros, so only the speech span is copied and the original silent
        // samples become exact zeros.
        val out = FloatArray(totalNewSamples)
        System.arraycopy(audioData, firstSpeechIndex, out, leadingSilenceNewSamples, speechLen)
        return out
    }

    private fun findPeakAmplitude(audioData: FloatArray): Float {
        var peakAmplitude = 0f
        for (value in audioData) {
            val amp = abs(value)
            if (amp > peakAmplitude) peakAmplitude = amp
        }
        return peakAmplitude
    }

    private fun findFirstLoudIndex(audioData: FloatArray, threshold: Float): Int {
        for (index in audioData.indices) {
            if (abs(audioData[index]) > threshold) return index
        }
        return 0
    }

    private fun findLastLoudIndex(audioData: FloatArray, threshold: Float): Int {
        for (index in audioData.indices.reversed()) {
            if (abs(audioData[index]) > threshold) return index
        }
        return audioData.size - 1
    }
}
