package app.factory;

import app.util2.ImageLoader;

import d.o0_2;

public class FallbackInstantiator implements Instantiator {
    public static final FallbackInstantiator DEFAULT = new FallbackInstantiator();

    @o0_2
    @Override
    public <T> T create(@o0_2 Class<T> cls) throws Exception {
        // A null from ImageLoader falls through to reflective no-arg construction.
        T injected = ImageLoader.create(cls);
        if (injected != null) {
            return injected;
        }
        return cls.newInstance();
    }
}
