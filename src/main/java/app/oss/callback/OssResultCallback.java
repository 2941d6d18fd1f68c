/*
 * Ties OSS request completion to a typed callback pair reporting success results or client- and
 * service-side failures.
 */
package app.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

public interface OssResultCallback<TParams extends OSSRequest, TConfig extends OSSResult> extends OSSCompletedCallback<TParams, TConfig> {
    void onSuccess(TParams params, TConfig config);

    /**
     * Either exception argument may carry the cause, depending on whether the error arose locally
     * or on the server.
     */
    void onFailure(TParams params, ClientException clientException, ServiceException serverException);
}
