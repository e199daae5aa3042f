/*
 * Draws a fixed-height reward intro area: a background image cropped to fill it, and a character
 * image anchored at the bottom center. On API 28 and above the character can play a one-shot jump
 * animation when a jump request arrives; older devices show only the static fallback image. A
 * request sets a jumping flag and is reported as consumed. The animation's end callback sends on a
 * conflated channel, and a loop then clears the flag and bumps a counter that reloads the animated
 * drawable for the next jump.
 */
package com.naver.series.reward.ui.section

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.image.SeriesAnimatedImage
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.image.rememberAnimatedDrawable
import com.naver.series.common.ui.compose.component.image.toAnimatedImageDrawable
import com.naver.series.reward.JumpRequest
import kotlinx.coroutines.channels.Channel

/**
 * The 273dp character sits at the bottom of this 385dp box, so the background shows above it.
 */
private val BoxSize = 385.dp
private val CharacterWidth = 360.dp
private val CharacterHeight = 273.dp

@Composable
fun RewardIntroAnimationSection(
    backgroundImage: String?,
    fallbackImage: String?,
    animatedImage: String?,
    jumpRequest: JumpRequest?,
    onJumpConsumed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(BoxSize),
        contentAlignment = Alignment.TopStart,
    ) {
        SeriesImage(
            model = backgroundImage,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // The jumping path needs API 28 (P), which matches the @RequiresApi on JumpableCharacter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            JumpableCharacter(
                fallbackImage = fallbackImage,
                animatedImage = animatedImage,
                jumpRequest = jumpRequest,
                onJumpConsumed = onJumpConsumed,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .size(width = CharacterWidth, height = CharacterHeight),
            )
        } else {
            SeriesImage(
                model = fallbackImage,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .size(width = CharacterWidth, height = CharacterHeight),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@RequiresApi(Build.VERSION_CODES.P)
@Composable
private fun JumpableCharacter(
    fallbackImage: String?,
    animatedImage: String?,
    jumpRequest: JumpRequest?,
    onJumpConsumed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // jumpCount is the reload key for the animated drawable, and isJumping chooses which drawable
    // is drawn.
    var jumpCount by remember { mutableIntStateOf(0) }
    var isJumping by remember { mutableStateOf(false) }

    val staticDrawable = rememberAnimatedDrawable(
        url = fallbackImage,
    )
    val animatedDrawable = rememberAnimatedDrawable(
        url = animatedImage,
        key = jumpCount,
    )
    val animatedDrawableObject = animatedDrawable?.toAnimatedImageDrawable()
    // While the animated object is null, the character stays on the static image even if a jump
    // was requested.
    val effectiveIsJumping = isJumping && animatedDrawableObject != null
    // With CONFLATED, trySend from the callback never suspends, and several end signals that
    // arrive before the loop reads collapse into one.
    val endSignalChannel = remember { Channel<Unit>(Channel.CONFLATED) }

    // A request that arrives before the animated drawable has loaded is not lost. The effect
    // re-runs once animatedDrawableObject becomes non-null and then consumes the request.
    LaunchedEffect(jumpRequest, animatedDrawableObject) {
        if (jumpRequest == null) return@LaunchedEffect
        if (animatedDrawableObject == null) return@LaunchedEffect

        isJumping = true
        onJumpConsumed()
    }

    // Each new drawable object restarts this effect, which cancels the previous loop and registers
    // a callback on the fresh object.
    LaunchedEffect(animatedDrawableObject, endSignalChannel) {
        val animatedDrawable = animatedDrawableObject ?: return@LaunchedEffect
        // With a repeat count of 0 the animation plays once, so onAnimationEnd fires after a
        // single pass.
        animatedDrawable.repeatCount = 0
        // Clearing first removes callbacks left on this object by earlier runs of the effect, so
        // each end sends only one signal.
        animatedDrawable.clearAnimationCallbacks()
        val callback = object : Animatable2.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                endSignalChannel.trySend(Unit)
            }
        }
        animatedDrawable.registerAnimationCallback(callback)

        // Each finished jump bumps the count so the animated drawable is loaded afresh for the next jump.
        for (signal in endSignalChannel) {
            isJumping = false
            jumpCount += 1
        }
    }

    SeriesAnimatedImage(
        drawable = if (effectiveIsJumping) animatedDrawable else staticDrawable,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}
