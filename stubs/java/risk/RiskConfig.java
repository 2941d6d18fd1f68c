// Stand-in for the liveness SDK's device-risk config (vendored under the renamed package "risk").
package risk;

import org.json.JSONObject;

public class RiskConfig {
    public final JSONObject json;

    public RiskConfig(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }
}
