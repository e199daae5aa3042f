/*
 * Lets a user whose account has reached its device limit release a registered device and register
 * the one in use. onCreate loads the registered devices and shows them below a locally built entry
 * for this device, which is always placed first. onCreate also routes both the back action and a
 * Compose logout button to a logout while no registration has succeeded. Tapping a device's
 * release button calls removeDevice, whose response either finishes the screen, calls
 * addCurrentDevice or refreshes the list. addCurrentDevice registers this device and, on success,
 * sends the push token and updates login state through the view model; its result sets
 * registeredDevice, the flag that both logout paths check.
 */
package com.naver.series.common.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.auth.AllowAnonymous
import com.naver.series.common.R
import com.naver.series.common.coroutine.AppScope
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.extension.addMaxWidthDecoration
import com.naver.series.core.device.id.DeviceIdGenerator
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.core.remote.interceptor.toSafeHeaderValue
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.core.ui.recyclerview.viewholder.BindingViewHolder
import com.naver.series.data.model.network.device.DeviceResponse
import com.naver.series.databinding.ExcessDeviceManageActivityBinding
import com.naver.series.databinding.ItemRegisterDeviceBinding
import com.naver.series.domain.push.RegisterPushTokenUseCase
import com.naver.series.edgetoedge.applySystemBarInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeDefault
import com.naver.series.extension.android.showSnackbar
import com.naver.series.extension.android.showSnackbarRes
import com.naver.series.my.setting.device.DeviceReleaseButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

/**
 * 기기를 초과했을 때, 등록된 기기를 삭제하고 현재 기기를 등록하는 Activity.
 */
@AllowAnonymous
@AndroidEntryPoint
class ExcessDeviceManageActivity : Hilt_ExcessDeviceManageActivity() {

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, ExcessDeviceManageActivity::class.java).apply {
                // NEW_TASK lets a non-activity context start this screen. CLEAR_TOP closes any
                // activities above an existing instance in the task instead of stacking another
                // copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
    }

    private lateinit var binding: ExcessDeviceManageActivityBinding

    private val viewModel by viewModels<ExcessDeviceManageViewModel>()

    /**
     * Set only from addCurrentDevice's response. While it is false, back and the logout button log
     * the user out; once it is true, both do nothing.
     */
    private var registeredDevice = false

    private val loadingDialogManager by lazy { LoadingDialogManager(this) }

    private val registerDeviceAdapter by lazy { RegisterDeviceAdapter(this) }

    /**
     * Built on first use and then reused. Its deviceId marks this device in the list and is the id
     * sent by addCurrentDevice, derived with the same fixed app id used elsewhere in this class.
     */
    private val currentDevice by lazy {
        DeviceResponse.Item(
            deviceCode = getString(R.string.device_register_device_code),
            deviceId = DeviceIdGenerator.generateDeviceId(this, "com.nhn.android.nbooks"),
            deviceModel = Build.MODEL.toSafeHeaderValue(),
            deviceRegistrationDate = Date().time,
            deviceRegistrationNumber = 0, // 현재 기기는 삭제 대기 상태가 아니다.
            registrationStore = getString(com.naver.series.R.string.device_register_default_registration_store),
            userAgent = getString(R.string.device_register_user_agent)
        )
    }

    /**
     * Injected; a successful registration uses it for the push-token step.
     */
    @Inject
    lateinit var registerPushTokenUseCase: RegisterPushTokenUseCase

    @SuppressLint("BinaryOperationInTimber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExcessDeviceManageActivityBinding.inflate(layoutInflater)
        enableEdgeToEdgeDefault()
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        binding.registerDeviceList.adapter = registerDeviceAdapter
        binding.registerDeviceList.addMaxWidthDecoration()

        // No loading dialog is shown for this request. A failure is only logged, so the list stays
        // empty until a release response refreshes it.
        SeriesApiRepository.getLegacyService()
            .getDevice(DeviceIdGenerator.generateDeviceId(this, appID = "com.nhn.android.nbooks"))
            .enqueue(
                object : Callback<DeviceResponse> {
                    override fun onFailure(call: Call<DeviceResponse>?, t: Throwable?) {
                        Timber.e(t)
                    }

                    override fun onResponse(call: Call<DeviceResponse>?, response: Response<DeviceResponse>?) {
                        try {
                            val result = response?.body()
                            if (result != null) {
                                Timber.d("Result $result")
                                registerDeviceAdapter.items = result.deviceList.toMutableList().apply {
                                    add(0, currentDevice)
                                }
                                // This assignment replaces the list set just above. The adapter
                                // ends up with the current device followed by the server list,
                                // newest first: dates 300, 100, 200 become current, 300, 200, 100.
                                registerDeviceAdapter.items = includeCurrentDevice(
                                    result.deviceList.sortedByDescending { it.deviceRegistrationDate }
                                )
                                // The whole list object is swapped, so a full refresh is used
                                // rather than item-level notifications.
                                registerDeviceAdapter.notifyDataSetChanged()
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            )

        // flowWithLifecycle collects only while the activity is at least STARTED. A null state or
        // an event whose content is not true leaves the screen open.
        viewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach {
                if (it?.finishEvent?.getContentIfNotHandled() == true) {
                    finish()
                }
            }
            .launchIn(lifecycleScope)

        // Disposes the composition when the activity's lifecycle is destroyed rather than when the
        // view detaches.
        binding.composeViewLogout.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle),
        )
        binding.composeViewLogout.setContent {
            SeriesTheme {
                ExcessDeviceLogoutButton(
                    onClick = {
                        if (registeredDevice.not()) {
                            Timber.w("초과기기등록 취소")
                            viewModel.logout()
                        }
                    },
                )
            }
        }
        // The callback stays enabled, so back never falls through to the default finish. After a
        // successful registration, back does nothing.
        onBackPressedDispatcher.addCallback(owner = this, enabled = true, onBackPressed = {
            if (registeredDevice.not()) {
                showSnackbarRes(R.string.device_register_cancel)
                Timber.w("초과기기등록 취소")
                viewModel.logout()
            }
        })
    }

    /**
     * The loading dialog is dismissed in both callbacks, so it closes whether the call fails or
     * returns.
     */
    private fun addCurrentDevice() {
        loadingDialogManager.show()
        SeriesApiRepository.getLegacyService().registerDevice(currentDevice.deviceId, "SERIES_NORMAL")
            .enqueue(
                object : Callback<DeviceResponse> {
                    override fun onFailure(call: Call<DeviceResponse>?, t: Throwable?) {
                        loadingDialogManager.dismiss()
                        Timber.e(t)
                    }

                    override fun onResponse(call: Call<DeviceResponse>?, response: Response<DeviceResponse>?) {
                        loadingDialogManager.dismiss()
                        try {
                            val result = response?.body()
                            if (result != null) {
                                // The server's flag is copied into the field before branching, so
                                // later back presses and logout taps stop triggering logout.
                                registeredDevice = result.registeredDevice
                                if (registeredDevice) {
                                    Timber.tag("TOON_RADER").w("New device registered.")
                                    // The push-token step runs only if a token is stored.
                                    // changeLoginStateDeviceRegister runs afterwards either way.
                                    AppScope.launch {
                                        SeriesPreference.pushToken?.let {
                                            val parameters = RegisterPushTokenUseCase.Parameters(
                                                deviceId = DeviceIdGenerator.generateDeviceId(
                                                    this@ExcessDeviceManageActivity,
                                                    "com.nhn.android.nbooks",
                                                ),
                                                token = it,
                                            )
                                            registerPushTokenUseCase.executeSafely(parameters)
                                        }
                                        viewModel.changeLoginStateDeviceRegister()
                                    }
                                } else {
                                    // When registration is refused, the returned list is shown in
                                    // server order, not sorted, with the current device inserted
                                    // first.
                                    registerDeviceAdapter.items = includeCurrentDevice(result.deviceList)
                                    registerDeviceAdapter.notifyDataSetChanged()
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception thrown while handling the body shows the
                            // unchangeable-device snackbar in addition to logging.
                            showSnackbarRes(R.string.device_register_unchangeable)
                            Timber.e(e)
                        }
                    }
                }
            )
    }

    // 현재 기기를 목록 맨 위에 삽입합니다.
    private fun includeCurrentDevice(deviceList: List<DeviceResponse.Item>): List<DeviceResponse.Item> {
        // Builds a new list and leaves the input untouched. The current device is always at index
        // 0, which the adapter's position check relies on: for input [A, B] the result is
        // [current, A, B].
        return deviceList.toMutableList().apply { add(0, currentDevice) }
    }

    /**
     * An inner class, so binding can read currentDevice and call removeDevice on the activity.
     */
    inner class RegisterDeviceAdapter(
        context: Context,
    ) : RecyclerView.Adapter<BindingViewHolder>() {
        var items: List<DeviceResponse.Item> = ArrayList()
        private val inflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val binding = ItemRegisterDeviceBinding.inflate(inflater, parent, false)
            return BindingViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            val item = items[position]
            val binding = (holder.binding as? ItemRegisterDeviceBinding) as ItemRegisterDeviceBinding
            Timber.d("registerDevice ${item.deviceId} : CurrentDevice : ${currentDevice.deviceId}")

            binding.setItem(item)
            // Registered compares ids, so a server entry whose id equals this device's is flagged
            // too. The current-device flag depends only on position 0.
            binding.setRegistered(TextUtils.equals(item.deviceId, currentDevice.deviceId))
            binding.setCurrentDevice(position == 0)

            // Each bind replaces the status view's composable content, so the button always
            // releases the item now bound at this position.
            binding.statusView.setContent {
                SeriesTheme {
                    DeviceReleaseButton(
                        onClick = {
                            removeDevice(item)
                        },
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Sends a delete request for exactly one target device and shows the loading dialog until a
     * callback dismisses it.
     */
    fun removeDevice(removeDevice: DeviceResponse.Item) {
        Timber.d("clicked ${removeDevice.deviceModel}")
        loadingDialogManager.show()
        SeriesApiRepository.getLegacyService()
            .deleteDevices(
                deviceId = removeDevice.deviceId,
                targetDeviceIds = listOf(
                    removeDevice.deviceId,
                ),
            ).enqueue(object :
                Callback<DeviceResponse> {
                override fun onFailure(call: Call<DeviceResponse>, t: Throwable) {
                    Timber.e(t)
                    loadingDialogManager.dismiss()
                }

                override fun onResponse(call: Call<DeviceResponse>, response: Response<DeviceResponse>) {
                    try {
                        loadingDialogManager.dismiss()
                        // A non-2xx response shows the parsed API error message and returns before
                        // any list update.
                        if (response.isSuccessful.not()) {
                            showSnackbar(text = ErrorUtils.parseApiError(response).message)
                            return
                        }
                        response.body()?.let { result ->
                            if (result.registeredDevice) {
                                // The screen closes only when this device is registered and the
                                // returned list holds five or fewer devices; with more, only the
                                // list below is refreshed.
                                if (result.deviceList.size <= 5) {
                                    viewModel.changeLoginStateDeviceRegister()
                                    finish()
                                }
                            } else {
                                // When the device is not registered, addible starts registration.
                                // Otherwise a snackbar appears only when changeable is false.
                                // Neither branch returns, so the list refresh below still runs.
                                if (result.addible) {
                                    addCurrentDevice()
                                } else {
                                    if (result.changeable.not()) {
                                        runOnUiThread {
                                            showSnackbarRes(R.string.device_register_unchangeable)
                                        }
                                    }
                                }
                            }
                            // Runs for every non-null body in any branch above, sorting newest
                            // first and putting the current device on top.
                            registerDeviceAdapter.items = includeCurrentDevice(
                                result.deviceList.sortedByDescending { it.deviceRegistrationDate }
                            )
                            registerDeviceAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            })
    }
}
