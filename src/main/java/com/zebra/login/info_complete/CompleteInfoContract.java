/*
 * Declares the view contract for the info-completion screen, which adds avatar upload results to
 * the lifecycle-aware base contract.
 */
package com.zebra.login.info_complete;

import com.zebra.biz_common.BaseContract;
import com.zebra.biz_common.response.BaseResponse;

public interface CompleteInfoContract {
  interface CompleteInfoView extends BaseContract.LifecycleContract<BaseResponse> {
    void onUploadError(long errorCode, String errorMsg);

    void onUploadSuccess(int state, String url);
  }
}
