/*
 * Renders the mediation-network list as expandable rows. getView recycles or creates an ItemView
 * and binds it to the provider at that position. Expansion state lives in a set of row indexes
 * shared by all rows: tapping a header toggles its index and calls notifyDataSetChanged, which
 * re-binds every visible row. When a row is expanded, it shows an optional error message and one
 * line per non-null ad adapter slot of the provider's configuration. Each line is marked available
 * or unavailable from the provider status alone. setProviders must be used to swap data, because
 * it also resets the expansion state.
 */
package com.naver.gfpsdk.internal.debugger.ui.sdk

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.data.ProviderInfo
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.ProviderConfiguration
import kotlin.math.floor

internal class GfpAdDebuggerMediationNetworksTabAdapter : BaseAdapter() {

    /**
     * Replaced as a whole by setProviders and never mutated in place, so getCount and getItem
     * always read the same list.
     */
    private var providers = emptyList<ProviderInfo>()
    /**
     * Holds list indexes, not providers, so an index only has meaning for the current list; this
     * is why setProviders clears it.
     */
    private val selectedPositions = mutableSetOf<Int>()

    override fun getCount() = providers.size
    override fun getItem(position: Int) = providers[position]
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view of any other type is ignored and a fresh ItemView is inflated instead.
        val view = convertView as? ItemView ?: ItemView(parent.context)
        return view.apply {
            bindView(position)
        }
    }

    fun setProviders(value: List<ProviderInfo>) {
        providers = value
        // Without this clear, index 2 expanded in the old list would expand whatever provider
        // lands at index 2 in the new one.
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    private fun ItemView.bindView(position: Int) {
        val provider = providers[position]

        // NOT_INSTALLED는 확장 불가
        val canExpand = provider.status != ProviderInfo.Status.NOT_INSTALLED
        // Both conditions are required, so a NOT_INSTALLED row is never drawn expanded even if its
        // index is somehow in the set.
        val isExpanded = selectedPositions.contains(position) && canExpand
        bind(provider, isExpanded, canExpand)

        if (canExpand) {
            // The listener is installed on every bind because recycled views move between
            // positions; the lambda captures this bind's position, and notifyDataSetChanged then
            // re-binds rows with the toggled state.
            headerView.setOnClickListener {
                if (selectedPositions.contains(position)) {
                    selectedPositions.remove(position)
                } else {
                    selectedPositions.add(position)
                }
                notifyDataSetChanged()
            }
        } else {
            // The listener must be removed explicitly, because a recycled header may still carry a
            // toggle listener from an expandable row at another position.
            headerView.setOnClickListener(null)
            headerView.isClickable = false
        }
    }

    private enum class AdapterAvailability {
        AVAILABLE,
        UNAVAILABLE
    }

    /**
     * Groups everything that differs between an available and an unavailable adapter line, so
     * createAdapterTypeRow picks it with a single when.
     */
    private data class AdapterTypeDisplay(
        val icon: String,
        val iconColorRes: Int,
        @StringRes val statusTextRes: Int,
        @ColorRes val statusColorRes: Int
    )

    /**
     * Inflates its row layout into itself during init. The lazy child lookups therefore run after
     * inflation, and only once per view, however often it is re-bound.
     */
    private class ItemView(context: Context) : NasFrameLayout(context), ViewExtensions {

        val headerView: View by lazy {
            findViewById<View>(R.id.gfp__ad__debugger_sdk_item_mediation_network_header)
        }
        val networkNameTextView: TextView by lazy {
            findViewById<TextView>(R.id.gfp__ad__debugger_sdk_item_mediation_network_name)
        }
        val networkVersionTextView: TextView by lazy {
            findViewById<TextView>(R.id.gfp__ad__debugger_sdk_item_mediation_network_version)
        }
        val networkStatusTextView: TextView by lazy {
            findViewById<TextView>(R.id.gfp__ad__debugger_sdk_item_mediation_network_status)
        }
        val chevronTextView: TextView by lazy {
            findViewById<TextView>(R.id.gfp__ad__debugger_sdk_item_mediation_network_chevron)
        }
        val expandableSection: View by lazy {
            findViewById<View>(R.id.gfp__ad__debugger_sdk_item_mediation_network_expandable_section)
        }
        val errorMessageTextView: TextView by lazy {
            findViewById<TextView>(R.id.gfp__ad__debugger_sdk_item_mediation_network_error_message)
        }
        val adapterTypesContainer: LinearLayout by lazy {
            findViewById<LinearLayout>(R.id.gfp__ad__debugger_sdk_item_mediation_network_adapter_types_container)
        }

        init {
            // MATCH_PARENT width makes the row span the list, and WRAP_CONTENT height lets it grow
            // when the expandable section is shown.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            LayoutInflater.from(context)
                .inflate(R.layout.gfp__ad__debugger_sdk_mediation_networks_item, this, true)
        }

        fun bind(networkInfo: ProviderInfo, isExpanded: Boolean, isExpandable: Boolean) {
            networkNameTextView.setText(networkInfo.definition.friendlyName)

            val version = networkInfo.sdkVersion
            // Visibility is reset on every bind because the view may be recycled; for example, a
            // version of 1.2.3 is shown as "v1.2.3", and a null version hides the field.
            networkVersionTextView.visibility = if (version != null) View.VISIBLE else View.GONE
            if (version != null) {
                networkVersionTextView.text = "v$version"
            }

            // 상태 배지
            val (statusTextRes, statusBgRes) = getStatusBadge(networkInfo.status)
            networkStatusTextView.text = getStringCompat(statusTextRes)
            networkStatusTextView.setBackgroundResource(statusBgRes)

            // 확장 화살표: NOT_INSTALLED은 화살표 미표시
            chevronTextView.visibility = if (isExpandable) View.VISIBLE else View.GONE
            if (isExpandable) {
                // The downward chevron marks an open row, and the rightward one marks a closed
                // row.
                chevronTextView.text = if (isExpanded) "⌄" else "›"
            }

            // 확장 영역
            expandableSection.visibility = if (isExpanded) View.VISIBLE else View.GONE
            if (isExpanded) {
                // 에러 메시지: NOT_INITIALIZED 단독에서만 표시
                val errorMsg = networkInfo.errorMessage
                val shouldShowError = networkInfo.status == ProviderInfo.Status.NOT_INITIALIZED
                        && !errorMsg.isNullOrEmpty()
                errorMessageTextView.visibility = if (shouldShowError) View.VISIBLE else View.GONE
                if (shouldShowError) {
                    errorMessageTextView.text = errorMsg
                }

                // 어댑터 가용성 테스트 결과
                val availabilityTested = networkInfo.status == ProviderInfo.Status.INITIALIZED
                        || networkInfo.status == ProviderInfo.Status.INSTALLED
                bindAdapterTypes(networkInfo.instance, availabilityTested)
            }
        }

        private fun bindAdapterTypes(instance: ProviderConfiguration?, isAvailable: Boolean) {
            // Clearing first is required, because a recycled view still holds the adapter lines of
            // the provider it showed before.
            adapterTypesContainer.removeAllViews()
            val adapterInfos = buildAdapterTypeInfos(instance, isAvailable)
            for (adapterInfo in adapterInfos) {
                adapterTypesContainer.addView(createAdapterTypeRow(context, adapterInfo))
            }
        }

        companion object
    }

    private data class AdapterTypeInfo(
        @StringRes val nameResId: Int,
        val availability: AdapterAvailability
    )

    companion object {
        /**
         * Checks seven adapter slots in a fixed order and keeps only the non-null ones, all with
         * the same availability. For example, with non-null banner and native slots and
         * isAvailable false, it yields two UNAVAILABLE entries, banner then native. A null
         * configuration yields an empty list, which leaves the container empty.
         */
        private fun buildAdapterTypeInfos(
            instance: ProviderConfiguration?,
            isAvailable: Boolean
        ): List<AdapterTypeInfo> {
            if (instance == null) return emptyList()
            return listOf(
                instance.bannerAdAdapter to R.string.gfp__ad__debugger_sdk_tab_mediation_adapter_banner,
                instance.videoAdAdapter to R.string.gfp__ad__debugger_sdk_tab_mediation_adapter_video,
                instance.nativeAdAdapter to R.string.gfp__ad__debugger_sdk_tab_mediation_adapter_native,
                instance.nativeSimpleAdAdapter to R.string.gfp__ad__debugger_sdk_tab_mediation_adapter_native_simple,
                instance.combinedAdAdapter to R.string.gfp__ad__debugger_sdk_tab_mediation_adapter_combined,
                instance.rewardedAdAdapter to R.string.gfp__ad__debugger_sdk_tab_mediation_adapter_rewarded,
                instance.interstitialAdAdapter to R.string.gfp__ad__debugger_sdk_tab_mediation_adapter_interstitial
            ).filter { (adapterClass, _) -> adapterClass != null }
                .map { (_, nameResId) ->
                    AdapterTypeInfo(
                        nameResId = nameResId,
                        availability = if (isAvailable) AdapterAvailability.AVAILABLE
                        else AdapterAvailability.UNAVAILABLE
                    )
                }
        }

        private fun createAdapterTypeRow(context: Context, adapterType: AdapterTypeInfo): View {
            // Lays out three columns: a fixed 20dp icon, a name that fills the remaining width,
            // and a status text sized to its content.
            return LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Computed with the floor-based helper below, so the padding is 3dp rounded down
                // to whole pixels.
                val vPad = context.dpToPx(3f)
                setPadding(0, vPad, 0, vPad)

                val display = when (adapterType.availability) {
                    AdapterAvailability.AVAILABLE -> AdapterTypeDisplay(
                        icon = "✓",
                        iconColorRes = R.color.gfp__ad__debugger_color_pass,
                        statusTextRes = R.string.gfp__ad__debugger_sdk_tab_mediation_available,
                        statusColorRes = R.color.gfp__ad__debugger_color_pass
                    )
                    AdapterAvailability.UNAVAILABLE -> AdapterTypeDisplay(
                        icon = "✗",
                        iconColorRes = R.color.gfp__ad__debugger_color_error,
                        statusTextRes = R.string.gfp__ad__debugger_sdk_tab_mediation_unavailable,
                        statusColorRes = R.color.gfp__ad__debugger_color_error
                    )
                }

                addView(TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(context.dpToPx(20f), LinearLayout.LayoutParams.WRAP_CONTENT)
                    textSize = 14f
                    text = display.icon
                    setTextColor(ContextCompat.getColor(context, display.iconColorRes))
                })

                addView(TextView(context).apply {
                    // Zero width with weight 1 makes the name take all leftover space, which
                    // pushes the status text to the right edge.
                    layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    textSize = 14f
                    text = context.getString(adapterType.nameResId)
                    setTextColor(ContextCompat.getColor(context, R.color.gfp__ad__debugger_color_on_surface))
                })

                addView(TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    textSize = 14f
                    text = context.getString(display.statusTextRes)
                    setTextColor(ContextCompat.getColor(context, display.statusColorRes))
                })
            }
        }

        private fun Context.dpToPx(dp: Float): Int {
            // applyDimension multiplies by the display density, and floor truncates the result;
            // for example, 3dp gives 6px at density 2.0 and 4px at density 1.5, where the raw
            // value is 4.5.
            return floor(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)).toInt()
        }

        /**
         * Returns a pair of string resource and badge drawable, which bind destructures into text
         * and background. Because this when is an expression over the enum, it must cover every
         * status, so adding a status value requires a new branch here.
         */
        private fun getStatusBadge(status: ProviderInfo.Status): Pair<Int, Int> = when (status) {
            ProviderInfo.Status.INITIALIZED -> Pair(
                R.string.gfp__ad__debugger_sdk_tab_mediation_initialized,
                R.drawable.gfp__ad__debugger_badge_blue
            )
            ProviderInfo.Status.NOT_INITIALIZED -> Pair(
                R.string.gfp__ad__debugger_sdk_tab_mediation_not_initialized,
                R.drawable.gfp__ad__debugger_badge_green
            )
            ProviderInfo.Status.BLOCKED -> Pair(
                R.string.gfp__ad__debugger_sdk_tab_mediation_blocked,
                R.drawable.gfp__ad__debugger_badge_red
            )
            ProviderInfo.Status.INSTALLED -> Pair(
                R.string.gfp__ad__debugger_sdk_tab_mediation_installed,
                R.drawable.gfp__ad__debugger_badge_green
            )
            ProviderInfo.Status.NOT_INSTALLED -> Pair(
                R.string.gfp__ad__debugger_sdk_tab_mediation_not_installed,
                R.drawable.gfp__ad__debugger_badge_gray
            )
        }
    }
}
