/*
 * A dialog that offers two ways to share an extracted passage: as plain text through the system
 * chooser, or as an image by opening ImageExtractActivity. createFragment packs the extract data,
 * the viewer theme resource and the status-bar flag into the arguments. onViewCreated reads them
 * back, wires the two buttons, and dismisses the dialog right after either launch. If the
 * arguments are missing, the dialog closes without wiring any choice.
 */
package com.naver.series.viewer.ui.novel.extract

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.LayoutNovelViewerExtractBinding
import com.naver.series.extension.autoCleared
import com.naver.series.extension.getTAG
import timber.log.Timber

class NovelViewerExtractDialogFragment : DialogFragment() {

    private var binding: LayoutNovelViewerExtractBinding by autoCleared(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog window is created, for it to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Series_Dialog_Transparent)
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
        binding.lifecycleOwner = viewLifecycleOwner

        // getInt and getBoolean return 0 and false for missing keys. So the theme and the flag are
        // null only when the whole arguments bundle is null, while a missing extract entry shows
        // up through extractData alone.
        val extractData: NovelViewerExtractData? = arguments?.getParcelable(KEY_EXTRACT_DATA)
        val viewerThemeResId: Int? = arguments?.getInt(KEY_VIEWER_THEME_RES_ID)
        val viewerShowStatusBar: Boolean? = arguments?.getBoolean(KEY_VIEWER_SHOW_STATUS_BAR)
        if (extractData == null || viewerThemeResId == null || viewerShowStatusBar == null) {
            Timber.tag(getTAG()).e("onCreate - Extract Data, Viewer Theme ResId or Viewer Show StatusBar is null: $extractData ${viewerThemeResId} $viewerShowStatusBar")
            // Returning right after dismiss leaves both buttons unwired when the data is absent.
            dismiss()
            return
        } else {
            Timber.tag(getTAG()).d("extractData: $extractData")
            binding.textviewExtractText.setOnClickListener {
                NdsEventLogger.eventOnCurrentScreen("shareText")

                // The title goes on the send intent now. The text body is added when the chooser
                // is built, because its format needs a Context.
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TITLE, extractData.title)

                // A null chooser title leaves the system's default chooser heading in place.
                startActivity(
                    Intent.createChooser(
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            extractData.toTextShareFormat(requireContext())
                        ),
                        null
                    )
                )
                // The dialog closes as soon as the chooser starts, whether or not the user
                // finishes sharing.
                dismiss()
            }

            binding.textviewExtractImage.setOnClickListener {
                NdsEventLogger.eventOnCurrentScreen("shareImage")

                // The viewer theme and the status-bar flag travel with the data to
                // ImageExtractActivity.
                startActivity(
                    ImageExtractActivity.createActivityIntent(
                        it.context,
                        extractData,
                        viewerThemeResId,
                        viewerShowStatusBar
                    )
                )
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "NovelViewerExtractDialogFragment"

        /**
         * These bundle keys are shared by createFragment and onViewCreated, so both sides must use
         * the same constant.
         */
        const val KEY_EXTRACT_DATA = "KEY_EXTRACT_DATA"
        const val KEY_VIEWER_THEME_RES_ID = "KEY_VIEWER_THEME_RES_ID"
        const val KEY_VIEWER_SHOW_STATUS_BAR = "KEY_VIEWER_SHOW_STATUS_BAR"

        /**
         * Values go through the arguments bundle rather than constructor parameters, so a
         * recreated fragment still finds them.
         */
        fun createFragment(
            data: NovelViewerExtractData,
            @StyleRes viewerThemeResId: Int,
            viewerShowStatusBar: Boolean,
        ): NovelViewerExtractDialogFragment =
            NovelViewerExtractDialogFragment().apply {
                arguments = bundleOf(
                    KEY_EXTRACT_DATA to data,
                    KEY_VIEWER_THEME_RES_ID to viewerThemeResId,
                    KEY_VIEWER_SHOW_STATUS_BAR to viewerShowStatusBar,
                )
            }
    }
}
