/*
 * Gives the host activity's default ViewModelProvider.Factory, so ViewModels created through it
 * use the activity's construction.
 */
package com.naver.series.home.content.event.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class EventDetailPageFragmentActivityViewModelFactory6(
  private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
  /**
   * The activity is resolved on every call, and requireActivity throws if the fragment has no
   * activity.
   */
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
