// Stand-in for the liveness SDK's device-risk detector (vendored under the renamed package "risk");
// it only keeps its config (the real checks are native).
package risk;

import android.content.Context;

import java.util.Iterator;

import org.json.JSONObject;

public class RiskDetector {
    public static volatile RiskDetector detector;

    public final RiskConfig config;

    private RiskDetector(RiskConfig config) {
        this.config = config;
    }

    public static RiskConfig parseConfig(JSONObject json) {
        return new RiskConfig(json);
    }

    /** The delivered config, with the stored one's keys laid over it. */
    public static RiskConfig mergeConfig(JSONObject delivered, JSONObject stored) {
        JSONObject merged = new JSONObject();
        try {
            for (JSONObject src : new JSONObject[]{delivered, stored}) {
                if (src == null) continue;
                for (Iterator<String> it = src.keys(); it.hasNext(); ) {
                    String k = it.next();
                    merged.put(k, src.get(k));
                }
            }
        } catch (Exception ignored) {
        }
        return new RiskConfig(merged);
    }

    public static RiskDetector create(Context context, RiskConfig config) {
        return new RiskDetector(config);
    }
}
