package app.contract2;

/**
 * Server addresses as a router service (implemented by app.config4.ServerUrlProvider).
 */
public interface ConfigProvider {
    /** Base URL of the REST API. */
    String getBaseUrl();

    /** Gateway of the config poll, or null to keep ConfigManager's own. */
    String getGatewayUrl();
}
