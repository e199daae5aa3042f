/*
 * Draws a locker search bar whose text is owned by the caller: edits go out through
 * onSearchTextChanged and searches through onSearchClick. Focus depends on a local isFocused flag
 * that focusProperties reads as canFocus. Tapping the row sets the flag and requests focus. The
 * IME search action, the onDismiss callback given to clearFocusOnKeyboardDismiss, and each new
 * filterState clear it. Inside the field, a placeholder shows while the text is empty and a clear
 * icon shows once it is not.
 */
package com.naver.series.feature.locker.rental.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.getDefaultSeriesTextStyle
import com.naver.series.common.ui.compose.extension.clearFocusOnKeyboardDismiss
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.feature.locker.R

/**
 * The field always shows searchText, so typed characters appear only when the caller passes the
 * new value from onSearchTextChanged back in as searchText.
 */
@Composable
fun RightContentSearchBar(
        onSearchTextChanged: (String) -> Unit,
        onSearchClick: () -> Unit,
        searchText: String,
        filterState: LockerFilterState
) {
    // This one string is used three times: as the search icon's description, as the placeholder
    // text, and as the clear icon's description.
    val contentDescription = stringResource(R.string.locker_search_container_hint)
    val colorTheme = localSeriesColor.current
    val focusRequester = remember { FocusRequester() }
    // The flag does not track real focus; it only decides whether focusProperties lets the field
    // become focusable, and remember keeps it across recompositions.
    val isFocused = remember { mutableStateOf(false) }

    // Keyed on filterState, this runs on first composition and again whenever filterState changes,
    // so changing the filter withdraws focus permission until the user taps the bar again.
    LaunchedEffect(filterState) {
        isFocused.value = false
    }

    // The outer b09 background shows through the 12dp gap above the field's rounded b06
    // background.
    Box(
            modifier = Modifier
                    .fillMaxWidth()
                    .background(colorTheme.b09)
    ) {
        val textStyle = getDefaultSeriesTextStyle()
        // The order of modifiers matters: heightIn comes before padding, so the 38dp minimum
        // includes the 12dp top padding, which leaves at least 26dp for the rounded b06 area.
        // Padding also comes before background, so the colour starts below that gap.
        BasicTextField(
                value = searchText,
                modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 38.dp)
                        .padding(top = 12.dp)
                        .background(colorTheme.b06, shape = RoundedCornerShape(4.dp))
                        // The field can only take focus after the user tapped the bar.
                        .focusProperties { canFocus = isFocused.value }
                        .clearFocusOnKeyboardDismiss(
                            onDismiss = { isFocused.value = false },
                            focusRequester = focusRequester
                        ),
                onValueChange = {
                    onSearchTextChanged(it)
                },
                singleLine = true,
                textStyle = textStyle,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                        onSearch = {
                            onSearchClick()
                            isFocused.value = false

                        }
                ),
                cursorBrush = SolidColor(colorTheme.t01),
                decorationBox = { innerBasicTextField ->

                    val interactionSource = remember { MutableInteractionSource() }

                    Row(
                            modifier = Modifier
                                    .padding(vertical = 5.dp)
                                    .clickable(
                                            interactionSource = interactionSource,
                                            indication = null,
                                            onClick = {
                                                if (!isFocused.value) {
                                                    // The flag is set before requestFocus so that
                                                    // canFocus allows the request; the if only skips
                                                    // rewriting a value that is already true.
                                                    isFocused.value = true
                                                }
                                                focusRequester.requestFocus()
                                            }
                                    ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                    ) {
                        Spacer(modifier = Modifier.width(2.dp))
                        // Icons and spacers add up to 2 + 24 + 4 dp on the left and 4 + 8 dp on
                        // the right, plus 18dp for the clear icon while text is present.
                        Image(
                                painter = painterResource(
                                        id = R.drawable.ic_storage_search
                                ),
                                contentDescription = contentDescription,
                                modifier = Modifier
                                        .size(24.dp),
                        )

                        Spacer(modifier = Modifier.width(4.dp))
                        Box(
                                modifier = Modifier.weight(1f)
                        ) {
                            // The placeholder and innerBasicTextField share one Box, so the hint
                            // is drawn underneath the empty field and disappears as soon as
                            // searchText has any character.
                            if (searchText.isEmpty()) {
                                SeriesText(
                                        text = contentDescription,
                                        color = colorTheme.t04
                                )
                            }
                            innerBasicTextField()
                        }

                        Spacer(modifier = Modifier.width(4.dp))

                        // Tapping the clear icon first empties the text through the callback and
                        // then calls onSearchClick, so a search runs for the empty query;
                        // isFocused is left unchanged.
                        if (searchText.isNotEmpty()) {

                            Image(
                                    painter = painterResource(R.drawable.ic_delete_search_storage_18),
                                    contentDescription = contentDescription,
                                    modifier = Modifier
                                            .size(18.dp)
                                            .clickable(onClick = {
                                                onSearchTextChanged("")
                                                onSearchClick()
                                            })
                            )

                        }
                        // This trailing spacer keeps the clear icon, or the end of the text when
                        // there is no icon, 8dp from the field's right edge.
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
        )
    }

}
