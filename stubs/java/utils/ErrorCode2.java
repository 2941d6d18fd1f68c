// Stand-in for the liveness SDK's result codes (vendored under the renamed packages "utils" and
// "common"; one enum). 1000 is the one success the app checks; messages with %s take a detail.
package utils;

public enum ErrorCode2 {
    LIVENESS_FINISH(1000, "LIVENESS_FINISH"),
    ILLEGAL_PARAMETER(1001, "ILLEGAL_PARAMETER:%s"),
    AUTHENTICATION_FAIL(1002, "AUTHENTICATION_FAIL:%s"),
    MOBILE_PHONE_NOT_SUPPORT(1003, "MOBILE_PHONE_NOT_SUPPORT"),
    NETWORK_ERROR(1004, "NETWORK_ERROR"),
    NETWORK_TIME_OUT(1005, "NETWORK_TIME_OUT"),
    INTERNAL_ERROR(1006, "INTERNAL_ERROR"),
    BIZ_TOKEN_DENIED(1007, "BIZ_TOKEN_DENIED"),
    INVALID_BUNDLE_ID(1008, "INVALID_BUNDLE_ID"),
    LOAD_LIB_FAILED(1009, "LOAD_LIB_FAILED"),
    REQUEST_FREQUENTLY(1010, "REQUEST_FREQUENTLY"),
    LIVENESS_UNKNOWN_ERROR(1011, "LIVENESS_UNKNOWN_ERROR:%s");

    public final int code;
    public final String message;

    ErrorCode2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
