// Stand-in for the JVerification (Jiguang one-key login) SDK: no carrier network or Jiguang service here,
// so init succeeds but one-key login is never available; the app falls back to SMS login.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }

    public String getName() { return name; }
    public String getUrl() { return url; }
    public String getSeparator() { return separator; }
}
