package app.privacy.base;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.valvatec.base_utils";
    public static final String BUILD_TYPE = "release";
}
