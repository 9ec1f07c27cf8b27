/*
 * Contract for an ad source that shows a splash ad in a container and reports readiness.
 */
package addelegate;

import android.widget.FrameLayout;

import ads.bridge.AdEventDispatcher;

import stark.common.core.splash.ADBaseSplashActivity;

public interface AdDelegate {
    void showSplash(ADBaseSplashActivity activity, FrameLayout frameLayout, String posId, AdEventDispatcher event);

    boolean isReady();
}
