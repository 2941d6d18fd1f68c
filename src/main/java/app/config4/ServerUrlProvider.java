/*
 * Registered through the router annotation as the single ConfigProvider instance. getBaseUrl picks
 * the API host in a fixed order: the forced alternate domain, then the domain from the loaded
 * SystemConfig, then GATEWAY_URL.
 */
package app.config4;

import com.sankuai.waimai.router.annotation.RouterService;
import com.zebra.common.system.ConfigManager;
import com.zebra.common.system.SystemConfig;

import app.contract2.ConfigProvider;

@RouterService(interfaces = ConfigProvider.class, singleton = true)
public class ServerUrlProvider implements ConfigProvider {
      public static final String GATEWAY_URL = "https://api.example:8710/";


    @Override public String getBaseUrl()
    {
        //强制使用备用域名
        if (ConfigManager.forceAlternateDomain) {
            // Checked first, so the flag overrides any domain from the server config.
            return "https://alt-api.example:8710/";
        }

        // A null at any step (config, domain, or the domain string) falls through to GATEWAY_URL.
        SystemConfig config = ConfigManager.getInstance().getConfig();
        if (config != null) {
            SystemConfig.DomainCfg domain = config.domain;
            if (domain != null) {
                String domain1 = domain.domain;
                if (domain1 != null) {
                    return domain1;
                }
            }
        }
        return GATEWAY_URL;
    }

    /**
     * ConfigManager keeps its own gateway when this is null.
     */
    @Override public String getGatewayUrl() {
        return null;
    }
}
