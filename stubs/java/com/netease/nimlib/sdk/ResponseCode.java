// Stand-in for the NetEase NIM IM SDK: result codes.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUNKNOWN = 400;
    int RES_ENONEXIST = 404;
    int RES_ETIMEOUT = 408;
    int RES_EUNLOGIN = 1001;
    int RES_EXCEPTION = 1000;
}
