/*
 * A single shared, stateless instance that consumes every group header tap in an
 * ExpandableListView, so the list's own expand and collapse handling never runs.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ExpandableListView;

public final class NoOpGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public static final NoOpGroupClickListener INSTANCE = new NoOpGroupClickListener();

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Consume the click so groups are not collapsed
        return true;
    }
}
