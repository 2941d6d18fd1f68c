package app.factory;

import com.sankuai.waimai.router.utils.ProviderPool;

import androidx.annotation.NonNull;

public class FallbackInstantiator implements Instantiator {
    public static final FallbackInstantiator DEFAULT = new FallbackInstantiator();

    @NonNull
    @Override
    public <T> T create(@NonNull Class<T> cls) throws Exception {
        // A null from ProviderPool falls through to reflective no-arg construction.
        T injected = ProviderPool.create(cls);
        if (injected != null) {
            return injected;
        }
        return cls.newInstance();
    }
}
