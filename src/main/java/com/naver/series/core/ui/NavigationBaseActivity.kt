/*
 * Routes system back and toolbar Up through this activity's own logic. A back callback registered
 * in onCreate calls handleBack. When this activity would otherwise close its task, handleBack
 * relaunches the declared parent; otherwise it hands the press to the dispatcher's next handler by
 * briefly disabling itself. The home item runs navigateUp, which rebuilds the parent stack or just
 * finishes.
 */
package com.naver.series.core.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder

abstract class NavigationBaseActivity : AppCompatActivity() {
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }

    protected open fun handleBack() {
        if (isFinishing) {
            return
        }

        // True only at the task root with a declared parent and an empty fragment back stack,
        // where the default back handling would end the task instead of showing the parent.
        val isAutoUpTaskBuilder = isTaskRoot && parentActivityIntent != null && supportFragmentManager.backStackEntryCount == 0
        if (!isAutoUpTaskBuilder) {
            invokeDefaultBackPress()
        } else {
            startActivity(parentActivityIntent)
            finish()
        }
    }

    // Disables this callback temporarily so the dispatcher falls back to the next handler
    protected fun invokeDefaultBackPress() {
        // Returning when the callback is already disabled stops a re-entrant call. The finally
        // block re-enables the callback even if a later handler throws.
        if (!onBackPressedCallback.isEnabled) return
        onBackPressedCallback.isEnabled = false
        try {
            onBackPressedDispatcher.onBackPressed()
        } finally {
            onBackPressedCallback.isEnabled = true
        }
    }

    open fun navigateUp(): Boolean {
        val intent = NavUtils.getParentActivityIntent(this)
        if (intent != null) {
            if (NavUtils.shouldUpRecreateTask(this, intent) || isTaskRoot) {
                TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities()
            } else {
                finish()
            }
            return true
        }
        return false
    }

    /**
     * Calls super directly, skipping the override below that always enables Up, so
     * displayHomeAsUpEnabled is honoured.
     */
    fun setupToolbar(toolbar: Toolbar?, displayHomeAsUpEnabled: Boolean) {
        super.setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled)
    }

    private var onHomeUpClicked: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onHomeUpClicked?.invoke()
                return navigateUp()
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
