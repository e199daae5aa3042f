/*
 * Renders one row of the cookie charge history list in Compose. The left column shows the date,
 * the title, the remaining-cookie text, an optional payment row and the expiry lines; a divider
 * follows, then a fixed-width right column with the issued count and a refund badge.
 * CookieChargeListItem picks the base text color from the item type and remaining count, and
 * passes it, together with p07 as the emphasis color, down to both text builders.
 * rememberExpireLines turns the cost and free pass fields into ExpireLine entries, each with a
 * state, and buildExpireAnnotatedString joins them and colors each one by its state. Every string
 * comes from stringResource, so these helpers can only run inside composition.
 */
package com.naver.series.feature.cookie.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.cookie.CookieChargeItem
import com.naver.series.domain.model.cookie.CookieChargeType
import com.naver.series.extension.kotlin.formatDateTimeWithSeconds
import com.naver.series.extension.kotlin.formatDay
import com.naver.series.resource.R

// ─── 쿠키 만료일 표시 상태 ─────────────────────────────────────────────────────

// ExpireLineState and ExpireLine are declared in ExpireLineState.kt and ExpireLine.kt.

// ─── 헬퍼 함수 ──────────────────────────────────────────────────────────────

/**
 * 문자열 중 [highlightIndices]에 해당하는 부분 문자열에 [highlightColor]를 적용한 [AnnotatedString]을 반환합니다.
 *
 * @param text             원본 문자열
 * @param highlightColor   강조 색상
 * @param highlightIndices 강조할 부분 문자열 목록
 */
private fun highlightTargets(
    text: String,
    highlightColor: Color,
    vararg highlightIndices: String,
): AnnotatedString {
    // Only the first occurrence of each target is styled. For example, with text "5 of 5" and
    // target "5", only the span 0..1 gets the color. Targets are matched independently against the
    // full text, so two targets can produce overlapping spans.
    return buildAnnotatedString {
        append(text)
        highlightIndices.forEach { target ->
            val startIndex = text.indexOf(target)
            // indexOf gives -1 when the target is absent, which can happen when a resource's
            // wording differs from the full text. Skipping it avoids adding a span with a negative
            // range.
            if (startIndex < 0) return@forEach
            addStyle(
                style = SpanStyle(color = highlightColor),
                start = startIndex,
                end = startIndex + target.length,
            )
        }
    }
}

// ─── 만료일 상태 계산 ─────────────────────────────────────────────────────────

/**
 * [CookieChargeItem]의 충전 구분에 따라 표시할 만료일 라인 리스트를 반환합니다.
 * COST / REFUND / FREE 이외의 타입은 빈 리스트를 반환합니다.
 */
@Composable
private fun rememberExpireLines(item: CookieChargeItem): List<ExpireLine> {
    // REFUND reuses the COST rules, so a refunded purchase still lists its paid and bonus expiry
    // dates. Every other type has no expiry text at all.
    return when (item.type) {
        CookieChargeType.COST,
        CookieChargeType.REFUND -> rememberCostOrRefundExpireLines(item)

        CookieChargeType.FREE -> rememberFreeExpireLines(item)

        else -> emptyList()
    }
}

/** FREE 타입: 보너스 쿠키 무료 분 만료일을 계산 */
@Composable
private fun rememberFreeExpireLines(item: CookieChargeItem): List<ExpireLine> {
    // With no free end date there is nothing to show; otherwise the result is always exactly one
    // line.
    val freeDate = item.freePassEndDate ?: return emptyList()
    return listOf(
        buildExpireLine(
            freeDate,
            R.string.my_cookie_expires,
            R.string.my_cookie_expired_date,
            item.freePassExpired == true,
            when {
                // The nullable flags are compared with true, so null counts as false. Expired is
                // checked before almost-expired, so a pass flagged as both shows as EXPIRED.
                item.freePassExpired == true -> ExpireLineState.EXPIRED
                item.freePassAlmostExpiredState == true -> ExpireLineState.URGENT
                else -> ExpireLineState.NORMAL
            },
        ),
    )
}

/**
 * COST / REFUND 타입: 유료 분과 무료 분(보너스 쿠키)의 만료일 라인 목록을 계산합니다.
 */
@Composable
private fun rememberCostOrRefundExpireLines(item: CookieChargeItem): List<ExpireLine> {
    // The paid line, when present, is always added before the bonus line, so the result has zero,
    // one or two entries in that order.
    return buildList {
        // 유료 분 (costPassEndDate 가 노출되거나 만료된 경우에만)
        item.costPassEndDate
            ?.takeIf { item.costPassEndDateExposed == true || item.costPassExpired == true }
            ?.let { endDate ->
                add(
                    buildExpireLine(
                        endDate,
                        R.string.my_cookie_expires,
                        R.string.my_cookie_expired_date,
                        item.costPassExpired == true,
                        when {
                            // The paid line is only built when costPassEndDate is non-null and it
                            // is either exposed or already expired. Expired wins over
                            // almost-expired here, the same as for FREE items.
                            item.costPassExpired == true -> ExpireLineState.EXPIRED
                            item.costPassAlmostExpiredState == true -> ExpireLineState.URGENT
                            else -> ExpireLineState.NORMAL
                        },
                    ),
                )
            }
        // 무료 분(보너스 쿠키) — 만료됐거나 무료 잔여가 없으면 EXPIRED
        item.freePassEndDate
            ?.let { endDate ->
                add(
                    buildExpireLine(
                        endDate,
                        R.string.my_cookie_bonus_expires,
                        R.string.my_cookie_bonus_expired_date,
                        item.freePassExpired == true,
                        if (item.freePassExpired == true || item.freeRestCount == 0) {
                            // A zero freeRestCount forces EXPIRED coloring even when the date has
                            // not passed. The wording, however, follows freePassExpired alone, so
                            // the bonus line can keep the "expires" text while being drawn in the
                            // expired color.
                            ExpireLineState.EXPIRED
                        } else if (item.freePassAlmostExpiredState == true) {
                            ExpireLineState.URGENT
                        } else {
                            ExpireLineState.NORMAL
                        },
                    ),
                )
            }
    }
}

/** [ExpireLine] 빌더 — 만료 여부에 따라 문구를 결정합니다. */
@Composable
private fun buildExpireLine(
    endDate: Long,
    activeRes: Int,
    expiredRes: Int,
    isExpired: Boolean,
    state: ExpireLineState,
): ExpireLine {
    // The same formatted date string becomes the resource's format argument and the highlight
    // target. That is what lets buildExpireAnnotatedString find it again inside the text.
    val date = endDate.formatDateTimeWithSeconds(null)
    // The wording resource is chosen from isExpired, while the coloring comes separately from
    // state. A caller can therefore pass values for the two that disagree.
    val highlightText = stringResource(if (isExpired) expiredRes else activeRes, date)
    return ExpireLine(text = highlightText, highlightTarget = date, state = state)
}

// ─── 잔여 쿠키 텍스트 빌더 ────────────────────────────────────────────────────

/**
 * [CookieChargeItem] 타입별 잔여 쿠키 텍스트를 생성합니다.
 * 형광펜(highlight)은 만료가 임박한(almostExpired) 쿠키에만 적용됩니다.
 */
@Composable
private fun restCookieAmountText(item: CookieChargeItem, highlightColor: Color): AnnotatedString {
    // Types other than COST and FREE, REFUND included, always show a remaining count of zero.
    return when (item.type) {
        CookieChargeType.COST -> rememberCostRestCookieAmountText(item, highlightColor)

        CookieChargeType.FREE -> {
            val text = stringResource(R.string.rest_cookie_state, item.totalRestCount)
            // The full text uses totalRestCount, but the highlight looks for the freeRestCount
            // phrase. Nothing is colored unless that phrase appears verbatim in the full text.
            if (item.freePassAlmostExpiredState == true && item.totalRestCount != 0) {
                highlightTargets(
                    text,
                    highlightColor,
                    stringResource(R.string.highlight_cookie_amount, item.freeRestCount),
                )
            } else {
                // Plain text with no spans; the caller's base color applies to all of it.
                AnnotatedString(text)
            }
        }

        else -> AnnotatedString(
            stringResource(R.string.rest_cookie_state, 0),
        )
    }
}

/**
 * COST 타입의 잔여 쿠키 텍스트 (무료 쿠키 혼합 여부에 따라 분기)
 */
@Composable
private fun rememberCostRestCookieAmountText(
    item: CookieChargeItem,
    highlightColor: Color,
): AnnotatedString {
    // The branches are tested top to bottom, so an empty total always wins, whatever the bonus
    // flags say.
    return when {
        item.totalRestCount == 0 -> AnnotatedString(
            stringResource(R.string.rest_cookie_state, 0),
        )

        // The mixed paid plus bonus wording applies only when bonus issuing is available and some
        // free cookies remain.
        item.costFreeIssueAvailable && item.freeRestCount > 0 -> {
            val text = stringResource(
                R.string.rest_cookie_state_bonus_with_free,
                item.totalRestCount,
                item.costRestCount,
                item.freeRestCount,
            )
            val costText = stringResource(R.string.highlight_cost_cookie, item.costRestCount)
            val freeText = stringResource(R.string.highlight_free_cookie, item.freeRestCount)
            // listOfNotNull gathers zero, one or two targets. For example, if only the cost pass
            // is almost expired, only costText is highlighted; with none flagged the result
            // carries no spans.
            val targets = listOfNotNull(
                if (item.costPassAlmostExpiredState == true) costText else null,
                if (item.freePassAlmostExpiredState == true) freeText else null,
            ).toTypedArray()
            highlightTargets(text, highlightColor, *targets)
        }

        // Bonus issuing is available but the free portion is used up, so the text names only the
        // paid portion.
        item.costFreeIssueAvailable && item.freeRestCount == 0 -> {
            val text = stringResource(
                R.string.rest_cookie_state_bonus_only_cost,
                item.totalRestCount,
                item.costRestCount,
            )
            if (item.costPassAlmostExpiredState == true) {
                // Both the total amount phrase and the paid amount phrase are highlighted, since
                // the whole remainder is paid.
                highlightTargets(
                    text,
                    highlightColor,
                    stringResource(R.string.highlight_cookie_amount, item.totalRestCount),
                    stringResource(R.string.highlight_cost_cookie, item.costRestCount),
                )
            } else {
                AnnotatedString(text)
            }
        }

        else -> {
            // Plain COST without bonus: only the total is shown, highlighted when the paid pass is
            // near expiry.
            val text = stringResource(R.string.rest_cookie_state, item.totalRestCount)
            if (item.costPassAlmostExpiredState == true) {
                highlightTargets(
                    text,
                    highlightColor,
                    stringResource(R.string.highlight_cookie_amount, item.totalRestCount),
                )
            } else {
                AnnotatedString(text)
            }
        }
    }
}

// ─── 만료일 텍스트 빌더 ──────────────────────────────────────────────────────

@Composable
private fun rememberExpireAnnotatedString(
    item: CookieChargeItem,
    highlightColor: Color,
    expiredHighlightColor: Color,
): AnnotatedString? {
    // Returns null when there are no lines, so the caller emits no text view at all rather than an
    // empty one.
    val lines = rememberExpireLines(item)
    if (lines.isEmpty()) return null
    return buildExpireAnnotatedString(lines, item.totalRestCount, highlightColor, expiredHighlightColor)
}

/**
 * [ExpireLine] 리스트를 줄 바꿈으로 연결하고, 상태별 형광펜/만료 색을 적용한 [AnnotatedString]을 반환합니다.
 *
 * - [ExpireLineState.NORMAL]  : 기본 색상 (형광펜 없음)
 * - [ExpireLineState.URGENT]  : totalRestCount == 0 이면 기본 색상, 아니면 임박 색상으로 [ExpireLine.highlightTarget]만 형광펜 처리
 * - [ExpireLineState.EXPIRED] : 만료 색상으로 [ExpireLine.text] 전체 처리
 */
private fun buildExpireAnnotatedString(
    lines: List<ExpireLine>,
    totalRestCount: Int,
    almostExpiredColor: Color,
    expiredColor: Color,
): AnnotatedString = buildAnnotatedString {
    // Lines are separated by "\n" with no trailing newline, so N lines add N-1 separator
    // characters.
    lines.forEachIndexed { index, line ->
        if (index > 0) append("\n")
        val start = length
        append(line.text)
        when (line.state) {
            ExpireLineState.NORMAL -> Unit

            ExpireLineState.URGENT -> {
                // An URGENT line stays uncolored when nothing remains, since warning about cookies
                // already gone is pointless.
                if (totalRestCount != 0) {
                    // Only the date part is colored. If the date is missing from the text, the
                    // line is left plain.
                    val targetStart = line.text.indexOf(line.highlightTarget)
                    if (targetStart >= 0) {
                        addStyle(
                            style = SpanStyle(color = almostExpiredColor),
                            start = start + targetStart,
                            end = start + targetStart + line.highlightTarget.length,
                        )
                    }
                }
            }

            ExpireLineState.EXPIRED -> {
                // An expired line is colored over its whole length, not just the date.
                addStyle(
                    style = SpanStyle(color = expiredColor),
                    start = start,
                    end = start + line.text.length,
                )
            }
        }
    }
}

// ─── 결제 금액 텍스트 ────────────────────────────────────────────────────────

/** COST / REFUND 타입의 결제 금액 텍스트. 그 외 타입은 null 입니다. */
@Composable
private fun priceText(item: CookieChargeItem): String? {
    // The else branch returns from priceText itself, so resId is only ever assigned for COST or
    // REFUND.
    val resId: Int = when (item.type) {
        CookieChargeType.COST -> R.string.my_cookie_format_price
        CookieChargeType.REFUND ->
            if (isAdminRefund(item.refunderType)) R.string.my_cookie_format_price
            else R.string.my_cookie_format_refund
        else -> return null
    }
    // A null chargeAmount prints as 0. "%,d" groups digits using the default locale, for example
    // 12000 becomes "12,000" where the comma is the grouping separator.
    return stringResource(resId, String.format("%,d", item.chargeAmount ?: 0))
}

// ─── 아이템 단위 분할 컴포저블 ──────────────────────────────────────────────────

/**
 * [CookieChargeItem] 레이아웃 좌측 컬럼 — [Modifier.weight(1f)]이 외부에서 부여됩니다.
 *
 * 구성 요소: 날짜 / 제목 / 잔여 쿠키 수 / 결제수단(REFUND·COST 한정) / 만료일 목록
 */
@Composable
private fun CookieChargeItemLeadingContent(
    item: CookieChargeItem,
    highlightColor: Color,
    expiredHighlightColor: Color,
    modifier: Modifier = Modifier,
) {
    val color = LocalSeriesColor.current
    // fillMaxHeight relies on the parent Row's IntrinsicSize.Min height; without it, this would
    // take up whatever height the Row is given.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            SeriesText(
                text = item.chargeDate.formatDay(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                color = color.t04,
                appearance = SeriesTextAppearance.CAPTION1,
            )
            SeriesText(
                text = item.title,
                modifier = Modifier.fillMaxWidth(),
                maxLines = 2,
                appearance = SeriesTextAppearance.BODY2,
                overflow = TextOverflow.Ellipsis,
            )
            // The base text uses highlightColor, while the near-expiry spans inside it use the p07
            // color that was passed as expiredHighlightColor.
            SeriesText(
                text = restCookieAmountText(item, expiredHighlightColor),
                modifier = Modifier.padding(top = 4.dp),
                color = highlightColor,
                appearance = SeriesTextAppearance.CAPTION2,
            )
            // 결제수단·결제금액 (REFUND / COST 타입 한정)
            val isPaymentType = item.type == CookieChargeType.REFUND || item.type == CookieChargeType.COST
            // The payment row is skipped for other types and whenever the description is null or
            // empty.
            if (isPaymentType && !item.paymentPlatformDescription.isNullOrEmpty()) {
                CookieChargeItemPaymentRow(
                    item = item,
                    highlightColor = highlightColor,
                )
            }
            // In the expiry text, URGENT dates take p07 and EXPIRED lines take t04; everything
            // else keeps highlightColor. maxLines 2 matches the at most two lines that
            // rememberExpireLines can produce.
            rememberExpireAnnotatedString(
                item = item,
                highlightColor = expiredHighlightColor,
                expiredHighlightColor = color.t04,
            )?.let { expiredAnnotatedStr ->
                SeriesText(
                    text = expiredAnnotatedStr,
                    modifier = Modifier.fillMaxWidth(),
                    color = highlightColor,
                    maxLines = 2,
                    appearance = SeriesTextAppearance.CAPTION2,
                )
            }
        }
    }
}

/**
 * [CookieChargeItem] 레이아웃 우측 컬럼 — 쿠키 수량 / 환불 뱃지 / 환불 버튼을 렌더링합니다.
 *
 * - 환불 완료([CookieChargeType.REFUND]): 환불 완료 [RefundBadge] 표시
 * - 환불 가능([CookieChargeItem.isRefundable]): 클릭 가능한 환불 버튼 표시
 */
@Composable
private fun CookieChargeItemTrailingContent(
    item: CookieChargeItem,
    onClickRefund: (CookieChargeItem) -> Unit,
) {
    val color = LocalSeriesColor.current

    // A fixed 88dp width keeps the right column aligned across rows, whatever the text length.
    Box(
        modifier = Modifier
            .width(88.dp)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            SeriesText(
                text = cookieAmountText(item),
                appearance = SeriesTextAppearance.BODY2,
                weight = FontWeight.Bold,
            )
            when {
                // REFUND is tested first, so a refunded item never shows the refund button, even
                // if refundable is also true.
                item.type == CookieChargeType.REFUND -> {
                    RefundBadge(
                        text = stringResource(
                            if (isAdminRefund(item.refunderType)) R.string.ticket_admin_refund_complete
                            else R.string.ticket_cancel_complete,
                        ),
                        color = color.t04,
                        onClick = null,
                    )
                }

                // The refund button is the only clickable element, and it passes the whole item
                // back to the caller.
                item.refundable -> {
                    RefundBadge(
                        text = stringResource(R.string.ticket_cancel),
                        color = color.t01,
                        onClick = { onClickRefund(item) },
                    )
                }
            }
        }
    }
}

/**
 * 쿠키 충전 히스토리 아이템 — 날짜 / 제목 / 만료일 / 환불 버튼 / 쿠키 수량을 표시합니다.
 *
 * - 환불 완료(REFUND) : 환불 완료 표시 ([RefundBadge])
 * - 환불 가능([CookieChargeItem.isRefundable]) : 환불 버튼 표시 (클릭 이벤트 발생)
 *
 * 레이아웃은 [CookieChargeItemLeadingContent], [CookieChargeItemTrailingContent]로 Row 분할되어 있습니다.
 */
@Composable
fun CookieChargeListItem(
    item: CookieChargeItem,
    isLast: Boolean,
    onClickRefund: (CookieChargeItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val color = LocalSeriesColor.current
    // Text is dimmed to t04 when a FREE item's pass has expired, or when no cookies remain of any
    // type; otherwise it uses t01.
    val highlightColor = if (
        (item.type == CookieChargeType.FREE && item.freePassExpired == true) ||
        item.totalRestCount == 0
    ) {
        color.t04
    } else {
        color.t01
    }
    val expiredHighlightColor = color.p07

    // The clip comes before background, so the background is drawn with the rounded bottom corners
    // of the last item.
    val baseModifier = modifier
        .fillMaxWidth()
        .then(
            // 마지막 아이템만 하단 모서리를 둥글게 처리
            if (isLast) Modifier.clip(RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp))
            else Modifier,
        )
        .background(color.b12)

    Column(modifier = baseModifier) {
        // IntrinsicSize.Min sizes the Row to its tallest child, so the divider and both
        // fillMaxHeight columns stretch to the same height, never below 88dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .defaultMinSize(minHeight = 88.dp),
        ) {
            CookieChargeItemLeadingContent(
                item = item,
                highlightColor = highlightColor,
                expiredHighlightColor = expiredHighlightColor,
                modifier = Modifier.weight(1f),
            )

            // The vertical divider spans the full row height thanks to the intrinsic sizing above.
            VerticalDivider(thickness = 0.5.dp, color = color.l02)

            CookieChargeItemTrailingContent(
                item = item,
                onClickRefund = onClickRefund,
            )
        }
        // 마지막 아이템이 아닌 경우에만 하단에 구분선 표시.
        if (!isLast) {
            // The last item gets no bottom divider, so it does not draw a line under its rounded
            // corners.
            HorizontalDivider(
                thickness = 0.5.dp,
                color = color.l02,
            )
        }
    }
}

// ─── 쿠키 서브 컴포저블 ───────────────────────────────────────────────────────

/**
 * 환불 상태/환불 버튼 뱃지. [onClick]이 있으면 클릭할 수 있습니다.
 *
 * @param text    뱃지 문구
 * @param color   텍스트 색상
 * @param onClick 클릭 콜백 (null 이면 클릭 불가)
 */
@Composable
private fun RefundBadge(
    text: String,
    color: Color,
    onClick: (() -> Unit)?,
) {
    val seriesColor = LocalSeriesColor.current
    // The clip precedes background and clickable, so both the fill and the press feedback stay
    // within the 2dp rounded shape.
    Box(
        modifier = Modifier
            .padding(top = 5.dp)
            .defaultMinSize(minWidth = 42.dp, minHeight = 17.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(seriesColor.b06)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        SeriesText(
            text = text,
            color = color,
            appearance = SeriesTextAppearance.CAPTION5,
            weight = FontWeight.Bold,
        )
    }
}

/** 충전/환불 쿠키 수량 텍스트 */
@Composable
private fun cookieAmountText(item: CookieChargeItem): String {
    // A null issueCount prints as 0. REFUND and every other type only differ in which wording
    // resource is used.
    return when {
        item.type == CookieChargeType.REFUND ->
            stringResource(R.string.my_cookie_item_amount_refund, item.issueCount ?: 0)
        else ->
            stringResource(R.string.my_cookie_item_amount_charge, item.issueCount ?: 0)
    }
}

/**
 * 결제수단 + 결제금액 행 — [CookieChargeItemLeadingContent] 내부에서 REFUND / COST 타입 한정 표시.
 *
 * [Row] 기반으로 결제수단([CookieChargeItem.paymentPlatformDescription])과
 * 결제금액([CookieChargeItem.cost])을 좌→우로 나열합니다.
 * REFUND 타입은 관리자 환불 여부에 따라 금액 텍스트를 분기합니다.
 */
@Composable
private fun CookieChargeItemPaymentRow(
    item: CookieChargeItem,
    highlightColor: Color,
) {
    // This row is only composed for COST or REFUND items, so priceText returns a non-null value
    // here.
    val paymentText = priceText(item)
    Row {
        // The null fallback cannot show here, because the caller already excludes null and empty
        // descriptions.
        SeriesText(
            text = item.paymentPlatformDescription ?: "",
            color = highlightColor,
            appearance = SeriesTextAppearance.CAPTION2,
        )
        if (paymentText != null) {
            SeriesText(
                text = paymentText,
                color = highlightColor,
                appearance = SeriesTextAppearance.CAPTION2,
            )
        }
    }
}

/**
 * The match is exact and case-sensitive; a null refunderType counts as not an admin refund.
 */
private fun isAdminRefund(refunderType: String?): Boolean = refunderType == "ADMIN"
