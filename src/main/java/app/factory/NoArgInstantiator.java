package app.factory;

import d.o0_2;

public class NoArgInstantiator implements Instantiator {
    public static final NoArgInstantiator NO_ARG = new NoArgInstantiator();

    @o0_2
    @Override
    public <T> T create(@o0_2 Class<T> cls) throws Exception {
        // Requires an accessible no-arg constructor; otherwise reflection throws here.
        return cls.newInstance();
    }
}
