/*
 * Unit tests, run without an Android host, for small runtime helpers: an iterator over an array, a
 * function object's printed form, and reference holders whose toString shows their element.
 */
package runtime;

import static org.junit.Assert.*;

import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class RuntimeTest {
    /**
     * The arity of 1 goes to the Lambda base class, and the printed form checked below comes from
     * the Function1 type arguments.
     */
    static class Length extends Lambda<Integer> implements Function1<String, Integer> {
        Length() { super(1); }
        @Override public Integer invoke(String s) { return s.length(); }
    }

    @Test
    public void arrayIteratorWalksTheArrayThenKeepsThrowing() {
        ArrayIterator<String> it = new ArrayIterator<>(new String[] {"a", "b"});
        assertEquals("a", it.next());
        assertEquals("b", it.next());
        // Running twice shows that running off the end does not change the iterator's state: next
        // keeps throwing, and hasNext stays false.
        for (int i = 0; i < 2; i++) {
            assertThrows(NoSuchElementException.class, it::next);
            assertFalse(it.hasNext());
        }
        assertThrows(UnsupportedOperationException.class, it::remove);
    }

    @Test
    public void lambdaAndRefsPrint() {
        assertEquals("Function1<java.lang.String, java.lang.Integer>", new Length().toString());
        ObjectRef<String> ref = new ObjectRef<>();
        // An ObjectRef whose element was never set prints as the text null.
        assertEquals("null", ref.toString());
        LongRef count = new LongRef();
        count.element = 42;
        assertEquals("42", count.toString());
    }
}
