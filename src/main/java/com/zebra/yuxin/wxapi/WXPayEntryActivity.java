/*
 * An invisible activity that receives payment responses through IWXAPI and turns them into a
 * PayResult posted on the app's event bus. onCreate and onNewIntent both pass their intent to
 * handleIntent, and onResp stores the response and finishes. The result is posted in onDestroy, so
 * it is reported however the activity ends, including by back press. Every transition is forced to
 * zero so that opening and closing show no animation.
 */
package com.zebra.yuxin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import app.support.EventBusHelper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.pay.PayResult;

import app.log.Logger;

/**
 * 处理微信回调的Activity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set by onResp; it stays null if the activity ends before any response, and onDestroy then
     * reports errCode -1.
     */
    public BaseResp resp;
    public IWXAPI api;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
        finish();
    }


    /**
     * Ignores its arguments and always passes 0, 0, so every call in this class disables
     * animation.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(0, 0);
    }


    @Override
    public void onCreate(
        Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e("onCreate");

        // 将窗口缩为1x1像素
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = 1;
        params.height = 1;
        getWindow().setAttributes(params);


        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        try {
            // Exceptions are only logged; the activity stays open and will post a failed PayResult
            // when it is destroyed.
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            Logger.i(e);
        }
    }

    @Override
    public void onDestroy() {
        // Counts as success only for type 5 with ERR_OK. Every other outcome, including a missing
        // response, posts a failed PayResult.
        if (resp != null && resp.errCode == BaseResp.ErrCode.ERR_OK && resp.getType() == 5) {
            EventBusHelper.post(new PayResult(true, BaseResp.ErrCode.ERR_OK));
        } else {
            EventBusHelper.post(new PayResult(false, resp != null ? resp.errCode : -1));
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(
        Intent intent) {
        super.onNewIntent(intent);
        try {
            // setIntent makes later getIntent() calls return this newest intent rather than the
            // launching one.
            setIntent(intent);
            api.handleIntent(intent, this);
        } catch (Exception e) {
            Logger.i(e);
        }
    }

    @Override
    public void onReq(
        BaseReq baseReq) {
    }

    @Override
    public void onResp(
        BaseResp baseResp) {
        // Only stored here; onDestroy posts it, once.
        this.resp = baseResp;

        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a restart also shows no animation.
        overridePendingTransition(0, 0);
    }
}
