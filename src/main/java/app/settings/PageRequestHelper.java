package app.settings;

import app.sound.ActionResult;

/**
 * Funktionen für den CalculatorFragment
 */
public final class PageRequestHelper {

    /**
     * Loads the raw sound bookItems into r's pool under slot documentCategoryId, then returns the shared instance rather than r.
     */
    public static ActionResult requestAndBind(final CalculatorFragment vm, ActionResult r, int documentCategoryId, int bookItems) {
        r.requestAndBind(vm.requireContext(), documentCategoryId, bookItems);
        return ActionResult.getInstance();
    }
}
