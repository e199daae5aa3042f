/*
 * Hosts InAppBrowserFragment in an activity. onCreate takes the target URL from the "url" extra
 * or, if present, the "url" query parameter of the intent data. It blocks external launches whose
 * host is not on the whitelist, then adds the fragment on the back stack. The activity-scoped
 * ViewModel's currentUrl feeds the optional more menu (open externally, copy link). Back presses,
 * the close button and an emptied fragment back stack all leave the activity, relaunching the
 * parent activity first when this is the task root.
 */
package com.naver.series.web

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.naver.series.R
import com.naver.series.databinding.InappBrowserActivityBinding
import com.naver.series.edgetoedge.TopInsetOwner
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.android.ui.showBlockingMessage
import com.nhn.android.system.RuntimePermissions
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class InAppBrowserActivity : Hilt_InAppBrowserActivity() {

    private lateinit var binding: InappBrowserActivityBinding
    private lateinit var inAppBrowserViewModel: InAppBrowserViewModel
    /**
     * Stays null unless the more extra is true; the button's click uses a safe call, so it does
     * nothing without a menu.
     */
    private var moreMenu: PopupMenu? = null

    companion object {
        private const val EXTRA_KEY_URL = "url"
        private const val EXTRA_KEY_IS_MORE_ACTIVE = "EXTRA_KEY_IS_MORE_ACTIVE"
        private const val EXTRA_IS_SCHEME_MOVE_CLOSE = "EXTRA_IS_SCHEME_MOVE_CLOSE"

        fun createIntent(context: Context, url: String?, isMoreActive: Boolean = false, isSchemeMoveClose: Boolean = false) =
            Intent(context, InAppBrowserActivity::class.java).apply {
                putExtra(EXTRA_KEY_URL, url)
                putExtra(EXTRA_KEY_IS_MORE_ACTIVE, isMoreActive)
                putExtra(EXTRA_IS_SCHEME_MOVE_CLOSE, isSchemeMoveClose)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InappBrowserActivityBinding.inflate(layoutInflater)

        enableEdgeToEdgeWithStyle()
        setContentView(binding.root)

        setupEdgeToEdgeInsets(
            rootView = binding.root,
            topInsetOwner = TopInsetOwner.FixedTopBar(binding.container),
            content = binding.frame
        )
        binding.lifecycleOwner = this

        // When this is the task root and a parent exists, the parent is started before finishing
        // so back does not drop the user out of the app. Otherwise the callback disables itself
        // and re-dispatches, so default handling (popping the fragment or finishing) runs instead
        // of re-entering this callback. The finally block re-enables it for the next press.
        onBackPressedDispatcher.addCallback(this) {
            if (isTaskRoot && null != parentActivityIntent) {
                startActivity(parentActivityIntent)
                finish()
            } else {
                isEnabled = false

                try {
                    onBackPressedDispatcher.onBackPressed()
                } finally {
                    isEnabled = true
                }
            }
        }

        var isInternal = false
        // A null action (an explicit launch such as createIntent) or the internal action marks the
        // launch as internal, which skips the whitelist check below.
        if (intent.action == null || intent.action == "com.naver.series.action.VIEW_INTERNAL") {
            // supported
            isInternal = true
        }

        var url = intent.getStringExtra(EXTRA_KEY_URL)

        val data = intent.data
        // The data URI's "url" query parameter overrides the extra; if the data has no such
        // parameter, the extra's value is kept.
        if (data != null) {
            val orgUrl = data.getQueryParameter("url")
            if (orgUrl != null) {
                url = orgUrl
            }
        }

        // Only external launches are checked: an external intent whose host is not whitelisted
        // shows a blocking message that finishes the activity, and the early return skips all
        // remaining setup.
        if (!isWhitelistedUrl(url) && !isInternal) {
            Timber.w("access from external apps. $url")
            AlertDialog.Builder(this).showBlockingMessage(R.string.error_message_invalid_url) { finish() }
            return
        }

        if (intent.getBooleanExtra(EXTRA_KEY_IS_MORE_ACTIVE, false)) {
            binding.secondButton.visibility = View.VISIBLE
            setupMoreMenu()
            binding.secondButton.setOnClickListener {
                moreMenu?.show()
            }
        }

        val isSchemeMoveClose = intent?.getBooleanExtra(EXTRA_IS_SCHEME_MOVE_CLOSE, false) ?: false
        Timber.d("webview url ${url}")

        // A null URL adds no fragment.
        url?.let {
            supportFragmentManager.commit {
                add(R.id.webview_fragment_container, InAppBrowserFragment.newInstance(it, isSchemeMoveClose), "InAppBrowserFragment")
                // Because the fragment is on the back stack, popping it leaves zero entries, which
                // fires the listener below and closes the activity.
                addToBackStack("webviewFragment")
            }
        }

        inAppBrowserViewModel = ViewModelProvider(this)[InAppBrowserViewModel::class.java]
        binding.setViewModel(inAppBrowserViewModel)

        binding.firstButton.setOnClickListener {
            finishToParent()
        }

        // Registered after the commit so the listener sees the count drop to zero when the only
        // fragment is popped.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) finishToParent()
        }
    }

    /**
     * Starting the parent before finish matters only at task root, where finishing alone would
     * close the app's task.
     */
    private fun finishToParent() {
        if (isTaskRoot && null != parentActivityIntent) {
            startActivity(parentActivityIntent)
        }

        finish()
    }

    /**
     * If no app can handle the URI, the ActivityNotFoundException is only logged and the user sees
     * nothing.
     */
    private fun openInExternalBrowser() {
        val uri = Uri.parse(inAppBrowserViewModel.currentUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
        }
    }

    /**
     * Hosts are matched case-insensitively, either exactly or as a subdomain. With entry
     * "example.com", "example.com" and "m.example.com" pass, but "badexample.com" fails because
     * the suffix must start with a dot. A URI without a host fails both checks, and a parse
     * exception returns false.
     */
    private fun isWhitelistedUrl(url: String?): Boolean {
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            Timber.e(e)
            return false
        }

        val hostArray: Array<String> = resources.getStringArray(R.array.inapp_browser_whitelist)
        hostArray.forEach { hostDomain ->
            if (uri.host?.endsWith(".$hostDomain", ignoreCase = true) == true || uri.host?.equals(hostDomain, ignoreCase = true) == true) {
                return true
            }
        }

        return false
    }

    private fun copyLinkToClipboard() {
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("link", inAppBrowserViewModel.currentUrl))
    }

    /**
     * The listener returns true for every item, so it consumes clicks even on IDs it does not
     * handle; for copy link, the toast is shown before the clip is set.
     */
    private fun setupMoreMenu() {
        moreMenu = PopupMenu(this, binding.secondButton).apply {
            this@InAppBrowserActivity.menuInflater.inflate(R.menu.in_app_browser_more_menu, menu)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_move_external_browser -> {
                        openInExternalBrowser()
                    }
                    R.id.menu_copy_link -> {
                        showToastRes(R.string.in_app_browser_more_menu_copy_link_click_toast_message)
                        copyLinkToClipboard()
                    }
                }
                true
            }
        }
    }

    /**
     * Forwards results to RuntimePermissions after the default handling, so both the framework and
     * that helper see each permission result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        RuntimePermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
