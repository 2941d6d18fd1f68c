package com.zebra.login;

import com.zebra.biz_common.BaseContract;

import app.model.LoginResult;

/**
 * The login screens' side of LoginPresenter: the one-key and SMS login results, the SMS send
 * result and the verify start.
 */
public interface LoginContract {

    interface LoginView extends BaseContract.LifecycleContract<LoginResult> {
        /** The one-key login page is up (-10700). */
        default void onVerifyStart() {
        }

        /** The SMS code was sent. */
        default void onSmsSent() {
        }

        /** Sending the SMS code failed with this code and message. */
        default void onSmsFailed(int code, String message) {
        }

        /** Logging in failed with this code and message. */
        void onError(int code, String message);
    }
}
