/*
 * Row of find-password, find-ID and sign-up buttons. Each click first sends a click-statistics
 * code chosen by whether the device language is Korean, then builds a URL from a format resource
 * with the locale and device identifier. The URL goes to the onStartWebView callback if the host
 * set one, and otherwise to NLoginGlobalUIManager's web view activity. Sign-up also reads
 * realNameType, set through setRealNameType: while it is NONE the plain sign-up URL is used,
 * otherwise a URL that also carries the type's paramValue.
 */
package com.navercorp.nid.login.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidViewFoundAndJoinBinding
import com.navercorp.nid.login.domain.vo.NidRealNameType
import com.navercorp.nid.login.nelo.domain.usecase.InternalNelo
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.setAccessibilityButtonInfo

class NidFoundAndJoinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding: NidViewFoundAndJoinBinding = NidViewFoundAndJoinBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Optional hook that lets the host open URLs itself; when it is null, both URL builders fall
     * back to startWebviewActivity.
     */
    var onStartWebView: ((url: String) -> Unit)? = null

    /**
     * Starts as NONE in init and changes only through setRealNameType; it is read on every sign-up
     * click, so a change applies to the next click.
     */
    private var realNameType: NidRealNameType

    init {
        setUpClickListeners()
        realNameType = NidRealNameType.NONE
    }

    /**
     * The two forgot labels go through Html.fromHtml so their resource strings can carry markup,
     * while the sign-up button keeps its layout text and only gets a content description and
     * listener.
     */
    private fun setUpClickListeners() {
        // 비밀번호 찾기 버튼 설정
        binding.forgotPw.let {
            // 접근성: 버튼 콘텐츠 각각에 접근 가능
            it.setAccessibilityButtonInfo()

            // 텍스트
            @Suppress("DEPRECATION")
            it.text = Html.fromHtml(binding.root.context.getString(R.string.nid_found_and_join_forgot_pw))
            // 접근성
            it.contentDescription = binding.root.context.getString(R.string.nloginresource_signin_pw_forgot_for_accessbility)
            // 클릭
            it.setOnClickListener(::onForgotPasswordClick)
        }

        // 아이디 찾기 버튼 설정
        binding.forgotId.let {
            // 접근성: 버튼 콘텐츠 각각에 접근 가능
            it.setAccessibilityButtonInfo()

            // 텍스트
            @Suppress("DEPRECATION")
            it.text = Html.fromHtml(binding.root.context.getString(R.string.nid_found_and_join_forgot_id))
            // 접근성
            it.contentDescription = binding.root.context.getString(R.string.nloginresource_signin_id_forgot_for_accessbility)
            // 클릭
            it.setOnClickListener(::onForgotIdClick)
        }

        // 회원가입 버튼 설정
        binding.signUp.let {
            // 접근성: 버튼 콘텐츠 각각에 접근 가능
            it.setAccessibilityButtonInfo()

            // 접근성
            it.contentDescription = binding.root.context.getString(R.string.nloginresource_signin_signup_for_accessbility)

            // 클릭
            it.setOnClickListener(::onSignUpClick)
        }
    }


    /**
     * urlRes must name a format string with two placeholders, locale first and device identifier
     * second; a pattern needing more arguments makes String.format throw.
     */
    private fun startWebView(urlRes: Int) {
        val url = String.format(
            binding.root.context.getString(urlRes),
            DeviceUtil.getLocale(binding.root.context),
            DeviceUtil.getUniqueDeviceIdAceClient(binding.root.context),
        )

        InternalNelo.debug(TAG,
            """
            startWebView()
            url: $url
            """.trimIndent()
        )

        // A set callback returns Unit, which is non-null, so the elvis fallback is skipped; only a
        // null callback makes the ?. chain yield null and start the activity.
        onStartWebView?.invoke(url)
            ?: NLoginGlobalUIManager.startWebviewActivity(
                binding.root.context,
                url,
                false,
            )
    }

    /**
     * Same flow as startWebView, but with a fixed sign-up resource that takes paramValue as a
     * third format argument, and it logs at info level instead of debug.
     */
    private fun startWebViewWithRealName(type: NidRealNameType) {
        val url = String.format(
            binding.root.context.getString(R.string.nid_url_sign_up_with_realname),
            DeviceUtil.getLocale(binding.root.context),
            DeviceUtil.getUniqueDeviceIdAceClient(binding.root.context),
            type.paramValue,
        )

        InternalNelo.info(TAG,
            """
            startWebViewWithRealName()
            url: $url
            """.trimIndent()
        )

        onStartWebView?.invoke(url)
            ?: NLoginGlobalUIManager.startWebviewActivity(
                binding.root.context,
                url,
                false,
            )
    }

    private fun onForgotPasswordClick(view: View) {
        // A Korean locale selects the LOG_ code and any other locale the LEN_ code; the other two
        // click handlers use the same split.
        if (DeviceUtil.isKorean(view.context)) {
            NidNClicks.send(NClickCode.LOG_SEARCH_PASSWORD)
        } else {
            NidNClicks.send(NClickCode.LEN_SEARCH_PASSWORD)
        }
        startWebView(R.string.nid_url_found_pw)
    }

    private fun onForgotIdClick(view: View) {
        if (DeviceUtil.isKorean(view.context)) {
            NidNClicks.send(NClickCode.LOG_SEARCH_ID)
        } else {
            NidNClicks.send(NClickCode.LEN_SEARCH_ID)
        }
        startWebView(R.string.nid_url_found_id)
    }

    private fun onSignUpClick(view: View) {
        if (DeviceUtil.isKorean(view.context)) {
            NidNClicks.send(NClickCode.LOG_SIGN_UP)
        } else {
            NidNClicks.send(NClickCode.LEN_SIGN_UP)
        }

        // Copying into a local lets the else branch pass the captured value; for example, after
        // setRealNameType with a non-NONE type, a click formats nid_url_sign_up_with_realname with
        // that type's paramValue.
        when (val type = realNameType) {
            NidRealNameType.NONE -> startWebView(R.string.nid_url_sign_up)
            else -> startWebViewWithRealName(type)
        }
    }

    companion object {
        private val TAG = NidFoundAndJoinView::class.java.simpleName
    }

    /**
     * Nothing is redrawn here; the value only changes which URL the next sign-up click builds.
     */
    fun setRealNameType(type: NidRealNameType) {
        this.realNameType = type
    }

}
