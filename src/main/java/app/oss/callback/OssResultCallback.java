package app.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import app.request.BaseParams;
import app.request.BaseConfig;

/**
 * Receives the result of an OSS request along with its params and config.
 */
public interface OssResultCallback<TParams extends BaseParams, TConfig extends BaseConfig> {
    void onSuccess(TParams params, TConfig config);

    void onFailure(TParams params, ClientException clientException, ServiceException serverException);
}
