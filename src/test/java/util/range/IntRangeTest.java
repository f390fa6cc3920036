/*
 * Checks two integer sequence types. A range runs from its start to its end inclusive, is equal
 * and hashes by its bounds, and prints as start..end. A range whose start is above its end is
 * empty. A range iterates up to Integer.MAX_VALUE without wrapping. A progression's last is the
 * final element its step actually reaches.
 */
package util.range;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class IntRangeTest {
    private static List<Integer> list(Iterable<Integer> ints) {
        List<Integer> out = new ArrayList<>();
        for (int i : ints) out.add(i);
        return out;
    }

    @Test
    public void rangeIteratesComparesHashesAndPrints() {
        IntRange range = new IntRange(1, 4);
        assertEquals(Arrays.asList(1, 2, 3, 4), list(range));
        assertEquals(new IntRange(1, 4), range);
        assertEquals(new IntRange(1, 4).hashCode(), range.hashCode());
        assertEquals("1..4", range.toString());

        IntRange empty = new IntRange(5, 1);
        assertTrue(empty.isEmpty());
        assertEquals(IntRange.EMPTY, empty);
        assertEquals(-1, empty.hashCode());

        // The range ends exactly at Integer.MAX_VALUE, so this checks that stepping past the end
        // does not wrap round to a further element: after two values hasNext is false and nextInt
        // throws.
        RangeIterator it = new IntRange(Integer.MAX_VALUE - 1, Integer.MAX_VALUE).iterator();
        assertEquals(Integer.MAX_VALUE - 1, it.nextInt());
        assertEquals(Integer.valueOf(Integer.MAX_VALUE), it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::nextInt);
    }

    @Test
    public void progressionLastIsItsLastElement() {
        // From 1 by 4 the elements are 1, 5 and 9, and the next one, 13, would pass 10, so last is
        // 9 rather than the given end. Counting down from 10 by -4 gives 2 the same way.
        IntProgression up = new IntProgression(1, 10, 4);
        assertEquals(9, up.last);
        assertEquals(Arrays.asList(1, 5, 9), list(up));
        IntProgression down = new IntProgression(10, 1, -4);
        assertEquals(2, down.last);
        assertEquals(Arrays.asList(10, 6, 2), list(down));
        assertTrue(new IntProgression(1, 10, -1).isEmpty());
    }
}
