/*
 * Shows a modal text-to-speech download prompt with an informational image stacked above a
 * tappable download image and a dismiss button overlaid in the top-end corner. A tap on the
 * download image goes through logAndDownload, which records a click with the ClientLogger read
 * from the composition and then runs the caller's download callback. Back press, an outside tap
 * and the corner button all call onDismiss. Nothing here hides the dialog itself, so the caller
 * must stop composing it from its callbacks.
 */
package com.naver.series.feature.viewer.novel.compose.tts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.feature.viewer.novel.R

@Composable
internal fun WebtoonTTSDownloadDialog(
    onDismiss: () -> Unit,
    onClickDownload: () -> Unit,
) {
    // CompositionLocal values can only be read during composition, so the logger is captured here
    // and the click lambda closes over it.
    val logger = clientLoggerLocal.current
    // With usePlatformDefaultWidth off, the card takes its width from the images' dimension
    // resources rather than the platform's dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        Card(shape = RoundedCornerShape(4.dp)) {
            // The Box lets the IconButton be aligned to TopEnd over the column instead of being
            // laid out in its flow.
            Box(
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.popup_tts_download),
                        contentDescription = stringResource(id = R.string.novel_viewer_tts_download_popup_info_content_description),
                        modifier = Modifier
                            .width(dimensionResource(id = R.dimen.viewer_onboarding_image_width))
                            .height(dimensionResource(id = R.dimen.viewer_onboarding_image_height)),
                        contentScale = ContentScale.Fit,
                    )
                    // The source is remembered so it survives recomposition, and together with
                    // indication = null a tap shows no ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    // The description is null because the accessibility label is set by
                    // withA11ySemantics below.
                    Image(
                        painter = painterResource(id = R.drawable.btn_tts_download),
                        contentDescription = null,
                        modifier = Modifier
                            .width(dimensionResource(id = R.dimen.viewer_onboarding_image_width))
                            .height(dimensionResource(id = R.dimen.viewer_webtoon_tts_download_popup_button_height))
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    logAndDownload(logger, onDownload = onClickDownload)
                                }
                            )
                            .withA11ySemantics(
                                label = stringResource(R.string.novel_viewer_tts_download_popup_download_content_description)
                            ),
                        contentScale = ContentScale.Fit
                    )
                }
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    // Supplies the close button's content from a shared composable lambda.
                    ComposableSingletonsWebtoonTTSDownloadDialogKt.`lambda-1`()
                }
            }
        }
    }
}

/**
 * The click is logged before onDownload runs, so it is recorded even if the callback removes the
 * dialog or throws.
 */
private fun logAndDownload(logger: ClientLogger, onDownload: () -> Unit) {
    logger.onClick("VIEWER", "POPUP_SPEECH_VOICE", "OK", null)
    onDownload()
}
