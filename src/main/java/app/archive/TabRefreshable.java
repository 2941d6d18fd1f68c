package app.archive;

/**
 * A main-tab page that refreshes when its tab is selected again.
 */
public interface TabRefreshable {
    void tabChangedRefresh();
}
