/*
 * Keeps two preview lambdas for whole comment items. Each builds from CommentItemUiModel.preview()
 * and changes state, info or the reaction and reply fields through copy. One renders CommentItem
 * and the other renders CommentContent.
 */
package com.naver.webtoon.comment.presenter.components.comment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.naver.webtoon.comment.domain.entity.CommentDeleteType
import com.naver.webtoon.comment.domain.entity.CreatorType
import com.naver.webtoon.comment.presenter.base.preview.PreviewValue

object ComposableSingletonsCommentItemKt {
  @JvmField
  val commentItemPreview = composableLambdaInstance(1522857493, false) @Composable { _: ColumnScope ->
    CommentItem(
      model = CommentItemUiModel.preview(),
    )
    // Building a fresh State with only deleteType set leaves every other State field at its
    // default. It does not keep the preview's own state values.
    CommentItem(
      model = CommentItemUiModel.preview()
          .copy(state = CommentItemUiModel.State(deleteType = CommentDeleteType.BY_MYSELF)),
    )
    // item1 is read once so the nested info and userName copies start from the same base. Only the
    // nickname, the creator type and the listed flags change.
    val item1 = CommentItemUiModel.preview()
    CommentItem(
      model = item1
          .copy(
            info = item1.info.copy(
              userName = item1.info.userName.copy(nickname = "\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c"),
              creatorType = CreatorType.KW_WEBTOON,
            ),
            state = item1.state.copy(isCreator = true, isPageOwner = true),
            enabledCreatorLikeReaction = true,
            enabledCreatorRepliesReaction = true,
          ),
    )
  }

  @JvmField
  val commentItemContentPreview = composableLambdaInstance(-769978503, false) @Composable { _: ColumnScope ->
    val type = CommentDeleteType.BY_MYSELF
    CommentContent(
      model = CommentItemUiModel.preview(),
    )
    CommentContent(
      model = CommentItemUiModel.preview()
          .copy(state = CommentItemUiModel.State(isBest = true)),
    )
    CommentContent(
      model = CommentItemUiModel.preview()
          .copy(state = CommentItemUiModel.State(deleteType = type)),
    )
    CommentContent(
      model = CommentItemUiModel.preview().copy(state = CommentItemUiModel.State(isPick = true)),
    )
    val item1 = CommentItemUiModel.preview()
    val replyButton = CommentItemUiModel.ReplyButton(
      count = PreviewValue.randomViewCount,
      onClick = {},
    )
    // The like reaction and the replies reaction are separate objects with equal contents.
    val creatorRepliesReaction = CommentItemUiModel.CreatorReaction(
      imageUrls = listOf("haha", "aaa"),
      onClick = {},
    )
    val creatorLikeReaction = CommentItemUiModel.CreatorReaction(
      imageUrls = listOf("haha", "aaa"),
      onClick = {},
    )
    CommentContent(
      model = item1.copy(
        creatorLikeReaction = creatorLikeReaction,
        creatorRepliesReaction = creatorRepliesReaction,
        replyButton = replyButton,
        enabledCutThumbnail = true,
        enabledPageOwnerBadge = true,
      ),
    )
    CommentContent(
      model = CommentItemUiModel.preview()
          .copy(
            state = CommentItemUiModel.State(deleteType = type, blindByBlock = true),
            replyButton = CommentItemUiModel.ReplyButton(
              count = PreviewValue.randomViewCount,
              onClick = {},
            ),
          ),
    )
  }
}
