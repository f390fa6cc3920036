/*
 * Stand-in for AndroidX's FragmentManager (not served here): holds an activity's added fragments,
 * runs committed transactions, creates each fragment's view in its container and restores the
 * added fragments after the activity is recreated.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

public class FragmentManager {
    final AppCompatActivity host;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<BackStackRecord> pending = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable execCommit = this::executePendingTransactions;
    boolean destroyed;

    public FragmentManager(AppCompatActivity host) {
        this.host = host;
    }

    /** Finds an added fragment by its tag. */
    public Fragment findFragmentByTag(String tag) {
        if (tag != null) {
            for (int i = added.size() - 1; i >= 0; i--) {
                if (tag.equals(added.get(i).tag)) return added.get(i);
            }
        }
        return null;
    }

    /** Runs pending transactions; returns whether there were any. */
    public boolean execPendingActions(boolean allowStateLoss) {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            BackStackRecord record = pending.remove(0);
            for (Object[] op : record.ops) {
                run((Integer) op[0], (Fragment) op[1]);
            }
        }
        ensureViews();
        return ran;
    }

    /** Runs pending transactions. */
    public boolean executePendingTransactions() {
        handler.removeCallbacks(execCommit);
        return execPendingActions(true);
    }

    void enqueue(BackStackRecord record) {
        pending.add(record);
        handler.removeCallbacks(execCommit);
        handler.post(execCommit);
    }

    /**
     * Adding only sets the host and the added flag, with no attach or create callbacks, unlike
     * AndroidX, which moves an added fragment through its lifecycle.
     */
    private void run(int op, Fragment fragment) {
        if (op == BackStackRecord.OP_ADD) {
            if (added.contains(fragment)) {
                throw new IllegalStateException("Fragment already added: " + fragment);
            }
            fragment.mHost = host;
            fragment.mAdded = true;
            added.add(fragment);
        } else {
            fragment.hidden = op == BackStackRecord.OP_HIDE;
            if (fragment.view != null) {
                fragment.view.setVisibility(fragment.hidden ? View.GONE : View.VISIBLE);
            }
        }
    }

    /** Creates the views of added fragments whose container is on screen. */
    public void ensureViews() {
        if (destroyed) return;
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.view != null) continue;
            View found = host.findViewById(fragment.containerId);
            if (!(found instanceof ViewGroup)) continue;
            ViewGroup container = (ViewGroup) found;
            // The saved state passed here is always null, even for fragments rebuilt by
            // restoreState, whereas AndroidX hands a restored fragment its saved state.
            View view = fragment.onCreateView(fragment.getLayoutInflater(), container, null);
            if (view != null) {
                fragment.view = view;
                view.setVisibility(fragment.hidden ? View.GONE : View.VISIBLE);
                container.addView(view);
            }
        }
    }

    /** Routes a result to the added fragment at the index the request code carries. */
    public boolean dispatchResult(int requestCode, int resultCode, android.content.Intent data) {
        // The high 16 bits carry the fragment's position in the added list, plus one, at request
        // time; AndroidX instead maps the request to the fragment's own identifier.
        int index = (requestCode >> 16) - 1;
        if (index < 0 || index >= added.size()) return false;
        added.get(index).onActivityResult(requestCode & 0xffff, resultCode, data);
        return true;
    }

    public int requestCodeFor(Fragment fragment, int requestCode) {
        int index = added.indexOf(fragment);
        if (index < 0) {
            throw new IllegalStateException("Fragment " + fragment + " not added");
        }
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        return ((index + 1) << 16) + requestCode;
    }

    public void saveState(Bundle outState) {
        executePendingTransactions();
        ArrayList<String> classes = new ArrayList<>();
        ArrayList<String> tags = new ArrayList<>();
        int[] containers = new int[added.size()];
        boolean[] hidden = new boolean[added.size()];
        for (int i = 0; i < added.size(); i++) {
            Fragment fragment = added.get(i);
            classes.add(fragment.getClass().getName());
            tags.add(fragment.tag);
            containers[i] = fragment.containerId;
            hidden[i] = fragment.hidden;
        }
        outState.putStringArrayList("fragments:classes", classes);
        outState.putStringArrayList("fragments:tags", tags);
        outState.putIntArray("fragments:containers", containers);
        outState.putBooleanArray("fragments:hidden", hidden);
    }

    /** Re-creates the added fragments; their views are made once the container is on screen. */
    public void restoreState(Bundle savedState) {
        ArrayList<String> classes = savedState.getStringArrayList("fragments:classes");
        if (classes == null) return;
        ArrayList<String> tags = savedState.getStringArrayList("fragments:tags");
        int[] containers = savedState.getIntArray("fragments:containers");
        boolean[] hidden = savedState.getBooleanArray("fragments:hidden");
        for (int i = 0; i < classes.size(); i++) {
            try {
                Fragment fragment = (Fragment) Class.forName(classes.get(i)).getConstructor().newInstance();
                fragment.tag = tags.get(i);
                fragment.containerId = containers[i];
                fragment.hidden = hidden[i];
                fragment.mHost = host;
                fragment.mAdded = true;
                added.add(fragment);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + classes.get(i), e);
            }
        }
    }

    /**
     * Only onDestroy runs and mCalled goes unchecked, unlike AndroidX, which also destroys views,
     * detaches, and throws when the super call is skipped.
     */
    public void dispatchDestroy() {
        destroyed = true;
        handler.removeCallbacks(execCommit);
        for (Fragment fragment : added) {
            fragment.onDestroy();
        }
    }
}
