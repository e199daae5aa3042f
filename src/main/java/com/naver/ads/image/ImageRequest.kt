package com.naver.ads.image

import android.net.Uri
import android.os.Bundle
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.DeferredNodeItem
import com.naver.ads.image.decode.Decoder
import com.naver.ads.image.decode.LimitedDecoder
import com.naver.ads.image.tramsform.Transformation
import com.naver.ads.inspector.MapSerializable

/**
 * Information for loading images.
 *
 * @see Builder
 *
 * @property uri An URI that represents the location of the image.
 * @property densityFactor A scaling factor to apply to the image according to the screen density of the device.
 * @property transformation A [Transformation] which will be applied to the image.
 * @property extra Additional information for loading images.
 * @property cancellationToken A [CancellationToken] for handling cancellation.
 * @property decoderFactory A [Decoder.Factory] to handling image decoding.
 */
class ImageRequest(
    val uri: Uri,
    val densityFactor: Double = 1.0,
    val transformation: Transformation? = null,
    val extra: Bundle? = null,
    override val cancellationToken: CancellationToken? = null,
    val decoderFactory: Decoder.Factory = LimitedDecoder.Factory(),
) : DeferredNodeItem(cancellationToken), MapSerializable<Any?> {

    /**
     * The URI string and densityFactor are joined with no separator. For example, "img/a.png" with
     * 2.0 gives "img/a.png2.0".
     */
    val baseKey = uri.toString() + densityFactor
    /**
     * With no transformation, nothing is appended, so cacheKey equals baseKey.
     */
    val cacheKey = baseKey + transformation?.key.orEmpty()

    /**
     * Only uri, densityFactor and extra are exposed. Transformation, token and decoder factory are
     * left out.
     */
    val inspectorMap: Map<String, Any?>
        get() = mapOf(
            "request" to mapOf(
                "uri" to uri,
                "densityFactor" to densityFactor,
                "extra" to extra,
            )
        )

    override fun toMap(): Map<String, Any?> = inspectorMap

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageRequest) return false

        if (uri != other.uri) return false
        // compareTo agrees with Double.hashCode: NaN equals NaN, while 0.0 and -0.0 differ.
        if (densityFactor.compareTo(other.densityFactor) != 0) return false
        if (transformation != other.transformation) return false
        if (extra != other.extra) return false
        // Requests for the same image with different tokens or decoder factories are not equal,
        // even though their cacheKey matches.
        if (cancellationToken != other.cancellationToken) return false
        if (decoderFactory != other.decoderFactory) return false

        return true
    }

    /**
     * Uses exactly the fields compared in equals, so equal requests hash alike.
     */
    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + densityFactor.hashCode()
        result = 31 * result + (transformation?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (cancellationToken?.hashCode() ?: 0)
        result = 31 * result + decoderFactory.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageRequest(" +
                "uri=$uri, " +
                "densityFactor=$densityFactor, " +
                "transformation=$transformation, " +
                "extra=$extra, " +
                "cancellationToken=$cancellationToken, " +
                "decoderFactory=$decoderFactory)"
    }

    class Builder

    companion object
}
