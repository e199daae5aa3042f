/*
 * Binds one general shop section into the list layout: it fills the pass period label, then the
 * notice block, then hands the pass items to the adapter.
 */
package com.naver.series.cookie.charge

import android.view.View
import com.naver.series.cookie.charge.GeneralListBinding
import com.naver.series.cookie.model.CookieShopPackage
import com.naver.series.extension.toDisplayText
import com.nhn.android.nbooks.R
import passadapter.PassItemAdapter

class PassSectionBinder(
    private val binding: GeneralListBinding,
    private val adapter: PassItemAdapter,
    private val activity: CookieChargeBaseActivity
) : (CookieShopPackage.CookieShopGeneralSection) -> Unit {

    override fun invoke(payload: CookieShopPackage.CookieShopGeneralSection) {
        val p = payload
        val floatingPeriod = p.passValidPeriod
        binding.passPeriod.run {
            // A period of zero or less hides the label. The text is still formatted, so a period
            // of 0 is written into a hidden view.
            visibility = if (floatingPeriod > 0) View.VISIBLE else View.GONE
            text = activity.getString(R.string.cookie_charge_period, floatingPeriod)
        }
        binding.noticeLayout.run {
            // A null notice hides the whole notice block and sets its text to null, so no earlier
            // notice stays visible.
            root.visibility = if (p.notice != null) View.VISIBLE else View.GONE
            noticeText.text = p.notice?.toDisplayText()
        }
        // Submits the section's pass items to the adapter, which replaces the list it shows.
        adapter.submitList(p.passItemList)
    }
}
