package imdata;

/**
 * Answer of GET imToken: the IM account and its token, and the long-link address. The same
 * parameters come again in the names app.netty.ConnectionConfig gives them (userId is the socket
 * host, appId its port), with the session and client types and the timestamp.
 */
public class SocketConfig {
    public String accid;
    public String imToken;
    public String token;
    public String host;
    public int port;
    public String userId;
    public int appId;
    public int sessionType;
    public int clientType;
    public long timestamp;
}
