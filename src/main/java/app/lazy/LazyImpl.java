package app.lazy;

import java.util.concurrent.Callable;

/**
 * Holds a value that the initializer creates on the first getValue() call; later calls return the same value.
 */
public final class LazyImpl<T> {
    private Callable<T> initializer;
    private T value;

    public LazyImpl(Callable<T> initializer) {
        this.initializer = initializer;
    }

    public synchronized T getValue() {
        if (initializer != null) {
            try {
                value = initializer.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            initializer = null;
        }
        return value;
    }
}
