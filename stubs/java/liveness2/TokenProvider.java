// Stand-in for the liveness SDK's manager facade, which the app names liveness2.TokenProvider: it
// drives the SDK code vendored in the tree (liveness.LivenessSdk). prepare runs the SDK's start and
// licence check (the licence stand-ins refuse, so prepare ends in a failure status); start opens the
// detection screen only after that.
package liveness2;

import android.content.Context;

import app.net.callbacks.ResultCallback;
import app.net.callbacks.StatusCallback;
import liveness.LivenessSdk;

public class TokenProvider {
    private static final TokenProvider INSTANCE = new TokenProvider();

    public static TokenProvider getInstance() {
        return INSTANCE;
    }

    public void prepare(Context context, String bizToken, String language, String host, String modelPath,
                        StatusCallback callback) {
        LivenessSdk.getInstance().startInit(context, bizToken, language, host, modelPath, callback);
    }

    public void setMode(int mode) {
        LivenessSdk.getInstance().setVerticalCheckType(mode);
    }

    public void start(ResultCallback callback) {
        LivenessSdk sdk = LivenessSdk.getInstance();
        sdk.mResultCallback = callback;
        if (sdk.checkAndMarkRunning()) {
            return;
        }
        sdk.startLivenessActivity();
    }
}
