/*
 * Shows the entry screen with a login button and an onboarding link, and sends the user onward
 * once login finishes. The view model's state flow drives the screen. It toggles the login
 * container and stops a 10-second watchdog once the button appears. On DONE it calls
 * onLoginCompleted, which picks the next screen from the launch intent's data URI and the
 * noHistory extra.
 */
package com.naver.series.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.R
import com.naver.series.auth.AllowAnonymous
import com.naver.series.common.ui.login.LoginSocialPrivacyDialogFragment
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.ActivityLoginBinding
import com.naver.series.domain.model.login.LoginProcessStatus
import com.naver.series.edgetoedge.TopInsetOwner
import com.naver.series.edgetoedge.addBottomStripWithColor
import com.naver.series.edgetoedge.addEdgeStripsWithColor
import com.naver.series.edgetoedge.addTopStripWithColor
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.entrance.OnBoardingFragment
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.SeriesDialogCreator
import com.naver.series.viewer.ViewerSchemeProxyActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

/**
 * 시리즈 로그인 유도 화면.
 */
@AllowAnonymous
@AndroidEntryPoint
class EntranceActivity : Hilt_EntranceActivity() {

    private val viewModelLazy by viewModels<EntranceViewModel>()

    private lateinit var binding: ActivityLoginBinding

    @Inject
    lateinit var dialogCreator: SeriesDialogCreator

    @Inject
    lateinit var navigator: Navigator

    /**
     * Defaults to true and is overwritten from the "noHistoryActivity" extra; when true, a
     * finished login opens the main screen instead of only closing.
     */
    private var noHistory: Boolean = true

    private var invisibleLoggingJob: Job? = null

    private val viewModel: EntranceViewModel get() = viewModelLazy

    companion object {
        /**
         * With noHistory, the existing task is cleared so this screen starts a fresh one; without
         * it, the screen is pushed normally and login later finishes back to the caller.
         */
        fun start(context: Context, noHistory: Boolean) {
            Intent(context, EntranceActivity::class.java).apply {
                putExtra("noHistoryActivity", noHistory)
                if (noHistory) {
                    //stack에 쌓지 않기
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }.also {
                context.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen and fragment factory are set before super.onCreate, which may restore
        // fragments such as the privacy dialog and needs the factory to rebuild them with their
        // callback.
        installSplashScreen()
        initFragmentFactory()
        super.onCreate(savedInstanceState)


        // A launcher MAIN intent that arrives while this is not the task root means the app's task
        // already exists, so this copy finishes and the existing task stays in front.
        if (intent != null && !isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }

        binding = ActivityLoginBinding.inflate(layoutInflater)

        enableEdgeToEdgeWithStyle(drawsNavigationBarBackground = true)
        setContentView(binding.root)
        setupEdgeToEdgeInsets(binding.root, TopInsetOwner.Content, null)
        binding.root.addTopStripWithColor(ContextCompat.getColor(this, R.color.p01))
        binding.root.addBottomStripWithColor(ContextCompat.getColor(this, R.color.b12))
        binding.root.addEdgeStripsWithColor(ContextCompat.getColor(this, R.color.b12))

        intent?.run {
            // A missing extra counts as true, so a plain launch through EntranceIntentProvider
            // behaves as noHistory.
            noHistory = getBooleanExtra("noHistoryActivity", true)
        }

        binding.layoutLogin.setOnClickListener {
            NdsEventLogger.eventOnCurrentScreen("login")
            val state = viewModel.state.value

            // A null state, or one without a previous login, shows the privacy consent dialog
            // first and its callback starts login; users who logged in before go straight to
            // login.
            if (state?.didOnceLogin != true) {
                LoginSocialPrivacyDialogFragment {
                    onClickSocialPrivacyTermsAgreement()

                }.show(supportFragmentManager, "SOCIAL_PRIVACY")
            } else {
                viewModel.login()
            }
        }

        viewModel.run {
            state
                .flowWithLifecycle(lifecycle)
                .onEach {
                    // The container shows only in LOGOUT and a null state hides it; once it is
                    // shown, the missing-button watchdog is cancelled.
                    binding.layoutLoginContainer.isVisible = it?.loginProcessStatus == LoginProcessStatus.LOGOUT
                    if (binding.layoutLoginContainer.isVisible) {
                        cancelButtonVisibilityLogging()
                    }
                    // Collection runs only while the activity is at least started, so DONE is
                    // acted on while the screen is visible.
                    if (it?.loginProcessStatus == LoginProcessStatus.DONE) {
                        onLoginCompleted()
                    }
                }
                .launchIn(lifecycleScope)
        }

        binding.textOnboarding.setOnClickListener {
            NdsEventLogger.eventOnCurrentScreen("seriesTip")
            val transaction = supportFragmentManager.beginTransaction()
            // Onboarding is added into onboarding_layout and pushed on the back stack, which the
            // back handler pops first.
            transaction.add(R.id.onboarding_layout, OnBoardingFragment()).addToBackStack("onBoarding")
            transaction.commit()
        }

        onBackPressedDispatcher.addCallback(this, true) {
            // 시리즈 온보딩 화면이 열려 있는 경우
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
                return@addCallback
            }

            val userId = viewModel.state.value?.userId
            // With no user id, back closes every activity of this affinity; with a user id the
            // press is consumed and nothing happens.
            if (userId.isNullOrEmpty()) {
                ActivityCompat.finishAffinity(this@EntranceActivity)
            }
        }

        buttonInvisibleIn10secondsLoggingJobStart()
    }

    override fun onStart() {
        super.onStart()
        NdsEventLogger.site("splash")
    }

    /**
     * 로그인 버튼이 없는 비정상 상황에 대한 로깅 처리입니다.
     */
    private fun buttonInvisibleIn10secondsLoggingJobStart() {
        // After 10 seconds this only logs a warning if the login container is still not visible;
        // it never changes the UI.
        invisibleLoggingJob = lifecycleScope.launchWhenCreated {
            delay(10.seconds)
            if (binding.layoutLoginContainer.visibility != View.VISIBLE) {
                Timber.w("EntranceActivity 로그인 버튼이 10초간 노출되지 않음")
            }
        }
    }

    private fun cancelButtonVisibilityLogging() {
        invisibleLoggingJob?.cancel()
        invisibleLoggingJob = null
    }

    private fun initFragmentFactory() {
        supportFragmentManager.fragmentFactory = EntranceFragmentFactory {
            onClickSocialPrivacyTermsAgreement()
        }
    }

    /**
     * 소셜 개인정보 약관 동의 후 로그인을 진행합니다.
     */
    private fun onClickSocialPrivacyTermsAgreement() {
        with(viewModel) {
            login()
        }
    }

    /**
     * A data URI with host "viewer" wins and opens the viewer with its query values. Otherwise
     * noHistory opens the main screen, and otherwise the activity only finishes, revealing
     * whatever launched it.
     */
    private fun onLoginCompleted() {
        lifecycleScope.launch {
            val uri = intent?.data
            if (uri != null && uri.host == "viewer") {
                ViewerSchemeProxyActivity.launch(
                    this@EntranceActivity,
                    uri.getQueryParameter("serviceType"),
                    uri.getQueryParameter("contentId"),
                    uri.getQueryParameter("volumeNo"),
                    uri.getQueryParameter("title"),
                    uri.getQueryParameter("previewYn")
                )
                finish()
                return@launch
            }
            if (noHistory) {
                navigator.startActivity(this@EntranceActivity, IntentProvider.UniqueName.MAIN)
                finish()
                return@launch
            }
            finish()
        }
    }
}
