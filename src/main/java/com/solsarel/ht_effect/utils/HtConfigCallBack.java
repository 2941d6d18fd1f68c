package com.solsarel.ht_effect.utils;

public interface HtConfigCallBack<T> {
    void onSuccess(T data);

    void onFail(Exception e);
}
