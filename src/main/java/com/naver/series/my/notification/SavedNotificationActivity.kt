/*
 * Shows the user's saved notifications in a list and opens the screen each one points to when
 * tapped. onCreate prepares alarm state on first creation only, inflates the layout, sets up
 * observers and views, and then asks the view model to load. List data and the empty state arrive
 * through LiveData observers, and alert messages become external link intents. Taps are routed by
 * target type to an end screen, an event detail screen, an external link or a fortune popup.
 * onDestroy starts a reactive job that clears the user meta cache.
 */
package com.naver.series.my.notification

import alarmstate.AlarmStateInitializer
import alarmstate.AlarmStateViewModel
import com.naver.series.logging.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import bc0.t_2
import com.naver.series.data.model.SavedNotificationData
import com.naver.series.end.EndActivity
import com.naver.series.extension.android.ui.setDebouncedClickListener
import com.naver.series.extension.setTextResource
import com.naver.series.extension.startSafely
import com.naver.series.home.content.event.detail.EventDetailActivity
import com.naver.series.my.setting.alarm.AlarmSettingViewModel
import com.naver.series.navigator.Destination
import com.naver.series.navigator.Navigator
import com.naver.series.repository.database.SeriesDatabase
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import com.naver.series.databinding.ActivitySavedNotificationBinding
import fortune.FortunePopupFragment
import fortune.FortuneViewModel
import javax.inject.Inject
import link.ExternalLinkIntents
import link.ExternalLinkLauncher
import com.naver.series.logging.Logger
import permission.NotificationPermissionChecker
import reactive.applySchedulers
import reactive.subscribeResult
import target.NotificationTargetType

@AndroidEntryPoint
class SavedNotificationActivity : Hilt_SavedNotificationActivity() {
    private val alarmSettingViewModel: AlarmSettingViewModel by viewModels()
    /**
     * Supplies the paging data, the empty state, the login id and load() used on this screen.
     */
    private val savedNotificationViewModel: CookieRefundViewModel by viewModels()
    private val alarmStateViewModel: AlarmStateViewModel by viewModels()
    private val fortuneViewModel: FortuneViewModel by viewModels()
    private lateinit var binding: ActivitySavedNotificationBinding

    @Inject
    lateinit var navigator: Navigator
    /**
     * Created in setupObservers; the paging observer reaches it through a safe call.
     */
    private var adapter: SavedNotificationAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bundle is null only on a fresh start, so the initializer does not run again after
        // recreation.
        if (savedInstanceState == null) {
            AlarmStateInitializer.initialize(this)
        }

        // Assigned before any helper below reads a view from the binding.
        binding = ActivitySavedNotificationBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        setSupportActionBar(binding.toolbar)
        observeAlertMessages()
        setupObservers()
        initView()
        // Called last, after the adapter is attached and all observers are registered.
        savedNotificationViewModel.load()
    }

    override fun onDestroy() {
        // The subscribe callback below is empty, so the outcome of clearing the cache is ignored.
        super.onDestroy()
        // 화면 종료 시 유저 메타 캐시를 정리한다.
        t_2.g { clearDatabaseCache() }
            .applySchedulers()
            .subscribeResult {}
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back from another screen sends the page view again.
        Analytics.sendPageView("myAlert")
    }

    private fun setupObservers() {
        adapter = SavedNotificationAdapter(::onClickSavedNotification)
        binding.recyclerView.adapter = adapter

        savedNotificationViewModel.pagingData.observe(this) { event ->
            adapter?.g(event)
        }

        // True shows the empty layout; false removes it from the layout with GONE.
        savedNotificationViewModel.emptyState.observe(this) { isEmptyState ->
            binding.layoutMySavedNotificationEmpty.visibility = if (isEmptyState!!) View.VISIBLE else View.GONE
        }

        binding.settingButton.setOnClickListener { view -> onSettingClick(view) }
    }

    private fun observeAlertMessages() {
        alarmSettingViewModel.alertMessages.observe(this) { message ->
            if (message?.text == null) {
                return@observe
            }
            startSafely(
                this@SavedNotificationActivity,
                ExternalLinkIntents.make(this@SavedNotificationActivity, message!!)
            )
        }
    }

    private fun initView() {
        // 헤더 타이틀 설정
        binding.header.textviewTitle1.setTextResource(R.string.saved_notification_layout_title_1)

        // 버튼, 클릭 리스너
        binding.header.buttonNotificationGuide.setDebouncedClickListener(lifecycleScope) {
            // The debounced listener is bound to lifecycleScope, so rapid taps trigger a single
            // refresh.
            refreshAlarmState()
        }
    }

    private fun refreshAlarmState() {
        // Reads the current notification permission and passes it to the alarm state view model.
        alarmStateViewModel.setAlarmEnabled(NotificationPermissionChecker.isEnabled(this@SavedNotificationActivity))
    }

    private fun onSettingClick(view: View) {
        navigator.navigate(this, Destination.NavigationTargets.SETTING)
    }

    private fun clearDatabaseCache() {
        val database = SeriesDatabase.getInstance()
        database.userMetaDao().clearCache()
    }

    private fun onClickSavedNotification(notification: SavedNotificationData?) {
        var intent: Intent? = null
        // A null notification, a null key or an empty key ends the method without logging or
        // navigating.
        val targetKey = notification?.targetKey ?: return
        if (targetKey.isEmpty()) {
            return
        }

        val slogin = savedNotificationViewModel.loginId.value
        val notificationUserId = notification.userId
        // A blank login id skips the check; a mismatch is only logged, and the tap is still
        // handled.
        if (!slogin.isNullOrEmpty() && slogin != notificationUserId) {
            Logger.tag("NOTI").log("Incorrect UserID = { SLoginID = $slogin, notificationUserId = $notificationUserId }")
        }
        Analytics.sendClick("myAlertList")
        when (notification.targetType) {
            NotificationTargetType.CONTENTS -> {
                // "123" becomes 123 and opens EndActivity; "abc" gives null and "0" is filtered
                // out, so no intent is built.
                val contentsSeriesId = targetKey.toIntOrNull()
                val contentsId = contentsSeriesId.takeIf { it != 0 }
                if (contentsId != null) {
                    intent = EndActivity.createActivityIntent(this@SavedNotificationActivity, contentsId)
                }
            }

            NotificationTargetType.URISCHEME -> {
                // Uses the raw key and returns at once, so the shared startActivity below is not
                // reached.
                ExternalLinkLauncher.launch(this@SavedNotificationActivity, notification.targetKey)
                return
            }

            NotificationTargetType.EVENT -> {
                val eventId = targetKey.toIntOrNull()
                val safeEventId = eventId.takeIf { it != 0 }
                if (safeEventId != null) {
                    intent = EventDetailActivity.createIntent(this@SavedNotificationActivity, safeEventId)
                }
            }

            // The key is stored on the activity-scoped view model before the popup is shown.
            NotificationTargetType.COOKIE_POPUP -> {
                fortuneViewModel.setTargetKey(notification.targetKey)
                FortunePopupFragment().show(supportFragmentManager, "FORTUNE_POPUP")
            }

            else -> {}
        }

        // Only the CONTENTS and EVENT branches set an intent; other types leave it null and
        // nothing starts.
        intent?.let {
            startActivity(it)
        }
    }
}
