package app.crypto;

/**
 * Says which logger errors go to. The caller sets both fields.
 */
public final class ErrorContext {

    public String source;

    public String tag;
}
