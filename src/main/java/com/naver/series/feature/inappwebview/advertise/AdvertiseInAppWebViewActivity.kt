/*
 * Shows the page whose address arrives in the URL extra inside a WebView, under a toolbar with
 * close, back, forward and a popup menu for copying the link or opening it outside.
 * AdvertiseInAppWebViewClient reports back through three callbacks: a finished page refreshes the
 * back and forward buttons, an error on the main page swaps the WebView for the error layout, and
 * a link it intercepts is started as an intent, after which the activity blanks the page and
 * finishes. The system back key first walks the WebView history before the activity's default back
 * behaviour runs.
 */
package com.naver.series.feature.inappwebview.advertise

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.naver.series.edgetoedge.TopInsetOwner
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.feature.inappwebview.R
import com.naver.series.feature.inappwebview.databinding.InappwebviewActivityAdvertiseInAppWebviewBinding
import timber.log.Timber

class AdvertiseInAppWebViewActivity : AppCompatActivity() {
    /**
     * Created lazily; setContentView in onCreate is its first use, so every view exists before any
     * listener is attached to it.
     */
    private val binding by lazy { inflateBinding() }
    /**
     * Built on first use in loadPage, where it is attached to the WebView.
     */
    private val webViewClient by lazy { createWebViewClient() }

    /**
     * Stays null until setupMoreMenu runs in onCreate, which is why showMoreMenu uses a safe call.
     */
    private var moreMenu: PopupMenu? = null

    private fun showErrorState() {
        showErrorView()
    }

    private fun updateNavigationButtons() {
        setNavButtonEnabled(binding.buttonInappBrowserBack, binding.webView.canGoBack())
        setNavButtonEnabled(binding.buttonInappBrowserForward, binding.webView.canGoForward())
    }

    /**
     * The page is blanked and the activity finished only if startActivity does not throw; on any
     * exception the error is logged and the current page stays on screen.
     */
    private fun launchExternalIntent(intent: Intent) {
        try {
            startActivity(intent)
            binding.webView.loadUrl("about:blank")
            finish()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun createWebViewClient(): AdvertiseInAppWebViewClient {
        return AdvertiseInAppWebViewClient(
            onPageFinish = ::updateNavigationButtons,
            onError = ::showErrorState,
            startIntent = ::launchExternalIntent,
        )
    }

    private fun inflateBinding(): InappwebviewActivityAdvertiseInAppWebviewBinding {
        return InappwebviewActivityAdvertiseInAppWebviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdgeWithStyle()

        setContentView(binding.root)

        setupEdgeToEdgeInsets(
            rootView = binding.root,
            topInsetOwner = TopInsetOwner.FixedTopBar(binding.toolbarInappBrowser),
            content = binding.webViewContainer,
            applyImeInset = true,
        )

        setupMoreMenu()

        binding.closeButton.setOnClickListener(::closeActivity)
        binding.buttonInappBrowserBack.setOnClickListener(::goBackInWebView)
        binding.buttonInappBrowserForward.setOnClickListener(::goForwardInWebView)
        binding.errorLayout.refreshButton.setOnClickListener(::reloadPage)

        // Without the extra nothing is loaded and the activity closes at once.
        val url = intent.getStringExtra(URL)
        if (url != null) {
            loadPage(url)
        } else {
            finish()
        }
    }

    private fun loadPage(url: String) {
        with(binding.webView) {
            WebView.setWebContentsDebuggingEnabled(false)
            configureWebSettings()
            webViewClient = this@AdvertiseInAppWebViewActivity.webViewClient
            // Registered with this activity as lifecycle owner, so the dispatcher drops it on
            // destroy; it is only added when a URL was supplied.
            onBackPressedDispatcher.addCallback(owner = this@AdvertiseInAppWebViewActivity) {
                handleBackPress()
            }
            loadUrl(url)
        }
    }

    /**
     * When there is no history left, the callback turns itself off so that the dispatcher passes
     * the press to the next handler or the activity default, which would otherwise loop back into
     * this callback. The finally block turns it on again so that later presses check the history
     * first.
     */
    private fun OnBackPressedCallback.handleBackPress() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            isEnabled = false
            try {
                onBackPressedDispatcher.onBackPressed()
            } finally {
                isEnabled = true
            }
        }
    }

    private fun setupMoreMenu() {
        // The menu is anchored to the more button and inflated once, then reused on every click.
        moreMenu = PopupMenu(this, binding.moreButton).apply {
            this@AdvertiseInAppWebViewActivity.menuInflater.inflate(
                R.menu.in_app_browser_more_menu,
                this.menu,
            )
            setOnMenuItemClickListener(::onMoreMenuItemSelected)
        }
        binding.moreButton.setOnClickListener(::showMoreMenu)
    }

    /**
     * The settings are changed in place on the WebView; loadPage ignores the returned object.
     */
    private fun configureWebSettings(): WebSettings {
        return binding.webView.settings.apply {
            // Viewport settings
            loadWithOverviewMode = true
            useWideViewPort = true

            // Zoom settings
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)

            // Content settings
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = false
            @Suppress("DEPRECATION")
            allowFileAccessFromFileURLs = false
            @Suppress("DEPRECATION")
            allowUniversalAccessFromFileURLs = false
            domStorageEnabled = true

            // Network settings
            blockNetworkImage = false

            blockNetworkLoads = false
            // Every load, reloads from the retry button included, goes to the network instead of
            // the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE

            // Security settings
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }

    private fun closeActivity(view: View) = finish()

    private fun goBackInWebView(view: View) = binding.webView.goBack()

    private fun goForwardInWebView(view: View) = binding.webView.goForward()

    private fun reloadPage(view: View) = retryLoad()

    private fun showErrorView() {
        binding.webView.visibility = View.GONE
        binding.errorLayout.root.visibility = View.VISIBLE
    }

    private fun setNavButtonEnabled(box: CheckBox, enabled: Boolean) {
        // A disabled button is dimmed to 30% opacity as well as made unclickable.
        box.alpha = if (enabled) 1f else 0.3f
        box.isEnabled = enabled
    }

    /**
     * Undoes showErrorView by showing the WebView and hiding the error layout, then reloads the
     * current page.
     */
    private fun retryLoad() {
        binding.webView.visibility = View.VISIBLE
        binding.errorLayout.root.visibility = View.GONE
        binding.webView.reload()
    }

    private fun showMoreMenu(view: View) {
        moreMenu?.show()
    }

    /**
     * Returns true for every item, unknown ids included, so each click counts as handled.
     */
    private fun onMoreMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_copy_link -> {
                Toast
                    .makeText(
                        this,
                        R.string.in_app_browser_more_menu_copy_link_click_toast_message,
                        Toast.LENGTH_SHORT,
                    ).show()
                // The toast is shown before the copy takes place.
                copyLinkToClipboard()
            }

            R.id.menu_move_external_browser -> {
                openInExternalBrowser()
            }
        }
        return true
    }

    private fun openInExternalBrowser() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(binding.webView.url))
        // A current page on this custom scheme is limited to this app's own package, so the intent
        // resolves inside the app and not in a browser.
        if (binding.webView.url?.startsWith("naverbooks://") == true) {
            intent.setPackage(applicationContext.packageName)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
        }
    }

    private fun copyLinkToClipboard() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever address the WebView currently shows, under the label "link".
        clipboard.setPrimaryClip(ClipData.newPlainText("link", binding.webView.url))
    }

    companion object {
        /**
         * Intent extra key that onCreate reads for the address to load.
         */
        const val URL = "url"
    }
}
