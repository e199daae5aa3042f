/*
 * Renders the text-to-speech control panel for the novel viewer. The panel has a thin progress
 * line, a row with voice, speed and timer settings plus help and close buttons, and a row with
 * previous, play-pause and next buttons. All data and callbacks arrive in one TTSModelProperties,
 * which the extension at the bottom of the file builds from a running TTS UI state, and
 * TTSBottomBarScreen hands the fields down to the private row composables. Taps only invoke those
 * callbacks. The panel's only own state is the countdown text, which TimerButton recomputes about
 * once a second from stopAt.
 */
package com.naver.series.feature.viewer.novel.compose.tts

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSVoice
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerTTSViewModel
import kotlinx.coroutines.delay
import java.time.Duration
import java.time.Instant

/**
 * Stacks the progress line, settings row and control row with fixed spacers. The speed and
 * play-pause lambdas are wrapped so the handlers receive the selectedSpeed and isPlaying values
 * this frame was drawn with.
 */
@Composable
fun TTSBottomBarScreen(properties: TTSModelProperties, modifier: Modifier = Modifier) {
    // Swallows clicks so they do not reach the viewer underneath.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ViewerTheme.colors.background)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            )
    ) {
        TTSProgressBar(
            progress = properties.progress,
            modifier = Modifier.fillMaxWidth()
        )
        TTSSettingsRow(
            voiceDisplayName = properties.voiceDisplayName,
            selectedVoice = properties.selectedVoice,
            selectedSpeedDescription = properties.selectedSpeed.label,
            stopAt = properties.stopAt,
            onVoiceSettingClick = { properties.onVoiceSettingClick() },
            onSpeedSettingClick = { properties.onSpeedSettingClick(properties.selectedSpeed) },
            onTimerClick = {
                if (properties.stopAt == null) {
                    // One timer button has two actions. With no stop time set, a tap opens the
                    // timer settings. Once a stop time exists, the same tap calls the cancel
                    // handler instead.
                    properties.onTimerSettingClick()
                } else {
                    properties.onTimerCancelClick()
                }
            },
            onHelpClick = properties.onHelpClick,
            onCloseClick = properties.onCloseClick,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(18.dp))
        // The play-pause handler gets the isPlaying value that picked the icon the user saw, so it
        // can tell whether a pause or a play icon was tapped.
        TTSControlRow(
            isPlaying = properties.isPlaying,
            onPreviousSentenceClick = properties.onPreviousSentenceClick,
            onPlayPauseClick = { properties.onPlayPauseClick(properties.isPlaying) },
            onNextSentenceClick = properties.onNextSentenceClick,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Composable
private fun TTSProgressBar(progress: Int, modifier: Modifier = Modifier) {
    // Progress is read as a percentage: the Int is divided by 100f, so 45 becomes 0.45. This code
    // does not clamp it. A zero gap and an empty stop indicator draw a plain 1dp line whose filled
    // part runs straight into the track.
    LinearProgressIndicator(
        progress = { progress / 100f },
        modifier = modifier.height(1.dp),
        color = ViewerTheme.colors.progress,
        trackColor = ViewerTheme.colors.progressTrack,
        strokeCap = StrokeCap.Square,
        gapSize = 0.dp,
        drawStopIndicator = {}
    )
}

@Composable
private fun TTSSettingsRow(
    voiceDisplayName: String,
    selectedVoice: NovelViewerTTSVoice?,
    selectedSpeedDescription: String,
    stopAt: Instant?,
    onVoiceSettingClick: () -> Unit,
    onSpeedSettingClick: () -> Unit,
    onTimerClick: () -> Unit,
    onHelpClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints exposes the width given by the parent, and the row adapts to it. At 320dp
    // or more, the settings are 20dp apart and the help button is shown. At 300dp, for example,
    // the gaps shrink to 8dp and the help button is dropped.
    BoxWithConstraints(
        modifier = modifier
    ) {
        val wideLayout = maxWidth >= 320.dp
        val settingSpacing = if (wideLayout) 20.dp else 8.dp

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 11.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(20.dp))
            // The AI voice icon appears only when the selected voice is a WebtoonVoice. A null
            // voice or any other voice shows the text and arrow only.
            SettingButton(
                text = voiceDisplayName,
                onClick = onVoiceSettingClick,
                iconResId = if (selectedVoice is NovelViewerTTSVoice.WebtoonVoice) R.drawable.ic_ai_voice else null
            )
            Spacer(modifier = Modifier.width(settingSpacing))
            SettingButton(
                text = selectedSpeedDescription,
                onClick = onSpeedSettingClick
            )
            Spacer(modifier = Modifier.width(settingSpacing))
            TimerButton(
                stopAt = stopAt,
                onClick = onTimerClick
            )
            // The weighted spacer takes all leftover width, which pushes the help and close
            // buttons to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            // The help button is only shown when there is enough horizontal room.
            if (wideLayout) {
                IconButton(
                    iconResId = ViewerTheme.colors.helpIcon,
                    contentDescription = "도움말",
                    onClick = onHelpClick,
                    modifier = Modifier.padding(start = 9.dp, end = 9.dp)
                )
            }
            IconButton(
                iconResId = ViewerTheme.colors.closeIcon,
                contentDescription = "듣기 팝업 닫기",
                onClick = onCloseClick,
                modifier = Modifier.padding(start = 11.dp, end = 11.dp)
            )
        }
    }
}

/**
 * Keeps the remaining-time text in composition state. The effect below is keyed on stopAt, so a
 * new or cleared stop time cancels the running countdown loop and starts a fresh one. Leaving
 * composition also cancels the loop.
 */
@Composable
private fun TimerButton(stopAt: Instant?, onClick: () -> Unit, modifier: Modifier = Modifier) {
    var remainText: String by remember {
        mutableStateOf("")
    }

    LaunchedEffect(key1 = stopAt) {
        // With no stop time there is nothing to count. remainText may still hold an old value, but
        // buttonText ignores it because it checks stopAt first.
        if (stopAt == null) return@LaunchedEffect

        while (true) {
            // Whole seconds until stopAt are split into hours, minutes and seconds. For example,
            // 3725 gives 1 hour, 125 % 3600 / 60 = 2 minutes and 5 seconds, shown as "01:02:05".
            // Hours are not capped, so 90000 seconds shows "25:00:00". Once stopAt has passed, the
            // value is negative and the text is emptied.
            val remain = Duration.between(Instant.now(), stopAt).seconds
            remainText = if (remain < 0) "" else let {
                val hour = remain / 3600
                val minutes = remain % 3600 / 60
                val seconds = remain % 3600 % 60

                "%02d:%02d:%02d".format(hour, minutes, seconds)
            }
            // The suspend call waits a second between updates. Because it runs inside the
            // LaunchedEffect, cancelling the effect ends the loop here.
            delay(1000)
        }
    }

    // The label resource is shown when no timer is set, before the first tick fills remainText,
    // and after the stop time has passed.
    val buttonText = if (stopAt == null || remainText.isEmpty())
        stringResource(id = R.string.novel_viewer_timer) else remainText
    SettingButton(text = buttonText, onClick = onClick, modifier = modifier)
}

/**
 * Falls back to a shared unbounded ripple when no indication is passed. clickable is applied
 * before the caller's modifier, so any padding the caller adds lies inside the clickable area and
 * enlarges the touch target.
 */
@Composable
private fun IconButton(
    iconResId: Int,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    indication: Indication? = null
) {
    val rippleIndication = remember { ripple(bounded = false) }
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .clickable(
                onClick = onClick,
                indication = indication ?: rippleIndication,
                role = Role.Button,
                interactionSource = interactionSource
            )
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = contentDescription,
            tint = ViewerTheme.colors.foreground
        )
    }
}

/**
 * Unlike IconButton, this applies the caller's modifier first and clickable after it. The whole
 * row reacts to taps with an unbounded ripple.
 */
@Composable
private fun SettingButton(text: String, onClick: () -> Unit, iconResId: Int? = null, modifier: Modifier = Modifier) {
    val rippleIndication = remember { ripple(bounded = false) }
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .clickable(interactionSource, rippleIndication, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The optional leading icon uses Color.Unspecified, so it keeps its own drawable colours
        // instead of the theme foreground tint.
        iconResId?.let { res ->
            Icon(painter = painterResource(id = res), contentDescription = null, tint = Color.Unspecified)
            Spacer(modifier = Modifier.width(2.dp))
        }

        Text(text = text, color = ViewerTheme.colors.foreground, fontSize = 13.sp)
        Spacer(modifier = Modifier.width(5.dp))

        // The trailing arrow is drawn on every setting button, whatever its text.
        Icon(
            painter = painterResource(id = R.drawable.ic_viewer_arrow_light_24),
            contentDescription = null,
            tint = ViewerTheme.colors.foreground
        )
    }
}

/**
 * Centres three icon buttons 22dp apart. These buttons get no padding, so each touch target is
 * only the icon's size.
 */
@Composable
private fun TTSControlRow(
    isPlaying: Boolean,
    onPreviousSentenceClick: () -> Unit,
    onPlayPauseClick: () -> Unit,
    onNextSentenceClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            iconResId = R.drawable.ic_viewer_before_light_24,
            contentDescription = "이전 문장으로 이동",
            onClick = onPreviousSentenceClick
        )
        Spacer(modifier = Modifier.width(22.dp))
        // The icon and its accessibility description both switch on isPlaying, so screen readers
        // announce the action the button will trigger.
        IconButton(
            iconResId = if (isPlaying) R.drawable.ic_viewer_pause_light_24 else R.drawable.ic_viewer_play_light_24,
            contentDescription = if (isPlaying) "일시정지" else "재생",
            onClick = onPlayPauseClick
        )
        Spacer(modifier = Modifier.width(22.dp))
        IconButton(
            iconResId = R.drawable.ic_viewer_after_light_24,
            contentDescription = "다음 문장으로 이동",
            onClick = onNextSentenceClick
        )
    }
}

/**
 * Maps a running TTS UI state to the panel's properties. The arguments are positional, so their
 * order must match the TTSModelProperties constructor. isPlaying is true only in the PLAYING
 * state; every other state shows the play icon.
 */
internal fun NovelViewerTTSViewModel.UiState.TTSRunning.toTTSModelProperties(
    voiceDisplayName: String,
    onPlayPauseClick: (Boolean) -> Unit,
    onPreviousSentenceClick: () -> Unit,
    onNextSentenceClick: () -> Unit,
    onVoiceSettingClick: () -> Unit,
    onSpeedSettingClick: (NovelViewerTTSSpeed) -> Unit,
    onTimerSettingClick: () -> Unit,
    onTimerCancelClick: () -> Unit,
    onHelpClick: () -> Unit,
    onCloseClick: () -> Unit
): TTSModelProperties = TTSModelProperties(
    progress,
    state == NovelViewerTTSViewModel.UiState.TTSRunning.State.PLAYING,
    selectedVoice,
    selectableVoices,
    selectedSpeed,
    stopAt,
    voiceDisplayName,
    onPlayPauseClick,
    onPreviousSentenceClick,
    onNextSentenceClick,
    onVoiceSettingClick,
    onSpeedSettingClick,
    onTimerSettingClick,
    onTimerCancelClick,
    onHelpClick,
    onCloseClick
)
