package imdata;

/**
 * Answer of GET imToken: the IM account and its token, and the long-link address.
 */
public class SocketConfig {
    public String accid;
    public String imToken;
    public String token;
    public String host;
    public int port;
}
