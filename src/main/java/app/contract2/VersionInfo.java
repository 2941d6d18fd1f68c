/*
 * Contract exposing an enabled flag plus a version code and a version name.
 */
package app.contract2;

/**
 * 版本信息接口
 */
public interface VersionInfo {
    boolean isEnabled();
    int getVersionCode();
    String getVersionName();
}
