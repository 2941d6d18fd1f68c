/*
 * Records stack traces into named sections kept per thread. beginSection appends a section to the
 * end of the thread's chain, which starts at a ROOT_TRACE node, and makes it current. The add
 * methods capture the current stack and append to the current section a numbered separator
 * followed by frames: all frames, only app-package frames, or just the first app frame.
 * endSectionToString renders the current section one frame per line, unlinks it, and makes its
 * predecessor current.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Keep
public class TraceUtils {

    public static final String TAG = "o";

    /**
     * Frames whose class name equals this name exactly are dropped, which removes this class's own
     * frames. The nested TraceSection class has a different name and is not matched.
     */
    public static final String CLASS_NAME = TraceUtils.class.getName();

    public static final String ROOT_TRACE = "ROOT_TRACE";

    /**
     * Filled from the app context on the first isAppElement call and reused after that.
     */
    public static String packageName;

    /**
     * Each thread has its own chain and current section. The synchronized methods and the lock
     * serialize calls but share no sections between threads.
     */
    public static final ThreadLocal<TraceSection> rootSection = new ThreadLocal<>();
    public static final ThreadLocal<TraceSection> currentSection = new ThreadLocal<>();

    public static final Object lock = new Object();

    public static void addAppTrace() {
        addAppTraceNamed(null);
    }

    public synchronized static void addAppTraceNamed(String name) {
        try {
            if (currentSection.get() == null) {
                Log.w(TAG, "addFullTrace: beginSection method not called?");
                return;
            }
            // The captured array begins with captureStackTrace and this method. The
            // isTraceUtilsElement filter removes both.
            StackTraceElement[] arrTraceElements = captureStackTrace();
            if (arrTraceElements != null) {
                currentSection.get().addNamedSeparator(name);
                for (StackTraceElement element : arrTraceElements) {
                    if (!isTraceUtilsElement(element) && isAppElement(element)) {
                        currentSection.get().addElement(element);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addTrace() {
        addTraceNamed(null);
    }

    public synchronized static void addTraceNamed(String name) {
        try {
            if (currentSection.get() == null) {
                Log.w(TAG, "addFullTrace: beginSection method not called?");
                return;
            }
            StackTraceElement[] arrTraceElements = captureStackTrace();
            if (arrTraceElements != null) {
                currentSection.get().addNamedSeparator(name);
                for (StackTraceElement element : arrTraceElements) {
                    // Unlike addAppTraceNamed, this keeps framework and library frames as well.
                    if (!isTraceUtilsElement(element)) {
                        currentSection.get().addElement(element);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addFirstAppTrace() {
        addFirstAppTraceNamed(null);
    }

    public synchronized static void addFirstAppTraceNamed(String name) {
        try {
            if (currentSection.get() == null) {
                Log.w(TAG, "addFullTrace: beginSection method not called?");
                return;
            }
            StackTraceElement[] arrTraceElements = captureStackTrace();
            if (arrTraceElements != null) {
                currentSection.get().addNamedSeparator(name);
                for (StackTraceElement element : arrTraceElements) {
                    // Frames run innermost first, so the break keeps only the nearest app caller
                    // outside this class.
                    if (!isTraceUtilsElement(element) && isAppElement(element)) {
                        currentSection.get().addElement(element);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized static void beginSection(@NonNull String sectionName) {
        try {
            // A null or empty name only logs a warning and leaves the current section unchanged.
            if (TextUtils.isEmpty(sectionName)) {
                Log.w(TAG, "beginSection: sectionName must not be empty!");
                return;
            }
            synchronized (lock) {
                TraceSection ts = rootSection.get();
                if (ts == null) {
                    ts = new TraceSection(ROOT_TRACE);
                    rootSection.set(ts);
                }
                TraceSection temp = new TraceSection(sectionName);
                // Walks to the tail so that sections nest in call order. A root with no successor
                // receives the new section directly.
                if (ts.next != null) {
                    while (ts.next != null) {
                        ts = ts.next;
                    }
                    ts.next = temp;
                } else {
                    ts.next = temp;
                }
                currentSection.set(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized static String endSectionToString() {
        try {
            synchronized (lock) {

                // Returns null only if no section was ever begun on this thread. After the last
                // section is ended, the root becomes current, and its frames are what a later call
                // renders.
                if (currentSection.get() == null)
                    return null;

                List<StackTraceElement> list = currentSection.get().getElements();
                StringBuilder sb = new StringBuilder();
                for (StackTraceElement element : list) {
                    // A separator renders through StackTraceElement.toString, e.g.
                    // "-----.-----(mySection[tag]:0)".
                    sb.append(element.toString()).append("\n");
                }

                popSection();

                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static StackTraceElement[] captureStackTrace() {
        // The trace starts at this method, so index 0 is captureStackTrace and index 1 is its
        // caller.
        return new Exception("Stack trace").getStackTrace();
    }


    public static boolean isAppElement(StackTraceElement element) {
        if (element == null)
            return false;

        if (packageName == null) {
            packageName = AppContextProvider.getCurrentContext().getPackageName();
        }
        return element.getClassName().startsWith(packageName);
    }

    public static boolean isTraceUtilsElement(StackTraceElement element) {
        if (element == null)
            return false;
        return element.getClassName().equals(CLASS_NAME);
    }


    public static String getStackTraceString() {
        return formatStackTrace(captureStackTrace());
    }

    @NonNull
    public static String formatStackTrace(StackTraceElement[] stackTrace) {

        StringBuilder sb = new StringBuilder();
        //移除TraceUtils的栈
        stackTrace[0] = null;
        // Clears the first two entries in place; when called through getStackTraceString these are
        // captureStackTrace and getStackTraceString. The caller's array is altered, and an array
        // shorter than two throws.
        stackTrace[1] = null;
        for (StackTraceElement element : stackTrace) {
            if (element != null) {
                sb.append(element.toString()).append("\n");
            }
        }
        return sb.toString();
    }

    public synchronized static void popSection() {
        try {
            // 找到最后的section的父section，并删除它。
            TraceSection parent = rootSection.get();
            while (true) {
                // Reaching the tail without a match means the current section is not in the chain.
                // Everything after the root is then dropped, and current becomes null.
                if (parent.next == null) {
                    parent = null;
                    break;
                }
                // TraceSection equality compares names only. The first section whose name matches
                // the current one is therefore cut, together with every section after it.
                if (parent.next.equals(currentSection.get())) {
                    parent.next = null;
                    break;
                }
                parent = parent.next;
            }
            // The predecessor becomes current, so ending a section that sits directly under the
            // root leaves the root current.
            currentSection.set(parent);
            if (parent == null) {
                rootSection.get().next = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class TraceSection {

        public static final String SEPARATOR = "-----";

        public final String name;

        public final List<StackTraceElement> elements;

        /**
         * Numbers the separators through the line-number slot: 0, 1, 2 and so on.
         */
        public int counter = 0;

        public TraceSection next;//only have one.

        public TraceSection(String sectionName) {
            name = sectionName;
            elements = new ArrayList<>();
        }

        public void addElement(StackTraceElement el) {
            elements.add(el);
        }

        public void addSeparator() {
            // The separator marker fills both the class and method slots, and the section name
            // fills the file slot.
            elements.add(new StackTraceElement(SEPARATOR, SEPARATOR, name, counter++));
        }
        /**
         * A non-null label is appended in brackets, e.g. "mySection[tag]".
         */
        public void addNamedSeparator(String name) {
            if (name == null)
                addSeparator();
            else
                elements.add(new StackTraceElement(SEPARATOR, SEPARATOR, this.name + "[" + name + "]", counter++));
        }
        public List<StackTraceElement> getElements() {
            return elements;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TraceSection that = (TraceSection) o;
            // Identity is by name alone, which popSection relies on when it searches the chain.
            return name.equals(that.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name);
        }

        @Override
        public String toString() {
            // Recurses down the chain. Every node is printed with the name of the calling thread.
            return "[(" + Thread.currentThread().getName() + ")" + name + "]" + "-->" + (next == null ? "[No next]" : next.toString());
        }
    }

}
