/*
 * Error view that inflates its own layout into the inherited error container and sends taps on
 * that layout's retry button to the listener passed to setOnRetryListener.
 */
package co.vellezo.cookieoven.series.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import co.vellezo.R
import co.vellezo.offerwall.ui.VellezoErrorView

class SeriesErrorView(context: Context) : VellezoErrorView(context) {

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.series_view_error, null)
        addView(contentView)
    }

    private fun onRetryClicked(
        onRetryListener: VellezoErrorView.OnRetryListener,
        view: View
    ) {
        onRetryListener.onRetry()
    }

    /**
     * Each call replaces the previous click listener on the retry button.
     */
    override fun setOnRetryListener(onRetryListener: VellezoErrorView.OnRetryListener) {
        findViewById<View>(R.id.btn_retry).setOnClickListener { onRetryClicked(onRetryListener, it) }
    }
}
