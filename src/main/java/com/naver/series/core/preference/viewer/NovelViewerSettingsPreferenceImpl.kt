/*
 * Stores the novel viewer's display and reading settings in a private SharedPreferences file and
 * exposes them both as read/write properties and as one StateFlow snapshot. Each getter reads its
 * key on demand and falls back to a default, often a dataset entry, when the key is absent or
 * holds 0. Each setter writes one key with an asynchronous edit. A change listener rebuilds the
 * whole snapshot from the getters after any key change, so setters never touch the flow directly.
 * Construction builds the first snapshot, runs a one-time text-alignment migration, then registers
 * the listener.
 */
package com.naver.series.core.preference.viewer

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import androidx.core.content.edit
import com.naver.series.core.preference.PreferencesSources
import com.naver.series.core.viewer.novel.setting.NovelViewerSettableDataset
import com.naver.series.core.viewer.novel.setting.impl.NovelViewerSettableDatasetImpl
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerFontFamilyType
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerPageEffect
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerPromptModeStyle
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerTextAlignType
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerTouchSection
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerViewerType
import com.naver.series.core.viewer.novel.setting.model.CoreViewerThemeType
import com.naver.series.extension.android.getBooleanOrNull
import com.naver.series.extension.android.isTablet
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class NovelViewerSettingsPreferenceImpl @Inject constructor(
  @ApplicationContext private val context: Context
) : NovelViewerSettingsPreference {

  private val preferences =
    context.getSharedPreferences("NovelViewerSettings", Context.MODE_PRIVATE)

  private val dataset: NovelViewerSettableDataset = NovelViewerSettableDatasetImpl()

  /**
   * Property initializers run in declaration order, so preferences and dataset above must already
   * exist when buildState runs here. This first build also runs migrateViewerType through the
   * viewerType and pageEffect getters.
   */
  private val mutableState : MutableStateFlow<NovelViewerSettingsPreference.State> = MutableStateFlow(buildState())

  private val state : StateFlow<NovelViewerSettingsPreference.State> = mutableState.asStateFlow()

  /**
   * Rebuilds the entire snapshot on any key change and ignores which key changed. It is kept in a
   * field because SharedPreferences holds registered listeners only weakly, so an unreferenced
   * lambda could be collected and stop firing.
   */
  private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener =
    SharedPreferences.OnSharedPreferenceChangeListener { preferences, _ ->
      mutableState.value = buildState()
    }

  private val sources : PreferencesSources

  init {
    // Users who already have a preset are switched to justified alignment once
    if (preset != null && !preferences.getBoolean(KEY_TEXT_ALIGN_UPDATE, false)) {
      preferences.edit { putString(KEY_TEXT_ALIGN, CoreNovelViewerTextAlignType.JUSTIFY.name) }
    }

    // The flag is set for every user, with or without a preset. As a result the JUSTIFY override
    // above happens at most once and never for a preset saved later.
    preferences.edit {
      putBoolean(KEY_TEXT_ALIGN_UPDATE, true)
    }
    sources = PreferencesSources(preferences)
    // Registered last, so the edits made above in this block are not delivered to the listener.
    preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
  }

  /**
   * Reads every getter once, so a snapshot applies the same defaults and fallbacks as direct
   * property access. Reading viewerType or pageEffect may run a migration that writes preferences
   * and triggers another rebuild. That second pass finds the legacy key gone and returns early.
   */
  private fun buildState() : NovelViewerSettingsPreference.State = NovelViewerSettingsPreference.State(
    textAlignType = textAlignType,
    themeType = themeType,
    novelViewerFontFamilyType = fontFamilyType,
    fontSize = fontSize,
    lineSpacing = lineSpacing,
    nightMode = isNightMode,
    viewerType = viewerType,
    pageEffect = pageEffect,
    touchSection = touchSection,
    brightnessValue = brightnessValue,
    isBrightnessAuto = isBrightnessAuto,
    isVolumeKeyMove = isVolumeKeyMove,
    screenOrientation = screenOrientation,
    landscapePageSpread = isLandscapePageSpread,
    unfoldedPageSpread = isUnfoldedPageSpread,
    horizontalPadding = horizontalPadding,
    verticalPadding = verticalPadding,
    fontScaleByGesture = isFontScaleByGesture,
    previewComment = isPreviewComment,
    isCoverPageHidden = isCoverPageHidden,
    ttsSpeed = ttsSpeed,
    promptModeStyle = promptModeStyle,
    promptSpeed = promptSpeed,
    isStatusBarVisible = statusBarVisible
  )

  /**
   * Evaluated on each read and used only when no orientation is stored: tablets let the system
   * choose, other devices get portrait.
   */
  private val defaultOrientation: Int
    get() = if (context.isTablet()) {
      ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    } else {
      ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

  private val preset : String? get() = preferences.getString(KEY_PRESET, null)

  // Converts the legacy single viewer type value into viewer type and page effect
  private fun migrateViewerType() {
    val viewerType = preferences.getString(KEY_VIEWER_TYPE, "")
    if (viewerType.isNullOrEmpty()) return

    // Each branch assigns through the setters, which only write, so migration never re-enters
    // itself. For example, a stored "curl" becomes KEY_VIEWER_V2_TYPE = PAGE and KEY_PAGE_EFFECT =
    // CURL. An unrecognized non-empty value sets nothing, but the key is still removed below.
    when (viewerType) {
      "scroll" -> this.viewerType = CoreNovelViewerViewerType.SCROLL
      "curl" -> {
        this.viewerType = CoreNovelViewerViewerType.PAGE
        this.pageEffect = CoreNovelViewerPageEffect.CURL
      }
      "page" -> {
        this.viewerType = CoreNovelViewerViewerType.PAGE
        this.pageEffect = CoreNovelViewerPageEffect.SLIDE
      }

      "noeffect" -> {
        this.viewerType = CoreNovelViewerViewerType.PAGE
        this.pageEffect = CoreNovelViewerPageEffect.NONE
      }
    }

    // Removing the legacy key makes every later call leave at the early return, so the conversion
    // runs once.
    preferences.edit {
      remove(KEY_VIEWER_TYPE)
    }
  }

  override var isBrightnessAuto : Boolean
    get() = preferences.getBoolean(KEY_BRIGHTNESS_AUTO, true)
    set(value) {
      preferences.edit {
        putBoolean(KEY_BRIGHTNESS_AUTO, value)
      }
    }

  override var isVolumeKeyMove : Boolean
    get() = preferences.getBoolean(KEY_VOLUME_MOVE, false)
    set(value) {
      preferences.edit {
        putBoolean(KEY_VOLUME_MOVE, value)
      }
    }

  // A stored 0 means unset, so the dataset default is used
  override var fontSize : Float
    get() = preferences.getFloat(KEY_FONT_SIZE, 0f).takeIf { it != 0f } ?: dataset.getFontSizes()[5]
    set(value) {
      preferences.edit {
        putFloat(KEY_FONT_SIZE, value)
      }
    }

  override var pageEffect : CoreNovelViewerPageEffect
    get() {
      // Migration runs before the read so a legacy value is converted into KEY_PAGE_EFFECT first.
      migrateViewerType()
      val effect = preferences.getString(KEY_PAGE_EFFECT, DEFAULT_PAGE_EFFECT)
      // valueOf needs an exact constant name, so a stored value and DEFAULT_PAGE_EFFECT must both
      // match a CoreNovelViewerPageEffect constant.
      return CoreNovelViewerPageEffect.valueOf(effect ?: DEFAULT_PAGE_EFFECT)
    }
    set(value) {
      preferences.edit {
        putString(KEY_PAGE_EFFECT, value.name)
      }
    }

  /**
   * A stored 0 means unset, so writing 0 reads back as dataset.getLineSpacings()[3].
   */
  override var lineSpacing : Float
    get() = preferences.getFloat(KEY_LINE_SPACING, 0f).takeIf { it != 0f } ?: dataset.getLineSpacings()[3]
    set(value) {
      preferences.edit {
        putFloat(KEY_LINE_SPACING, value)
      }
    }

  /**
   * Holds an ActivityInfo orientation constant. An absent key yields defaultOrientation, which
   * depends on the device at read time.
   */
  override var screenOrientation: Int
    get() = preferences.getInt(KEY_SCREEN_ORIENTATION, defaultOrientation)
    set(value) {
      preferences.edit {
        putInt(KEY_SCREEN_ORIENTATION, value)
      }
    }

  /**
   * As with fontSize, a stored 0 counts as unset. The fallback is the first entry of the tablet or
   * phone margin list, so 0 can never be kept as a padding.
   */
  override var horizontalPadding: Int
    get() = preferences.getInt(KEY_HORIZONTAL_PADDING, 0).takeIf { it != 0 }
      ?: dataset.getHorizontalMargins(context.isTablet())[0]
    set(value) {
      preferences.edit {
        putInt(KEY_HORIZONTAL_PADDING, value)
      }
    }

  override var viewerType: CoreNovelViewerViewerType
    get() {
      // Same migrate-then-read order as pageEffect. The legacy KEY_VIEWER_TYPE held the combined
      // value, while KEY_VIEWER_V2_TYPE holds only the viewer type.
      migrateViewerType()
      val string = preferences.getString(KEY_VIEWER_V2_TYPE, DEFAULT_VIEWER_TYPE)
      return CoreNovelViewerViewerType.valueOf(string ?: DEFAULT_VIEWER_TYPE)
    }
    set(value) {
      preferences.edit {
        putString(KEY_VIEWER_V2_TYPE, value.name)
      }
    }

  override var isLandscapePageSpread: Boolean
    get() = preferences.getBoolean(KEY_LANDSCAPE_PAGE_SPREAD, true)
    set(value) {
      preferences.edit {
        putBoolean(KEY_LANDSCAPE_PAGE_SPREAD, value)
      }
    }

  override var isUnfoldedPageSpread: Boolean
    get() = preferences.getBoolean(KEY_UNFOLDED_PAGE_SPREAD, false)
    set(value) {
      preferences.edit {
        putBoolean(KEY_UNFOLDED_PAGE_SPREAD, value)
      }
    }

  override var isCoverPageHidden : Boolean
    get() = preferences.getBoolean(KEY_IS_COVER_PAGE_HIDDEN, false)
    set(value) {
      preferences.edit {
        putBoolean(KEY_IS_COVER_PAGE_HIDDEN, value)
      }
    }

  override var themeType : CoreViewerThemeType?
    get() = preferences.getString(KEY_THEME_TYPE, null)?.let { CoreViewerThemeType.fromString(it) }
    set(value) {
      preferences.edit {
        putString(KEY_THEME_TYPE, value.toString())
      }
    }

  override var verticalPadding : Int
    get() = preferences.getInt(KEY_VERTICAL_PADDING, 0).takeIf { it != 0 }
      ?: dataset.getMargins(context.isTablet())[0]
    set(value) {
      preferences.edit {
        putInt(KEY_VERTICAL_PADDING, value)
      }
    }

  override var isNightMode: Boolean
    get() = preferences.getBoolean(KEY_NIGHT_MODE, false)
    set(value) {
      preferences.edit {
        putBoolean(KEY_NIGHT_MODE, value)
      }
    }

  /**
   * Read through getBooleanOrNull. This class never writes the key; only restoreDefaults removes
   * it.
   */
  override val statusBarVisible: Boolean? get() = preferences.getBooleanOrNull(KEY_SHOW_STATUS_BAR)

  /**
   * Clears only the status-bar key and leaves every other setting. Conversely, reset does not
   * touch this key.
   */
  override fun restoreDefaults() {
    preferences.edit {
      remove(KEY_SHOW_STATUS_BAR)
    }
  }

  override var promptSpeed: Float
    get() = preferences.getFloat(KEY_PROMPT_MODE_SPEED, 1.0f)
    set(value) {
      preferences.edit {
        putFloat(KEY_PROMPT_MODE_SPEED, value)
      }
    }

  override var ttsSpeed : Float
    get() = preferences.getFloat(KEY_TTS_MODE_SPEED, 1.0f)
    set(value) {
      preferences.edit {
        putFloat(KEY_TTS_MODE_SPEED, value)
      }
    }

  override var fontFamilyType: CoreNovelViewerFontFamilyType
    get() = CoreNovelViewerFontFamilyType.findByFontName(preferences.getString(KEY_FONT_FAMILY, "") ?: "")
      ?: CoreNovelViewerFontFamilyType.BONE_GOTHIC
    set(value) {
      preferences.edit {
        putString(KEY_FONT_FAMILY, value.fontName)
      }
    }

  override var promptModeStyle: CoreNovelViewerPromptModeStyle
    get() {
      val string = preferences.getString(KEY_PROMPT_MODE_STYLE, DEFAULT_PROMPT_MODE_STYLE)
      return CoreNovelViewerPromptModeStyle.valueOf(string ?: DEFAULT_PROMPT_MODE_STYLE)
    }
    set(value) {
      preferences.edit {
        putString(KEY_PROMPT_MODE_STYLE, value.name)
      }
    }

  /**
   * Returns the whole file's raw map, including the preset, the alignment-update flag and keys
   * that reset leaves in place.
   */
  override fun getAll(): Map<String, *> {
    return preferences.all
  }

  /**
   * Exposes the read-only view. Besides the initial build, only the change listener assigns a new
   * value.
   */
  override fun getState(): StateFlow<NovelViewerSettingsPreference.State> = state

  override var isFontScaleByGesture: Boolean
    get() = preferences.getBoolean(KEY_FONT_SCALE_BY_GESTURE, false)
    set(value) {
      preferences.edit {
        putBoolean(KEY_FONT_SCALE_BY_GESTURE, value)
      }
    }

  override var textAlignType : CoreNovelViewerTextAlignType
    get() = CoreNovelViewerTextAlignType.fromString(preferences.getString(KEY_TEXT_ALIGN, null))
    set(value) {
      preferences.edit {
        putString(KEY_TEXT_ALIGN, value.name)
      }
    }

  override var brightnessValue : Float
    get() = preferences.getFloat(KEY_BRIGHTNESS_VALUE, 50f)
    set(value) {
      preferences.edit {
        putFloat(KEY_BRIGHTNESS_VALUE, value)
      }
    }

  override var touchSection: CoreNovelViewerTouchSection
    get() {
      // Unlike the other enum getters here, a name that valueOf rejects is caught. Both that case
      // and an absent key read as HORIZONTAL.
      val string = preferences.getString(KEY_TOUCH_SECTION, null)
      return string?.let {
        try {
          CoreNovelViewerTouchSection.valueOf(it)
        } catch (e: Exception) {
          null
        }
      } ?: CoreNovelViewerTouchSection.HORIZONTAL
    }
    set(value) {
      preferences.edit {
        putString(KEY_TOUCH_SECTION, value.name)
      }
    }

  override var isPreviewComment : Boolean
    get() = preferences.getBoolean(KEY_PREVIEW_COMMENT, true)
    set(value) {
      preferences.edit {
        putBoolean(KEY_PREVIEW_COMMENT, value)
      }
    }

  /**
   * Removes the display settings in a single edit so their getters fall back to defaults. It keeps
   * the status-bar key, TTS and prompt speeds, prompt style, the preset and the alignment-update
   * flag, so the JUSTIFY override is not applied again. Removing KEY_VIEWER_TYPE also discards any
   * unmigrated legacy value.
   */
  override fun reset() {
    preferences.edit {
      remove(KEY_THEME_TYPE)
      remove(KEY_FONT_FAMILY)
      remove(KEY_FONT_SIZE)
      remove(KEY_LINE_SPACING)
      remove(KEY_NIGHT_MODE)
      remove(KEY_BRIGHTNESS_VALUE)
      remove(KEY_BRIGHTNESS_AUTO)
      remove(KEY_VOLUME_MOVE)
      remove(KEY_TEXT_ALIGN)
      remove(KEY_HORIZONTAL_PADDING)
      remove(KEY_VERTICAL_PADDING)
      remove(KEY_SCREEN_ORIENTATION)
      remove(KEY_PAGE_EFFECT)
      remove(KEY_TOUCH_SECTION)
      remove(KEY_VIEWER_TYPE)
      remove(KEY_VIEWER_V2_TYPE)
      remove(KEY_LANDSCAPE_PAGE_SPREAD)
      remove(KEY_UNFOLDED_PAGE_SPREAD)
      remove(KEY_FONT_SCALE_BY_GESTURE)
      remove(KEY_PREVIEW_COMMENT)
      remove(KEY_IS_COVER_PAGE_HIDDEN)
    }
  }

  /**
   * These strings are the stored key names, so changing one leaves existing values unread.
   * KEY_SHOW_STATUS_BAR is stored as "SHOW_STATUS_BAR" without the prefix the others carry.
   */
  companion object {
    private const val KEY_TEXT_ALIGN_UPDATE = "KEY_TEXT_ALIGN_UPDATE"
    private const val KEY_PRESET = "KEY_PRESET"
    private const val KEY_VIEWER_TYPE = "KEY_VIEWER_TYPE"
    private const val KEY_VIEWER_V2_TYPE = "KEY_VIEWER_V2_TYPE"
    private const val KEY_PAGE_EFFECT = "KEY_PAGE_EFFECT"
    private const val KEY_THEME_TYPE = "KEY_THEME_TYPE"
    private const val KEY_FONT_FAMILY = "KEY_FONT_FAMILY"
    private const val KEY_FONT_SIZE = "KEY_FONT_SIZE"
    private const val KEY_LINE_SPACING = "KEY_LINE_SPACING"
    private const val KEY_NIGHT_MODE = "KEY_NIGHT_MODE"
    private const val KEY_BRIGHTNESS_VALUE = "KEY_BRIGHTNESS_VALUE"
    private const val KEY_BRIGHTNESS_AUTO = "KEY_BRIGHTNESS_AUTO"
    private const val KEY_VOLUME_MOVE = "KEY_VOLUME_MOVE"
    private const val KEY_TEXT_ALIGN = "KEY_TEXT_ALIGN"
    private const val KEY_HORIZONTAL_PADDING = "KEY_HORIZONTAL_PADDING"
    private const val KEY_VERTICAL_PADDING = "KEY_VERTICAL_PADDING"
    private const val KEY_SCREEN_ORIENTATION = "KEY_SCREEN_ORIENTATION"
    private const val KEY_TOUCH_SECTION = "KEY_TOUCH_SECTION"
    private const val KEY_LANDSCAPE_PAGE_SPREAD = "KEY_LANDSCAPE_PAGE_SPREAD"
    private const val KEY_UNFOLDED_PAGE_SPREAD = "KEY_UNFOLDED_PAGE_SPREAD"
    private const val KEY_FONT_SCALE_BY_GESTURE = "KEY_FONT_SCALE_BY_GESTURE"
    private const val KEY_PREVIEW_COMMENT = "KEY_PREVIEW_COMMENT"
    private const val KEY_IS_COVER_PAGE_HIDDEN = "KEY_IS_COVER_PAGE_HIDDEN"
    private const val KEY_TTS_MODE_SPEED = "KEY_TTS_MODE_SPEED"
    private const val KEY_PROMPT_MODE_SPEED = "KEY_PROMPT_MODE_SPEED"
    private const val KEY_PROMPT_MODE_STYLE = "KEY_PROMPT_MODE_STYLE"
    private const val KEY_SHOW_STATUS_BAR = "SHOW_STATUS_BAR"

    /**
     * These are passed to valueOf, so each must equal an enum constant name exactly.
     */
    private const val DEFAULT_PAGE_EFFECT = "CURL"
    private const val DEFAULT_VIEWER_TYPE = "PAGE"
    private const val DEFAULT_PROMPT_MODE_STYLE = "BACKGROUND"
  }
}
