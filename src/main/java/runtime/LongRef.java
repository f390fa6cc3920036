/*
 * Mutable box for one long value; toString prints that value.
 */
package runtime;

import java.io.Serializable;

public final class LongRef implements Serializable {
   public long element;

   @Override
   public String toString() {
      return String.valueOf(this.element);
   }
}
