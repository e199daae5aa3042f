/*
 * Adds one ContinuousPurchaseFragment to the activity, skipping the add when a fragment with that
 * tag is already present.
 */
@file:JvmName("ContinuousPurchaseFragmentKt")

package com.naver.series.viewer

import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.addContinuousPurchaseFragment() {
    if(supportFragmentManager.findFragmentByTag("ContinuousPurchaseFragment") == null){
        supportFragmentManager.beginTransaction()
            .add(ContinuousPurchaseFragment(),"ContinuousPurchaseFragment").commit()
    }
}
