/*
 * Hosts a login modal as one tagged, containerless fragment over a tappable outside area, and
 * reports the outcome to its caller as RESULT_OK or RESULT_CANCELED. onCreate installs the
 * fragment factory, passes the launch intent to the view model, wires the outside tap and
 * registers the callback. onResume picks the first modal from the MODAL_VIEW_TYPE extra and does
 * so only once. Callback events can then swap the fragment, finish the activity, or open the
 * passkey bridge, whose return also finishes with OK. onPause and onStop may cancel, depending on
 * view model state.
 */
package com.navercorp.nid.login.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.fragment.app.FragmentTransaction
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.core.ext.setDecorFitsSystemWindows
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidModalViewActivityBinding
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.factory.NidModalViewFactory
import com.navercorp.nid.login.ui.modal.NidLoginModalView
import com.navercorp.nid.login.ui.modal.NidModalViewCallback
import com.navercorp.nid.login.ui.modal.NidSimpleLoginModalView
import com.navercorp.nid.login.ui.viewmodel.NidModalViewActivityViewModel

@Keep
class NidModalViewActivity: NidActivityBase() {
    /**
     * The view model outlives configuration changes, so flags such as isAlreadyShowModalView
     * persist when the activity is recreated.
     */
    private val viewModel: NidModalViewActivityViewModel by viewModels()

    private val broadcastSender: NidBroadcastSender by lazy {
        NidBroadcastSender(this)
    }

    private var _binding: NidModalViewActivityBinding? = null
    /**
     * Valid only between inflation in onCreate and onDestroy; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding: NidModalViewActivityBinding
        get() = _binding!!

    private fun initData() {
        // Runs in onCreate, so the view model already holds the launch extras before the onResume,
        // onPause and onStop checks read it.
        viewModel.parseIntent(intent)
    }

    private fun initObserver() {
        viewModel.setCallback(object : NidModalViewCallback {
            override fun onTransaction(type: NidModalViewType) {
                when (type) {
                    NidModalViewType.LOGIN -> showLoginModalView()
                    // A SIMPLE request with zero stored accounts falls back to the full login
                    // modal, because a simple login needs an existing account.
                    NidModalViewType.SIMPLE -> {
                        if (NidAccountManager.getAccountCount() > 0) {
                            showSimpleLoginModalView()
                        } else {
                            showLoginModalView()
                        }
                    }
                    else -> {
                        showLoginModalView()
                    }
                }
            }

            // The id, message and auth-only flag are not used here; an expired token always brings
            // up the full login modal.
            override fun onExpiredToken(id: String?, message: String?, isAuthOnly: Boolean) {
                showLoginModalView()
            }

            override fun onSuccess() {
                NidLog.d(TAG, "NidModalViewCallback#onSuccess()")
                // finish() is overridden below, so this exit also plays the slide-down animation
                // on older API levels.
                setResult(RESULT_OK)
                finish()
            }

            override fun onCancel() {
                NidLog.d(TAG, "NidModalViewCallback#onCancel()")
                setResult(RESULT_CANCELED)
                finish()
            }

            override fun openPasskeyBridge(isAfterJoin: Boolean) {
                NidLog.d(TAG, "NidModalViewCallback#openPasskeyBridge()")
                val intent = PasskeyBridgeActivity.createIntent(this@NidModalViewActivity, isAfterJoin)
                passkeyBridgeLauncher.launch(intent)
            }
        })
    }

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires. The returned result is ignored: even a cancelled bridge
     * finishes this activity with RESULT_OK.
     */
    private val passkeyBridgeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        setResult(RESULT_OK)
        finish()
    }

    private fun initView() {
        // A tap outside the modal counts as a cancel.
        binding.outside.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun showLoginModalView() {
        // Creation goes through the NidModalViewFactory installed in onCreate, not through a
        // direct constructor.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            NidLoginModalView::class.java.name
        )
        val oldActivity =
            supportFragmentManager.findFragmentByTag(TAG) // do not replace this code to findFragmentById.
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        // Removing the old fragment and adding the new one in the same transaction keeps at most
        // one modal fragment under TAG. commit() applies asynchronously.
        if (oldActivity != null) {
            transaction.remove(oldActivity)
        }
        transaction.add(fragment, TAG).commit()
    }

    private fun showSimpleLoginModalView() {
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            NidSimpleLoginModalView::class.java.name
        )
        val oldActivity =
            supportFragmentManager.findFragmentByTag(TAG) // do not replace this code to findFragmentById.
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        if (oldActivity != null) {
            transaction.remove(oldActivity)
        }
        transaction.add(fragment, TAG).commit()
    }

    override fun finish() {
        super.finish()

        // Below API 30 the exit animation is overridden here; from API 30 on, the default
        // transition is kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, R.anim.nid_activity_out_slide_down)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        NidLog.d(TAG, "called onConfigurationChanged(newConfig)")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so fragments restored from saved state are also recreated
        // through this factory.
        supportFragmentManager.fragmentFactory = NidModalViewFactory()

        super.onCreate(savedInstanceState)

        _binding = NidModalViewActivityBinding.inflate(layoutInflater)

        setDecorFitsSystemWindows()
        setContentView(binding.root)

        initData()
        initView()
        initObserver()
    }

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // Whether to cancel on pause is decided by the view model, from what parseIntent received.
        if (viewModel.isModalViewFinishWhenOnPauseState()){
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // prevent modal view already shown in activity background state
        if (viewModel.isAlreadyShowModalView) return
        // The flag is set before showing so a later resume, or a recreated activity sharing the
        // same view model, does not add a second modal.
        viewModel.isAlreadyShowModalView = true

        // The value is the enum name written by getIntent. A missing or unknown value shows the
        // login modal. Example: "SIMPLE" with 0 accounts also shows login.
        when (intent.getStringExtra("MODAL_VIEW_TYPE")) {
            "LOGIN" -> {
                showLoginModalView()
            }
            "SIMPLE" -> {
                if (NidAccountManager.getAccountCount() > 0) {
                    showSimpleLoginModalView()
                } else {
                    showLoginModalView()
                }
            }
            else -> {
                showLoginModalView()
            }
        }
    }

    override fun onStop() {
        super.onStop()

        if (viewModel.isModalViewFinishWhenOnStopState()) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    @Keep
    companion object {
        /**
         * Also used as the fragment tag for the modal.
         */
        const val TAG = "NidModalViewActivity"

        const val INTENT_FINISH_WHEN_ON_PAUSE_STATE = "finish_when_on_pause_state"
        const val INTENT_FINISH_WHEN_ON_STOP_STATE = "finish_when_on_stop_state"
        const val LOGIN_REFERRER = "login_referrer"

        /**
         * Get intent of [NidModalViewActivity].
         *
         * @param context
         * @param type modal view type.
         * @param isFinishWhenLogout whether modal view activity finishes on logout.
         * @param fullUrl full url passed to modal view activity.
         */
        fun getIntent(
            context: Context,
            type: NidModalViewType,
            isFinishWhenLogout: Boolean = true,
            fullUrl: String? = null,
        ): Intent {
            val intent = Intent(context, NidModalViewActivity::class.java)

            // Stored as a string name, which onResume matches against "LOGIN" and "SIMPLE".
            intent.putExtra("MODAL_VIEW_TYPE", type.name)
            intent.putExtra("IS_FINISH_WHEN_LOGOUT", isFinishWhenLogout)
            intent.putExtra("FULL_URL", fullUrl)

            return intent
        }

        /**
         * Get intent of [NidModalViewActivity]. If there is a login account, simple login modal view shows.
         *
         * @param context
         * @param isFinishWhenLogout whether modal view activity finishes on logout.
         * @param fullUrl full url passed to modal view activity.
         */
        fun getIntent(
            context: Context,
            isFinishWhenLogout: Boolean = true,
            fullUrl: String? = null,
        ): Intent {
            // The account count is checked when the intent is built and checked again in onResume.
            // If every account is removed in between, SIMPLE still ends up showing the login
            // modal.
            val type = if (NidAccountManager.getAccountCount() > 0) {
                NidModalViewType.SIMPLE
            } else {
                NidModalViewType.LOGIN
            }

            val intent = Intent(context, NidModalViewActivity::class.java)

            intent.putExtra("MODAL_VIEW_TYPE", type.name)
            intent.putExtra("IS_FINISH_WHEN_LOGOUT", isFinishWhenLogout)
            intent.putExtra("FULL_URL", fullUrl)

            return intent
        }
    }
}
