/*
 * Plain mutable holder for a state value plus start and end points as X/Y floats.
 */
package app.bottombar;

public class BottomAppBarBehavior extends i2.e_2 implements Cloneable {
    public int state;
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    protected BottomAppBarBehavior() {
        super(0);
    }
}
