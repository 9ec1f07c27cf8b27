/*
 * The test class plays the ad SDK's part for AdEventDispatcher. Each holder, wrapper or bridge it
 * wires gets a callback that appends every emitted pack to a list, and codes() turns that list
 * into a string of event codes and clears it. Each test builds a target and a type number, fires
 * the network listener methods in an order that includes early and repeated calls, and compares
 * the code string. The banner tests make this class the slot loader, so its bidding and notify
 * methods write to a shared log. The splash test makes it the splash delegate, and the same log
 * records where the gate sent the user.
 */
package ads.bridge;

import static org.junit.Assert.*;

import android.content.Intent;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.proto.*;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.*;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;

import flc.ast.activity.HomeActivity;

import addelegate.AdDelegate;
import gdtad.*;
import gdtbridge.*;

import java.util.*;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowBuild;

import stark.common.core.splash.ADBaseSplashActivity;

// The test plays the SDK's part: it records every pack and is the banner's loader and the splash delegate.
@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest implements MediationAdLoader, AdDelegate {
    /**
     * Every pack the dispatcher emits, in order; codes() drains it, while last() reads the newest
     * entry without removing it.
     */
    private final List<SparseArray<Object>> packs = new ArrayList<>();
    /**
     * The one recording callback handed out everywhere; notifyAdSuccess checks by identity that
     * the bridge reports through this exact instance.
     */
    private final Function<SparseArray<Object>, Object> rec = packs::add;
    /**
     * Shared error with code 5 and message "none"; the error-pack assertions and the banner
     * failure log expect exactly these values.
     */
    private final AdError error = new AdError(5, "none");
    /**
     * Appended to by the loader and delegate methods and by splash(); the banner and splash tests
     * compare its whole text, and isReady() searches it.
     */
    private final StringBuilder log = new StringBuilder();
    /**
     * The bridge most recently built by banner(); notifyAdSuccess checks that the reported ad is
     * this one.
     */
    private BannerAdBridge bridge;
    /**
     * Bidding mode of the current banner: 1 makes isClientBidding true, 2 makes isMultiBidding
     * true, and 0 makes both false.
     */
    private int bidding;

    // Each pack's event code, marked "v" when Void.class rides under the second key.
    private String codes() {
        String s = "";
        for (SparseArray<Object> p : packs) {
            // Null when nothing rides under that key; any value other than Void.class is marked
            // "?", so an unexpected payload shows up in the string.
            Object v = p.get(-99999985);
            s += p.get(-99999987) + (v == null ? " " : v == Void.class ? "v " : "? ");
        }
        // Clearing means each call reports only the packs emitted since the previous call, so one
        // test can check several phases separately.
        packs.clear();
        // trim drops the trailing space that each entry leaves, so "60001 " becomes "60001".
        return s.trim();
    }

    /**
     * Wires the holder to the recorder and returns it with its own type, so it can be built and
     * wired in one expression.
     */
    private <T extends CallbackHolder> T held(T holder) {
        holder.callback = rec;
        return holder;
    }

    /**
     * Reads a key from the newest pack; it throws if nothing has been recorded since the last
     * codes() call.
     */
    private Object last(int key) {
        return packs.get(packs.size() - 1).get(key);
    }

    // The holder's first load made a wrapper around its ad; every later load hands out that one.
    private void assertWrapper(AdHolderBase<?, ? extends AdWrapperBase<?>> holder) {
        assertSame(holder.ad, holder.wrapper.ad);
        for (SparseArray<Object> p : packs) {
            // Passing the wrapper as the default lets packs without key 50005 pass, while a pack
            // that does carry that key must carry this exact wrapper.
            assertSame(holder.wrapper, p.get(50005, holder.wrapper));
        }
    }

    @Test
    public void rewardAd() {
        RewardAdHolderBase holder = held(new RewardAdHolderBase());
        holder.ad = new RewardVideoAD();
        AdEventDispatcher d = new AdEventDispatcher(holder, 11);
        d.onADClick();
        d.onADLoad();
        // From here on, the wrapper made by the load also reports into packs.
        holder.wrapper.callback = rec;
        d.onVideoCached();
        assertWrapper(holder);
        d.onADShow(); d.onADExpose(); d.onADClick(); d.onVideoComplete(); d.onADClose();
        d.onReward(Collections.emptyMap());
        // The reward map must be handed on as the same instance.
        assertSame(Collections.emptyMap(), last(50010));
        d.onError(error);
        // The error pack carries a wrapper that exposes the SDK error's code, 5 here.
        assertEquals(5, ((AdErrorWrapper) last(50006)).code);
        // Ten listener calls yield eight codes, so some calls report nothing; changing which calls
        // report, or their order, changes this string.
        assertEquals("60000 60003 60002v 60004v 60005v 60006v 60007v 60001", codes());
    }

    @Test
    public void interstitialAds() {
        assertEquals("60008 60008 60003 60009v 60004v 60006v 60001", interstitial(new InterstitialAdHolder(), 13));
        // Compared with the full holder's sequence, the lite holder drops 60003 and adds 60011 and
        // 60012.
        assertEquals("60008 60008 60011v 60009v 60004v 60012v 60006v 60001", interstitial(new InterstitialAdHolderLite(), 14));
    }

    private String interstitial(AdHolderBase<UnifiedInterstitialAD, ? extends AdWrapperBase<?>> holder, int type) {
        holder.ad = new UnifiedInterstitialAD();
        AdEventDispatcher d = new AdEventDispatcher(held(holder), type);
        d.onADClicked();
        d.onADReceive();
        holder.wrapper.callback = rec;
        // onADReceive runs once before and once after the wrapper gets the recorder; assertWrapper
        // then checks that the second call reused the wrapper made by the first.
        d.onADReceive();
        d.onVideoCached();
        assertWrapper(holder);
        d.onADOpened(); d.onADExposure(); d.onADClicked(); d.onADLeftApplication(); d.onADClosed();
        d.onNoAD(error);
        return codes();
    }

    @Test
    public void nativeAds() {
        // Types 12 and 16 turn the same loaded data into different item classes: a plain wrapper
        // or an express item.
        assertEquals(NativeAdWrapper.class, load(new AdEventDispatcher(held(new NativeAdHolder()), 12)));
        assertEquals(NativeExpressItem.class, load(new AdEventDispatcher(held(new NativeExpressHolder()), 16)));
        // The newest pack comes from load()'s onNoAD, so the error wrapper exposes the shared
        // error's message.
        assertEquals("none", ((AdErrorWrapper) last(50006)).message);
        MediationBaseAdBridge[] bridges = {new NativeAdBridge(), new ExpressAdBridge()};
        for (int i = 0; i < 2; i++) {
            // Bridges report through their own field rather than through a holder's callback.
            bridges[i].mGMAd = rec;
            // Type 18 goes with the native bridge and type 19 with the express bridge.
            AdEventDispatcher d = new AdEventDispatcher(bridges[i], 18 + i);
            d.onADClicked();
            d.onADExposed();
        }
        // Each of the two load() runs gives 60000 then 60001, because the null list adds nothing;
        // then each bridge reports a click as 1009 and an exposure as 1008.
        assertEquals("60000 60001 60000 60001 1009v 1008v 1009v 1008v", codes());
    }

    // A null list reports nothing; a list reports its items, each unreleased, holding its data and
    // a handler bound to it. Returns the item's class.
    private Class<?> load(AdEventDispatcher d) {
        // A null list must neither emit a pack nor throw.
        d.onADLoaded(null);
        d.onADLoaded(Collections.singletonList(new NativeUnifiedADData()));
        // The loaded item list rides under key 50015 of the newest pack.
        NativeAdWrapper item = ((List<NativeAdWrapper>) last(50015)).get(0);
        assertTrue(!item.released && item.adData != null && item.eventHandler.item == item);
        d.onNoAD(error);
        return item.getClass();
    }

    @Test
    public void bannerAd() {
        // A price of 250 under client bidding is reported as cpm 250.0 with no level.
        receive(new UnifiedBannerView(250, "L"), 1);
        // A negative price is reported as cpm 0.0.
        receive(new UnifiedBannerView(-1, "L"), 1);
        // Under multi-bidding the report shows cpm -1.0, the value banner() set, with the view's
        // level "L".
        receive(new UnifiedBannerView(250, "L"), 2);
        AdEventDispatcher d = banner(null, 0);
        // A null error still fails the slot, with code -1 and a fixed message.
        d.onNoAD(null);
        d.onNoAD(error);
        // This receive adds nothing: the log holds only the three successes from receive().
        d.onADReceive();
        banner(null, 0).onNoAD(error);
        assertEquals("ok 250.0 null ok 0.0 null ok -1.0 L fail -1 位置错误 fail 5 none ", log.toString());
        d.onADClicked(); d.onADClosed(); d.onADExposure(); d.onADLeftApplication();
        // Each later event carries a Void payload: click 1009, close 1014, exposure 1008, leaving
        // the app 1016.
        assertEquals("1009v 1014v 1008v 1016v", codes());
    }

    // bidding: 1 client, 2 multi.
    private AdEventDispatcher banner(UnifiedBannerView view, int bidding) {
        // A fresh bridge per call, so a success or failure from an earlier banner does not carry
        // over.
        bridge = new BannerAdBridge();
        bridge.bannerView = view;
        bridge.mGMAd = rec;
        // Starting cpm at -1 lets the log show whether the bridge overwrote it.
        bridge.cpm = -1;
        bridge.slotConfig = new AdSlotConfig();
        // The slot config points back at the test, so the bridge's bidding queries and its success
        // and failure reports reach the methods below.
        bridge.slotConfig.loader = this;
        this.bidding = bidding;
        return new AdEventDispatcher(bridge, 1);
    }

    // Success goes out once, whatever follows it.
    private void receive(UnifiedBannerView view, int bidding) {
        AdEventDispatcher d = banner(view, bidding);
        d.onADReceive();
        d.onADReceive();
        d.onNoAD(error);
    }

    public boolean isClientBidding() {
        return bidding == 1;
    }

    public boolean isMultiBidding() {
        return bidding == 2;
    }

    public void notifyAdSuccess(MediationBaseAdBridge ad, Function<SparseArray<Object>, Object> callback) {
        // Fails the test unless the report names the current bridge and the recording callback.
        assertTrue(ad == bridge && callback == rec);
        log.append("ok " + bridge.cpm + " " + bridge.cpmLevel + " ");
    }

    public void notifyAdFailed(int code, String message) {
        log.append("fail " + code + " " + message + " ");
    }

    @Test
    public void expressAdVideo() {
        // Here the express wrapper itself is the dispatch target, with type 15.
        AdEventDispatcher d = new AdEventDispatcher(held(new NativeExpressAdWrapper()), 15);
        d.onVideoComplete(new NativeExpressADView());
        d.onVideoError(new NativeExpressADView(), error);
        assertEquals(5, ((AdErrorWrapper) last(50006)).code);
        // Video completion maps to 60005 and video error to 60010.
        assertEquals("60005v 60010v", codes());
    }

    @Test
    public void downloadDialogButton() {
        InitCallbackBridge target = new InitCallbackBridge();
        AdEventDispatcher d = new AdEventDispatcher(target, 20);
        // With no init config yet, the click reports nothing.
        d.onButtonClick(1);
        target.initConfig = new MediationInitConfig(null);
        // A config holding a null callback reports nothing either.
        d.onButtonClick(2);
        target.initConfig = new MediationInitConfig(rec);
        d.onButtonClick(3);
        // Only the third click is reported, with its button value under key 8095.
        assertEquals(3, last(8095));
        assertEquals("8212v", codes());
    }

    @Test
    public void splashGate() {
        AdEventDispatcher d = new AdEventDispatcher(this, 1);
        splash(d, "", false);
        assertFalse(d.isReady());
        // Turning ads on hands the splash to the delegate, which logs its position id "delegate ".
        splash(d, "ad_enabled", true);
        assertTrue(d.isReady());
        // ad_enabled is still on from the previous call, because the preferences persist within
        // the test, yet ad_blocked sends the user straight home.
        splash(d, "ad_blocked", true);
        // With ad_blocked cleared, an emulator build fingerprint alone still sends the user home.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86");
        splash(d, "ad_blocked", false);
        assertEquals("main delegate main main ", log.toString());
    }

    /**
     * Records the position id, so the log shows that the gate let the splash through.
     */
    public void showSplash(ADBaseSplashActivity a, FrameLayout f, String posId, AdEventDispatcher e) {
        log.append(posId);
    }

    /**
     * d.isReady() in splashGate follows this check: false until the delegate has shown a splash,
     * true afterwards.
     */
    public boolean isReady() {
        return log.indexOf("delegate") >= 0;
    }

    // Turns one app setting on or off, then opens a splash through the gate.
    private void splash(AdEventDispatcher d, String setting, boolean on) {
        // A new activity per call, so isFinishing and the next started activity reflect this call
        // only.
        ADBaseSplashActivity splash = Robolectric.buildActivity(ADBaseSplashActivity.class).setup().get();
        // commit writes synchronously, so the gate reads the new value.
        splash.getSharedPreferences("app_config", 0).edit().putBoolean(setting, on).commit();
        d.showSplash(splash, null, "delegate ", new AdEventDispatcher(splash, 1));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // Only a splash that is finishing and has started HomeActivity counts as going home.
        if (splash.isFinishing() && next.getComponent().getClassName().equals(HomeActivity.class.getName())) {
            log.append("main ");
        }
    }
}
