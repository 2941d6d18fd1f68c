/*
 * Both functions ignore their argument and throw UnsupportedOperationException on every call.
 */
package support

fun unsupportedPrivateCall(value: Any?) {
    throw UnsupportedOperationException("This function can only be used privately")
}

fun unsupportedPrivateCallAlt(value: Any?) {
    throw UnsupportedOperationException("This function can only be used privately")
}
