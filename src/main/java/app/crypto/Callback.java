package app.crypto;

import javax.annotation.Nullable;

/**
 * Receives the outcome of a piece of work: a result when it succeeds, an error when it fails.
 */
public interface Callback {

    void onResult(@Nullable Object value);

    void reportError(Throwable e);
}
