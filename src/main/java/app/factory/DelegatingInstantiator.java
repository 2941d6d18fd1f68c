package app.factory;

import app.util2.ImageLoader;

import androidx.annotation.NonNull;

public class DelegatingInstantiator implements Instantiator {
    public static final Instantiator DELEGATE = new DelegatingInstantiator();

    @NonNull
    @Override
    public <T> T create(@NonNull Class<T> cls) throws Exception {
        // Returns whatever ImageLoader yields, null included, with no fallback construction.
        return ImageLoader.create(cls);
    }
}
