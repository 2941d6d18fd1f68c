/*
 * Text-response callback that passes the body and the config's token to
 * LivenessAuthManager.handleLicenseSuccess, which cancels any pending timeout and then parses the
 * license data.
 */
package liveness2;

import app.net.callbacks.TextCallback;

public final class LicenseCallback implements TextCallback {
    public final LivenessAuthManager manager;
    public final LivenessConfig config;

    public LicenseCallback(LivenessAuthManager manager, LivenessConfig config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void onText(String response) {
        LivenessAuthManager.handleLicenseSuccess(manager, response, config.getToken());
    }
}
