/*
 * Supplies one header row whose view holder shows the service type and landing type kept here.
 * Callers push new values through the two setters, and a landing type picked in the header goes
 * out through onLandingTypeSelected.
 */
package com.naver.series.feature.legend.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.legend.LegendLandingType
import com.naver.series.feature.legend.databinding.LegendItemHeaderBinding

internal class LegendHeaderAdapter(
    private val onLandingTypeSelected: (LegendLandingType) -> Unit
) : RecyclerView.Adapter<LegendHeaderViewHolder>() {
    private var serviceType: ServiceType? = null
    private var landingType: LegendLandingType? = null

    /**
     * There is always exactly one row, so position 0 is the only index the setters need to
     * refresh.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendHeaderViewHolder {
        val binding = LegendItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LegendHeaderViewHolder(
            binding = binding,
            onLandingTypeSelected = onLandingTypeSelected
        )
    }

    override fun onBindViewHolder(holder: LegendHeaderViewHolder, position: Int) {
        holder.bind(serviceType, landingType)
    }

    /**
     * Equal values are ignored so repeated updates don't rebind; the holder draws its selector
     * only once both fields are non-null.
     */
    fun setServiceType(value: ServiceType?) {
        if (serviceType != value) {
            serviceType = value
            notifyItemChanged(0)
        }
    }

    fun setLandingType(value: LegendLandingType?) {
        if (landingType != value) {
            landingType = value
            notifyItemChanged(0)
        }
    }
}
