/*
 * Makes the TermsAgreementHolderImpl object available as the app-wide TermsAgreementHolder.
 */
package com.naver.series.di

import com.naver.series.auth.terms.TermsAgreementHolderImpl
import com.naver.series.core.preference.TermsAgreementHolder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class TermsAgreementHolderModule {
    /**
     * Dagger fills impl from the provider below and returns it unchanged, so both types resolve to
     * one object.
     */
    @Singleton
    @Provides
    fun bindTermsAgreementHolder(
        impl: TermsAgreementHolderImpl,
    ): TermsAgreementHolder = impl

    @Singleton
    @Provides
    fun provideTermsAgreementHolderImpl(): TermsAgreementHolderImpl =
        TermsAgreementHolderImpl
}
