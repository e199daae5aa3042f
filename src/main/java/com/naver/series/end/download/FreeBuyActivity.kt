/*
 * Adapts the download-selection screen for free ownership. It fixes the service filter to
 * SERVICE_NONRIGHT_FREE, enables only the purchase button and routes that button's click into
 * startMultiPurchase with true as the second argument. Rent is disabled, video setup and model
 * binding do nothing, and freeBuyMode receives true through q once the parent's onCreate has
 * finished.
 */
package com.naver.series.end.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.l_2
import dagger.hilt.android.AndroidEntryPoint
import dialog.InfoDialog
import filter.ServiceFilterType
import com.naver.series.end.constants.VolumeOrder

/**
 * [DownloadSelectActivity]를 상속하여 이벤트 소장에 맞게 변경하는 [FreeBuyActivity]
 */
@AndroidEntryPoint
class FreeBuyActivity : DownloadSelectActivity() {

    override val filterType: ServiceFilterType
        get() = ServiceFilterType.SERVICE_NONRIGHT_FREE

    /**
     * [ServiceFilterType.SERVICE_NONRIGHT_FREE] 에 대해선 무료소장 버튼을 활성화 한다.
     */
    override fun bindPurchaseButton(downloadSelectModel: DownloadSelectModel) {
        binding.setPurchaseEnabled(true)
        // The click handler captures the model passed at bind time, so binding again with a new
        // model replaces the listener.
        binding.purchaseButton.setOnClickListener { onDownloadButtonClick(this, downloadSelectModel, it) }
    }

    override fun bindRentButton(downloadSelectModel: DownloadSelectModel) {
        binding.setRentEnabled(false)
    }

    override fun setupVideo() {}

    /**
     * The empty body means nothing is bound from the model on this screen.
     */
    override fun bindDownloadSelectModel(downloadSelectModel: DownloadSelectModel) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call is placed after super.onCreate, so the parent's creation logic has already
        // run.
        downloadSelectViewModel.freeBuyMode.q(true)
    }

    override fun createInfoDialog(args: Bundle): l_2 {
        return InfoDialog().apply { arguments = args }
    }

    /**
     * [FreeBuyActivity]에 대한 Intent 값 생성
     */
    companion object {
        fun createIntent(
            context: Context,
            contentsNo: Int,
            downloadSelectActivityModel: DownloadSelectModel? = null,
            volumeOrderBy: VolumeOrder = VolumeOrder.FIRST
        ): Intent {
            // Without a model argument the model extra is stored as null, and the volume order
            // falls back to VolumeOrder.FIRST.
            return Intent(context, FreeBuyActivity::class.java).apply {
                putExtra("CONTENTS_NO", contentsNo)
                putExtra("DOWNLOAD_SELECT_ACTIVITY_MODEL", downloadSelectActivityModel)
                putExtra("VOLUME_ORDER_BY", volumeOrderBy)
            }
        }
    }

    /**
     * 이벤트 소장 버튼에 대한 클릭동작 설정
     */
    private fun onDownloadButtonClick(
        activity: FreeBuyActivity,
        downloadSelectModel: DownloadSelectModel,
        view: View
    ) {
        // The clicked view is not used; only the model reaches startMultiPurchase.
        activity.startMultiPurchase(downloadSelectModel, true)
    }
}
