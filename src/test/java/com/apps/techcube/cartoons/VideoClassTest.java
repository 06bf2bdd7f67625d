/*
 * Checks that the player activity, opened with the intent an offline list tap starts, plays the
 * raw video that matches the tapped row and attaches a MediaController anchored to its VideoView.
 * Going offline skips the ad screen, so each tap yields the player intent directly.
 */
package com.apps.techcube.cartoons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.widget.MediaController;
import android.widget.VideoView;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoClassTest {

    @Test
    public void tappedEpisodePlaysItsOwnVideoWithAnchoredControls() throws Exception {
        Activity main = MainActivityTest.launch();
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Each row holds a list position, the resource id expected in the video URI, and that id's
        // expected resource name, which ties the URI's number to a named raw file.
        String[][] rows = {{"0", "2131427329", "raw/ep1"}, {"4", "2131427328", "raw/ep5"}};
        for (String[] row : rows) {
            MainActivityTest.tap(main, Integer.parseInt(row[0]));
            Activity player = Robolectric.buildActivity(VideoClass.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            VideoView video = player.findViewById(R.id.videoview);
            assertEquals("android.resource://com.apps.techcube.cartoons/" + row[1],
                    shadowOf(video).getVideoURIString());
            assertTrue(video.isPlaying());
            int id = Integer.parseInt(row[1]);
            assertEquals("com.apps.techcube.cartoons:" + row[2], player.getResources().getResourceName(id));
            // Reading one byte proves the raw resource is not empty.
            try (InputStream in = player.getResources().openRawResource(id)) {
                assertNotEquals(-1, in.read());
            }
            // The controller and its anchor sit in private framework fields, so they are read by
            // reflection.
            MediaController controls = ReflectionHelpers.getField(video, "mMediaController");
            assertSame(video, ReflectionHelpers.getField(controls, "mAnchor"));
        }
    }
}
