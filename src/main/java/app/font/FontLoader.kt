/*
 * Reads a font from a styled attribute array on API 26 and later, kept from being inlined into
 * callers.
 */
package app.font

import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.annotation.StyleableRes

@RequiresApi(Build.VERSION_CODES.O)
object FontLoader {

  @JvmStatic
  @DoNotInline
  fun loadFont(typedArray: TypedArray, @StyleableRes index: Int): Typeface {
    // The non-null assertion throws a NullPointerException when the attribute resolves to no font.
    return typedArray.getFont(index)!!
  }
}
