/*
 * Lists five cartoon episodes with thumbnails and sends a tap either straight to VideoClass or
 * through the AppDowqnload promo screen. The tapped row position becomes the videono string. With
 * no active connection the player opens at once. Otherwise a progress dialog appears, and a
 * Runnable posted to the handler dismisses it after the interval and starts AppDowqnload with
 * videono and the shuffle flag. The runnable reads the videono, pd and shuffle fields when it
 * runs, not when it is posted, so it sees whatever the latest tap stored.
 */
package com.apps.techcube.cartoons;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class MainActivity extends Activity {

    String[] itemname;
    String selectedItem;
    String videono;
    Integer[] imgid;
    ListView list;
    boolean adchecker;
    Boolean shuffle;
    private ProgressDialog pd;

    /**
     * Delay in milliseconds between showing the loading dialog and starting the promo screen.
     */
    private final int interval = 2000;
    /**
     * Created with no arguments, so it posts to the looper of the thread that constructs the
     * activity, the main thread. That is where the dialog can be dismissed and activities started.
     */
    private Handler handler = new Handler();

    public MainActivity(){

        // itemname and imgid are parallel: index i of each describes the same row, and that row's
        // position becomes videono.
        itemname = new String[]{
                "Nonita as a snail",
                "Nonita as a sanail part 2",
                "Nonita in trouble",
                "Nonita in trouble part 2",
                "Heavy rain"
        };
        imgid = new Integer[]{
                R.drawable.ep1,
                R.drawable.ep2,
                R.drawable.ep3,
                R.drawable.ep4,
                R.drawable.ep5
        };
        // The first ad after launch is sent shufflev=false. Each ad runnable then sets shuffle to
        // true, so every later ad is sent true.
        shuffle=false;
         }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        CustomListAdapter adapter=new CustomListAdapter(this,itemname, imgid);
        list=findViewById(R.id.list);
        list.setAdapter(adapter);

        this.getWindow().setFormat(PixelFormat.UNKNOWN);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                selectedItem = itemname[position];
                // For example, tapping the third row gives position 2 and videono "2", which
                // VideoClass maps to the ep3 video. Any value past "3" falls through to ep5.
                videono=String.valueOf(position);
                // Offline taps skip the promo entirely and play the episode right away.
                if(!isNetworkAvailable()){
                    Intent vplay = new Intent(getApplicationContext(), VideoClass.class);
                    vplay.putExtra("videono",videono);
                    startActivity(vplay);

                }
                else
                {
                    // The dialog stays up until the posted runnable dismisses it, about interval
                    // milliseconds later.
                    pd=ProgressDialog.show(MainActivity.this, "", "Wait Loading Add");

                    if(!shuffle) {
                        // Runs on the main thread after the delay. It reads shuffle into the extra
                        // before flipping it, so this launch carries the old value.
                        Runnable runnable = new Runnable() {
                            public void run() {
                                pd.dismiss();
                                Intent adcal = new Intent(getApplicationContext(), AppDowqnload.class);
                                adcal.putExtra("videono", videono);
                                adcal.putExtra("shufflev",shuffle);
                                shuffle=true;
                                startActivity(adcal);
                            }
                        };

                        // Queues the runnable on the main thread 2000 ms from now. The listener
                        // returns at once, so the list stays responsive meanwhile.
                        handler.postDelayed(runnable, interval);


                    }
                    else {
                        Runnable runnable = new Runnable() {
                            public void run() {
                            pd.dismiss();
                            Intent adcal = new Intent(getApplicationContext(), AppDowqnload.class);
                            adcal.putExtra("videono", videono);
                            adcal.putExtra("shufflev", shuffle);
                            shuffle = true;
                            startActivity(adcal);
                            }
                        };

                        // Same two-second delay as the first branch.
                        handler.postDelayed(runnable, interval);
                    }

                }
            }

        });


    }




    /**
     * Returns false when there is no active network (getActiveNetworkInfo gives null) or when it
     * is not connected. Returns true only for a connected active network.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
