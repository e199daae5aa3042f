/*
 * Shows an onboarding screen with login and close actions on its toolbar, and loads each URL from
 * the view model's appVersion flow into an in-app browser child fragment. onCreate installs a
 * fragment factory on the child manager so that the social privacy dialog is rebuilt with its
 * callback. onCreateView keeps the binding, onViewCreated wires the clicks and starts collecting,
 * and onDestroyView clears the binding. Login calls viewModel.login either directly or after the
 * privacy dialog's agreement.
 */
package com.naver.series.entrance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.login.LoginSocialPrivacyDialogFragment
import com.naver.series.entrance.databinding.FragmentOnboardingBinding
import com.naver.series.login.SeriesLoginManager
import com.naver.series.navigator.FragmentCreator
import com.naver.series.navigator.FragmentProvider
import com.naver.series.navigator.SeriesDialogCreator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class OnBoardingFragment : Hilt_OnBoardingFragment() {
    @Inject
    lateinit var loginManager: SeriesLoginManager
    @Inject
    lateinit var fragmentCreator: FragmentCreator
    @Inject
    lateinit var dialogCreator: SeriesDialogCreator

    private var binding: FragmentOnboardingBinding? = null
    /**
     * Does nothing while the binding is null, that is, outside the view's lifetime.
     */
    private fun bindView() = binding?.apply {
        toolbarLogin.setOnClickListener { onLoginClick() }
        toolbarNav.setOnClickListener { onCloseClick() }
    }

    private fun onLoginClick() {
        // A logged-in state calls login at once; a null or logged-out state asks for privacy
        // consent first.
        if (viewModel.loginState.value?.loggedIn == true) {
            viewModel.login()
        } else {
            LoginSocialPrivacyDialogFragment {
                onClickSocialPrivacyTermsAgreement()
            }.show(childFragmentManager, "SOCIAL_PRIVACY")
        }
    }

    private fun onCloseClick() {
        val fragmentManager = requireActivity().supportFragmentManager
        // Removes this fragment from the activity's manager, and commitAllowingStateLoss lets the
        // removal proceed even after state has been saved.
        fragmentManager.beginTransaction().remove(this@OnBoardingFragment).commitAllowingStateLoss()
    }

    private val viewModel by viewModels<OnBoardingViewModel>()

    private fun onClickSocialPrivacyTermsAgreement() {
        viewModel.login()
    }

    /**
     * Collection pauses while the view is below STARTED, null values are dropped, and a URL equal
     * to the previous one does not reload the browser.
     */
    private fun collectViewModelState() = viewModel.appVersion
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .filterNotNull()
        .distinctUntilChanged()
        .onEach { openInAppBrowser(it) }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    private fun openInAppBrowser(url: String) {
        fragmentCreator.createFragment(FragmentProvider.UniqueName.IN_APP_BROWSER)
            .apply { arguments = bundleOf("EXTRA_URL" to url) }
            .also {
                // Replace swaps out any browser already in the container, so each new URL gets a
                // fresh fragment.
                childFragmentManager.beginTransaction()
                    .replace(R.id.webview_fragment_container, it)
                    .commit()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory lets the social privacy dialog be recreated with its callback.
        childFragmentManager.fragmentFactory = OnBoardingFragmentFactory {
            onClickSocialPrivacyTermsAgreement()
        }
        // Must follow the factory assignment, because super.onCreate restores child fragments
        // through that factory.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentOnboardingBinding.inflate(layoutInflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindView()
        collectViewModelState()
    }

    companion object
}
