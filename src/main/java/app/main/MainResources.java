package app.main;

/**
 * The heart dialog's two button ids, from the main module's id holder (app.config3.AppResources).
 */
public final class MainResources {
    public static final class IdRes {
        public static final int heartBtn = app.config3.AppResources.IdRes.heartBtn;
        public static final int heartChangeBtn = app.config3.AppResources.IdRes.heartChangeBtn;
    }
}
