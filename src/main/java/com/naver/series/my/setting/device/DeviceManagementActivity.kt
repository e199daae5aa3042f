/*
 * Lists the user's registered devices and how many changes remain. It collects the view model's
 * device list and error flows, feeds the list to the adapter, and reports errors in a snackbar. A
 * release tap checks the latest remaining count before asking for confirmation and calling
 * deleteDevice.
 */
package com.naver.series.my.setting.device

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.R
import com.naver.series.auth.SLoginManager
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.data.model.network.device.DeviceResponse
import com.naver.series.databinding.DeviceManagementActivityBinding
import com.naver.series.edgetoedge.applyEdgeToEdgeInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.extension.android.showSnackbar
import com.naver.series.extension.android.showSnackbarRes
import com.naver.series.extension.android.ui.showDialogSafely
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeviceManagementActivity : Hilt_DeviceManagementActivity() {

    /**
     * The first access, made in onCreate, inflates the layout and already installs it as the
     * content view.
     */
    private val binding: DeviceManagementActivityBinding by lazy { createBinding() }

    private val viewModel: DeviceManagementViewModel by viewModels()

    private val adapter = DeviceItemViewAdapter(::onClickDelete)

    private fun createBinding(): DeviceManagementActivityBinding {
        return DeviceManagementActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private fun setupRecyclerView() {
        binding.deviceList.adapter = adapter
        // With no item animator, changes from submitList appear without animation.
        binding.deviceList.itemAnimator = null
    }

    private fun onClickDelete(item: DeviceResponse.Item) {
        lifecycleScope.launch {
            // first() suspends until the flow emits and takes that one value. A null response ends
            // the tap with no dialog or snackbar.
            val deviceResponse = viewModel.deviceListFlow.first() ?: return@launch

            // A count of 0 shows the snackbar instead. For example, a count of 1 or more opens the
            // confirmation dialog.
            if (deviceResponse.changeableDeviceCount == 0) {
                showSnackbarRes(R.string.device_register_unchangeable)
            } else {
                showRemoveDialog(item)
            }
        }
    }

    /**
     * Only the positive button deletes; the negative button just dismisses the dialog.
     */
    private fun showRemoveDialog(registeredDevice: DeviceResponse.Item) {
        AlertDialog
            .Builder(this)
            .setMessage(R.string.device_remove_dialog)
            .setPositiveButton(R.string.delete) { _, _ ->
                viewModel.deleteDevice(registeredDevice)
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .create()
            .also { it.showDialogSafely() }

        // This event is logged when the dialog is shown, whatever the user then picks.
        NdsEventLogger.eventOnCurrentScreen("deviceDel")
    }

    /**
     * Both collectors run in lifecycleScope and, through flowWithLifecycle, only while the
     * activity is at least started.
     */
    fun initViewModel() {
        viewModel
            .deviceListFlow
            .flowWithLifecycle(lifecycle)
            .onEach { deviceResponse ->
                binding.releaseValue.text = (deviceResponse?.changeableDeviceCount ?: 0).toString()

                deviceResponse ?: return@onEach

                adapter.submitList(deviceResponse.deviceList)
            }
            .launchIn(lifecycleScope)

        viewModel
            .errorFlow
            .flowWithLifecycle(lifecycle)
            .onEach { errorMessage ->
                showSnackbar(errorMessage ?: getString(R.string.network_error_message))
            }
            .launchIn(lifecycleScope)

        // Loading starts only after both collectors are attached.
        viewModel.loadDeviceList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdgeWithStyle()
        setContentView(binding.root)
        binding.root.applyEdgeToEdgeInsets()

        val userId = SLoginManager.getUserId()
        // A missing user id shows an empty name.
        binding.userName.text = getString(R.string.device_management_username, userId ?: "")
        setSupportActionBar(binding.appInfoToolbar)

        initViewModel()
        setupRecyclerView()
    }
}
