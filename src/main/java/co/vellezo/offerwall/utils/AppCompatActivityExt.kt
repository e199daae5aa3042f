package co.vellezo.offerwall.utils

import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

internal fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.s().apply {
        t(frameId, fragment)
    }.i()
}

internal fun AppCompatActivity.replaceFragmentWithTag(fragment: Fragment, frameId: Int, tag: String) {
    supportFragmentManager.s().apply {
        u(frameId, fragment, tag)
    }.i()
}

/**
 * Sets the toolbar as the support action bar; the action block is skipped when no support action
 * bar is present afterwards.
 */
internal fun AppCompatActivity.initToolbar(@IdRes toolbarId: Int, action: ActionBar.() -> Unit) {
    setSupportActionBar(findViewById(toolbarId))
    supportActionBar?.action()
}
