package popup;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

/** A floating window with close and add buttons; the fragment shows it through windowManager. */
public class Popup {
    public Context context;
    public View contentView;
    public ImageView ivClose;
    public ImageView ivAdd;
    public WindowManager windowManager;
    public View.OnClickListener listener;

    public Popup(Context context) {
        this.context = context;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void close() {
        windowManager.removeView(contentView);
    }

    /** Closes the popup if it is still in the window manager. */
    public void closeIfShown() {
        if (contentView.getParent() != null) {
            close();
        }
    }
}
