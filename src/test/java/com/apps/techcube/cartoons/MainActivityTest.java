/*
 * Robolectric tests of the launcher's episode list and of what a tap starts, plus helpers the
 * other test classes call. launch finds the launcher activity through the package manager, tap
 * clicks a list row, and adFor taps and then advances the main looper past the two-second loading
 * delay to collect the ad intent. The tests rely on the shadow reporting a connected network by
 * default, so tests that need offline clear the active network before tapping. Calls on one
 * launched activity share its state: the shufflev flag alternates between successive ads.
 */
package com.apps.techcube.cartoons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as its launcher does: the manifest's MAIN/LAUNCHER activity, with its list on screen. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by the name in the launch intent, so these tests follow the manifest
        // if the launcher changes; asSubclass fails at once if that class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, start).setup().get();
        // Idling runs posted layout work, so the list rows exist as children before tests read
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void tap(Activity activity, int row) {
        ListView list = activity.findViewById(R.id.list);
        // Passes row as both position and id; getChildAt only reaches rows already laid out, which
        // the five-row test shows all episodes are.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    /** Taps a row online and returns the ad screen's intent, once the loading time is over. */
    static Intent adFor(Activity activity, int row) {
        tap(activity, row);
        // Two seconds is the exact delay the loading test pins down, so this is the shortest idle
        // that yields the intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listShowsFiveEpisodesEachWithItsThumbnail() throws Exception {
        ListView list = launch().findViewById(R.id.list);
        String[] titles = {"Nonita as a snail", "Nonita as a sanail part 2", "Nonita in trouble",
                "Nonita in trouble part 2", "Heavy rain"};
        int[] thumbnails = {R.drawable.ep1, R.drawable.ep2, R.drawable.ep3, R.drawable.ep4, R.drawable.ep5};
        assertEquals(5, list.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
            ImageView thumbnail = list.getChildAt(i).findViewById(R.id.thumbnail);
            assertEquals(thumbnails[i], shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void offlineTapOpensThePlayerAtOnce() throws Exception {
        Activity activity = launch();
        // A null active network is what makes the tap skip the loading dialog and the ad.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(activity, 2);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoClass.class.getName(), player.getComponent().getClassName());
        assertEquals("2", player.getStringExtra("videono"));
    }

    @Test
    public void onlineTapShowsLoadingThenTheAdScreen() throws Exception {
        Activity activity = launch();
        tap(activity, 1);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Wait Loading Add", shadowOf((ProgressDialog) loading).getMessage().toString());
        // Idling 1999 ms and then 1 ms pins the delay at two seconds: nothing starts just before,
        // and the dialog closes and the ad starts at exactly that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(loading.isShowing());
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDowqnload.class.getName(), ad.getComponent().getClassName());
        assertEquals("1", ad.getStringExtra("videono"));
        // The default of true makes this assert that the extra is present and false, not merely
        // missing.
        assertFalse(ad.getBooleanExtra("shufflev", true));
        // Checks that a single tap starts exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theSecondAdAfterLaunchIsShuffled() throws Exception {
        Activity activity = launch();
        // The first ad is taken only to advance the alternation; the default of false below means
        // the second ad must carry shufflev true explicitly.
        adFor(activity, 0);
        assertTrue(adFor(activity, 3).getBooleanExtra("shufflev", false));
    }
}
