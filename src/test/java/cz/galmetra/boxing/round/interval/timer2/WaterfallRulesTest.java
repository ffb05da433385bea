/*
 * Checks, under Robolectric, two ad rules: when a remote JSON id list wins over a fallback one,
 * and how the interstitial provider shows an ad from its slot cache and then refills it.
 */
package cz.galmetra.boxing.round.interval.timer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import app.ads.AdmobAdapter;
import app.ads.InterstitialProvider;

import controller.AdmobController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaterfallRulesTest {
    /**
     * Swaps to the adapter's argument order, fallback first, so each case below reads remote, then
     * fallback.
     */
    private static List<Object> ids(String remote, Object fallback) {
        return AdmobAdapter.parseStringListOrFallback(fallback, remote);
    }

    @Test
    public void remoteIdsWinUnlessTheyGiveNoItem() {
        String fallback = "[\"f\"]";
        assertEquals(List.of("a", "b"), ids("[\"a\",\"b\"]", fallback));
        // Null items, empty strings and the text null are dropped, which leaves only a.
        assertEquals(List.of("a"), ids("[\"a\",null,\"\",\"null\"]", fallback));
        // Each of these remote values yields no usable item, so the fallback's list is used
        // instead.
        assertEquals(List.of("f"), ids("", fallback));
        assertEquals(List.of("f"), ids("[]", fallback));
        assertEquals(List.of("f"), ids("[null]", fallback));
        assertEquals(List.of("f"), ids("not json", fallback));
        assertEquals(List.of("f"), ids(null, fallback));
        // A null or non-JSON fallback then gives an empty list, not null.
        assertEquals(List.of(), ids("", null));
        assertEquals(List.of(), ids("", "bad"));
    }

    @Test
    public void interstitialShowTakesTheFirstLoadedSlotAndReloadsItInPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        InterstitialProvider provider = new AdmobController(null).interstitialProvider;
        assertEquals(Boolean.FALSE, provider.getOrCreateAd(activity));

        // Slot a comes first but holds no ad, so the show has to pass over it.
        provider.cache.put("a", null);
        provider.requestAd(activity, "b");
        provider.requestAd(activity, "c");
        Object b = provider.cache.get("b");
        Object c = provider.cache.get("c");
        assertNotNull(b);
        assertEquals(Boolean.TRUE, provider.getOrCreateAd(activity));
        assertEquals(List.of("a", "b", "c"), new ArrayList<Object>(provider.cache.keySet()));
        assertNull(provider.cache.get("a"));
        assertNotNull(provider.cache.get("b"));
        // The shown slot b keeps its place but holds a new object, while slot c is left untouched.
        assertNotSame(b, provider.cache.get("b"));
        assertSame(c, provider.cache.get("c"));
    }
}
