package app.factory;

import com.sankuai.waimai.router.utils.ProviderPool;

import androidx.annotation.NonNull;

public class DelegatingInstantiator implements Instantiator {
    public static final Instantiator DELEGATE = new DelegatingInstantiator();

    @NonNull
    @Override
    public <T> T create(@NonNull Class<T> cls) throws Exception {
        // Returns whatever ProviderPool yields, null included, with no fallback construction.
        return ProviderPool.create(cls);
    }
}
