/*
 * Extension helpers for AppCompatActivity. Two of them replace whatever fragment sits in a
 * container view with a new one, optionally under a tag, and commit the transaction at once. A
 * third installs a toolbar as the support action bar and then configures it.
 */
package co.vellezo.offerwall.utils

import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

internal fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.beginTransaction().apply {
        replace(frameId, fragment)
    }.commit()
}

internal fun AppCompatActivity.replaceFragmentWithTag(fragment: Fragment, frameId: Int, tag: String) {
    supportFragmentManager.beginTransaction().apply {
        replace(frameId, fragment, tag)
    }.commit()
}

internal fun AppCompatActivity.initToolbar(@IdRes toolbarId: Int, action: ActionBar.() -> Unit) {
    setSupportActionBar(findViewById(toolbarId))
    // The configuration block runs only if the support action bar is non-null after
    // setSupportActionBar.
    supportActionBar?.action()
}
