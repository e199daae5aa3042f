/*
 * Lets the user set the home-screen widget's background transparency and its white or black theme,
 * previewed through the binding variables floatValue and booleanValue. onCreate fills the controls
 * from SeriesPreference, and the seek bar and theme buttons change only the binding. The finish
 * button writes the values back to SeriesPreference, redraws every WidgetProvider instance and
 * returns RESULT_OK with the widget id.
 */
package com.naver.series.appwidget

import android.app.Activity
import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.naver.series.R
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.databinding.AppwidgetActivityConfigureBinding
import com.naver.series.edgetoedge.applySystemBarInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WidgetConfigureActivity : Hilt_WidgetConfigureActivity() {
    /**
     * Stays -1 when the launching intent has no extras; with extras but no id it becomes
     * INVALID_APPWIDGET_ID.
     */
    private var appWidgetId = -1
    private val bindingLazy = lazy { createBinding() }
    private val binding get() = bindingLazy.value

    private fun createBinding(): AppwidgetActivityConfigureBinding {
        return AppwidgetActivityConfigureBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdgeWithStyle()
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        setSupportActionBar(binding.toolbar)
        intent.extras?.let { extra ->
            appWidgetId = extra.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }

        // Below Android 8.1 the preview backdrop is set to the current wallpaper drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            binding.imageView6.background = WallpaperManager.getInstance(this).drawable
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // Progress measures transparency: progress 30 gives alpha 1 - 0.3 = 0.7, and
                    // progress 0 gives a fully opaque 1.
                    binding.floatValue = if (progress == 0) 1f else 1f - (progress.toFloat() / 100f)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            },
        )

        val appWidgetAlpha = SeriesPreference.getAppWidgetAlpha()
        binding.floatValue = appWidgetAlpha
        // This is the inverse of the listener mapping, so a stored alpha of 0.5 puts the thumb at
        // 100 - 50 = 50. When the value changes, setting progress also fires onProgressChanged,
        // which rewrites floatValue from the integer progress.
        binding.seekBar.progress = 100 - (appWidgetAlpha * 100).toInt()
        binding.booleanValue = SeriesPreference.isAppWidgetThemeWhite()
    }

    /**
     * Handles the screen's buttons by view id. The theme buttons change only the preview until
     * finish is pressed.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.button_appwidget_con_cancel -> {
                finish()
            }

            R.id.button_appwidget_con_finish -> {
                // Null binding values fall back to alpha 0 and the white theme.
                SeriesPreference.setAppWidgetAlpha(binding.floatValue ?: 0f)
                SeriesPreference.setAppWidgetThemeWhite(binding.booleanValue ?: true)
                val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(this)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(this, WidgetProvider::class.java))
                // Redraws every placed instance, not only appWidgetId, because alpha and theme are
                // stored as app-wide preferences.
                for (appWidgetId in appWidgetIds) {
                    appWidgetManager.updateAppWidget(appWidgetId, WidgetProvider.createRemoteViews(this, appWidgetId))
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.listview_appwidget)
                }
                saveAndFinish()
            }

            R.id.button_appwidget_theme_white -> {
                binding.booleanValue = true
            }

            R.id.button_appwidget_theme_black -> {
                binding.booleanValue = false
            }
        }
    }

    /**
     * Saves the preferences, rebuilds each widget's RemoteViews and asks its list to reload. It
     * then returns RESULT_OK carrying the widget id, which a widget host expects from a
     * configuration activity.
     */
    private fun saveAndFinish() {
        SeriesPreference.setAppWidgetAlpha(binding.floatValue ?: 0f)
        SeriesPreference.setAppWidgetThemeWhite(binding.booleanValue ?: true)
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(this)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(this, WidgetProvider::class.java))
        for (appWidgetId in appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, WidgetProvider.createRemoteViews(this, appWidgetId))
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.listview_appwidget)
        }
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(Activity.RESULT_OK, resultValue)
        finish()
    }
}
