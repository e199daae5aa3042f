/*
 * Presents the cookie-policy terms and, in agreement mode, lets the user accept or decline them.
 * onCreate binds the mode from a bundle and then calls loadTerms, which enqueues a request whose
 * outcome arrives through this activity's own onResponse and onFailure callbacks. A successful
 * load renders the HTML message and keeps a bottom gradient in step with the scroll position. Any
 * failure shows a cover whose retry action loads the terms again. Agreeing posts on an IO
 * dispatcher and finishes with RESULT_OK, while declining just finishes.
 */
package com.naver.series.cookie

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.naver.series.R
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.widget.InstantCoverView
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.model.EmptyResponse
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.databinding.CookiePolicyAgreeActivityBinding
import com.naver.series.edgetoedge.TopInsetOwner
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.extension.android.showToast
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.fromHtml
import com.naver.series.extension.android.withSavedOrIntentExtras
import com.naver.series.extension.kotlin.withIO
import com.naver.series.navigator.CookiePolicyType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

@AndroidEntryPoint
class CookiePolicyAgreeActivity : Hilt_CookiePolicyAgreeActivity(), Callback<EmptyResponse> {

    private lateinit var binding: CookiePolicyAgreeActivityBinding
    /**
     * Null until bindAgreementType runs; saved in onSaveInstanceState so that a recreated screen
     * keeps its mode.
     */
    private var agreementType: CookiePolicyType? = null

    private fun bindAgreementType(savedInstanceState: Bundle?) {
        // A missing key or an unknown name falls back to AGREEMENT: for "X", valueOf throws,
        // runCatching turns that into null, and the elvis picks AGREEMENT.
        val agreementType = savedInstanceState?.getString("AGREEMENT_TYPE")?.let {
            runCatching { CookiePolicyType.valueOf(it) }.getOrNull()
        } ?: CookiePolicyType.AGREEMENT
        this.agreementType = agreementType
        // Only agreement mode shows the subtitle and both buttons; any other type just displays
        // the terms under the generic cookie terms title.
        val isAgreement = agreementType == CookiePolicyType.AGREEMENT
        binding.subtitle.isVisible = isAgreement
        binding.buttonDeny.isVisible = isAgreement
        binding.buttonAgree.isVisible = isAgreement
        val title = getString(if (isAgreement) R.string.agree_term_of_using_cookie_content_title else R.string.appinfo_terms_cookie)
        binding.textViewContentTitle.text = title.fromHtml()
    }

    private fun showError(e: Exception) {
        Timber.e("Cookie Policy Agreement Error. $e")
        // API errors show the server's own message; any other exception gets the generic network
        // error text.
        val message = when (e) {
            is SeriesApiException -> {
                e.apiError.message
            }
            else -> {
                getString(R.string.network_error_alert)
            }
        }
        showToast(message)
        // The server reports an earlier agreement with this code
        if (e is SeriesApiException && e.apiError.code == 7000) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun loadTerms() {
        // Asynchronous: the result comes back to onResponse or onFailure on this activity, and the
        // error cover's retry calls this again.
        SeriesApiRepository.getLegacyService().getUserPassTerms().enqueue(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CookiePolicyAgreeActivityBinding.inflate(layoutInflater)
        enableEdgeToEdgeWithStyle()
        setContentView(binding.root)
        setupEdgeToEdgeInsets(rootView = binding.root, topInsetOwner = TopInsetOwner.FixedTopBar(binding.toolbar))
        setSupportActionBar(binding.toolbar)

        // Must follow the inflation above, since bindAgreementType writes straight into the
        // binding's views.
        withSavedOrIntentExtras(savedInstanceState) {
            bindAgreementType(it)
        }
        binding.buttonAgree.setOnClickListener {
            requestAgreement()
        }
        binding.buttonDeny.setOnClickListener {
            // Finishing without setResult leaves the default canceled result for the caller.
            finish()
        }
        loadTerms()

        val copyRight = SeriesPreference.businessInfo.copyrightNotice ?: getString(R.string.copyright_notice_default)
        binding.copyRightNotice.text = copyRight
    }

    private fun requestAgreement() {
        lifecycleScope.launch {
            try {
                withIO {
                    // execute blocks, so it runs inside withIO; any exception raised here or by
                    // bodyOrThrow lands in showError.
                    SeriesApiRepository.getLegacyService().postUserPassTerms().execute().bodyOrThrow()
                }
                // Reached only when the post completed without throwing.
                setResult(RESULT_OK)
                showToastRes(R.string.complete_agree_term_of_using_pass)
                finish()
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    override fun onFailure(call: Call<EmptyResponse>, t: Throwable) {
        Timber.w(t)
        // Transport failures show the cover, and its retry action reloads the terms.
        InstantCoverView.showNetworkError(binding.agreeErrorContainer, show = true) {
            loadTerms()
        }
    }

    override fun onResponse(call: Call<EmptyResponse>, response: Response<EmptyResponse>) {
        if (response?.isSuccessful == true) {
            // A null body or message renders as empty text rather than failing.
            binding.agreeContentText.text = HtmlCompat.fromHtml(
                response.body()?.message.orEmpty(),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            InstantCoverView.showNetworkError(binding.agreeErrorContainer, show = false)
            // The gradient listeners are attached only after the terms text is set.
            observeScrollAndLayout()
        } else {
            Timber.w("Cookie policy terms load failed: ${response.code()}")
            InstantCoverView.showNetworkError(binding.agreeErrorContainer, show = true) {
                loadTerms()
            }
        }
    }

    private fun observeScrollAndLayout() {
        binding.layoutScrollContent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.gradientContent.visibility = if (binding.layoutScrollContent.canScrollVertically(1)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Repeats the same check on each scroll, because the layout listener alone does not fire
        // as the user scrolls.
        binding.layoutScrollContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            binding.gradientContent.visibility = if (binding.layoutScrollContent.canScrollVertically(1)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the key that bindAgreementType reads back, so the mode survives recreation.
        outState.putString("AGREEMENT_TYPE", agreementType?.name)
    }

    companion object
}
