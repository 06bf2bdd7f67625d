package com.apps.techcube.cartoons;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the episode named by the "videono" string extra. The SurfaceHolder callbacks do nothing,
 * and playback goes entirely through VideoView.
 */
public class VideoClass extends Activity
        implements SurfaceHolder.Callback {

    MediaPlayer mediaPlayer;
    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    boolean pausing = false;
    String videoPath;
    String videono = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoscrn);
        Bundle extras = getIntent().getExtras();
        if(extras!=null) {

            Intent intent = getIntent();
            videono=intent.getStringExtra("videono");
            // "0" to "3" each map to their own packaged resource id. Any other value, including
            // "4", falls through to the last branch.
            if(videono.equals("0")){
                videoPath = "android.resource://" + getPackageName() + "/" + R.raw.ep1; // sample video($videoPath can be link to vedio Stored in sd card/internal memory/online Server)
            }
            else if (videono.equals("1")){
                videoPath = "android.resource://" + getPackageName() + "/" + R.raw.ep2; // sample video($videoPath can be link to vedio Stored in sd card/internal memory/online Server)
            }
             else if (videono.equals("2")){
                videoPath = "android.resource://" + getPackageName() + "/" + R.raw.ep3; // sample video($videoPath can be link to vedio Stored in sd card/internal memory/online Server)
            }
            else if (videono.equals("3")){
                videoPath = "android.resource://" + getPackageName() + "/" + R.raw.ep4; // sample video($videoPath can be link to vedio Stored in sd card/internal memory/online Server)
                }
            else
                videoPath = "android.resource://" + getPackageName() + "/" + R.raw.ep5;

        } // endif extras bundles

        this.getWindow().setFormat(PixelFormat.UNKNOWN);
        VideoView videoView = findViewById(R.id.videoview);

        Uri video = Uri.parse(videoPath);
        videoView.setVideoURI(video);

    // from Media contoller
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        // Anchoring places the playback controls over the video view.
        mediaController.setAnchorView(videoView);
        videoView.start();
    }



    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {}

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {}



}
