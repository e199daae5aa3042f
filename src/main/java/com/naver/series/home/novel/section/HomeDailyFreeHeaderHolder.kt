/*
 * Header row holder whose sort button opens a popup of sort options; the chosen option is written
 * to the bound view model's sortType and its name is reported through NdsApp.
 */
package com.naver.series.home.novel.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.widget.PopupMenuHelper
import com.naver.series.databinding.HomeDailyFreeHeaderBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.ListOptions

class HomeDailyFreeHeaderHolder(
    val binding: HomeDailyFreeHeaderBinding, val serviceType: ServiceType
) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.btnSort.setOnClickListener {
            onSortButtonClicked(it)
        }
    }

    private fun onSortButtonClicked(view: View) {
        // Any service type other than NOVEL gets the comic promotion sort options.
        val list = if (serviceType === ServiceType.NOVEL)
            ListOptions.NovelPromotionHome.list
        else
            ListOptions.ComicPromotionHome.list
        PopupMenuHelper.attachSortingMenus(
            view, list
        ) { item ->
            binding.viewModel?.sortType?.value = item
            NdsApp.eventOnCurrentScreen("ali${item.name}")
        }
    }
}
