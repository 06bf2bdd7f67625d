/*
 * Shows a full-screen promotional image between the episode list and the player, picking the image
 * from the boolean shufflev extra and keeping the episode index it was given. Tapping either close
 * button starts VideoClass with that same videono string. Tapping the background opens a store
 * listing through a market: URI, and falls back to the web store page when nothing handles that
 * scheme. The shuffle field is set in onCreate and read later by the background listener, so the
 * image shown and the listing opened follow the same flag.
 */
package com.apps.techcube.cartoons;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class AppDowqnload extends AppCompatActivity {
    Button btnclose;
    Button btn_closeadd;
    String videono;
    Boolean shuffle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_dowqnload);

        RelativeLayout relativeLayout=findViewById(R.id.rlayout);
        btnclose=findViewById(R.id.close);
        btn_closeadd=findViewById(R.id.closead);
        // With no extras, videono and shuffle stay null and the layout keeps its own background.
        Bundle extras = getIntent().getExtras();
        if(extras!=null) {

            Intent intent = getIntent();
            videono=intent.getStringExtra("videono");
            // The default of true applies only when extras exist but hold no shufflev key. True
            // selects app_add and false selects game_add.
            shuffle=intent.getBooleanExtra("shufflev",true);
            if(shuffle){
                relativeLayout.setBackgroundResource(R.drawable.app_add);
            }
            else {
                relativeLayout.setBackgroundResource(R.drawable.game_add);
            }

        } // endif extras bundles

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getBaseContext(), "Clicked on close btn", Toast.LENGTH_LONG).show();
                // videono is passed on unchanged so VideoClass can map it to an episode. This
                // screen is not finished, so it stays on the back stack beneath the player.
                Intent i = new Intent(AppDowqnload.this.getApplicationContext(), VideoClass.class);
                i.putExtra("videono", videono);
                startActivity(i);
            }
        });
        // Second close button does exactly what the first one does: a toast, then VideoClass with
        // the same videono.
        btn_closeadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getBaseContext(), "Clicked on close btn", Toast.LENGTH_LONG).show();
                Intent i = new Intent(AppDowqnload.this.getApplicationContext(), VideoClass.class);
                i.putExtra("videono", videono);
                startActivity(i);
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {  // On ad click.
            @Override
            public void onClick(View v) {
               // Repeats the onCreate choice: true opens the listing for the app_add image, false
               // the one for game_add. Only the true branch shows a toast.
               if(shuffle) {
                   Toast.makeText(getBaseContext(), "Clicked on add", Toast.LENGTH_LONG).show();
                   // A market: URI needs an installed store app. When none is registered,
                   // startActivity throws ActivityNotFoundException and the https page opens
                   // instead.
                   try {
                       AppDowqnload.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.offlinecartoon")));
                   } catch (android.content.ActivityNotFoundException anfe) {
                       AppDowqnload.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.offlinecartoon")));
                   }
               }
               else
               {
                   // Same market-then-https fallback as above, for the listing that matches the
                   // game_add image.
                   try {
                       AppDowqnload.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.publisher")));
                   } catch (android.content.ActivityNotFoundException anfe) {
                       AppDowqnload.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.publisher")));
                   }


                }
            }
        });

    }

}
