/*
 * Base fragment that lets content draw behind the system bars and passes window insets to
 * onWindowInsetsChanged. The inset listener is set up each time the view is created and again
 * whenever multi-window mode changes. It also has VellezoDialog helpers with a fixed confirm
 * label, and a loading indicator that it looks up anywhere in the host activity's decor view.
 */
package co.vellezo.offerwall.ui.base

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.Insets
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.utils.setWindowInsetsListener

/**
 * Provides methods to use for UI.
 */
abstract class BaseFragment : Fragment() {

    open fun onWindowInsetsChanged(insets: Insets) {}

    private fun setupWindowInsets(view: View) {
        val window = requireActivity().window ?: return
        // Turning off decor fitting makes the window draw under the system bars, so the listener
        // receives the full insets to apply itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        view.setWindowInsetsListener { insets ->
            onWindowInsetsChanged(insets)
        }
    }

    open fun showMessageDialog(message: String) {
        val submitButton = "확인"
        VellezoDialog.Builder(requireContext())
            .setMessage(message)
            .setSubmitButton(submitButton, null)
            .create()
            .show()
    }

    fun showNetworkErrorDialog() {
        // Returns early when the fragment is detached or destroyed, since requireContext and
        // requireActivity would throw there.
        if (isAdded.not() || lifecycle.currentState == Lifecycle.State.DESTROYED)
            return

        VellezoDialog.Builder(requireContext())
            .setMessage(getString(R.string.vellezo_ofw_dns_error_message))
            .setSubmitButton("확인") { _, _ ->
                requireActivity().finish()
            }
            .setCancelable(false)
            .create()
            .show()

        return
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)

        // Whenever MultiWindow mode is enabled or disabled, setup inset listeners again.
        val view = view ?: return
        setupWindowInsets(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWindowInsets(view)
    }

    open fun showError(errorResponse: VellezoError) {
        VellezoDialog.Builder(context)
            .setMessage(errorResponse.message)
            .setSubmitButton("확인", null)
            .create().show()
    }

    fun getContentView(): ViewGroup =
        rootView2.findViewById<View>(android.R.id.content) as ViewGroup

    /**
     * The root of the host activity's decor view; requireActivity throws if the fragment is not
     * attached.
     */
    val rootView2: ViewGroup
        get() {
            val rootView =
                requireActivity().window.decorView.rootView
            return rootView as ViewGroup
        }

    open fun setLoading(active: Boolean) {
        try {
            val root = rootView2
            // The view change is posted to the UI thread, so setLoading can be called from any
            // thread. If there is no view with the loading indicator id, nothing happens.
            requireActivity().runOnUiThread {
                with(root) {
                    findViewById<ImageView>(R.id.loading_indicator)?.let {
                        it.visibility = if (active) View.VISIBLE else View.GONE

                        // A drawable that is not an AnimationDrawable gets only the visibility
                        // change.
                        val animation = it.drawable as? AnimationDrawable ?: return@let
                        when {
                            active -> animation.start()
                            !active -> animation.stop()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures such as a detached fragment are printed and do not reach the caller.
            e.printStackTrace()
        }
    }

}
