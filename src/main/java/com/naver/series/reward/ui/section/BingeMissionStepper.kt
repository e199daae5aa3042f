/*
 * Draws a reward mission track. Milestone cells sit in rows of one to three, and a rounded guide
 * line runs behind them from row to row. The part of the line up to the last reached milestone is
 * drawn in a highlight color. The entry composable picks the number of cells per row from the
 * available width and builds the rows. In the body, each placed cell writes its top-center root
 * position into a shared state list, and the container records its own origin. Two derived states
 * turn these into container-relative row ys and cell xs for the Canvas, so the line appears only
 * after layout has filled them. When collapsed, the grid is cut to 220dp and shifted up with
 * animation.
 */
package com.naver.series.reward.ui.section

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.domain.model.reward.RewardMissionRewardType
import com.naver.series.resource.R
import com.naver.series.reward.ui.maxContentWidth
import com.naver.series.reward.ui.model.RewardMissionUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Width, read as dp through .value, at which spacingFor reaches its largest gap between cells.
 */
private val spacingMaxWidth = maxContentWidth

/**
 * Paints the full track in b25 and then the reached part over it in p03, both as 8dp round-cap
 * strokes. cellOffsetXs holds the y of each row, and cellDeltasX holds each cell's center x, row
 * by row.
 */
private fun DrawScope.drawStepper(
    cellOffsetXs: ImmutableList<Float>,
    cellDeltasX: ImmutableList<ImmutableList<Float?>>,
    cellsPerRow: Int,
    color: SeriesColor,
    reachedRowIndex: Int,
    lastRow: Int,
    anchorCellIndex: Int,
    reachedColIndex: Int,
) {
    // An empty list means layout positions are not known yet, so nothing is drawn for this frame.
    if (cellOffsetXs.isEmpty() || cellDeltasX.isEmpty()) return
    val s = 8.dp.toPx()
    val canvasWidth = size.width
    // The first cell of the first row fixes the start of the line, and drawing is skipped until
    // that cell is placed.
    val xCanvas = cellDeltasX.getOrNull(0)?.getOrNull(0) ?: return

    // With one cell per row there are no bends. The track is a vertical line at the first cell's x
    // through every row's y.
    if (cellsPerRow <= 1) {
        drawPath(
            path = straightPath(cellOffsetXs, xCanvas),
            color = color.b25,
            style = Stroke(width = s, cap = StrokeCap.Round),
        )

        // reachedRowIndex is -1 when nothing is reached, so this check fails and only the base
        // line is drawn.
        if (reachedRowIndex in cellOffsetXs.indices) {
            drawPath(
                path = straightPath(cellOffsetXs.subList(0, reachedRowIndex + 1).toImmutableList(), xCanvas),
                color = color.p03,
                style = Stroke(width = s, cap = StrokeCap.Round),
            )
        }
        return
    }

    // Half the vertical pitch of the first two rows, used as a horizontal inset so that a bend of
    // that radius fits. Example: rows 164px apart give 82px, which with even rows is also each
    // arc's radius in cookiePath.
    val innerXs = if (cellOffsetXs.size >= 2) {
        (cellOffsetXs[1] - cellOffsetXs[0]) / 2f
    } else 0f

    // Edge margin of 8dp plus half the stroke, so the stroke's outer edge stays 8dp inside the
    // canvas. At density 2 this is 24px.
    val outerX = 8.dp.toPx() + (s / 2f)
    val offsetXRight = innerXs + outerX
    // offsetXRight is passed as cookiePath's leftBendX and leftBendRight as its rightBendX.
    // Example: a 700px canvas with innerXs 82 and outerX 24 puts the bends at 106 and 594, and the
    // arcs reach out to 24 and 676.
    val leftBendRight = canvasWidth - innerXs - outerX

    // The line starts 60dp left of the first cell's center, but never nearer the edge than outerX.
    val left60XTemp = xCanvas - 60.dp.toPx()
    val left60X = left60XTemp.coerceAtLeast(outerX)
    // The full track ends at the anchor cell of the last row, and nothing is drawn while that cell
    // has no position.
    val cookieXLast = cellDeltasX.getOrNull(lastRow)?.getOrNull(anchorCellIndex) ?: return

    drawPath(
        path = cookiePath(
            cellOffsetXs,
            offsetXRight,
            leftBendRight,
            left60X,
            cookieXLast,
        ),
        color = color.b25,
        style = Stroke(width = s, cap = StrokeCap.Round),
    )

    // The highlight runs cookiePath over rows 0..reachedRowIndex only, so it follows the same
    // bends and stops on the reached row.
    if (reachedRowIndex in cellOffsetXs.indices) {
        val subset = cellOffsetXs.subList(0, reachedRowIndex + 1).toImmutableList()
        // The highlight ends at the reached cell's x, or at the full track's end if that cell has
        // no position.
        val highlightCookieX = cellDeltasX.getOrNull(reachedRowIndex)?.getOrNull(reachedColIndex) ?: cookieXLast
        val cookiePathList = cookiePath(subset, offsetXRight, leftBendRight, left60X, highlightCookieX)

        // getSegment from 0 to the full length copies the whole path, beginning with a move, into
        // partialPath.
        val measure = PathMeasure().apply { setPath(cookiePathList, false) }
        val partialPathLength = measure.length

        // A zero-length path, such as a single row whose start and end x are equal, is not drawn.
        if (partialPathLength > 0F) {
            val partialPath = Path()
            measure.getSegment(0f, partialPathLength, partialPath, true)
            drawPath(
                path = partialPath,
                color = color.p03,
                style = Stroke(width = s, cap = StrokeCap.Round),
            )
        }
    }
}

/**
 * Draws nothing for an empty list. Otherwise it chooses cells per row from the width, groups the
 * milestones into rows and passes them to the body. onClickReceive receives the step of a tapped
 * current cell.
 */
@Composable
fun BingeMissionStepper(
    milestones: ImmutableList<RewardMissionUiModel.BingeRead.Step>,
    rewardType: RewardMissionRewardType,
    isDescending: Boolean,
    isAnimated: Boolean,
    onClickReceive: (Int) -> Unit,
) {
    if (milestones.isEmpty()) return
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        val cellsPerRow = cellsPerRowFor(maxWidth.value)

        // Rows are rebuilt only when the milestones, the reward type or the column count change.
        val rows = remember(milestones, rewardType, cellsPerRow) {
            milestones.toMilestoneRows(rewardType, cellsPerRow)
        }
        if (rows.isEmpty()) return@BoxWithConstraints

        BingeMissionStepperBody(
            rows = rows,
            cellsPerRow = cellsPerRow,
            isDescending = isDescending,
            isAnimated = isAnimated,
            onCellClick = onClickReceive,
        )
    }
}

/**
 * Lays out the cells and the guide line, collects their positions, and applies the collapsed
 * height and the animated vertical shift.
 */
@Composable
private fun BingeMissionStepperBody(
    rows: ImmutableList<MilestoneRow>,
    cellsPerRow: Int,
    isDescending: Boolean,
    isAnimated: Boolean,
    onCellClick: (Int) -> Unit,
) {
    val density = LocalDensity.current
    // Added to each row's top y, so the line runs 29dp below the top of that row's first cell.
    val cellHalfPx = with(density) { 29.dp.toPx() }

    val rowCount = rows.size
    val total = rowCount * cellsPerRow

    // One slot per grid position, indexed row * cellsPerRow + col, and null until the cell reports
    // itself. The list is rebuilt when the grid shape changes, which keeps the indexes in range.
    val cellCenters = remember(rowCount, cellsPerRow) {
        mutableStateListOf<Offset?>().apply { repeat(total) { add(null) } }
    }
    val containerOriginState = remember(rowCount) { mutableStateOf<Offset?>(null) }

    // structuralEqualityPolicy stops readers from being notified when a recomputation gives equal
    // contents, so repeated layout callbacks do not redraw an unchanged line.
    val cellOffsetXsState = remember(rowCount, cellsPerRow) {
        derivedStateOf(structuralEqualityPolicy()) {
            cellOffsetXsOf(rowCount, containerOriginState, cellsPerRow, cellCenters, cellHalfPx)
        }
    }
    val cellDeltasXState = remember(rowCount, cellsPerRow) {
        derivedStateOf(structuralEqualityPolicy()) {
            cellDeltasXOf(rowCount, containerOriginState, cellsPerRow, cellCenters)
        }
    }

    val startedIndex = remember(rows) { findInitialIndex(rows) }
    // When collapsed, the grid moves up by startedIndex row pitches. Example: startedIndex 2 with
    // a 164px pitch gives -328px.
    val offset = if (isDescending || cellOffsetXsState.value.size < 2) {
        0f
    } else {
        -startedIndex * (cellOffsetXsState.value[1] - cellOffsetXsState.value[0])
    }

    // Animates the box height between the collapsed and expanded states over 300ms. snap makes the
    // change instant.
    val animSpec = if (isAnimated) tween<IntSize>(
        durationMillis = 300,
        easing = FastOutSlowInEasing,
    ) else snap()

    val animatedMilestoneOffset by animateFloatAsState(
        targetValue = offset,
        animationSpec = if (isAnimated) tween(300, easing = FastOutSlowInEasing) else snap(),
        label = "stepper-anchor-offset",
    )
    val targetIndex = rows.last().findAnchorItemIndex()
    // With no reached position both indexes are -1, which drawStepper treats as no highlight.
    val (cutIndex, cutColIndex) = findLastReachedPosition(rows) ?: (-1 to -1)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(animSpec)
            .clipToBounds(),
        contentAlignment = Alignment.TopStart,
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                // 펼치지 않은 상태에서는 높이를 220dp 로 제한한다.
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        constraints.copy(maxHeight = Constraints.Infinity),
                    )
                    // The child is measured with unbounded height, so the whole grid is laid out.
                    // The reported height is 220dp unless expanded, and the outer clipToBounds
                    // hides the rest.
                    val collapsedHeight = 220.dp.roundToPx()
                    layout(placeable.width, if (isDescending) placeable.height else collapsedHeight) {
                        placeable.placeRelative(0, 0)
                    }
                }
                // stepper 컨테이너 좌상단 위치를 기록. cell 좌표 변환용.
                .onGloballyPositioned { coords ->
                    val origin = coords.positionInRoot()
                    // The origin is written only when it changes, so callbacks that report the
                    // same position do not invalidate the derived lists.
                    if (containerOriginState.value != origin) {
                        containerOriginState.value = origin
                    }
                },
        ) {
            val cellSpacingDp = spacingFor(maxWidth.value, cellsPerRow)

            // Declared first, so it is drawn behind the cells. matchParentSize takes the full
            // measured grid height, not the collapsed 220dp.
            BingeStepperGuideLine(
                cellOffsetXs = cellOffsetXsState.value,
                cellDeltasX = cellDeltasXState.value,
                cellsPerRow = cellsPerRow,
                reachedRowIndex = cutIndex,
                reachedColIndex = cutColIndex,
                lastRow = rowCount - 1,
                anchorCellIndex = targetIndex,
                modifier = Modifier.matchParentSize(),
            )

            // The offset also moves each cell's reported root position while the container origin
            // stays fixed. The row ys, and so the line, therefore shift together with the cells.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset { IntOffset(x = 0, y = animatedMilestoneOffset.toInt()) }
                    .padding(top = 10.dp, bottom = 30.dp),
                verticalArrangement = Arrangement.spacedBy(22.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                rows.forEachIndexed { rowIndex, rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(cellSpacingDp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.Top,
                    ) {
                        rowItems.items.forEachIndexed { colIndex, item ->
                            if (item != null) {
                                // Records the cell's horizontal center and top edge in root
                                // coordinates. It is remembered so that the same callback instance
                                // is reused across recompositions.
                                val cb = remember(rowIndex, cellsPerRow, colIndex, cellCenters) {
                                    { coords: LayoutCoordinates ->
                                        val position = coords.positionInRoot()
                                        val originX = position.x
                                        val originY = position.y
                                        val cellCenterOffset = Offset(
                                            x = originX + coords.size.width / 2f,
                                            y = originY,
                                        )
                                        // The same row-major index that cellOffsetXsOf and
                                        // cellDeltasXOf read.
                                        val idx = rowIndex * cellsPerRow + colIndex
                                        if (cellCenters[idx] != cellCenterOffset) {
                                            cellCenters[idx] = cellCenterOffset
                                        }
                                    }
                                }
                                // Only the current cell gets a spoken description, in the bonus
                                // form when a bonus exists.
                                val cellAccessibleText = when (item.state) {
                                    BingeMilestoneState.CURRENT -> {
                                        if (item.bonus != null) {
                                            stringResource(
                                                R.string.reward_section_mission_binge_stepper_cell_content_description_bonus,
                                                item.label,
                                                item.amount,
                                                item.bonus,
                                            )
                                        } else {
                                            stringResource(
                                                R.string.reward_section_mission_binge_stepper_cell_content_description,
                                                item.label,
                                                item.amount,
                                            )
                                        }
                                    }
                                    else -> ""
                                }

                                // Only the current milestone is clickable and reports its step.
                                val cellClickModifier = if (item.state == BingeMilestoneState.CURRENT) {
                                    Modifier.clickable { onCellClick(item.step) }
                                        .withA11ySemantics(label = cellAccessibleText)
                                } else {
                                    Modifier
                                }

                                BingeMilestoneCell(
                                    label = item.label,
                                    amount = item.amount,
                                    state = item.state,
                                    amountTextAppearance = item.amountTextAppearance,
                                    modifier = Modifier
                                        .onGloballyPositioned(cb)
                                        .then(cellClickModifier),
                                    bonusMultiplier = item.bonus,
                                )
                            } else {
                                // A 60dp spacer fills a null slot so the other cells keep their
                                // columns. It reports no position, so its slot stays null.
                                Box(modifier = Modifier.size(60.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

// 행마다 처음 배치된 셀의 y 좌표 (컨테이너 기준). 아직 배치되지 않은 행이 있으면 빈 목록.
private fun cellOffsetXsOf(
    rowCount: Int,
    containerOriginState: MutableState<Offset?>,
    cellsPerRow: Int,
    cellCenters: SnapshotStateList<Offset?>,
    cellHalfPx: Float,
): ImmutableList<Float> {
    // An unknown container origin gives an empty list, which drawStepper treats as nothing to
    // draw.
    val containerOrigin = containerOriginState.value ?: return persistentListOf()

    // Each row takes the y of its leftmost placed cell. The return inside the lambda exits the
    // whole function, so one unplaced row empties the result.
    val xs = (0 until rowCount).map { row ->
        val mid = (0 until cellsPerRow).firstNotNullOfOrNull { col ->
            cellCenters[row * cellsPerRow + col]?.y
        } ?: return persistentListOf()
        // Example: a cell top at root y 500, a container at 400 and cellHalfPx 58 give 158.
        mid - containerOrigin.y + cellHalfPx
    }
    return xs.toImmutableList()
}

// 셀마다 중심 x 좌표 (컨테이너 기준). 배치되지 않은 셀은 null.
private fun cellDeltasXOf(
    rowCount: Int,
    containerOriginState: MutableState<Offset?>,
    cellsPerRow: Int,
    cellCenters: SnapshotStateList<Offset?>,
): ImmutableList<ImmutableList<Float?>> {
    // With a known origin, each slot gives its x relative to the container, or null if the cell is
    // unplaced.
    val containerOrigin = containerOriginState.value ?: return persistentListOf()

    return (0 until rowCount).map { row ->
        (0 until cellsPerRow).map { col ->
            cellCenters[row * cellsPerRow + col]
                ?.let { it.x - containerOrigin.x }
        }.toImmutableList()
    }.toImmutableList()
}

/**
 * Builds a serpentine path. From startX on the first row it draws a horizontal line to a bend,
 * then a half circle down to the next row, alternating between right and left bends, and finally a
 * line to endX on the last row. Each radius is half the gap between the two rows it joins.
 */
private fun cookiePath(
    cookieYs: ImmutableList<Float>,
    leftBendX: Float,
    rightBendX: Float,
    startX: Float,
    endX: Float,
): Path {
    return Path().apply {
        if (cookieYs.isEmpty()) return@apply
        moveTo(startX, cookieYs[0])
        // Each pair of consecutive rows gets one bend. A single row becomes a plain line from
        // startX to endX.
        for (i in 0 until cookieYs.lastIndex) {
            val y1 = cookieYs[i]
            val y2 = cookieYs[i + 1]
            val r = (y2 - y1) / 2f
            when {
                // Even pairs sweep +180 degrees from the top of the rect through its rightmost
                // point and end at (rightBendX, y2). Odd pairs sweep -180 degrees through the
                // leftmost point.
                i % 2 == 0 -> {
                    lineTo(rightBendX, y1)
                    arcTo(Rect(rightBendX - r, y1, rightBendX + r, y2), -90f, 180f, false)
                }
                else -> {
                    lineTo(leftBendX, y1)
                    arcTo(Rect(leftBendX - r, y1, leftBendX + r, y2), -90f, -180f, false)
                }
            }
        }
        lineTo(endX, cookieYs.last())
    }
}

/**
 * Draws a vertical line at x through each y in order. An empty list gives an empty path.
 */
private fun straightPath(cookieYs: ImmutableList<Float>, x: Float): Path {
    return Path().apply {
        if (cookieYs.isEmpty()) return@apply
        moveTo(x, cookieYs.first())
        for (i in 1 until cookieYs.size) {
            lineTo(x, cookieYs[i])
        }
    }
}

// 가이드라인 컴포저블
@Composable
private fun BingeStepperGuideLine(
    cellOffsetXs: ImmutableList<Float>,
    cellDeltasX: ImmutableList<ImmutableList<Float?>>,
    cellsPerRow: Int,
    reachedRowIndex: Int,
    reachedColIndex: Int,
    lastRow: Int,
    anchorCellIndex: Int,
    modifier: Modifier = Modifier,
) {
    val color = LocalSeriesColor.current
    Canvas(modifier = modifier) {
        drawStepper(
            cellOffsetXs = cellOffsetXs,
            cellDeltasX = cellDeltasX,
            cellsPerRow = cellsPerRow,
            color = color,
            reachedRowIndex = reachedRowIndex,
            lastRow = lastRow,
            anchorCellIndex = anchorCellIndex,
            reachedColIndex = reachedColIndex,
        )
    }
}

// 컨테이너 너비(dp)에 들어가는 한 줄 셀 수 (최대 3)
private fun cellsPerRowFor(containerWidth: Float): Int {
    // A row of n cells needs n × 60dp, (n-1) × 16dp of gaps and 24dp of margin. Three columns need
    // 236dp, two need 160dp, and narrower widths get one.
    for (n in 3 downTo 2) {
        val required = n * 60f + (n - 1) * 16f + 24f
        if (containerWidth >= required) return n
    }
    return 1
}

private fun spacingFor(containerWidth: Float, cellsPerRow: Int): Dp {
    // A single column has no gaps.
    if (cellsPerRow <= 1) return 0.dp
    // The gap grows linearly from 16dp at a 360dp width to 80dp at spacingMaxWidth and is clamped
    // outside that range. Example: if spacingMaxWidth were 600dp, a 480dp width would give
    // progress 0.5 and a 48dp gap.
    val progress = ((containerWidth - 360f)
        / (spacingMaxWidth.value - 360f))
        .coerceIn(0f, 1f)
    return (progress * 64f + 16f).dp
}
