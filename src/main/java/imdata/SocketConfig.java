package imdata;

import androidx.annotation.Keep;

/**
 * Reply of GET api/user/imToken: the IM account and token, and the long link's parameters in the
 * names app.netty.ConnectionConfig gives them (userId is the socket host, appId its port).
 */
@Keep
public class SocketConfig {
    public String accid;
    public String imToken;
    public String token;
    public String userId;
    public int appId;
    public int sessionType;
    public int clientType;
    public long timestamp;
}
