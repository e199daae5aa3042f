/*
 * Hosts the reply screen for one parent comment. onCreate reads the identifiers from saved state
 * or the launch intent and pushes the same values into two view models: CommentReplyViewModel for
 * the list, and the activity-scoped CommentWriteViewModel that the editor fragment also uses. A
 * successful write goes to the reply view model and is set as the activity result. Running
 * purchase or write tasks show a shared loading dialog. On first creation only, the list fragment
 * and the editor fragment are added. createIntent writes the extras that onCreate reads.
 */
package com.naver.series.comment

import com.naver.series.logging.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.naver.series.domain.model.ServiceType
import com.naver.series.extension.handleError
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import com.naver.series.databinding.CommentReplyActivityBinding as CommentReplyBinding
import dialog.LoadingDialog
import task.TaskState

@AndroidEntryPoint
class CommentReplyActivity : AppCompatActivity() {
    companion object {
        /**
         * Extra keys must match those read in onCreate. A null episodeId, volumeNo or
         * parentCommentNo is read back as -1, and a null isParentCommentBest as false.
         */
        fun createIntent(
            context: Context,
            episodeId: Int?,
            volumeNo: Int? = null,
            parentCommentNo: Long?,
            serviceType: String?,
            title: String?,
            volumeTitle: String? = null,
            requestFocus: Boolean = true,
            isParentCommentBest: Boolean? = null,
        ): Intent {
            return Intent(context, CommentReplyActivity::class.java).apply {
                putExtra("contentsNo", episodeId)
                putExtra("volumeNo", volumeNo)
                putExtra("serviceType", serviceType)
                putExtra("parentCommentNo", parentCommentNo)
                putExtra("title", title ?: "")
                putExtra("volumeTitle", volumeTitle)
                putExtra("requestFocus", requestFocus)
                putExtra("isParentCommentBest", isParentCommentBest)
            }
        }
    }

    private var contentsNo: Int? = null
    private var volumeNo: Int? = null
    private var serviceType: String? = null
    private var parentCommentNo: Long? = null
    private var title: String? = null
    private var volumeTitle: String? = null
    private var isParentCommentBest: Boolean? = null

    private val replyViewModel by viewModels<CommentReplyViewModel>()

    /**
     * Lazy, so the dialog is built on the first showLoading call. The lambda given to
     * LoadingDialog sets FLAG_ALT_FOCUSABLE_IM on this activity's window.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CommentReplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // After recreation the value comes from onSaveInstanceState, which wrote null as -1. A
        // restored number is therefore never null, and a missing intent extra also yields -1.
        contentsNo = if (savedInstanceState != null) {
            savedInstanceState.getInt("contentsNo")
        } else {
            intent.getIntExtra("contentsNo", -1)
        }
        volumeNo = if (savedInstanceState != null) {
            savedInstanceState.getInt("volumeNo")
        } else {
            intent.getIntExtra("volumeNo", -1)
        }
        // A null saved string falls back to the intent extra, unlike the numeric fields.
        serviceType = savedInstanceState?.getString("serviceType") ?: intent.getStringExtra("serviceType")
        parentCommentNo = if (savedInstanceState != null) {
            savedInstanceState.getLong("parentCommentNo")
        } else {
            intent.getLongExtra("parentCommentNo", -1L)
        }
        title = savedInstanceState?.getString("title") ?: intent.getStringExtra("title")
        volumeTitle = savedInstanceState?.getString("volumeTitle") ?: intent.getStringExtra("volumeTitle")
        // A null flag becomes false on both paths.
        isParentCommentBest = if (savedInstanceState != null) {
            savedInstanceState.getBoolean("isParentCommentBest")
        } else {
            intent.getBooleanExtra("isParentCommentBest", false)
        }
        binding.titleText.text = title

        // 댓글 Viewmodel 설정
        replyViewModel.apply {
            // The list and the editor receive identical service type, content, volume and parent
            // values, so they address the same thread.
            setServiceType(ServiceType.findByName(serviceType))
            setContentsNo(contentsNo)
            setSeriesNo(volumeNo)
            setParentCommentNo(parentCommentNo)
            setParentBest(isParentCommentBest)

            // The dialog shows while the purchase task is RUNNING and hides for any other state.
            purchaseStatusEvent().observe(this@CommentReplyActivity) { event ->
                val status = event.getContentIfNotHandled() ?: return@observe

                loadingDialog.showLoading(status.status() == TaskState.RUNNING)
            }
        }

        // 대댓글 작성 시 하나의 EditText 를 사용하기 때문에
        // Activity 에서 scope 된 ViewModel 을 사용
        val editorViewModel by viewModels<CommentWriteViewModel>()

        // This is the instance CommentEditorFragment gets through activityViewModels. The
        // parentCommentNo set here is what makes its focus event "writeReply".
        editorViewModel.apply {
            setServiceType(ServiceType.findByName(serviceType))
            setContentsNo(contentsNo)
            setSeriesNo(volumeNo)
            setParentCommentNo(parentCommentNo)

            writeResultEvent().observe(this@CommentReplyActivity) { event ->
                val result = event.getContentIfNotHandled() ?: return@observe

                // The reply list is updated first. The parent and count are then stored as
                // RESULT_OK data, and each later write replaces that data.
                replyViewModel.applyWriteResult(result)

                val data = Intent().apply {
                    putExtra("activity_result_parent_comment", result.parent)
                    putExtra("activity_result_count", result.count)
                }
                setResult(Activity.RESULT_OK, data)
            }

            errorEvent().observe(this@CommentReplyActivity) { e ->
                e.getContentIfNotHandled()?.let { exception ->
                    handleError(exception, this@CommentReplyActivity)
                }
            }
            // The write status drives the same dialog as the purchase status, so whichever event
            // arrives last decides whether it is visible.
            writeStatusEvent().observe(this@CommentReplyActivity) { event ->
                val writeStatus = event.getContentIfNotHandled() ?: return@observe

                loadingDialog.showLoading(writeStatus.status() == TaskState.RUNNING)
            }
        }

        // Only on first creation. After recreation the fragment manager restores both fragments,
        // and adding them again would duplicate them.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                // 댓글 리스트
                add(R.id.constraint_layout_comment, CommentListFragment.newInstance(volumeTitle))
                // 댓글 수정창
                add(R.id.container_comment_editor, CommentEditorFragment()
                    .apply {
                        arguments = Bundle().apply {
                            // Defaults to true when the extra is absent, matching the createIntent
                            // default.
                            putBoolean("requestFocus", intent.getBooleanExtra("requestFocus", true))
                        }
                    }
                )
                commit()
            }
        }
    }

    /**
     * Bundle primitives cannot hold null, so nulls are written as -1, -1L or false. onCreate reads
     * them back as those values.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("contentsNo", contentsNo ?: -1)
        outState.putInt("volumeNo", volumeNo ?: -1)
        outState.putString("serviceType", serviceType)
        outState.putString("title", title)
        outState.putLong("parentCommentNo", parentCommentNo ?: -1L)
        outState.putString("volumeTitle", volumeTitle)
        outState.putBoolean("isParentCommentBest", isParentCommentBest ?: false)
    }

    override fun onStart() {
        super.onStart()

        // The screen name is the lowercased service type plus "_comment". For example, "ABC"
        // becomes "abc_comment", and a null type yields "null_comment".
        Analytics.sendScreenView("${serviceType?.lowercase()}_comment")
    }
}
