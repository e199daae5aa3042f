/*
 * Draws a pill-shaped segmented toggle in which a highlight slides under the selected label. After
 * each layout pass, every label writes its x position and width into shared arrays and bumps a
 * version counter. An effect keyed on the selected index and that counter reads the arrays, then
 * moves and resizes the highlight and recolors every label. The first measured layout snaps into
 * place, and later changes animate over 250 ms. Tapping only calls onSelect, so the highlight
 * moves once the caller passes a new selectedIndex.
 */
package com.naver.series.common.ui.compose.component.floating

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

import kotlin.math.roundToInt

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

private val ToggleSize = 40.dp
private val ItemSize = 38.dp
private val ContainerRadius = 30.dp
private val IndicatorRadius = 24.dp
private val IndicatorPadding = 1.dp
private val ItemHorizontalPadding = 12.dp
private val ItemSpacing = 2.dp

@Composable
fun FloatingToggle(
  items: ImmutableList<String>,
  selectedIndex: Int,
  onSelect: (Int) -> Unit,
  modifier: Modifier = Modifier,
) {
  // An empty list renders nothing, which also keeps coerceIn below from receiving the empty range
  // 0..-1.
  if (items.isEmpty()) return

  // Out-of-range values are clamped: with three items, 5 shows index 2 and -1 shows index 0.
  val currentIndex = selectedIndex.coerceIn(items.indices)
  val colors = LocalSeriesColor.current
  val density = LocalDensity.current

  // These are plain arrays, so writing to them does not recompose anything; layoutVersion is the
  // signal that they changed. They are recreated zero-filled whenever items changes.
  val itemLefts = remember(items) { IntArray(items.size) }
  val itemWidths = remember(items) { IntArray(items.size) }
  // This stays 0 until some label reports a position or width that differs from the stored one.
  var layoutVersion by remember { mutableIntStateOf(0) }

  // These are saveable, so after recreation the Animatables below start from the last target
  // instead of 0.
  var targetLeft by rememberSaveable { mutableIntStateOf(0) }
  var targetWidth by rememberSaveable { mutableIntStateOf(0) }
  // This is not saveable, so after recreation the first measurement snaps again instead of
  // animating.
  var animationPlayed by remember { mutableStateOf(false) }

  val indicatorLeft = remember { Animatable(targetLeft, Int.VectorConverter) }
  val indicatorWidth = remember { Animatable(targetWidth, Int.VectorConverter) }
  // There is one color per label, seeded from the selection at creation time. The list is rebuilt
  // only when items or colors change, and selection changes are animated by the effect.
  val containerColors = remember(items, colors) {
    List(items.size) { index ->
      Animatable(if (index == currentIndex) colors.b19 else colors.t01)
    }
  }

  fun updateItemPosition(index: Int, coordinates: LayoutCoordinates) {
    // The position falls back to 0 when the label has no parent layout coordinates.
    val left = if (coordinates.parentLayoutCoordinates != null) {
      coordinates.positionInParent().x.roundToInt()
    } else {
      0
    }

    val width = coordinates.size.width
    // Only real changes bump the counter, so repeated placement callbacks with identical values do
    // not restart the effect.
    if (itemLefts[index] != left || itemWidths[index] != width) {
      itemLefts[index] = left
      itemWidths[index] = width
      layoutVersion++
    }
  }

  // The effect restarts whenever the selection changes or any label moves or resizes, and a
  // restart cancels animations launched by the previous run.
  LaunchedEffect(currentIndex, layoutVersion) {
    // Skipping while nothing is measured keeps the highlight from being placed at the arrays'
    // unmeasured zeros.
    if (layoutVersion == 0) return@LaunchedEffect

    val newLeft = itemLefts.getOrElse(currentIndex) { 0 }
    val newWidth = itemWidths.getOrElse(currentIndex) { 0 }
    val newContainerColors = List(items.size) { index ->
      if (index == currentIndex) colors.b19 else colors.t01
    }

    // The first measured layout jumps straight to the target; later changes animate.
    if (!animationPlayed) {
      indicatorLeft.snapTo(newLeft)
      indicatorWidth.snapTo(newWidth)
      newContainerColors.forEachIndexed { index, targetColor ->
        containerColors[index].snapTo(targetColor)
      }
      animationPlayed = true
    } else {
      // Left, width and each color animate in parallel child coroutines, so the targets below are
      // recorded right away rather than after the animations finish.
      launch { indicatorLeft.animateTo(newLeft, tween(durationMillis = 250)) }
      launch { indicatorWidth.animateTo(newWidth, tween(durationMillis = 250)) }
      newContainerColors.forEachIndexed { index, targetColor ->
        launch {
          containerColors[index].animateTo(targetColor, tween(durationMillis = 250))
        }
      }
    }

    targetLeft = newLeft
    targetWidth = newWidth
  }

  Surface(
    modifier = modifier.height(ToggleSize),
    shape = RoundedCornerShape(ContainerRadius),
    color = colors.b19,
    tonalElevation = 0.dp,
    shadowElevation = 4.dp,
  ) {
    Box(
      modifier = Modifier
        .padding(
          horizontal = IndicatorPadding,
          vertical = 0.dp,
        ),
      contentAlignment = Alignment.CenterStart,
    ) {
      // The highlight stays hidden until the first snap and while its width is 0, so it never
      // appears as an empty sliver at the left edge.
      if (animationPlayed && indicatorWidth.value > 0) {
        // The offset is in pixels and is taken from each label's x inside the Row. The Row sits at
        // the start of the same padded Box, so both share one origin.
        Surface(
          modifier = Modifier
            .offset { IntOffset(indicatorLeft.value, 0) }
            .width(with(density) { indicatorWidth.value.toDp() })
            .height(ItemSize),
          shape = RoundedCornerShape(IndicatorRadius),
          color = colors.b01,
          tonalElevation = 0.dp,
          shadowElevation = 0.dp,
        ) {}
      }

      Row(
        modifier = Modifier.selectableGroup(),
        horizontalArrangement = Arrangement.spacedBy(ItemSpacing),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        items.forEachIndexed { index, item ->
          key(index) {
            val selected = index == currentIndex

            // onGloballyPositioned comes before padding, so the reported width includes 12 dp of
            // padding on each side. For example, at density 2 a 50 px text gives a 98 px
            // highlight.
            Box(
              modifier = Modifier
                .onGloballyPositioned { coordinates ->
                  updateItemPosition(index, coordinates)
                }
                .clip(RoundedCornerShape(IndicatorRadius))
                .selectable(
                  selected = selected,
                  onClick = { onSelect(index) },
                  role = Role.Button,
                )
                .height(ItemSize)
                .padding(
                  horizontal = ItemHorizontalPadding,
                  vertical = 0.dp,
                ),
              contentAlignment = Alignment.Center,
            ) {
              // Reading the Animatable's value recolors the text on every animation frame.
              SeriesText(
                text = item,
                appearance = SeriesTextAppearance.TITLE_13_500,
                color = containerColors[index].value,
              )
            }
          }
        }
      }
    }
  }
}
