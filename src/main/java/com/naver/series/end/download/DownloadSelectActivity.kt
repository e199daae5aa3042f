/*
 * Lets the user choose volumes of one content item to rent or buy, then passes that choice to
 * MultiPurchaseActivity. onCreate restores contentsNo, the model and the sort order from state,
 * then builds RecentReadViewModel through the injected Navigator.Builder. It then either loads the
 * model or reuses a restored one, and setupContent binds the discount banner, guide video and
 * buttons. On a fresh start it adds a VolumeListFragment, and loadState drives the loading dialog
 * and whether the buttons are enabled. When the purchase screen returns OK, the selected volumes
 * and a service index are fetched, the index is set as this activity's result, downloads may
 * start, and the activity finishes.
 */
package com.naver.series.end.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.appbar.AppBarLayout
import com.naver.series.common.download.DrmDownloadService
import com.naver.series.end.download.purchase.MultiPurchaseActivity
import com.naver.series.end.model.DiscountsModel
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.extension.runSuspend
import com.naver.series.extension.showToast
import com.naver.series.extension.toColorString
import com.naver.series.extension.withStateBundle
import com.nhn.android.nbooks.R
import databinding.ActivityDownloadSelectBinding
import com.naver.series.dialog.DialogHelper
import downloadselect.DownloadSelectState
import com.naver.series.end.download.viewmodel.FilterType
import com.naver.series.navigator.Navigator
import downloadselect.RecentReadViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.naver.series.core.ui.dialog.LoadingDialogManager as LoadingDialog
import com.naver.series.logging.Logger
import mapper.VolumeModelMapper
import preferences.CurrentVersionPreferences
import saletype.purchase
import saletype.rent
import serviceinfo.ServiceInfoDialogFragment
import volume.VolumeOrderBy

/**
 * Subclasses can change the filter through filterType and replace the rent, purchase, binding,
 * video and info-dialog steps through the open methods.
 */
open class DownloadSelectActivity : Hilt_DownloadSelectActivity() {

    lateinit var binding: ActivityDownloadSelectBinding
    /**
     * Saved and restored with the instance state, and passed to the fragment's arguments; it is
     * null until a state bundle is restored.
     */
    private var volumeOrderBy: VolumeOrderBy? = null
    /**
     * A value of 0 is treated as invalid: onCreate shows an alert and finishes instead of loading
     * anything.
     */
    private var contentsNo = 0
    /**
     * When this is non-null after restoreState, onCreate reuses it and does not load the model
     * again.
     */
    private var downloadSelectModel: DownloadSelectModel? = null
    private var adapter: DiscountAdapter? = null
    /**
     * The model LiveData can emit more than once, so this flag makes sure setupContent runs only
     * for the first emission.
     */
    private var contentSetUp = false
    lateinit var downloadSelectViewModel: RecentReadViewModel

    @Inject
    lateinit var currentVerPreferences: CurrentVersionPreferences

    @Inject
    lateinit var downloadSelectViewModelFactoryBuilder: Navigator.Builder
    /**
     * Passed to the view-model factory, the binding, the fragment arguments and the purchase
     * intent, so one override changes all four.
     */
    protected open val filterType: FilterType
        get() = FilterType.SERVICE_NONRIGHT_COST

    val appBar: AppBarLayout
        get() = binding.appbar

    val discountLayout: ViewGroup
        get() = binding.layoutDiscount

    /**
     * Created on first use; cancelling the dialog finishes the activity.
     */
    private val progressDialogLazy: LoadingDialog by lazy {
        LoadingDialog(this, R.style.fullScreenWhiteThemeDialogStyleWithBlackBackground) {
            setOnCancelListener {
                finish()
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the factory is built, because the factory receives the restored
        // contentsNo.
        restoreState(savedInstanceState)
        val navigator = downloadSelectViewModelFactoryBuilder.build(contentsNo, filterType)
        downloadSelectViewModel = ViewModelProvider(this, navigator)[RecentReadViewModel::class.java]
        // A missing key yields null from the bundle, and null leaves the view model's
        // checkedWithExpired value unchanged.
        withStateBundle(savedInstanceState) { bundle: Bundle? ->
            bundle?.getBoolean(BUNDLE_KEY_CHECKED_WITH_EXPIRED)?.let {
                downloadSelectViewModel.checkedWithExpired.value = it
            }
        }
        binding = ActivityDownloadSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setFilterType(filterType)
        binding.lifecycleOwner = this
        binding.setViewModel(downloadSelectViewModel)
        setDisplayHomeAsUpEnabled(binding.toolbar, false)
        if (contentsNo == 0) {
            DialogHelper.showAlert(this, getString(R.string.common_invalid_param_message)) { finish() }
        } else if (downloadSelectModel == null) {
            // The observer assigns the field before calling setupContent, because setupContent
            // reads the model from the field and not from the parameter.
            downloadSelectViewModel.downloadSelectModel.observe(this) { model: DownloadSelectModel? ->
                downloadSelectModel = model
                if (!contentSetUp) {
                    contentSetUp = true
                    setupContent(savedInstanceState)
                }
            }
            downloadSelectViewModel.loadDownloadSelectModel()
        } else {
            // Pushes the restored model back into the LiveData so bindings show it without a
            // reload, then sets up the content directly.
            downloadSelectViewModel.downloadSelectModel.value = downloadSelectModel
            setupContent(savedInstanceState)
        }
    }

    override fun onDestroy() {
        // The isInitialized check prevents an UninitializedPropertyAccessException when the view
        // model was never assigned.
        if (::downloadSelectViewModel.isInitialized) {
            downloadSelectViewModel.release()
        }
        progressDialogLazy.dismiss()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(BUNDLE_KEY_CONTENTS_NO, contentsNo)
        // A null value is saved as false.
        outState.putBoolean(BUNDLE_KEY_CHECKED_WITH_EXPIRED, downloadSelectViewModel.checkedWithExpired.value ?: false)
        outState.putParcelable(BUNDLE_KEY_MODEL, downloadSelectModel)
        outState.putSerializable(BUNDLE_KEY_VOLUME_ORDER_BY, volumeOrderBy)
    }

    override fun finish() {
        // Both finish and onDestroy call release, each behind the same initialization guard.
        if (::downloadSelectViewModel.isInitialized) {
            downloadSelectViewModel.release()
        }
        super.finish()
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        withStateBundle(savedInstanceState) { bundle ->
            if (bundle != null) {
                contentsNo = bundle.getInt(BUNDLE_KEY_CONTENTS_NO, 0)
                downloadSelectModel = bundle.getParcelable(BUNDLE_KEY_MODEL)
                // Example: a saved bundle without this key gives VolumeOrderBy.FIRST; with no
                // bundle at all, the field stays null.
                volumeOrderBy = bundle.getSerializable(BUNDLE_KEY_VOLUME_ORDER_BY) as? VolumeOrderBy ?: VolumeOrderBy.FIRST
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for this request code is handled; everything else goes to super.
        if (requestCode == REQUEST_CODE_MULTI_PURCHASE && resultCode == Activity.RESULT_OK) {
            // Treated as false when data is null or the extra is missing.
            val downloadImmediately = data?.getBooleanExtra("RESULT_DIRECT_DOWNLOAD", false) ?: false
            lifecycleScope.launch {
                val selectedList = runSuspend {
                    downloadSelectViewModel.getSelectedVolumes(downloadSelectViewModel.checkedWithExpired.value ?: false)
                }
                // A null selection does nothing, so the activity stays open.
                if (selectedList != null) {
                    processSelection(downloadSelectViewModel, downloadImmediately, selectedList)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The first selected volume's number is used to fetch the service index, and the number is
     * null for an empty list. The result is set even when the index is null; that case is only
     * logged. The finally block finishes the activity on success and on exception. If an exception
     * happens before setResult, the caller gets the default canceled result.
     */
    private suspend fun processSelection(viewModel: RecentReadViewModel, downloadImmediately: Boolean, selectedList: List<VolumeModelVO>) {
        try {
            val volumeNo = selectedList.firstOrNull()?.volumeNo
            val serviceIndexVO = viewModel.fetchServiceIndex(volumeNo)
            if (serviceIndexVO.serviceIndex == null) {
                Logger.AppLogRoot.tag("DownloadSelectActivity").logMessage("service index api result is null")
            }
            setResult(Activity.RESULT_OK, Intent().apply { putExtra("SERVICE_INDEX", serviceIndexVO.serviceIndex) })
            if (downloadImmediately) {
                // Each VolumeModelVO is mapped through the injected volumeModelMapper before it is
                // handed to the download service.
                DrmDownloadService.startDownload(
                    this,
                    contentsNo,
                    selectedList.map { volumeModelMapper.map(it) }
                )
            }
        } catch (ex: Exception) {
            Logger.AppLogRoot.tag("DownloadSelectActivity").logThrowable(ex)
        } finally {
            finish()
        }
    }

    private fun setupContent(savedInstanceState: Bundle?) {
        // If the model is null, the click listeners, bindings, video and buttons are not set up,
        // but the branch below still runs.
        downloadSelectModel?.let { model ->
            setClickListeners(model)
            bindDownloadSelectModel(model)
            setupVideo()
            configureModel(model)
        }

        // On a fresh start it shows the loading dialog, adds the list fragment and watches
        // loadState. After recreation it only enables the buttons, because the fragment manager
        // restores the fragment itself.
        if (savedInstanceState == null) {
            progressDialogLazy.show()
            addContentsFragment()
            observeState()
        } else {
            enableButtons()
        }
    }

    private fun observeState() {
        // Old observers are removed first to keep exactly one on loadState.
        downloadSelectViewModel.loadState.removeObservers(this)
        downloadSelectViewModel.loadState.observe(this) { state: DownloadSelectState? ->
            when (state) {
                // A network failure only dismisses the dialog, so the buttons keep whatever state
                // they had.
                DownloadSelectState.NETWORK_FAIL -> hideProgress()
                // An ordinary failure shows a toast and closes the screen.
                DownloadSelectState.FAIL -> showLoadFailure()
                DownloadSelectState.COMPLETE -> enableButtons()
                // NOTHING dismisses the dialog and disables both buttons.
                DownloadSelectState.NOTHING -> disableButtons()
                else -> {}
            }
        }
    }

    private fun addContentsFragment() {
        // The fragment receives contentsNo, the sort order and the filter through its arguments
        // and is placed in layout_contents.
        supportFragmentManager.beginTransaction()
            .add(R.id.layout_contents, VolumeListFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_CONTENTS_NO, contentsNo)
                    putSerializable(KEY_VOLUME_ORDER_BY, volumeOrderBy)
                    putSerializable(KEY_FILTER_TYPE, filterType)
                }
            })
            .commit()
    }

    private fun setClickListeners(model: DownloadSelectModel) {
        binding.btnInfo.setOnClickListener { showInfoDialog(model) }
        binding.btnBack.setOnClickListener { handleBackClick(model) }
    }

    private fun showInfoDialog(model: DownloadSelectModel) {
        downloadSelectViewModel.sendClickLog(model.serviceType, "info")
        createInfoDialog(Bundle().apply {
            putString(KEY_SERVICE_TYPE, model.serviceType)
        }).show(supportFragmentManager, TAG_INFO_DIALOG_FRAGMENT)
    }

    private fun handleBackClick(model: DownloadSelectModel) {
        downloadSelectViewModel.sendClickLog(model.serviceType, "Tabbarback")
        finish()
    }

    /**
     * The adapter is created once, with the purchaseUnit of the model passed in here, and is
     * reused for every later discounts emission. The title is built from the t10 colour as a
     * string, the maximum purchase volume count, the unit name and the pass count, with a null
     * pass count shown as 0.
     */
    protected open fun bindDownloadSelectModel(model: DownloadSelectModel) {
        binding.setPurchaseUnit(model.purchaseUnit)
        binding.setIsCollapsed(false)
        downloadSelectViewModel.discounts.observe(this) { discountsModel: DiscountsModel? ->
            if (adapter == null) {
                adapter = DiscountAdapter(model.purchaseUnit)
            }
            binding.setDiscountsModel(discountsModel)
            adapter?.setDiscounts(discountsModel?.discountList)
            binding.recyclerDiscount.adapter = adapter
            discountsModel?.let {
                binding.setDiscountTitle(
                    getString(
                        R.string.discount_title,
                        ResourcesCompat.getColor(resources, R.color.t10, theme).toColorString(),
                        it.maxPurchaseVolumeCount,
                        it.volumeUnitName ?: 0,
                        it.maxDiscountPassCount?.toInt() ?: 0
                    )
                )
            }
        }
        // Starts the load whose result reaches the discounts observer registered above.
        downloadSelectViewModel.loadDiscounts()
        binding.layoutDiscountBanner.setOnClickListener { toggleBanner(model) }
    }

    private fun toggleBanner(model: DownloadSelectModel) {
        val isGone = binding.recyclerDiscount.visibility == View.GONE // 할인패스 아코디언 레이아웃
        // A click is logged only when the list expands. The collapsed binding flag is set before
        // the visibility changes.
        if (isGone) {
            downloadSelectViewModel.sendClickLog(model.serviceType, "banner")
            binding.setIsCollapsed(false)
        } else {
            binding.setIsCollapsed(true)
        }
        binding.recyclerDiscount.visibility = if (isGone) View.VISIBLE else View.GONE
    }

    protected open fun setupVideo() {
        // The preference flag is set before playback, so the guide appears only once, even if it
        // is closed early. The close button listener is set in every case.
        if (!currentVerPreferences.isGuideShown()) {
            binding.layoutGuide.visibility = View.VISIBLE
            currentVerPreferences.setGuideShown(true)
            binding.guideVideo.apply {
                // On prepare, playback restarts from position 0.
                setOnPreparedListener { restartVideo(this, it) }
                setOnCompletionListener { onVideoCompletion(this, it) }
                setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.virtual_library}"))
            }
        }
        binding.btnGuideClose.setOnClickListener { hideGuide() }
    }

    private fun hideGuide() {
        binding.layoutGuide.visibility = View.GONE
    }

    protected open fun createInfoDialog(bundle: Bundle): DialogFragment {
        return ServiceInfoDialogFragment().apply { arguments = bundle }
    }

    private fun restartVideo(videoView: VideoView, mediaPlayer: MediaPlayer?) {
        videoView.seekTo(0)
        videoView.start()
    }

    private fun onVideoCompletion(videoView: VideoView, mediaPlayer: MediaPlayer?) {
        binding.guideEndView.visibility = View.VISIBLE
        // The reset is posted, so it runs after the completion callback returns rather than inside
        // it.
        videoView.post { resetVideo(videoView) }
    }

    private fun resetVideo(videoView: VideoView) {
        // The view is hidden, stopped and cleared of its URI, which leaves only guideEndView
        // showing.
        videoView.visibility = View.INVISIBLE
        videoView.stopPlayback()
        videoView.setVideoURI(null)
    }

    private fun configureModel(model: DownloadSelectModel) {
        bindRentButton(model)
        bindPurchaseButton(model)
    }

    protected open fun bindRentButton(model: DownloadSelectModel) {
        // The rent button's type comes from the sale type's rent() value, and clicking it starts
        // the multi-purchase flow with isBuying false.
        binding.setRentType(model.contentsSaleType.rent())
        binding.btnRent.setOnClickListener { onRentClick(model) }
    }

    protected open fun bindPurchaseButton(model: DownloadSelectModel) {
        // Same as the rent button, but using purchase() and isBuying true.
        binding.setPurchaseType(model.contentsSaleType.purchase())
        binding.btnPurchase.setOnClickListener { onPurchaseClick(model) }
    }

    private fun onRentClick(model: DownloadSelectModel) = startMultiPurchase(model, false)
    private fun onPurchaseClick(model: DownloadSelectModel) = startMultiPurchase(model, true)

    /**
     * All the extras that the purchase screen needs are taken from the model and the activity
     * fields. Its result comes back to onActivityResult under REQUEST_CODE_MULTI_PURCHASE.
     */
    protected fun startMultiPurchase(model: DownloadSelectModel, isBuying: Boolean) {
        Intent(this, MultiPurchaseActivity::class.java).apply {
            putExtra(KEY_CONTENTS_NO, contentsNo)
            putExtra(KEY_TITLE, model.contentsTitle)
            putExtra(KEY_SERVICE_TYPE, model.serviceType)
            putExtra(KEY_GENRE_NO, model.genreNo)
            putExtra(KEY_IS_BUYING, isBuying)
            putExtra(KEY_UNIT_NAME, model.purchaseUnit)
            putExtra(KEY_LEND_DAYS, model.lendDays)
            putExtra(KEY_FILTER_TYPE, filterType)
            startActivityForResult(this, REQUEST_CODE_MULTI_PURCHASE)
        }

        // The click is logged as "purchase" or "lent", depending on isBuying.
        downloadSelectViewModel.sendClickLog(model.serviceType, if (isBuying) "purchase" else "lent")
    }

    private fun disableButtons() {
        // Any state that ends loading dismisses the dialog first, so it never stays over a
        // finished screen.
        progressDialogLazy.dismiss()
        binding.btnPurchase.isEnabled = false
        binding.btnRent.isEnabled = false
    }

    private fun enableButtons() {
        progressDialogLazy.dismiss()
        binding.btnPurchase.isEnabled = true
        binding.btnRent.isEnabled = true
    }

    private fun hideProgress() {
        progressDialogLazy.dismiss()
    }

    private fun showLoadFailure() {
        showToast(R.string.message_download_select_loading_fail)
        // The activity finishes 100 ms after the toast is posted.
        Handler().postDelayed({ finishActivity() }, 100)
    }

    private fun finishActivity() = finish()

    companion object {
        private const val BUNDLE_KEY_CHECKED_WITH_EXPIRED = "CHECKED_WITH_EXPIRED"
        private const val BUNDLE_KEY_VOLUME_ORDER_BY = "VOLUME_ORDER_BY"

        // Stores contentsNo and the optional model under the same keys that restoreState and
        // onSaveInstanceState use.
        fun createIntent(context: Context, contentsNo: Int, model: DownloadSelectModel? = null): Intent {
            return Intent(context, DownloadSelectActivity::class.java).apply {
                putExtra(BUNDLE_KEY_CONTENTS_NO, contentsNo)
                putExtra(BUNDLE_KEY_MODEL, model)
            }
        }
    }
    /**
     * Used only in processSelection, to turn the selected volumes into the form
     * DrmDownloadService.startDownload takes.
     */
    @Inject
    lateinit var volumeModelMapper: VolumeModelMapper
}

/**
 * Keys for fragment arguments and purchase-intent extras. KEY_VOLUME_ORDER_BY holds the same
 * string as the companion's BUNDLE_KEY_VOLUME_ORDER_BY.
 */
private const val KEY_CONTENTS_NO = "contentsNo"
private const val KEY_VOLUME_ORDER_BY = "VOLUME_ORDER_BY"
private const val KEY_FILTER_TYPE = "FILTER_TYPE"
private const val KEY_SERVICE_TYPE = "serviceType"
private const val KEY_GENRE_NO = "genreNo"
private const val KEY_IS_BUYING = "IS_BUYING"
private const val KEY_UNIT_NAME = "UNIT_NAME"
private const val KEY_LEND_DAYS = "LEND_DAYS"
private const val KEY_TITLE = "title"
/**
 * These two keys are shared by createIntent, onSaveInstanceState and restoreState.
 */
private const val BUNDLE_KEY_CONTENTS_NO = "CONTENTS_NO"
private const val BUNDLE_KEY_MODEL = "DOWNLOAD_SELECT_ACTIVITY_MODEL"
private const val TAG_INFO_DIALOG_FRAGMENT = "TAG_INFO_DIALOG"
/**
 * Matched in onActivityResult to recognise results from MultiPurchaseActivity.
 */
private const val REQUEST_CODE_MULTI_PURCHASE = 100
