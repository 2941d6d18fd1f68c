/*
 * Carries one config value of any type through the generic engine interface.
 */
package agora.live;

public class ConfigWrapper<RealConfig> {
    public final RealConfig config;

    public ConfigWrapper(RealConfig config) {
        this.config = config;
    }
}
