/*
 * Shows the user's saved notifications as a paged list, with an empty-state layout, a push-enable
 * guide, and routing for each tapped item to contents home, event detail, a fortune cookie popup
 * or a URI. In onCreate the binding is inflated and edge-to-edge is set up. Then initList wires
 * the adapter and the LiveData observers, initView fills the push guide, and
 * setLastSavedNotificationCount runs last. When the activity is destroyed, stored notifications
 * are pruned on an IO thread using the service clock's current time.
 */
package com.naver.series.feature.savednotification

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.legacy.utils.subscribeOnIo
import com.naver.series.common.legacy.utils.subscribeSuccess
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.dialog.OSNotificationSettings
import com.naver.series.common.ui.event.EventIdParcelable
import com.naver.series.common.ui.extension.openUriString
import com.naver.series.common.ui.push.EventPushDialogProcessViewModel
import com.naver.series.common.ui.push.showEventPushDialog
import com.naver.series.common.ui.viewer.RewardFortuneCookiePopup
import com.naver.series.common.ui.viewer.RewardFortuneViewModel
import com.naver.series.core.database.notification.SavedNotificationDataDao
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.data.model.database.notification.SavedNotificationDataEntity
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.edgetoedge.addEdgeStripsWithColor
import com.naver.series.edgetoedge.applySystemBarInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeDefault
import com.naver.series.extension.android.putParcelableListExtra
import com.naver.series.extension.android.ui.setHtmlText
import com.naver.series.feature.savednotification.databinding.ActivitySavedNotificationBinding
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SavedNotificationActivity : Hilt_SavedNotificationActivity() {

    private lateinit var binding: ActivitySavedNotificationBinding
    /**
     * Nullable until initList assigns it, so the list observer reaches it through a safe call.
     */
    private var adapter: SavedNotificationAdapter? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var savedNotificationDataDao: SavedNotificationDataDao

    @Inject
    lateinit var serviceClock: ServiceClock

    private val savedNotificationViewModel by viewModels<SavedNotificationViewModel>()

    private val eventPushViewModel by viewModels<EventPushDialogProcessViewModel>()

    private val rewardFortuneViewModel by viewModels<RewardFortuneViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // savedInstanceState is null only on a first creation, so the event push dialog is not
        // shown again after rotation or state restore.
        if (savedInstanceState == null) {
            showEventPushDialog()
        }

        binding = ActivitySavedNotificationBinding.inflate(layoutInflater)

        val enableTransparentEdgeToEdge = true
        // Edge-to-edge is enabled before setContentView, and system bar insets and b09-colored
        // edge strips are then applied to the root view.
        enableEdgeToEdgeDefault()
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        binding.root.addEdgeStripsWithColor(ResourcesCompat.getColor(resources, R.color.b09, theme))

        setSupportActionBar(binding.toolbar)

        initList()
        initView()

        savedNotificationViewModel.setLastSavedNotificationCount()
    }

    private fun initList() {
        // Item taps come back through onClickSavedNotification, and the adapter is given the
        // activity's lifecycleScope.
        adapter = SavedNotificationAdapter(::onClickSavedNotification, lifecycleScope)
        binding.recyclerView.adapter = adapter

        savedNotificationViewModel.pagedList.observe(this) { pagedList ->
            adapter?.submitList(pagedList)
        }

        // The empty-state layout's visibility follows each emitted Boolean directly: true shows
        // it, false hides it.
        savedNotificationViewModel.newFlag.observe(this) { isVisible ->
            binding.layoutMySavedNotificationEmpty.isVisible = isVisible
        }

        binding.emptyButton.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
        binding.emptyButton.setContent {
            SeriesTheme {
                SavedNotificationEmptyButton(onClick = {
                    navigator.startActivity(this, IntentProvider.UniqueName.SETTING)
                })
            }
        }
    }

    private fun onClickEnableEventPush() {
        // Passes whether notifications are allowed in the OS settings for this app, so the view
        // model gets the system state along with the tap.
        eventPushViewModel.enableEventPush(OSNotificationSettings.isEnablePushFromSystem(this))
    }

    private fun onClickSavedNotification(item: SavedNotificationDataEntity?) {
        // Items with no target key are ignored before anything is logged or launched.
        if (item == null || item.targetKey.isNullOrEmpty()) {
            return
        }

        val myUserId = savedNotificationViewModel.userIdFlow.value
        // A user-id mismatch is only logged as a warning and navigation still continues; a null or
        // empty own id skips the check.
        if (!myUserId.isNullOrEmpty() && myUserId != item.userId) {
            Timber.tag("NOTI")
                .w("Incorrect UserID = { SLoginID = $myUserId, notificationUserId = ${item.userId} }")
        }

        NdsEventLogger.eventOnCurrentScreen("myAlertList")

        var intent: Intent? = null
        when (item.targetType) {
            TargetType.CONTENTS -> {
                // The key must parse to a non-zero Int. For example, "123" opens contents 123,
                // while "abc" or "0" leaves intent null, so nothing starts.
                val contentsNo = item.targetKey?.toIntOrNull()
                if (contentsNo != null && contentsNo != 0) {
                    intent = navigator.getIntent(this, IntentProvider.UniqueName.CONTENTS_HOME)
                        .putExtra("contentsNo", contentsNo)
                }
            }
            TargetType.EVENT -> {
                val eventId = item.targetKey?.toIntOrNull()
                // The event id is widened to Long and sent as a one-element Parcelable list under
                // "eventList".
                if (eventId != null && eventId != 0) {
                    intent = navigator.getIntent(
                        this,
                        IntentProvider.UniqueName.EVENT_DETAIL
                    ).putParcelableListExtra("eventList", arrayListOf<Parcelable>(EventIdParcelable(eventId.toLong())))
                }
            }
            TargetType.COOKIE_POPUP -> {
                // The key is handed to the activity-scoped RewardFortuneViewModel before the popup
                // is shown. No intent is built, so the launch step below does nothing for this
                // branch.
                rewardFortuneViewModel.updateTargetKey(item.targetKey)
                RewardFortuneCookiePopup().show(supportFragmentManager, "FORTUNE_POPUP")
            }
            TargetType.URISCHEME -> {
                // URI targets are opened directly and return early, skipping the intent launch.
                openUriString(item.targetKey)
                return
            }
            else -> {}
        }
        // Other target types and keys that fail to parse leave intent null, so a tap on them has
        // no visible effect beyond the event log.
        if (intent != null) {
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The prune runs on an IO thread after super.onDestroy. Its result is discarded and the
        // subscription is not kept.
        Single.fromCallable {
            savedNotificationDataDao.deleteOverLimitedItems(serviceClock.getCurrentTimeMillis())
        }
            .subscribeOnIo()
            .subscribeSuccess {
                // do nothing
            }
    }

    private fun initView() {
        binding.eventPushEnable.apply {
            textviewTitle1.setHtmlText(R.string.saved_notification_layout_title_1)
            // The composition is disposed when the activity lifecycle is destroyed, matching the
            // empty button in initList.
            composeViewNotificationGuide.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
            )
            composeViewNotificationGuide.setContent {
                SeriesTheme {
                    SavedNotificationPushButton(onClick = ::onClickEnableEventPush)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The site is logged on every onStart, so each return of the activity to the foreground is
        // logged.
        NdsEventLogger.site("myAlert")
    }
}
