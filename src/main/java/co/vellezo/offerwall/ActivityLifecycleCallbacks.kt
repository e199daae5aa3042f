/*
 * Observes every activity in the application but acts only on offerwall screens and on the
 * activity held by VellezoInternal. On creation it may force portrait orientation. On start it
 * initializes AOLumberjack if needed and connects the activity to it. On resume it calls
 * VellezoInternal.scanInstalledPackages. On stop it marks the ad cache dirty, clears the completes
 * and click-history repositories and disconnects the activity from AOLumberjack. The repositories
 * come from the service locator and are only read when an activity stops.
 */
package co.vellezo.offerwall

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Bundle
import co.vellezo.g.offerwall.core.data.repo.CompletesRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepository
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.lumberjack.AOLbjkEventType
import co.vellezo.offerwall.lumberjack.AOLumberjack
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.activity.OfwDetailWebViewActivity
import co.vellezo.offerwall.ui.activity.OfwListActivity
import co.vellezo.offerwall.ui.activity.OfwSupportActivity
import co.vellezo.offerwall.ui.multireward.DefaultOfwMultiRewardActivity
import co.vellezo.offerwall.ui.mypage.AOMyPageActivity
import co.vellezo.offerwall.ui.videodetail.AOVideoDetailActivity
import co.vellezo.offerwall.utils.VellezoLogger

internal object ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * inject runs when this object is first initialized; the delegated properties below are read
     * only in onActivityStopped.
     */
    private val completesRepositoryLazy =
        AOServiceLocatorContext.serviceLocator.inject(CompletesRepository::class, "")

    private val pubAdHistoryRepositoryLazy =
        AOServiceLocatorContext.serviceLocator.inject(PubAdHistoryRepository::class, "")

    private val completesRepository by completesRepositoryLazy

    private val pubAdHistoryRepository by pubAdHistoryRepositoryLazy

    /**
     * Matches the seven offerwall activity classes or the activity currently held by
     * VellezoInternal. The started, resumed and stopped callbacks use this check.
     */
    private val isOfwActivity = { activity: Activity ->
            activity is OfwListActivity ||
            activity is OfwDetailActivity ||
            activity is OfwDetailWebViewActivity ||
            activity is OfwSupportActivity ||
            activity is DefaultOfwMultiRewardActivity ||
            activity is AOMyPageActivity ||
            activity is AOVideoDetailActivity ||
            activity == VellezoInternal.activity
        }

    /**
     * Uses a narrower set than isOfwActivity: the multi-reward, my page and video detail
     * activities are never forced to portrait here.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 오퍼월 액티비티 또는 광고 클릭후 열리고 있는 디테일 액티비티 이외엔 핸들링 안함
        if (activity !is OfwListActivity &&
            activity !is OfwDetailActivity &&
            activity !is OfwDetailWebViewActivity &&
            activity !is OfwSupportActivity &&
            activity != VellezoInternal.activity
        ) {
            return
        }

        when {
            // 회전 허용되지 않는 경우
            VellezoInternal.config.orientationMode == OrientationMode.RotationNotAllowed ||

                // 태블릿 전용인데 현재 태블릿이 아닌 경우
                (
                    VellezoInternal.config.orientationMode == OrientationMode.RotationTabletOnly &&
                        activity.resources.configuration.smallestScreenWidthDp < 480
                    ) -> {

                VellezoLogger.logError("@@@@ ori")
                // Example: in RotationTabletOnly mode, a device with smallestScreenWidthDp 411 is
                // below 480 and is locked to portrait, while a device at 600 keeps the orientation
                // the activity requested.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (isOfwActivity(activity)) {
            try {
                // Initializes AOLumberjack on the first offerwall start that finds no instance and
                // records an error event saying the instance was missing. Any exception from init
                // or tracking is swallowed, so the activity still starts.
                if (AOLumberjack.getInstance() == null) {
                    AOLumberjack.init(context = activity)?.trackAttributes(
                        eventType = AOLbjkEventType.EVENT,
                        appId = "",
                        screenName = activity::class.java.simpleName,
                        "log_level",
                        "error",
                        "error_message",
                        "onActivityStarted AOLumberjack.getInstance() is null",
                    )
                }
            } catch (e: Exception) {
                // ignore
            }

            // Runs whether or not init succeeded; if the instance is still null, no activity is
            // connected.
            AOLumberjack.getInstance()?.connectActivity(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        if (isOfwActivity(activity)) {
            // Runs on every resume of an offerwall screen, so coming back from another app
            // triggers the scan again.
            VellezoInternal.scanInstalledPackages()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Both matching activities also pass isOfwActivity, so for them the cache flag, the
        // completes clear and the steps below all run together.
        if (activity is OfwListActivity || activity == VellezoInternal.activity) {
            VellezoInternal.adRepository.run {
                // 광고 리스트 갱신 필요 플래그
                cacheIsDirty = true
            }
            completesRepository.clear()
        }

        // Fires on every offerwall screen stop, including moves from one offerwall screen to
        // another, so click history is cleared each time one of them leaves the foreground.
        if (isOfwActivity(activity)) {
            // 화면 나갔을때 라이프사이클 연결 해제
            AOLumberjack.getInstance()
                ?.disconnectActivity(
                    activity,
                    true,
                )

            // 광고클릭 기록 삭제
            pubAdHistoryRepository.clear()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
