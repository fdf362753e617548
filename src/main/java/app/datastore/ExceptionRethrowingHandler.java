/*
 * DataStore corruption handler that never supplies replacement data; it rethrows the
 * CorruptionException it receives.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import kotlin.coroutines.Continuation;

public final class ExceptionRethrowingHandler implements CorruptionHandler {
    @Override
    public Object handleCorruption(CorruptionException error, Continuation continuation) {
        // The checked exception is rethrown unchanged, without being declared
        throw ExceptionRethrowingHandler.<RuntimeException>sneakyThrow(error);
    }

    /**
     * T is erased at runtime, so the cast never fails and the original throwable escapes without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
