/*
 * Stepper for a numeric setting. Both buttons go through setCurrentLevel, which rejects values
 * outside minLevel..maxLevel or equal to the current one; otherwise it redraws through updateViews
 * and then notifies the level listener. The button listener is told which button was pressed after
 * the step is attempted. setMinLevel and setMaxLevel only redraw and do not move currentLevel.
 */
package com.naver.series.feature.viewer.novel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.series.feature.viewer.novel.databinding.NovelViewerSettingsLevelViewBinding

/**
 * Settings stepper of the novel viewer: shows the current level against the max level; the
 * buttons step the level by one within minLevel..maxLevel.
 */
class NovelViewerSettingsLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = NovelViewerSettingsLevelViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Until setMaxLevel is called, increasing is bounded only by Int.MAX_VALUE, and the label
     * reads " / 2147483647".
     */
    private var maxLevel = Int.MAX_VALUE
    private var minLevel = 1
    private var currentLevel = 1
    private var buttonClickListener: OnButtonClickListener? = null
    private var levelChangeListener: OnCurrentLevelChangeListener? = null

    init {
        if (attrs != null) {
            // The label comes from the android:title XML attribute; index 0 is that single
            // requested attribute.
            val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
            binding.titleText.text = typedArray.getText(0)
            typedArray.recycle()
        }
        binding.increaseButton.setOnClickListener {
            setCurrentLevel(currentLevel + 1)
            // Runs after setCurrentLevel, so the listener sees the new level through
            // getCurrentLevel when the step was accepted.
            buttonClickListener?.onClick(ButtonType.UP)
        }
        binding.decreaseButton.setOnClickListener {
            setCurrentLevel(currentLevel - 1)
            buttonClickListener?.onClick(ButtonType.DOWN)
        }
        updateViews()
    }

    fun getCurrentLevel(): Int = currentLevel

    fun setMaxLevel(level: Int) {
        maxLevel = level
        updateViews()
    }

    fun setMinLevel(level: Int) {
        minLevel = level
        updateViews()
    }

    /**
     * Out-of-range or unchanged values are ignored, so the listener fires only on a real change.
     */
    fun setCurrentLevel(level: Int) {
        // With min 1, max 5 and current 5, both setCurrentLevel(6) and setCurrentLevel(5) return
        // without redrawing or notifying.
        if (level == currentLevel || level !in minLevel..maxLevel) return
        currentLevel = level
        updateViews()
        levelChangeListener?.onChange(level)
    }

    fun setCheckedCurrentLevel(checked: Boolean) {
        binding.currentLevelText.isChecked = checked
    }

    fun setShowNewDot(show: Boolean) {
        binding.newDotImage.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        buttonClickListener = listener
    }

    fun setOnCurrentLevelChangeListener(listener: OnCurrentLevelChangeListener) {
        levelChangeListener = listener
    }

    private fun updateViews() {
        binding.currentLevelText.text = currentLevel.toString()
        // Paired with currentLevelText this reads, for example, "3 / 10".
        binding.maxLevelText.text = " / $maxLevel"
        // The buttons are disabled only when the level equals a bound; current 1 with min 1
        // disables minus.
        binding.decreaseButton.isEnabled = currentLevel != minLevel
        binding.increaseButton.isEnabled = currentLevel != maxLevel
    }

    fun interface OnCurrentLevelChangeListener {
        fun onChange(level: Int)
    }

    fun interface OnButtonClickListener {
        fun onClick(type: ButtonType)
    }

    enum class ButtonType {
        UP, DOWN
    }
}
