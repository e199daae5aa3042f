/*
 * Shows the built-in error layout, inflated into this view as its child at construction; its
 * setOnRetryListener body is empty.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.view.LayoutInflater
import co.vellezo.offerwall.databinding.VellezoViewErrorBinding

internal class DefaultErrorView(context: Context) : VellezoErrorView(context) {
    override fun setOnRetryListener(onRetryListener: OnRetryListener) {
    }

    init {
        VellezoViewErrorBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
