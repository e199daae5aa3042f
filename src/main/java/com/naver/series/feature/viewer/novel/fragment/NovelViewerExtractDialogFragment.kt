/*
 * Shows a transparent dialog that lets the reader share an extracted passage either as plain text
 * or as an image. A caller builds it through newInstance, which stores the extract data and a
 * viewer theme resource id in the arguments. onViewCreated reads both values back and wires the
 * two click handlers. Each handler logs an event, starts the share activity, then dismisses the
 * dialog.
 */
package com.naver.series.feature.viewer.novel.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.activity.ImageExtractActivity
import com.naver.series.feature.viewer.novel.databinding.LayoutNovelViewerExtractBinding
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerExtractData
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class NovelViewerExtractDialogFragment : Hilt_NovelViewerExtractDialogFragment() {

    private var binding by autoCleared<LayoutNovelViewerExtractBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it must be in place before the dialog is created, which
        // happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_Series_Dialog_Transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutNovelViewerExtractBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val extractData = arguments?.getParcelable<NovelViewerExtractData>(KEY_EXTRACT_DATA)
        // getInt yields 0 rather than null for an absent key, so themeResId is null only when
        // arguments itself is null.
        val themeResId = arguments?.getInt(KEY_VIEWER_THEME_RES_ID)
        if (extractData != null && themeResId != null) {
            Timber.d("extractData: $extractData")
            binding.extractTextText.setOnClickListener {
                it.shareText(extractData)
            }
            binding.extractImageText.setOnClickListener { it.shareImage(extractData, themeResId) }
        } else {
            Timber.e("onCreate - Extract Data, Viewer Theme ResId or Viewer Show StatusBar is null: $extractData $themeResId")
            // Without the extract data neither share action can run, so the dialog closes itself.
            dismiss()
        }
    }

    private fun View.shareText(extractData: NovelViewerExtractData) {
        NdsEventLogger.eventOnCurrentScreen("shareText")
        // The title goes into EXTRA_TITLE, and the body, formatted with the fragment's context,
        // goes into EXTRA_TEXT.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TITLE, extractData.title)
            .putExtra(Intent.EXTRA_TEXT, extractData.toTextShareFormat(requireContext()))
        // A null chooser title leaves the system's default heading.
        startActivity(Intent.createChooser(intent, null))
        dismiss()
    }

    private fun View.shareImage(extractData: NovelViewerExtractData, themeResId: Int) {
        NdsEventLogger.eventOnCurrentScreen("shareImage")
        // Inside this View extension, context resolves to the clicked view's context, and the
        // theme id is passed on unchanged with the extract data.
        startActivity(ImageExtractActivity.createIntent(context, extractData, themeResId))
        dismiss()
    }

    companion object {
        private const val KEY_EXTRACT_DATA = "KEY_EXTRACT_DATA"
        private const val KEY_VIEWER_THEME_RES_ID = "KEY_VIEWER_THEME_RES_ID"

        /**
         * Because the keys are private, this is the only shown way to fill the arguments that
         * onViewCreated expects.
         */
        fun newInstance(data: NovelViewerExtractData, viewerThemeResId: Int): NovelViewerExtractDialogFragment {
            return NovelViewerExtractDialogFragment().apply {
                arguments = bundleOf(
                    KEY_EXTRACT_DATA to data,
                    KEY_VIEWER_THEME_RES_ID to viewerThemeResId
                )
            }
        }
    }
}
