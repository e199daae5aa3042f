/*
 * Moves a layer through a seven-frame shake, one small step per call. The constructor turns the
 * effect's direction and scales into seven offset vectors and its duration into a tick count per
 * frame. Each shouldRepeat call adds offset divided by ticks to the layer's x and y, advances the
 * frame and cycle counters, and returns false once the requested cycles are done. reset only
 * rewinds those counters.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.shake

import com.naver.webtoon.toonviewer.internal.items.effect.effects.Repeatable
import com.naver.webtoon.toonviewer.internal.items.effect.util.Vec2
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEffect
import com.naver.webtoon.toonviewer.items.effect.model.data.effect.Direction
import kotlin.math.roundToInt

class RepeatShakeEffect(
    private val layerEffect: LayerEffect,
    effect: ShakeEffect,
) : Repeatable {
    private val direction: Direction = effect.direction
    /**
     * A duration of zero or less falls back to 450 ms.
     */
    private val durationMs: Long = if (effect.duration > 0) effect.duration else 450L
    /**
     * Tick count for each of the seven frames, filled in init and never below 1, so the divisions
     * in shouldRepeat never divide by zero.
     */
    private val frameDurations = IntArray(7)
    /**
     * -1 means repeat forever; any other value is compared with the finished cycle count in
     * shouldRepeat.
     */
    private val repeatCount: Int = effect.repeatCount

    /**
     * cycleCount counts finished seven-frame cycles, frameIndex picks the current frame, and
     * stepIndex counts ticks already applied within that frame.
     */
    private var cycleCount = 0
    private var frameIndex = 0
    private var stepIndex = 0

    private val shakeOffsets: Array<Vec2>

    override val messageWhat: Int
        get() = 2

    /**
     * Also used in init as the length of one tick when frame times are turned into tick counts.
     */
    override val delayMillis: Long
        get() = 10

    init {
        val repeatScale = effect.scale
        val moveBound = effect.cutSizeInfo
        // Both scales multiply the base offsets, and with no cutSizeInfo only effect.scale
        // applies: scale 2 with cut scale 1.5 turns the x offset 2 into 6.
        val appliedScale = repeatScale * (moveBound?.scale ?: 1.0f)

        // Both flags set gives a diagonal shake and horizontal alone gives x only; every other
        // case, including neither flag, uses the vertical table.
        shakeOffsets =
            if (direction.isHorizontal && direction.isVertical) {
                // DIAGONAL (대각선 흔들림)
                arrayOf(
                    Vec2(diagonalOffsets[0][0] * appliedScale, diagonalOffsets[0][1] * appliedScale),
                    Vec2(diagonalOffsets[1][0] * appliedScale, diagonalOffsets[1][1] * appliedScale),
                    Vec2(diagonalOffsets[2][0] * appliedScale, diagonalOffsets[2][1] * appliedScale),
                    Vec2(diagonalOffsets[3][0] * appliedScale, diagonalOffsets[3][1] * appliedScale),
                    Vec2(diagonalOffsets[4][0] * appliedScale, diagonalOffsets[4][1] * appliedScale),
                    Vec2(diagonalOffsets[5][0] * appliedScale, diagonalOffsets[5][1] * appliedScale),
                    Vec2(diagonalOffsets[6][0] * appliedScale, diagonalOffsets[6][1] * appliedScale),
                )
            } else {
                if (direction.isHorizontal) {
                    // HORIZONTAL (수평 흔들림)
                    arrayOf(
                        Vec2(xOffsets[0] * appliedScale, 0f),
                        Vec2(xOffsets[1] * appliedScale, 0f),
                        Vec2(xOffsets[2] * appliedScale, 0f),
                        Vec2(xOffsets[3] * appliedScale, 0f),
                        Vec2(xOffsets[4] * appliedScale, 0f),
                        Vec2(xOffsets[5] * appliedScale, 0f),
                        Vec2(xOffsets[6] * appliedScale, 0f),
                    )
                } else {
                    // VERTICAL (수직 흔들림)
                    arrayOf(
                        Vec2(0f, yOffsets[0] * appliedScale),
                        Vec2(0f, yOffsets[1] * appliedScale),
                        Vec2(0f, yOffsets[2] * appliedScale),
                        Vec2(0f, yOffsets[3] * appliedScale),
                        Vec2(0f, yOffsets[4] * appliedScale),
                        Vec2(0f, yOffsets[5] * appliedScale),
                        Vec2(0f, yOffsets[6] * appliedScale),
                    )
                }
            }

        // Example with 450 ms and no cutSizeInfo: frame 0 gets 450 * 0.10 / 10 = 4.5, rounded to 5
        // ticks, and frame 1 gets 76.5 / 10 = 7.65, rounded to 8. A cut scale above 1 divides
        // these further, so the shake takes fewer ticks.
        for (i in frameDurations.indices) {
            val interExactTime = durationMs * frameWeights[i]
            var interDivisionTime =
                (interExactTime / (delayMillis * (moveBound?.scale ?: 1.0f))).roundToInt()
            // Short durations or large cut scales can round to 0, and one tick keeps every frame
            // playable.
            if (interDivisionTime <= 0) interDivisionTime = 1
            frameDurations[i] = interDivisionTime
        }
    }

    override fun shouldRepeat(): Boolean {
        // A frame changes only after all its ticks are applied; the check comes before the move,
        // so the first call of a new frame already moves the layer.
        if (stepIndex == frameDurations[frameIndex]) {
            stepIndex = 0
            frameIndex = (frameIndex + 1) % frameDurations.size
            // Checked only on wrapping back to frame 0. Because cycleCount is incremented before
            // the comparison, repeatCount 1 stops after one full cycle, and so does 0.
            if (frameIndex == 0 && repeatCount != -1 && ++cycleCount >= repeatCount) {
                return false
            }
        }

        // The frame's offset is spread evenly over its ticks, so a complete frame adds its whole
        // offset vector, up to float rounding.
        val dx: Float = shakeOffsets[frameIndex].x / frameDurations[frameIndex]
        val dy: Float = shakeOffsets[frameIndex].y / frameDurations[frameIndex]

        layerEffect.updateLayer {
            it.x += dx
            it.y += dy
        }
        stepIndex++
        return true
    }

    /**
     * Only the counters are rewound; offsets already added to the layer stay where they are.
     */
    fun reset() {
        frameIndex = 0
        stepIndex = 0
        cycleCount = 0
    }

    companion object {
        /**
         * Each table sums to zero per axis (2 - 4 + 3 - 3 + 4 - 3 + 1 = 0), so a complete cycle
         * brings the layer back to where it started.
         */
        private val xOffsets =
            floatArrayOf(2.0f, -4.0f, 3.0f, -3.0f, 4.0f, -3.0f, 1.0f)

        private val yOffsets =
            floatArrayOf(-2.0f, 4.0f, -3.0f, 3.0f, -4.0f, 3.0f, -1.0f)

        /**
         * Both columns of this table also sum to zero.
         */
        private val diagonalOffsets =
            arrayOf(
                floatArrayOf(1.0f, 2.0f),
                floatArrayOf(1.0f, -4.0f),
                floatArrayOf(-4.0f, 4.0f),
                floatArrayOf(2.0f, -4.0f),
                floatArrayOf(2.0f, 4.0f),
                floatArrayOf(-3.0f, -4.0f),
                floatArrayOf(1.0f, 2.0f),
            )

        /**
         * Share of durationMs given to each frame. The weights add up to 1.0, so the seven frames
         * together take about the whole duration.
         */
        private val frameWeights =
            floatArrayOf(0.10f, 0.17f, 0.16f, 0.17f, 0.16f, 0.19f, 0.05f)
    }
}
