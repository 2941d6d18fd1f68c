package app.factory;

import androidx.annotation.NonNull;

public interface Instantiator {
    /**
     * Declared to throw Exception so reflective construction failures reach the caller.
     */
    @NonNull
    <T> T create(@NonNull Class<T> cls) throws Exception;
}
