/*
 * A popup showing a widget preview as an image in ivWidget, replacing the previous one.
 */
package popup;

import android.content.Context;
import android.widget.ImageView;

public class PremiumPopup extends Popup {
    public ImageView ivWidget;

    public PremiumPopup(Context context) {
        super(context);
    }

    public void setImge(int res) {
        ivWidget.setImageResource(res);
    }
}
