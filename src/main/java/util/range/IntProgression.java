package util.range;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Ints from first towards last in steps of step. last is the progression's last element: the
 * bound given is pulled back to the nearest value reachable from first in whole steps.
 */
public class IntProgression implements Iterable<Integer>, KMappedMarker {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int bound, int step) {
        this.first = first;
        this.last = lastElement(first, bound, step);
        this.step = step;
    }

    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    private static int lastElement(int first, int bound, int step) {
        if (step > 0) {
            return first >= bound ? bound : bound - mod(mod(bound, step) - mod(first, step), step);
        }
        return first <= bound ? bound : bound + mod(mod(first, -step) - mod(bound, -step), -step);
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public RangeIterator iterator() {
        return new RangeIterator(first, last, step);
    }
}
