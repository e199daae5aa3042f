package com.navercorp.nid.core.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the SDK's newer screens: each one sets itself up in the same four steps, called by the
 * subclass from onCreate (data from the intent, views, observers, accessibility).
 */
abstract class NidBaseActivity : AppCompatActivity() {
    protected abstract fun initData()

    protected abstract fun initView()

    protected abstract fun initObserver()

    protected abstract fun initAccessibility()
}
