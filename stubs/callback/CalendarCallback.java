// Stand-in for the calendar widget library's selection callback: the widget calls it with the day the user tapped.
package callback;

import java.util.Calendar;

public interface CalendarCallback {
    void onDateSelected(Calendar calendar);
}
