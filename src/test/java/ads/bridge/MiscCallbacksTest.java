/*
 * Uses AdEventDispatcher as a general adapter: it wraps a target object with a type number and
 * forwards calls to it. The targets here are a bitmap cache, id queries to a content provider, an
 * OkHttp event listener and route set, title bars, the picture picker and a zoom view. Each test
 * builds the target, wraps it and checks the visible effect. IdProvider is registered under the
 * authority that the id queries use.
 */
package ads.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.*;
import com.stark.jigsaw.pinct.PinChangTuActivity;
import com.stark.more.CommonMoreInfoActivity;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.fragment.*;

import java.io.File;
import java.net.*;
import java.util.*;
import javax.net.SocketFactory;

import okhttp3.*;
import okhttp3.Authenticator;
import okhttp3.EventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import zoom.ImageZoomView;

@RunWith(RobolectricTestRunner.class)
public class MiscCallbacksTest {
    /**
     * Robolectric's application context, used wherever a plain Context is enough.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Answers with the uri's last segment; no row for UDID. */
    public static class IdProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"value"});
            // The cursor always has one "value" column; for UDID it has no rows, otherwise one row
            // that echoes the segment, so a query ending in VAID_com.a answers "VAID_com.a".
            if (!uri.getLastPathSegment().equals("UDID")) c.addRow(new Object[]{uri.getLastPathSegment()});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A shared cache of maxMemory/8 bitmap bytes. */
    @Test
    public void sharedCache() {
        // getInstance returns one shared dispatcher whose target is a MemoryCache.
        var d = AdEventDispatcher.getInstance();
        assertSame(d, AdEventDispatcher.getInstance());
        // Capacity is an eighth of the JVM's maximum memory, counted in bytes.
        assertEquals((int) (Runtime.getRuntime().maxMemory() / 8), ((MemoryCache) d.target).maxSize());
        var cache = new MemoryCache(1000);
        var bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888); // 400 B
        cache.put("a", bitmap);
        cache.put("b", bitmap);
        // With a 1000-byte cap and 400-byte bitmaps, this third put would make 1200 bytes, so the
        // least recently used "a" is evicted while "b" and "c" stay.
        cache.put("c", bitmap);
        assertNull(cache.get("a"));
        assertNotNull(cache.get("b"));
    }

    /** Granted asks with code 1; else closes. */
    @Test
    public void permissionScreen() {
        t_2.j = new t_2();
        t_2.j.f_3.add("android.permission.CAMERA");
        for (boolean granted : new boolean[]{true, false}) {
            // Each pass answers the rationale prompt with granted, which decides whether the
            // screen goes on to the request.
            q.rationale = (activity, answer) -> answer.again(granted);
            var a = Robolectric.buildActivity(UtilsTransActivity.class,
                    new Intent().putExtra("extra_delegate", new q())).create().get();
            // Refusing finishes the screen; agreeing keeps it open and issues a request with code
            // 1 for the camera permission.
            assertEquals(!granted, a.isFinishing());
            var asked = shadowOf(a).getLastRequestedPermission();
            assertEquals(granted, asked != null && asked.requestCode == 1
                    && asked.requestedPermissions[0].equals("android.permission.CAMERA"));
        }
    }

    /** Null for an unknown id or an empty cursor. */
    @Test
    public void vivoIds() {
        Robolectric.setupContentProvider(IdProvider.class, "com.vivo.vms.IdProvider");
        var d = new AdEventDispatcher(app, 0);
        // Kind 0 asks for OAID, which the provider echoes back.
        assertEquals("OAID", d.queryVivoId(0, "com.a"));
        // Kind 1 adds the package name to the id, giving VAID_com.a.
        assertEquals("VAID_com.a", d.queryVivoId(1, "com.a"));
        // An unknown kind such as 9 gives null without any package.
        assertNull(d.queryVivoId(9, null));
        assertNull(d.queryVivoId(3, null));
    }

    @Test
    public void okhttp() {
        var listener = new EventListener() {};
        var d = new AdEventDispatcher(listener, 0);
        var call = new OkHttpClient().newCall(new Request.Builder().url("http://localhost/").build());
        // The dispatcher is an EventListener factory that hands out the one wrapped listener for
        // every call, clones included.
        assertSame(listener, d.create(call));
        assertSame(listener, d.create(call.clone()));
        // A null call is rejected with a message that names the call.
        assertTrue(assertThrows(NullPointerException.class, () -> d.create(null)).getMessage().contains("call"));

        // The no-argument constructor targets a mutable set of routes.
        var routes = new AdEventDispatcher();
        var route = new Route(new Address("localhost", 80, Dns.SYSTEM, SocketFactory.getDefault(), null,
                null, null, Authenticator.NONE, null, List.of(Protocol.HTTP_1_1),
                List.of(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault()),
                Proxy.NO_PROXY, InetSocketAddress.createUnresolved("localhost", 80));
        ((Set<Object>) routes.target).add(route);
        // removeRoute takes the route out of that set, which leaves it empty.
        routes.removeRoute(route);
        assertEquals(Set.of(), routes.target);
    }

    @Test
    public void titleBar() {
        var pin = Robolectric.buildActivity(PinChangTuActivity.class).setup().get();
        // Under type 10 the right button saves the puzzle image into the files directory as
        // puzzle.png.
        var d = new AdEventDispatcher(pin, 10);
        d.onRightClick(null);
        assertTrue(new File(pin.getFilesDir(), "puzzle.png").exists());
        d.onLeftClick(null);
        assertTrue(pin.isFinishing());

        var more = Robolectric.buildActivity(CommonMoreInfoActivity.class).setup().get();
        // The left button finishes this screen too, here under type 0.
        new AdEventDispatcher(more, 0).onLeftClick(null);
        assertTrue(more.isFinishing());
    }

    /** Type 24 renumbers; the fragments preview on tabs 0-2. */
    @Test
    public void picker() {
        var a = Robolectric.buildActivity(PictureSelectActivity.class).setup().get();
        for (int i = 0; i < 3; i++) a.selected.add(new SelectMediaEntity());
        // With type 24 the selection is numbered from 1 in list order, so the three entries get 1,
        // 2 and 3.
        new AdEventDispatcher(a, 24).openPreview(7, a.selected.get(2));
        for (int i = 0; i < 3; i++) assertEquals(i + 1, a.selected.get(i).position);

        Fragment[] tabs = {new SelectAllFragment(), new SelectVideoFragment(), new SelectPhotoFragment()};
        // Tab 0 uses type 26, tab 1 type 0 and tab 2 type 27; each preview must set the activity's
        // tab to its index and its position to tab + 4.
        int[] types = {26, 0, 27};
        for (int tab = 0; tab < 3; tab++) {
            // commitNow attaches the fragment synchronously, so it has its activity when
            // openPreview runs.
            a.getSupportFragmentManager().beginTransaction().add(tabs[tab], "t" + tab).commitNow();
            new AdEventDispatcher(tabs[tab], types[tab]).openPreview(tab + 4, null);
            assertEquals(tab, a.previewTab);
            assertEquals(tab + 4, a.previewPosition);
        }
    }

    /** Zooming in stops past maxScale (3). */
    @Test
    public void zoom() {
        var v = new ImageZoomView(app);
        var d = new AdEventDispatcher(v, 0);
        // Each 1.5 step multiplies the scale: 1.5, 2.25, 3.375. The step from 2.25 is still taken
        // even though it passes 3, but once the scale is above 3 the next zoom-in is refused.
        for (float scale : new float[]{1.5f, 2.25f, 3.375f, 3.375f}) {
            d.scaleImage(1.5f, 0, 0);
            assertEquals(scale, v.getCurrentScale(), 1e-4f);
        }
        // Zooming out is not blocked: 3.375 × 0.5 = 1.6875.
        d.scaleImage(0.5f, 0, 0);
        assertEquals(1.6875f, v.getCurrentScale(), 1e-4f);
    }
}
