/*
 * Stand-in for the library base class app.bottombar.BottomAppBarBehavior extends (i2.e_2); it is
 * built with an int and has no other member the project uses.
 */
package i2;

public class e_2 {
    public e_2(int i) {}
}
