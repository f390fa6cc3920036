/*
 * Base for function objects whose toString shows the implemented function interface. The arity
 * argument is accepted but not stored.
 */
package runtime;

import java.io.Serializable;

public abstract class Lambda<R> implements Serializable {
   @Override
   public String toString() {
      // A subclass must implement an interface, or index 0 throws.
      String rendered = this.getClass().getGenericInterfaces()[0].toString();
      // Drop the package prefix of the function interface
      if (rendered.startsWith("kotlin.jvm.functions.")) {
         // 21 is the length of kotlin.jvm.functions., so kotlin.jvm.functions.Function1<...>
         // becomes Function1<...>.
         rendered = rendered.substring(21);
      }
      return rendered;
   }

   public Lambda(int arity) {}
}
