package app.crypto;

/**
 * Holds the one error context that every reporter shares.
 */
public final class Logging {

    public static final Logging instance = new Logging();

    private final ErrorContext errorContext = new ErrorContext();

    public ErrorContext errorContext() {
        return errorContext;
    }
}
