/*
 * Trims a fixed inset from each edge of a downloaded bitmap, caches the result under the URL and
 * shows it if the view still wants that URL.
 */
package co.vellezo.offerwall.common.utils

import android.graphics.Bitmap
import android.widget.ImageView

class InsetCropCallback(val horizontalInset: Int, val verticalInset: Int, val url: String?, val view: ImageView): (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        cropAndCache(bitmap)
    }

    fun cropAndCache(bitmap: Bitmap) {
        // Width loses both side insets, so a bitmap 200 wide with inset 10 yields 180 wide,
        // starting at x 10.
        val wb = Bitmap.createBitmap(
            bitmap,
            horizontalInset,
            verticalInset,
            bitmap.width - (horizontalInset * 2),
            bitmap.height - (verticalInset * 2)
        )
        AOImageLoader.cache.put(url, wb)

        if (view.tag == url) {
            AOImageLoader.handler.post { view.setImageBitmap(wb) }
        }
    }
}
