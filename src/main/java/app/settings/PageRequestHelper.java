package app.settings;

import app.sound.ActionResult;

/**
 * Funktionen für den CalculatorFragment
 */
public final class PageRequestHelper {

    /**
     * Loads the raw sound rawId into player's pool under the given slot, then returns the shared instance rather than player.
     */
    public static ActionResult requestAndBind(final CalculatorFragment fragment, ActionResult player, int slot, int rawId) {
        player.requestAndBind(fragment.requireContext(), slot, rawId);
        return ActionResult.getInstance();
    }
}
