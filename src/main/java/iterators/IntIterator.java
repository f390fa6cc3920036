package iterators;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterator over primitive ints: subclasses supply nextInt(), and next() boxes its value.
 */
public abstract class IntIterator implements Iterator<Integer>, KMappedMarker {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}
