/*
 * Read-only iterator that walks an array from index 0 up to its length. The Kotlin marker flags it
 * as a read-only collection iterator.
 */
package runtime;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayIterator<T>  implements Iterator<T>, KMappedMarker {
   public int index;
   public final T[] array;

   public ArrayIterator( T[] array) {
      this.array = array;
   }

   @Override
   public boolean hasNext() {
      return this.index < this.array.length;
   }

   @Override
   public T next() {
      try {
         return this.array[this.index++];
      } catch (ArrayIndexOutOfBoundsException e) {
         // Undoes the post-increment. After running off a two-element array, index stays 2 and
         // hasNext remains false.
         --this.index;
         throw new NoSuchElementException(e.getMessage());
      }
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
