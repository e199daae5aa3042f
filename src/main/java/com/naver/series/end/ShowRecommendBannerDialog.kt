/*
 * Configures the recommend banner dialog: binds the banner response to the layout, wires the close
 * button to dismiss and the first button to start the viewer for that banner, and clears the
 * fragment's recommend argument whenever the dialog goes away. Both buttons end in dismiss, so the
 * dismiss listener runs its cleanup on every exit path.
 */
package com.naver.series.end

import android.app.Dialog
import android.content.DialogInterface
import com.naver.series.databinding.ViewerEndRecommendBannerIssueDialogBinding
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse

internal class ShowRecommendBannerDialog(
    private val recommendBanner: ViewerEndRecommendBannerIssueResponse,
    private val fragment: NormalContentsEndFragment
) : Function2<Dialog, ViewerEndRecommendBannerIssueDialogBinding, Unit> {
    override fun invoke(dialog: Dialog, dataBinding: ViewerEndRecommendBannerIssueDialogBinding) {
        dataBinding.run {
            response = recommendBanner
            dialogClose.setOnSingleClickListener { DismissClickHandler(dialog).invoke(it) }
            dialogFirst.setOnSingleClickListener {
                StartRecommendBannerClickHandler(dialog = dialog, fragment = fragment, recommendBanner = recommendBanner).invoke(it)
            }
        }
        dialog.apply {
            // Runs on every dismissal, so viewerEndRecommendInfo is removed from the arguments
            // once this banner has been shown and closed.
            setOnDismissListener { clearRecommendInfo(fragment, it) }
            // Touches outside the dialog do not close it; only the buttons or a cancel can.
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Does nothing when the fragment has no arguments bundle.
     */
    private fun clearRecommendInfo(fragment: NormalContentsEndFragment, dialog: DialogInterface?) {
        fragment.arguments?.remove("viewerEndRecommendInfo")
    }
}
