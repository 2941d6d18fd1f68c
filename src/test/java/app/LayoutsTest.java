/*
 * Finds every generated view-binding class in the main sources, loads each one that the build
 * contains, and calls its static inflate method against a themed context and an empty FrameLayout.
 * The test then asserts that no inflation threw and that enough bindings ran. The helper picks the
 * longest inflate overload and trims one argument array to fit it.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** Every view binding of the build inflates its layout and finds each view it binds. */
    @Test
    public void everyBindingInflatesAndFindsItsViews() throws Exception {
        // The AppTheme wrapper gives layouts the theme attributes they resolve while inflating;
        // the bare application context may lack them.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.zebra.hear.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        Path root = Paths.get("src/main/java");
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            // Turns a source path into a class name, e.g. "com/x/databinding/FooBinding.java"
            // loses its 5-character ".java" and becomes "com.x.databinding.FooBinding".
            names = files.map(p -> root.relativize(p).toString())
                    .filter(p -> p.contains("/databinding/") && p.endsWith("Binding.java"))
                    .map(p -> p.substring(0, p.length() - 5).replace('/', '.'))
                    .sorted().collect(Collectors.toList());
        }
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            Class<?> binding;
            try {
                binding = Class.forName(name);
            } catch (ClassNotFoundException leftOut) {
                // A binding source that is not compiled into this build is skipped rather than
                // counted as a failure.
                continue;
            }
            try {
                inflate(binding, inflater, new FrameLayout(context));
                inflated++;
            } catch (InvocationTargetException e) {
                // Only exceptions thrown from inside inflate are collected; a missing inflate
                // method propagates and stops the test at once.
                failed.add(name + ": " + e.getCause());
            }
        }
        // Comparing against "" puts every failing binding and its cause into one assertion
        // message.
        assertEquals("", String.join("\n", failed));
        // Guards against a walk that finds almost nothing, such as when run from another working
        // directory, which would otherwise pass with an empty failure list.
        assertTrue(inflated > 300);
    }

    /** Calls the binding's fullest inflate (inflater, parent, attach): merge layouts take a parent, some only an inflater. */
    private static void inflate(Class<?> binding, LayoutInflater inflater, ViewGroup parent) throws Exception {
        java.lang.reflect.Method fullest = null;
        for (java.lang.reflect.Method m : binding.getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            // Any public method whose name starts with "inflate" and whose first parameter is a
            // LayoutInflater is a candidate, and the one with the most parameters wins.
            if (m.getName().startsWith("inflate") && types.length > 0 && types[0] == LayoutInflater.class
                    && (fullest == null || types.length > fullest.getParameterCount())) fullest = m;
        }
        if (fullest == null) throw new NoSuchMethodException(binding.getName() + ".inflate");
        // The arguments are cut to the chosen arity: one parameter passes only the inflater, two
        // add the parent, three add attach=false. The receiver is null because inflate is static.
        fullest.invoke(null, java.util.Arrays.copyOf(new Object[]{inflater, parent, false}, fullest.getParameterCount()));
    }
}
