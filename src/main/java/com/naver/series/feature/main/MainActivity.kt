/*
 * Hosts the main screen: a bottom navigation bar whose menus each map to a tab fragment shown in
 * one container. Menu taps, deep-link hosts and service-type changes all go through
 * changeFragment, which waits for a service type and then calls showFragment. showFragment builds
 * a tag from the tab name (plus the service type for service-toolbar tabs), hides home fragments,
 * removes the other tabs and adds or reshows the target. Non-home tab state is kept in
 * savedFragmentStates across switches and recreation. The activity also handles permission
 * prompts, a low-disk notification, double-back exit and trimming of epub temp files.
 */
package com.naver.series.feature.main

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.coroutine.AppScope
import com.naver.series.common.download.DownloadPathUtils
import com.naver.series.common.download.DownloadStorageUtils
import com.naver.series.common.notification.NotificationFactory
import com.naver.series.common.ui.extension.openUriString
import com.naver.series.common.ui.toolbar.GnbFragment
import com.naver.series.common.ui.toolbar.GnbServiceTypeNewDot
import com.naver.series.core.ui.hideable.VisibilityViewModel
import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.log.integration.IntegrationLogElementName
import com.naver.series.edgetoedge.addEdgeStripsWithColor
import com.naver.series.edgetoedge.applyEdgeToEdgeInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.extension.android.EdgeToEdgeSnackbarInsetOwner
import com.naver.series.extension.android.firstPathSegment
import com.naver.series.extension.android.isLaunchedFromHistory
import com.naver.series.extension.android.showSnackbarRes
import com.naver.series.extension.android.ui.showAlertDialogSafely
import com.naver.series.feature.main.databinding.ActivityMainBinding
import com.naver.series.feature.main.viewmodel.MainViewModel
import com.naver.series.navigator.FragmentCreator
import com.naver.series.navigator.FragmentProvider.UniqueName
import com.naver.series.navigator.JobSequenceDispatcher
import com.naver.series.navigator.SingleComponent
import com.naver.series.navigator.StackPriorityHandlerManager
import com.naver.series.throttler.Debouncer
import com.telribex.notice.WebtoonNotice
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Single-activity host for the tab fragments; fragments are found by tag, and isFragmentOf matches
 * a tab by tag prefix, so every tab tag must start with its UniqueName.
 */
@AndroidEntryPoint
class MainActivity :
    Hilt_MainActivity(),
    SingleComponent,
    EdgeToEdgeSnackbarInsetOwner {

    // region properties

    @Inject
    lateinit var fragmentCreator: FragmentCreator

    /**
     * Receives the category type on each service-type change and a "GNB" click event for each
     * handled menu tap.
     */
    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Builds the notification posted by checkDiskSpace when the files directory is low on space.
     */
    @Inject
    lateinit var notificationFactory: NotificationFactory

    /**
     * Triggered with "GNB_CLICK" only when the user taps the menu that is already selected.
     */
    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    /**
     * Used once, in onCreate, to queue the in-app message lifecycle registration.
     */
    @Inject
    lateinit var jobSequenceDispatcher: JobSequenceDispatcher

    /**
     * Lazy, so the layout is inflated on first access, which is the setContentView call in
     * onCreate; later accesses reuse the same views.
     */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * Owns the current service type, pending deep-link URI strings and the set of visited menus
     * behind the new dot.
     */
    private val mainViewModel by viewModels<MainViewModel>()

    /**
     * Its state drives both the bar's visibility in onCreate and the tap guard in
     * onBottomNavItemSelected.
     */
    private val visibilityViewModel by viewModels<VisibilityViewModel<Unit>>()

    /**
     * Set to true for 1500 ms after the first back press on the home tab; a second press in that
     * window finishes the activity.
     */
    private var exitPending = false

    /**
     * Saved fragment state for non-home tabs, keyed by fragment tag. Entries are written before
     * each tab switch, taken out when that tab is re-added, and carried across recreation under
     * SAVED_STATE_POOL.
     */
    private val savedFragmentStates = mutableMapOf<String, Fragment.SavedState>()

    // 하단 GNB 연속 클릭은 50ms 디바운스 처리
    private val navigationDebouncer = Debouncer(AppScope, 50.toDuration(DurationUnit.MILLISECONDS))

    // endregion

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // The calls below are ordered: the content view must be set before the bottom navigation
        // is wired, and the deep-link, service-type and new-dot collectors start only after the
        // bar has its listeners.
        super.onCreate(savedInstanceState)
        enableEdgeToEdgeWithStyle(
            SystemBarStyle.dark(ResourcesCompat.getColor(resources, R.color.p01, theme)),
        )
        setContentView(binding.root)
        setupBottomNavigation()
        // Passing savedInstanceState lets a restored activity skip the launch deep link, because
        // the fragments it opened are already restored.
        handleLaunchIntent(savedInstanceState)
        subscribeDeepLinkUri()
        subscribeServiceType()
        subscribeNewDot()
        registerFragmentLifecycleCallbacks()
        registerBackPressedCallback()
        requestStoragePermissions()
        checkDiskSpace()
        registerJobSequence()

        // Collected only while the lifecycle is at least STARTED; showing or hiding the bar here
        // is what makes onBottomNavItemSelected ignore taps while it is hidden.
        visibilityViewModel.state
            .flowWithLifecycle(lifecycle).onEach {
                binding.bottomNavigation.isVisible = it.visible
            }.launchIn(lifecycleScope)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later reads of intent see it rather than the launch intent.
        setIntent(intent)
        intent.data?.let {
            handleDeepLink(it)
            // Clearing the data after handling keeps the stored intent from carrying the same link
            // into later reads.
            intent.data = null
        }
    }

    override fun onResume() {
        super.onResume()
        // onTopResumedActivityChanged is only called on Android 10 (Q) and later, so older
        // versions show the notice popups here instead. They do so only when this activity's class
        // is the top activity of the first app task.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val topActivity = (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.appTasks?.firstOrNull()?.taskInfo?.topActivity
            if (topActivity?.className == MainActivity::class.java.name) {
                WebtoonNotice.showPopupNotifications(this)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the map into key/value pairs so each tab tag becomes a Parcelable entry in one
        // nested bundle.
        outState.putBundle(SAVED_STATE_POOL, bundleOf(*savedFragmentStates.toList().toTypedArray()))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Rebuilds the map from that bundle; entries that are not Fragment.SavedState are skipped.
        // A missing bundle leaves the map empty.
        savedInstanceState.getBundle(SAVED_STATE_POOL)?.let { bundle ->
            bundle.keySet().forEach { key ->
                val savedState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13 (TIRAMISU) added the type-checked getParcelable; older versions
                    // fall back to the untyped call plus a safe cast.
                    bundle.getParcelable(key, Fragment.SavedState::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(key) as? Fragment.SavedState
                }

                savedState?.let {
                    savedFragmentStates[key] = it
                }
            }
        }
    }

    override fun onTopResumedActivityChanged(isTopResumedActivity: Boolean) {
        super.onTopResumedActivityChanged(isTopResumedActivity)
        // Fires on Android 10 and later whenever this activity regains top-resumed focus, so the
        // notices may be shown more than once per session.
        if (isTopResumedActivity) {
            WebtoonNotice.showPopupNotifications(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array (an interrupted request) counts as a denial, just like a
        // denied first permission. The notification request's result is not handled here.
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            showStoragePermissionDeniedAlert(this, actionPositive = {
                openAppSettings()
            })
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 포커스된 EditText 바깥을 터치하면 포커스를 해제한다.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // The local copy pins the focused view once, so the type check and the calls that
            // follow act on the same view.
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val rect = Rect()
                // The global visible rect and rawX/rawY are both in screen coordinates, so the
                // containment test is valid wherever the field sits.
                currentFocus.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currentFocus.clearFocus()
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target after focus is
        // cleared.
        return super.dispatchTouchEvent(ev)
    }

    // endregion

    // region private

    private fun setupBottomNavigation() {
        // Insets are applied to the bar itself, and edge strips in the b12 colour are added around
        // the root.
        binding.bottomNavigation.applyEdgeToEdgeInsets()

        val colorWebtoon12 = ResourcesCompat.getColor(resources, R.color.b12, theme)
        binding.root.addEdgeStripsWithColor(colorWebtoon12)

        registerMenuLongClickListeners()

        // The previous id is read inside the listener, before the bar marks the tapped item as
        // selected, so comparing it with menuItem.itemId detects a reselect.
        binding.bottomNavigation.setOnItemSelectedListener { menuItem ->
            val previousSelectedMenuId = binding.bottomNavigation.selectedItemId

            onBottomNavItemSelected(previousSelectedMenuId, menuItem)
        }
    }

    private fun registerMenuLongClickListeners() {
        val menu = binding.bottomNavigation.menu
        // Looks up each item's view by its menu item id; returning true consumes the long press so
        // no default long-press behaviour runs.
        for (i in 0 until menu.size()) {
            // 메뉴 롱클릭 이벤트를 소비한다.
            findViewById<View>(menu.getItem(i).itemId).setOnLongClickListener { true }
        }
    }

    private fun handleLaunchIntent(savedInstanceState: Bundle?) {
        // Skips links replayed from the recents screen and links on a restored activity; in both
        // cases the tab was already opened.
        if (!intent.isLaunchedFromHistory() && savedInstanceState == null) {
            intent?.data?.let { uri ->
                handleDeepLink(uri)
            }
        }
    }

    private fun handleDeepLink(uri: Uri) {
        when {
            // Host matching ignores case, and unknown hosts are ignored. "main" opens home without
            // force, so it does nothing if the matching home tab is already visible. Every other
            // host forces the switch.
            uri.host.equals("main", ignoreCase = true) -> changeFragment(UniqueName.HOMES, uri)
            uri.host.equals("homes", ignoreCase = true) -> openHomes(uri)
            uri.host.equals("freebox", ignoreCase = true) -> openFreeBox(uri)
            listOf("library", "myLibrary", "favorite").any { uri.host.equals(it, ignoreCase = true) } -> openLocker(uri)
            uri.host.equals("events", ignoreCase = true) -> openEvent(uri)
            uri.host.equals("search", ignoreCase = true) -> openSearch(uri)
        }
    }

    private fun openHomes(url: Uri) {
        changeFragment(UniqueName.HOMES, url, force = true)
    }

    private fun openFreeBox(url: Uri) {
        changeFragment(UniqueName.FREE_BOX, url, force = true)
    }

    private fun openEvent(uri: Uri) {
        changeFragment(UniqueName.EVENT, uri, force = true)
    }

    private fun openSearch(uri: Uri) {
        changeFragment(UniqueName.SEARCH, uri, force = true)
    }

    private fun openLocker(uri: Uri) {
        // This match is exact, unlike handleDeepLink. "myLibrary" and "favorite" map to fixed page
        // names; any other host, such as "library", takes the URI's first path segment, so a
        // library link with path segment "abc" opens page "abc".
        val pageName = when (uri.host) {
            "myLibrary" -> "lendorown"
            "favorite" -> "favorite"
            else -> uri.firstPathSegment()
        }
        // This bundle replaces the default one, so the locker receives "pageName" but no
        // "deeplink_uri" entry.
        changeFragment(UniqueName.LOCKER, uri, bundleOf("pageName" to pageName), true)
    }

    private fun getServiceType(url: Uri): ServiceType? {
        // Reads the "serviceType" query parameter and matches it to a ServiceType name ignoring
        // case. A missing or unknown value returns null, so the caller falls back to the current
        // service type.
        val serviceType = url.getQueryParameter("serviceType") ?: return null
        return ServiceType.entries.firstOrNull { it.name.equals(serviceType, ignoreCase = true) }
    }

    private fun subscribeDeepLinkUri() {
        // Null and empty strings are dropped. Clearing the URI after opening it keeps a fresh
        // collection from opening the same link twice.
        mainViewModel.deepLinkUri
            .filter {
                !it.isNullOrEmpty()
            }
            .flowWithLifecycle(lifecycle)
            .onEach {
                Timber.d("handleDeepLink=$it")
                openUriString(it)
                mainViewModel.clearDeepLinkUri()
            }.launchIn(lifecycleScope)
    }

    private fun subscribeServiceType() {
        // Runs only while the activity is RESUMED, and only on a real type change. Because
        // service-toolbar tags include the service type, re-showing the selected tab switches to
        // that type's fragment.
        mainViewModel.currentServiceType
            .filterNotNull()
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .distinctUntilChanged()
            .onEach { serviceType ->
                val uniqueName = getUniqueNameFromSelectedMenu() ?: return@onEach

                clientLogger.setCategoryType(serviceType.name)
                changeFragment(uniqueName)
            }
            .launchIn(lifecycleScope)
    }

    private fun subscribeNewDot() {
        // Each emission is the set of visited menu ids. For every menu in newDotMenuIds, the dot
        // is removed once the menu is visited, and added if it is unvisited and has no dot yet.
        // Checking for an existing dot keeps repeated emissions from stacking icons.
        mainViewModel.gnbVisitState
            .flowWithLifecycle(lifecycle)
            .onEach { menuIds ->
                newDotMenuIds.forEach {
                    val menuItem = binding.bottomNavigation.findViewById<ViewGroup>(it)
                    val iconContainer = menuItem.findViewById<ViewGroup>(R.id.navigation_bar_item_icon_container)
                    val newDot = iconContainer.findViewById<View>(R.id.new_dot)

                    when {
                        menuIds.contains(it) -> newDot?.let { iconContainer.removeView(it) }
                        newDot == null -> addNewDotIcon(iconContainer)
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * registerFragmentLifecycleCallbacks 프래그먼트가 재개되면 해당 하단 메뉴를 선택 상태로 맞춘다.
     *
     */
    private fun registerFragmentLifecycleCallbacks() {
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // A new tab sets its service type when it starts (GnbFragment), and the type change
                // shows the selected menu's tab again, so the menu follows the tab from its creation.
                override fun onFragmentCreated(fragmentManager: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) =
                    onFragmentResumed(fragmentManager, fragment)

                override fun onFragmentResumed(
                    fragmentManager: FragmentManager,
                    fragment: Fragment,
                ) {
                    // Tags are matched by prefix, so both "HOMES" and a "HOMES_" plus service type
                    // tag select the home menu. Fragments of any other kind leave the selection
                    // unchanged.
                    val menuId = when {
                        isFragmentOf(fragment, UniqueName.HOMES) -> R.id.menu_home
                        isFragmentOf(fragment, UniqueName.FREE_BOX) -> R.id.menu_free_box
                        isFragmentOf(fragment, UniqueName.EVENT) -> R.id.menu_event
                        isFragmentOf(fragment, UniqueName.SEARCH) -> R.id.menu_search
                        isFragmentOf(fragment, UniqueName.LOCKER) -> R.id.menu_locker
                        else -> null
                    }
                    menuId?.let {
                        // Setting isChecked changes the highlighted item without calling the
                        // item-selected listener, so no second tab switch is triggered.
                        binding.bottomNavigation.menu.findItem(it).isChecked = true
                    }
                }
            },
            false,
        )
    }

    private fun registerBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this) {
            // The callback is tied to this activity's lifecycle, so every back press reaches
            // handleBackPress while the activity is at least STARTED.
            handleBackPress(this@MainActivity)
        }
    }

    private fun requestStoragePermissions() {
        // The notification and storage checks are independent, so both permission requests can be
        // issued in the same onCreate.
        if (needsNotificationPermission()) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                POST_NOTIFICATION_PERMISSION_REQUEST_CODE,
            )
        }
        // 퍼미션 체크
        if (needsStoragePermission(this)) {
            // Logged as an error together with storage details whenever the write probe says
            // permission is missing.
            Timber.tag("STORAGE_PERMISSION").e("needPermission")
            DownloadStorageUtils.logStorageDetail(this)
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                STORAGE_PERMISSION_REQUEST_CODE,
            )
        }
    }

    /**
     * needsStoragePermission 저장소 권한 필요 유무 트루면 필요함
     *
     * @param context
     * @return true or false
     */
    private fun needsStoragePermission(context: Context): Boolean {
        // Probes write access by creating the download directory if needed and opening a
        // "check.txt" file in it. Only a FileNotFoundException falls back to the
        // WRITE_EXTERNAL_STORAGE check; success or any other exception returns false, so no
        // request is made.
        return try {
            val dir = DownloadPathUtils.getDownloadDirectory(context, DownloadStorage.DEVICE)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val testFile = File(dir, "check.txt")
            FileOutputStream(testFile).close()
            false
        } catch (e: FileNotFoundException) {
            Timber.e(e)
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package" URI scheme with this app's package name opens its own details page in
        // system settings.
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    private fun showStoragePermissionDeniedAlert(
        context: Context,
        actionPositive: (DialogInterface) -> Unit,
        actionNegative: ((DialogInterface) -> Unit)? = null,
    ) {
        Timber.tag("STORAGE_PERMISSION").e("showStoragePermissionDeniedAlert")
        DownloadStorageUtils.logStorageDetail(context)
        // Each button runs its action before dismissing the dialog. The negative action defaults
        // to null, so cancel only dismisses.
        AlertDialog.Builder(context)
            .setMessage(R.string.storage_permission_denied_alert_message)
            .setPositiveButton(R.string.storage_permission_denied_alert_settings) { dialog, _ ->
                actionPositive(dialog)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.storage_permission_denied_alert_cancel) { dialog, _ ->
                actionNegative?.invoke(dialog)
                dialog.dismiss()
            }
            .showAlertDialogSafely()
    }

    /**
     * needsNotificationPermission 푸시 알림 권한 필요 유무 필요하면 true
     *
     * @return true or false
     */
    private fun needsNotificationPermission(): Boolean {
        // On Android 13 and later, the permission is requested only when it is not granted and no
        // rationale is due. For example, after one denial the rationale flag turns true, and no
        // request is made.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !hasNotificationPermission() && !shouldShowNotificationRationale()
    }

    private fun hasNotificationPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS,
        ) == PackageManager.PERMISSION_GRANTED

    private fun shouldShowNotificationRationale() =
        ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.POST_NOTIFICATIONS,
        )

    private fun checkDiskSpace() {
        // Notification id 1 is fixed, so a new low-space notification replaces the previous one
        // instead of adding another.
        if (!DownloadStorageUtils.hasEnoughSpace(filesDir.path)) {
            Timber.w("Not enough space in disk")
            NotificationManagerCompat.from(this).notify(1, notificationFactory.createNotification(this))
        }
    }

    private fun registerJobSequence() {
        // The block adds an observer that registers the in-app message manager with this activity
        // on every start and unregisters it on every stop, so it is active only while the activity
        // is visible.
        jobSequenceDispatcher.registerJob(this, true) {
            lifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        super.onStart(owner)
                        BrazeInAppMessageManager.getInstance()
                            .registerInAppMessageManager(this@MainActivity)
                    }

                    override fun onStop(owner: LifecycleOwner) {
                        super.onStop(owner)
                        BrazeInAppMessageManager.getInstance()
                            .unregisterInAppMessageManager(this@MainActivity)
                    }
                },
            )
        }
    }

    /**
     * onBottomNavItemSelected 하단 GNB 클릭 처리
     *
     * @param previousSelectedMenuId
     * @param menuItem
     * @return true or false
     */
    private fun onBottomNavItemSelected(previousSelectedMenuId: Int, menuItem: MenuItem): Boolean {
        // 바텀 네비게이션이 숨겨진 상태에서는 클릭을 무시한다.
        if (visibilityViewModel.state.value.hide) return true

        // Only the last tap within 50 ms runs, yet true is returned at once so the bar still marks
        // the tapped item as selected.
        navigationDebouncer.execute {
            when (previousSelectedMenuId) {
                // Fires only when the tapped item was already selected, which is the reselect
                // case.
                menuItem.itemId -> stackPriorityHandlerManager.trigger("GNB_CLICK")
            }

            // Only menus in newDotMenuIds are recorded; the resulting gnbVisitState emission
            // removes that menu's dot.
            if (menuItem.itemId in newDotMenuIds) {
                mainViewModel.recordGnbVisit(menuItem.itemId)
            }

            when (menuItem.itemId) {
                R.id.menu_home -> {
                    logGnbClick(IntegrationLogElementName.HOME)
                    changeFragment(UniqueName.HOMES)
                }

                R.id.menu_free_box -> {
                    logGnbClick(IntegrationLogElementName.FREEBOX)
                    changeFragment(UniqueName.FREE_BOX)
                }

                R.id.menu_event -> {
                    logGnbClick(IntegrationLogElementName.EVENT)
                    changeFragment(UniqueName.EVENT)
                }

                R.id.menu_locker -> {
                    logGnbClick(IntegrationLogElementName.LIBRARY)
                    changeFragment(UniqueName.LOCKER)
                }

                R.id.menu_search -> {
                    logGnbClick(IntegrationLogElementName.SEARCH)
                    changeFragment(UniqueName.SEARCH)
                }
            }
        }
        return true
    }

    private fun logGnbClick(clickElement: IntegrationLogElementName) {
        // The view and the last argument are null; the area is "GNB" and the element is the enum
        // name, for example "LIBRARY".
        clientLogger.onClick(null, "GNB", clickElement.name, null)
    }

    private fun handleBackPress(activity: MainActivity) {
        // Uses the topmost non-hidden tab; any non-home tab goes back to home before exit is
        // considered.
        val fragment = activity.findVisibleGnbFragment()

        if (fragment != null && !isFragmentOf(fragment, UniqueName.HOMES)) {
            activity.changeFragment(UniqueName.HOMES)
        } else {
            if (activity.exitPending) {
                activity.finish()

                // Temp-file cleanup runs only when this activity is the task root, so finishing it
                // ends the app's task.
                if (activity.isTaskRoot) {
                    val tempFileCount = 40L
                    val appContext = activity.applicationContext
                    // Runs on AppScope with the application context so cleanup continues after the
                    // finishing activity is destroyed; failures are only logged.
                    AppScope.launch(Dispatchers.IO) {
                        try {
                            activity.cleanTempFiles(appContext, tempFileCount)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            } else {
                // lifecycleScope cancels the reset if the activity is destroyed within the 1500 ms
                // window.
                activity.lifecycleScope.launch {
                    activity.exitPending = true
                    activity.showSnackbarRes(R.string.prevent_exit_message)
                    delay(1500)
                    activity.exitPending = false
                }
            }
        }
    }

    /**
     * epub 임시 파일을 최대 [size]개까지 삭제한다.
     */
    private fun cleanTempFiles(context: Context, size: Long) {
        Timber.tag("CONTENTS_FILE").d("run tempfile cleaner")
        var count = 0
        val dir = File(context.filesDir, "epub")
        if (dir.exists()) {
            // The filter counts names in listing order and accepts the first size of them, so with
            // 100 files and size 40 only 40 are returned. Every name is logged, including skipped
            // ones.
            val files = dir.listFiles { _, name ->
                Timber.tag("CONTENTS_FILE").d("delete file name. $name")
                count++ < size
            }
            if (files != null) {
                val startTime = System.currentTimeMillis()
                for (file in files) {
                    Timber.tag("CONTENTS_FILE").d("deleted epub temp file. " + file.absolutePath)
                    try {
                        // delete() reports failure by returning false, which is not checked; the
                        // catch only covers exceptions.
                        file.delete()
                    } catch (e: Exception) {
                        Timber.tag("CONTENTS_FILE").w(e)
                    }
                }
                val elapsedTime = System.currentTimeMillis() - startTime
                val fileCount = files.size.toLong()
                // The analytics event is sent only when the limit was reached. With size 40,
                // deleting 40 files logs it, and deleting 12 does not.
                if (fileCount >= size) {
                    val bundle = Bundle()
                    bundle.putLong("elapsed_time", elapsedTime)
                    bundle.putLong("files", fileCount)
                    FirebaseAnalytics.getInstance(context).logEvent("delete_temp_files", bundle)
                }
            }
        }
    }

    private fun changeFragment(uniqueName: UniqueName) {
        lifecycleScope.launch {
            // Suspends until the first non-null service type exists, so taps before it is known
            // are shown once it arrives.
            val serviceType = mainViewModel.currentServiceType.filterNotNull().first()
            showFragment(uniqueName, serviceType, bundleOf(), false)
        }
    }

    private fun changeFragment(
        uniqueName: UniqueName,
        url: Uri,
        bundle: Bundle = bundleOf("deeplink_uri" to url),
        force: Boolean = false,
    ) {
        // The service type from the URI is computed before launching. A URI without a valid
        // "serviceType" waits for the current type instead.
        val serviceType = getServiceType(url)
        lifecycleScope.launch {
            val type = serviceType ?: mainViewModel.currentServiceType.filterNotNull().first()
            showFragment(uniqueName, type, bundle, force)
        }
    }

    private fun showFragment(uniqueName: UniqueName, serviceType: ServiceType, bundle: Bundle, force: Boolean) {
        val currentFragment = findVisibleGnbFragment()
        val newFragment = fragmentCreator.createFragment(uniqueName) as GnbFragment
        // Service-toolbar tabs get per-type tags such as "LOCKER_" plus the type name; other tabs
        // use the bare name, so one instance serves all types.
        val tag = if (newFragment.isServiceToolbar()) getFragmentTag(uniqueName, serviceType) else uniqueName.name
        // Returns with no transaction when the visible tab already has this tag, unless force is
        // set, as it is for deep links.
        if (isSameFragment(currentFragment?.tag, tag, force)) {
            return
        }
        // State must be captured before the transaction removes the non-home tabs, while those
        // fragments are still attached.
        saveFragmentStates()
        try {
            // These arguments go into the bundle before the transaction. Tabs restored from saved
            // state do not use this bundle, since addFragment applies the saved state instead.
            bundle.putString("serviceType", serviceType.name)
            bundle.putString("new_dot_feature", getNewDotFeature(uniqueName)?.name)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.hideOtherFragments()
            if (uniqueName == UniqueName.HOMES) {
                // Home fragments are kept and reused per service type; other tabs are always
                // freshly created.
                transaction.showHomeFragment(newFragment, serviceType, bundle, tag, force)
            } else {
                transaction.addFragment(newFragment, bundle, tag, force)
            }
            // Commit failures, including those thrown after state is saved, are caught and only
            // logged.
            transaction.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun saveFragmentStates() {
        supportFragmentManager.fragments.forEach { fragment ->
            val tag = fragment.tag
            // Home fragments are skipped because they are hidden instead of removed. A null saved
            // state also drops any older entry for that tag.
            if (tag != null && !isFragmentOf(fragment, UniqueName.HOMES) && fragment is GnbFragment) {
                val state = supportFragmentManager.saveFragmentInstanceState(fragment)
                if (state == null) {
                    savedFragmentStates.remove(tag)
                } else {
                    savedFragmentStates[tag] = state
                }
            }
        }
    }

    /**
     * 홈은 숨기고 나머지 GnbFragment는 제거한다.
     */
    private fun FragmentTransaction.hideOtherFragments() {
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is GnbFragment) {
                if (isFragmentOf(fragment, UniqueName.HOMES)) {
                    hide(fragment)
                    // Capping hidden home fragments at STARTED pauses them while keeping their
                    // views, and showHomeFragment raises them back to RESUMED.
                    setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                } else {
                    remove(fragment)
                }
            }
        }
    }

    private fun FragmentTransaction.showHomeFragment(
        newHomeFragment: Fragment,
        serviceType: ServiceType,
        bundle: Bundle,
        tag: String,
        force: Boolean,
    ) {
        // Looks up the home fragment for this service type. If one exists, the newly created
        // fragment is discarded and the existing one is shown.
        val fragment = supportFragmentManager.findFragmentByTag(getFragmentTag(UniqueName.HOMES, serviceType))
        if (fragment != null) {
            if (force) {
                // With force, only "deeplink_uri" is copied into the existing fragment's
                // arguments, and other bundle keys are ignored. Non-forced calls leave its
                // arguments unchanged.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("deeplink_uri", Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("deeplink_uri") as? Uri
                }
                if (uri != null) {
                    val arguments = fragment.arguments ?: Bundle()
                    arguments.putParcelable("deeplink_uri", uri)
                    fragment.arguments = arguments
                }
            }
            show(fragment)
            setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            return
        }
        newHomeFragment.arguments = bundle
        add(R.id.fragment_container, newHomeFragment, tag)
    }

    private fun FragmentTransaction.addFragment(newFragment: Fragment, bundle: Bundle, tag: String, force: Boolean) {
        // The saved entry is removed whether or not it is used, so a forced open discards the
        // tab's earlier state and starts from the deep-link bundle.
        val state = savedFragmentStates.remove(tag)
        if (!force && state != null) {
            newFragment.setInitialSavedState(state)
        } else {
            newFragment.arguments = bundle
        }
        add(R.id.fragment_container, newFragment, tag)
    }

    private fun isSameFragment(oldTag: String?, newTag: String, force: Boolean): Boolean =
        !force && oldTag == newTag

    private fun isFragmentOf(fragment: Fragment?, uniqueName: UniqueName): Boolean =
        fragment?.tag?.startsWith(uniqueName.name) ?: false

    private fun getFragmentTag(uniqueName: UniqueName, serviceType: ServiceType?): String =
        serviceType?.let { "${uniqueName}_$it" } ?: uniqueName.name

    private fun getNewDotFeature(uniqueName: UniqueName): GnbServiceTypeNewDot? =
        when (uniqueName) {
            UniqueName.HOMES -> GnbServiceTypeNewDot.HOME
            UniqueName.FREE_BOX -> GnbServiceTypeNewDot.FREE_BOX
            UniqueName.EVENT -> GnbServiceTypeNewDot.EVENT
            else -> null
        }

    private fun getUniqueNameFromSelectedMenu(): UniqueName? =
        when (binding.bottomNavigation.selectedItemId) {
            R.id.menu_home -> UniqueName.HOMES
            R.id.menu_free_box -> UniqueName.FREE_BOX
            R.id.menu_event -> UniqueName.EVENT
            R.id.menu_search -> UniqueName.SEARCH
            R.id.menu_locker -> UniqueName.LOCKER
            else -> null
        }

    /**
     * 숨겨지지 않은 마지막 GnbFragment를 찾는다.
     */
    private fun findVisibleGnbFragment(): GnbFragment? =
        supportFragmentManager.fragments
            .filterIsInstance<GnbFragment>()
            .lastOrNull { !it.isHidden }

    private fun addNewDotIcon(iconContainer: ViewGroup) {
        val imageView = ImageView(this)
        // Without the drawable no view is added, and the next gnbVisitState emission tries again.
        val drawable = ContextCompat.getDrawable(imageView.context, R.drawable.ic_new_dot) ?: return

        with(imageView) {
            // The fixed id lets subscribeNewDot find this view again to remove it or to avoid
            // adding a duplicate.
            id = R.id.new_dot

            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ).apply {
                setMargins(
                    /* left = */
                    binding.bottomNavigation.itemIconSize + drawable.intrinsicWidth,
                    /* top = */
                    0,
                    /* right = */
                    0,
                    /* bottom = */
                    0,
                )
            }

            setImageDrawable(drawable)
        }

        iconContainer.addView(imageView)
    }

    // endregion

    // region companion

    companion object {
        /**
         * Key under which savedFragmentStates is stored in the instance-state bundle.
         */
        private const val SAVED_STATE_POOL = "saved_state_pool"

        /**
         * Only this request code opens the denied-storage dialog in onRequestPermissionsResult.
         */
        private const val STORAGE_PERMISSION_REQUEST_CODE = 1

        private const val POST_NOTIFICATION_PERMISSION_REQUEST_CODE = 100

        /**
         * Only the locker menu shows a new dot and has its visits recorded.
         */
        private val newDotMenuIds = setOf(
            R.id.menu_locker,
        )
    }

    // endregion
}
