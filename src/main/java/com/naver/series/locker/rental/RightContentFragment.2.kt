package com.naver.series.locker.rental

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.naver.series.databinding.LockerSearchContainerBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wires the search bar: the clear button, tapping the background to focus, widening on focus,
 * keyboard submit actions and cancel-button visibility.
 */
fun LockerSearchContainerBinding.applyEditMode(
    searchEvent: (String?) -> Unit,
    focusChangedCallback: (isFocused: Boolean) -> Unit
) {
    cancelView.setOnClickListener { clearSearch(this, searchEvent, it) }
    searchEditTextViewBackground.setOnClickListener { requestSearchFocus(this, it) }

    searchEditTextView.onFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(
                searchEditTextView,
                this,
                focusChangedCallback,
                view,
                hasFocus
            )
        }

    searchEditTextView.setOnEditorActionListener { view, actionId, event ->
        onSearchEditorAction(
            searchEvent,
            view,
            actionId,
            event
        )
    }

    searchEditTextView.addTextChangedListener(object : TextWatcher {

        private var searchDeferred: Deferred<Unit>? = null

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence falls into the else branch and shows the cancel button; only real
            // empty text hides it.
            if (s?.isEmpty() == true) {
                cancelView.visibility = View.GONE
                // Cancels any pending wait so only the latest clear is outstanding.
                searchDeferred?.cancel()
                // Waits 500 ms on the IO dispatcher after the text has been cleared
                CoroutineScope(Dispatchers.Main).launch {
                    searchDeferred = CoroutineScope(Dispatchers.IO).async {
                        delay(500)
                    }
                    searchDeferred?.await()
                }
            } else {
                cancelView.visibility = View.VISIBLE
            }
        }
    })
}

private fun clearSearch(
    binding: LockerSearchContainerBinding,
    searchEvent: (String?) -> Unit,
    view: View
) {
    // Clearing the text also fires onTextChanged with empty text, which hides the cancel button.
    binding.searchEditTextView.setText(null)
    searchEvent(null)
}

private fun requestSearchFocus(
    binding: LockerSearchContainerBinding,
    view: View
) {
    binding.searchEditTextView.requestFocus()
}

private fun onSearchFocusChanged(
    editText: EditText,
    binding: LockerSearchContainerBinding,
    focusChangedCallback: (isFocused: Boolean) -> Unit,
    view: View,
    hasFocus: Boolean
) {
    if (hasFocus) {
        editText.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        // On losing focus the field shrinks only when empty, so a typed query keeps its full
        // width.
        if (binding.searchEditTextView.editableText.isEmpty()) {
            editText.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
    // Changing layoutParams in place does not relayout by itself.
    editText.requestLayout()
    focusChangedCallback(hasFocus)
}

private fun onSearchEditorAction(
    searchEvent: (String?) -> Unit,
    view: TextView?,
    actionId: Int,
    event: KeyEvent?
): Boolean {
    var isSearch = false
    // Search, send and done all count as a submit. Any other action returns false, so the default
    // handling still runs.
    when (actionId) {
        EditorInfo.IME_ACTION_SEARCH,
        EditorInfo.IME_ACTION_SEND,
        EditorInfo.IME_ACTION_DONE -> {
            isSearch = true
        }
    }

    if (isSearch) {
        val text = view?.text.toString()
        val isEmpty = text.isEmpty()
        // An empty submit sends null, the same event the clear button sends.
        if (isEmpty) {
            searchEvent(null)
        } else {
            searchEvent(text)
        }
    }

    return isSearch
}
