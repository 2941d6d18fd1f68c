package app.factory;

import d.o0_2;

public interface Instantiator {
    /**
     * Declared to throw Exception so reflective construction failures reach the caller.
     */
    @o0_2
    <T> T create(@o0_2 Class<T> cls) throws Exception;
}
