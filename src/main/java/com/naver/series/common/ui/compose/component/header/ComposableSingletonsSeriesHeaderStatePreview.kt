/*
 * Holds one stored composable lambda per header configuration, each calling SeriesHeader with a
 * fixed SeriesHeaderState built from a SeriesHeaderLeading and, in most cases, a
 * SeriesHeaderTrailing. Because they are vals on an object, each lambda is created once, on first
 * access to the object, and the same instance is returned on every read. All callbacks are empty
 * lambdas and all flags are constants, so no user action changes the state passed in: a closed
 * sort or dropdown stays closed. The one private lambda only supplies extra content to
 * actionWithFunctionLambda.
 */
package com.naver.series.common.ui.compose.component.header

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import kotlinx.collections.immutable.persistentListOf

/**
 * ComposableSingletons for [SeriesHeaderStatePreview].
 */
object ComposableSingletonsSeriesHeaderStatePreview {

    /**
     * Builds SeriesHeaderTrailing.Icon from onClick alone, while dropdownLambda builds it from
     * dropdown alone, so both parameters must have default values.
     */
    val iconActionLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Default(text = "타이틀"),
                    trailing = SeriesHeaderTrailing.Icon(onClick = {}),
                ),
            )
        }

    /**
     * Omits trailing, which compiles only because SeriesHeaderState gives that parameter a
     * default; the Action's endContent is likewise left at its default, unlike
     * actionWithFunctionLambda.
     */
    val actionLeadingLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Action(
                        text = "선택구매",
                        onClick = {},
                    ),
                ),
            )
        }

    /**
     * Emits three children in order: a 4.dp spacer, the ic_arrow_more_12 drawable, then caption
     * text. LocalSeriesColor.current is a CompositionLocal read, so it must stay inside the
     * composable body, where it takes the nearest provided value wherever this content is invoked.
     */
    private val discountTextLambda: @Composable () -> Unit =
        @Composable {
            Spacer(modifier = Modifier.size(4.dp))
            SeriesImage(
                painter = painterResource(R.drawable.ic_arrow_more_12),
            )
            SeriesText(
                text = "최대 30% 할인",
                color = LocalSeriesColor.current.t10,
                appearance = SeriesTextAppearance.CAPTION2,
            )
        }

    /**
     * Same Action leading as actionLeadingLambda, plus discountTextLambda as endContent, so the
     * one shared private instance is handed over rather than a new lambda per composition.
     */
    val actionWithFunctionLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Action(
                        text = "선택구매",
                        onClick = {},
                        endContent = discountTextLambda,
                    ),
                ),
            )
        }

    /**
     * Differs from emphasisSubtitleLambda only in emphasisFirst; both texts are identical, so the
     * pair isolates the effect of that flag.
     */
    val emphasisLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Emphasis(
                        emphasisText = "강조 문구가 아주 길어지면 이 부분이 말줄임 됩니다",
                        secondaryText = "타이틀은 항상 전체 노출",
                        emphasisFirst = true,
                    )
                )
            )
        }

    val emphasisSubtitleLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Emphasis(
                        emphasisText = "강조 문구가 아주 길어지면 이 부분이 말줄임 됩니다",
                        secondaryText = "타이틀은 항상 전체 노출",
                        emphasisFirst = false,
                    )
                )
            )
        }

    /**
     * Tab selection is positional: selectedIndex 0 refers to the first of the two items, and
     * because onClick is a no-op the index never moves.
     */
    val tabLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Tab(
                        items = persistentListOf("최근 본", "놓치고 있는"),
                        selectedIndex = 0,
                        onClick = {},
                    ),
                    trailing = SeriesHeaderTrailing.Icon(onClick = {}),
                ),
            )
        }

    /**
     * The single Filter is checked = true with an empty onCheckedChange, so it stays checked.
     */
    val filterLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Default(text = "완결"),
                    trailing = SeriesHeaderTrailing.Control(
                        persistentListOf(
                            SeriesHeaderControl.Filter(
                                label = "완결",
                                checked = true,
                                onCheckedChange = {},
                            ),
                        ),
                    ),
                ),
            )
        }

    /**
     * Trailing holds two controls in one list, Filter then Sort. Sort names its choice by string,
     * not index: selectedLabel equals options[0], and nothing here ties the two together, so
     * keeping them consistent is up to the caller.
     */
    val filterSortLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Default(text = "타이틀"),
                    trailing = SeriesHeaderTrailing.Control(
                        persistentListOf(
                            SeriesHeaderControl.Filter(
                                label = "완결",
                                checked = true,
                                onCheckedChange = {},
                            ),
                            SeriesHeaderControl.Sort(
                                selectedLabel = "인기순",
                                options = persistentListOf("인기순", "최신순"),
                                expanded = false,
                                onExpandedChange = {},
                                onSelect = {},
                            ),
                        ),
                    ),
                ),
            )
        }

    /**
     * Controls sit on both sides, a Filter list as leading and a Sort list as trailing, so
     * SeriesHeaderLeading.Control and SeriesHeaderTrailing.Control each take a list of
     * SeriesHeaderControl.
     */
    val sortLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Control(
                        persistentListOf(
                            SeriesHeaderControl.Filter(
                                label = "참여작만 보기",
                                checked = true,
                                onCheckedChange = {},
                            ),
                        ),
                    ),
                    trailing = SeriesHeaderTrailing.Control(
                        persistentListOf(
                            SeriesHeaderControl.Sort(
                                selectedLabel = "인기순",
                                options = persistentListOf("인기순", "최신순"),
                                expanded = false,
                                onExpandedChange = {},
                                onSelect = {},
                            ),
                        ),
                    ),
                ),
            )
        }

    /**
     * Quantity nests a full Sort as its sort argument instead of placing it beside itself in the
     * list, so this Control list has one element. countText is already text, not a number, so any
     * count formatting happens before construction.
     */
    val quantityLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Control(
                        persistentListOf(
                            SeriesHeaderControl.Quantity(
                                countText = "8개",
                                sort = SeriesHeaderControl.Sort(
                                    selectedLabel = "최신순",
                                    options = persistentListOf("최신순", "구매순"),
                                    expanded = false,
                                    onExpandedChange = {},
                                    onSelect = {},
                                ),
                            ),
                        ),
                    ),
                    trailing = SeriesHeaderTrailing.TextButton(
                        text = "편집",
                        onClick = {},
                    ),
                ),
            )
        }

    /**
     * ExpandCollapse is both collapsed and disabled, with a no-op onClick.
     */
    val expandCollapseLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Default(text = "상세 내역"),
                    trailing = SeriesHeaderTrailing.Control(
                        persistentListOf(
                            SeriesHeaderControl.ExpandCollapse(
                                expanded = false,
                                enabled = false,
                                onClick = {},
                            ),
                        ),
                    ),
                ),
            )
        }

    /**
     * Passes the same three values as expandCollapseLambda, with enabled and expanded named in the
     * other order; Kotlin binds named arguments by name, so both build equal controls.
     */
    val expandCollapseNoArgLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Default(text = "상세 내역"),
                    trailing = SeriesHeaderTrailing.Control(
                        persistentListOf(
                            SeriesHeaderControl.ExpandCollapse(
                                enabled = false,
                                expanded = false,
                                onClick = {},
                            ),
                        ),
                    ),
                ),
            )
        }

    /**
     * Subtitle takes title and subtitle as two plain strings; the count in subtitle is
     * preformatted text.
     */
    val subtitleLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Subtitle(
                        title = "선택",
                        subtitle = "99개",
                    ),
                )
            )
        }

    /**
     * Order carries only a label and a click callback, with no selected state of its own, so
     * changing direction is left to whoever supplies onClick.
     */
    val orderLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Default(text = "타이틀"),
                    trailing = SeriesHeaderTrailing.Control(
                        persistentListOf(
                            SeriesHeaderControl.Order(
                                label = "최신화부터",
                                onClick = {},
                            ),
                        ),
                    ),
                ),
            )
        }

    /**
     * TextWithIcon is built from text alone, so any other parameter it has must be defaulted.
     */
    val textIconLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Default(text = ""),
                    trailing = SeriesHeaderTrailing.TextWithIcon(text = "유의사항"),
                ),
            )
        }

    /**
     * The trailing Icon gets a nested Dropdown with a one-item option list and expanded = false;
     * onExpandedChange ignores its argument, so the menu stays closed.
     */
    val dropdownLambda: @Composable () -> Unit =
        @Composable {
            SeriesHeader(
                state = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Default(text = "타이틀"),
                    trailing = SeriesHeaderTrailing.Icon(
                        dropdown = SeriesHeaderTrailing.Icon.Dropdown(
                            expanded = false,
                            onExpandedChange = {},
                            options = persistentListOf("관심없음"),
                            onSelect = {},
                        ),
                    ),
                ),
            )
        }
}
