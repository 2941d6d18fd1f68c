/*
 * Holds build-time constants: the build type, the package name and a debug flag fixed to false.
 */
package app.http;

public final class AppConfig {
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.valvatec.network";
    public static final boolean DEBUG = false;
}
