/*
 * Fixed VersionInfo registered with the router. It reports disabled, version code 16020 and name
 * "1.6.2" on every call.
 */
package app.router.service;

import com.sankuai.waimai.router.annotation.RouterService;

import app.contract2.VersionInfo;

@RouterService(interfaces = {VersionInfo.class})
public class DefaultAppConfig implements VersionInfo {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public int getVersionCode() {
        return 16020;
    }

    @Override
    public String getVersionName() {
        return "1.6.2";
    }
}
