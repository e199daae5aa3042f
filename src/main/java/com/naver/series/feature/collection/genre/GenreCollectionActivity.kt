/*
 * Shows a genre's sub-genres as tabs over a pager. Its arguments come from a deep link URI or from
 * intent extras and saved state. onCreate loads the arguments first, then wires the UI and
 * subscribes to the view model's state. The view model is built lazily from genreNo, serviceType
 * and highAdult. Its states build the tabs once, toggle the network error layout, close the
 * screen, or open a terms agreement screen whose result is passed back to the view model.
 */
package com.naver.series.feature.collection.genre

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.extension.setNetworkErrorRefreshButtonBinding
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.genre.SubGenre
import com.naver.series.edgetoedge.applyRootInsets
import androidx.activity.enableEdgeToEdge
import com.naver.series.extension.android.getBooleanExtra2
import com.naver.series.extension.android.getIntExtra2
import com.naver.series.extension.android.getStringExtra2
import com.naver.series.extension.android.ui.removeTooltip
import com.naver.series.extension.android.ui.showMessageAlert
import com.naver.series.feature.collection.genre.adapter.GenreTabAdapter
import com.naver.series.feature.collection.genre.databinding.ActivityGenreCollectionBinding
import com.naver.series.feature.collection.genre.viewmodel.GenreListViewModel
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
internal class GenreCollectionActivity : Hilt_GenreCollectionActivity() {
    /**
     * Lazy because the factory reads genreNo, serviceType and highAdult, which are only set by
     * loadArguments; the first access is in initUi, after the arguments load.
     */
    private val viewModel: GenreListViewModel by lazy {
        ViewModelProvider(
            this,
            GenreListViewModel.provideFactory(viewModelFactory, genreNo, serviceType, highAdult)
        ).get(GenreListViewModel::class.java)
    }
    private lateinit var binding: ActivityGenreCollectionBinding
    private lateinit var serviceType: ServiceType
    private lateinit var genreName: String
    private var highAdult: Boolean = false
    private var genreNo: Int? = null
    private var subGenreNo: Int? = null

    @Inject
    lateinit var viewModelFactory: GenreListViewModel.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Registered when the activity is constructed. Result code 333 leaves the view model
     * untouched. Any other code, including RESULT_CANCELED from a back press, reports a declined
     * agreement.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            when (activityResult.resultCode) {
                333 -> {
                    // Do Nothing.
                }
                else -> {
                    viewModel.setAdultAppointedAgreementResult(false)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenreCollectionBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        applyRootInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On a bad argument the alert closes the activity, and initUi and subscribeUiState are
        // skipped, so the view model is never built from uninitialised fields.
        if (!loadArguments(savedInstanceState)) return
        initUi()
        subscribeUiState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If parsing threw before both lateinit fields were set, reading them here would throw, so
        // nothing is saved.
        if (!this::serviceType.isInitialized || !this::genreName.isInitialized) return
        outState.putString("serviceType", serviceType.name)
        // Written only when non-null; on restore the missing key falls back to -1, which
        // readExtras maps back to null. A value cleared by initTabs is therefore not saved, so a
        // restored screen does not jump to that tab again.
        genreNo?.let { outState.putInt("genreNo", it) }
        subGenreNo?.let { outState.putInt("subGenreNo", it) }
        outState.putString("genreName", genreName)
        outState.putBoolean("highAdult", highAdult)
    }

    private fun initUi() {
        binding.apply {
            toolbarTitle.text = genreName

            lifecycleScope.launch {
                // Calls refreshTermsAgreement each time the activity reaches STARTED, including
                // when it comes back from the terms screen.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.refreshTermsAgreement()
                }
            }

            layoutNetworkError.setNetworkErrorRefreshButtonBinding { viewModel.reload() }
        }
    }

    private fun initTabs(subGenreList: List<SubGenre>) {
        // The mediator's callback reads adapter.tabGenreList by position, so the adapter must be
        // assigned before attach.
        adapter = GenreTabAdapter(serviceType, highAdult, genreNo, this, subGenreList)
        binding.fragmentPager.adapter = adapter

        // Tabs stay hidden unless there are two or more sub-genres; with one, only the pager
        // shows.
        binding.tabs.visibility = View.GONE

        TabLayoutMediator(
            binding.tabs,
            binding.fragmentPager
        ) { tab, position ->
            val genre = adapter.tabGenreList[position]
            tab.tag = genre
            tab.text = genre.genreName
            tab.removeTooltip()
            // Replaces the tab view's click listener so that each tap sends an integration log
            // with that genre's log list.
            tab.view.setOnClickListener { // For integration log
                clientLogger.onClick(
                    areaName = "LNB",
                    elementName = "ITEM",
                    integrationLogList = genre.integrationLogList
                )
            }
        }.attach()

        if (subGenreList.hasMultipleSubGenres()) {
            binding.tabs.visibility = View.VISIBLE
        }

        // In high-adult mode the target is genreNo, otherwise subGenreNo. For example, subGenreNo
        // 5 against genre numbers [3, 5, 7] gives index 1, and the pager jumps there without
        // animation; with no match the pager stays on page 0.
        val destinationGenreNo = if (highAdult) genreNo else subGenreNo
        val index = subGenreList.indexOfFirst { it.genreNo == destinationGenreNo }
        if (index != -1) {
            binding.fragmentPager.setCurrentItem(index, false)
        }

        // 이동 후 해당 딥링크 파라미터는 초기화합니다.
        if (highAdult) {
            // The adapter and view model already received genreNo, so clearing it only changes
            // what onSaveInstanceState writes later.
            genreNo = null
        } else {
            subGenreNo = null
        }
    }

    /**
     * Returns false after showing the alert. Any exception from parsing is caught here, such as a
     * NumberFormatException from toInt or an IllegalArgumentException from valueOf or from the
     * explicit checks.
     */
    private fun loadArguments(savedInstanceState: Bundle?): Boolean {
        try {
            // A URI takes precedence over extras, so a recreated deep-link activity parses the URI
            // again and savedInstanceState is not consulted.
            val uri = this.intent.data
            if (uri != null) {
                parseDeepLink(uri)
            } else {
                readExtras(savedInstanceState)
            }
        } catch (e: Exception) {
            Timber.e(e)
            AlertDialog.Builder(this).showMessageAlert(R.string.common_invalid_param_message) {
                this.finish()
            }
            return false
        }
        return true
    }

    private fun readExtras(savedInstanceState: Bundle?) {
        // A missing serviceType throws, and an unknown name makes valueOf throw; loadArguments
        // turns both into the alert.
        val serviceType = this.getStringExtra2(savedInstanceState, "serviceType")
            ?: throw IllegalArgumentException("invalid extra data. serviceType is null")
        this.serviceType = ServiceType.valueOf(serviceType)

        this.genreName = this.intent.getStringExtra("genreName").orEmpty()
        val highAdult = this.getBooleanExtra2(savedInstanceState, "highAdult", false)
        this.highAdult = highAdult

        // -1 means absent. genreNo is required unless highAdult is set.
        val genreNo = this.getIntExtra2(savedInstanceState, "genreNo", -1).takeIf { it != -1 }
        if (!highAdult && genreNo == null) {
            throw IllegalArgumentException("invalid extra data. genreNo is null}")
        }
        this.genreNo = genreNo

        this.subGenreNo =
            this.getIntExtra2(savedInstanceState, "subGenreNo", -1).takeIf { it != -1 }
    }

    private fun parseDeepLink(uri: Uri) {
        genreName = uri.getQueryParameter("genreName").orEmpty()
        val genreNoString = uri.getQueryParameter("genreNo")
        // "/genre" requires genreNo and serviceType, "/highAdult" requires only serviceType, and
        // any other path uses fixed defaults.
        when (uri.path) {
            "/genre" -> {
                highAdult = false

                // toInt throws on a value like "abc", so the whole load fails; the "/highAdult"
                // branch uses toIntOrNull instead and simply leaves genreNo null.
                genreNo = genreNoString?.toInt()
                    ?: throw IllegalArgumentException("invalid parameter. genreNo is null")

                serviceType =
                    ServiceType.valueOf(uri.getQueryParameter("serviceType")
                        ?: throw IllegalArgumentException("invalid parameter serviceType is null"))
            }
            "/highAdult" -> {
                highAdult = true

                genreNo = genreNoString?.toIntOrNull()
                serviceType =
                    ServiceType.valueOf(uri.getQueryParameter("serviceType")
                        ?: throw IllegalArgumentException("invalid parameter serviceType is null"))
            }
            else -> {
                // The fallback path sets a NOVEL service type and a resource title, and leaves
                // genreNo unassigned.
                highAdult = false
                genreName = getString(R.string.exclusive_bridge_toolbar_title)
                serviceType = ServiceType.NOVEL
            }
        }

        // Read for every path, but initTabs ignores it in high-adult mode.
        subGenreNo = uri.getQueryParameter("subGenreNo")?.toIntOrNull()
    }

    private fun subscribeUiState() {
        // Collects only while STARTED; distinctUntilChanged drops a state equal to the previous
        // one.
        viewModel.subGenreListUiState
            .flowWithLifecycle(lifecycle)
            .distinctUntilChanged()
            .onEach { status ->
                when (status) {
                    GenreCollectionUiState.Loading -> {
                    }
                    GenreCollectionUiState.AccessDenied -> {
                        finish()
                    }
                    is GenreCollectionUiState.Loaded -> {
                        binding.layoutNetworkError.root.visibility = View.GONE
                        // Tabs are built only once; a later Loaded state, for example after
                        // reload, only hides the error layout and does not rebuild the pager.
                        if (binding.fragmentPager.adapter == null) {
                            initTabs(status.subGenreList)
                        }
                    }
                    is GenreCollectionUiState.RequireAdultAppointedAgreement -> {
                        // Opens the terms screen with the adult type extra; its result code is
                        // handled by activityResultLauncher.
                        val intent = navigator.getIntent(this, IntentProvider.UniqueName.TERMS_AGREEMENT)
                        intent.putExtra("type", "TERMS_ADULT_APPOINTED")
                        activityResultLauncher.launch(intent)
                    }
                    is GenreCollectionUiState.Failed -> {
                        // The error layout stays visible until the next Loaded state hides it; its
                        // refresh button calls reload.
                        binding.layoutNetworkError.root.visibility = View.VISIBLE
                        Timber.e(status.error)
                    }
                    null -> Unit
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * True only for two or more entries, so empty and single lists keep the tabs hidden.
     */
    private fun List<SubGenre>.hasMultipleSubGenres(): Boolean {
        return this.size > 1
    }

    /**
     * Set in initTabs; read by the TabLayoutMediator callback.
     */
    lateinit var adapter: GenreTabAdapter

    companion object
}
