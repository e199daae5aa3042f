/*
 * Makes the concrete LoginRepository the one shared SingleStateRepository of LoginControl commands
 * and LoginState values, so anything that injects that qualified interface gets the same instance.
 */
package com.naver.series.data.login.repository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import dagger.Binds
import javax.inject.Singleton

/**
 * Installed in SingletonComponent; binds the login state repository under its @LoginRepository qualifier.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DIModule {
    @Binds
    @Singleton
    @com.naver.series.core.architecture.qualifier.LoginRepository
    internal abstract fun bindLoginRepository(impl: LoginRepository): SingleStateRepository<LoginControl, LoginState>
}
