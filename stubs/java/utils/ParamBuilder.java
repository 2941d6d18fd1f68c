// Stand-in for the liveness SDK's start-parameters event (vendored under the renamed package
// "utils"): what the SDK logs about the run it starts.
package utils;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public final class ParamBuilder {
    private final Context context;

    public ParamBuilder(Context context) {
        this.context = context;
    }

    public Map<String, Object> build(String bizToken) {
        Map<String, Object> m = new HashMap<>();
        m.put("biz_token", bizToken);
        m.put("bundle_id", context.getPackageName());
        m.put("model", Build.MODEL);
        m.put("os_version", Build.VERSION.RELEASE);
        return m;
    }
}
