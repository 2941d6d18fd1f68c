package app.base;

public final class BuildConfig {
    public BuildConfig() {
    }

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.valvatec.base";
    public static final String BUILD_TYPE = "release";
}
