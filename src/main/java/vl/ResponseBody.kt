package vl

import com.android.volley.NetworkResponse
import com.android.volley.toolbox.HttpHeaderParser
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream

/**
 * The body of a response as text. The feeds are ".gz" files: a body that still starts with the
 * gzip magic bytes (no transparent decoding on the way) is unpacked first.
 */
internal fun bodyText(response: NetworkResponse): String {
    var data = response.data ?: ByteArray(0)
    if (data.size >= 2 && data[0] == 0x1f.toByte() && data[1] == 0x8b.toByte()) {
        data = GZIPInputStream(ByteArrayInputStream(data)).use { it.readBytes() }
    }
    return String(data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")))
}
