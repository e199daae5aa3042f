/*
 * Lays reading-note rows on top of the base adapter's binding, with edit mode off, then connects
 * three views in each row to the callbacks the screen supplies. A tap on the whole row is
 * throttled through the given lifecycle scope. The badge and date views use plain click listeners.
 * Every handler does nothing when getItem returns null.
 */
package com.naver.series.feature.locker.scrap.detail

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.naver.series.core.ui.recyclerview.viewholder.DataBindingViewHolder
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.feature.locker.databinding.LockerScrapBookmarkItemBinding

/**
 * 독서 노트 보관함 상세
 * 독서 노트 아이템 어댑터
 */
class LockerReadingNotesDetailAdapter(
    private val onClick: (ViewerScrap) -> Unit,
    private val onClickMoreAction: (ViewerScrap, View) -> Unit,
    private val onClickMemoText: (ViewerScrap) -> Unit,
    private val lifecycleScope: LifecycleCoroutineScope
) : BaseLockerReadingNotesDetailAdapter(editMode = false) {

    override fun onBindViewHolder(holder: DataBindingViewHolder<LockerScrapBookmarkItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The item is read once per bind, so each listener acts on the item bound at this
        // position; rebinding a recycled holder sets new listeners over the old ones.
        val item = getItem(position)
        with(holder.binding as LockerScrapBookmarkItemBinding) {
            // 독서 노트 아이템 클릭시
            root.setThrottledClickListener(lifecycleScope) {
                item?.let(onClick)
            }
            // 독서 노트 더보기 아이콘 클릭시
            imageBadge.setOnClickListener { view ->
                item?.let {
                    // The tapped badge view is passed along with the item.
                    onClickMoreAction(it, view)
                }
            }
            // 메모장 아이템 클릭시
            textviewDate.setOnClickListener {
                // The date text view, not a separate memo view, triggers the memo callback.
                item?.let(onClickMemoText)
            }
        }
    }
}
