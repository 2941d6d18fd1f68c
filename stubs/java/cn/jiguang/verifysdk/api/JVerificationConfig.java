// Stand-in for the JVerification (Jiguang one-key login) SDK: no carrier network or Jiguang service here,
// so init succeeds but one-key login is never available; the app falls back to SMS login.
package cn.jiguang.verifysdk.api;

public class JVerificationConfig {
    private String jAppKey;

    public void setjAppKey(String appKey) { this.jAppKey = appKey; }
    public String getjAppKey() { return jAppKey; }
}
