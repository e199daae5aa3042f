/*
 * Returns the host activity's default ViewModel factory, so a ViewModel requested here is built
 * the same way the activity builds it.
 */
package com.naver.series.home.content.event.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class EventDetailPageFragmentActivityViewModelFactory3(
  private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
  /**
   * The factory is looked up on each call, and requireActivity throws when the fragment is not
   * attached.
   */
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
