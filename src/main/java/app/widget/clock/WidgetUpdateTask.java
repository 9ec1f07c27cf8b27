package app.widget.clock;

import android.content.Context;

/** Redraws a time widget; the view posts it again each second. */
public final class WidgetUpdateTask implements Runnable {
    private final TimeWidgetView view;
    private final Context context;

    /** kind: the time widgets pass 0, the only kind there is. */
    public WidgetUpdateTask(int kind, TimeWidgetView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void run() {
        view.update(context);
    }
}
