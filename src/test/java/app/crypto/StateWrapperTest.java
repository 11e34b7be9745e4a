/*
 * Tests StateWrapper in both roles. As an error callback, it logs through the JDK logger named by
 * the shared ErrorContext's source and tag, read again at each call. As a state transform, it
 * changes CipherState fields in place, checked against fixed values. Each role throws
 * ClassCastException when called on a wrapper built for the other. Records and listen capture log
 * output so tests can inspect it.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import org.junit.Test;

public class StateWrapperTest {

    /** Keeps the records that a JDK logger receives. */
    private static final class Records extends Handler {
        final List<LogRecord> list = new ArrayList<>();

        @Override
        public void publish(LogRecord record) {
            list.add(record);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }

    private static Records listen(java.util.logging.Logger logger) {
        Records records = new Records();
        // Turning off parent handlers keeps captured records from also reaching the root logger's
        // console handler.
        logger.setUseParentHandlers(false);
        logger.addHandler(records);
        return records;
    }

    @Test
    public void reportErrorLogsThroughTheLoggerThatTheContextPicksAtEachCall() {
        java.util.logging.Logger first = java.util.logging.Logger.getLogger("test.first");
        java.util.logging.Logger second = java.util.logging.Logger.getLogger("test.second");
        Records firstRecords = listen(first);
        Records secondRecords = listen(second);
        // The context is the single instance shared by every reporter, so these assignments steer
        // all later reportError calls; LoggerFactory joins them as "test.first".
        ErrorContext context = Logging.instance.errorContext();
        context.source = "test";
        context.tag = "first";
        StateWrapper wrapper = new StateWrapper("disk full");
        Exception e = new IllegalStateException("no space");

        wrapper.reportError(e);
        assertEquals(1, firstRecords.list.size());
        LogRecord record = firstRecords.list.get(0);
        assertEquals(Level.SEVERE, record.getLevel());
        assertEquals("disk full", record.getMessage());
        assertSame(e, record.getThrown());

        // Only the tag changes and the same wrapper is reused, so the record landing in second
        // shows the logger is looked up per call, not at construction.
        context.tag = "second";
        wrapper.reportError(e);
        assertEquals(1, firstRecords.list.size());
        assertEquals(1, secondRecords.list.size());
    }

    @Test
    public void transformStateMixesTheFieldsInPlace() throws IllegalAccessException {
        CipherState state = new CipherState();
        // Each field gets a value made from its own name, so the order of the fields does not matter.
        for (Field field : CipherState.class.getFields()) {
            // Multiplying by the odd constant spreads the name hashes; int overflow wraps
            // silently, and the expected values rely on that wrapping.
            field.setInt(state, field.getName().hashCode() * 0x9E3779B9);
        }

        // Null buffers are accepted, so the results depend on the seeded fields alone.
        new StateWrapper(state, new Config()).transformState(null, null);

        // Recorded once from the first commit's code.
        assertEquals(-1637754213, state.w0);
        assertEquals(-980441628, state.b);
        assertEquals(-1004228038, state.A);
        assertEquals(-1689975710, state.y);
        assertEquals(2105262113, state.F);
        assertEquals(519065402, state.Q);
        assertEquals(1637154652, state.s1);
        assertEquals(1610647573, state.t);
    }

    @Test
    public void eachRoleFailsOnTheOtherRolesTarget() {
        // The constructor used fixes the working role; calling the other method throws instead of
        // doing nothing.
        StateWrapper stateWrapper = new StateWrapper(new CipherState(), new Config());
        assertThrows(ClassCastException.class, () -> stateWrapper.reportError(new RuntimeException()));
        StateWrapper messageWrapper = new StateWrapper("disk full");
        assertThrows(ClassCastException.class, () -> messageWrapper.transformState(null, null));
    }
}
