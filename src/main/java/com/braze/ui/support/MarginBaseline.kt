package com.braze.ui.support

import android.view.ViewGroup.MarginLayoutParams
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/**
 * Baseline/margin propagation helper using MarginLayoutParams.
 *
 * This class captures the original/baseline margins from a view's layout params
 * and applies system insets on top of those baseline margins.
 *
 * This enables safe area margin propagation in a non-destructive way, so that
 * subsequent calls will always base the adjusted margins on the original values
 * rather than accumulating previous additions.
 */
class MarginBaseline {
    /**
     * Null until the first capture. It is never reassigned after that, so margins written later
     * are never read back as the baseline.
     */
    private var baselineInsets: Insets? = null

    /**
     * Captures the baseline margins from the given [layoutParams] if they haven't been captured yet.
     *
     * @param layoutParams the margin layout params to capture baseline margins from.
     */
    fun captureIfNeeded(layoutParams: MarginLayoutParams) {
        if (baselineInsets == null) {
            // Only the first params seen are recorded. Later calls keep these values even if the
            // margins have changed since.
            baselineInsets = Insets.of(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
        }
    }

    /**
     * Gets the captured baseline insets. If [captureIfNeeded] has not been called yet,
     * this will capture the baseline before returning.
     *
     * @param layoutParams the margin layout params to capture baseline margins from if needed.
     *
     * @return the baseline [Insets] representing the original margins.
     */
    internal fun getOrCapture(layoutParams: MarginLayoutParams): Insets {
        captureIfNeeded(layoutParams)
        // The fallback cannot be reached after captureIfNeeded and only satisfies the non-null
        // return type.
        return baselineInsets ?: Insets.NONE
    }
}

/**
 * Applies system window insets as additional margins, preserving the baseline margins.
 * This is useful for fixed-position views that need safe area adjustments but should
 * not grow with each layout pass.
 *
 * @param insets the system window insets to apply as margins.
 * @param baseline the baseline margin capture helper.
 * @param applyTopInset whether to apply top inset in addition to left/bottom/right. Default is true.
 */
internal fun MarginLayoutParams.applySafeAreaMargins(
    insets: WindowInsetsCompat,
    baseline: MarginBaseline,
    applyTopInset: Boolean = true
) {
    // Taken before setMargins overwrites these params, so each pass adds insets to the untouched
    // margins. Example: baseline left 16 with a left inset of 24 gives 40 on every pass, never 64.
    val baselineInsets = baseline.getOrCapture(this)
    setMargins(
        /* left = */ baselineInsets.left + insets.getMaxSafeLeftInset(),
        /* top = */ if (applyTopInset) baselineInsets.top + insets.getMaxSafeTopInset() else baselineInsets.top,
        /* right = */ baselineInsets.right + insets.getMaxSafeRightInset(),
        /* bottom = */ baselineInsets.bottom + insets.getMaxSafeBottomInset()
    )
}
