/*
 * Guesses whether a string is percent-encoded by checking only the first '%' that has at least two
 * characters after it.
 */
package app.media

class PercentEncodingChecker {

    companion object {

        @JvmStatic
        fun isPercentEncoded(str: String): Boolean {
            var findLetter = false

            for (i in 0 until str.length) {
                // The first '%' with two following characters decides the result
                if (str[i] == '%' && i + 2 < str.length) {
                    findLetter = isHexDigit(str[i + 1]) && isHexDigit(str[i + 2])
                    return findLetter
                }
            }

            // Reached only when no '%' has two characters after it, so "50%" and "a%2" both give
            // false, while "%41" gives true.
            return findLetter
        }

        fun isHexDigit(ch: Char): Boolean {
            return ch in '0'..'9' || ch in 'a'..'f' || ch in 'A'..'F'
        }
    }
}
