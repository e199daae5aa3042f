/*
 * Shows a storage-choice sub menu over a list, or hides it when switching to SD card is not
 * allowed. It reads the enabled storages, finds the saved one, and builds a FixedFloatingSubMenu
 * with one tab per storage, preselecting that one. Picking a tab passes its storage to the
 * callback and logs an event.
 */
package com.naver.series.locker.storage

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.naver.series.common.download.DownloadStoragePreference
import com.naver.series.common.download.DownloadStorageUtils
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.widget.FixedFloatingSubMenu
import com.naver.series.data.model.common.DownloadStorage

class StorageSDCardMenuManager {
    companion object {
        fun showStorageMenu(
            context: Context,
            recyclerView: RecyclerView,
            subMenuView: View,
            onClick: (DownloadStorage) -> Unit
        ): FixedFloatingSubMenu? {

            if (!DownloadStoragePreference.canSwitchToSdCard(context)) {
                //SD카드로 변경할 수 없으면 메뉴표시하지 않음
                subMenuView.visibility = View.GONE
                return null
            }

            val storages = DownloadStorageUtils.getEnabledStorages(context)
            // indexOfFirst gives -1 when the saved storage is not among the enabled ones, so no
            // tab starts selected.
            val selectedIndex = storages.indexOfFirst { it == DownloadStoragePreference.getStorage(context) }
            return FixedFloatingSubMenu(recyclerView, subMenuView).apply {
                build(
                    storages,
                    { position: Int, storage: DownloadStorage? ->
                        newTab().also { tab ->
                            tab.setText(context.getString(storage!!.titleResId))
                            tab.setTag(position)
                        }.let {
                            addTab(it, position == selectedIndex)
                        }
                    },
                    { tab: TabLayout.Tab ->
                        storages.getOrNull(tab.position)?.let {
                            onClick(it)
                            NdsEventLogger.eventOnCurrentScreen("tab" + it.nClickName)
                        }
                    }
                )
            }.also {
                // Visibility follows the return value: VISIBLE when a menu is returned, GONE when
                // null is returned.
                subMenuView.visibility = View.VISIBLE
            }
        }
    }
}
