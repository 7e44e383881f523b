/*
 * A Coil mapper that turns string image sources into Android Uri values.
 */
package app.mapper

import android.net.Uri
import coil.map.Mapper
import coil.request.Options

internal class StringUriMapper : Mapper<String, Uri> {
  override fun map(from: String, options: Options): Uri {
    return Uri.parse(from)
  }
}
