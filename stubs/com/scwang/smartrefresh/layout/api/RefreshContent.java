// Stand-in for the SmartRefreshLayout library's content wrapper (the scrolled view inside the layout).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public class RefreshContent {
    public final View view;

    public RefreshContent(View view) {
        this.view = view;
    }

    /**
     * Moves the content by the spinner. A view id names the inner view that moves instead while
     * pulling down (header id) or up (footer id); View.NO_ID moves the whole content.
     */
    public void moveSpinner(int spinner, int headerTranslationViewId, int footerTranslationViewId) {
        View header = view.findViewById(headerTranslationViewId);
        View footer = view.findViewById(footerTranslationViewId);
        if (header != null) {
            header.setTranslationY(Math.max(spinner, 0));
        }
        if (footer != null) {
            footer.setTranslationY(Math.min(spinner, 0));
        }
        boolean inner = spinner > 0 ? header != null : spinner < 0 && footer != null;
        view.setTranslationY(inner ? 0 : spinner);
    }
}
