/*
 * Shows the image-extract screen in the viewer theme passed through its intent. Toolbar up and
 * back both go through one close check. That check either deletes the extracted cache files and
 * lets the close proceed, or shows a confirmation whose positive choice deletes them and finishes.
 */
package com.naver.series.viewer.ui.novel.extract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import com.naver.series.feature.viewer.novel.databinding.ActivityImageExtractBinding
import com.naver.series.dialog.DialogHelper
import com.naver.series.logging.Analytics

@AndroidEntryPoint
class ImageExtractActivity : Hilt_ImageExtractActivity() {

    /**
     * The theme key must match the one read in onCreate, which falls back to ViewerWhiteStyle when
     * the extra is missing.
     */
    companion object Launcher {
        fun newIntent(context: Context, data: NovelViewerExtractData, themeResId: Int, showStatusBar: Boolean) =
            Intent(context, ImageExtractActivity::class.java)
                .putExtra("KEY_EXTRACT_DATA", data)
                .putExtra("KEY_VIEWER_THEME_RES_ID", themeResId)
                .putExtra("KEY_VIEWER_SHOW_STATUS_BAR", showStatusBar)
    }

    private val binding by lazy {
        ActivityImageExtractBinding.inflate(layoutInflater)
    }

    private val viewModel: ImageExtractViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val themeResId = intent.getIntExtra("KEY_VIEWER_THEME_RES_ID", R.style.ViewerWhiteStyle)
        // The binding is lazy, so inflation first happens at setContentView, after this style is
        // applied; false keeps attribute values the theme already defines.
        theme.applyStyle(themeResId, false)

        setContentView(binding.root)

        this.setupToolbar(binding.toolbar, true)
    }

    override fun onStart() {
        super.onStart()

        Analytics.setScreenName("shareImage")
    }

    override fun onSupportNavigateUp(): Boolean {
        // False means the confirmation dialog is now showing, so the up event is consumed without
        // navigating.
        return if (handleCloseRequest()) {
            super.onSupportNavigateUp()
        } else {
            true
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (handleCloseRequest()) {
            super.onBackPressed()
        }
    }

    /**
     * Returns true when the caller may close at once, with the files already deleted. Returns
     * false after showing the dialog, whose positive button finishes the activity itself.
     */
    private fun handleCloseRequest(): Boolean {
        return if (viewModel.canCloseWithoutConfirm()) {
            Analytics.sendEvent("close")

            deleteExtractedFiles()

            true
        } else {
            val message = getString(R.string.novel_viewer_image_extract_close_confirm_message)
            val positive = getString(R.string.novel_viewer_delete_confirm_button_text)
            val negative = getString(R.string.no)
            DialogHelper.showConfirm(this, message, positive, negative) {
                Analytics.sendEvent("close")

                deleteExtractedFiles()

                finish()
            }

            false
        }
    }

    private fun deleteExtractedFiles() {
        val extractDirectory = File(cacheDir, "image_extract")
        // Only direct children are removed; listFiles gives null when the directory is absent, so
        // nothing happens then.
        extractDirectory.listFiles()?.forEach { it.delete() }
    }
}
