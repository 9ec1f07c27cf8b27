package app.widget.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Redraws a time widget when a broadcast it listens for arrives. */
public final class TimeChangeReceiver extends BroadcastReceiver {
    private final TimeWidgetView view;

    /** kind: the time widgets pass 0, the only kind there is. */
    public TimeChangeReceiver(TimeWidgetView view, int kind) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        view.update(context);
    }
}
