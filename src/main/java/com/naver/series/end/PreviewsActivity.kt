/*
 * Shows preview pages for one content item in a pager, taking the page list from the previews API
 * or, when a preview URL was passed in, using that URL as the only page. onCreate resolves
 * contentsNo and previewUrl from saved state or the intent and rejects contentsNo 0. It then runs
 * loadContents through a chain whose handle is kept in disposable until onDestroy. Success
 * installs a PreviewPagerAdapter over the strings; any failure shows an alert and finishes the
 * activity.
 */
package com.naver.series.end

import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.ApiErrorConverter
import api.PurchaseException
import bc0.f_2
import com.nhn.android.nbooks.R
import databinding.ActivityPreviewsBinding
import com.naver.series.dialog.DialogHelper
import ec0.b_2
import java.net.ConnectException
import network.NetworkChecker
import preview.PreviewPagerAdapter
import remote.ApiClient

class PreviewsActivity : Hilt_PreviewsActivity() {

    companion object
    {
        private const val CONTENTS_NO = "contentsNo"
        private const val PREVIEW_URL = "previewUrl"

        // A null previewUrl still writes the extra, which reads back as null and sends
        // loadContents to the API.
        fun createActivityIntent(context: Context, contentsNo: Int, previewUrl: String? = null) =
            Intent(context, PreviewsActivity::class.java).apply {
                putExtra(CONTENTS_NO, contentsNo)
                putExtra(PREVIEW_URL, previewUrl)
            }

        // Without a preview URL the API is called synchronously, and an unsuccessful response
        // becomes a PurchaseException, which is shown as the no-content alert. With a URL only
        // connectivity is checked, and the ConnectException falls into the network-error alert.
        private fun loadContents(activity: PreviewsActivity): List<String> {
            when(val previewUrl = activity.previewUrl)
            {
                null ->
                {
                    val apiResponse = ApiClient.api()
                        .getPreviews(activity.contentsNo)
                        .execute()

                    return if(apiResponse.isSuccessful) apiResponse.body()!!
                    else
                    {
                        throw PurchaseException(ApiErrorConverter.convert(apiResponse))
                    }
                }
                else ->
                {
                    if(NetworkChecker.isConnected() == false)
                    {
                        throw ConnectException()
                    }
                    return arrayListOf(previewUrl)
                }
            }

        }
    }

    private val binding by lazy { ActivityPreviewsBinding.inflate(layoutInflater) }

    private var contentsNo = 0

    private var previewUrl: String? = null

    private var disposable: b_2? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Keeps two pages on each side of the current one retained.
        binding.viewPager.offscreenPageLimit = 2

        // A fresh launch reads the intent and a restore reads the saved bundle; both default to 0.
        contentsNo = when(savedInstanceState) {
            null -> intent.getIntExtra(CONTENTS_NO, 0)
            else -> savedInstanceState.getInt(CONTENTS_NO)
        }

        // Saved state wins, but a saved null falls back to the intent extra.
        previewUrl = savedInstanceState?.getString(PREVIEW_URL) ?: intent.getStringExtra(PREVIEW_URL)

        // 0 means no usable extra, so nothing loads; disposable stays null, which onDestroy
        // tolerates.
        when(contentsNo) {
            0 -> {
                DialogHelper
                    .showAlert(this, getString(R.string.no_content))
                {
                    finish()
                }
                return
            }
        }

        disposable = f_2.u(Any())
            .L(yc0.a_2.c())
            .w { loadContents(activity = this) }
            .x(dc0.a_2.a())
            .H(
                { binding.viewPager.adapter = PreviewPagerAdapter(it) },
                {
                    hg0.a_2.a.e(it)

                    val errorMessage =
                    when(it) {
                        is PurchaseException -> getString(R.string.no_content)
                        else -> getString(R.string.network_error_alert)
                    }

                    DialogHelper.showAlert(this, errorMessage)
                    {
                        finish()
                    }
                }
            )
    }

    override fun onDestroy()
    {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTENTS_NO, contentsNo)
        outState.putString(PREVIEW_URL, previewUrl)
    }
}
