/*
 * Stand-in for Material's view helpers (widget.WidgetUtils): only its Callback type is used, which
 * ui.sheet.SheetStateCallback implements without overriding anything.
 */
package widget;

public final class WidgetUtils {
    private WidgetUtils() {}

    public interface Callback {
    }
}
