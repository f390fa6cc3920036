/*
 * Yields integers from start toward last in increments of step, returning last itself as the final
 * value. hasRemaining records whether another value is still due.
 */
package util.range;

import iterators.IntIterator;

import java.util.NoSuchElementException;

public final class RangeIterator extends IntIterator {
    public boolean hasRemaining;
    public final int last;
    public int next;
    public final int step;

    public RangeIterator(int start, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = true;
        // No values when start lies past last in the direction of step, for example start 5, last
        // 1, step 1.
        if (step > 0 ? start > last : start < last) {
            hasElements = false;
        }
        this.hasRemaining = hasElements;
        this.next = hasElements ? start : last;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Once last is reached, next stops advancing; for example start 0, last 4, step 2 yields
        // 0, 2, 4.
        if (value == this.last) {
            if (this.hasRemaining) {
                this.hasRemaining = false;
            } else {
                // Reached when last has already been returned, or at once for an empty iterator,
                // whose next was set to last.
                throw new NoSuchElementException();
            }
        } else {
            this.next = value + this.step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasRemaining;
    }
}
