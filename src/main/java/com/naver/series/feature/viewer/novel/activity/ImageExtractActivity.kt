/*
 * Hosts the image-extract screen of the novel viewer, themed with the viewer theme from its launch
 * intent and laid out edge to edge with a toolbar. Back and up navigation both go through one exit
 * check. When the view model reports its settings editor visible, the close event is logged, the
 * extract cache is cleared and the exit proceeds. Otherwise a confirmation dialog is shown, and
 * only its positive button clears the cache and finishes the activity.
 */
package com.naver.series.feature.viewer.novel.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.edgetoedge.TopInsetOwner
import com.naver.series.edgetoedge.addBottomStripWithColor
import com.naver.series.edgetoedge.addEdgeStripsWithColor
import com.naver.series.edgetoedge.darkBarStyle
import com.naver.series.edgetoedge.defaultBarStyle
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.edgetoedge.layoutRootView
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.extension.android.ui.showAlertDialogSafely
import com.naver.series.feature.viewer.common.extension.getSettingLayerBaseColor
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.viewmodel.ImageExtractViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerExtractData
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class ImageExtractActivity :
    com.naver.series.feature.viewer.novel.activity.Hilt_ImageExtractActivity() {

    private val viewModel: ImageExtractViewModel by viewModels()

    companion object {
        // Packs the extract data and the viewer theme resource id into the intent. onCreate reads
        // the theme id back and falls back to ViewerWhiteStyle when it is absent.
        fun createIntent(
            context: Context,
            data: NovelViewerExtractData,
            viewerThemeResId: Int,
        ) = Intent(context, ImageExtractActivity::class.java)
            .putExtra(
                "KEY_EXTRACT_DATA",
                data,
            )
            .putExtra(
                "KEY_VIEWER_THEME_RES_ID",
                viewerThemeResId,
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContentView so that the inflated layout resolves the viewer theme's
        // attributes. Passing false keeps existing theme values instead of forcing the style over
        // them.
        theme.applyStyle(
            intent.getIntExtra(
                "KEY_VIEWER_THEME_RES_ID",
                R.style.ViewerWhiteStyle,
            ),
            false,
        )
        // A smallest width of 600dp or more is treated as a tablet, which gets the default bar style
        // instead of the dark one.
        val isTablet = resources.configuration.smallestScreenWidthDp >= 600
        enableEdgeToEdgeWithStyle(
            statusBarStyle = if (isTablet) defaultBarStyle else darkBarStyle,
        )
        setContentView(R.layout.activity_image_extract)
        layoutRootView?.let { contentRoot ->
            setupEdgeToEdgeInsets(contentRoot, TopInsetOwner.FixedTopBar(findViewById<View>(R.id.toolbar)))
            // Colored edge strips are added only on phones, matching the bar style choice
            // above.
            if (!isTablet) {
                val stripColor = ContextCompat.getColor(this, com.naver.series.resource.R.color.p01)
                contentRoot.addBottomStripWithColor(stripColor)
                contentRoot.addEdgeStripsWithColor(stripColor)
            }
        }
        (
            findViewById<View>(R.id.layout_image_extract_background) ?: findViewById<View>(R.id.layout_image_extract_root)
            ).setBackgroundColor(getSettingLayerBaseColor())

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), true)
    }

    override fun onStart() {
        super.onStart()

        NdsEventLogger.site("shareImage")
    }

    /**
     * Returns true when the caller may exit at once. Returns false after showing the dialog,
     * because the dialog's positive button finishes the activity on its own and the caller must
     * not exit as well.
     */
    private fun confirmExit(): Boolean {
        if (viewModel.isSettingsEditorVisible()) {
            NdsEventLogger.eventOnCurrentScreen("close")
            clearExtractCache()
            return true
        }

        AlertDialog.Builder(this)
            .setMessage(getString(R.string.novel_viewer_image_extract_close_confirm_message))
            .setPositiveButton(
                getString(R.string.novel_viewer_delete_confirm_button_text),
                { di, _ ->
                    NdsEventLogger.eventOnCurrentScreen("close")
                    clearExtractCache()
                    finish()
                    di.dismiss()
                },
            )
            .setNegativeButton(
                getString(R.string.no),
                { di, _ -> di.cancel() },
            )
            .showAlertDialogSafely()
        return false
    }

    override fun handleBack() {
        if (confirmExit()) {
            super.handleBack()
        }
    }

    /**
     * While the dialog is pending, returning true reports up navigation as handled, so nothing
     * else navigates away.
     */
    override fun navigateUp(): Boolean {
        return if (confirmExit()) {
            super.navigateUp()
        } else {
            true
        }
    }

    /**
     * Removes only the entries directly inside the image_extract cache folder and leaves the
     * folder itself. listFiles gives null when the folder does not exist, so nothing happens in
     * that case.
     */
    private fun clearExtractCache() {
        File(cacheDir, "image_extract").listFiles()?.forEach { it.delete() }
    }
}
