package popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/** A popup that shows a widget layout itself in llWidget. */
public class LayoutPopup extends Popup {
    public LinearLayout llWidget;

    public LayoutPopup(Context context) {
        super(context);
    }

    public void setImge(int res) {
        llWidget.removeAllViews();
        LayoutInflater.from(context).inflate(res, llWidget);
    }
}
