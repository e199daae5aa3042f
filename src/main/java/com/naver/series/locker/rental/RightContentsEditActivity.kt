/*
 * Lets the user pick rental contents from a list and apply one bulk action, delete or restore,
 * chosen by the ActionType passed to the constructor. The selection is held in checkedSelection,
 * which drives the adapter, the checked-count binding and the select-all box. The view model's
 * full list of content numbers is cached in allContentsNos, because the all-checked and exclude
 * modes describe the selection relative to that list. On confirm, the selection is turned into
 * concrete content numbers and handed to viewModel.editContents.
 */
package com.naver.series.locker.rental

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import com.nhn.android.nbooks.R
import pj.CheckedSelection
import pj.SelectionMode
import ss.RightContentsEditBinding
import com.naver.series.dialog.DialogHelper

@SuppressLint("Registered")
open class RightContentsEditActivity(
    private val actionType: ActionType,
) : Hilt_RightContentsEditActivity () {

    protected val viewModel: RightContentsEditViewModel by viewModels()
    protected lateinit var binding: RightContentsEditBinding
    protected lateinit var adapter: ContentsAdapter
    /**
     * Only the allContentsNos observer fills this. It stays uninitialized until the view model
     * emits a non-null list, which onEditActionClicked checks before using it.
     */
    private lateinit var allContentsNos: List<Int>
    val checkedSelection: CheckedSelection<ContentsItem, ContentsItem> =
        CheckedSelection<ContentsItem, ContentsItem> { it }.apply { setItemCount(0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RightContentsEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarTitle.setText(actionType.titleResId)
        setSupportActionBar(binding.toolbar)
        viewModel.loadContents(true)
        viewModel.allContentsNos.observe(this, Observer {
            it?.also(::setAllContentsNos)
        })
        adapter = ContentsAdapter(checkedSelection)
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.cancelButton.setOnClickListener(this::onCancelClicked)
        binding.selectAllCheckBox.setOnClickListener(this::onSelectAllClicked)
        checkedSelection.checkedCount.observe(this, Observer {
            binding.setCheckedCount(it)
        })
        checkedSelection.checkMode.observe(this, Observer {
            binding.selectAllCheckBox.isChecked = it == SelectionMode.ALL_CHECKED
        })
        binding.editActionText.setText(actionType.editActionName)
        binding.editActionButton.setOnClickListener(this::onEditActionClicked)
    }

    private fun resolveContentsNos(result: CheckedSelection.SelectionResult<ContentsItem, ContentsItem>) : List<Int> {
        return when(result.mode) {
            SelectionMode.SOME_CHECKED -> result.items.map(ContentsItem::contentsNo)
            SelectionMode.ALL_CHECKED -> allContentsNos
            // In exclude mode the items are the unchecked ones. With all numbers [1, 2, 3, 4] and
            // items numbered [2], the result is [1, 3, 4].
            SelectionMode.EXCLUDE_MODE -> allContentsNos.filterNot(result.items.map(ContentsItem::contentsNo)::contains)
            else -> emptyList()
        }
    }

    private fun setAllContentsNos(contentsNos: List<Int>) {
        this.allContentsNos = contentsNos
    }

    private fun onCancelClicked(v: View) {
        finish()
    }

    private fun onSelectAllClicked(v: View) {
        checkedSelection.toggleAll()
        // Every row's checked state may change, so all rows are rebound.
        adapter.notifyDataSetChanged()
    }

    private fun onEditActionClicked(v: View) {
        val result = checkedSelection.currentResult()
        val message = getString(
            actionType.dialogMessageId,
            result.count,
        )
        DialogHelper.showConfirmDialog(this, message, {
            val needsAll = result.mode == SelectionMode.ALL_CHECKED || result.mode == SelectionMode.EXCLUDE_MODE
            // If the full list has not arrived yet, a selection that depends on it is dropped
            // silently instead of reading the uninitialized property.
            if (!needsAll || ::allContentsNos.isInitialized) {
                viewModel.editContents(resolveContentsNos(result))
            }
        })
    }

    enum class ActionType(
        @StringRes val titleResId: Int,
        @StringRes val editActionName: Int,
        @StringRes val dialogMessageId: Int,
    ) {
        DELETE(
            titleResId = R.string.locker_toolbar_right_contents_trash,
            editActionName = R.string.locker_edit_select_delete,
            dialogMessageId = R.string.trash_right_content_edit_alert_dialog,
        ),
        RESTORE(
            titleResId = R.string.locker_toolbar_right_contents_restore,
            editActionName = R.string.locker_edit_select_restore,
            dialogMessageId = R.string.restore_right_content_edit_alert_dialog,
        )
    }
}
