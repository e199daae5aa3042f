/*
 * Registered through AutoService as the IntentProvider for CONTENTS_INTRODUCTION. It opens
 * ContentsIntroductionActivity with no extras, so the activity starts on tab 0 and reads -1 as the
 * contents number.
 */
package com.naver.series.contentsintro

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class ContentsIntroductionIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.CONTENTS_INTRODUCTION
    override fun getIntent(context: Context): Intent = Intent(context, ContentsIntroductionActivity::class.java)
}
