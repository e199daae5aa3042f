/*
 * Base Dagger activity that handles Up and Back navigation toward the manifest parent activity.
 */
package com.naver.series.common.ui

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import dagger.android.support.DaggerAppCompatActivity

abstract class DaggerNavigationBaseActivity : DaggerAppCompatActivity() {

    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        // Every toolbar set here shows the Up arrow.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Returns true only when a parent intent exists. If the current task can be reused
                // and this activity is not its root, it just finishes. Otherwise it rebuilds the
                // parent stack and starts it. With no parent, it returns false without calling
                // super.
                return NavUtils.getParentActivityIntent(this)?.also { homeIntent ->
                    if (!NavUtils.shouldUpRecreateTask(this, homeIntent) && !isTaskRoot) {
                        finish()
                    } else {
                        TaskStackBuilder.create(this)
                                .addNextIntentWithParentStack(homeIntent)
                                .startActivities()
                    }
                } != null
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // At the task root with no fragment back stack, Back opens the parent instead of leaving
        // the task.
        if (isTaskRoot) {
            parentActivityIntent?.also { homeIntent ->
                if (supportFragmentManager.backStackEntryCount == 0) {
                    startActivity(homeIntent)
                    finish()
                    return
                }
            }
        }
        super.onBackPressed()
    }
}
