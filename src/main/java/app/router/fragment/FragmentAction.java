package app.router.fragment;

import android.content.Context;

import d.d0_2;
import d.o0_2;

public abstract class FragmentAction extends BundledAction {
    /**
     * mode holds one of these codes. replace and add each overwrite both containerId and mode, so
     * the last call wins.
     */
    public static final int MODE_ADD = 2;
    public static final int MODE_REPLACE = 1;
    public boolean addToBackStack;
    public int containerId;
    /**
     * Defaults to replace, so an action configured with neither add nor replace still uses replace
     * mode.
     */
    public int mode = 1;
    public String tag;

    public FragmentAction(@o0_2 Context context, String uri) {
        super(context, uri);
    }

    public FragmentAction replace(@d0_2 int containerViewId) {
        this.containerId = containerViewId;
        this.mode = 1;
        return this;
    }

    /**
     * There is no way to clear this flag once it is set.
     */
    public FragmentAction addToBackStackFlag() {
        this.addToBackStack = true;
        return this;
    }

    public FragmentAction add(@d0_2 int containerViewId) {
        this.containerId = containerViewId;
        this.mode = 2;
        return this;
    }

    public FragmentAction setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
