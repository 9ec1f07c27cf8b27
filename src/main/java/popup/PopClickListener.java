package popup;

import android.view.View;

/** A popup button: add hands the click to the popup's listener, then either button closes the popup. */
public class PopClickListener implements View.OnClickListener {
    private final Popup popup;
    private final boolean add;

    public PopClickListener(Popup popup, boolean add) {
        this.popup = popup;
        this.add = add;
    }

    @Override
    public void onClick(View v) {
        if (add) {
            popup.listener.onClick(v);
        }
        popup.close();
    }
}
