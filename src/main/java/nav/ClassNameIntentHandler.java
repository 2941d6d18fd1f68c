package nav;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * 和startActivity传递classname相同
 */
public class ClassNameIntentHandler extends IntentHandler {

    @NonNull
    public final String className;

    public ClassNameIntentHandler(@NonNull String className){
        // An empty name is only reported. The handler is still built and uses the value as given.
        if (TextUtils.isEmpty(className)){
            Debugger.fatal(new NullPointerException("className不应该为空"));
        }
        this.className = className;
    }

    @Override
    @NonNull
    public Intent createIntent(@NonNull UriRequest navRequest) {
        // The class name is resolved inside the package of the request's context.
        return new Intent().setClassName(navRequest.getContext(), className);
    }

    @Override
    public String toString() {
        return "ActivityHandler (" + className + ")";
    }
}
