package co.vellezo.offerwall.ui.base.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.fragment.app.Fragment
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.CustomDialog
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.utils.setWindowInsetsListener

/**
 * Base of the ad detail screen. Contract calls without a hook of their own go to the overridable
 * ones: an empty state shows the network error, a dialog goes to showCustomDialog, the badge count
 * to onAdCountChanged.
 */
abstract class OfwDetailFragment : Fragment(), OfwDetailContract.View {
    abstract var presenter: OfwDetailContract.Presenter

    override var data: OfwDetailContract.Presenter? = null
        set(value) {
            field = value
            value?.let { presenter = it }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setWindowInsetsListener { applyInsets(it) }
    }

    /** Called with the system bar insets whenever they change. */
    open fun applyInsets(insets: Insets) {}

    /** The activity's window root. */
    fun getRootView(): ViewGroup = requireActivity().window.decorView.rootView as ViewGroup

    fun getContentView(): ViewGroup = getRootView().findViewById(android.R.id.content)

    /** The view this fragment is placed in. */
    fun getContainerView(): View = (view?.parent as? View) ?: requireView()

    fun closeScreen() {
        activity?.finish()
    }

    open fun close() = closeScreen()

    open fun hideNetworkError() {}

    open fun onAdCountChanged(adCount: Int) {}

    /** A non-cancelable notice that closes the screen, for hosts that cannot be resolved. */
    open fun onNetworkError() {
        if (!isAdded) return
        VellezoDialog.Builder(requireContext())
            .setMessage(getString(R.string.vellezo_ofw_dns_error_message))
            .setSubmitButton("확인") { _, _ -> activity?.finish() }
            .setCancelable(false)
            .create()
            .show()
    }

    open fun showCustomDialog(custom: CustomDialog) {
        VellezoDialog.Builder(requireContext())
            .setMessage(custom.message)
            .setSubmitButton(custom.positiveButton, null)
            .create()
            .show()
    }

    override fun showDialog(dialog: CustomDialog) = showCustomDialog(dialog)

    override fun showBadgeCount(size: Int) = onAdCountChanged(size)

    override fun showEmptyState() = showNetworkError()

    override fun showContent() = hideNetworkError()
}
