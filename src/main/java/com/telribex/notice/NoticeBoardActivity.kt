/*
 * Activity that hosts one WebViewFragment inside the container view. The companion builds its
 * launch intent from the class the held config returns, with a category and a copied parameter
 * map. onCreate turns on edge-to-edge drawing, pads the chosen view by the window insets, and then
 * adds a new fragment or reuses a restored one. Open factory methods let subclasses supply their
 * own fragment and web view client.
 */
package com.telribex.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.telribex.notice.board.NoticeWebViewClient
import com.telribex.notice.board.WebViewFragment
import com.telribex.notice.main.NoticeConfigHolder
import com.telribex.notice.util.createLocalizedContext

open class NoticeBoardActivity : FragmentActivity() {

    companion object {

        /**
         * NEW_TASK lets a non-activity context, such as the application, start the screen. The map
         * is copied into a HashMap because an Intent extra needs a Serializable value, so its
         * values must be serializable too.
         */
        fun createIntent(context: Context, category: String, params: Map<String, Any?>): Intent =
            Intent(context, NoticeConfigHolder.requireConfig().getActivityClass()).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("category", category)
                putExtra("params", HashMap<String, Any?>(params))
            }

        fun startNoticeBoard(context: Context, category: String, params: Map<String, Any?>) {
            val intent = createIntent(context, category, params)
            context.startActivity(intent)
        }
    }

    /**
     * Pads the view by the combined system bar, display cutout and keyboard insets, so content
     * stays clear of them while the decor draws behind the bars. The insets are returned
     * unconsumed.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val inset = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.ime()
        )
        view.setPaddingRelative(inset.left, inset.top, inset.right, inset.bottom)
        return insets
    }

    private var webViewFragment: WebViewFragment? = null

    open fun createWebViewFragment(): WebViewFragment {
        return WebViewFragment()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.createLocalizedContext())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webViewFragment?.isLoaded() == true) {
            // nop
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content now draws behind the system bars, and the inset listener below supplies the
        // padding. Light appearance gives dark bar icons.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val windowInset = WindowInsetsControllerCompat(window, window.decorView)
        windowInset.isAppearanceLightStatusBars = true
        windowInset.isAppearanceLightNavigationBars = true

        val targetId = R.id.container
        // Uses the container view when found, otherwise the window's content view.
        val targetView = findViewById<View?>(targetId) ?: findViewById(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(targetView) { view, insets -> applyWindowInsets(view, insets) }

        setContentView(R.layout.notice_board_activity)

        // After recreation the fragment manager has already restored the fragment, so the first
        // one is reused instead of adding a second. A first fragment of another type would fail
        // the cast.
        if (savedInstanceState != null && !supportFragmentManager.fragments.isEmpty()) {
            if (webViewFragment == null) {
                webViewFragment = supportFragmentManager.fragments[0] as WebViewFragment
            }
        } else {
            webViewFragment = createWebViewFragment()
            supportFragmentManager.beginTransaction()
                .add(targetId, webViewFragment!!, null)
                .commit()
        }
    }

    override fun onDestroy() {
        webViewFragment = null
        super.onDestroy()
    }

    open fun createWebViewClient(): NoticeWebViewClient {
        return NoticeWebViewClient()
    }

    open fun showHeader(parentLayout: LinearLayout, headerText: String) {
        webViewFragment?.attachToParent(parentLayout)
    }

}
