/*
 * Abstract base for the my-page ad list, where subclasses draw the ads in showPubAds. onResume
 * asks the view model to load in-progress multi-reward ads. Non-null results arrive through state
 * and are passed to showPubAds. Events arrive on sharedFlow and only toggle the network error view
 * or the loading indicator. The error view's retry button calls the same load method, so a retry
 * flows back through the same collectors.
 */
package co.vellezo.offerwall.ui.mypage

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.ui.VellezoNetworkErrorView
import co.vellezo.offerwall.ui.VellezoViewModelFactory
import co.vellezo.offerwall.ui.DefaultNetworkErrorView
import co.vellezo.offerwall.ui.base.BaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal abstract class AOMyPageFragment : BaseFragment() {
    companion object

    /**
     * Created on first access, which is in onViewCreated, so the factory sees the arguments set by
     * the hosting activity.
     */
    private val viewModel: AOMyPageViewModel by lazy {
        ViewModelProvider(
            owner = this,
            factory = VellezoViewModelFactory(this, arguments)
        ).get(AOMyPageViewModel::class.java)
    }

    /**
     * Keeps a reference to the single error view currently shown, so it can be hidden later; null
     * means none is shown.
     */
    private var errorView: VellezoNetworkErrorView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectFlows()
    }

    abstract fun showPubAds(ads: List<AOGPubAd>)

    private fun collectFlows() {
        lifecycleScope.launch {
            viewModel.state.onEach { ads ->
                if (ads == null) return@onEach
                showPubAds(ads)
            }.launchIn(this)
        }
        lifecycleScope.launch {
            // Events are collected only while the fragment is at least STARTED; collection is
            // cancelled on stop and restarts on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sharedFlow.onEach(::handleEvent).launchIn(this)
            }
        }
    }

    fun showNetworkErrorView() {
        // Any previous error view is hidden first so repeated show events do not stack views.
        hideNetworkErrorView()
        // Nothing is shown while the fragment has no context. The fragment's root view must be a
        // ViewGroup for the cast below.
        context?.let { context ->
            errorView = DefaultNetworkErrorView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setOnRetryListener(object : VellezoNetworkErrorView.OnRetryListener {
                    override fun onRetry() {
                        viewModel.loadInProgressMultiRewardAds()
                    }
                })
            }
            (view as ViewGroup).addView(errorView)
        }
    }

    fun hideNetworkErrorView() {
        errorView?.hide()
        // Dropping the reference means the next show creates a fresh view.
        errorView = null
    }

    private fun handleEvent(event: AOMyPageEvent) {
        when (event) {
            AOMyPageEvent.HideNetworkErrorView -> {
                hideNetworkErrorView()
            }

            AOMyPageEvent.ShowNetworkErrorView -> {
                showNetworkErrorView()
            }

            AOMyPageEvent.HideProgress -> {
                setLoading(false)
            }

            AOMyPageEvent.ShowProgress -> {
                setLoading(true)
            }
        }
    }

    protected fun reportItemInProgress(item: AOGPubAd) {
        // Lets subclasses open an ad through VellezoInternal, passing "in_progress" as the third
        // argument.
        VellezoInternal.openAd(requireContext(), item, "in_progress")
    }

    override fun onResume() {
        super.onResume()
        // Triggers a reload on every resume, including the first one after view creation, so the
        // list is refetched each time the screen returns to the foreground.
        viewModel.loadInProgressMultiRewardAds()
    }
}
