/*
 * Error view with a retry button whose image the host app may replace through its pub app module
 * configuration.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.view.LayoutInflater
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.databinding.VellezoOfwViewNetworkErrorBinding

internal class DefaultNetworkErrorView(context: Context) :
    VellezoNetworkErrorView(context) {
    /**
     * The layout is inflated straight into this view. If no retryButtonResId is configured, the
     * layout's own button image stays.
     */
    private val binding: VellezoOfwViewNetworkErrorBinding = run {
        val inflater = LayoutInflater.from(context)

        val binding = VellezoOfwViewNetworkErrorBinding.inflate(inflater, this, true)

        VellezoInternal.shared?.pubAppModule?.retryButtonResId?.let {
            binding.btnRetry.setImageResource(it)
        }

        binding
    }

    /**
     * Each call replaces the button's click listener, so only the most recent retry listener is
     * invoked.
     */
    override fun setOnRetryListener(onRetryListener: OnRetryListener) {
        binding.btnRetry.setOnClickListener { onRetryListener.onRetry() }
    }
}
