// Stand-in for the NetEase YunXin IM UIKit (common-ui): a load result posted through LiveData (status, kind of change, data, error).
package com.netease.yunxin.kit.common.ui.viewmodel;

public class FetchResult<T> {
    public enum FetchType { Init, Add, Update, Remove }

    private LoadStatus loadStatus;
    private FetchType fetchType = FetchType.Init;
    private T data;
    private int typeIndex = -1;
    private int errorCode;
    private String errorMsg;

    public FetchResult(LoadStatus loadStatus) {
        this.loadStatus = loadStatus;
    }

    public FetchResult(FetchType fetchType, T data) {
        this.loadStatus = LoadStatus.Success;
        this.fetchType = fetchType;
        this.data = data;
    }

    public LoadStatus getLoadStatus() { return loadStatus; }
    public void setLoadStatus(LoadStatus s) { loadStatus = s; }
    public FetchType getFetchType() { return fetchType; }
    public void setFetchType(FetchType t) { fetchType = t; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public int getTypeIndex() { return typeIndex; }
    public void setTypeIndex(int i) { typeIndex = i; }
    public int getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }

    public void setError(int code, String msg) {
        loadStatus = LoadStatus.Error;
        errorCode = code;
        errorMsg = msg;
    }
}
