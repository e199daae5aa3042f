/*
 * Refreshes TermsAgreementHolderImpl at startup, after the static context and logging setup that
 * it lists as dependencies.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.naver.series.auth.terms.TermsAgreementHolderImpl
import timber.log.Timber

class TermsAgreementHolderInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        TermsAgreementHolderImpl.refresh()

        // This is logged only if refresh returns without throwing.
        Timber.d("Initialized : ${TermsAgreementHolderInitializer::class.simpleName}")
    }

    override fun dependencies(): List<Class<out Initializer<Unit>>> = listOf(
        StaticContextInitializer::class.java,
        LoggerInitializer::class.java
    )
}
