/*
 * Handles the result of a favorite toggle. It updates the toolbar and sets the activity result
 * right away. After a new registration, it waits 500 ms, may show the notification-permission
 * alert, and then may show a rating prompt for novel or comic content.
 */
package com.naver.series.end

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.freebox.hourlyfree.model.ConcernResult
import com.naver.series.inducerating.InduceRatingPopup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

internal class FavoriteChangeListener(
    private val fragment: NormalContentsEndFragment
) : (Boolean, String?) -> Unit {
    override fun invoke(registered: Boolean, popupMessage: String?) {
        fragment.binding.toolbarLayout.showFavorite(registered, popupMessage) {
            // Unregistering skips the alert and rating prompt, but still reaches setResult below.
            if (!registered) {
                return@showFavorite
            }

            fragment.lifecycleScope.launch {
                // Waits 500 ms before the notification alert, inside lifecycleScope, so leaving
                // the fragment cancels it.
                delay(500)

                fragment.showNotificationEnableAlertIfNecessary {

                    val end = fragment.endViewModel.contents.value
                    val serviceType = end?.serviceType
                    // NOVEL maps to "end_novel" and COMIC maps to "end_comic". Any other or null
                    // serviceType, including missing contents, leaves the block and shows no
                    // rating prompt.
                    val panelView = when {
                        serviceType == ServiceType.NOVEL.name -> {
                            "end_novel"
                        }

                        serviceType == ServiceType.COMIC.name -> {
                            "end_comic"
                        }

                        else -> return@showNotificationEnableAlertIfNecessary
                    }

                    // Exceptions from the popup are only logged, so a failure does not end the
                    // coroutine with an error.
                    try {
                        InduceRatingPopup.showIfCan(
                            fragment.requireActivity(),
                            panelView,
                            "fav"
                        )
                    } catch (e: Exception) {
                        Timber.tag("InduceRatingPopup").e(e)
                    }

                }
            }
        }

        // Runs for both true and false without waiting for the toolbar callback; it is skipped
        // when the fragment has no activity.
        fragment.activity?.setResult(
            Activity.RESULT_OK,
            Intent().putExtra(
                "end_concern_result",
                ConcernResult(fragment.concernSuggestionViewModel.contentsNo, registered)
            )
        )

    }
}
