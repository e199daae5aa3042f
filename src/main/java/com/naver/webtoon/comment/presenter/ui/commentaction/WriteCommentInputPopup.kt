/*
 * Shows a full-screen dialog for writing a comment. The dialog has the user's nickname, a
 * multi-line input capped at 500 characters, a live length counter and a post button.
 * WriteCommentPopup composes nothing unless state.isShow is true. When shown, it hosts
 * WriteCommentView inside CustomFullScreenDialog and sends back presses, taps outside the panel
 * and keyboard hiding to state.onDismissRequest. WriteCommentView owns the text state, seeded from
 * initializeComment, and focuses the field after a short delay. It passes each user edit to
 * onValueChange and the final text to onClickPost, which the popup follows with onDismiss.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.delete
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.CustomFullScreenDialog
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformStroke
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme
import com.naver.webtoon.comment.presenter.components.write.PostButtonComponent
import kotlinx.coroutines.delay

/**
 * Dismissal and posting take different paths: the back, outside-tap and keyboard-hide paths call
 * only state.onDismissRequest, while posting calls state.onClickPost and then the onDismiss
 * parameter.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WriteCommentPopup(
    state: WriteCommentPopupUiState,
    onDismiss: () -> Unit = {}
) {
    // Returning early removes the dialog from composition, so the remembered values inside it are
    // dropped. On the next show, the skip flag starts fresh and the text is re-seeded from
    // initializeComment.
    if (state.isShow.not()) {
        return
    }
    val isInDarkTheme = isSystemInDarkTheme()

    CustomFullScreenDialog(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Starts true so that the first time the effect sees the keyboard hidden, it clears the
        // flag instead of dismissing. This covers the first composition, when focus has not yet
        // raised the keyboard.
        var ignoreFirstVisibleIme by remember { mutableStateOf(true) }
        val isImeVisible by rememberUpdatedState(WindowInsets.isImeVisible)

        // Restarts on every keyboard visibility change. Trace: open with the keyboard hidden (flag
        // cleared, no dismiss), then keyboard shown (nothing), then the user hides the keyboard
        // (flag already false, so onDismissRequest).
        LaunchedEffect(isImeVisible) {
            // Ignores visibility changes while the lifecycle is not RESUMED, so the keyboard
            // closing as the screen leaves the foreground does not dismiss. This return happens
            // before the flag check, so the flag stays set in that case.
            if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                return@LaunchedEffect
            }

            if (isImeVisible.not() && ignoreFirstVisibleIme) {
                ignoreFirstVisibleIme = false
                return@LaunchedEffect
            }

            if (isImeVisible.not()) {
                state.onDismissRequest()
            }
        }
        // Back presses reaching this handler call state.onDismissRequest, not the onDismiss
        // parameter.
        BackHandler(
            onBack = { state.onDismissRequest() },
        )

        // A full-size transparent layer that dismisses on any tap reaching it. Passing null
        // indication means no ripple is drawn.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = null, indication = null, onClick = { state.onDismissRequest() })
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            // imePadding lifts the panel above the keyboard inside the centred Box.
            WriteCommentView(
                nickname = state.nickname,
                initializeComment = state.initializeComment,
                onValueChange = state.onValueChange,
                onTextLengthExceeded = state.onTextLengthExceeded,
                onClickPost = { comment ->
                    state.onClickPost(comment)
                    onDismiss()
                },
                modifier = Modifier
                    .imePadding()
            )
        }
    }
}

/**
 * Reads the text for the counter and the post button from commentTextFieldState. initializeComment
 * is used only as the initial text when that state is first remembered; later changes to it are
 * not applied.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WriteCommentView(
    nickname: String,
    initializeComment: String,
    onValueChange: (String) -> Unit,
    onTextLengthExceeded: () -> Unit,
    onClickPost: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Shared by BasicTextField and DecorationBox, so the decoration sees the field's focus and
    // chooses its focused or unfocused colours.
    val textFieldInteractionSource = remember { MutableInteractionSource() }

    val focusRequester = remember { FocusRequester() }
    val commentTextFieldState = rememberTextFieldState(initialText = initializeComment)

    // Keyed on Unit, so it runs once each time the view enters composition. After 100 ms it
    // focuses the field, which brings up the keyboard that the popup's visibility effect watches.
    LaunchedEffect(Unit) {
        delay(timeMillis = 100)
        focusRequester.requestFocus()
    }
    // The empty click handler consumes taps on the panel, so they never reach the parent Box,
    // which would dismiss.
    Column(
        modifier = modifier
            .clickable(interactionSource = null, indication = null, onClick = { /* Consume click */ })
            .fillMaxWidth()
            .background(color = AppPlatformTheme.colors.background.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalDivider(
            thickness = AppPlatformStroke.width,
            color = AppPlatformTheme.colors.line.primary,
        )

        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 10.dp,
                    end = 16.dp,
                    bottom = 6.dp
                ),
            text = nickname,
            color = AppPlatformTheme.colors.foreground.primary,
            style = AppPlatformTheme.typography.captionMd200
        )

        val textFieldColors = TextFieldDefaults.colors(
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

        // Cuts the input to 500 characters and reports every change
        val filterTextLength = remember(onValueChange, onTextLengthExceeded) {
            // newText is captured before deleting, so its length is the end of the excess range.
            // Example: a paste giving 520 characters deletes 500..520, calls onTextLengthExceeded
            // once, then reports the 500-character text to onValueChange. Edits within the limit
            // are only reported.
            InputTransformation {
                val newText = toString()
                if (toString().length > 500) {
                    delete(500, newText.length)
                    onTextLengthExceeded()
                }
                onValueChange(toString())
            }
        }
        // The field grows with its content up to 70 dp. The decorator passes the current text as
        // value so DecorationBox can tell an empty field from a filled one.
        BasicTextField(
            state = commentTextFieldState,
            inputTransformation = filterTextLength,
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .heightIn(min = 0.dp, max = 70.dp)
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                .onKeyEvent { event ->
                    // Consumes the Enter key-down event
                    event.type == KeyEventType.KeyDown && event.key == Key.Enter
                },
            textStyle = AppPlatformTheme.typography.bodySm700.copy(color = AppPlatformTheme.colors.foreground.tertiary),
            interactionSource = textFieldInteractionSource,
            decorator = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = commentTextFieldState.text.toString(),
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = false,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = textFieldInteractionSource,
                    isError = false,
                    colors = textFieldColors,
                    contentPadding = PaddingValues(0.dp),
                    placeholder = { Text("", style = AppPlatformTheme.typography.captionMd200) }
                )
            },
            cursorBrush = SolidColor(textFieldColors.cursorColor),
        )


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count uses the tertiary colour when there is any text and the quaternary colour
            // when the field is empty. The rest of the counter stays quaternary.
            val countTextColor =
                when {
                    commentTextFieldState.text.isNotEmpty() -> AppPlatformTheme.colors.foreground.tertiary
                    else -> AppPlatformTheme.colors.foreground.quaternary
                }
            // Builds the styled character count followed by the formatted string resource, which
            // also receives the length as its argument. For 12 characters, that is a coloured "12"
            // followed by the resource text.
            val countAndSize = buildAnnotatedString{
                withStyle(style = SpanStyle(color = countTextColor)) {
                    append(commentTextFieldState.text.length.toString())
                }
                append(stringResource(id = R.string.commentsdk_comment_write_length, commentTextFieldState.text.length))
            }

            Text(
                modifier = Modifier.padding(end = 10.dp),
                text = countAndSize,
                color = AppPlatformTheme.colors.foreground.quaternary,
                style = AppPlatformTheme.typography.captionMd200
            )

            // The lambda reads the text when clicked, not at composition, so the post always sends
            // the field's current contents.
            val onClick = remember(commentTextFieldState, onClickPost) {
                {
                    onClickPost(commentTextFieldState.text.toString())
                }
            }
            // Enabled only when the text has at least one non-whitespace character; for example, "
            // " leaves the button disabled.
            PostButtonComponent(
                onClick = onClick,
                enabled = commentTextFieldState.text.isNotBlank()
            )
        }
    }
}

/**
 * Renders the panel alone at full width, with an empty initial comment and no-op callbacks,
 * without the dialog or the dismissal logic.
 */
@Composable
private fun WriteCommentViewPreview() {
    PreviewColumn {
        WriteCommentView(
            nickname = "닉네임",
            initializeComment = "",
            onValueChange = { },
            onTextLengthExceeded = { },
            onClickPost = { },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
