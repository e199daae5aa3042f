/*
 * Shows the contents list for one theme, with a footer, a sort control and a terminate switch.
 * onCreate reads the theme number and name, then builds a ContentsListAdapter from a ContentsProxy
 * and a FooterProxy. It then creates a ThemeContentsListViewModel keyed by that theme number.
 * Handlers given to the view model's contents, empty, expanded, terminateChecked and sortType pass
 * their values on to the adapter, the empty cover, the switch and the sort label. Clicks on the
 * terminate row and the sort button send new values back to the view model.
 */
package com.naver.series.home.novel.theme

import android.content.Context

import com.naver.series.home.content.ContentsListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.naver.series.common.ui.footer.FooterViewModel
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.extension.android.launch
import com.naver.series.navigator.AgreementType
import com.naver.series.navigator.Destination
import com.naver.series.navigator.Navigator
import com.naver.series.web.InAppBrowserActivity
import com.nhn.android.nbooks.R
import content.ContentsType
import cover.CoverHelper
import dagger.hilt.android.AndroidEntryPoint
import com.naver.series.databinding.ThemeContentsListActivityBinding
import episode.Episode
import footer.FooterProxy
import javax.inject.Inject
import model.ContentsListOption
import popup.showSortPopup
import proxy.ContentsProxy
import time.ServerTime

@AndroidEntryPoint
class ThemeContentsListActivity : Hilt_ThemeContentsListActivity() {

    @Inject
    lateinit var viewModelFactory: ThemeContentsListViewModel.Factory

    @Inject
    lateinit var navigator: Navigator

    private lateinit var viewModel: ThemeContentsListViewModel

    /**
     * Set in onCreate from saved state or intent extras; it stays 0 when neither carries it.
     */
    private var themeNo = 0
    private var themeName: String? = ""

    /**
     * lateinit, assigned inside onCreate before any handler below reads it.
     */
    private lateinit var contentsAdapter: ContentsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ThemeContentsListActivityBinding>(this, R.layout.theme_contents_list_activity)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.v(true)

        // Saved state wins over the intent. On a non-null bundle getInt returns a plain Int, 0 if
        // the key is absent, so the Elvis falls back to the intent extra only when
        // savedInstanceState is null.
        themeNo = savedInstanceState?.getInt("themeNo")
            ?: intent.getIntExtra("themeNo", 0)
        // Unlike getInt, getString can return null, so a restored bundle without the key still
        // falls back to the intent extra.
        themeName = savedInstanceState?.getString("themeName")
            ?: intent.getStringExtra("themeName")
        binding.titleText.text = themeName

        binding.contentsList.let { contentsView ->
            val footerViewModel = ViewModelProvider(this).get(FooterViewModel::class.java)
            // Captured once per onCreate and handed to ContentsProxy as its layoutProvider.
            val currentTime = ServerTime.now()
            // A long click opens the content end screen for the pressed item, passing contentsNo
            // as an extra.
            val longClickListener: (View, Int, ContentsType, List<Episode>?) -> Unit =
                { view, contentsNo, contentsThemeType, contentsEpisodeNoList ->
                    navigator.getIntent(view.context, Destination.Screen.CONTENTS_END)
                        .putExtra("contentsNo", contentsNo)
                        .launch(view.context)
                }
            val contentsProxy = ContentsProxy(
                layoutProvider = currentTime,
                imageLoader = ImageLoader,
                longClickListener = longClickListener
            )
            val openUrl: (String?) -> Unit = { url -> this.startActivity(InAppBrowserActivity.newIntent(this, url)) }
            // Opens CookiePolicyAgreeActivity for the terms agreement alone, passing the enum's
            // name under AGREEMENT_TYPE.
            val termsOfUse: () -> Unit =
                {
                    val intent = Intent(this@ThemeContentsListActivity, CookiePolicyAgreeActivity::class.java)
                        .putExtra("AGREEMENT_TYPE", AgreementType.ONLY_TERMS.name)
                    this@ThemeContentsListActivity.startActivity(intent)
                }
            // Footer state and callbacks come from an activity-scoped FooterViewModel, so the
            // expansion state is kept across configuration changes.
            val footerProxy = FooterProxy(
                footerViewModel.getFooterState(),
                footerViewModel::getCompanyName,
                footerViewModel::getBusinessInfo,
                footerViewModel::isExpanded,
                footerViewModel::updateExpansionState,
                openUrl,
                termsOfUse
            )
            contentsAdapter = ContentsListAdapter(contentsProxy, footerProxy)
            contentsView.adapter = contentsAdapter
        }

        // The factory receives themeNo, so this has to come after themeNo is read above.
        viewModel = ViewModelProvider(this, ThemeContentsListViewModel.provideFactory(viewModelFactory, themeNo))
            .get(ThemeContentsListViewModel::class.java)
        // These handlers are registered after contentsAdapter is assigned, because they read that
        // lateinit field.
        viewModel.contents.i(this) { viewModel ->
            contentsAdapter.submitPage(viewModel)
        }
        viewModel.empty.i(this) { isEmpty ->
            showEmptyCover(binding, isEmpty)
        }
        // A null value is skipped, and only non-null values reach setExpanded.
        viewModel.expanded.i(this) {
            it?.let(contentsAdapter::setExpanded)
        }
        viewModel.terminateChecked.i(this) { isChecked ->
            setSwitchChecked(binding, isChecked)
        }
        viewModel.sortType.i(this) { sorting ->
            setSortLabel(binding, sorting)
        }

        // Made visible here and given a listener that flips the switch through the view model.
        binding.listOption.terminateContainer.run {
            visibility = View.VISIBLE
            setOnClickListener { toggleTerminate(binding, this@ThemeContentsListActivity, it) }
        }
        binding.listOption.sortButton.setOnClickListener { v ->
            showSortPopup(v, ContentsListOption.SortTypes.options()) { sorting ->
                viewModel.sortType.p(sorting)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved so that on recreation onCreate takes the theme from the bundle before the intent.
        outState.putInt("themeNo", themeNo)
        outState.putString("themeName", themeName)
    }

    /**
     * Passes isEmpty to CoverHelper as the show flag for the empty-contents cover on
     * containerList.
     */
    private fun showEmptyCover(binding: ThemeContentsListActivityBinding, isEmpty: Boolean) {
        binding.containerList.run() {
            CoverHelper.showCover(
                this,
                R.layout.cover_empty_contents,
                R.id.cover_empty_contents,
                isEmpty
            )
        }
    }

    private fun setSwitchChecked(binding: ThemeContentsListActivityBinding, isChecked: Boolean) {
        binding.listOption.terminateSwitch.isChecked = isChecked
    }

    private fun setSortLabel(binding: ThemeContentsListActivityBinding, sorting: ContentsListOption.SortType) {
        // The button label comes from the sort type's string resource.
        binding.listOption.sortButton.setText(sorting.labelResId)
    }

    /**
     * Sends the opposite of the switch's current state to the view model, so a checked switch
     * sends false. In this class the switch itself changes only when the terminateChecked handler
     * calls setSwitchChecked.
     */
    private fun toggleTerminate(binding: ThemeContentsListActivityBinding, activity: ThemeContentsListActivity, view: View) {
        val checked = !binding.listOption.terminateSwitch.isChecked
        activity.viewModel.terminateChecked.p(checked)
    }

    companion object {
        /**
         * The extra keys match the ones onCreate reads, and a null themeName leaves the title text
         * empty.
         */
        fun createActivityIntent(context: Context, themeNo: Int, themeName: String?): Intent =
            Intent(context, ThemeContentsListActivity::class.java)
                .putExtra("themeNo", themeNo)
                .putExtra("themeName", themeName)
    }
}
