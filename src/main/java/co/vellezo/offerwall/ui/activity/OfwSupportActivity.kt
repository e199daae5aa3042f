package co.vellezo.offerwall.ui.activity

import androidx.core.graphics.Insets
import co.vellezo.offerwall.ui.HelpWebViewActivity

/**
 * The contact/help page: the in-app browser of HelpWebViewActivity, with a hook for the system
 * bar insets so a publisher's page can keep its content clear of them.
 */
open class OfwSupportActivity : HelpWebViewActivity() {
    open fun onWindowInsetsChanged(insets: Insets) {}

    override fun onInsetsApplied(insets: Insets) {
        onWindowInsetsChanged(insets)
    }
}
