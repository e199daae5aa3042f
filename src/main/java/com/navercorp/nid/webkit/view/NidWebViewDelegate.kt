package com.navercorp.nid.webkit.view

import android.view.View
import android.webkit.ValueCallback
import com.navercorp.nid.webkit.UrlFilter
import com.naver.login.core.webkit.WebLoadingState
import com.navercorp.nid.webkit.listeners.OnFilteredUrlListener
import com.navercorp.nid.webkit.listeners.OnWebLoadingStateListener
import com.navercorp.nid.webkit.listeners.UrlPredicate

/**
 * Nid web view callback.
 */
interface NidWebViewDelegate {
  /**
   * Add java-script interface for web
   *
   * @param javascriptInterface any interface.
   */
  fun addJavascriptInterface2(javascriptInterface: Any)
  /**
   * Add Filter listener.
   *
   * @param predicate matching Url.
   * @param listener Url Filter listener.
   */
  fun addPredicateListener(predicate: UrlPredicate, listener: OnFilteredUrlListener)

  /**
   * Add Filter listener.
   *
   * @param filter filter logic for URL which loading
   * @param listener listener for filtered URL
   */
  fun addFilterListener(filter: UrlFilter, listener: OnFilteredUrlListener)

  /**
   * Add filter listener of which state filter returns.
   *
   * @param state which filter is added(available: PageStarted, PageFinished)
   * @param predicate filter logic
   * @param listener listener returned when url filtered by param predicate is changed
   */
  fun addStateListener(state: WebLoadingState, predicate: UrlPredicate, listener: OnFilteredUrlListener)

  /***************** native wrapper APIs *******************/
  /**
   * Get current webView Url address.
   *
   * @return current url, it may be null.
   */
  fun getUrl(): String?

  /**
   * Request to load Url in current webView.
   *
   * @param url the Url string will be loaded.
   */
  fun loadUrl(url: String)

  /**
   * Set web settings on web.
   *
   * @param webSettings web setting json.
   */
  fun setWebSettings(webSettings: Map<String, Any?>)

  /**
   * Set web loading state listener for web view.
   */
  fun setLoadingStateListener(listener: OnWebLoadingStateListener)

  /**
   * Stops current loading.
   */
  fun stopLoading()

  /**
   * Evaluate javascript code.
   */

  fun evaluateJavascript(script: String, callback: ValueCallback<String>?)

  /**
   * Go to next history in specific web view.
   */
  fun goForward()
  /**
   * Go back history in specific web view.
   */
  fun goBack()

  /**
   * Returns whether can go back.
   */
  fun canGoBack(): Boolean

  /**
   * Returns whether can go forward.
   */
  fun canGoForward(): Boolean

  /**
   * Request to reload the web.
   */
  fun reload()
  /**
   * Request to clear the web.
   */
  fun destroy()

  /**
   * Notifies the web view that its activity is paused.
   */

  fun onPause()

  /**
   * Notifies the web view that its activity is resumed.
   */
  fun onResume()

  /**
   * Returns web instance.
   */
  fun getView(): View?
}
