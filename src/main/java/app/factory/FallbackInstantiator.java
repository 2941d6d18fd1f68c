package app.factory;

import app.util2.ImageLoader;

import androidx.annotation.NonNull;

public class FallbackInstantiator implements Instantiator {
    public static final FallbackInstantiator DEFAULT = new FallbackInstantiator();

    @NonNull
    @Override
    public <T> T create(@NonNull Class<T> cls) throws Exception {
        // A null from ImageLoader falls through to reflective no-arg construction.
        T injected = ImageLoader.create(cls);
        if (injected != null) {
            return injected;
        }
        return cls.newInstance();
    }
}
