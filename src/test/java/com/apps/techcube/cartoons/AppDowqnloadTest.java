/*
 * Robolectric tests of the ad screen, driven through the real flow: MainActivityTest launches the
 * app and taps a row to get the intent the list sends, and these tests open the ad with that
 * intent. The helpers read which drawable the rlayout background came from and capture the intent
 * a tap on rlayout starts. Successive ads from one launch alternate the shufflev flag, so the
 * tests expect false to show the game ad and true or absent to show the app ad.
 */
package com.apps.techcube.cartoons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppDowqnloadTest {

    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(AppDowqnload.class, intent).setup().get();
    }

    /**
     * Compares resource ids rather than bitmaps: the shadow records which drawable resource the
     * background was created from.
     */
    private static int background(Activity ad) {
        return shadowOf(ad.findViewById(R.id.rlayout).getBackground()).getCreatedFromResId();
    }

    /**
     * Clicks the whole rlayout and returns the intent it started, or null if nothing was started.
     */
    private static Intent tapAd(Activity ad) {
        ad.findViewById(R.id.rlayout).performClick();
        return shadowOf(ad).getNextStartedActivity();
    }

    @Test
    public void backgroundFollowsShufflev() throws Exception {
        Activity main = MainActivityTest.launch();
        // The first ad after launch carries shufflev false and shows the game ad; the second
        // carries true and shows the app ad.
        assertEquals(R.drawable.game_add, background(open(MainActivityTest.adFor(main, 0))));
        assertEquals(R.drawable.app_add, background(open(MainActivityTest.adFor(main, 0))));
    }

    @Test
    public void missingShufflevShowsTheAppAd() {
        // The intent is built by hand so that shufflev is absent; the test expects the same ad as
        // when it is true.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDowqnload.class);
        assertEquals(R.drawable.app_add, background(open(intent.putExtra("videono", "1"))));
    }

    @Test
    public void eitherCloseButtonOpensThePlayerWithTheSameEpisode() throws Exception {
        Activity ad = open(MainActivityTest.adFor(MainActivityTest.launch(), 3));
        int toasts = 0;
        // Both buttons must behave alike; toasts counts across passes, so each click must add
        // exactly one toast.
        for (int button : new int[] {R.id.close, R.id.closead}) {
            ad.findViewById(button).performClick();
            assertEquals(++toasts, ShadowToast.shownToastCount());
            assertEquals("Clicked on close btn", ShadowToast.getTextOfLatestToast());
            Intent player = shadowOf(ad).getNextStartedActivity();
            assertEquals(VideoClass.class.getName(), player.getComponent().getClassName());
            assertEquals("3", player.getStringExtra("videono"));
        }
    }

    @Test
    public void tappingTheAdOpensItsStorePage() throws Exception {
        Activity main = MainActivityTest.launch();
        Intent game = tapAd(open(MainActivityTest.adFor(main, 0)));
        // The game ad's tap shows no toast while the app ad's tap does, so the count must be
        // checked before the second tap.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertEquals("market://details?id=com.example.publisher", game.getDataString());
        Intent app = tapAd(open(MainActivityTest.adFor(main, 0)));
        assertEquals("Clicked on add", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.example.offlinecartoon", app.getDataString());
    }

    @Test
    public void withoutAMarketAppTheAdOpensTheHttpsStorePage() throws Exception {
        // With checkActivities on, intents nothing resolves cannot start, so the market: links
        // fail and only the https intent registered in each pass can open. The passes follow the
        // alternation: the first tap is the game ad, the second the app ad.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity main = MainActivityTest.launch();
        for (String id : new String[] {"com.example.publisher", "com.example.offlinecartoon"}) {
            Uri https = Uri.parse("https://play.google.com/store/apps/details?id=" + id);
            shadowOf(main.getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, https), new ResolveInfo());
            assertEquals(https, tapAd(open(MainActivityTest.adFor(main, 0))).getData());
        }
    }
}
