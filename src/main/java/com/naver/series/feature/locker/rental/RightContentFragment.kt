/*
 * Lets the user open rental e-books from a Compose screen, downloading them first when needed. A
 * click calls onClickEbookContents, which creates a download runner and checks the stored download
 * record. A complete download opens the viewer straight away. Otherwise the user confirms, then
 * the network check runs, and onNetworkChecked starts the runner and collects its progress. Runner
 * states drive a progress dialog and open the viewer at 100 percent, while runner events close the
 * dialog and show an error dialog.
 */
package com.naver.series.feature.locker.rental

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.download.isDownloadComplete
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.databinding.LayoutDownloadProgressBinding
import com.naver.series.common.ui.dialog.DownloadNetworkUtils
import com.naver.series.core.exception.CertificationUpdateException
import com.naver.series.core.ui.hideable.VisibilityViewModel
import com.naver.series.domain.model.locker.RightContents
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.common.LockerFilterViewModel
import com.naver.series.feature.locker.ebook.EBookDownloadRunner
import com.naver.series.feature.locker.ebook.EBookDownloadRunnerFactory
import com.naver.series.feature.locker.ebook.EBookViewerStarter
import com.naver.series.feature.locker.ebook.EbookDialogManager
import com.naver.series.navigator.StackPriorityHandlerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RightContentFragment : Hilt_RightContentFragment() {
	@Inject lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager
	@Inject lateinit var downloadNetworkUtils: DownloadNetworkUtils
	@Inject lateinit var eBookViewerStarter: EBookViewerStarter
	@Inject lateinit var eBookDownloadRunnerFactory: EBookDownloadRunnerFactory
	/**
	 * This is reassigned on every click in onClickEbookContents. Every other use assumes that
	 * assignment has already run, otherwise access throws UninitializedPropertyAccessException.
	 */
	private lateinit var eBookDownloadRunner: EBookDownloadRunner
	internal val viewModel: RightContentsListViewModel by viewModels()
	/**
	 * This is activity-scoped, so its state is shared with the host activity rather than reset
	 * with this fragment.
	 */
	internal val visibilityViewModel: VisibilityViewModel<Unit> by activityViewModels()
	
	internal val lockerFilterViewModel: LockerFilterViewModel by viewModels()
	private val ebookListViewModel: RightContentsListViewModel by viewModels()
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return content {
			SeriesTheme {
				// Passing the fragment itself gives the composable access to the internal view
				// models and onClickEbookContents.
				RightContentFragmentContent(fragment = this)
			}
		}
	}
	
	private fun collectEbookDownloadProgress(contents: RightContents) {
		val downloadDialog = EbookDialogManager.createDownloadDialog(requireContext()) {
			// The lambda reads the field when cancel is pressed, so it cancels whichever runner
			// was assigned most recently.
			eBookDownloadRunner.cancel()
		}
		// If the view lookup or bind fails, binding is null and the progress bar and text updates
		// below are skipped.
		val binding = runCatching { LayoutDownloadProgressBinding.bind(downloadDialog.findViewById(R.id.layout_download_percent)) }.getOrNull()
		
		eBookDownloadRunner.state
			.flowWithLifecycle(viewLifecycleOwner.lifecycle)
			.distinctUntilChanged()
			.onEach { state ->
				val percentage = state.progress.percentage
				// For example, 45 shows the dialog with the bar at 45, while 0 or 100 keep it
				// hidden.
				if (percentage in setOf(0, 100)) {
					downloadDialog.dismiss()
				} else {
					downloadDialog.showDialogSafely()
				}
				
				binding?.progressBarDownload?.progress = percentage
				binding?.textViewDownloadProgress?.text = context?.getString(R.string.percentage_with_value, percentage)
				
				if (percentage == 100) {
					// Because of distinctUntilChanged, a single 100 state opens the viewer only
					// once.
					eBookViewerStarter.open(requireContext(), contents.contentsNo, failCallback = ::showEbookErrorMessage)
				}
			}
			.launchIn(viewLifecycleOwner.lifecycleScope)
		
		eBookDownloadRunner.events
			.flowWithLifecycle(viewLifecycleOwner.lifecycle)
			.onEach Model@{ model ->
				val errorMessage = if (model.exception is CertificationUpdateException) {
					context?.getString(R.string.cert_update_error_message)
				} else {
					null
				}
				downloadDialog.dismiss()
				showEbookErrorMessage(errorMessage)
			}
			.launchIn(viewLifecycleOwner.lifecycleScope)
	}
	
	private fun checkNetworkThenDownload(contents: RightContents) {
		downloadNetworkUtils.checkNetworkAndConfirm(
			requireContext(),
			enableCallback = { show -> onNetworkChecked(contents, show) })
	}
	
	private fun onNetworkChecked(contents: RightContents, show: Boolean?) {
		// Only an explicit true clears the alert setting; false or null leave it unchanged.
		if (show == true) {
			viewModel.setMobileDataAlert(false)
		}
		eBookDownloadRunner.start(contents)
		// Each call adds a new dialog and new collectors, all cancelled when the view lifecycle
		// ends.
		collectEbookDownloadProgress(contents)
	}
	
	private fun showEbookErrorMessage(errorMessage: String?) {
		EbookDialogManager.showErrorDialog(requireContext(), errorMessage)
	}
	
	internal fun onClickEbookContents(contents: RightContents) {
		eBookDownloadRunner = eBookDownloadRunnerFactory.create(viewLifecycleOwner, contents)
		viewLifecycleOwner.lifecycleScope.launch {
			// Only the first emission is used, so later changes to the download record do not
			// affect this decision.
			val download = viewModel.getDownload(contents.contentsNo, 1).first()
			if (download.isDownloadComplete()) {
				eBookViewerStarter.open(requireContext(), contents.contentsNo, failCallback = ::showEbookErrorMessage)
			} else {
				EbookDialogManager.showDownloadConfirm(requireContext()) {
					checkNetworkThenDownload(contents)
				}
			}
		}
	}
}
