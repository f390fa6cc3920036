/*
 * Stand-in for AndroidX's BackStackRecord (not served here): one fragment transaction, a list of
 * add, hide and show operations that the manager runs after commit.
 */
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    static final int OP_ADD = 1;
    static final int OP_HIDE = 4;
    static final int OP_SHOW = 5;

    final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();
    boolean committed;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds the fragment to the container under the tag. */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        fragment.containerId = containerViewId;
        fragment.tag = tag;
        ops.add(new Object[] {OP_ADD, fragment});
    }

    /** Hides the fragment. */
    public BackStackRecord hide(Fragment fragment) {
        ops.add(new Object[] {OP_HIDE, fragment});
        return this;
    }

    /** Shows the fragment. */
    public BackStackRecord show(Fragment fragment) {
        ops.add(new Object[] {OP_SHOW, fragment});
        return this;
    }

    /** Commits: the manager runs the operations on its next pass or when pending work is run. */
    public int commit() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueue(this);
        return 0;
    }
}
