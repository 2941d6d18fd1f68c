/*
 * Reads an OkHttp request body into a String. It decodes the body with the content type's charset,
 * or UTF-8 when none is given, and URL-decodes it when it looks percent-encoded.
 */
package app.media

import okhttp3.Request
import okio.Buffer
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset

fun charsetName(charset: Charset?): String {
    // Charset.toString() may wrap the name in brackets, e.g. "...[UTF-8]"; keep only the name
    var name = charset.toString()
    val startIndex = name.indexOf("[")
    if (startIndex != -1) {
        name = name.substring(startIndex + 1, name.length - 1)
    }
    return name
}

fun readBodyOrEmpty(request: Request): String {
    // Also catches exceptions that readBody lets through, such as the IllegalArgumentException
    // URLDecoder throws for a bad escape like "%zz", and turns them into an empty string.
    return try {
        readBody(request)
    } catch (e: Exception) {
        ""
    }
}

fun readBody(request: Request): String {
    try {
        val copy = request.newBuilder().build()
        val requestBody = copy.body
        if (requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            var charset = Charset.forName("UTF-8")
            val contentType = requestBody.contentType()
            if (contentType != null) {
                charset = contentType.charset(charset)
            }
            var body = buffer.readString(charset)
            if (PercentEncodingChecker.isPercentEncoded(body)) {
                // URLDecoder also turns '+' into a space, so a body that only looked encoded
                // because of an early "%41" can still change elsewhere.
                body = URLDecoder.decode(body, charsetName(charset))
            }
            return body
        }
    } catch (e: IOException) {
        e.printStackTrace()
        // Read failures return a small JSON-style error string instead of throwing; a request with
        // no body falls through and returns "".
        return "{\"error\": \"${e.message}\"}"
    }
    return ""
}
