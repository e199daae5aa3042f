/*
 * Registers with AutoService as an IntentProvider for TERMS_AGREEMENT. Its intent carries no
 * "type" extra, so the activity falls back to TERMS_OF_USE.
 */
package com.naver.series.auth.terms

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
internal class TermsAgreementIntentProvider : IntentProvider {

    override val uniqueName = IntentProvider.UniqueName.TERMS_AGREEMENT

    override fun getIntent(context: Context): Intent =
        Intent(context, TermsAgreementActivity::class.java)
}
