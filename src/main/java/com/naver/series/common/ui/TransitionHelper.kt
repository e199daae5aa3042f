/*
 * Builds scene-transition options for starting activities and wraps plain animators as framework
 * transitions. makeActivityTransitionOptions turns view–name pairs, plus any system bar background
 * views, into an options bundle. The start helpers use that bundle when they get one and otherwise
 * start with the window animation switched off. Each TransitionSet helper adds an alpha animation
 * to the set and returns the set, so calls can be chained.
 */
package com.naver.series.common.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionSet
import android.transition.TransitionValues
import android.util.Pair
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat

const val EXTRA_LOCKER_ITEM_OFFSET_NAME = "locker_item_offset"
const val EXTRA_LOCKER_ITEM_POSITION_NAME = "locker_item_position"

/**
 * Returns true, so what the callers do depends only on their other checks.
 */
fun isActivityTransitionSupported(): Boolean {
    return true
}

fun Activity.makeActivityTransitionOptions(vararg pair: Pair<View, String>): Bundle? {
    return if (isActivityTransitionSupported()) {
        val pairs = mutableListOf(*pair)
        // Each system bar background view found in this window is added as a shared element under
        // its framework transition name.
        findViewById<View?>(android.R.id.statusBarBackground)?.run {
            pairs.add(Pair.create(this, "android:status:background"))
        }
        findViewById<View?>(android.R.id.navigationBarBackground)?.run {
            pairs.add(Pair.create(this, "android:navigation:background"))
        }
        val options = ActivityOptions.makeSceneTransitionAnimation(this, *pairs.toTypedArray())
        options.toBundle()
    } else null
}

fun Activity.startActivityWithTransition(intent: Intent, optionsBundle: Bundle?) {
    if (isActivityTransitionSupported() && optionsBundle != null) {
        startActivity(intent, optionsBundle)
    } else {
        startActivity(intent)
        // Passing zero for both resources turns off the enter and exit window animations.
        overridePendingTransition(0, 0)
    }
}

fun Activity.startActivityForResultWithTransition(intent: Intent, requestCode: Int, optionsBundle: Bundle?) {
    // The bundle is used only above API level N; at or below N the fallback path runs even when a
    // bundle is given.
    if (isActivityTransitionSupported() && optionsBundle != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
        ActivityCompat.startActivityForResult(this, intent, requestCode, optionsBundle)
    } else {
        startActivityForResult(intent, requestCode)
        overridePendingTransition(0, 0)
    }
}

/**
 * The returned Transition captures no values and returns this same animator from every
 * createAnimator call, so each run shares one animator instance.
 */
fun Animator.toTransition(): Transition {
    return object : Transition() {
        override fun captureEndValues(transitionValues: TransitionValues?) {}
        override fun captureStartValues(transitionValues: TransitionValues?) {}
        override fun createAnimator(sceneRoot: ViewGroup?, startValues: TransitionValues?, endValues: TransitionValues?): Animator {
            return this@toTransition
        }
    }
}

fun TransitionSet.alphaFadeIn(view: View, duration: Long): TransitionSet {
    val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        .setDuration(duration)
    return addTransition(animator.toTransition())
}

fun TransitionSet.alphaFadeOut(view: View, duration: Long): TransitionSet {
    val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        .setDuration(duration)
    return addTransition(animator.toTransition())
}

/**
 * A single-value ofFloat starts from the view's current alpha, so this sets alpha to 0 at once.
 */
fun TransitionSet.hide(view: View): TransitionSet {
    val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f)
        .setDuration(0)
    return addTransition(animator.toTransition())
}

/**
 * Adds two zero-length animators to the set: one sets alpha to 0, and the other sets it to 1 after
 * the delay.
 */
fun TransitionSet.showDelayed(view: View, delay: Long): TransitionSet {
    hide(view)

    val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f)
        .setDuration(0)
        .apply {
            startDelay = delay
        }
    return addTransition(animator.toTransition())
}
