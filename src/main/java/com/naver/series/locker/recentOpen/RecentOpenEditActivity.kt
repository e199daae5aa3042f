/*
 * Lets the user select recently opened contents and delete them from the local database for the
 * logged-in user. The list comes from a view model built from the serviceType extra. Each list
 * emission goes to the adapter, the list scrolls back to the position passed in the intent, and
 * the postponed enter transition is released. The adapter and the select-all box share one check
 * state manager, whose count and state LiveData drive the binding and the checkbox. Delete asks
 * for confirmation, runs the query on an IO coroutine, and finishes on the UI thread once any row
 * is removed.
 */
package com.naver.series.locker.recentOpen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.naver.series.R
import com.naver.series.auth.SLoginManager
import com.naver.series.common.manager.CheckState
import com.naver.series.common.manager.CheckStateManager
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.isActivityTransitionSupported
import com.naver.series.databinding.LockerRecentOpenEditActivityBinding
import com.naver.series.locker.LockerEditTransition
import com.naver.series.locker.finishWithTitleFadeOut
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.model.RecentOpenContents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity for recent open edit feature.
 */
class RecentOpenEditActivity : AppCompatActivity() {

    private lateinit var binding: LockerRecentOpenEditActivityBinding
    private lateinit var viewModel: RecentOpenEditViewModel
    private lateinit var adapter: RecentOpenEditRecyclerViewAdapter

    /**
     * Shared with the adapter, so row taps and select-all change the same selection; the lambda
     * passes each content through unchanged.
     */
    val checkStateManager = CheckStateManager(
        { content: RecentOpenContents ->
            content
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.locker_recent_open_edit_activity)
        if (isActivityTransitionSupported()) {
            LockerEditTransition(
                layout_locker_recent_open_edit_action,
                toolbar_title,
                textview_locker_recent_open_edit_cancel,
                checkbox_recent_open_edit_select_all
            ).into(this)

            // Once postponed, the screen stays hidden until startPostponedEnterTransition runs in
            // the list observer.
            window.setAllowEnterTransitionOverlap(true)
            // Delay activity enter transition until initial data set.
            postponeEnterTransition()
        }

        val serviceType = intent.getStringExtra("serviceType")
        val factory = RecentOpenEditViewModel.Factory(serviceType)
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(RecentOpenEditViewModel::class.java)

        // The adapter is assigned further down, but LiveData only delivers once the activity is
        // started, after onCreate has finished.
        viewModel.modelList.observe(this, Observer {
            adapter.submitList(it)
            // Posted so the scroll runs after the current work on the view's queue; without extras
            // both values default to 0, which scrolls to the top.
            recyclerview_locker_recent_open_edit.post {
                // Restore exact location of previous screen.
                val layoutManager = recyclerview_locker_recent_open_edit.layoutManager as? LinearLayoutManager
                layoutManager?.scrollToPositionWithOffset(
                    intent.getIntExtra("locker_item_position", 0),
                    intent.getIntExtra("locker_item_offset", 0)
                )
            }

            if (isActivityTransitionSupported()) {
                recyclerview_locker_recent_open_edit.post {
                    // Start activity enter transition.
                    startPostponedEnterTransition()
                }
            }
        })

        adapter = RecentOpenEditRecyclerViewAdapter(checkStateManager).apply {
            // Stable ids let RecyclerView keep row views matched across the full rebind that
            // select-all triggers.
            setHasStableIds(true)
        }

        recyclerview_locker_recent_open_edit.adapter = adapter

        // Disable RecyclerView change animation.
        (recyclerview_locker_recent_open_edit.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        textview_locker_recent_open_edit_cancel.setOnClickListener {
            finishWithTitleFadeOut(toolbar_title)
        }

        checkbox_recent_open_edit_select_all.setOnClickListener {
            checkStateManager.changeCheckedAll()
            // Select-all can flip every row's checkbox, so all visible rows are rebound.
            adapter.notifyDataSetChanged()
        }

        checkStateManager.observableCheckCount.observe(this, Observer {
            binding.selectedCount = it
        })

        checkStateManager.observableCheckState.observe(this, Observer {
            // The box shows as checked only for ALL_CHECKED, so EXCLUDE_MODE and SOME_CHECKED
            // leave it unchecked.
            checkbox_recent_open_edit_select_all.isChecked = it == CheckState.ALL_CHECKED
        })

        layout_locker_recent_open_edit_action.setOnClickListener {
            // remove checked items
            val getResultItems = checkStateManager.getResult()
            val myId = SLoginManager.getUserId()

            // Without a user id the click does nothing and no dialog appears.
            if (myId.isNullOrEmpty()) {
                return@setOnClickListener
            }

            deleteWithPopup {
                // Each branch returns the number of deleted rows; any other state deletes nothing
                // and yields 0.
                val deletedCount = when (getResultItems.state) {
                    CheckState.ALL_CHECKED ->
                        SeriesDatabase.getInstance().lockerUserRecentOpenContentDao.deleteAll(myId)
                    CheckState.EXCLUDE_MODE ->
                        SeriesDatabase.getInstance().lockerUserRecentOpenContentDao.deleteWithout(
                            getResultItems.resultList.map { it.contentsNo },
                            myId
                        )
                    CheckState.SOME_CHECKED ->
                        SeriesDatabase.getInstance().lockerUserRecentOpenContentDao.delete(getResultItems.resultList)
                    else -> 0
                }

                // This runs on the IO coroutine, so the finish is switched to the UI thread; with
                // 0 deletions the screen stays open.
                if (deletedCount > 0) {
                    runOnUiThread {
                        finishWithTitleFadeOut(toolbar_title)
                    }
                }
            }
        }
    }

    private fun deleteWithPopup(function: () -> Unit) {
        // The prompt is formatted with the selected count that the binding currently holds.
        val message = getString(
            R.string.delete_alert_message,
            binding.selectedCount
        )
        AlertDialogHelper.showChooserDialog(
            this,
            message,
            {
                // The work runs only on the dialog's confirm callback, in a new scope that the
                // activity's lifecycle does not cancel.
                CoroutineScope(Dispatchers.IO).launch {
                    function()
                }
            })
    }

    /**
     * Transition-driven finishes use the same title fade-out as the cancel button.
     */
    override fun finishAfterTransition() {
        finishWithTitleFadeOut(toolbar_title)
    }
}
