/*
 * Renders a comment input bar in Compose that holds a draft, caps its length and passes the text
 * to a caller-supplied post callback. CommentWrite owns the draft as saveable state and trims
 * edits to MAX_ENTER_TEXT_LENGTH. It then passes plain values and callbacks to the stateless
 * KeyboardCommentWrite, which draws the layout. That layout switches between a compact pill field
 * with an inline post button and an expanded form with nickname, counter and footer button. The
 * switch depends on keyboard visibility and whether the draft has non-blank text. When input is
 * disabled or the user is logged out, taps on the bar go to onClickDisabled and, for logged-out
 * users, also to onNeedLogin.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.keyboardAsState
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformStroke
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme
import com.naver.webtoon.comment.presenter.components.write.PostButtonComponent

/**
 * Holds the draft in rememberSaveable keyed on initText and textMode, so the draft survives
 * recomposition and saved-state restoration. A change to either key throws the current draft away
 * and builds it again from the rules below. The caller supplies everything else and only hears
 * about edits through onValidateLength and about posts through onPost.
 */
@Composable
fun CommentWrite(
    nickname: String,
    initText: String,
    onPost: (String) -> Unit,
    onValidateLength: () -> Unit,
    isEnabled: Boolean,
    onClickDisabled: () -> Unit,
    isLoggedIn: Boolean,
    onNeedLogin: () -> Unit,
    modifier: Modifier = Modifier,
    isPostButtonEnabled: Boolean = false,
    textMode: Int = 0,
) {
    // Only mode 0 starts from the given text; any other mode starts empty.
    val writeText = rememberSaveable(initText, textMode) {
        when (textMode) {
            0 -> {
                mutableStateOf(initText)
            }
            else -> {
                mutableStateOf("")
            }
        }
    }
    // Read through a delegate, so each keyboard show or hide recomposes this function and can flip
    // KeyboardCommentWrite between its compact and expanded layouts.
    val isKeyboardShown by keyboardAsState()
    // Captured during composition so onPostText can drop focus from the text field after the post
    // callback has run.
    val focusManager = LocalFocusManager.current

    // Over-long input is cut, not rejected: pasting 520 characters stores the first 500 and calls
    // onValidateLength once, while exactly 500 passes unchanged with no callback. Both the check
    // and take count UTF-16 code units, the same unit the counter in KeyboardCommentWrite shows.
    fun updateText(text: String) {
        if (text.length > MAX_ENTER_TEXT_LENGTH) {
            writeText.value = text.take(MAX_ENTER_TEXT_LENGTH)
            onValidateLength()
        } else {
            writeText.value = text
        }
    }

    // The draft is left as it is here; writeText keeps its value after posting until initText or
    // textMode changes and resets the saved state. onPost runs first, then focus is cleared.
    fun onPostText(text: String) {
        onPost(text)
        focusManager.clearFocus()
    }

    // hasText uses isNotBlank, so a draft made only of spaces or newlines keeps the post button
    // disabled even though the counter still counts those characters.
    KeyboardCommentWrite(
        nickname = nickname,
        textFieldValue = writeText.value,
        isLoggedIn = isLoggedIn,
        isEnabled = isEnabled,
        hasText = writeText.value.isNotBlank(),
        isKeyboardShown = isKeyboardShown,
        onTextChange = { updateText(it) },
        modifier = modifier,
        onPost = ::onPostText,
        isPostButtonEnabled = isPostButtonEnabled,
        onClickDisabled = onClickDisabled,
        onNeedLogin = onNeedLogin,
    )
}

/**
 * Renders three KeyboardCommentWrite states with fixed values and four CommentWrite combinations
 * of login state, textMode and isPostButtonEnabled, stacked inside PreviewColumn.
 */
@Composable
private fun CommentWritePreview() {
    PreviewColumn {
        // Empty text with the keyboard hidden gives the compact pill layout, and hasText false
        // leaves its inline post button disabled.
        KeyboardCommentWrite(
            nickname = "닉네임",
            textFieldValue = "",
            hasText = false,
            onTextChange = {},
            isLoggedIn = true,
            isEnabled = true,
            isPostButtonEnabled = true,
            onPost = {},
            isKeyboardShown = false,
            onClickDisabled = {},
            onNeedLogin = {},
        )

        // Non-blank text alone makes hasHeader true, so this shows the expanded layout with
        // nickname, counter and footer button even though isKeyboardShown is false.
        KeyboardCommentWrite(
            nickname = "닉네임",
            textFieldValue = "안녕",
            hasText = true,
            onTextChange = {},
            isLoggedIn = true,
            isEnabled = true,
            isPostButtonEnabled = true,
            onPost = {},
            isKeyboardShown = false,
            onClickDisabled = {},
            onNeedLogin = {},
        )
        KeyboardCommentWrite(
            nickname = "닉네임",
            textFieldValue = "",
            hasText = false,
            onTextChange = {},
            isPostButtonEnabled = false,
            isLoggedIn = true,
            isEnabled = true,
            onPost = {},
            isKeyboardShown = false,
            onClickDisabled = {},
            onNeedLogin = {},
        )
        CommentWrite(
            nickname = "닉네임",
            initText = "",
            onPost = {},
            onValidateLength = {},
            isEnabled = true,
            onClickDisabled = {},
            isLoggedIn = true,
            onNeedLogin = {},
            modifier = Modifier,
            isPostButtonEnabled = false,
            textMode = 0,
        )
        // Logged out, so the text field is disabled, the whole bar becomes clickable and a tap
        // calls onClickDisabled and then onNeedLogin.
        CommentWrite(
            nickname = "닉네임",
            initText = "",
            onPost = {},
            onValidateLength = {},
            isEnabled = true,
            onClickDisabled = {},
            isLoggedIn = false,
            onNeedLogin = {},
            modifier = Modifier,
            isPostButtonEnabled = false,
            textMode = 0,
        )
        // textMode 1 starts from an empty draft whatever initText is.
        CommentWrite(
            nickname = "닉네임",
            initText = "",
            onPost = {},
            onValidateLength = {},
            isEnabled = true,
            onClickDisabled = {},
            isLoggedIn = true,
            onNeedLogin = {},
            modifier = Modifier,
            isPostButtonEnabled = true,
            textMode = 1,
        )
        CommentWrite(
            nickname = "닉네임",
            initText = "",
            onPost = {},
            onValidateLength = {},
            isEnabled = true,
            onClickDisabled = {},
            isLoggedIn = true,
            onNeedLogin = {},
            modifier = Modifier,
            isPostButtonEnabled = false,
            textMode = 1,
        )
    }
}

/**
 * Holds no draft of its own: it renders textFieldValue and reports each edit through onTextChange,
 * so the caller must feed the new value back or the field will not change. The only remembered
 * state is the interaction source shared by the field and its decoration. hasHeader selects one of
 * two layouts. In the compact layout the field and an inline post button share one row. In the
 * expanded layout the nickname sits above the field, and a footer with the character counter and
 * post button sits below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun KeyboardCommentWrite(
    nickname: String,
    textFieldValue: String,
    isLoggedIn: Boolean,
    isEnabled: Boolean,
    hasText: Boolean,
    isPostButtonEnabled: Boolean,
    modifier: Modifier = Modifier,
    isKeyboardShown: Boolean = false,
    onTextChange: (String) -> Unit = {},
    onPost: (String) -> Unit = {},
    onClickDisabled: () -> Unit = {},
    onNeedLogin: () -> Unit = {},
) {
    // Nickname and counter row are shown while typing or once text was entered.
    val hasHeader = isKeyboardShown || textFieldValue.isNotBlank()
    // A single source is passed to both BasicTextField and DecorationBox so the decoration sees
    // the same focus state as the field and picks matching focused or unfocused colors.
    val interactionSource = remember { MutableInteractionSource() }
    // The column is clickable only when input is disabled or the user is logged out; with both
    // isEnabled and isLoggedIn true it takes no clicks of its own.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppPlatformTheme.colors.background.default)
            .clickable(
                enabled = isEnabled.not() || isLoggedIn.not(),
            ) {
                // onClickDisabled always runs; onNeedLogin follows only when the user is logged
                // out.
                onClickDisabled()
                if (isLoggedIn.not()) {
                    onNeedLogin()
                }
            },
    ) {
        HorizontalDivider(
            thickness = AppPlatformStroke.width,
            color = AppPlatformTheme.colors.line.primary,
        )
        // The nickname line belongs to the expanded layout only.
        if (hasHeader) {
            Text(
                modifier =
                    Modifier.padding(
                        start = 16.dp,
                        top = 10.dp,
                        bottom = 6.dp,
                        end = 16.dp,
                    ),
                text = nickname,
                style = AppPlatformTheme.typography.captionMd200,
                color = AppPlatformTheme.colors.foreground.primary,
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Built on every recomposition and reused for the text style, cursor brush and
            // decoration box, so text, cursor and placeholder share one palette. Transparent
            // container and indicator colors remove the Material fill and underline, leaving the
            // modifier chain below to draw any border.
            val textFieldColors =
                TextFieldDefaults.colors(
                    focusedTextColor = AppPlatformTheme.colors.foreground.tertiary,
                    unfocusedTextColor = AppPlatformTheme.colors.foreground.tertiary,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = AppPlatformTheme.colors.foreground.tertiary,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedPlaceholderColor = AppPlatformTheme.colors.foreground.quaternary,
                    unfocusedPlaceholderColor = AppPlatformTheme.colors.foreground.quaternary,
                )

            // Editing needs both isEnabled and isLoggedIn. If either is false, the text color
            // switches to the palette's disabledTextColor, which is not overridden above and so
            // keeps the TextFieldDefaults value. In that case the field accepts no edits.
            BasicTextField(
                textStyle =
                    AppPlatformTheme.typography.bodySm700.copy(
                        color =
                            if (isEnabled && isLoggedIn) {
                                textFieldColors.unfocusedTextColor
                            } else {
                                textFieldColors.disabledTextColor
                            },
                    ),
                enabled = isEnabled && isLoggedIn,
                modifier =
                    Modifier
                        .weight(1.0f)
                        .heightIn(min = 0.dp, max = 70.dp)
                        .then(
                            if (hasHeader) {
                                // Expanded layout: the field is a plain padded block under the
                                // nickname with no border or fill.
                                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                            } else {
                                // Compact layout, where modifier order matters. The first padding
                                // sets the outer margin; the border and background then draw the
                                // pill. The last padding, 16 dp horizontal and 9.5 dp vertical,
                                // keeps the text away from the pill edge.
                                Modifier
                                    .padding(start = 12.dp, top = 8.dp, bottom = 8.dp)
                                    .border(
                                        width = 1.dp,
                                        color = AppPlatformTheme.colors.line.secondary,
                                        shape = RoundedCornerShape(100.dp),
                                    ).background(
                                        color = AppPlatformTheme.colors.background.container_1,
                                        shape = RoundedCornerShape(100.dp),
                                    ).padding(horizontal = 16.dp, vertical = 9.5.dp)
                            },
                        ),
                value = textFieldValue,
                onValueChange = { onTextChange(it) },
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        visualTransformation = VisualTransformation.None,
                        placeholder = {
                            if (hasHeader) {
                                // The hint appears only in the expanded layout, so the compact
                                // pill stays blank when the draft is empty.
                                Text(
                                    text = stringResource(R.string.commentsdk_comment_input_hint),
                                    style = AppPlatformTheme.typography.captionMd200,
                                    color = AppPlatformTheme.colors.foreground.quaternary,
                                )
                            }
                        },
                        innerTextField = innerTextField,
                        value = textFieldValue,
                        interactionSource = interactionSource,
                        singleLine = false,
                        enabled = true,
                        isError = false,
                        colors = textFieldColors,
                        contentPadding = PaddingValues(0.dp),
                    )
                },
                cursorBrush = SolidColor(textFieldColors.cursorColor),
                interactionSource = interactionSource,
            )

            // Compact layout puts the post button at the end of this row, and the expanded layout
            // moves it to the footer, so only one post button is on screen at a time. It posts
            // textFieldValue as given to this composition.
            if (hasHeader.not()) {
                PostButtonComponent(
                    onClick = {
                        onPost(textFieldValue)
                    },
                    enabled = hasText,
                    modifier = Modifier.padding(start = 10.dp, end = 12.dp),
                )
            }
        }

        // The footer with counter and post button exists only in the expanded layout.
        if (hasHeader) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // String.length counts UTF-16 code units, the same unit as the
                // MAX_ENTER_TEXT_LENGTH check, so text that came through CommentWrite shows at
                // most 500 here.
                val textCount = textFieldValue.length
                val counter =
                    buildAnnotatedString {
                        // Only the number carries its own color: a count of 0 uses quaternary, and
                        // 1 or more uses tertiary. The appended resource text is formatted with
                        // the same count and has no span, so it takes the quaternary color set on
                        // the Text below.
                        append(
                            AnnotatedString(
                                textCount.toString(),
                                SpanStyle(
                                    color =
                                        if (textCount > 0) {
                                            AppPlatformTheme.colors.foreground.tertiary
                                        } else {
                                            AppPlatformTheme.colors.foreground.quaternary
                                        },
                                ),
                            ),
                        )
                        append(
                            stringResource(
                                id = R.string.commentsdk_comment_write_length,
                                textCount,
                            ),
                        )
                    }
                Text(
                    text = counter,
                    color = AppPlatformTheme.colors.foreground.quaternary,
                    style = AppPlatformTheme.typography.captionMd200,
                    modifier = Modifier.padding(end = 10.dp),
                )
                PostButtonComponent(
                    onClick = {
                        onPost(textFieldValue)
                    },
                    enabled = hasText,
                )
            }
        }
    }
}

/**
 * Shows the expanded layout as it looks while the keyboard is open and the draft holds text.
 */
@Composable
@Preview(showBackground = true)
private fun KeyBoardCommentWritePreview() {
    PreviewColumn {
        KeyboardCommentWrite(
            nickname = "닉네임",
            textFieldValue = "안녕",
            hasText = true,
            isLoggedIn = true,
            isEnabled = true,
            onTextChange = {},
            isPostButtonEnabled = true,
            onPost = {},
            isKeyboardShown = true,
            onClickDisabled = {},
            onNeedLogin = {},
        )
    }
}

/**
 * Upper bound, in UTF-16 code units, for the draft; updateText cuts longer input to this length
 * and reports it through onValidateLength.
 */
private const val MAX_ENTER_TEXT_LENGTH = 500
