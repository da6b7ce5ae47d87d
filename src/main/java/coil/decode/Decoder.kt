package coil.decode

import coil.bitmappool.BitmapPool
import coil.size.Size
import okio.BufferedSource

/**
 * Decodes data read from a [BufferedSource].
 */
interface Decoder {

    /**
     * Return true if this decoder accepts the [source] with the given [mimeType].
     */
    fun b(source: BufferedSource, mimeType: String?): Boolean

    /**
     * **NOTE: This is a suspending function.**
     *
     * Decode the data in [source].
     *
     * @param pool The bitmap pool available to the decoder.
     * @param source The [BufferedSource] to be decoded.
     * @param size The size of the image to decode.
     * @param options A set of custom configurations for this request.
     *
     * @return A [DecodeResult] or null.
     */
    suspend fun a(
        pool: BitmapPool,
        source: BufferedSource,
        size: Size,
        options: Options
    ): DecodeResult?
}
