package app.factory;

import android.content.Context;

import d.o0_2;

public class ContextInstantiator implements Instantiator {
    public final Context context;

    public ContextInstantiator(Context context) {
        this.context = context;
    }

    @o0_2
    @Override
    public <T> T create(@o0_2 Class<T> cls) throws Exception {
        // The class needs a public constructor taking a Context, else getConstructor throws
        // NoSuchMethodException.
        return cls
                .getConstructor(Context.class)
                .newInstance(context);
    }
}
