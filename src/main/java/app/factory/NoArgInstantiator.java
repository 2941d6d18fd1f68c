/*
 * Creates instances by calling each class's no-argument constructor through reflection; NO_ARG is
 * a shared instance.
 */
package app.factory;

import androidx.annotation.NonNull;

public class NoArgInstantiator implements Instantiator {
    public static final NoArgInstantiator NO_ARG = new NoArgInstantiator();

    @NonNull
    @Override
    public <T> T create(@NonNull Class<T> cls) throws Exception {
        return cls.newInstance();
    }
}
