/*
 * Builds the SDK's view models for saved-state owners, picking a constructor by the requested
 * class. Each create call gathers repositories from two locators. It passes the matching ones to
 * the chosen view model, adding the SavedStateHandle where that view model takes one. Any other
 * class raises IllegalArgumentException.
 */
package co.vellezo.offerwall.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import co.vellezo.g.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdDetailRepository
import co.vellezo.g.offerwall.core.data.repo.TrackingRepository
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.di.locator.ServiceLocator
import co.vellezo.offerwall.ui.multireward.DefaultOfwMultiRewardDetailViewModel
import co.vellezo.offerwall.ui.mypage.AOMyPageViewModel
import co.vellezo.offerwall.ui.videodetail.AOVideoDetailViewModel

internal class VellezoViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // Two locators are used. The multi-reward repositories come from AOServiceLocatorContext,
        // and the other repositories come from ServiceLocator and VellezoInternal.
        val context = AOServiceLocatorContext

        // inject returns Lazy holders with an empty qualifier; nothing is built until resolve
        // reads value, which only the multi-reward branch does.
        val pubAdDetailRepositoryLazy = context.serviceLocator.inject(PubAdDetailRepository::class, "")
        val participateRepositoryLazy = context.serviceLocator.inject(ParticipateRepository::class, "")
        val trackingRepositoryLazy = context.serviceLocator.inject(TrackingRepository::class, "")

        // These are read on every call, whichever view model is requested.
        val repository = VellezoInternal.adRepository
        val serviceLocator = ServiceLocator

        val adsRepository = serviceLocator.adsRepository
        val trackingRepository = serviceLocator.trackingRepository

        // isAssignableFrom is true when modelClass equals the candidate or is a supertype of it,
        // so branch order decides overlaps; for example, a request for ViewModel itself matches
        // the first branch and gets a multi-reward view model.
        return when {
            // Only the multi-reward and video detail models receive the handle, so only they can
            // read or keep saved state.
            modelClass.isAssignableFrom(DefaultOfwMultiRewardDetailViewModel::class.java) ->
                DefaultOfwMultiRewardDetailViewModel(
                    pubAdDetailRepositoryLazy.resolve(),
                    participateRepositoryLazy.resolve(),
                    trackingRepositoryLazy.resolve(),
                    handle
                ) as T

            modelClass.isAssignableFrom(AOMyPageViewModel::class.java) ->
                AOMyPageViewModel(adsRepository) as T

            modelClass.isAssignableFrom(AOVideoDetailViewModel::class.java) ->
                AOVideoDetailViewModel(repository, trackingRepository, handle) as T

            else ->
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }

    /**
     * Under the Lazy contract, reading value initializes the repository on first access and keeps
     * returning that same instance from this holder.
     */
    private fun Lazy<PubAdDetailRepository>.resolve(): PubAdDetailRepository = value

    private fun Lazy<ParticipateRepository>.resolve(): ParticipateRepository = value

    private fun Lazy<TrackingRepository>.resolve(): TrackingRepository = value
}
