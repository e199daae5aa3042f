/*
 * Hosts the user's own comment screen. It restores the service type from saved state or the
 * launching intent into the view model. Once the view model's buffer flag is known and the
 * activity is resumed, it adds either the buffer-app fragment or the comment list fragment.
 * Comment clicks arrive as view model events and open a reply screen with request code 200. When
 * that screen returns OK with a removed-id array, the ids go back to the view model.
 */
package com.naver.series.comment

import com.naver.series.logging.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.nhn.android.nbooks.R
import com.naver.series.comment.model.CommentItem
import com.naver.series.domain.model.ServiceType
import com.naver.series.domain.model.comment.CommentTicketType
import commentbuffer.CommentBufferAppFragment
import converter.ContentIdConverter
import com.naver.series.databinding.MyCommentActivityBinding as MyCommentBinding
import com.naver.series.common.livedata.observeEvent
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MyCommentActivity : Hilt_MyCommentActivity() {

    private val viewModel: MyCommentViewModel by viewModels()

    lateinit var binding: MyCommentBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 200 with RESULT_OK are handled; if the extra is missing,
        // the view model is left untouched.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            data?.getLongArrayExtra("activity_result_removed_comment_list")?.toList()?.let { list ->
                viewModel.removeComments(list)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MyCommentBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        bindViewModel(savedInstanceState)
        lifecycleScope.launch {
            // Suspends until the first non-null flag, so no fragment is added before the view
            // model decides.
            val isBuffered = viewModel.showsBufferApp.filterNotNull().first()

            // Adds the buffer app screen or the comment list once, when the activity is resumed.
            withResumed {
                val tag = if (isBuffered) {
                    "comment_buffer_app_fragment"
                } else {
                    "my_comment_fragment"
                }
                // The tag lookup keeps a second copy from being added when the fragment manager
                // has already restored the fragment after recreation.
                if (supportFragmentManager.findFragmentByTag(tag) == null) {
                    supportFragmentManager
                        .beginTransaction()
                        .add(
                            R.id.constraint_layout_comment,
                            if (isBuffered) {
                                CommentBufferAppFragment()
                            } else {
                                MyCommentFragment()
                            },
                            tag
                        )
                        .commit()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved by name, so getStringFromBundleOrIntent prefers it over the intent extra on
        // recreation.
        outState.putString("serviceType", viewModel.serviceType.name)
    }

    override fun onStart() {
        super.onStart()
        Analytics.logScreen("my_comment")
    }

    private fun getStringFromBundleOrIntent(savedInstanceState: Bundle?, key: String): String? {
        // Saved state wins over the intent; if both lack the key, null is passed on to
        // ServiceType.fromName.
        return savedInstanceState?.getString(key) ?: intent.getStringExtra(key)
    }

    private fun bindViewModel(savedInstanceState: Bundle?) {
        val serviceType = ServiceType.fromName(getStringFromBundleOrIntent(savedInstanceState, "serviceType"))
        viewModel.updateServiceType(serviceType)

        viewModel.commentClickEvent.observeEvent(this) { vo ->
            openCommentReply(this, vo)
        }
    }

    private fun openCommentReply(context: Context, item: CommentItem) {
        // A ticket's service type takes priority; without a ticket, the view model's service type
        // is used.
        val serviceType = item.ticket?.let { CommentTicketType.serviceTypeOf(it) } ?: viewModel.serviceType
        val intent = CommentReplyActivity.createIntent(
            from = context,
            contentId = ContentIdConverter.convert(serviceType, item.objectId),
            categoryId = item.categoryId?.runCatching(String::toInt)?.getOrNull(),
            parentCommentNo = item.parentCommentNo,
            contentTitle = serviceType.name,
            title = item.title?.takeIf { item.categoryId == null } ?: item.volumeName,
            description = item.volumeName,
            webtoonLinkedOut = item.replyCount == 0
        )
        startActivityForResult(intent, 200)
    }

    companion object
}
