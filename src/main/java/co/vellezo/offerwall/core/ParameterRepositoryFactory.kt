/*
 * Builds a new ParameterRepositoryImpl on each call from the locator's ParameterLocalDataSource
 * alone; unlike the other repository factories here, it receives no dispatcher.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.ParameterRepositoryImpl
import co.vellezo.offerwall.common.di.AOServiceLocatorContext

object ParameterRepositoryFactory : () -> ParameterRepositoryImpl {
    override fun invoke(): ParameterRepositoryImpl {
        return ParameterRepositoryImpl(
            localDataSource = AOServiceLocatorContext.serviceLocator.get(ParameterLocalDataSource::class, ""),
        )
    }
}
