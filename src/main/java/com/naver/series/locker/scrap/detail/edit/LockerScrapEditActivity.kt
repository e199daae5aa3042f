/*
 * Hosts the scrap edit screen. It reads a contents number and a sort option from the launching
 * intent, installs the toolbar and a cancel button that finishes the screen and logs "close", and
 * on first creation adds a LockerScrapEditFragment carrying the same two values.
 */
package com.naver.series.locker.scrap.detail.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.LockerScrapEditActivityBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LockerScrapEditActivity : Hilt_LockerScrapEditActivity() {

    private lateinit var binding: LockerScrapEditActivityBinding

    companion object {
        /**
         * The extra keys "contentsNo" and "sortType" must match the ones read in onCreate.
         * sortOption may be null, and the fragment later parses it as a
         * ListOptions.SortTypeUiState name.
         */
        fun createActivityIntent(context: Context, contentsNo: Int, sortOption: String?): Intent {
            return Intent(context, LockerScrapEditActivity::class.java)
                .putExtra("contentsNo", contentsNo)
                .putExtra("sortType", sortOption)
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
        NdsEventLogger.eventOnCurrentScreen("close")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.locker_scrap_edit_activity)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbarHome)

        // getIntExtra returns 0 when the extra is absent, and the check below treats 0 as having
        // no content.
        val contentsNo: Int = intent.getIntExtra("contentsNo", 0)
        val sortType: String? = intent.getStringExtra("sortType")
        if (contentsNo == 0) {
            finish()
        }

        binding.buttonCancel.setOnClickListener(::onCloseClicked)

        // The fragment is added only when there is no saved state, so a recreated activity does
        // not stack a second fragment on top of the one the fragment manager restores.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    binding.fragmentContainer.id,
                    LockerScrapEditFragment.createFragment(contentsNo, sortType)
                )
                .commit()
        }
    }
}
