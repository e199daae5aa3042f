/*
 * Footer strip that inflates its layout into itself and wires two buttons. Each button builds a
 * URL from a format resource filled with the device locale and a device identifier, then hands it
 * to NLoginGlobalUIManager to open in a web view activity. The account button and its divider are
 * hidden when NidLoginManager reports no login at construction time. The binding is dropped when
 * the view leaves the window.
 */
package com.navercorp.nid.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidViewFooterBinding
import com.navercorp.nid.utils.setAccessibilityButtonInfo

class NidFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var binding: NidViewFooterBinding? = null

    init {
        // initViews must run first because it assigns binding, and the !! calls below would throw
        // on a null binding.
        initViews()

        // 접근성: 버튼 콘텐츠 각각에 접근 가능
        binding!!.footerAccount.setAccessibilityButtonInfo()
        binding!!.footerHelp.setAccessibilityButtonInfo()
    }

    private fun initViews() {
        binding = NidViewFooterBinding.inflate(LayoutInflater.from(context), this, true)

        binding!!.footerAccount.setOnClickListener(::onAccountInfoClick)
        binding!!.footerHelp.setOnClickListener(::onHelpClick)

        // Login state is read only here during construction, so logging in after the view is built
        // leaves the account button and divider hidden.
        if (!NidLoginManager.isLoggedIn()) {
            binding!!.footerAccount.visibility = GONE
            binding!!.footerDivider.visibility = GONE
        }
    }

    override fun onDetachedFromWindow() {
        NidLog.d(TAG, "called onDetachedFromWindow()")
        super.onDetachedFromWindow()
        // Clearing the binding releases the inflated views once detached; the click handlers read
        // binding with !!, so they rely on being called while attached.
        binding = null
    }

    private fun onAccountInfoClick(view: View) {
        val context = binding!!.root.context
        // The resource is a format pattern whose first placeholder receives the locale and whose
        // second receives the device identifier, in that order.
        val url = String.format(
            context.getString(R.string.nid_url_account_info),
            DeviceUtil.getLocale(context),
            DeviceUtil.getUniqueDeviceIdAceClient(context),
        )

        NLoginGlobalUIManager.startWebviewActivity(
            context,
            url,
            false,
        )
    }

    private fun onHelpClick(view: View) {
        val context = binding!!.root.context
        val url = String.format(
            context.getString(R.string.nid_url_help_nid),
            DeviceUtil.getLocale(context),
            DeviceUtil.getUniqueDeviceIdAceClient(context),
        )

        NLoginGlobalUIManager.startWebviewActivity(
            context,
            url,
            false,
        )
    }

    companion object {
        private const val TAG = "NidLoginFooterView"
    }

}
