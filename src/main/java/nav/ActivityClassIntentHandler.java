package nav;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.UriRequest;

/**
 * 和startActivity传递class相同
 */
public class ActivityClassIntentHandler extends IntentHandler {

    @NonNull
    public final Class<? extends Activity> activityClass;

    public ActivityClassIntentHandler(@NonNull Class<? extends Activity> activityClass){
        this.activityClass = activityClass;
    }

    @Override
    @NonNull
    public Intent createIntent(@NonNull UriRequest navRequest) {
        // The intent is explicit and names activityClass directly.
        return new Intent(navRequest.getContext(), activityClass);
    }

    @Override
    public String toString() {
        // Only the simple name is printed, so same-named classes from different packages look
        // alike here.
        return "ActivityHandler (" + activityClass.getSimpleName() + ")";
    }
}
