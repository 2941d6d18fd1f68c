package app.factory;

import app.util2.ImageLoader;

import d.o0_2;

public class DelegatingInstantiator implements Instantiator {
    public static final Instantiator DELEGATE = new DelegatingInstantiator();

    @o0_2
    @Override
    public <T> T create(@o0_2 Class<T> cls) throws Exception {
        // Returns whatever ImageLoader yields, null included, with no fallback construction.
        return ImageLoader.create(cls);
    }
}
