/*
 * A viewer toolbar that shows a title and subtitle, a back button, and toggles for bookmark,
 * viewer settings and episode list, passing user actions out through optional listener interfaces.
 * The settings and episode-list toggles work as an exclusive pair: their checked-change handlers
 * assign selectedMenu, and its setter rewrites both toggles and notifies the selection listener.
 * Handlers are wired in onAttachedToWindow, and they read the listener fields only when an event
 * fires, so listeners may be registered before or after attach.
 */
package com.naver.series.viewer.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.nbooks.R
import databinding.ViewerSettingsToolbarBinding

class ViewerSettingsToolbar : ConstraintLayout {

    /**
     * Says which of the two panel toggles is checked; NONE means neither is.
     */
    enum class ToolbarMenu {
        NONE,
        VIEWER_SETTING,
        EPISODE_LIST
    }

    interface OnNavigationBackListener {
        fun onNavigationBack()
    }

    interface OnBookmarkClickListener {
        fun onBookmarkClick(isChecked: Boolean)
    }

    interface OnSettingsClickListener {
        fun onSettingsChecked(isChecked: Boolean)
    }

    interface OnEpisodeListClickListener {
        fun onEpisodeListChecked(isChecked: Boolean)
    }

    interface OnChangeSelectedListener {
        fun onSelectedMenuChanged(menu: ToolbarMenu)
    }

    /**
     * Inflated into this view on first use by a setter or by onAttachedToWindow; the constructors
     * inflate the layout directly only for the layout-editor preview.
     */
    private val binding: ViewerSettingsToolbarBinding by lazy {
        ViewerSettingsToolbarBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (isInEditMode) {
            inflate(context, R.layout.layout_viewer_settings_toolbar, this)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (isInEditMode) {
            inflate(context, R.layout.layout_viewer_settings_toolbar, this)
        }
    }

    private var navigationBackListener: OnNavigationBackListener? = null
    private var bookmarkClickListener: OnBookmarkClickListener? = null
    private var settingsClickListener: OnSettingsClickListener? = null
    private var episodeListClickListener: OnEpisodeListClickListener? = null
    private var changeSelectedListener: OnChangeSelectedListener? = null

    var scrapEnable: Boolean = true
        set(value) {
            // When the value is unchanged, the lambda's return exits the setter before require can
            // throw, so the toggle is touched only on a real change; the same pattern guards the
            // other setters below.
            require(value != field) { return }
            binding.toggleBookmark.isEnabled = value
            field = value
        }

    var settingEnable: Boolean = true
        set(value) {
            require(value != field) { return }
            binding.toggleSettings.isEnabled = value
            field = value
        }

    var selectedMenu: ToolbarMenu = ToolbarMenu.NONE
        set(value) {
            require(value != field) { return }
            // Each branch writes both toggles, so at most one of them is checked afterward.
            when (value) {
                ToolbarMenu.NONE -> {
                    binding.toggleSettings.isChecked = false
                    binding.toggleEpisodeList.isChecked = false
                }
                ToolbarMenu.VIEWER_SETTING -> {
                    binding.toggleSettings.isChecked = true
                    binding.toggleEpisodeList.isChecked = false
                }
                ToolbarMenu.EPISODE_LIST -> {
                    binding.toggleSettings.isChecked = false
                    binding.toggleEpisodeList.isChecked = true
                }
            }
            // The listener runs before field is assigned, so reading selectedMenu inside
            // onSelectedMenuChanged still gives the previous menu.
            changeSelectedListener?.onSelectedMenuChanged(value)
            field = value
        }

    var currentTitle: String? = null
        set(value) {
            // A null assignment is ignored, so the title cannot be cleared this way and keeps its
            // last text.
            require(value != null) { return }
            binding.textTitle.text = value
            field = value
        }

    var currentSubTitle: String? = null
        set(value) {
            require(value != null) { return }
            binding.textSubTitle.text = value
            field = value
        }

    var showNewDotSettings: Boolean = false
        set(value) {
            // Unlike the other setters, there is no same-value check, so visibility is written on
            // every assignment.
            field = value
            binding.imageviewNewDotSettings.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Has no backing field; reads and writes go straight to toggleBookmark.
     */
    var bookmarkChecked: Boolean
        set(value) {
            binding.toggleBookmark.isChecked = value
        }
        get() = binding.toggleBookmark.isChecked

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.run {
            buttonBack.setOnClickListener {
                navigationBackListener?.onNavigationBack()
            }
            toggleBookmark.setOnClickListener {
                // The listener gets the checked state as it stands when the handler runs, and the
                // handler then inverts it, so the final state is the opposite of the value passed.
                bookmarkClickListener?.onBookmarkClick(toggleBookmark.isChecked)
                toggleBookmark.isChecked = !toggleBookmark.isChecked
            }
            toggleSettings.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedMenu = ToolbarMenu.VIEWER_SETTING
                } else if (!toggleEpisodeList.isChecked) {
                    selectedMenu = ToolbarMenu.NONE
                }
                settingsClickListener?.onSettingsChecked(isChecked)
            }
            toggleEpisodeList.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedMenu = ToolbarMenu.EPISODE_LIST
                } else if (!toggleSettings.isChecked) {
                    selectedMenu = ToolbarMenu.NONE
                }
                episodeListClickListener?.onEpisodeListChecked(isChecked)
            }
        }
    }

    /**
     * Each of these setters replaces the single stored listener of its kind; the parameters are
     * non-null, so a listener cannot be cleared through them.
     */
    fun setOnClickNavigationBackListener(onClickNavigationBackListener: OnNavigationBackListener) {
        this.navigationBackListener = onClickNavigationBackListener
    }

    fun setOnBookMarkClickListener(onBookmarkClickListener: OnBookmarkClickListener) {
        this.bookmarkClickListener = onBookmarkClickListener
    }

    fun setOnSettingsClickListener(onSettingsClickListener: OnSettingsClickListener) {
        this.settingsClickListener = onSettingsClickListener
    }

    fun setOnEpisodeListClickListener(onEpisodeListClickListener: OnEpisodeListClickListener) {
        this.episodeListClickListener = onEpisodeListClickListener
    }

    fun setOnChangeSelectedListener(onChangeSelectedListener: OnChangeSelectedListener) {
        this.changeSelectedListener = onChangeSelectedListener
    }
}
