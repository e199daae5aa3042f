/*
 * Handles a tap on a benefit panel item by passing it to the optional click callback, then opening
 * a screen chosen by the target type.
 */
package com.naver.series.benefit

import android.view.View
import com.naver.series.domain.model.benefit.BenefitPanelItem
import com.naver.series.home.content.event.detail.EventDetailActivity
import timber.log.Timber

class BenefitPanelClickHandler(
  private val appendClickAction: ((BenefitPanelItem) -> Unit)?,
  private val startUriActivity: (String?) -> Unit,
) {

  fun handleClick(view: View, item: BenefitPanelItem) {
    Timber.d("itemInfo : %s", item.toString())

    appendClickAction?.invoke(item)

    // Other target types do nothing past the callback, and an event with a null value opens id 0.
    when (item.benefitPanelTarget.targetType) {
      "EVENT" ->
        view.context.startActivity(
          EventDetailActivity.newIntent(view.context, item.benefitPanelTarget.targetValue?.toLong() ?: 0L))
      "URISCHEME" -> startUriActivity(item.benefitPanelTarget.targetValue)
    }
  }
}
