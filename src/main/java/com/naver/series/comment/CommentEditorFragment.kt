/*
 * Provides the comment input box and shares the activity-scoped CommentWriteViewModel with its
 * host through activityViewModels, so the activity and this fragment work on one instance. Focus
 * changes set the binding's focus flag. Losing focus hides the soft keyboard, and gaining it sends
 * an analytics event. Each text change pushes the current length into the binding. A one-shot
 * reset event from the view model clears focus and, when its content is true, also empties the
 * text.
 */
package com.naver.series.comment

import com.naver.series.logging.Analytics
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import com.naver.series.databinding.CommentEditorFragmentBinding as CommentEditorBinding
import com.naver.series.logging.Logger

class CommentEditorFragment : BaseFragment() {
    private val viewModel: CommentWriteViewModel by activityViewModels()
    /**
     * Set in onCreateView, so every later use goes through a safe call.
     */
    private var binding: CommentEditorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CommentEditorBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.setViewModel(viewModel)

        binding?.commentEditor?.let { commentEditText ->
            commentEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                binding?.setIsFocus(hasFocus)

                if (hasFocus.not()) {
                    val imm = commentEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(commentEditText.windowToken, 0)
                } else {
                    // The event name depends on whether the shared view model has a parent comment
                    // number: non-null sends "writeReply", null sends "write".
                    val prefix = if (viewModel.parentCommentNo() != null) "writeReply" else "write"
                    Analytics.sendEvent(prefix)
                }
            }
            commentEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    Logger.log("CommentEditorFragment count : ${s?.length}")
                    // Passes the whole text length, not the changed span. Typing "abc" reports 3,
                    // and a null sequence passes null.
                    binding?.setCurrentCount(s?.length)
                }
            })
            // Focus is requested only when the argument is explicitly true. A missing arguments
            // bundle or key leaves the field unfocused.
            if (arguments?.getBoolean("requestFocus") == true) {
                commentEditText.requestFocus()
            }
        }

        viewModel.editorResetEvent().observe(viewLifecycleOwner) { event ->
            val shouldClearContent = event.getContentIfNotHandled() ?: return@observe

            binding?.commentEditor?.apply {
                // Clearing focus fires the focus listener above with hasFocus false, which also
                // hides the keyboard.
                clearFocus()
                if (shouldClearContent) {
                    setText(null)
                }
            }
        }
    }
}
