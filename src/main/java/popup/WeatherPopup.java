/*
 * Same as LayoutPopup; CalendarFragment fills in its views after construction.
 */
package popup;

import android.content.Context;

public class WeatherPopup extends LayoutPopup {

    public WeatherPopup(Context context) {
        super(context);
    }
}
