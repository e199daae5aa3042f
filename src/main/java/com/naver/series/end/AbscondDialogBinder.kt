/*
 * Fills a dialog's binding with a CRM abscond participation response's title and body and wires
 * its close text. It is passed wherever a (Dialog, binding) callback is expected.
 */
package com.naver.series.end

import android.app.Dialog
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.databinding.EndContentsAbscondDialogBinding
import com.naver.series.end.model.CrmAbscondParticipationResponse

class AbscondDialogBinder(
    private val response: CrmAbscondParticipationResponse,
    private val fragment: NormalContentsEndFragment
) : (Dialog, EndContentsAbscondDialogBinding) -> Unit {
    override fun invoke(dialog: Dialog, binding: EndContentsAbscondDialogBinding) {
        binding.apply {
            title = response.title
            message = response.body
            tvAbscondDialogClose.setOnClickListener { dialog.dismiss() }
        }
        // Every dismissal sends the tracking event and refreshes the promotion. This includes the
        // close text and a back-press cancel.
        dialog.setOnDismissListener {
            AdjustEventHelper.crmPushPopupClick(response.trackingInfo)
            fragment.endViewModel.refreshPromotion()
        }
        dialog.setCanceledOnTouchOutside(false)
    }
}
