/*
 * Contract for starting a fragment from a router request together with its extras Bundle.
 * BundledAction stores an instance under START_ACTION_NAME.
 */
package app.router.fragment;

import android.content.ActivityNotFoundException;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.UriRequest;

public interface FragmentStarter {
    public static final String START_ACTION_NAME = "StartFragmentAction";

    boolean start(@NonNull UriRequest navRequest, @NonNull Bundle bundle) throws ActivityNotFoundException, SecurityException;
}
