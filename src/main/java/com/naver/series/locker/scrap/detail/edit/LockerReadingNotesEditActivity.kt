/*
 * Runs the screen for editing one content's reading notes. onCreate reads the content number, sort
 * type and filter options from the launching intent, which createIntent fills under the same keys.
 * It sets the toolbar title to the bookmark title when the filter holds "BOOKMARK", and to the
 * highlight-and-memo title otherwise. It then puts ReadingNotesEditFragment in the container. The
 * close button finishes the activity and sends a "close" analytics event.
 */
package com.naver.series.locker.scrap.detail.edit

import com.naver.series.logging.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.nhn.android.nbooks.R
import databinding.LockerReadingNotesEditBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LockerReadingNotesEditActivity : Hilt_LockerReadingNotesEditActivity() {
  private lateinit var binding: LockerReadingNotesEditBinding
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = LockerReadingNotesEditBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.lifecycleOwner = this
    setSupportActionBar(binding.toolbar)
    // Yields 0 when the extra is absent, which the check below treats as having no content to
    // edit.
    val contentsNo = intent.getIntExtra("contentsNo", 0)
    val sortType = intent.getStringExtra("sortType")
    val filter: Array<String> = intent.getStringArrayExtra("filterOption") ?: emptyArray<String>()
    if (contentsNo == 0) {
      finish()
    }
    binding.titleText.text =
        if (filter.contains("BOOKMARK"))
          getString(R.string.locker_scrap_edit_bookmark_title)
        else getString(R.string.locker_scrap_edit_highlight_and_memo_title)

    binding.closeButton.setOnClickListener(::onCloseClicked)
    // Show the fragment as the main content.
    if (savedInstanceState == null) {
      // Runs only on first creation because after recreation the fragment manager restores the
      // fragment it already holds, and adding another would stack a duplicate.
      supportFragmentManager
          .commit {
            add(
                binding.fragmentContainer.id,
                ReadingNotesEditFragment.newInstance(contentsNo, sortType, filter),
            )
          }
    }
  }

  private fun onCloseClicked(view: View) {
    finish()
    Analytics.send("close")
  }

  companion object {
    /**
     * The extra keys must match the ones read in onCreate.
     */
    fun createIntent(
        context: Context,
        contentsNo: Int,
        sortType: String?,
        filterOptions: Array<String>,
    ) =
        Intent(context, LockerReadingNotesEditActivity::class.java)
            .putExtra("contentsNo", contentsNo)
            .putExtra("sortType", sortType)
            .putExtra("filterOption", filterOptions)
  }
}
