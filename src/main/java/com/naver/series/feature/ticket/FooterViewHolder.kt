/*
 * Builds a footer row that shows the ticket_detail_charging_info_message string array as bulleted
 * text; the text is set once in init, so nothing needs rebinding per position.
 */
package com.naver.series.feature.ticket

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.extension.android.ui.setBulletText
import com.naver.series.feature.ticket.databinding.MyTicketDetailListFooterItemBinding

class FooterViewHolder(binding: MyTicketDetailListFooterItemBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.resources.getStringArray(R.array.ticket_detail_charging_info_message).toList().let {
            binding.sectionMyTicketChargeGuide.setBulletText(it, paragraphLineSpaceDP = 3.5f, bulletRadius = 4, gapWidth = 15)
        }
    }
}
