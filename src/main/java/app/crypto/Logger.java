package app.crypto;

import java.util.logging.Level;

/**
 * Hands errors on to a java.util.logging logger.
 */
public final class Logger {

    private final java.util.logging.Logger target;

    Logger(java.util.logging.Logger target) {
        this.target = target;
    }

    public void error(Throwable e, String message) {
        target.log(Level.SEVERE, message, e);
    }
}
