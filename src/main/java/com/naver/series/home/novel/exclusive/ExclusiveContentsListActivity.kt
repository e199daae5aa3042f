/*
 * Shows a genre-filtered list of exclusive contents with a footer, and lets the user include
 * terminated items and pick a sort order. onCreate first resolves the genre number and then builds
 * a ContentsListViewModel for it. It wires that model's LiveData into the adapter and header
 * controls, then starts watching the member's adult agreement state. Header clicks go through
 * companion helpers that update the checkbox or button at once and then hand the new value to the
 * view model. The genre number is written to saved state, so a recreated activity asks for the
 * same list.
 */
package com.naver.series.home.novel.exclusive

import android.content.Context

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.footer.FooterDelegate
import com.naver.series.common.ui.footer.FooterViewModel
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.extension.launchIntent
import com.naver.series.feature.member.MemberViewModel
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.Screen
import com.naver.series.web.InAppBrowserActivity
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityExclusiveContentsListBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import popup.showPopupMenu
import sort.SortTypes

@AndroidEntryPoint
class ExclusiveContentsListActivity : Hilt_ExclusiveContentsListActivity() {
    lateinit var binding: ActivityExclusiveContentsListBinding

    lateinit var adapter: ContentsListAdapter

    /**
     * Zero until onCreate resolves it from saved state, the intent extra or the URI query. It is
     * passed to the view model factory and saved in onSaveInstanceState.
     */
    private var genreNo = 0

    @Inject
    lateinit var viewModelFactory: ContentsListViewModel.ContentsListViewModelFactory

    @Inject
    lateinit var navigator: Navigator

    private val memberViewModel: MemberViewModel by viewModels()

    // Refreshes adult-only items whenever the member's adult agreement state changes
    private fun observeItemChanges() {
        lifecycle.a(memberViewModel)
        memberViewModel.adultAgreedState
            .flowWithLifecycle(lifecycle)
            .onEach {
                // Only adult items are rebound, so their display can follow the new agreement
                // state. A null current list skips the pass. The adapter is assigned in onCreate
                // before this observer starts.
                adapter.currentList?.withIndex()
                    ?.filter { it.value.isAdult() }
                    ?.forEach { adapter.notifyItemChanged(it.index) }
            }
            .launchIn(lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityExclusiveContentsListBinding.inflate(layoutInflater).also { binding ->
            setContentView(binding.root)
            setSupportActionBar(binding.toolbar)
            supportActionBar?.v(true)
            binding.toolbarTitle.setText(R.string.novel_home_toolbar_exclusive)
        }

        // Saved state wins over the intent extra, which defaults to 0. A "genreNo" query parameter
        // on the intent URI then overrides either. A non-numeric or empty value is ignored.
        genreNo =
            if (savedInstanceState == null)
                intent.getIntExtra("genreNo", 0)
            else savedInstanceState.getInt("genreNo")
        intent.data?.let { uri ->
            uri.getQueryParameter("genreNo")?.toIntOrNull()?.let { genreNo = it }
        }

        val footerViewModel = ViewModelProvider(this).get(FooterViewModel::class.java)
        // The factory takes genreNo, so the number must be resolved above. ViewModelProvider
        // returns the same instance to this activity across configuration changes.
        val contentsListViewModel =
            ViewModelProvider(this, ContentsListViewModel.provideFactory(viewModelFactory, genreNo))
                .get(ContentsListViewModel::class.java)

        // These observers are registered before adapter is assigned. LiveData delivers values only
        // once the lifecycle reaches STARTED, which happens after onCreate returns, so adapter is
        // initialised by then.
        contentsListViewModel.contentsList.observe(this) {
            adapter.submitList(it)
        }

        contentsListViewModel.footerVisible.observe(this) {
            // A null footer flag is ignored rather than hiding the footer.
            it?.let { adapter.setFooterVisible(it) }
        }
        contentsListViewModel.includeTerminated.observe(this) {
            binding.header.terminateCheckBox.isChecked = it
        }

        contentsListViewModel.sortType.observe(this) {
            binding.header.sortButton.setText(it.labelResId)
        }

        // The list delegate asks the member view model about adult agreement and opens the
        // contents end screen on click, ignoring the last two callback arguments. The footer
        // delegate reads and stores its expansion state in the footer view model and opens links
        // or the terms-only agreement page.
        adapter = ContentsListAdapter(
            ContentsListDelegate(contentsListViewModel.viewType,
                { memberViewModel.getAgreeAdultAppointed() },
                { v, contentsNo, _, _ -> openContentsEnd(v, contentsNo) }
            ),
            FooterDelegate(footerViewModel.viewType,
                { footerViewModel.getCompanyName() },
                { footerViewModel.getBusinessInfo() },
                { footerViewModel.isExpanded() },
                { footerViewModel.updateExpansionState(it) },
                { startActivity(InAppBrowserActivity.createIntent(this, it)) },
                { startActivity(Intent(this, CookiePolicyAgreeActivity::class.java).putExtra("AGREEMENT_TYPE", "ONLY_TERMS")) }
            )
        )

        binding.recyclerView.setAdapter(adapter)

        val layout = binding.header.terminateContainer
        layout.isVisible = true
        binding.header.terminateContainer.setOnClickListener { onToggleClicked(this, contentsListViewModel, it) }
        binding.header.sortButton.setOnClickListener { onSortClicked(this, contentsListViewModel, it) }

        observeItemChanges()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onCreate, where a numeric URI query value still takes precedence.
        outState.putInt("genreNo", genreNo)
    }

    private fun openContentsEnd(view: View, contentsNo: Int) {
        // The navigator intent is built from the clicked view's context, and the contents number
        // travels as an extra.
        launchIntent(
            navigator.createIntent(view.context, Screen.Type.CONTENTS_END).putExtra("contentsNo", contentsNo),
            view.context
        )
    }

    companion object {
        /**
         * Callers pass the genre as an extra, and onCreate falls back to 0 when it is absent.
         */
        fun createActivityIntent(context: Context, genreNo: Int): Intent =
            Intent(context, ExclusiveContentsListActivity::class.java).putExtra("genreNo", genreNo)

        private fun onToggleClicked(
            activity: ExclusiveContentsListActivity,
            contentsListViewModel: ContentsListViewModel,
            view: View
        ) {
            // Reads the checkbox rather than the view model, so the click flips whatever is
            // currently shown.
            val toggled = !activity.binding.header.terminateCheckBox.isChecked
            activity.binding.header.terminateCheckBox.isChecked = toggled
            contentsListViewModel.includeTerminated.q(toggled)
        }

        private fun onSortClicked(
            activity: ExclusiveContentsListActivity,
            contentsListViewModel: ContentsListViewModel,
            view: View
        ) {
            // The popup lists the exclusive sort types. On selection the button label is updated
            // at once and the choice is passed to the view model. The sortType observer sets the
            // same label whenever that LiveData changes.
            SortTypes.Exclusive.sortTypes().let {
                showPopupMenu(view, it) {
                    activity.binding.header.sortButton.setText(it.labelResId)
                    contentsListViewModel.sortType.q(it)
                }
            }
        }
    }
}
