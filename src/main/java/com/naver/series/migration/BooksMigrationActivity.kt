/*
 * Shows a blocking loading screen while the books migration runs, then copies legacy viewer
 * settings and finishes. onCreate reads the stored BooksMigrationStatus. NONE enqueues
 * BooksMigrationWorker under the tag "BooksMigration", Fail goes straight to the fail dialog, and
 * for NONE or Running the activity observes that tag's WorkInfo. onMigrationStateChanged acts on
 * the first WorkInfo. On success it copies viewer preferences into the novel and comic settings,
 * dismisses the loading dialog and finishes after scheduleFinish's delay; on failure it replaces
 * the loading dialog with the fail dialog. Both exits set RESULT_OK.
 */
package com.naver.series.migration

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.auth.AllowAnonymous
import com.naver.series.common.LoadingDialogManager
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.extension.showSafe
import com.naver.series.viewer.comic.ComicViewerSettingsPreference
import com.naver.series.viewer.data.datasource.local.impl.NovelViewerSettingsPreferenceImpl
import com.naver.series.viewer.data.model.FontFamilyType
import com.naver.series.viewer.data.model.PageEffect
import com.naver.series.viewer.data.model.ViewerType
import com.naver.series.viewer.model.ThemeType
import timber.log.Timber

@AllowAnonymous
class BooksMigrationActivity : AppCompatActivity() {

    /**
     * Set once in onCreate; scheduleFinish measures how long the activity has been open from this
     * value.
     */
    private var startTime: Long = 0
    /**
     * Created in onCreate and used from the WorkInfo callback, so it is nullable and accessed with
     * safe calls.
     */
    private var loadingDialog: LoadingDialogManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_books_migration)

        startTime = System.currentTimeMillis()

        Timber.tag(this::class.java.name)
        // An unset or unrecognised stored string maps to NONE through getState, so in that case a
        // fresh worker run is enqueued below.
        val booksMigrationState = BooksMigrationStatus.getState(SeriesPreference.booksMigrationState)

        if (booksMigrationState == BooksMigrationStatus.NONE) {
            val request = OneTimeWorkRequest.Builder(BooksMigrationWorker::class.java)
                .addTag("BooksMigration")
                .build()

            WorkManager.getInstance(this).enqueue(request)
        } else if (booksMigrationState == BooksMigrationStatus.Fail) {
            showFailDialog()
        }

        loadingDialog =
            LoadingDialogManager(this) {
                setCancelable(false)
            }
        // For Fail the loading dialog is never shown, so the fail dialog opened above is the only
        // thing on screen.
        if (booksMigrationState != BooksMigrationStatus.Fail) {
            loadingDialog?.show()
        }

        // Complete registers no observer. For Running, which may be left over from an earlier
        // launch, the activity only watches the work already under the tag. The observer is bound
        // to this activity's lifecycle.
        if (booksMigrationState == BooksMigrationStatus.Running || booksMigrationState == BooksMigrationStatus.NONE) {
            WorkManager.getInstance(this)
                .getWorkInfosByTagLiveData("BooksMigration")
                .observe(
                    this,
                    { workInfo ->
                        onMigrationStateChanged(workInfo)
                    }
                )
        }
    }

    /**
     * Only the first WorkInfo in the list is checked. ENQUEUED, RUNNING, BLOCKED and CANCELLED
     * trigger nothing, so the loading dialog stays up until a later update arrives.
     */
    private fun onMigrationStateChanged(workInfo: MutableList<WorkInfo>?) {

        if (workInfo == null) {
            return
        }

        if (workInfo.isNullOrEmpty()) {
            return
        }

        Timber.d("BooksMigration : ${workInfo.get(0)?.state}")

        if (workInfo[0].state == WorkInfo.State.SUCCEEDED) {
            // Viewer settings are copied before the dialog is dismissed and the finish is
            // scheduled. This runs on the main thread, where LiveData delivers its updates.
            migrateViewerSettings()

            loadingDialog?.dismiss()

            scheduleFinish()
        } else if (workInfo[0].state == WorkInfo.State.FAILED) {
            loadingDialog?.dismiss()
            showFailDialog()
        }
    }

    /**
     * Because the dialog is not cancelable, the confirm button is its only exit. That button
     * returns RESULT_OK, the same result as a successful migration.
     */
    private fun showFailDialog() {
        val alertBuilder = AlertDialog.Builder(this)
            .setMessage(R.string.books_migration_fail_message)
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                dialog.dismiss()
                setResult(Activity.RESULT_OK)
                finish()
            }
            .setCancelable(false)

        alertBuilder.showSafe()
    }

    /**
     * Worked example: opened 400 ms ago gives a delay of 1000 ms, so the activity closes about
     * 1400 ms after creation; opened 2500 ms ago posts with a delay of 0.
     */
    private fun scheduleFinish() {
        val time = System.currentTimeMillis() - startTime
        // A full second is waited whenever the activity has been open for less than one
        val delay = if (time < 1000) {
            1000L
        } else {
            0L
        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            finishWithResult()
        }, delay)
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Reads the legacy "viewer_configuration" preferences through the application context. Each
     * getter falls back to its default when the key is missing; for example, a missing transition
     * type yields 2, which maps to PAGE with SLIDE below.
     */
    private fun migrateViewerSettings() {
        val sharedPreferences =
            SeriesApplication.context.getSharedPreferences("viewer_configuration", Context.MODE_PRIVATE)
        val epubFontType = sharedPreferences.getInt("epub_font_type", 1)
        val epubLineSpacingLevel = sharedPreferences.getInt("epub_line_spacing_level", 1)
        val epubVolumeKeyUsed = sharedPreferences.getInt("volume_key_used", 0)
        val epubBackGroundColorType = sharedPreferences.getInt("epub_font_background_color", 0)
        val epubBrightnessLevel = sharedPreferences.getFloat("epub_brightness_level", 0.5f)
        val epubTransitionType = sharedPreferences.getInt("epub_transition_type", 2)
        val epubZoomLeVel = sharedPreferences.getFloat("epub_zoom_level", 1.1f)

        val viewerType: ViewerType
        val pageEffect: PageEffect

        // Transition type 4 gives SCROLL with SLIDE, and 3 gives PAGE with CURL. Any other value,
        // including the default 2, gives PAGE with SLIDE. Every branch must assign both vals
        // declared above.
        when (epubTransitionType) {
            4 -> {
                viewerType = ViewerType.SCROLL
                pageEffect = PageEffect.SLIDE
            }
            3 -> {
                viewerType = ViewerType.PAGE
                pageEffect = PageEffect.CURL
            }
            else -> {
                viewerType = ViewerType.PAGE
                pageEffect = PageEffect.SLIDE
            }
        }

        val brightnessValue = epubBrightnessLevel * 100
        // Legacy background code 0 maps to WHITE, 1 to BLACK and 2 to BROWN; any other value falls
        // back to WHITE.
        val themeType = when (epubBackGroundColorType) {
            0 -> {
                ThemeType.WHITE
            }
            1 -> {
                ThemeType.BLACK
            }
            2 -> {
                ThemeType.BROWN
            }
            else -> {
                ThemeType.WHITE
            }
        }
        // Only a stored value of exactly 1 enables volume-key paging; 0 or any other number
        // disables it.
        val volumeKeyMove = epubVolumeKeyUsed == 1
        // Levels 0 to 4 map to spacing 0.9 to 1.3 in steps of 0.1. The default level 1, and any
        // out-of-range level, give 1.0.
        val lineSpacing = when (epubLineSpacingLevel) {
            0 -> {
                0.9f
            }
            1 -> {
                1.0f
            }
            2 -> {
                1.1f
            }
            3 -> {
                1.2f
            }
            4 -> {
                1.3f
            }
            else -> {
                1.0f
            }
        }
        // The legacy zoom level, which defaults to 1.1, is passed to setFontSize unchanged.
        val zoomScale = epubZoomLeVel
        val fontFamilyType = if (epubFontType == 2) {
            FontFamilyType.NANUM_MYEONGJO
        } else {
            FontFamilyType.NANUM_MYEONGJO
        }
        val scaledBrightness = brightnessValue * 100.0f

        // apply runs each setter with NovelViewerSettingsPreferenceImpl as the receiver.
        NovelViewerSettingsPreferenceImpl.apply {
            setViewerType(viewerType)
            setPageEffect(pageEffect)
            setBrightnessValue(scaledBrightness)
            setThemeType(themeType)
            setVolumeKeyMove(volumeKeyMove)
            setLineSpacing(lineSpacing)
            setFontSize(zoomScale)
            setFontFamilyType(fontFamilyType)
        }

        // The comic viewer takes only the brightness and volume-key values computed above.
        ComicViewerSettingsPreference.apply {
            setBrightnessValue(scaledBrightness)
            setVolumeKeyMove(volumeKeyMove)
        }
    }
}
