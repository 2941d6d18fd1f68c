/*
 * Receives the WeChat pay callback in an activity whose window is shrunk to one pixel, so the user
 * sees almost nothing. The launching intent goes to the WeChat SDK, whose callback onResp stores
 * the response and finishes the activity without animation. onDestroy then turns the stored
 * response into a PayResult posted on the event bus. Success is posted only when a response
 * exists, its errCode is 0 and its type is the WeChat pay command; every other case posts failure.
 */
package com.zebra.hear.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import app.support.EventBusHelper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.log.Logger;

import app.pay.PayResult;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public BaseResp baseResp;
    public IWXAPI wxApi;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e("onCreate");
        // Setting the window to 1x1 pixels keeps this pass-through activity from showing content
        // while it waits for the SDK callback.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = 1;
        wl.height = 1;
        getWindow().setAttributes(wl);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        try {
            //接收请求并通过回调得到结果
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            Logger.i(e);
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores the requested animations and always passes 0, 0, so the calls in onBackPressed,
        // onResp and onStart all disable transitions.
        super.overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        if (baseResp != null && baseResp.errCode == 0 && baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBusHelper.post(new PayResult(true, 0));
        } else {
            // -1 is reported when onResp never ran, for example when back is pressed first or
            // handleIntent threw.
            EventBusHelper.post(new PayResult(false, baseResp != null ? baseResp.errCode : -1));
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // setIntent keeps getIntent() pointing at the newest intent when this activity
            // instance is reused.
            setIntent(intent);
            //接收请求并通过回调得到结果
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            Logger.i(e);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Kept in a field because the result is only posted from onDestroy, after finish() has
        // run.
        this.baseResp = baseResp;
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        overridePendingTransition(0, 0);
    }
}
