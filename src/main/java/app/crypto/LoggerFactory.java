package app.crypto;

/**
 * Picks the logger for a source and a tag.
 */
public final class LoggerFactory {

    public static Logger get(String source, String tag) {
        return new Logger(java.util.logging.Logger.getLogger(source + "." + tag));
    }
}
