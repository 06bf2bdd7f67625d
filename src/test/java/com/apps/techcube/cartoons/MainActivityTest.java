package com.apps.techcube.cartoons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as its launcher does: the manifest's MAIN/LAUNCHER activity, with its list on screen. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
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
}
