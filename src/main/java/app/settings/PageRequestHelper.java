package app.settings;

import result.ActionResult;

/**
 * Funktionen für den CalculatorFragment
 */
public final class PageRequestHelper {

    /**
     * Applies r using the fragment's vibrator, then returns the shared instance rather than r.
     */
    public static ActionResult requestAndBind(final CalculatorFragment vm, ActionResult r, int documentCategoryId, int bookItems) {
        r.apply(vm.vibrator(), documentCategoryId, bookItems);
        return ActionResult.getInstance();
    }
}
