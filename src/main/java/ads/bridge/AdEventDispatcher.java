/*
 * Routes callbacks from many listener interfaces (ad loading and display events, a pull-to-refresh
 * kernel, a permission rationale prompt, title bar clicks, an OkHttp event listener factory and
 * picture selection) through one class whose single target field is cast to whatever the int type
 * code chosen at construction calls for. Ad events are repacked into SparseArray result packs and
 * handed to the callback of an ad holder or wrapper, or to a banner bridge's mGMAd. The load
 * callbacks create the wrapper that later click, show, close and reward events look up, so those
 * later events are dropped until a load callback has run. The refresh methods read and write the
 * SmartRefreshLayout's fields directly: moveSpinner recomputes drag state, content offset and
 * header and footer placement on each call, and setState turns a requested RefreshState into a
 * primary or vice state. The getInstance singleton instead holds a memory cache sized from the
 * heap limit.
 */
package ads.bridge;

import checks.ParamChecks;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.internal.A_2;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.t_2;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshContent;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.stark.jigsaw.pinct.PinChangTuActivity;
import com.stark.more.CommonMoreInfoActivity;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.picselect.fragment.SelectVideoFragment;

import gdtad.AdErrorWrapper;
import gdtad.InterstitialAdHolder;
import gdtad.InterstitialAdHolderLite;
import gdtad.InterstitialAdWrapper;
import gdtad.InterstitialAdWrapperLite;
import gdtad.NativeAdHolder;
import gdtad.NativeAdItem;
import gdtad.NativeAdItemHelper;
import gdtad.NativeAdWrapper;
import gdtad.NativeExpressAdWrapper;
import gdtad.NativeExpressHolder;
import gdtad.NativeExpressItem;
import gdtad.RewardAdHolderBase;
import gdtad.RewardAdWrapper;

import gdtbridge.AdSlotConfig;
import gdtbridge.BannerAdBridge;
import gdtbridge.ExpressAdBridge;
import gdtbridge.InitCallbackBridge;
import gdtbridge.NativeAdBridge;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import logging.AdLog;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Route;

import addelegate.AdDelegate;

import stark.common.basic.device.DeviceCheckUtil;
import stark.common.core.appconfig.AppConfig;
import stark.common.core.splash.ADBaseSplashActivity;

import titlebar.TitleBarListener;

import zoom.ImageZoomView;

//Event dispatcher 回调事件分发器
public final class AdEventDispatcher implements RefreshKernel, AdDelegate, PermissionUtils.OnRationaleListener.ShouldRequest, TitleBarListener, NativeADUnifiedListener, UnifiedInterstitialADListener, NativeExpressMediaListener, RewardVideoADListener, NativeADEventListener, UnifiedBannerADListener, GDTAppDialogClickListener, EventListener.Factory {
    /**
     * Shared instance built by getInstance with double-checked locking; being volatile, a thread
     * that reads a non-null value also sees the target that was set before it was assigned.
     */
    public static volatile AdEventDispatcher instance;
    /**
     * Picks the cast each callback applies to target, fixed for the object's life: 13 and 14 are
     * the two interstitial holders, 12 the native holder, 16 the express holder, 18 and 19 the
     * native and express bridges, 10 the jigsaw activity, 9 the permission activity and 25 a route
     * set; several callbacks treat any unmatched code as a banner bridge.
     */
    public final int type;
    /**
     * The one object every method casts; a type code paired with the wrong kind of target only
     * fails, with a ClassCastException, when a callback arrives.
     */
    public Object target;
    /**
     * Leaves target null, so the caller has to assign it before any callback that casts it runs.
     */
    public AdEventDispatcher(int type) {
        this.type = type;
    }
    /**
     * Returns the shared type-0 instance, creating it on first use; the second null check inside
     * the lock stops two threads that both saw null from each building a cache.
     */
    public static AdEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (AdEventDispatcher.class) {
                if (instance == null) {
                    //缓存大小为最大内存的八分之一
                    AdEventDispatcher tmp = new AdEventDispatcher(0);
                    // One eighth of the heap limit, e.g. a maxMemory of 536870912 gives 67108864;
                    // the int cast holds while that quotient fits in an int.
                    int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8L);
                    tmp.target = (new MemoryCache(maxSize));
                    // The object is fully filled through tmp before it is published, so a thread
                    // passing the unlocked check never sees it with a null target.
                    instance = tmp;
                }
            }
        }
        return instance;
    }

    /**
     * Binds any target to any type code; the caller must pair them as the callbacks expect.
     */
    public AdEventDispatcher(Object event, int type) {
        this.type = type;
        this.target = event;
    }

    /**
     * Type 25 with an empty insertion-ordered set, which removeRoute later shrinks.
     */
    public AdEventDispatcher() {
        this.type = 25;
        this.target = new LinkedHashSet<>();
    }

    /**
     * Type 9 binds the transient activity that again() either re-asks permissions from or closes;
     * the request argument is not kept.
     */
    public AdEventDispatcher(com.blankj.utilcode.util.q request, UtilsTransActivity activity) {
        this.type = 9;
        this.target = activity;
    }

    /**
     * When the answer is to ask again, the permissions are asked for with request code 1;
     * otherwise the host activity is closed at once.
     */
    @Override
    public void again(boolean again) {
        UtilsTransActivity target = (UtilsTransActivity) this.target;
        if (again) {
            target.requestPermissions(t_2.j.f_3.toArray(new String[0]), 1);
        } else {
            target.finish();
        }
    }

    /**
     * Shows a splash ad through the AdDelegate held in this.target only when the app config does
     * not block ads for the activity, ads are enabled and the device passes the real-user check;
     * in every other case the event dispatcher moves straight on to the main screen, so the splash
     * never waits on an ad that will not come.
     */
    @Override
    public void showSplash(ADBaseSplashActivity target, FrameLayout frameLayout, String posId, AdEventDispatcher event) {
        AppConfig config = AppConfig.getInstance();
        if (!config.isAdBlocked(target)
                && config.isAdEnabled()
                && DeviceCheckUtil.isRealUserDevice()) {
            // The parameter named target shadows the field, hence the explicit this.target for the
            // delegate.
            AdDelegate target2 = (AdDelegate) this.target;
            target2.showSplash(target, frameLayout, posId, event);
        } else {
            // The event dispatcher must hold the splash activity as its target, since goToMain
            // casts it.
            event.goToMain();
        }
    }

    /**
     * Requires a dispatcher bound to an ADBaseSplashActivity; any other target throws on the cast.
     */
    public void goToMain() {
        ((ADBaseSplashActivity) this.target).goToMainActivity();
    }

    /**
     * Returns whatever the layout's g builds for the given end value; setState(None) calls it with
     * 0 when the spinner is off rest.
     */
    public ValueAnimator createRefreshAnimator(int endSpinner) {
        SmartRefreshLayout target = (SmartRefreshLayout) this.target;
        // The second argument is always 0 here; y and f are passed through from the layout
        // unchanged.
        return target.g(endSpinner, 0, target.y, target.f);
    }

    /**
     * The Paint is made lazily, only once a nonzero color arrives, so a zero color never allocates
     * one. A part that is neither the header (q0) nor the footer (r0) is ignored.
     */
    public void requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor) {
        SmartRefreshLayout target = (SmartRefreshLayout) this.target;
        // The Paint stays null until a nonzero color is seen, so the later redraw checks on t0
        // also fail for layouts that never set a color.
        if (target.t0 == null && backgroundColor != 0) {
            target.t0 = new Paint();
        }
        if (internal.equals(target.q0)) {
            target.z0 = backgroundColor;
        } else if (internal.equals(target.r0)) {
            target.A0 = backgroundColor;
        }
    }

    /**
     * Applies a new spinner value to the layout: it records it in b_3, updates the pull state
     * while dragging, shifts the content, redraws when a background is exposed, and finally
     * re-places and notifies the header for values at or above zero and the footer for values at
     * or below zero.
     */
    public void moveSpinner(int spinner1, boolean isDragging) {
        SmartRefreshLayout target = (SmartRefreshLayout) this.target;
        // A repeated value is only processed when the header or footer supports horizontal drag,
        // because those parts still need onHorizontalDrag with the new x position while the
        // vertical value stays put.
        if (target.b_3 == spinner1) {
            RefreshHeader header = target.q0;
            if (header == null || !header.isSupportHorizontalDrag()) {
                RefreshFooter footer = target.r0;
                if (footer == null || !footer.isSupportHorizontalDrag()) {
                    return;
                }
            }
        }
        // The old value is kept because later branches compare against it; moving from -40 to 0,
        // for example, still runs the footer block so the footer learns it is closed.
        int oldSpinner = target.b_3;
        target.b_3 = spinner1;
        // Pull-state changes only happen while dragging and only when the current state is a
        // dragging or opening one.
        if (isDragging) {
            RefreshState refreshState = target.x0;
            if (refreshState.isDragging || refreshState.isOpening) {
                // With g0 = 100 and o0 = 1.0, a spinner of 120 asks for ReleaseToRefresh and 60
                // for PullDownToRefresh; ReleaseToTwoLevel is left alone so a two-level pull is
                // not downgraded.
                if (spinner1 > target.g0 * target.o0) {
                    if (target.w0 != RefreshState.ReleaseToTwoLevel) {
                        // v0 receives the request; the load-side branches below only apply while S
                        // is false.
                        target.v0.setState(RefreshState.ReleaseToRefresh);
                    }
                } else if (-spinner1 > target.i0 * target.p0 && !target.S) {
                    target.v0.setState(RefreshState.ReleaseToLoad);
                } else if (spinner1 < 0 && !target.S) {
                    target.v0.setState(RefreshState.PullUpToLoad);
                } else if (spinner1 > 0) {
                    target.v0.setState(RefreshState.PullDownToRefresh);
                }
            }
        }

        // Content movement is skipped altogether when the layout has no content s0.
        RefreshContent content = target.s0;
        SpinnerStyle translate = SpinnerStyle.Translate;
        if (content != null) {
            int offset;
            boolean willTranslation;
            // For a non-negative spinner the content follows it when k(E, header) holds; otherwise
            // it is reset to 0 only when coming from a negative value, e.g. old -30, new 10 resets
            // the pulled-up content.
            if (spinner1 >= 0) {
                RefreshInternal header = target.q0;
                if (header != null) {
                    // Without a header, a positive spinner never moves the content.
                    if (target.k(target.E, header)) {
                        offset = spinner1;
                        willTranslation = true;
                    } else if (oldSpinner >= 0) {
                        offset = 0;
                        willTranslation = false;
                    } else {
                        offset = 0;
                        willTranslation = true;
                    }
                } else {
                    offset = 0;
                    willTranslation = false;
                }
            } else {
                offset = 0;
                willTranslation = false;
            }

            // A spinner of exactly 0 runs both blocks, and the footer's result replaces the
            // header's when the footer applies.
            if (spinner1 <= 0) {
                RefreshFooter footer = target.r0;
                if (footer != null) {
                    if (target.k(target.F, footer)) {
                        offset = spinner1;
                        willTranslation = true;
                    } else if (oldSpinner > 0) {
                        offset = 0;
                        willTranslation = true;
                    }
                }
            }

            // Nothing below runs when the offset was not marked for translation, so a spinner
            // change that moves no content also skips the footer shift and redraw.
            if (willTranslation) {
                target.s0.moveSpinner(offset, target.r, target.s);
                // With S, T and G all set, a Translate-style footer is pushed down by the offset
                // but never up, because negative offsets are clamped to 0.
                if (target.S && target.T && target.G) {
                    RefreshFooter footer = target.r0;
                    if (footer != null && footer.getSpinnerStyle() == translate && target.j(target.B)) {
                        target.r0.getView().setTranslationY(Math.max(0, offset));
                    }
                }

                SpinnerStyle fixedBehind = SpinnerStyle.FixedBehind;
                RefreshInternal clipHeader;
                boolean headerTranslation;
                // The header area needs repainting when C is set with a FixedBehind header, or
                // when a header background color z0 was given through requestDrawBackgroundFor.
                if ((!target.C || (clipHeader = target.q0) == null || clipHeader.getSpinnerStyle() != fixedBehind) && target.z0 == 0) {
                    headerTranslation = false;
                } else {
                    headerTranslation = true;
                }

                RefreshFooter clipFooter;
                boolean footerTranslation;
                if ((!target.D || (clipFooter = target.r0) == null || clipFooter.getSpinnerStyle() != fixedBehind) && target.A0 == 0) {
                    footerTranslation = false;
                } else {
                    footerTranslation = true;
                }

                // The header side redraws for offsets at or above zero or when leaving a positive
                // value; the footer side mirrors this for values at or below zero.
                if (headerTranslation && (offset >= 0 || oldSpinner > 0) || footerTranslation && (offset <= 0 || oldSpinner < 0)) {
                    target.invalidate();
                }
            }
        }

        // Header work runs for non-negative values and also for the step that leaves a positive
        // value, so the header sees its final offset of 0.
        if ((spinner1 >= 0 || oldSpinner > 0) && target.q0 != null) {
            int headerOffset = Math.max(spinner1, 0);
            int headerHeight = target.g0;
            int extendHeaderHeight = (int) (headerHeight * target.m0);
            // E.g. an offset of 50 on a header height of 100 gives 0.5; a zero height divides by 1
            // so the fraction is the raw offset instead of Infinity or NaN.
            float percent = headerOffset * 1.0F / (headerHeight == 0 ? 1 : headerHeight);
            // Besides the j(A) case, the header still follows while a finished refresh springs
            // back without a finger on screen.
            if (target.j(target.A) || target.w0 == RefreshState.RefreshFinish && !isDragging) {
                // Placement and onMoving are skipped for a repeated value, which only reaches here
                // through the horizontal-drag exception above.
                if (oldSpinner != target.b_3) {
                    // A Translate header moves by the spinner itself; a redraw is needed when a
                    // background color is painted and the content did not move with the header.
                    if (target.q0.getSpinnerStyle() == translate) {
                        target.q0.getView().setTranslationY(target.b_3);
                        if (target.z0 != 0 && target.t0 != null && !target.k(target.E, target.q0)) {
                            target.invalidate();
                        }
                    } else if (target.q0.getSpinnerStyle().scale) {
                        // Scaling styles are remeasured to the spinner height and laid out again
                        // at the top.
                        View headerView = target.q0.getView();
                        ViewGroup.LayoutParams lpp = headerView.getLayoutParams();
                        ViewGroup.MarginLayoutParams lp = lpp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lpp : SmartRefreshLayout.G0;
                        // The height is the offset minus the vertical margins, clamped at 0, e.g.
                        // an offset of 30 with margins of 20 + 20 measures 0.
                        headerView.measure(View.MeasureSpec.makeMeasureSpec(headerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max(target.b_3 - lp.bottomMargin - lp.topMargin, 0), View.MeasureSpec.EXACTLY));
                        int left = lp.leftMargin;
                        // The header's top edge is its top margin plus k0.
                        int top = lp.topMargin + target.k0;
                        headerView.layout(left, top, left + headerView.getMeasuredWidth(), top + headerView.getMeasuredHeight());
                    }
                    target.q0.onMoving(isDragging, headerOffset, headerHeight, extendHeaderHeight, percent);
                }

                // E.g. j = 54 on a width of 1080 reports x 54 and fraction 0.05; a zero width
                // divides by 1.
                if (isDragging && target.q0.isSupportHorizontalDrag()) {
                    int offsetX = (int) target.j;
                    int width = target.getWidth();
                    float percentX = target.j / (width == 0 ? 1 : width);
                    target.q0.onHorizontalDrag(offsetX, percentX, width);
                }
            }
        }

        // Footer handling mirrors the header for values at or below zero and for the step leaving
        // a negative value.
        if ((spinner1 <= 0 || oldSpinner < 0) && target.r0 != null) {
            // The footer offset is positive for upward pulls, e.g. -40 gives 40, while any
            // positive spinner gives 0.
            int footerOffset = -Math.min(spinner1, 0);
            int footerHeight = target.i0;
            int extendFooterHeight = (int) (footerHeight * target.n0);
            float percent = footerOffset * 1.0F / (footerHeight == 0 ? 1 : footerHeight);
            // As with the header, a finished load keeps updating the footer while it springs back
            // without dragging.
            if (target.j(target.B) || target.w0 == RefreshState.LoadFinish && !isDragging) {
                if (oldSpinner != target.b_3) {
                    if (target.r0.getSpinnerStyle() == translate) {
                        target.r0.getView().setTranslationY(target.b_3);
                        if (target.A0 != 0 && target.t0 != null && !target.k(target.F, target.r0)) {
                            target.invalidate();
                        }
                    } else if (target.r0.getSpinnerStyle().scale) {
                        View footerView = target.r0.getView();
                        ViewGroup.LayoutParams lpp = footerView.getLayoutParams();
                        ViewGroup.MarginLayoutParams lp = lpp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lpp : SmartRefreshLayout.G0;
                        footerView.measure(View.MeasureSpec.makeMeasureSpec(footerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max(-target.b_3 - lp.bottomMargin - lp.topMargin, 0), View.MeasureSpec.EXACTLY));
                        int left = lp.leftMargin;
                        int top = lp.topMargin;
                        // The footer's bottom edge sits at the layout height plus the top margin
                        // minus l0, and the view is laid out upward from there by its measured
                        // height.
                        int bottom = target.getMeasuredHeight() + top - target.l0;
                        footerView.layout(left, bottom - footerView.getMeasuredHeight(), left + footerView.getMeasuredWidth(), bottom);
                    }

                    target.r0.onMoving(isDragging, footerOffset, footerHeight, extendFooterHeight, percent);
                }

                // The horizontal drag report matches the header's, using the same j and width.
                if (isDragging && target.r0.isSupportHorizontalDrag()) {
                    int offsetX = (int) target.j;
                    int width = target.getWidth();
                    float percentX = target.j / (width == 0 ? 1 : width);
                    target.r0.onHorizontalDrag(offsetX, percentX, width);
                }
            }
        }
    }

    /**
     * Turns a requested state into a change on the layout: it applies it through m when the layout
     * allows it, and otherwise stores it with setViceState; cases 8, 13 and 16 always apply.
     */
    public void setState(RefreshState state) {
        int ordinal = state.ordinal();
        SmartRefreshLayout target = (SmartRefreshLayout) this.target;
        // The cases assume the RefreshState declaration order, so case 5 is ReleaseToRefresh and
        // case 14 RefreshFinish; reordering the enum would route requests to the wrong branch.
        switch (ordinal) {
            // None applies at once only with the spinner already at 0; with the spinner away from
            // 0 only the return animator is created and the state is left as it is.
            case 0: {
                RefreshState current = target.w0;
                RefreshState none = RefreshState.None;
                if (current != none && target.b_3 == 0) {
                    target.m(none);
                    break;
                }
                if (target.b_3 != 0) {
                    createRefreshAnimator(0);
                }
                break;
            }
            case 1:
                // Refresh-side requests need j(A) and a current state that is not opening;
                // otherwise they become the vice state.
                if (!target.w0.isOpening && target.j(target.A)) {
                    target.m(RefreshState.PullDownToRefresh);
                    break;
                }
                target.setViceState(RefreshState.PullDownToRefresh);
                break;
            case 2:
                if (target.j(target.B)) {
                    RefreshState current = target.w0;
                    // Load-side requests also need a state that is neither opening nor finishing
                    // and need S, G and T not all set; when all three are set the request is only
                    // kept as the vice state.
                    if (!current.isOpening && !current.isFinishing && (!target.S || !target.G || !target.T)) {
                        target.m(RefreshState.PullUpToLoad);
                        break;
                    }
                }
                target.setViceState(RefreshState.PullUpToLoad);
                break;
            case 3:
                if (!target.w0.isOpening && target.j(target.A)) {
                    target.m(RefreshState.PullDownCanceled);
                    // After a cancel is applied, a None request follows right away, so the layout
                    // either settles or starts animating back to 0.
                    setState(RefreshState.None);
                    break;
                }
                target.setViceState(RefreshState.PullDownCanceled);
                break;
            case 4:
                if (target.j(target.B) && !target.w0.isOpening && (!target.S || !target.G || !target.T)) {
                    target.m(RefreshState.PullUpCanceled);
                    setState(RefreshState.None);
                    break;
                }
                target.setViceState(RefreshState.PullUpCanceled);
                break;
            case 5:
                if (!target.w0.isOpening && target.j(target.A)) {
                    target.m(RefreshState.ReleaseToRefresh);
                    break;
                }
                target.setViceState(RefreshState.ReleaseToRefresh);
                break;
            case 6:
                if (target.j(target.B)) {
                    RefreshState current = target.w0;
                    if (!current.isOpening && !current.isFinishing && (!target.S || !target.G || !target.T)) {
                        target.m(RefreshState.ReleaseToLoad);
                        break;
                    }
                }
                target.setViceState(RefreshState.ReleaseToLoad);
                break;
            case 7:
                if (!target.w0.isOpening && target.j(target.A)) {
                    target.m(RefreshState.ReleaseToTwoLevel);
                    break;
                }
                target.setViceState(RefreshState.ReleaseToTwoLevel);
                break;
            case 8:
                // Two-level release, TwoLevel and TwoLevelFinish are applied without any check.
                target.m(RefreshState.TwoLevelReleased);
                break;
            case 9:
                if (!target.w0.isOpening && target.j(target.A)) {
                    target.m(RefreshState.RefreshReleased);
                    break;
                }
                target.setViceState(RefreshState.RefreshReleased);
                break;
            case 10:
                if (!target.w0.isOpening && target.j(target.B)) {
                    target.m(RefreshState.LoadReleased);
                    break;
                }
                target.setViceState(RefreshState.LoadReleased);
                break;
            case 11:
                // Refreshing and Loading go through the layout's own setters with true rather than
                // through m.
                target.setStateRefreshing(true);
                break;
            case 12:
                target.setStateLoading(true);
                break;
            case 13:
                target.m(RefreshState.TwoLevel);
                break;
            case 14:
                // A finish only applies to the matching running state, so a finish arriving after
                // the state moved on is ignored.
                if (target.w0 == RefreshState.Refreshing) {
                    target.m(RefreshState.RefreshFinish);
                }
                break;
            case 15:
                if (target.w0 == RefreshState.Loading) {
                    target.m(RefreshState.LoadFinish);
                }
                break;
            case 16:
                target.m(RefreshState.TwoLevelFinish);
                break;
            default:
                break;
        }
    }

    /**
     * Reads one identifier string from a content provider chosen by discriminant 0 to 5; cases 1,
     * 2 and 4 append the package name to the path. Any other discriminant returns null without a
     * query, and target must be a Context.
     */
    public String queryVivoId(int discriminant, String packageName) {
        Uri uri;
        switch (discriminant) {
            case 0:{
                //OAID
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                break;
            }
            case 1:{
                //VAID
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + packageName);
                break;
            }
            case 2:{
                //AAID
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + packageName);
                break;
            }
            case 3:{
                //UDID
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID");
                break;
            }
            case 4:{
                //开关状态
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + packageName);
                break;
            }
            case 5: {
                uri = Uri.parse("content://com.vivo.abe.exidentifier/guid");
                break;
            }
            default:
                uri = null;
        }
        // Only the discriminants listed above reach the query.
        if (uri == null) {
            return null;
        } else {
            String vivoId = null;
            Cursor cursor = null;
            try {
                // Any exception during query or read is logged and turned into null, and the
                // finally block still closes the cursor on that path.
                ContentResolver vmsContentResolver = ((Context) target).getContentResolver();
                cursor = vmsContentResolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    // Only the first row is read; an empty cursor leaves the result null.
                    if (cursor.moveToNext()) {
                        vivoId = cursor.getString(cursor.getColumnIndex("value"));
                    }
                } else {
                    Log.d("VMS_SDK_DB", "return cursor is null,return");
                }
            } catch (Exception e) {
                Log.e("VMS_SDK_DB", "return cursor is error");
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return vivoId;
        }
    }
    /**
     * Each call gets the same EventListener held in target; the call itself is only checked for
     * null.
     */
    @Override
    public EventListener create(Call call) {
        ParamChecks.checkNotNull(call, "call");
        return (EventListener) this.target;
    }

    /**
     * Synchronized on this dispatcher so concurrent removals do not interleave; removing a route
     * that is not in the set changes nothing.
     */
    public synchronized void removeRoute(Route route) {
        ParamChecks.checkNotNull(route, "route");
        ((LinkedHashSet) target).remove(route);
    }

    /**
     * Reward-video click: forwarded only once onADLoad or onVideoCached has created the wrapper
     * and that wrapper has a callback set; earlier clicks are dropped.
     */
    @Override
    public void onADClick() {
        AdLog.d("adn onADClick");
        RewardAdWrapper wrapper = ((RewardAdHolderBase) this.target).wrapper;
        if (wrapper != null && wrapper.callback != null) {
            SparseArray<Object> resultPack = new SparseArray<>();
            A_2.k(60004, resultPack, -99999987, -99999985, Void.class);
            wrapper.callback.apply(resultPack);
        }
    }

    /**
     * Type 13 and 14 send the 60004 pack to their interstitial wrapper, 18 and 19 notify their
     * bridge, and any other type is cast to BannerAdBridge and sends 1009 to mGMAd when it is set.
     */
    @Override
    public void onADClicked() {
        switch (type) {
            case 13:{
                AdLog.d("onADClicked");
                InterstitialAdWrapper wrapper = ((InterstitialAdHolder) this.target).wrapper;
                if (wrapper != null && wrapper.callback != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    A_2.k(60004, resultPack, -99999987, -99999985, Void.class);
                    wrapper.callback.apply(resultPack);
                }
                break;
            }
            case 14:{
                AdLog.d("onADClicked");
                InterstitialAdWrapperLite wrapper = ((InterstitialAdHolderLite) this.target).wrapper;
                if (wrapper != null && wrapper.callback != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    A_2.k(60004, resultPack, -99999987, -99999985, Void.class);
                    wrapper.callback.apply(resultPack);
                }
                break;
            }
            case 18:{
                ((NativeAdBridge) this.target).notifyOnClickAd();
                break;
            }
            case 19:{
                ((ExpressAdBridge) this.target).notifyOnClickAd();
                break;
            }
            default:{
                MediationBaseAdBridge bridge = (BannerAdBridge) this.target;
                if (bridge.mGMAd != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    A_2.k(1009, resultPack, -99999987, -99999985, Void.class);
                    bridge.mGMAd.apply(resultPack);
                }
                break;
            }
        }
    }

    /**
     * Type 18 notifies the native bridge; every other type is cast to ExpressAdBridge.
     */
    @Override
    public void onADExposed() {
        switch (type) {
            case 18:{
                ((NativeAdBridge) this.target).notifyOnShowAd();
                break;
            }
            default:{
                ((ExpressAdBridge) this.target).notifyOnShowAd();
                break;
            }
        }
    }

    /**
     * Interstitial types 13 and 14 send 60006 to their wrapper; any other type is treated as a
     * banner and sends 1014.
     */
    @Override
    public void onADClosed() {
        switch (type) {
            case 13:{
                AdLog.d("onADClose");
                InterstitialAdWrapper wrapper = ((InterstitialAdHolder) this.target).wrapper;
                if (wrapper != null && wrapper.callback != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    A_2.k(60006, resultPack, -99999987, -99999985, Void.class);
                    wrapper.callback.apply(resultPack);
                }
                break;
            }
            case 14:{
                AdLog.d("onADClose");
                InterstitialAdWrapperLite wrapper = ((InterstitialAdHolderLite) this.target).wrapper;
                if (wrapper != null && wrapper.callback != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    A_2.k(60006, resultPack, -99999987, -99999985, Void.class);
                    wrapper.callback.apply(resultPack);
                }
                break;
            }
            default:{
                MediationBaseAdBridge bridge = (BannerAdBridge) this.target;
                if (bridge.mGMAd != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    A_2.k(1014, resultPack, -99999987, -99999985, Void.class);
                    bridge.mGMAd.apply(resultPack);
                }
                break;
            }
        }
    }

    /**
     * Type 13 ignores this event; 14 sends 60012 to its wrapper, and any other type is treated as
     * a banner and sends 1016.
     */
    @Override
    public void onADLeftApplication() {
        switch (type) {
            case 13:break;
            case 14:{
                AdLog.d("onADLeftApplication");
                InterstitialAdWrapperLite wrapper = ((InterstitialAdHolderLite) this.target).wrapper;
                if (wrapper != null && wrapper.callback != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    A_2.k(60012, resultPack, -99999987, -99999985, Void.class);
                    wrapper.callback.apply(resultPack);
                }
                break;
            }
            default:{
                MediationBaseAdBridge bridge = (BannerAdBridge) this.target;
                if (bridge.mGMAd != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    A_2.k(1016, resultPack, -99999987, -99999985, Void.class);
                    bridge.mGMAd.apply(resultPack);
                }
                break;
            }
        }
    }

    /**
     * Only type 13 ignores the event; every other type is cast to InterstitialAdHolderLite and
     * sends 60011.
     */
    @Override
    public void onADOpened() {
        switch (type) {
            case 13:{
                break;
            }

            default:{
                AdLog.d("onADOpened");
                InterstitialAdWrapperLite wrapper = ((InterstitialAdHolderLite) this.target).wrapper;
                if (wrapper != null && wrapper.callback != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    A_2.k(60011, resultPack, -99999987, -99999985, Void.class);
                    wrapper.callback.apply(resultPack);
                }
                break;
            }
        }
    }
    /**
     * Reward-video close sends the same 60006 pack as the interstitial close, again only through
     * an existing wrapper.
     */
    @Override
    public void onADClose() {
        AdLog.d("adn onADClose");
        RewardAdWrapper wrapper = ((RewardAdHolderBase) this.target).wrapper;
        if (wrapper != null && wrapper.callback != null) {
            SparseArray<Object> resultPack = new SparseArray<>();
            A_2.k(60006, resultPack, -99999987, -99999985, Void.class);
            wrapper.callback.apply(resultPack);
        }
    }

    /**
     * Interstitial types send 60009 to their wrapper; any other type is treated as a banner and
     * sends 1008.
     */
    @Override
    public void onADExposure() {
        switch (type) {
            case 13:{
                AdLog.d("onADExposure");
                InterstitialAdWrapper wrapper = ((InterstitialAdHolder) this.target).wrapper;
                if (wrapper != null && wrapper.callback != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    A_2.k(60009, resultPack, -99999987, -99999985, Void.class);
                    wrapper.callback.apply(resultPack);
                }
                break;
            }
            case 14:{
                AdLog.d("onADExposure");
                InterstitialAdWrapperLite wrapper = ((InterstitialAdHolderLite) this.target).wrapper;
                if (wrapper != null && wrapper.callback != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    A_2.k(60009, resultPack, -99999987, -99999985, Void.class);
                    wrapper.callback.apply(resultPack);
                }
                break;
            }
            default:{
                MediationBaseAdBridge bridge = (BannerAdBridge) this.target;
                if (bridge.mGMAd != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    A_2.k(1008, resultPack, -99999987, -99999985, Void.class);
                    bridge.mGMAd.apply(resultPack);
                }
                break;
            }
        }
    }

    /**
     * The express exposure event is accepted and has no effect.
     */
    @Override
    public void onADExpose() {
    }

    /**
     * Interstitial types report a successful load to the holder's own callback, while banners
     * report once to their loader.
     */
    @Override
    public void onADReceive() {
        switch (type) {
            case 13:{
                AdLog.d("adn onADReceive");
                InterstitialAdHolder holder = (InterstitialAdHolder) this.target;
                // No callback means no wrapper is made either, and clicks, exposures and closes
                // stay dropped for that ad.
                if (holder.callback != null) {
                    // The wrapper is created once and reused, so a second receive or a later
                    // onVideoCached hands out the same object.
                    if (holder.wrapper == null) {
                        InterstitialAdWrapper adWrapper = new InterstitialAdWrapper();
                        adWrapper.ad = holder.ad;
                        holder.wrapper = adWrapper;
                    }
                    SparseArray<Object> resultPack = new SparseArray<>();
                    resultPack.put(-99999987, 60008);
                    resultPack.put(-99999985, null);
                    resultPack.put(50005, holder.wrapper);
                    holder.callback.apply(resultPack);
                }
                break;
            }
            case 14:{
                AdLog.d("adn onADReceive");
                InterstitialAdHolderLite holder = (InterstitialAdHolderLite) this.target;
                if (holder.callback != null) {
                    if (holder.wrapper == null) {
                        InterstitialAdWrapperLite adWrapper = new InterstitialAdWrapperLite();
                        adWrapper.ad = holder.ad;
                        holder.wrapper = adWrapper;
                    }
                    SparseArray<Object> resultPack = new SparseArray<>();
                    resultPack.put(-99999987, 60008);
                    resultPack.put(-99999985, null);
                    resultPack.put(50005, holder.wrapper);
                    holder.callback.apply(resultPack);
                }
                break;
            }
            // Any type other than 13 and 14 is treated as a banner bridge here.
            default:{
                BannerAdBridge bridge = (BannerAdBridge) this.target;
                // resultNotified makes the first of onADReceive or onNoAD the only result the
                // loader hears.
                if (!bridge.resultNotified) {
                    bridge.resultNotified = true;
                    AdSlotConfig slotConfig = bridge.slotConfig;
                    if (bridge.bannerView != null) {
                        // Client bidding reports the raw eCPM and multi bidding the eCPM level;
                        // with neither, or with no banner view, no price is set but success is
                        // still reported.
                        if (slotConfig.loader.isClientBidding()) {
                            int ecpm = bridge.bannerView.getECPM();
                            // A non-positive eCPM is reported as 0.0, e.g. -1 becomes 0.0 while
                            // 350 stays 350.
                            bridge.setCpm(ecpm > 0 ? ecpm : 0.0);
                        } else if (slotConfig.loader.isMultiBidding()) {
                            bridge.setCpmLevel(bridge.bannerView.getECPMLevel());
                        }
                    }
                    slotConfig.loader.notifyAdSuccess(bridge, bridge.mGMAd);
                }
                break;
            }
        }
    }

    @Override
    public void onADShow() {
        AdLog.d("adn onADShow");
        RewardAdWrapper wrapper = ((RewardAdHolderBase) this.target).wrapper;
        if (wrapper != null && wrapper.callback != null) {
            SparseArray<Object> resultPack = new SparseArray<>();
            A_2.k(60002, resultPack, -99999987, -99999985, Void.class);
            wrapper.callback.apply(resultPack);
        }
    }

    /**
     * Type 13 sends 60003 to its holder and builds the wrapper if missing, as onADReceive does.
     */
    @Override
    public void onVideoCached() {
        switch (type) {
            case 13:{
                AdLog.d("adn onVideoCached");
                InterstitialAdHolder holder = (InterstitialAdHolder) this.target;
                if (holder.callback != null) {
                    if (holder.wrapper == null) {
                        InterstitialAdWrapper adWrapper = new InterstitialAdWrapper();
                        adWrapper.ad = holder.ad;
                        holder.wrapper = adWrapper;
                    }
                    SparseArray<Object> resultPack = new SparseArray<>();
                    resultPack.put(-99999987, 60003);
                    resultPack.put(-99999985, null);
                    resultPack.put(50005, holder.wrapper);
                    holder.callback.apply(resultPack);
                }
                break;
            }
            // The lite interstitial ignores video caching.
            case 14:break;
            // Every other type is treated as a reward-video holder, whose wrapper this may create
            // before or after onADLoad does.
            default:{
                AdLog.d("adn onVideoCached");
                RewardAdHolderBase holder = (RewardAdHolderBase) this.target;
                if (holder.callback != null) {
                    if (holder.wrapper == null) {
                        RewardAdWrapper adWrapper = new RewardAdWrapper();
                        adWrapper.ad = holder.ad;
                        holder.wrapper = adWrapper;
                    }
                    SparseArray<Object> resultPack = new SparseArray<>();
                    resultPack.put(-99999987, 60003);
                    resultPack.put(-99999985, null);
                    resultPack.put(50005, holder.wrapper);
                    holder.callback.apply(resultPack);
                }
                break;
            }
        }
    }

    /**
     * Reward-video completion goes to the wrapper callback, so it is dropped when no load callback
     * created the wrapper.
     */
    @Override
    public void onVideoComplete() {
        AdLog.d("adn onVideoComplete");
        RewardAdWrapper wrapper = ((RewardAdHolderBase) this.target).wrapper;
        if (wrapper != null && wrapper.callback != null) {
            SparseArray<Object> resultPack = new SparseArray<>();
            A_2.k(60005, resultPack, -99999987, -99999985, Void.class);
            wrapper.callback.apply(resultPack);
        }
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Here the target is the express wrapper itself, so only its callback is checked.
     */
    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        AdLog.d("onVideoComplete nativeExpressADView = " + nativeExpressADView);
        NativeExpressAdWrapper wrapper = (NativeExpressAdWrapper) this.target;
        if (wrapper.callback != null) {
            SparseArray<Object> resultPack = new SparseArray<>();
            A_2.k(60005, resultPack, -99999987, -99999985, Void.class);
            wrapper.callback.apply(resultPack);
        }
    }

    /**
     * The error reaches the express callback wrapped in AdErrorWrapper under key 50006 together
     * with 60010.
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        AdLog.d("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
        NativeExpressAdWrapper wrapper = (NativeExpressAdWrapper) this.target;
        if (wrapper.callback != null) {
            SparseArray<Object> resultPack = new SparseArray<>();
            resultPack.put(-99999987, 60010);
            resultPack.put(-99999985, Void.class);
            resultPack.put(50006, new AdErrorWrapper(adError));
            wrapper.callback.apply(resultPack);
        }
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onRenderFail() {
    }
    /**
     * A failed reward load is reported to the holder's callback, not the wrapper's, since no
     * wrapper may exist yet.
     */
    @Override
    public void onError(AdError adError) {
        AdLog.d("adnOnError adError = " + adError);
        RewardAdHolderBase holder = (RewardAdHolderBase) this.target;
        if (holder.callback != null) {
            SparseArray<Object> resultPack = new SparseArray<>();
            resultPack.put(-99999987, 60001);
            resultPack.put(-99999985, null);
            resultPack.put(50006, new AdErrorWrapper(adError));
            holder.callback.apply(resultPack);
        }
    }

    /**
     * The reward map is passed on unchanged under key 50010, beside the 60007 pack.
     */
    @Override
    public void onReward(Map map) {
        A_2.y("adn onReward map = ", map);
        RewardAdWrapper wrapper = ((RewardAdHolderBase) this.target).wrapper;
        if (wrapper != null && wrapper.callback != null) {
            SparseArray<Object> resultPack = new SparseArray<>();
            A_2.k(60007, resultPack, -99999987, -99999985, Void.class);
            resultPack.put(50010, map);
            wrapper.callback.apply(resultPack);
        }
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {

    }

    /**
     * A reward-video load makes the wrapper if missing and hands it to the holder's callback under
     * key 50005.
     */
    @Override
    public void onADLoad() {
        AdLog.d("adn onADLoad");
        RewardAdHolderBase holder = (RewardAdHolderBase) this.target;
        if (holder.callback != null) {
            if (holder.wrapper == null) {
                RewardAdWrapper adWrapper = new RewardAdWrapper();
                adWrapper.ad = holder.ad;
                holder.wrapper = adWrapper;
            }
            SparseArray<Object> resultPack = new SparseArray<>();
            resultPack.put(-99999987, 60000);
            resultPack.put(-99999985, null);
            resultPack.put(50005, holder.wrapper);
            holder.callback.apply(resultPack);
        }
    }

    /**
     * Wraps each loaded ad data in a fresh wrapper marked unreleased whose event handler points
     * back at it, then hands the list under key 50015; a null list or missing callback delivers
     * nothing, while an empty list delivers an empty list.
     */
    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        switch (type) {
            case 12:{
                AdLog.d("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                NativeAdHolder holder = (NativeAdHolder) this.target;
                if (holder.callback != null && list != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    resultPack.put(-99999987, 60000);
                    resultPack.put(-99999985, null);
                    ArrayList<NativeAdWrapper> nativeAdList = new ArrayList<>(list.size());
                    for (NativeUnifiedADData nativeUnifiedADData : list) {
                        NativeAdWrapper nativeAdWrapper = new NativeAdWrapper();
                        // Type 12 builds NativeAdWrapper items with a NativeAdItem handler for the
                        // native holder.
                        nativeAdWrapper.released = false;
                        nativeAdWrapper.eventHandler = new NativeAdItem(nativeAdWrapper);
                        nativeAdWrapper.adData = nativeUnifiedADData;
                        nativeAdList.add(nativeAdWrapper);
                    }
                    resultPack.put(50015, nativeAdList);
                    holder.callback.apply(resultPack);
                }
                break;
            }
            // Every other type builds NativeExpressItem entries with a NativeAdItemHelper handler
            // for an express holder; the different put order leaves the same keyed pack.
            default:{
                AdLog.d("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                NativeExpressHolder holder = (NativeExpressHolder) this.target;
                if (holder.callback != null && list != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    ArrayList<NativeExpressItem> nativeExpressItemList = new ArrayList<>(list.size());
                    for (NativeUnifiedADData nativeUnifiedADData : list) {
                        NativeExpressItem nativeExpressItem = new NativeExpressItem();
                        nativeExpressItem.released = false;
                        nativeExpressItem.eventHandler = new NativeAdItemHelper(nativeExpressItem);
                        nativeExpressItem.adData = nativeUnifiedADData;
                        nativeExpressItemList.add(nativeExpressItem);
                    }
                    resultPack.put(50015, nativeExpressItemList);
                    resultPack.put(-99999987, 60000);
                    resultPack.put(-99999985, null);
                    holder.callback.apply(resultPack);
                }
                break;
            }
        }
    }

    /**
     * Load failure is routed by type to the native, interstitial or express holder, or for any
     * other type to the banner loader.
     */
    @Override
    public void onNoAD(AdError adError) {
        switch (type) {
            case 12:{
                AdLog.d("onNoAD adError = " + adError);
                NativeAdHolder holder = (NativeAdHolder) this.target;
                if (holder.callback != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    resultPack.put(-99999987, 60001);
                    resultPack.put(-99999985, null);
                    resultPack.put(50006, new AdErrorWrapper(adError));
                    holder.callback.apply(resultPack);
                }
                break;
            }
            case 13:{
                AdLog.d("adnOnError adError = " + adError);
                InterstitialAdHolder holder = (InterstitialAdHolder) this.target;
                if (holder.callback != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    resultPack.put(-99999987, 60001);
                    resultPack.put(-99999985, null);
                    resultPack.put(50006, new AdErrorWrapper(adError));
                    holder.callback.apply(resultPack);
                }
                break;
            }
            case 14:{
                AdLog.d("adnOnError adError = " + adError);
                InterstitialAdHolderLite holder = (InterstitialAdHolderLite) this.target;
                if (holder.callback != null) {
                    SparseArray<Object> resultPack = new SparseArray<>();
                    resultPack.put(-99999987, 60001);
                    resultPack.put(-99999985, null);
                    resultPack.put(50006, new AdErrorWrapper(adError));
                    holder.callback.apply(resultPack);
                }
                break;
            }
            case 16:{
                AdLog.d("onNoAD adError = " + adError);
                // The express holder's failure is passed to its static notifyLoadFailed helper
                // with the raw AdError.
                NativeExpressHolder.notifyLoadFailed((NativeExpressHolder) this.target, adError);
                break;
            }
            // Uses the same one-shot resultNotified flag as onADReceive, so a failure after a
            // success is not reported.
            default:{
                BannerAdBridge bridge = (BannerAdBridge) this.target;
                if (!bridge.resultNotified) {
                    bridge.resultNotified = true;
                    // A null error still reports, as code -1 with the built-in message.
                    bridge.slotConfig.loader.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
                }
                break;
            }
        }
    }

    /**
     * Only type 10 acts, saving the jigsaw activity; other types ignore the right button.
     */
    @Override
    public void onRightClick(View view) {
        switch (type) {
            case 10:
                ((PinChangTuActivity) target).save();
                break;
            default:
                break;
        }
    }
    @Override
    public void onTitleClick(View view) {
    }

    /**
     * Type 10 closes the jigsaw activity; any other type is treated as the more-info activity.
     */
    @Override
    public void onLeftClick(View view) {
        switch (type) {
            case 10:
                ((PinChangTuActivity) target).onBackPressed();
                break;
            default:
                ((CommonMoreInfoActivity) target).onBackPressed();
        }
    }

    /**
     * The target is the init callback bridge; the received int is passed under key 8095 with the
     * 8212 pack, and nothing is sent when the config or its callback is null.
     */
    @Override
    public void onButtonClick(int error) {
        InitCallbackBridge target = (InitCallbackBridge) this.target;
        MediationInitConfig initConfig = target.initConfig;
        if (initConfig != null && initConfig.getInitCallback() != null) {
            SparseArray<Object> resultPack = new SparseArray<>();
            A_2.k(8212, resultPack, -99999987, -99999985, Void.class);
            resultPack.put(8095, error);
            target.initConfig.getInitCallback().apply(resultPack);
        }
    }

    /**
     * Type 24 only refreshes every position in the selection activity; 26, 27 and any other type
     * open the preview in their fragment's host activity at the given position.
     */
    public void openPreview(int position, Object item) {
        switch (type) {
            case 24:{
                SelectMediaEntity toPreviewItem = (SelectMediaEntity) item;
                ((PictureSelectActivity)this.target).refreshAllPosition();
                break;
            }
            // The all, photo and video fragments pass 0, 2 and 1 respectively as the first
            // goPreview argument.
            case 26:{
                SelectMediaEntity toPreviewItem = (SelectMediaEntity) item;
                ((PictureSelectActivity)((SelectAllFragment)this.target).getActivity()).goPreview(0, position);
                break;
            }
            case 27:{
                SelectMediaEntity toPreviewItem = (SelectMediaEntity) item;
                ((PictureSelectActivity)((SelectPhotoFragment)this.target).getActivity()).goPreview(2, position);
                break;
            }
            default:{
                SelectMediaEntity toPreviewItem = (SelectMediaEntity) item;
                ((PictureSelectActivity)((SelectVideoFragment)this.target).getActivity()).goPreview(1, position);
            }
        }
    }

    // 未达最大缩放或者是缩小时才按比例缩放
    public void scaleImage(float percentage, float pivotX, float pivotY) {
        ImageZoomView imageZoomView = (ImageZoomView) this.target;
        // The check uses the scale before this step, so at 2.9 with maxScale 3 a factor of 1.2
        // still applies, while at or above maxScale only factors below 1 pass.
        if (imageZoomView.getCurrentScale() < imageZoomView.maxScale || percentage < 1.0f) {
            imageZoomView.matrix.postScale(percentage, percentage, pivotX, pivotY);
            imageZoomView.applyMatrix();
        }
    }

    /**
     * Readiness is whatever the wrapped AdDelegate reports.
     */
    @Override
    public boolean isReady() {
        return ((AdDelegate) this.target).isReady();
    }
}
