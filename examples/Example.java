import app.crypto.CipherState;
import app.crypto.Config;
import app.crypto.ErrorContext;
import app.crypto.Logging;
import app.crypto.StateWrapper;

/**
 * Shows how a caller uses StateWrapper in both of its roles. Run it after the build with
 * java -cp target/classes examples/Example.java MESSAGE F N Q M
 */
public class Example {

    public static void main(String[] args) {
        if (args.length < 5) {
            System.err.println("usage: java -cp target/classes examples/Example.java MESSAGE F N Q M");
            System.exit(1);
        }

        // As a state transform the wrapper mixes the fields of the CipherState in place.
        CipherState state = new CipherState();
        state.F = Integer.parseInt(args[1]);
        state.N = Integer.parseInt(args[2]);
        state.Q = Integer.parseInt(args[3]);
        state.M = Integer.parseInt(args[4]);
        new StateWrapper(state, new Config()).transformState(new byte[0], new byte[0]);
        System.out.printf("w0=%d b=%d A=%d y=%d%n", state.w0, state.b, state.A, state.y);

        // As an error callback it logs with the wrapped message, through the logger that the
        // shared context picks.
        ErrorContext context = Logging.instance.errorContext();
        context.source = "example";
        context.tag = "errors";
        new StateWrapper(args[0]).reportError(new IllegalStateException("example failure"));
    }
}
