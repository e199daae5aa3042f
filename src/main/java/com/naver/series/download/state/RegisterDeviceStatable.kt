/*
 * Checks whether this device is registered with the server and, when it isn't but the server
 * reports it as addible, registers it. Success is reported through doOnNext, and every other
 * outcome through doOnError. The request chain runs asynchronously on Retrofit callbacks.
 * Cancelling only sets a flag, and each response handler reads it when its response arrives and
 * reports a CancelException instead of carrying on. getNextState picks the following state from
 * the file URL and purchase sequence held by stateInfo, and passes both callbacks on unchanged.
 */
package com.naver.series.download.state

import android.text.TextUtils
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.common.device.model.DeviceListResult
import com.naver.series.common.preferences.SeriesPreferences
import com.naver.series.repository.remote.SeriesApiRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.IOException

class RegisterDeviceStatable(val doOnNext: () -> Unit,
                             val doOnError: (Throwable) -> Unit,
                             private val stateInfo: StateInfoGettable): DownloadStatable{

    /**
     * Set by cancel and read only in the two onResponse handlers, so a transport failure arriving
     * after cancel still reports its own throwable.
     */
    private var canceled = false

    /**
     * Both a file URL (not null, not zero length) and a non-zero purchase sequence are needed to
     * go to SetUpApiState; for example, a URL with purchase sequence 0 leads to
     * CheckRightApiState.
     */
    override fun getNextState(): DownloadStatable {
        return if (!TextUtils.isEmpty(stateInfo.getFileUrl())
                && stateInfo.getPurchaseSequence() != 0L) {
            SetUpApiState(doOnNext, doOnError, stateInfo)
        }
        else CheckRightApiState(doOnNext, doOnError, stateInfo)
    }

    override fun doAction() {
        Timber.tag(RegisterDeviceStatable::class.java.name)
        // The device check and the later add call both send the device id stored in
        // SeriesPreferences.
        SeriesApiRepository.service.getDevicesAndCheck(SeriesPreferences.getDeviceId()).enqueue(object : Callback<DeviceListResult>{
            // Transport failures reach doOnError as the raw throwable, while every other failure
            // here is wrapped in a RegisterDeviceException with the localized message.
            override fun onFailure(call: Call<DeviceListResult>, t: Throwable) {
                doOnError(t)
            }

            override fun onResponse(call: Call<DeviceListResult>, response: Response<DeviceListResult>) {
                try {
                    // Cancellation is checked before the body is read, so even an already
                    // registered device reports a CancelException once cancel has run.
                    if(canceled) return doOnError(CancelException("RegisterDeviceAPI"))
                    val result = response.body()
                    if(result != null) {
                        // registeredDevice is checked first, so a registered device proceeds even
                        // if addible or changeable are also true.
                        if (result.registeredDevice) {
                            doOnNext()
                        }
                        else if (result.addible) {
                            SeriesApiRepository.service
                                        .addDevices(SeriesPreferences.getDeviceId())
                                        .enqueue(object : Callback<DeviceListResult>{
                                            // The add call's throwable is only logged; the caller
                                            // receives the generic register-failure exception.
                                            override fun onFailure(call: Call<DeviceListResult>, t: Throwable) {

                                                doOnError(
                                                    RegisterDeviceException(
                                                        SeriesApplication.context.getString(R.string.device_register_fail)
                                                ))
                                                Timber.e(t)
                                            }

                                            override fun onResponse(call: Call<DeviceListResult>,response: Response<DeviceListResult>) {
                                                // The add request is a separate callback, so
                                                // cancellation is checked again here, and the outer
                                                // try/catch does not cover this handler.
                                                if(canceled) return doOnError(CancelException("RegisterDeviceAPI"))
                                                // Only a 2xx response whose body says
                                                // registeredDevice counts as success; a non-2xx
                                                // response, a null body or an unregistered result
                                                // all end in the same failure.
                                                if (response.isSuccessful) {
                                                    val registered = response.body()

                                                    if (registered != null && registered.registeredDevice) {
                                                        Timber.tag("TOON_RADER").w("New device registered.")
                                                        doOnNext()
                                                    } else {
                                                        doOnError(
                                                            RegisterDeviceException(
                                                                SeriesApplication.context.getString(R.string.device_register_fail)
                                                            )
                                                        )
                                                    }
                                                } else {
                                                    doOnError(
                                                        RegisterDeviceException(
                                                            SeriesApplication.context.getString(R.string.device_register_fail)
                                                        )
                                                    )
                                                }
                                            }
                                        })
                        }
                        else if (result.changeable) {
                            // A changeable device that is neither registered nor addible is
                            // reported with the same failure as the final else branch.
                            doOnError(
                                RegisterDeviceException(
                                    SeriesApplication.context.getString(R.string.device_register_fail)
                                )
                            )
                        }
                        else {
                            doOnError(
                                RegisterDeviceException(
                                    SeriesApplication.context.getString(R.string.device_register_fail)
                                )
                            )
                        }
                    } else {
                        // Retrofit gives a null body for non-2xx responses, so HTTP errors from
                        // the check call end up here.
                        doOnError(
                            RegisterDeviceException(
                                SeriesApplication.context.getString(R.string.device_register_fail)
                            )
                        )
                    }
                } catch (e: Exception) {
                    doOnError(RegisterDeviceException(
                                        SeriesApplication.context.getString(R.string.device_register_fail)))
                    Timber.e(e)
                }
            }
        })
    }

    /**
     * In-flight requests are not cancelled; the flag only takes effect when a response callback
     * runs.
     */
    override fun cancel() {
        Timber.d("RegisterDevice Canceled")
        canceled = true
    }

    /**
     * An IOException subtype; every use in this class passes the localized device_register_fail
     * message.
     */
    class RegisterDeviceException: IOException {
        constructor()
        
        constructor(cause: Throwable) : super(cause)
        
        constructor(message: String) : super(message)
        
        constructor(message: String, cause: Throwable) : super(message, cause)

    }
}
