/*
 * A level stepper that shows the current level against maxLevel and lets increase and decrease
 * buttons move it within minLevel..maxLevel. Each property setter stores a value only when it
 * changes and then calls updateViews, which rebuilds the texts and button states from all fields
 * at once; only currentLevel also notifies the level-change listener. The title is read from
 * android:title in the XML constructors and, with the click handlers, is applied in
 * onAttachedToWindow. In edit mode no binding exists, so updateViews does nothing and only the
 * title text is set.
 */
package com.naver.series.viewer.ui.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.series.R
import com.naver.series.databinding.LayoutViewerSettingLevelViewBinding

class ViewerSettingLevelView : ConstraintLayout {

    /**
     * 최대 수치
     */
    var maxLevel: Int = Int.MAX_VALUE
        set(value) {
            if (field != value) {
                field = value
                updateViews()
            }
        }

    /**
     * 최소 수치
     */
    var minLevel = 1
        set(value) {
            if (field != value) {
                field = value
                updateViews()
            }
        }

    /**
     * 현재 수치
     */
    var currentLevel = 1
        set(value) {
            // Out-of-range values are dropped silently, so with min 1 and max 5, setting 6 keeps 5
            // and fires no callback.
            if (field != value && value in minLevel..maxLevel) {
                field = value
                updateViews()
                // The listener runs after the views are refreshed and only for a real change
                // within range.
                levelChangeListener?.onChange(value)
            }
        }

    /**
     * 현재 수치 체크 변경
     */
    var checkedCurrentLevel = false
        set(value) {
            if (field != value) {
                field = value
                updateViews()
            }
        }

    /**
     * NEW 아이콘 표시여부
     */
    var showNewDot = false
        set(value) {
            if (field != value) {
                field = value
                // Only the dot's visibility changes here; updateViews is not involved.
                binding?.run {
                    imageviewNewDot?.visibility = if (value) View.VISIBLE else View.GONE
                }
            }
        }

    /**
     * 버튼 클릭시
     */
    private var buttonClickListener: OnButtonClickListener? = null

    /**
     * 현재 수치가 변경될때
     */
    private var levelChangeListener: OnCurrentLevelChangeListener? = null

    /**
     * Null in edit mode, so every binding access is guarded.
     */
    private var binding: LayoutViewerSettingLevelViewBinding? = null
    private var title: String = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Index 0 is android.R.attr.title, the only attribute requested; a missing title becomes
        // an empty string.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
        title = typedArray.getText(0)?.toString() ?: ""
        typedArray.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
        title = typedArray.getText(0)?.toString() ?: ""
        typedArray.recycle()
    }

    /**
     * Runs after the super call and before each secondary constructor's body, so the binding
     * exists before the title is read.
     */
    init {
        if (!isInEditMode) {
            binding = LayoutViewerSettingLevelViewBinding.inflate(LayoutInflater.from(context), this, true)
        } else {
            View.inflate(context, R.layout.layout_viewer_setting_level_view, this)
        }
    }

    /**
     * Nothing calls this at construction, so the views keep their layout defaults until a property
     * changes.
     */
    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        binding?.let {
            // For current 3 and max 10, the texts read "3" and " / 10".
            it.textCurrentLevel.text = currentLevel.toString()
            it.textMaxLevel.text = " / $maxLevel"
            // Each button is disabled exactly at its bound, so decrease is off at minLevel and
            // increase is off at maxLevel.
            it.buttonDecrease.isEnabled = currentLevel != minLevel
            it.buttonIncrease.isEnabled = currentLevel != maxLevel
            it.textCurrentLevel.isChecked = checkedCurrentLevel
        }
    }

    private fun onIncreaseClick(View: View) {
        // At the bound the setter rejects the step, yet the UP or DOWN button callback below is
        // still reported.
        currentLevel++
        buttonClickListener?.onClick(ButtonType.UP)
    }

    private fun onDecreaseClick(View: View) {
        currentLevel--
        buttonClickListener?.onClick(ButtonType.DOWN)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding?.let {
            it.textTitle?.text = title
            // Handlers are attached here, so the buttons do nothing before the view is attached to
            // a window.
            it.buttonIncrease.setOnClickListener(::onIncreaseClick)
            it.buttonDecrease.setOnClickListener(::onDecreaseClick)
        }

        if (isInEditMode) {
            // The preview has no binding, so the title view is looked up by id.
            findViewById<TextView>(R.id.text_title).text = title
        }
    }

    /**
     * 버튼 클릭 리스너 등록
     */
    fun setOnButtonClickListener(onButtonClickListener: OnButtonClickListener) {
        buttonClickListener = onButtonClickListener
    }

    /**
     * 현재 수치 변경 리스너 등록
     */
    fun setOnCurrentLevelChangeListener(onCurrentLevelChangeListener: OnCurrentLevelChangeListener) {
        levelChangeListener = onCurrentLevelChangeListener
    }

    /**
     * 레벨 변경 발생
     */
    interface OnCurrentLevelChangeListener {
        fun onChange(level: Int)
    }

    /**
     * 버튼 클릭 발생
     */
    interface OnButtonClickListener {
        fun onClick(type: ButtonType)
    }

    enum class ButtonType {
        UP, DOWN
    }
}
