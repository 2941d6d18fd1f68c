// Stand-in for the MegLive (Megvii FaceID liveness) SDK's FmpColorfulActivity. The SDK is not served and its
// camera detection is native; the app only names this class when it starts the detection screen,
// which it does after the SDK's licence check passes (the licence stand-in never lets it pass).
package com.megvii.meglive_sdk.detect.color;

import android.app.Activity;

public class FmpColorfulActivity extends Activity {
}
