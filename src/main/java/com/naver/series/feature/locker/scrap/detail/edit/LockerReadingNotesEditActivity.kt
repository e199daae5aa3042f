/*
 * Hosts the reading-notes edit screen. It reads the content number, sort type and filter options
 * from its intent, picks a title from the filters, and on first creation adds
 * LockerReadingNotesEditFragment with those same values. createIntent builds that intent, so its
 * extra keys must stay in step with the reads in onCreate.
 */
package com.naver.series.feature.locker.scrap.detail.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.edgetoedge.applySystemBarInsets
import androidx.activity.enableEdgeToEdge
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.databinding.LockerReadingNotesEditActivityBinding
import dagger.hilt.android.AndroidEntryPoint

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class LockerReadingNotesEditActivity : Hilt_LockerReadingNotesEditActivity() {

    companion object {
        /**
         * onCreate reads these extras back by the same key strings. Renaming a key on one side
         * only makes onCreate fall back to 0, null or an empty array.
         */
        fun createIntent(
            context: Context,
            contentsNo: Int,
            sortOption: String?,
            filterOptions: Array<String>
        ): Intent {
            return Intent(
                context,
                LockerReadingNotesEditActivity::class.java
            )
                .putExtra("contentsNo", contentsNo)
                .putExtra("sortType", sortOption)
                .putExtra("filterOption", filterOptions)
        }
    }

    private lateinit var binding: LockerReadingNotesEditActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LockerReadingNotesEditActivityBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbarHome)

        val contentsNo = intent.getIntExtra("contentsNo", 0)
        val sortType = intent.getStringExtra("sortType")
        // A missing array becomes empty, so the title check below falls through to the
        // highlight-and-memo title.
        val filterOption =
            intent.getStringArrayExtra("filterOption") ?: emptyArray()

        // getIntExtra returns 0 when the extra is absent, so a missing or zero content number
        // closes the screen.
        if (contentsNo == 0) {
            finish()
        }

        // Example: filterOptions of ["BOOKMARK"] gives the bookmark edit title, while [] or any
        // array without that exact string gives the highlight-and-memo title.
        binding.textviewTitle.text =
            if (filterOption.contains("BOOKMARK")) {
                this.getString(R.string.locker_scrap_edit_bookmark_title)
            } else {
                this.getString(R.string.locker_scrap_edit_highlight_and_memo_title)
            }

        binding.buttonCancel.setOnClickListener(this::onCloseClicked)

        // On recreation the fragment manager restores the existing fragment from saved state.
        // Adding it only when savedInstanceState is null keeps a second copy out of the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    binding.fragmentContainer.id,
                    LockerReadingNotesEditFragment.newInstance(
                        contentsNo,
                        sortType,
                        filterOption
                    )
                )
                .commit()
        }
    }

    /**
     * Closes the screen and logs a "close" event against the current screen. The view parameter
     * only matches the click-listener reference.
     */
    private fun onCloseClicked(view: View) {
        finish()
        NdsEventLogger.eventOnCurrentScreen("close")
    }
}
