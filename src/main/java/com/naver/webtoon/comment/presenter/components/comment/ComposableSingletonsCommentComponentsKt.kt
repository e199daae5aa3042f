/*
 * Holds composable lambda instances for the comment components. Some are small image and icon
 * slots, and most of those ignore their String argument. The rest are preview bodies that call
 * User, UserProfile, Content, RepliesButton, LikeButton, DislikeButton, MoreButton, NeedUpdateView
 * and CreatorReaction with sample values. Each value is built once through
 * composableLambdaInstance with an integer key and exposed with @JvmField, so callers read the
 * field directly and the same instance is reused. The fields share no state and need no call
 * order. Some previews depend on the clock or on Random, so their output can differ between
 * compositions.
 */
package com.naver.webtoon.comment.presenter.components.comment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.domain.entity.BadgeId
import com.naver.webtoon.comment.domain.entity.CreatorType
import com.naver.webtoon.comment.domain.entity.WriteDate
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.icon.APTIcon
import com.naver.webtoon.comment.presenter.base.icon.getCreatorIcon
import com.naver.webtoon.comment.presenter.base.icon.getDislikeIcon
import com.naver.webtoon.comment.presenter.base.icon.KwWebtoonOwner
import com.naver.webtoon.comment.presenter.base.icon.Like
import com.naver.webtoon.comment.presenter.base.icon.More
import com.naver.webtoon.comment.presenter.base.icon.Pick
import com.naver.webtoon.comment.presenter.base.preview.PreviewValue
import kotlin.random.Random

object ComposableSingletonsCommentComponentsKt {
  /**
   * The String parameter is never read, so any caller-supplied value draws the same icon.
   * fillMaxSize makes the image take whatever bounds the caller's container gives.
   */
  @JvmField
  val webtoonOwnerIcon = composableLambdaInstance(775844922, false) @Composable { _: String ->
    val imageVector = APTIcon.KwWebtoonOwner
    Image(
      imageVector = imageVector,
      contentDescription = "WebtoonOwner",
      modifier = Modifier.fillMaxSize(),
    )
  }

  /**
   * Same shape as webtoonOwnerIcon, but it draws APTIcon.getCreatorIcon. The String argument is
   * ignored here too.
   */
  @JvmField
  val creatorIcon = composableLambdaInstance(750176629, false) @Composable { _: String ->
    val imageVector = APTIcon.getCreatorIcon
    Image(
      imageVector = imageVector,
      contentDescription = "Creator",
      modifier = Modifier.fillMaxSize(),
    )
  }

  /**
   * Stacks User rows that vary one or two inputs at a time. WriteDate is taken from
   * System.currentTimeMillis() at composition, so every row shows the current moment as its write
   * date.
   */
  @JvmField
  val userInfoPreview = composableLambdaInstance(1500126407, false) @Composable { _: ColumnScope ->
      User("푸른잠자리", "blue****", WriteDate(System.currentTimeMillis()), Random.nextBoolean(), false, false, "", null)
      User("푸른잠자리", "blue****", WriteDate(System.currentTimeMillis()), true, false, false, "", null)
      // The next rows pair different badge levels with different boolean combinations. Rows that
      // pass null show a user without a badge.
      User(
        "푸른잠자리",
        "blue****",
        WriteDate(System.currentTimeMillis()),
        false,
        true,
        true,
        "",
        BadgeUiModel.createForBadge(BadgeId.GOLD),
      )
      User(
        "푸른잠자리",
        "blue****",
        WriteDate(System.currentTimeMillis()),
        false,
        false,
        true,
        "",
        BadgeUiModel.createForBadge(BadgeId.DIAMOND),
      )
      // creatorType is named because it comes after the positional arguments. This row and the
      // next compare KW_WEBTOON with KW_CUTS under otherwise similar inputs.
      User(
        "푸른잠자리",
        "blue****",
        WriteDate(System.currentTimeMillis()),
        false,
        true,
        true,
        "",
        BadgeUiModel.createForBadge(BadgeId.EMERALD),
        creatorType = CreatorType.KW_WEBTOON,
      )
      User(
        "푸른잠자리",
        "blue****",
        WriteDate(System.currentTimeMillis()),
        false,
        true,
        true,
        "",
        BadgeUiModel.createForBadge(BadgeId.MASTERPIECE),
        creatorType = CreatorType.KW_CUTS,
      )
      // Uses a much longer nickname string that ends in spaces, to exercise how User lays out a
      // name that does not fit.
      User(
        "\ud478\ub978 \uc7a0\uc790\ub9ac\ub9e4\uc6b0\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c    ",
        "blue****",
        WriteDate(System.currentTimeMillis()),
        false,
        true,
        true,
        "",
        BadgeUiModel.createForBadge(BadgeId.PLATINUM),
        creatorType = CreatorType.KW_WEBTOON,
      )
      // The fanScore rows pass FanScore(true, 80.0) and FanScore(true, null). This covers a fan
      // score with and without a numeric value.
      User(
        "푸른잠자리",
        "blue****",
        WriteDate(System.currentTimeMillis()),
        false,
        false,
        false,
        "",
        null,
        fanScore = CommentItemUiModel.FanScore(true, 80.0),
      )
      User(
        "푸른잠자리",
        "blue****",
        WriteDate(System.currentTimeMillis()),
        false,
        false,
        false,
        "",
        null,
        fanScore = CommentItemUiModel.FanScore(true, null),
      )
      // Combines the long nickname with a fan score, so the name and the score compete for the
      // same row width.
      User(
        "\ud478\ub978 \uc7a0\uc790\ub9ac\ub9e4\uc6b0\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c\uae38\uac8c    ",
        "blue****",
        WriteDate(System.currentTimeMillis()),
        false,
        false,
        false,
        "",
        null,
        fanScore = CommentItemUiModel.FanScore(true, 80.0),
      )
    }

  /**
   * Calls UserProfile with null for its first argument each time. It moves from no badge through
   * BRONZE, GOLD and MASTERPIECE.
   */
  @JvmField
  val userProfilePreview = composableLambdaInstance(553710782, false) @Composable { _: ColumnScope ->
      UserProfile(null, null)
      UserProfile(null, BadgeUiModel.createForBadge(BadgeId.BRONZE))
      UserProfile(null, BadgeUiModel.createForBadge(BadgeId.GOLD))
      UserProfile(null, BadgeUiModel.createForBadge(BadgeId.MASTERPIECE))
    }

  /**
   * Unlike the other image slots, this one has no fillMaxSize, so the Pick vector draws at its own
   * intrinsic size.
   */
  @JvmField
  val pickIcon = composableLambdaInstance(-623011039, false) @Composable { _: String ->
    Image(
      imageVector = APTIcon.Pick,
      contentDescription = "Pick",
    )
  }

  /**
   * Loads a drawable resource through painterResource. This is why the slot must run inside a
   * composition.
   */
  @JvmField
  val newBestImage = composableLambdaInstance(1078881610, false) @Composable { _: String ->
    Image(
      painter = painterResource(R.drawable.commentsdk_img_new_best),
      contentDescription = "New Best",
      modifier = Modifier.fillMaxSize(),
    )
  }

  @JvmField
  val bestImage = composableLambdaInstance(-1505434839, false) @Composable { _: String ->
    Image(
      painter = painterResource(R.drawable.commentsdk_img_best),
      contentDescription = "Best",
      modifier = Modifier.fillMaxSize(),
    )
  }

  /**
   * Each Content call reuses the same long body text, so differences between rows come only from
   * the named optional arguments.
   */
  @JvmField
  val contentTextPreview = composableLambdaInstance(-2065201127, false) @Composable { _: ColumnScope ->
      Content("선발대입니다. 이 작품은 진짜 꼭 보셔야 합니다. " +
          " 저는 이 작품을 보고 사이다가 뭔지 깨달았어요. 대여권 한 장도 안 쓰고 소장권만 샀습니다. 그래서 지금 다시 정주행 중이에요..")
      // This long cutReplyContent repeats the phrase three times and the next one does not, so
      // wrapping or truncation of the reply line can be compared.
      Content("선발대입니다. 이 작품은 진짜 꼭 보셔야 합니다. " +
          " 저는 이 작품을 보고 사이다가 뭔지 깨달았어요. 대여권 한 장도 안 쓰고 소장권만 샀습니다. 그래서 지금 다시 정주행 중이에요..",
        cutReplyContent = "210화 조상님의 회초리는 좀 아픈 법이거든. (5) 210화 조상님의 회초리는 좀 아픈 법이거든. (5) 210화 조상님의 회초리는 좀 아픈 법이거든. (5)")
      Content("선발대입니다. 이 작품은 진짜 꼭 보셔야 합니다. " +
          " 저는 이 작품을 보고 사이다가 뭔지 깨달았어요. 대여권 한 장도 안 쓰고 소장권만 샀습니다. 그래서 지금 다시 정주행 중이에요..",
        cutReplyContent = "210화 조상님의 회초리는 좀 아픈 법이거든. (5)")
      Content("선발대입니다. 이 작품은 진짜 꼭 보셔야 합니다. " +
          " 저는 이 작품을 보고 사이다가 뭔지 깨달았어요. 대여권 한 장도 안 쓰고 소장권만 샀습니다. 그래서 지금 다시 정주행 중이에요..",
        cutReplyContent = "210화 조상님의 회초리는 좀 아픈 법이거든. (5)")
      // showPickBadge is the only change from the plain first row.
      Content("선발대입니다. 이 작품은 진짜 꼭 보셔야 합니다. " +
          " 저는 이 작품을 보고 사이다가 뭔지 깨달았어요. 대여권 한 장도 안 쓰고 소장권만 샀습니다. 그래서 지금 다시 정주행 중이에요..",
        showPickBadge = true)
      // Passes a remote image address as cutThumbnailUrl, so the thumbnail appears only where that
      // image can be loaded.
      Content("선발대입니다. 이 작품은 진짜 꼭 보셔야 합니다. " +
          " 저는 이 작품을 보고 사이다가 뭔지 깨달았어요. 대여권 한 장도 안 쓰고 소장권만 샀습니다. 그래서 지금 다시 정주행 중이에요..",
        cutThumbnailUrl = "https://upload.wikimedia" +
          ".org/wikipedia/en/a/a9/Example.jpg?20240301091138")
    }

  /**
   * Renders the same button enabled and then disabled, each with a count from
   * PreviewValue.randomViewCount.
   */
  @JvmField
  val toggleRepliesButtonPreview = composableLambdaInstance(898597946, false) @Composable { _: ColumnScope ->
      RepliesButton(
        count = PreviewValue.randomViewCount,
        onClick = {},
        enable = true,
      )
      RepliesButton(
        count = PreviewValue.randomViewCount,
        onClick = {},
        enable = false,
      )
    }

  /**
   * Shows LikeButton and DislikeButton disabled first, then enabled, so each pair can be compared
   * side by side.
   */
  @JvmField
  val actionButtonPreview = composableLambdaInstance(-737130953, false) @Composable { _: ColumnScope ->
      LikeButton(
        count = PreviewValue.randomViewCount,
        isEnable = false,
        onClick = {},
      )
      DislikeButton(
        count = PreviewValue.randomViewCount,
        isEnable = false,
        onClick = {},
      )
      LikeButton(
        count = PreviewValue.randomViewCount,
        isEnable = true,
        onClick = {},
      )
      DislikeButton(
        count = PreviewValue.randomViewCount,
        isEnable = true,
        onClick = {},
      )
    }

  /**
   * This lambda takes no parameter, unlike the other icon slots. The 6.dp vertical padding adds
   * 12.dp to the icon's height.
   */
  @JvmField
  val moreIcon = composableLambdaInstance(-977575383, false) @Composable {
      val imageVector = APTIcon.More
      Icon(
        imageVector = imageVector,
        contentDescription = "더보기",
        modifier = Modifier.padding(vertical = 6.dp),
      )
    }

  @JvmField
  val showMoreButtonPreview = composableLambdaInstance(236511843, false) @Composable { _: ColumnScope ->
      MoreButton(
        onClick = {},
      )
    }

  @JvmField
  val needUpdateViewPreview = composableLambdaInstance(-306221696, false) @Composable { _: ColumnScope ->
      NeedUpdateView(modifier = Modifier) {}
    }

  /**
   * The list holds three strings, two of them equal, and is passed straight to CreatorReaction.
   */
  @JvmField
  val creatorReactionButtonPreview = composableLambdaInstance(-1707674347, false) @Composable { _: ColumnScope ->
      CreatorReaction(listOf("hah", "haha", "haha"))
    }
}
