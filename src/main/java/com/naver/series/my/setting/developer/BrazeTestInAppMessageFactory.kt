/*
 * Builds sample Braze in-app message models for the slide-up, modal, full-screen, HTML and
 * full-screen HTML layouts, creating a new model on every call. The modal and full-screen messages
 * get their buttons from createButtons, and both HTML messages take their page from buildTestHtml.
 * Only the full-screen builder needs a Context: it writes the appicon drawable as a PNG into the
 * cache directory and points the message at that file.
 */
package com.naver.series.my.setting.developer

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.braze.enums.inappmessage.ClickAction
import com.braze.enums.inappmessage.DismissType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.models.inappmessage.InAppMessageHtml
import com.braze.models.inappmessage.InAppMessageHtmlFull
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.models.inappmessage.InAppMessageSlideup
import com.braze.models.inappmessage.MessageButton
import com.naver.series.R
import java.io.File

/**
 * Braze 인앱 메시지 테스트용 팩토리.
 */
object BrazeTestInAppMessageFactory {

    fun createSlideupMessage(): IInAppMessage = InAppMessageSlideup().apply {
        message = "Braze 슬라이드업 인앱 메시지 테스트입니다."
        // With AUTO_DISMISS, the 5000 below means the slide-up closes itself after five seconds
        // without user input.
        dismissType = DismissType.AUTO_DISMISS
        durationInMilliseconds = 5000
    }

    fun createModalMessage(): IInAppMessage = InAppMessageModal().apply {
        header = "모달 테스트"
        message = "Braze 모달 인앱 메시지 테스트입니다."
        messageButtons = createButtons()
    }

    /**
     * If the drawable cannot be loaded, saveTestImage returns null and this message is built with
     * no local image.
     */
    fun createFullScreenMessage(context: Context): IInAppMessage = InAppMessageFull().apply {
        // 캐시에 저장한 테스트 이미지의 경로를 지정한다.
        localImageUrl = saveTestImage(context)?.absolutePath
        // With MANUAL, the message stays on screen until the user closes it, unlike the timed
        // slide-up.
        dismissType = DismissType.MANUAL
        header = "풀스크린 테스트"
        message = "Braze 풀스크린 인앱 메시지 테스트입니다."
        messageButtons = createButtons()
    }

    fun createHtmlMessage(): IInAppMessage = InAppMessageHtml().apply {
        message = buildTestHtml(title = "HTML")
        dismissType = DismissType.MANUAL
    }

    fun createHtmlFullMessage(): IInAppMessage = InAppMessageHtmlFull().apply {
        message = buildTestHtml(title = "HTML Full")
        dismissType = DismissType.MANUAL
    }

    /**
     * Returns a new list on every call, so the modal and full-screen messages never share
     * MessageButton instances. Both buttons use ClickAction.NONE, so tapping either one carries no
     * click action.
     */
    private fun createButtons(): List<MessageButton> {
        val none = ClickAction.NONE
        return listOf(
            MessageButton().apply {
                text = "닫기"
                setClickBehavior(none)
            },
            MessageButton().apply {
                text = "확인"
                setClickBehavior(none)
            },
        )
    }

    // 상하단에 바를 두고 --braze-safe-area-inset-top/bottom 값을 화면에 표시하는 테스트 HTML.
    // 닫기는 본문 내부의 <a href="appboy://close"> 로 처리한다.
    private fun buildTestHtml(title: String): String = """
        <!DOCTYPE html>
        <html>
        <head>
        <meta name="viewport" content="width=device-width, initial-scale=1, viewport-fit=cover">
        <style>
          html, body { margin: 0; height: 100%; }
          body {
            box-sizing: border-box;
            display: flex;
            flex-direction: column;
            justify-content: space-between;
            background: #00DC64;
            font-family: sans-serif;
            padding-top: var(--braze-safe-area-inset-top, env(safe-area-inset-top));
            padding-bottom: var(--braze-safe-area-inset-bottom, env(safe-area-inset-bottom));
          }
          .bar { background: #999; color: #fff; padding: 12px; text-align: center; }
          .content { text-align: center; }
          a.close {
            display: inline-block; margin-top: 24px; padding: 12px 32px;
            background: #fff; color: #000; text-decoration: none; border-radius: 8px;
          }
        </style>
        </head>
        <body>
          <div class="bar">상단 막대</div>
          <div class="content">
            <h2>$title 인앱 메시지 테스트</h2>
            <p id="insets">safe area 읽는 중</p>
            <a class="close" href="appboy://close">닫기</a>
          </div>
          <div class="bar">하단 막대</div>
          <script>
            function showInsets() {
              var style = getComputedStyle(document.documentElement);
              var top = style.getPropertyValue('--braze-safe-area-inset-top') || '없음';
              var bottom = style.getPropertyValue('--braze-safe-area-inset-bottom') || '없음';
              document.getElementById('insets').textContent =
                '--braze-safe-area-inset top=' + top + ' bottom=' + bottom;
            }
            window.addEventListener('load', showInsets);
            setTimeout(showInsets, 500);
          </script>
        </body>
        </html>
    """.trimIndent()

    /**
     * The file name is fixed, so each call overwrites the image from the previous call. If the
     * drawable cannot be resolved, it returns null before the file is opened for writing.
     */
    private fun saveTestImage(context: Context): File? {
        val file = File(context.cacheDir, "braze_test_full_image.png")
        val bitmap = ContextCompat.getDrawable(context, R.drawable.appicon)?.toBitmap()
            ?: return null
        // use closes the stream even if compress throws, and I/O errors are not caught here. PNG
        // is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
