/*
 * Tests an AdEventDispatcher wrapped around a SmartRefreshLayout as its refresh kernel. setUp
 * writes the kernel, a header and footer (both of class Part), a content view and two values of
 * 100 into the layout's fields. Each test then drives moveSpinner or setState and reads back
 * translations, what the Parts recorded and the layout's two state fields. A Part counts its moves
 * and keeps the last offset and percent and the horizontal percent, and each test may change its
 * spinner style or sideways flag.
 */
package refresh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.scwang.smartrefresh.layout.constant.RefreshState.*;

import ads.bridge.AdEventDispatcher;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import com.scwang.smartrefresh.layout.api.*;
import com.scwang.smartrefresh.layout.constant.*;

@RunWith(RobolectricTestRunner.class)
public class RefreshKernelTest {
    /**
     * One class serves as both header and footer, so the two instances can be checked the same
     * way.
     */
    static class Part implements RefreshHeader, RefreshFooter {
        View view = new View(RuntimeEnvironment.getApplication());
        /**
         * Translate by default, which moves the part with the spinner; tests switch it to
         * FixedBehind or Scale.
         */
        SpinnerStyle style = SpinnerStyle.Translate;
        boolean sideways;
        int moves, offset;
        float percent, percentX;

        public View getView() { return view; }
        public SpinnerStyle getSpinnerStyle() { return style; }
        public void onMoving(boolean d, int o, int h, int m, float p) { moves++; offset = o; percent = p; }
        public void onHorizontalDrag(int x, float p, int w) { percentX = p; }
        public boolean isSupportHorizontalDrag() { return sideways; }
    }

    SmartRefreshLayout layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication());
    AdEventDispatcher kernel = new AdEventDispatcher(layout, 0);
    Part header = new Part(), footer = new Part();
    View content = new View(layout.getContext());

    @Before
    public void setUp() {
        layout.v0 = kernel;
        layout.q0 = header;
        layout.r0 = footer;
        layout.s0 = new RefreshContent(content);
        // The header percent below is the offset over this 100, so 50 gives 0.5 and 150 gives 1.5.
        layout.g0 = layout.i0 = 100;
    }

    /**
     * Checks the layout's two state fields in the order given.
     */
    void state(RefreshState w, RefreshState x) {
        assertEquals(w, layout.w0);
        assertEquals(x, layout.x0);
    }

    @Test
    public void dragMovesContentHeaderFooterAndArmsRefreshOrLoad() {
        kernel.setState(PullDownToRefresh);
        kernel.moveSpinner(50, true);
        state(PullDownToRefresh, PullDownToRefresh);
        assertEquals(50f, content.getTranslationY(), 0);
        assertEquals(50f, header.view.getTranslationY(), 0);
        assertEquals(0.5f, header.percent, 0);
        // Past 100 the state becomes ReleaseToRefresh.
        kernel.moveSpinner(150, true);
        state(ReleaseToRefresh, ReleaseToRefresh);
        assertEquals(1.5f, header.percent, 0);
        // A negative spinner moves to the footer side: PullUpToLoad, with content and footer moved
        // up and the header's offset back at 0.
        kernel.moveSpinner(-50, true);
        state(PullUpToLoad, PullUpToLoad);
        assertEquals(0, header.offset);
        assertEquals(-50f, content.getTranslationY(), 0);
        assertEquals(-50f, footer.view.getTranslationY(), 0);
        kernel.moveSpinner(-150, true);
        state(ReleaseToLoad, ReleaseToLoad);
        // The footer offset is reported as a positive 150 for a spinner of -150.
        assertEquals(150, footer.offset);
    }

    @Test
    public void dragBranches() {
        layout.S = true;
        kernel.setState(PullDownToRefresh);
        // With layout.S set, a -150 move while pulling down leaves both states unchanged.
        kernel.moveSpinner(-150, true);
        state(PullDownToRefresh, PullDownToRefresh);
        layout.m(ReleaseToTwoLevel);
        kernel.moveSpinner(150, true);
        state(ReleaseToTwoLevel, ReleaseToTwoLevel);
        int moves = header.moves;
        // A repeated move to the same 150 does not call the header again.
        kernel.moveSpinner(150, true);
        assertEquals(moves, header.moves);
        header.sideways = true;
        layout.j = 30;
        // Once the header supports sideways drag, its horizontal percent comes out as 30, equal to
        // layout.j.
        kernel.moveSpinner(150, true);
        assertEquals(30f, header.percentX, 0);
        kernel.moveSpinner(0, false);
        layout.E = false;
        // With layout.E cleared, a 40 move shifts only the header, and the content stays at 0.
        kernel.moveSpinner(40, false);
        assertEquals(0f, content.getTranslationY(), 0);
        assertEquals(40f, header.view.getTranslationY(), 0);
        header.style = SpinnerStyle.FixedBehind;
        // A FixedBehind header makes the content move instead, to 60.
        kernel.moveSpinner(60, false);
        assertEquals(60f, content.getTranslationY(), 0);
    }

    @Test
    public void scaleHeaderIsMeasuredToSpinnerLessMargins() {
        header.style = SpinnerStyle.Scale;
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(10, 10);
        lp.topMargin = lp.bottomMargin = 20;
        header.view.setLayoutParams(lp);
        layout.k0 = 5;
        // The Scale header's height is the spinner less both 20 margins, 100 − 40 = 60, and its
        // top is 5 + 20 = 25.
        kernel.moveSpinner(100, false);
        assertEquals(60, header.view.getHeight());
        assertEquals(25, header.view.getTop());
        // At 30 the margins exceed the spinner, so the height is clamped to 0 rather than -10.
        kernel.moveSpinner(30, false);
        assertEquals(0, header.view.getHeight());
    }

    @Test
    public void disabledHeaderMovesOnlyWhileRefreshFinishSettles() {
        layout.A = false;
        // With layout.A cleared, a move does not reach the header.
        kernel.moveSpinner(50, false);
        assertEquals(0, header.moves);
        layout.m(RefreshFinish);
        // In RefreshFinish the header is moved even with layout.A cleared.
        kernel.moveSpinner(40, false);
        assertEquals(1, header.moves);
    }

    @Test
    public void setStateFollowsItsSwitch() {
        // RefreshFinish from None falls back to None.
        kernel.setState(RefreshFinish);
        state(None, None);
        kernel.setState(Refreshing);
        // While Refreshing, a pull-down changes only the second field.
        kernel.setState(PullDownToRefresh);
        state(Refreshing, PullDownToRefresh);
        // LoadFinish during a refresh is ignored.
        kernel.setState(LoadFinish);
        state(Refreshing, PullDownToRefresh);
        kernel.setState(RefreshFinish);
        kernel.setState(ReleaseToLoad);
        state(RefreshFinish, ReleaseToLoad);
        kernel.setState(None);
        state(None, None);
        kernel.setState(Loading);
        kernel.setState(LoadFinish);
        state(LoadFinish, LoadFinish);
        kernel.setState(PullUpCanceled);
        state(None, None);
        layout.S = layout.G = layout.T = true;
        // With these three flags on, PullUpToLoad is refused and both fields stay None.
        kernel.setState(PullUpToLoad);
        state(None, None);
        layout.A = false;
        kernel.setState(PullDownCanceled);
        state(None, None);
        kernel.setState(TwoLevel);
        state(TwoLevel, TwoLevel);
    }

    @Test
    public void backgroundColourForHeaderOrFooter() {
        // A footer colour of 0 leaves layout.t0 unset.
        kernel.requestDrawBackgroundFor(footer, 0);
        assertNull(layout.t0);
        // A part that is neither the layout's header nor its footer changes neither colour.
        kernel.requestDrawBackgroundFor(new Part(), 5);
        assertEquals(0, layout.z0 + layout.A0);
        kernel.requestDrawBackgroundFor(header, 7);
        kernel.requestDrawBackgroundFor(footer, 9);
        assertEquals(7, layout.z0);
        assertEquals(9, layout.A0);
        assertNotNull(layout.t0);
    }

    @Test
    public void animatorBringsSpinnerHome() {
        kernel.moveSpinner(80, false);
        // No animator is made when the spinner is already at the target 80.
        assertNull(kernel.createRefreshAnimator(80));
        layout.m(PullDownCanceled);
        kernel.setState(None);
        // Setting None from PullDownCanceled animates the spinner home; after one second of looper
        // time it is 0 and the content is back in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, layout.b_3);
        assertEquals(0f, content.getTranslationY(), 0);
        state(None, None);
    }
}
