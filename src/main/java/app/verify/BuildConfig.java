package app.verify;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zebra.verify";
  public static final String BUILD_TYPE = "release";
}
