/*
 * Holds the values that identify one connection session. Every field except token is fixed at
 * construction, and isSameConfig compares two configs field by field.
 */
package app.netty;

import android.text.TextUtils;

public class ConnectionConfig {
    public final int appId;
    public final int clientType;
    public final int sessionType;
    public final String userId;
    public final long timestamp;
    public String token;

    public ConnectionConfig(String userId, int appId, int sessionType,int clientType, long timestamp, String token){
        this.appId = appId;
        this.sessionType = sessionType;
        this.clientType = clientType;
        this.userId = userId;
        this.timestamp = timestamp;
        this.token = token;
    }

    /**
     * @return 判断配置是否相同
     */
    public boolean isSameConfig(ConnectionConfig config){
        // TextUtils.equals treats two null strings as equal, so a missing token or userId on both
        // sides still counts as a match; a null config argument throws NullPointerException.
        return TextUtils.equals(this.token, config.token) &&
                this.sessionType == config.sessionType &&
                TextUtils.equals(this.userId, config.userId) &&
                this.appId == config.appId &&
                this.timestamp == config.timestamp &&
                this.clientType == config.clientType;
    }
}
