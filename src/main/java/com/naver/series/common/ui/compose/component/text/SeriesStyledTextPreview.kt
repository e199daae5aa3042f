/*
 * Renders a design-time preview of SeriesStyledText inside SeriesTheme, stacking several
 * full-width samples in one column so they can be compared side by side. Each sample passes a list
 * of StyledTextSpan values that vary which span carries the ellipsis flag, bold weight, or a color
 * given as a theme key string. The samples also vary how long each span's text is relative to the
 * available width. Later samples add a two-line limit and horizontal centering.
 */
package com.naver.series.common.ui.compose.component.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.domain.model.common.StyledTextSpan

/**
 * This is private and reachable only through the preview annotation; it takes no parameters, so
 * every sample is fixed inline.
 */
@Preview
@Composable
private fun SeriesStyledTextPreview() {
    SeriesTheme {
        Surface {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // A short first span is marked ellipsis, bold and colored, and is followed by a
                // plain trailing span.
                SeriesStyledText(
                    modifier = Modifier.fillMaxWidth(),
                    spans = listOf(
                        StyledTextSpan(
                            text = "김수한무",
                            ellipsis = true,
                            bold = true,
                            color = "p03"
                        ),
                        StyledTextSpan(
                            text = "님의 운명의 작품은?"
                        )
                    )
                )
                // The ellipsis flag and color move to the trailing span, while the long first span
                // is only bold, which reverses the previous assignment.
                SeriesStyledText(
                    modifier = Modifier.fillMaxWidth(),
                    spans = listOf(
                        StyledTextSpan(
                            text = "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포",
                            bold = true
                        ),
                        StyledTextSpan(
                            text = "님의 운명의 작품은?",
                            ellipsis = true,
                            color = "p03"
                        )
                    )
                )
                // Three spans with no ellipsis flag anywhere: a short colored prefix, a long bold
                // middle and a plain suffix.
                SeriesStyledText(
                    modifier = Modifier.fillMaxWidth(),
                    spans = listOf(
                        StyledTextSpan(
                            text = "과연 ",
                            color = "p03"
                        ),
                        StyledTextSpan(
                            text = "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포",
                            bold = true
                        ),
                        StyledTextSpan(
                            text = "님의 운명의 작품은?"
                        )
                    )
                )
                // Same three-part shape, but with a much longer uncolored prefix, so the combined
                // text is longer than in the previous sample.
                SeriesStyledText(
                    modifier = Modifier.fillMaxWidth(),
                    spans = listOf(
                        StyledTextSpan(
                            text = "과연 두구두구두구두구두구두구두구두구두구"
                        ),
                        StyledTextSpan(
                            text = "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포",
                            bold = true
                        ),
                        StyledTextSpan(
                            text = "님의 운명의 작품은?"
                        )
                    )
                )
                // Only the long prefix is colored and no span is bold, which separates the effect
                // of color from that of weight.
                SeriesStyledText(
                    modifier = Modifier.fillMaxWidth(),
                    spans = listOf(
                        StyledTextSpan(
                            text = "과연 두구두구두구두구두구두구두구두구두구",
                            color = "p03"
                        ),
                        StyledTextSpan(
                            text = "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포"
                        ),
                        StyledTextSpan(
                            text = "님의 운명의 작품은?"
                        )
                    )
                )
                // The only sample that passes maxLines = 2, with a long bold final span so the
                // combined text can run past two lines.
                SeriesStyledText(
                    modifier = Modifier.fillMaxWidth(),
                    spans = listOf(
                        StyledTextSpan(
                            text = "과연 두구두구두구두구두구두구두구두구두구"
                        ),
                        StyledTextSpan(
                            text = "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포",
                            color = "p03"
                        ),
                        StyledTextSpan(
                            text = "님의 운명의 작품은? 두구두구두구두구두구두구두구두구두구",
                            bold = true
                        )
                    ),
                    maxLines = 2
                )
                // Centered alignment with two short spans, the second one colored.
                SeriesStyledText(
                    modifier = Modifier.fillMaxWidth(),
                    spans = listOf(
                        StyledTextSpan(
                            text = "홍길동"
                        ),
                        StyledTextSpan(
                            text = "위한 운명의 작품",
                            color = "p03"
                        )
                    ),
                    horizontal = Alignment.CenterHorizontally
                )
                // Centered again, now with a very long bold first span and a colored,
                // ellipsis-flagged second span.
                SeriesStyledText(
                    modifier = Modifier.fillMaxWidth(),
                    spans = listOf(
                        StyledTextSpan(
                            text = "홍길동홍길동홍길동홍길동홍길동홍길동홍길홍길동동홍길동홍길동홍길동",
                            bold = true
                        ),
                        StyledTextSpan(
                            text = "님을 위한 운명의 작품",
                            ellipsis = true,
                            color = "p03"
                        )
                    ),
                    horizontal = Alignment.CenterHorizontally
                )
            }
        }
    }
}
