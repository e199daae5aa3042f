/*
 * Vote actions with label resources. VoteCommentDelegateImpl sends the constant name itself as the
 * vote status.
 */
package com.naver.series.comment.model

import androidx.annotation.StringRes
import com.naver.series.R

enum class VoteStatus(@StringRes val stringResourceId: Int) {
  SYMPATHY(R.string.comment_list_sympathy),
  ANTIPATHY(R.string.comment_list_antipathy),
  SYMPATHY_CANCEL(R.string.comment_list_sympathy_cancel),
  ANTIPATHY_CANCEL(R.string.comment_list_antipathy_cancel)
}
