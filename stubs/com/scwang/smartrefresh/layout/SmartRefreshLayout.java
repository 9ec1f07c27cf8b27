// Stand-in for the SmartRefreshLayout library's pull-to-refresh layout (fields under the names the kernel uses).
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshContent;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class SmartRefreshLayout extends FrameLayout {
    /** Margins used for header and footer views whose layout params have none. */
    public static final ViewGroup.MarginLayoutParams G0 = new ViewGroup.MarginLayoutParams(-1, -1);

    /** The spinner: how far the content is pulled, down positive, up negative. */
    public int b_3;
    /** The state, and the vice state: the one wanted while the state may not change yet. */
    public RefreshState w0 = RefreshState.None, x0 = RefreshState.None;
    public RefreshHeader q0;
    public RefreshFooter r0;
    public RefreshContent s0;
    public RefreshKernel v0;
    /** Header and footer heights (g0, i0) and their insets from the top and the bottom (k0, l0). */
    public int g0, i0, k0, l0;
    /** Header and footer max drag rates (m0, n0) and trigger rates (o0, p0) of their heights. */
    public float m0 = 2.5f, n0 = 2.5f, o0 = 1f, p0 = 1f;
    /**
     * Enable refresh (A), load (B); clip a FixedBehind header (C) or footer (D); the header (E) or
     * footer (F) moves the content; the footer follows the content when there is no more data (G),
     * no more data (S) and that is shown (T).
     */
    public boolean A = true, B = true, C, D, E = true, F = true, G, S, T;
    /** Content views translated instead of the whole content while pulling down (r) or up (s). */
    public int r = View.NO_ID, s = View.NO_ID;
    /** The touch x, the background paint and the header (z0) and footer (A0) background colours. */
    public float j;
    public Paint t0;
    public int z0, A0;
    /** The animation's interpolator and duration (ms). */
    public Interpolator y = new DecelerateInterpolator();
    public int f = 300;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    /**
     * Animates the spinner to endSpinner through the kernel; null when it is already there. Ending
     * at 0 brings the state to rest (None).
     */
    public ValueAnimator g(int endSpinner, int startDelay, Interpolator interpolator, int duration) {
        if (b_3 == endSpinner) {
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofInt(b_3, endSpinner);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v0.moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (b_3 == 0) {
                    m(RefreshState.None);
                }
            }
        });
        animator.start();
        return animator;
    }

    public void m(RefreshState state) {
        w0 = state;
        x0 = state;
    }

    /** Keeps the wanted state while another is opening or finishing; otherwise it is dropped. */
    public void setViceState(RefreshState state) {
        if (w0.isOpening || w0.isFinishing) {
            x0 = state;
        }
    }

    public boolean j(boolean enable) {
        return enable;
    }

    /** A FixedBehind part is only seen when the content moves away from it. */
    public boolean k(boolean enable, RefreshInternal internal) {
        return enable || internal.getSpinnerStyle() == SpinnerStyle.FixedBehind;
    }

    public void setStateRefreshing(boolean notify) {
        m(RefreshState.Refreshing);
    }

    public void setStateLoading(boolean notify) {
        m(RefreshState.Loading);
    }
}
