package example.jobs

import android.content.pm.ActivityInfo
import androidx.compose.ui.graphics.Color
import com.cymenix.android.compose.epubreader.model.WebtoonEPubColor
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import com.cymenix.android.compose.epubreader.model.WebtoonEPubFile
import com.cymenix.android.compose.epubreader.model.WebtoonEPubLayout
import com.cymenix.android.compose.epubreader.model.WebtoonEPubLineBreak
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPadding
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageLayout
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageTap
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageTransition
import com.naver.series.domain.model.viewer.novel.NovelViewerFontFamilyType
import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings
import com.naver.series.domain.model.viewer.novel.NovelViewerTextAlignType
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType
import com.naver.series.feature.viewer.novel.compose.epubColorOf
import com.naver.series.feature.viewer.novel.compose.toEPubViewerConfig
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 7: the novel viewer's chosen settings and theme reach the reader's config. */
@RunWith(RobolectricTestRunner::class)
class NovelViewerSettingsConfigTest {

    /**
     * Horizontal padding 36 and vertical padding 26 differ, so a swap of the two would fail the
     * padding check below.
     */
    private val settings = NovelViewerSelectedSettings(
        textAlignType = NovelViewerTextAlignType.LEFT, themeType = null,
        novelViewerFontFamilyType = NovelViewerFontFamilyType.MARU_BURI, fontSize = 24f, lineSpacing = 1.5f,
        nightMode = false, viewerType = NovelViewerSelectedSettings.ViewerType.PAGE,
        pageEffect = NovelViewerSelectedSettings.PageEffect.CURL, touchSection = NovelViewerSelectedSettings.TouchSection.VERTICAL,
        brightnessValue = 50f, isBrightnessAuto = true, isVolumeKeyMove = false,
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, isCoverPageHidden = true, landscapePageSpread = true,
        unfoldedPageSpread = false, horizontalPadding = 36, verticalPadding = 26, fontScaleByGesture = false,
        previewComment = false, ttsSpeed = NovelViewerTTSSpeed(1f), promptSpeed = NovelViewerTTSSpeed(1f),
        promptModeStyle = NovelViewerSelectedSettings.PromptModeStyle.UNDERLINE,
    )

    /**
     * An empty temporary file opened read-only; no assertion reads the config's file, so its
     * contents do not matter.
     */
    private val file = WebtoonEPubContentsFile.JavaRandomAccessFile(RandomAccessFile(File.createTempFile("volume", ".epub"), "r"))

    @Test
    fun theChosenSettingsMakeTheReadersConfig() {
        // isLandscape true together with landscapePageSpread true is the one case here that gives
        // SPREAD.
        val config = settings.toEPubViewerConfig(file, "epubcfi(/6/4)", WebtoonEPubColor(), isLandscape = true)
        // A font size of 24 gives a scale of 1.5, while the line spacing of 1.5 is taken unchanged
        // as the line height scale.
        assertEquals(1.5f, config.fontSizeScale)
        assertEquals(1.5f, config.lineHeightScale)
        // Vertical padding 26 goes to top and bottom, and horizontal padding 36 goes to left and
        // right.
        assertEquals(WebtoonEPubPadding(top = 26, bottom = 26, left = 36, right = 36), config.contentsPadding)
        // MARU_BURI maps to a font file in the app's assets.
        assertEquals(WebtoonEPubFile(WebtoonEPubFile.Source.Asset, "maru_buri.ttf"), config.fontFile)
        assertEquals(WebtoonEPubLineBreak.WORD, config.lineBreak)
        assertEquals(WebtoonEPubLayout.PAGE, config.layout)
        assertEquals(WebtoonEPubPageTransition.CURL, config.pageTransition)
        assertEquals(WebtoonEPubPageTap.Axis.VERTICAL, config.pageTap?.axis)
        assertEquals(WebtoonEPubPageLayout.SPREAD, config.pageLayout)
        // isCoverPageHidden true becomes showCover false.
        assertEquals(false, config.showCover)
        // The cfi passed in comes back unchanged as the starting position.
        assertEquals("epubcfi(/6/4)", config.initialCfi)
        // two pages side by side only on a landscape screen, and only with the setting on
        assertEquals(WebtoonEPubPageLayout.SINGLE, settings.toEPubViewerConfig(file, null, WebtoonEPubColor(), isLandscape = false).pageLayout)
        // With the setting off, even a landscape screen keeps one page.
        assertEquals(
            WebtoonEPubPageLayout.SINGLE,
            settings.copy(landscapePageSpread = false).toEPubViewerConfig(file, null, WebtoonEPubColor(), isLandscape = true).pageLayout,
        )
    }

    @Test
    fun theThemeGivesTheReadersColours() {
        // epubColorOf takes the application as its receiver, here Robolectric's.
        val color = RuntimeEnvironment.getApplication().epubColorOf(BindableViewerThemeType.BLACK)
        assertEquals(Color(0xFF000000), color.backgroundColor)
        assertEquals(Color(0xFFEEEEEE), color.foregroundColor)
        // Only the brown theme's background is checked, not its foreground.
        assertEquals(Color(0xFFF2E9DC), RuntimeEnvironment.getApplication().epubColorOf(BindableViewerThemeType.BROWN).backgroundColor)
    }
}
