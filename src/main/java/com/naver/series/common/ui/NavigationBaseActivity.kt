/*
 * Base activity that sends Back and toolbar Up to the declared parent activity when this activity
 * has no caller beneath it. onOptionsItemSelected routes the home item to onNavigationClicked,
 * which subclasses may override, and both setSupportActionBar variants can show the Up arrow that
 * produces that item.
 */
package com.naver.series.common.ui

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder

/**
 * Navigation Activity
 *
 * @constructor Navigating between activities with an activity back stack
 */
abstract class NavigationBaseActivity : AppCompatActivity() {

    override fun onBackPressed() {
        // Handle activity back stack
        if (isTaskRoot && parentActivityIntent != null && supportFragmentManager.backStackEntryCount == 0) {
            startActivity(parentActivityIntent)
            finish()
            return
        }
        super.onBackPressed()
    }

    /**
     * Navigation Clicked
     */
    open fun onNavigationClicked(): Boolean {
        val upIntent = NavUtils.getParentActivityIntent(this)
        if (upIntent != null) {
            // Rebuilds the parent's stack when the parent belongs in another task or this is the
            // root, since finishing alone would leave no parent to return to.
            if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot) {
                TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities()
            } else {
                finish()
            }
            return true
        }
        // Returning false when no parent is declared reports the home click as unhandled.
        return false
    }

    /**
     * Item selected
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) { // Up Navigation
            onNavigationClicked()
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Set SupportActionBar
     */
    fun setSupportActionBar(toolbar: Toolbar?, displayHomeAsUpEnabled: Boolean) {
        super.setSupportActionBar(toolbar)
        // Up Navigation
        supportActionBar?.setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled)
    }

    /**
     * Set SupportActionBar
     */
    override fun setSupportActionBar(toolbar: Toolbar?) {
        // Unlike the two-argument overload, this one always shows the Up arrow.
        super.setSupportActionBar(toolbar)
        // Up Navigation
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
