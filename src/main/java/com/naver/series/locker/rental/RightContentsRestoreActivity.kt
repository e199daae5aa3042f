/*
 * Specializes the edit screen for restoring rental contents and adds a visible search field on top
 * of the inherited list. The search layout root is passed to ScrollVisibilityListener. Every
 * scroll state change clears focus from the focused view and the search field, so typing stops
 * once the list scrolls.
 */
package com.naver.series.locker.rental

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

class RightContentsRestoreActivity : Hilt_RightContentsRestoreActivity(
    RightContentsEditActivity.ActionType.RESTORE
) {

    private lateinit var viewModel2: RightContentsRestoreViewModel
    private var inputManager: InputMethodManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent's onCreate creates binding, so binding is usable only after the super call.
        binding.searchLayout.searchEditText.visibility = View.VISIBLE
        viewModel2 = ViewModelProvider(this).get(RightContentsRestoreViewModel::class.java)
        binding.recyclerView.addOnScrollListener(ScrollVisibilityListener(binding.searchLayout.root))

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                clearFocusAndHideKeyboard()
            }
        })
    }

    private fun clearFocusAndHideKeyboard() {
        window?.let { window ->

            window.currentFocus?.let { currentFocus ->
                inputManager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                currentFocus.clearFocus()
                binding.searchLayout.searchEditText.clearFocus()
            }
        }
    }
}
