/*
 * A layout popup with no behaviour of its own beyond LayoutPopup.
 */
package popup;

import android.content.Context;

public class TimePopup extends LayoutPopup {

    public TimePopup(Context context) {
        super(context);
    }
}
