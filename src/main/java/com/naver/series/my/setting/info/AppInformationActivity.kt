package com.naver.series.my.setting.info

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.naver.series.R
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.databinding.AppinfoActivityBinding
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.edgetoedge.applySystemBarInsets
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.web.InAppBrowserActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class AppInformationActivity : Hilt_AppInformationActivity() {

    /**
     * Filled by Hilt field injection, and a lateinit read before injection throws, so only the
     * license click handler reads it.
     */
    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = AppinfoActivityBinding.inflate(layoutInflater)

        enableEdgeToEdgeWithStyle()
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        binding.imageviewAppinfoFull.visibility = View.GONE
        binding.textviewAppinfoTitle.setText(R.string.appinfo_title_normal)
        setSupportActionBar(binding.toolbarAppinfo)

        bindVersionAndCopyright(binding)
        setupClickListeners(binding)
    }

    fun setupClickListeners(binding: AppinfoActivityBinding) {
        binding.run {
            layoutAppinfoLicense.setOnClickListener { openSourceLicense() }
            layoutAppinfoTermsagreement.setOnClickListener { openFirstPreferenceUrl() }
            layoutAppinfoYouth.setOnClickListener { openSecondPreferenceUrl() }
            layoutAppinfoCookieTermsagreement.setOnClickListener { openCookiePolicy() }
        }
    }

    private fun openSourceLicense() {
        navigator.startActivity(
            this,
            IntentProvider.UniqueName.OPEN_SOURCE_LICENSE
        )
    }

    private fun openFirstPreferenceUrl() {
        // Both preference URLs travel under the "url" extra key, so InAppBrowserActivity has to
        // read that exact key.
        Intent(this, InAppBrowserActivity::class.java)
            .putExtra("url", SeriesPreference.appAgreeTermUrl)
            .run { startActivity(this) }
    }

    private fun openSecondPreferenceUrl() {
        Intent(this, InAppBrowserActivity::class.java)
            .putExtra("url", SeriesPreference.youthPolicyUrl)
            .run { startActivity(this) }
    }

    private fun openCookiePolicy() {
        // Sends the fixed value ONLY_TERMS under AGREEMENT_TYPE, and CookiePolicyAgreeActivity
        // decides what that value means.
        Intent(this, CookiePolicyAgreeActivity::class.java)
            .putExtra("AGREEMENT_TYPE", "ONLY_TERMS")
            .run(::startActivity)
    }

    private fun bindVersionAndCopyright(binding: AppinfoActivityBinding) {
        binding.textviewAppinfoVersion.text = "26.101.0"
        // Uses the business info notice whenever it is non-null and otherwise falls back to the
        // bundled default string, so an empty but non-null notice is shown as is.
        val copyrightNotice = SeriesPreference.businessInfo.copyrightNotice ?: getString(R.string.copyright_notice_default)
        binding.textviewCopyrightNotice.text = copyrightNotice
    }
}
