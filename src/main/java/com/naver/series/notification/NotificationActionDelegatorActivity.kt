/*
 * Receives taps on push notifications and their action buttons, starts the screen each one points
 * to, then finishes itself. NotificationFactoryImpl builds its intents through createIntent, which
 * packs an action name and the push payload; onCreate unpacks both, records a click event, and
 * branches on the action. Message taps are routed further by the payload's target type. Each route
 * starts a task stack, so Back leads to a home screen instead of out of the app. A failure ends in
 * a toast, and the finally block closes the activity on every path.
 */
package com.naver.series.notification

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.naver.series.R
import com.naver.series.common.analytics.firebase.FirebaseAction
import com.naver.series.common.analytics.firebase.FirebaseCategory
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.analytics.firebase.FirebaseAnalyticsExtension
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.data.model.network.push.PushPayloadResponse
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.extension.android.showToastRes
import com.naver.series.home.content.event.detail.EventDetailActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.buildViewIntent
import com.naver.series.web.InAppBrowserActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class NotificationActionDelegatorActivity : Hilt_NotificationActionDelegatorActivity() {

    /**
     * Hilt injects this during super.onCreate, so it can be used only after that call.
     */
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var deviceIdProvider: DeviceIdProvider

    companion object {
        /**
         * The extra keys here must match the ones onCreate reads. The action is stored as its
         * string form and parsed back by ActionType.findByName.
         */
        fun createIntent(context: Context, actionType: ActionType, payload: PushPayloadResponse): Intent {
            return Intent(context, NotificationActionDelegatorActivity::class.java).apply {
                putExtra("action_type", actionType.toString())
                putExtra("pushPayLoad", payload)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, which is the order the splash
        // screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        try {
            // An unknown or missing action name gives null here and is turned into an exception,
            // which the generic catch logs and shows as a toast.
            val actionType =
                ActionType.findByName(intent.getStringExtra("action_type"))
                    ?: throw IllegalStateException("Unknown ActionType. actionType= ${intent.getStringExtra("action_type")}")
            val payload = intent.getParcelableExtra<PushPayloadResponse>("pushPayLoad")
                ?: throw IllegalStateException("Payload is null")

            FirebaseAnalyticsExtension.trackPush(
                context = this,
                action = FirebaseAction.CLICK,
                title = payload.title,
                message = payload.message,
                messageSequence = payload.trackingSequence
            )

            // Each branch starts one or more activities, and the finally block closes this
            // activity whichever branch ran.
            when (actionType) {

                ActionType.MESSAGE_CLICK ->
                    routeByTargetType(payload)

                ActionType.SETTINGS ->
                    startWithBackStack(
                        navigator.getIntent(this, IntentProvider.UniqueName.SETTING)
                    )

                ActionType.CUSTOMER_CENTER ->
                    startWithBackStack(
                        Intent(this, InAppBrowserActivity::class.java).apply {
                            putExtra("url", SeriesPreference.alarmHelpUrl)
                        }
                    )

                ActionType.FAVORITE ->
                    startWithBackStack(
                        buildViewIntent(
                            getString(R.string.scheme_naverbooks) + "://library/favorite"
                        )
                    )
            }
        } catch (exception: ActivityNotFoundException) {
            // If no installed activity can handle the target, for example a URI with an
            // unsupported scheme, the user is sent to the main screen so that a screen is still
            // opened.
            navigator.startActivity(this, IntentProvider.UniqueName.MAIN)
            showToastRes(R.string.unknown_scheme_alert_message)
        } catch (exception: Exception) {
            // Catches missing extras and the target keys that the open methods fail to parse.
            Timber.e(exception)
            showToastRes(R.string.unknown_scheme_alert_message)
        } finally {
            finish()
        }
    }

    private fun routeByTargetType(payload: PushPayloadResponse) {
        // Target types other than these three only log an error. Nothing is started, and the
        // activity still finishes.
        when (payload.targetType) {
            TargetType.CONTENTS -> openContents(payload)
            TargetType.EVENT -> openEvent(payload)
            TargetType.URISCHEME -> openUriScheme(payload)
            else ->
                Timber.e("Unknown targetType. targetType=${payload.targetType}")
        }
    }

    /**
     * addNextIntentWithParentStack places the parent activities declared for the target ahead of
     * it, so Back walks up that chain.
     */
    private fun startWithBackStack(intent: Intent) {
        TaskStackBuilder
            .create(this)
            .addNextIntentWithParentStack(intent)
            .startActivities()
    }

    private fun openContents(payload: PushPayloadResponse) {
        // A targetKey of "1024" opens contents 1024. A null key or "abc" throws instead, and the
        // user sees the error toast.
        val intValue = payload.targetKey?.toIntOrNull()
            ?: throw IllegalStateException("Target key is not contentsNo. targetKey = ${payload.targetKey}")
        // The stack becomes recommendation home followed by contents home, so Back from the
        // contents returns to the home screen.
        val taskStackBuilder = createBackStackBuilder(this)
        taskStackBuilder.addNextIntent(
            navigator.getIntent(this, IntentProvider.UniqueName.CONTENTS_HOME).putExtra("contentsNo", intValue)
        )
        taskStackBuilder.startActivities()
    }

    private fun openUriScheme(payload: PushPayloadResponse) {
        val intentBack = createBackStackBuilder(this)
        // targetKey is used as the URI exactly as given; nothing here parses or checks it.
        intentBack.addNextIntent(buildViewIntent(payload.targetKey))
        intentBack.startActivities()
    }

    private fun openEvent(payload: PushPayloadResponse) {
        // Event numbers are parsed as Long, unlike contents numbers. The payload's userId is
        // passed on as the event screen's target login id.
        val longValue = payload.targetKey?.toLongOrNull()
            ?: throw IllegalStateException("Target key is not eventNo. targetKey = ${payload.targetKey}")
        val taskStackBuilder = createBackStackBuilder(this)
        taskStackBuilder.addNextIntent(
            EventDetailActivity.newIntent(
                context = this,
                eventNo = longValue,
                targetLoginId = payload.userId
            )
        )
        taskStackBuilder.startActivities()
    }

    // The back stack always starts at the recommendation home screen.
    private fun createBackStackBuilder(context: Context): TaskStackBuilder {
        val taskStackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)
        // Produces "<scheme>://homes/recommendation", with the scheme read from the app's string
        // resource.
        val recommendationUri: Uri = Uri.Builder()
            .scheme(getString(R.string.scheme_naverbooks))
            .authority("homes")
            .appendPath("recommendation")
            .build()
        taskStackBuilder.addNextIntent(buildViewIntent(recommendationUri))
        return taskStackBuilder
    }
}
