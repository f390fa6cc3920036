/*
 * Stand-in for AndroidX's accessibility view command (action.ViewAction): an action run on a view
 * with optional arguments, answering whether it was handled.
 */
package action;

import android.view.View;

public interface ViewAction {
    boolean onClick(View child, Arguments arguments);

    /** Extra values an action may be run with. */
    class Arguments {
    }
}
