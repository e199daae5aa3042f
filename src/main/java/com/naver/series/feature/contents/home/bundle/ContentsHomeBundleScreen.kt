/*
 * Renders the bundle contents home for one contentsNo and wires it to its view model, a purchase
 * activity and the viewer. The view model gets contentsNo through its creation extras, and its UI
 * state triggers one-shot effects (an error toast, launching the purchase activity) and picks
 * which dialog is drawn. Purchase results come back through one launcher, which may start a
 * background download of the whole bundle and then asks for the dialog that moves to the normal
 * contents home. Quick-view and volume taps open the viewer or contents home when the bundle is
 * bought, and start the non-serial purchase check when it is not.
 */
package com.naver.series.feature.contents.home.bundle

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.navercorp.nid.login.NidLoginManager
import com.naver.series.common.ui.common.ServiceTypeState.Companion.findByServiceType
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.common.ui.compose.component.dialog.MessageDialog
import com.naver.series.common.ui.compose.component.dialog.SeriesDialog
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogButtonProperties
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogProperties
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.unwrapActivity
import com.naver.series.extension.kotlin.toList
import com.naver.series.feature.contents.home.R
import com.naver.series.feature.contents.home.bundle.purchase.ContentsHomeBundlePurchaseActivity
import com.naver.series.navigator.IntentProvider
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun ContentsHomeBundleScreen(
    contentsNo: Int,
    viewerStarterViewModel: ViewerStarterViewModel
) {
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    // Fails at once with an IllegalStateException when no ViewModelStoreOwner is in the
    // composition, because the view model cannot be scoped without one.
    val owner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Copies the owner's default extras and adds a Bundle under DEFAULT_ARGS_KEY so the view model
    // factory can read contentsNo; an owner without a default factory gets empty extras, and
    // contentsNo is then not passed this way.
    val creationExtras = when (owner) {
        is HasDefaultViewModelProviderFactory -> MutableCreationExtras(owner.defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, Bundle().apply {
                putInt("contentsNo", contentsNo)
            })
        }
        else -> CreationExtras.Empty
    }
    val model = viewModel<ContentsHomeBundleViewModel>(
        viewModelStoreOwner = owner,
        extras = creationExtras
    )
    val coroutineScope = rememberCoroutineScope()

    // Kept as a State here so the delegate below can be read inside callbacks; collection pauses
    // while the lifecycle is below STARTED.
    val uiStateState: State<ContentsHomeBundleUiState> = model.uiState.collectAsStateWithLifecycle()
    val contentsHomeVolumeItems = model.bundleVolumeList.collectAsLazyPagingItems()

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only an OK result that carries an Intent is handled; a missing number extra arrives
            // as -1 and a missing download flag as false.
            result.data?.let { intent ->
                val originalContentsNo = intent.getIntExtra("originalContentsNo", -1)
                val bundleContentsNo = intent.getIntExtra("bundleContentsNo", -1)
                val isDirectDownload = intent.getBooleanExtra("RESULT_DIRECT_DOWNLOAD", false)
                if (isDirectDownload) {
                    // The download is launched in the composition's coroutine scope, so the launch
                    // is cancelled if the screen leaves composition first.
                    coroutineScope.launch {
                        val userId = NidLoginManager.getEffectiveId() ?: ""
                        ContentsHomeBundleDownloadWorker.startDownloadAll(
                            context,
                            userId,
                            originalContentsNo,
                            bundleContentsNo
                        )
                    }
                }
                // Runs for every OK result with data, whether or not a download was started, and
                // asks the model for the dialog tied to the original contents number.
                model.showBuyGoVolumeDialog(originalContentsNo)
            }
        }
    }

    // Refreshes on every resume, including the return from the purchase activity; the empty pause
    // block only fills the cleanup the effect requires.
    LifecycleResumeEffect(Unit) {
        model.refresh()
        onPauseOrDispose {}
    }
    LifecycleStartEffect(Unit) {
        coroutineScope.launch {
            val contents = model.uiState.map { it.contents }.toList() as ContentsHome.Contents
            val serviceTypeState = contents.serviceType.findByServiceType()
            // Logs a site name made of endSet plus the service type's capitalized name, once each
            // time the screen reaches STARTED.
            NdsEventLogger.site("endSet${serviceTypeState.ndsAppCapitalizeName}")
        }
        onStopOrDispose {}
    }

    // Read through the state so that callbacks see the latest value when invoked
    val uiState by uiStateState
    // Keyed on the flag, so it reruns only when the flag changes; when the flag is true, the
    // dialog state is cleared before the network error toast appears.
    LaunchedEffect(uiState.shouldShowErrorToast)  {
        if (uiState.shouldShowErrorToast) {
            model.clearDialog()
            context.showNetworkErrorToast()
        }
    }

    // resetState runs before the purchase activity is launched; because the effect is keyed on the
    // flag, it reruns only when the flag's value changes, not on every recomposition.
    LaunchedEffect(uiState.shouldStartBundlePurchaseActivity) {
        if (uiState.shouldStartBundlePurchaseActivity) {
            model.resetState()
            launcher.launch(ContentsHomeBundlePurchaseActivity.createIntent(context, uiState.contentsNo))
        }
    }

    // At most one dialog is drawn per state, and Hide draws none; the two confirm dialogs ignore
    // back press and outside taps, so the user has to pick a button.
    when (val dialogStatus = uiState.dialogStatus) {
        is ContentsHomeBundleUiState.DialogStatus.BuyGoVolume -> {
            // Confirming logs buyGoVolume, opens the normal contents home for the dialog's
            // contents number and hides the dialog; cancel logs buyGoCancel and only hides it.
            SeriesDialog(
                properties = SeriesDialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
                content = contentsHomeBundleScreenLambda,
                positiveProperties = SeriesDialogButtonProperties(
                    text = stringResource(id = R.string.bundle_purchase_move_to_normal_contents_home_dialog_ok),
                    action = {
                        NdsEventLogger.eventOnCurrentScreen("buyGoVolume")
                        context.startActivity(navigator.getIntent(context, IntentProvider.UniqueName.CONTENTS_HOME).putExtra("contentsNo", dialogStatus.contentsNo))
                        model.hideDialog()
                    },
                ),
                negativeProperties = SeriesDialogButtonProperties(
                    text = stringResource(id = R.string.cancel),
                    action = {
                        NdsEventLogger.eventOnCurrentScreen("buyGoCancel")
                        model.hideDialog()
                    }
                ),
                onDismiss = {
                    model.hideDialog()
                }
            )
        }

        is ContentsHomeBundleUiState.DialogStatus.NonSerialPurchase -> {
            // Shows the purchase-right description with no line limit; confirming launches the
            // purchase activity through the shared launcher, so its result reaches the handler
            // above.
            SeriesDialog(
                properties = SeriesDialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
                content = {
                    SeriesText(
                        text = dialogStatus.nonSerialPurchaseRight.description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 12.dp),
                        maxLines = Integer.MAX_VALUE,
                        appearance = SeriesTextAppearance.CAPTION1,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                positiveProperties = SeriesDialogButtonProperties(
                    text = stringResource(R.string.confirm),
                    action = {
                        NdsEventLogger.eventOnCurrentScreen("buyVolume")
                        launcher.launch(
                            ContentsHomeBundlePurchaseActivity.createIntent(
                                context, uiState.contentsNo
                            )
                        )
                        model.hideDialog()
                    }
                ),
                negativeProperties = SeriesDialogButtonProperties(
                    text = stringResource(R.string.cancel),
                    action = {
                        NdsEventLogger.eventOnCurrentScreen("buyCancel")
                        model.hideDialog()
                    }
                ),
                onDismiss = { model.hideDialog() }
            )
        }

        is ContentsHomeBundleUiState.DialogStatus.ShowError -> {
            // Both the button and a dismiss only hide the dialog.
            MessageDialog(
                message = dialogStatus.message,
                onClickPositive = {
                    model.hideDialog()
                },
                onDismiss = {
                    model.hideDialog()
                }
            )
        }

        ContentsHomeBundleUiState.DialogStatus.Hide -> Unit
    }

    // Expand taps pass the index doubled, so expanding row 3 sets the expand state at index 6;
    // back finishes the hosting activity when one can be unwrapped from the context, and tapping
    // contents refreshes.
    ContentsHomeBundleUI(
        state = uiState,
        contentsHomeVolumeItems,
        onClickBack = {
            context.unwrapActivity()?.finish()
        },
        onClickContents = {
            model.refresh()
        },
        onClickVolumeExpand = { index, expandState ->
            model.setExpandState(index.times(2), expandState)
        },
        onClickQuickView = {
            val endBundle = uiState.endBundle ?: return@ContentsHomeBundleUI
            if (endBundle.bundlePurchased) {
                // Quick view on a bought bundle needs both the contents and its service type; if
                // either is missing, the tap does nothing.
                val contents = uiState.contents ?: return@ContentsHomeBundleUI
                val serviceType = contents.serviceType ?: return@ContentsHomeBundleUI
                val firstVolumeNo = uiState.volume?.volumeNo
                val lastVolumeNo: Number? = uiState.lastRead?.lastReadLandingVolume?.volumeNo

                // Prefers the last-read landing volume over the first volume: with last read 12
                // and first 1, it logs viewCon and opens 12; with no last read it logs viewFirst
                // and opens 1; with neither, nothing happens.
                val actionName = if (lastVolumeNo != null) {
                    NdsEventLogger.eventOnCurrentScreen("viewCon")
                    lastVolumeNo.toInt()
                } else if (firstVolumeNo != null) {
                    NdsEventLogger.eventOnCurrentScreen("viewFirst")
                    firstVolumeNo.toInt()
                } else {
                    return@ContentsHomeBundleUI
                }
                // The viewer opens on the original contents number, not this bundle's, with an
                // empty volume name and no default-free value.
                viewerStarterViewModel.startViewer(contentsNo = endBundle.originalContentsNo, volumeNo = actionName, serviceType = serviceType, volumeName = "", defaultFree = null)
            } else {
                // An unbought bundle starts the non-serial purchase history check instead and then
                // logs buySet.
                model.checkNonSerialPurchaseHistory()
                NdsEventLogger.eventOnCurrentScreen("buySet")
            }
        },
        onClickVolume = {
            val endBundle = uiState.endBundle ?: return@ContentsHomeBundleUI
            if (endBundle.bundlePurchased) {
                // A bought bundle opens the normal contents home for its original contents;
                // otherwise the same purchase history check as quick view runs, but without a log
                // event.
                val intent = navigator.getIntent(context, IntentProvider.UniqueName.CONTENTS_HOME)
                    .putExtra("contentsNo", endBundle.originalContentsNo)
                intent.startActivity(context)
                NdsEventLogger.eventOnCurrentScreen("listItem")
            } else {
                model.checkNonSerialPurchaseHistory()
            }
        }
    )
}
