/*
 * Contract for a page screen: load page strings, expose a callback and an event bus, finish, and
 * request.
 */
package app.pages;

import java.util.List;

import app.netty.CompletionCallback;
import org.greenrobot.eventbus.EventBus;

public interface PageView {
    void loadPages(List<String> pages);
    CompletionCallback getViewer();
    EventBus getSelector();
    void finish();
    void request();
}
