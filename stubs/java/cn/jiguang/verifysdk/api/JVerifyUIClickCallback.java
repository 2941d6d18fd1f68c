// Stand-in for the JVerification (Jiguang one-key login) SDK: no carrier network or Jiguang service here,
// so init succeeds but one-key login is never available; the app falls back to SMS login.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
