/*
 * Hosts the ranking bridge screen in a bare fragment container. It reads the ranking type, filter
 * type and service type from the launching Intent. These go in a Bundle to a fragment from the
 * injected FragmentCreator. Without a type query parameter it shows an alert and finishes instead.
 */
package com.naver.series.feature.bridge

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.extension.android.ui.showMessageAlert
import com.naver.series.navigator.FragmentCreator
import com.naver.series.navigator.FragmentProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RankingBridgeActivity: Hilt_RankingBridgeActivity() {
    @Inject
    lateinit var fragmentCreator: FragmentCreator

    @Inject
    lateinit var serviceTypeMapper: StringToServiceTypeMapper

    /**
     * Lazy, so the Hilt-injected mapper is set before first use; a missing or unmatched Uri
     * serviceType falls back to the mapped extra.
     */
    private val serviceType: ServiceType by lazy {
        parseServiceType(intent?.data)
            ?: serviceTypeMapper.map(intent.getStringExtra("serviceType"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentContainerView = FragmentContainerView(this)
            .apply {
                id = R.id.ranking_fragment_container
            }

        enableEdgeToEdgeWithStyle()
        setContentView(fragmentContainerView)

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so it is not replaced again.
        if (savedInstanceState == null) {
            // Uppercased, so ?type=daily passes DAILY.
            val rankingType =
                intent?.data?.getQueryParameter("type")?.uppercase()
                    ?: run {
                        // The return aborts the rest of onCreate, and the alert's callback
                        // finishes the activity.
                        AlertDialog.Builder(this).showMessageAlert(
                            R.string.common_invalid_param_message
                        ) { finish() }
                        return
                    }
            val bundle = bundleOf(
                "serviceType" to serviceType.name,
                "KEY_RANKING_TYPE" to rankingType
            )

            // Optional and added only when present.
            intent?.data?.getQueryParameter("filterType")?.uppercase()?.let {
                bundle.putString("preferredFilterType", it)
            }

            supportFragmentManager
                .beginTransaction()
                .replace(
                    fragmentContainerView.id,
                    fragmentCreator.createFragment(FragmentProvider.UniqueName.RANKING_BRIDGE, bundle)
                )
                .commit()
        }
    }

    /**
     * Matches case-insensitively, so ?serviceType=comic gives COMIC; an unknown name makes
     * enumValueOf throw, which is caught to yield null.
     */
    private fun parseServiceType(data: Uri?): ServiceType? =
        data?.getQueryParameter("serviceType")
            ?.uppercase()
            ?.run {
                try {
                    enumValueOf<ServiceType>(this)
                } catch (e: Exception) {
                    null
                }
            }

    companion object
}
