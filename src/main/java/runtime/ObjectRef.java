/*
 * Mutable box for one object; toString gives "null" when it is empty.
 */
package runtime;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {
   public T element;

   @Override
   public String toString() {
      return String.valueOf(this.element);
   }
}
