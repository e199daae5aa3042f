/*
 * Creates ClientLoggerImpl from three dependencies: the application-scope log context, the logger
 * repository and a coroutine scope. create wraps the providers in a factory. get resolves each
 * provider at call time in that order and passes the results to newInstance, which calls the
 * constructor directly.
 */
package com.naver.series.analytics.internal.core;

import com.naver.series.analytics.internal.data.repository.LoggerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientLoggerImpl_Factory implements Factory<ClientLoggerImpl> {
    /**
     * Providers are held rather than values, so each get call receives fresh or scoped instances
     * as each provider decides.
     */
    private Provider<ApplicationScopeLogContext> contextProvider;
    private Provider<LoggerRepository> repositoryProvider;
    private Provider<CoroutineScope> scopeProvider;

    public ClientLoggerImpl_Factory(Provider<ApplicationScopeLogContext> contextProvider, Provider<LoggerRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    public static ClientLoggerImpl_Factory create(Provider<ApplicationScopeLogContext> contextProvider, Provider<LoggerRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
        return new ClientLoggerImpl_Factory(contextProvider, repositoryProvider, scopeProvider);
    }

    @Override // dagger.internal.Factory
    public ClientLoggerImpl get() {
        return newInstance(this.contextProvider.get(), this.repositoryProvider.get(), this.scopeProvider.get());
    }

    /**
     * Lets callers that already hold the three dependencies build an instance without going
     * through any provider.
     */
    public static ClientLoggerImpl newInstance(ApplicationScopeLogContext applicationScopeLogContext, LoggerRepository loggerRepository, CoroutineScope coroutineScope) {
        return new ClientLoggerImpl(applicationScopeLogContext, loggerRepository, coroutineScope);
    }
}
