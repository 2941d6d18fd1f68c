/*
 * Builds any class through its public constructor that takes a single Context, passing in the
 * stored context; reflection exceptions propagate to the caller.
 */
package app.factory;

import android.content.Context;

import androidx.annotation.NonNull;

public class ContextInstantiator implements Instantiator {
    public final Context context;

    public ContextInstantiator(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public <T> T create(@NonNull Class<T> cls) throws Exception {
        // getConstructor finds only public constructors, so a class without a public Context
        // constructor throws NoSuchMethodException.
        return cls
                .getConstructor(Context.class)
                .newInstance(context);
    }
}
