/*
 * Adds fragment-transaction settings to a BundledAction: a container view id, an add or replace
 * mode, an optional tag and a back-stack flag. Each is set through a chainable method and stays
 * readable through the public fields.
 */
package app.router.fragment;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public abstract class FragmentAction extends BundledAction {
    public static final int MODE_ADD = 2;
    public static final int MODE_REPLACE = 1;
    public boolean addToBackStack;
    public int containerId;
    /**
     * The default is replace, and containerId stays 0 until replace() or add() supplies a
     * container view id.
     */
    public int mode = MODE_REPLACE;
    public String tag;

    public FragmentAction(@NonNull Context context, String uri) {
        super(context, uri);
    }

    public FragmentAction replace(@IdRes int containerViewId) {
        this.containerId = containerViewId;
        this.mode = MODE_REPLACE;
        return this;
    }

    /**
     * The flag can only be switched on here; none of these methods clears it.
     */
    public FragmentAction addToBackStackFlag() {
        this.addToBackStack = true;
        return this;
    }

    public FragmentAction add(@IdRes int containerViewId) {
        this.containerId = containerViewId;
        this.mode = MODE_ADD;
        return this;
    }

    public FragmentAction setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
