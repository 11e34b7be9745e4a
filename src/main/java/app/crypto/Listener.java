package app.crypto;

/**
 * Is handed an input and an output buffer and updates the state it holds.
 */
public interface Listener {

    void transformState(byte[] input, byte[] output);
}
