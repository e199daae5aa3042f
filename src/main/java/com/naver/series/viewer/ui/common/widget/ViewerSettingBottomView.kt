/*
 * Bottom settings menu of the viewer, built from layout_novel_viewer_settings_bottom_menu through
 * a lazily inflated data binding. Public properties push state into the widgets, and most skip
 * work when the value is unchanged. User actions are wired in onAttachedToWindow: each handler
 * updates the matching property first and then calls an optional listener registered through the
 * set…Listener methods. In edit mode the constructors inflate the layout directly and no handlers
 * are attached.
 */
package com.naver.series.viewer.ui.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.naver.series.R
import com.naver.series.databinding.LayoutNovelViewerSettingsBottomMenuBinding
import com.naver.series.extension.setOnSingleClickListener

/**
 * 뷰어 하단 메뉴
 */
@SuppressLint("SetTextI18n")
class ViewerSettingBottomView : ConstraintLayout {

    /**
     * Inflated and attached to this view on first access, which happens in a property setter or in
     * onAttachedToWindow.
     */
    private val binding: LayoutNovelViewerSettingsBottomMenuBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_novel_viewer_settings_bottom_menu, this, true
        )
    }

    /**
     * Edit-mode inflation only renders the layout for previews; at runtime the lazy binding does
     * the inflation.
     */
    constructor(context: Context) : super(context) {
        if (isInEditMode) {
            inflate(context, R.layout.layout_novel_viewer_settings_bottom_menu, this)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (isInEditMode) {
            inflate(context, R.layout.layout_novel_viewer_settings_bottom_menu, this)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (isInEditMode) {
            inflate(context, R.layout.layout_novel_viewer_settings_bottom_menu, this)
        }
    }

    /**
     * Each listener is optional; an event is simply dropped while its listener is null.
     */
    private var checkChangedContinueViewingListener: OnCheckChangedContinueViewingListener? = null
    private var clickCommentListener: OnClickCommentListener? = null
    private var clickMoveVolumeListener: OnClickMoveVolumeListener? = null
    private var seekBarChangeListener: OnSeekBarChangeListener? = null
    private var viewerTypeChangeListener: OnViewerTypeChangeListener? = null

    /**
     * Null and unchanged counts are ignored; a new count is formatted with comment_number_format
     * and then stored.
     */
    var commentCount: Int? = null
        set(value) {
            if (value != field && value != null) {
                binding.viewerComment.text = String.format(context.getString(R.string.comment_number_format), value)
                field = value
            }
        }

    /**
     * Starts at -1 so that a first assignment of 0 still updates the seek bar and label.
     */
    var percent = -1
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // Percent maps onto the seek bar scale, e.g. max 1000 and percent 37 gives 37 / 100 *
            // 1000 = 370, truncated toward zero.
            binding.viewerSeekbar.progress = (value / 100f * binding.viewerSeekbar.max).toInt()
            binding.viewerSeekbarPercent.text = "$field%"
        }

    /**
     * Null and unchanged values are ignored; only SCROLL checks the toggle, PAGE unchecks it.
     */
    var viewerType: ViewerType? = null
        set(value) {
            if (field != value && value != null) {
                field = value

                binding.toggleViewType.isChecked = field == ViewerType.SCROLL
            }
        }

    var checkedContinueViewing: Boolean = false
        set(value) {
            if (value == field) {
                return
            }

            binding.continueViewing.isChecked = value
            field = value
        }

    var enableContinueViewing: Boolean = true
        set(value) {
            if (value == field) {
                return
            }

            binding.continueViewing.isEnabled = value
            field = value
        }

    /**
     * Unlike the guarded properties above, the prev, next and view-type enable flags write to the
     * widget on every assignment.
     */
    var enablePrevVolume: Boolean = false
        set(value) {
            binding.viewerPrev.isEnabled = value
            field = value
        }

    var enableNextVolume: Boolean = false
        set(value) {
            binding.viewerNext.isEnabled = value
            field = value
        }

    var enableViewerTypeChange: Boolean = true
        set(value) {
            binding.toggleViewType.isEnabled = value
            field = value
        }

    /**
     * Handlers are attached on every attach, replacing the ones set before, and only outside edit
     * mode.
     */
    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            binding.viewerSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Reverse of the percent setter, e.g. progress 375 of max 1000 gives 37.5,
                    // truncated to 37. Setting progress from the percent setter fires this
                    // callback again, and the equality check in percent ends that round trip.
                    percent = (progress.toFloat() / seekBar.max * 100).toInt()
                    seekBarChangeListener?.run {
                        onProgressChanged(progress, fromUser)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    seekBarChangeListener?.run {
                        onStartTrackingTouch()
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    seekBarChangeListener?.run {
                        onStopTrackingTouch(seekBar.progress)
                    }
                }

            })
            // The toggle's checked state after the click picks the type; requireNotNull cannot
            // fail because viewerType was assigned a non-null value just before.
            binding.toggleViewType.setOnSingleClickListener {
                viewerType = if (binding.toggleViewType.isChecked) ViewerType.SCROLL else ViewerType.PAGE
                viewerTypeChangeListener?.apply {
                    viewerTypeChange(requireNotNull(viewerType))
                }
            }

            binding.viewerComment.setOnClickListener {
                clickCommentListener?.onClick()
            }
            binding.continueViewing.setOnClickListener {
                // Mirrors the checkbox into the property; the setter's write back to the same
                // checkbox changes nothing.
                checkedContinueViewing = binding.continueViewing.isChecked
                checkChangedContinueViewingListener?.run {
                    onCheckChange(binding.continueViewing, binding.continueViewing.isChecked)
                }
            }
            // Prev and next pass an explicit 2000L to setOnSingleClickListener, while the toggle
            // uses the extension's default.
            binding.viewerPrev.setOnSingleClickListener(2000L) {
                clickMoveVolumeListener?.run {
                    onClickPrev()
                }
            }
            binding.viewerNext.setOnSingleClickListener(2000L) {
                clickMoveVolumeListener?.run {
                    onClickNext()
                }
            }
        }
    }

    /**
     * Each setter keeps one listener; registering another replaces the previous one.
     */
    fun setOnCheckChangedContinueViewingListener(onCheckChangedContinueViewingListener: OnCheckChangedContinueViewingListener) {
        checkChangedContinueViewingListener = onCheckChangedContinueViewingListener
    }

    fun setOnClickCommentListener(onClickCommentListener: OnClickCommentListener) {
        clickCommentListener = onClickCommentListener
    }

    fun setOnClickMoveVolumeListener(onClickMoveVolumeListener: OnClickMoveVolumeListener) {
        clickMoveVolumeListener = onClickMoveVolumeListener
    }

    fun setOnSeekBarChangeListener(onSeekBarChangeListener: OnSeekBarChangeListener) {
        seekBarChangeListener = onSeekBarChangeListener
    }

    fun setOnViewerTypeChangeListener(onViewerTypeChangeListener: OnViewerTypeChangeListener) {
        viewerTypeChangeListener = onViewerTypeChangeListener
    }

    interface OnCheckChangedContinueViewingListener {
        fun onCheckChange(button: CompoundButton, isCheck: Boolean)
    }

    interface OnClickCommentListener {
        fun onClick()
    }

    interface OnClickMoveVolumeListener {
        fun onClickNext()
        fun onClickPrev()
    }

    /**
     * onProgressChanged and onStopTrackingTouch receive raw seek bar progress, not the derived
     * percent.
     */
    interface OnSeekBarChangeListener {
        fun onProgressChanged(progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch()
        fun onStopTrackingTouch(progress: Int)
    }

    interface OnViewerTypeChangeListener {
        fun viewerTypeChange(viewerType: ViewerType)
    }

    /**
     * SCROLL corresponds to a checked view-type toggle and PAGE to an unchecked one.
     */
    enum class ViewerType {
        SCROLL, PAGE
    }
}
