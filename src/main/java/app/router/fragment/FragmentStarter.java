package app.router.fragment;

import android.content.ActivityNotFoundException;
import android.os.Bundle;

import d.o0_2;

import router.NavRequest;

/**
 * BundledAction.start() stores an instance of this on the request under START_ACTION_NAME.
 */
public interface FragmentStarter {
    public static final String START_ACTION_NAME = "StartFragmentAction";

    boolean start(@o0_2 NavRequest navRequest, @o0_2 Bundle bundle) throws ActivityNotFoundException, SecurityException;
}
