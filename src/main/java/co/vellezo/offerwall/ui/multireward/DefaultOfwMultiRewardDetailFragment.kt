/*
 * Base detail screen that ties a view model's LiveData streams to display hooks that subclasses
 * implement, and gates the participate and support actions behind login. The view model is built
 * lazily from the fragment's arguments. Its streams are observed in onViewCreated against the view
 * lifecycle, so the observers stop when the view is destroyed. A participation result opens its
 * landing URL through an ACTION_VIEW intent. With no uid set, an action is deferred to a one-time
 * LoginListener, and the host's offerwall listener is asked to start login.
 */
package co.vellezo.offerwall.ui.multireward

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.LoginListener
import co.vellezo.offerwall.ui.VellezoNetworkErrorView
import co.vellezo.offerwall.ui.VellezoViewModelFactory
import co.vellezo.offerwall.ui.DetailFrom
import co.vellezo.offerwall.ui.base.BaseFragment
import co.vellezo.offerwall.utils.EventObserver

abstract class DefaultOfwMultiRewardDetailFragment : BaseFragment() {

    /**
     * Built on first access; ViewModelProvider returns the same instance for this fragment across
     * configuration changes, keyed to the arguments passed to the factory.
     */
    private val viewModel: DefaultOfwMultiRewardDetailViewModel by lazy {
        ViewModelProvider(
            this,
            VellezoViewModelFactory(this, arguments)
        ).get(DefaultOfwMultiRewardDetailViewModel::class.java)
    }

    companion object {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onViewCreated runs earlier and has already created the view model; this step only lets
        // it receive lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getPubAdLive().observe(viewLifecycleOwner) {
            if (it != null) {
                showPubAd(it)
            }
        }

        viewModel.getParticipate().observe(viewLifecycleOwner) {
            if (it != null) {
                // If no installed app can handle the URL, startActivity throws
                // ActivityNotFoundException.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.landingUrl))
                startActivity(intent)
            }
        }


        viewModel.getNavigationTitle2().observe(viewLifecycleOwner) {
            if (it != null) {
                showTitle(it)
            }
        }

        viewModel.getLoading().observe(viewLifecycleOwner) {
            setLoading(it!!)
        }

        viewModel.getNetworkErrorMessage().observe(viewLifecycleOwner, EventObserver { message: String? ->
            showMessageDialog(message.orEmpty())
        })

        viewModel.getErrorVisible().observe(viewLifecycleOwner) {
            if (it!!) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.getBadgeDot().observe(viewLifecycleOwner) {
            showRewardCount(it!!)
        }

        viewModel.getDnsError().observe(viewLifecycleOwner, EventObserver {
            showNetworkErrorDialog()
        })
    }

    protected fun participateOrLogin() {
        // Without a uid the action waits for login; if no offerwallListener is set, nothing
        // happens.
        if (Vellezo.uid == null) {
            val offerwallListener = Vellezo.offerwallListener

            if (offerwallListener != null) {
                // The listener clears itself before participating, so one login triggers exactly
                // one participate call.
                Vellezo.loginListener = object : LoginListener {
                    override fun onLogin() {
                        Vellezo.loginListener = null
                        viewModel.participate()
                    }
                }

                offerwallListener.onStart(requireActivity())
            }
        } else {
            viewModel.participate()
        }
    }

    protected fun showSupport() {
        // Same login gate as participateOrLogin, with the branches in the opposite order.
        if (Vellezo.uid != null) {
            VellezoInternal.showContact()
        } else {
            val offerwallListener = Vellezo.offerwallListener

            if (offerwallListener != null) {
                Vellezo.loginListener = object : LoginListener {
                    override fun onLogin() {
                        Vellezo.loginListener = null
                        VellezoInternal.showContact()
                    }
                }

                // The host app is expected to call loginListener.onLogin after its own login
                // completes.
                offerwallListener.onStart(requireActivity())
            }
        }
    }

    abstract fun showPubAd(pubAd: AOGPubAd)
    abstract fun showTitle(title: String)
    abstract fun showLoading()
    abstract fun hideLoading()
    abstract fun showRewardCount(size: Int)

    /**
     * A retry reloads the ad and tags the request with DetailFrom.RELOAD.from.
     */
    protected val retryListener: VellezoNetworkErrorView.OnRetryListener =
        object : VellezoNetworkErrorView.OnRetryListener {
            override fun onRetry() {
                viewModel.loadPubAd(DetailFrom.RELOAD.from)
            }
        }
}
