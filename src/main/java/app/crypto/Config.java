package app.crypto;

/**
 * Settings handed to StateWrapper's second constructor. It holds none yet.
 */
public final class Config {
}
