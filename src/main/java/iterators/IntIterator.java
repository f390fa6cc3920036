package iterators;

import java.util.Iterator;

/**
 * Iterator over primitive ints: subclasses supply nextInt(), and next() boxes its value.
 */
public abstract class IntIterator implements Iterator<Integer>, p3.a_2 {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}
