package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Drives the app under Robolectric as a user would: the stand-in server, the launcher, activities
 * started by the app, taps, typing, back, waiting for the network, and the screen as text.
 * Used by the tests and by the run command (AppRunner).
 */
public class AppDriver {
    private static StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents the app started for activities that are not in the build (kept, not launched). */
    public final List<Intent> notBuilt = new ArrayList<>();

    /** A device has an id; Robolectric's settings start empty, so this one gets one (read by DeviceUtils). */
    public AppDriver() {
        android.provider.Settings.System.putString(app().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5f3e2a1b9c8d7e6f");
        startProviders();
        // A phone has a dialer; without one the app takes the device for an emulator (developer-mode warning).
        android.content.ComponentName dialer = new android.content.ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        android.content.IntentFilter dial = new android.content.IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(dialer, dial);
    }

    private static Application providersStarted;

    /** A device creates the manifest's content providers when the process starts (App Startup's among them); Robolectric doesn't. */
    private void startProviders() {
        if (providersStarted == app()) return;
        providersStarted = app();
        try {
            android.content.pm.PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA);
            if (info.providers == null) return;
            for (android.content.pm.ProviderInfo p : info.providers) {
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int phones;

    /** A phone number no other test has used, so each test has its own users on the shared server. */
    public static synchronized String newPhone() {
        return String.valueOf(13900000000L + ++phones);
    }

    /** Starts the stand-in server once per JVM and points the app's server setting at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0, 0);
        }
        // Set on every call: another test may have pointed the setting at a server of its own.
        System.setProperty("server.url", server.baseUrl());
        System.setProperty("server.socket", "localhost:" + server.socketPort());
        return server;
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public Activity current() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<? extends Activity> below = top();
        pause(below);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c);
        stop(below);
        settle();
        return c.get();
    }

    /** The controller of the activity on top (not finishing). */
    private ActivityController<? extends Activity> top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return stack.get(i);
        }
        return null;
    }

    private static androidx.lifecycle.Lifecycle.State state(ActivityController<? extends Activity> c) {
        return c != null && c.get() instanceof androidx.lifecycle.LifecycleOwner
                ? ((androidx.lifecycle.LifecycleOwner) c.get()).getLifecycle().getCurrentState() : null;
    }

    /** As a device does: the activity below pauses while another starts over it, and stops once that one shows. */
    private static void pause(ActivityController<? extends Activity> c) {
        if (state(c) == androidx.lifecycle.Lifecycle.State.RESUMED) c.pause();
    }

    private static void stop(ActivityController<? extends Activity> c) {
        if (c != null && !c.get().isFinishing() && state(c) == androidx.lifecycle.Lifecycle.State.STARTED) c.stop();
    }

    /** The activity that comes back on top restarts and resumes. */
    private void resumeTop() {
        ActivityController<? extends Activity> c = top();
        if (state(c) == androidx.lifecycle.Lifecycle.State.CREATED) c.restart();
        if (state(c) == androidx.lifecycle.Lifecycle.State.STARTED) c.resume();
    }

    /** The user leaves the app (Home): the screen on top pauses and stops. The next settle() brings it back. */
    public void home() {
        ActivityController<? extends Activity> c = top();
        pause(c);
        stop(c);
    }

    /** Opens a route as the app does, with string extras given as key=value. */
    public void open(String path, String... extras) {
        Activity from = current();
        DefaultUriRequest request = new DefaultUriRequest(from != null ? from : app(), path);
        for (String kv : extras) {
            int eq = kv.indexOf('=');
            String k = kv.substring(0, eq), v = kv.substring(eq + 1);
            if (v.matches("-?\\d{1,9}")) request.putExtra(k, Integer.parseInt(v));
            else if (v.matches("-?\\d+L")) request.putExtra(k, Long.parseLong(v.substring(0, v.length() - 1)));
            else request.putExtra(k, v);
        }
        request.start();
        settle();
    }

    /** Runs the main looper and launches the activities the app started, until nothing is left. */
    @SuppressWarnings("unchecked")
    public void settle() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next == null) {
                Activity cur = current();
                if (cur != null) next = shadowOf(cur).getNextStartedActivity();
            }
            if (next == null) break;
            // A system screen (no component here, e.g. the permission request) is not an app screen.
            if (next.getComponent() == null) continue;
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (handedToExisting(cls, next)) continue;
                ActivityController<? extends Activity> below = top();
                pause(below);
                ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
                stack.add(c);
                stop(below);
            } catch (ClassNotFoundException e) {
                notBuilt.add(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() && !c.get().isDestroyed() && state(c) == null) {
                c.pause().stop().destroy();
            } else if (c.get().isFinishing() && !c.get().isDestroyed()) {
                pause(c);
                if (state(c) == androidx.lifecycle.Lifecycle.State.STARTED) c.stop();
                c.destroy();
            }
        }
        resumeTop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * As the system does with the manifest's launch mode and the intent's flags: singleTask or CLEAR_TOP finishes
     * the screens above the activity already in the stack, and singleTask or singleTop (at the top) hands it the
     * intent (onNewIntent); CLEAR_TOP alone finishes that activity too, and a new one is built.
     */
    private boolean handedToExisting(Class<? extends Activity> cls, Intent intent) {
        int mode;
        try {
            mode = app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
        boolean singleTask = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
                || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = singleTask || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        ActivityController<? extends Activity> found = null;
        for (int i = stack.size() - 1; i >= 0 && found == null; i--) {
            Activity a = stack.get(i).get();
            if (a.getClass() == cls && !a.isFinishing() && !a.isDestroyed()) found = stack.get(i);
        }
        if (found == null || !clearTop && (!singleTop || found != top())) return false;
        for (int i = stack.indexOf(found) + 1; i < stack.size(); i++) {
            if (!stack.get(i).get().isFinishing()) stack.get(i).get().finish();
        }
        if (!singleTask && !singleTop) {
            found.get().finish();
            return false;
        }
        found.newIntent(intent);
        return true;
    }

    /** The texts of the toasts shown so far, oldest first (the app's toasts show their text in toast_content). */
    public List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (android.widget.Toast t : shadowOf(app()).getShownToasts())
            texts.add(String.valueOf(((TextView) t.getView().findViewById(com.zebra.biz_common.ResourceIds.ViewIds.toast_content)).getText()));
        return texts;
    }

    /** Waits ms for background work (network) while running the main looper; its clock moves on as much, so delayed tasks run. */
    public void waitFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            settle();
            try { Thread.sleep(25); } catch (InterruptedException e) { return; }
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
            last = now;
        }
        settle();
    }

    public boolean waitUntil(long ms, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            settle();
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(25); } catch (InterruptedException e) { return false; }
        }
        settle();
        return condition.getAsBoolean();
    }

    /** The roots a user sees: the current activity, then shown dialogs and popups on top. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity cur = current();
        if (cur != null) roots.add(cur.getWindow().getDecorView());
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v.isShown() && !roots.contains(v) && (cur == null || v != cur.getWindow().getDecorView())
                    && (cur == null || v.getContext() == cur || unwrap(v.getContext()) == cur)) roots.add(v);
        }
        return roots;
    }

    private static Object unwrap(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    public View find(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        throw new IllegalStateException("no visible view " + idName + " on " + screen());
    }

    public void tap(String idName) {
        View v = find(idName);
        if (!v.performClick()) v.callOnClick();
        settle();
    }

    public void type(String idName, String text) {
        View v = find(idName);
        ((TextView) v).setText(text);
        settle();
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (current() != null) {
            current().onBackPressed();
        }
        settle();
    }

    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    /** Visible views with id name, class and text, one per line, indented by depth. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity cur = current();
        sb.append("== ").append(cur == null ? "(no activity)" : cur.getClass().getName()).append('\n');
        for (Intent i : notBuilt) sb.append("(started, not in the build: ").append(i.getComponent().getClassName()).append(")\n");
        for (View root : roots()) dump(root, 0, sb);
        return sb.toString();
    }

    private void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try { id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        CharSequence hint = v instanceof EditText ? ((EditText) v).getHint() : null;
        if (!id.isEmpty() || (text != null && text.length() > 0)) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(id.isEmpty() ? "-" : id).append(" (").append(v.getClass().getSimpleName()).append(')');
            if (text != null && text.length() > 0) sb.append(" \"").append(text).append('"');
            if (hint != null && hint.length() > 0) sb.append(" hint=\"").append(hint).append('"');
            if (v.isClickable()) sb.append(" [tap]");
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
