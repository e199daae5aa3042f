/*
 * Wires the favorite-edit screen's cancel, select-all and delete controls to the view model, and
 * keeps the binding's checked count and all-checked flag in step with the checked items. Handlers
 * are registered in init, so they are live as soon as the presenter is built. The select-all and
 * delete handlers cast the binding's context to FavoriteEditActivity, so the binding must belong
 * to that activity.
 */
package com.naver.series.locker.presenter

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.naver.series.R
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.databinding.ActivityFavoriteEditBinding
import com.naver.series.extension.toast
import com.naver.series.locker.favorite.FavoriteEditActivity
import com.naver.series.locker.favorite.FavoriteEditViewModel

class FavoriteEditViewPresenter(
    private val activityBinding: ActivityFavoriteEditBinding,
    private val viewModel: FavoriteEditViewModel
) {
    fun getBinding(): ActivityFavoriteEditBinding {
        return activityBinding
    }

    init {
        activityBinding.apply {
            textviewLockerFavoriteEditCancel.setOnClickListener(this@FavoriteEditViewPresenter::finishActivity)
            checkboxFavoriteEditSelectAll.setOnClickListener(this@FavoriteEditViewPresenter::onSelectAllClick)
            layoutLockerFavoriteEditAction.setOnClickListener(this@FavoriteEditViewPresenter::onDeleteClick)
        }
    }

    private fun finishActivity(view: View) {
        (activityBinding.root.context as FragmentActivity).finish()
    }

    private fun onSelectAllClick(view: View) {
        // Checks or unchecks every item to match the checkbox state just toggled, then refreshes
        // the counters and redraws all rows from position 0 through the list size.
        viewModel.checkAll(activityBinding.checkboxFavoriteEditSelectAll.isChecked)
        updateDeleteButtonUI()
        (activityBinding.root.context as FavoriteEditActivity).adapter.notifyItemRangeChanged(0, viewModel.favoriteListLiveData.value!!.size)
    }

    private fun onDeleteClick(view: View) {
        // Nothing happens when no item is checked. Otherwise the dialog's confirm action shows a
        // toast and deletes the checked favorites, and once deletion completes it finishes the
        // activity with RESULT_OK.
        val deletedItemCount = viewModel.favoriteListLiveData.value?.count { it.checked } ?: 0
        if (deletedItemCount <= 0) return

        val context = activityBinding.root.context as FavoriteEditActivity
        AlertDialogHelper.showFavoriteRemoveDialog(activityBinding.root.context, deletedItemCount) {
            activityBinding.root.context.toast(R.string.favorite_remove_toast_message)
            viewModel.deleteFavoriteList {
                context.setResult(Activity.RESULT_OK)
                context.finish()
            }
        }
    }

    fun onClickSelectItem(view: View, position: Int) {
        viewModel.changeCheck(position)
    }

    fun updateDeleteButtonUI() {
        val deletedItemCount = viewModel.favoriteListLiveData.value?.count { it.checked } ?: 0
        // An empty or missing list gives 0 == 0, so isAllChecked is true. With 3 of 5 items
        // checked, checkedCount is 3 and isAllChecked is false.
        val isCheckedAll = deletedItemCount == (viewModel.favoriteListLiveData.value?.size ?: 0)
        activityBinding.checkedCount = deletedItemCount
        activityBinding.isAllChecked = isCheckedAll
    }
}
