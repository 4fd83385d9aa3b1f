/*
 * Runs the third tabla page with the same button ids as the second page, playing its own set of
 * tabla stroke clips. Six strokes each own a MediaPlayer slot, m1 to m6, and six instruments share
 * mPlayer. Each click handler releases its slot's player before creating and starting the next,
 * relying on onCreate having seeded every field with an idle player. Back resets every player and
 * returns to TablaActivity_2, and onDestroy releases whatever players remain.
 */
package com.lorrazo.org2020phonepiano;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.facebook.ads.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

public class TablaActivity_3 extends Activity {

    ImageButton back,next;
    Animation animation;

    ImageButton tabla1,tabla2,gitar,thol,jal,drum,pop,tric,medium,small,medium2,small2;

    /**
     * mPlayer serves the six instrument buttons. Each of m1 to m6 serves one stroke button, so
     * different strokes can sound together.
     */
    MediaPlayer mPlayer,m1,m2,m3,m4,m5,m6;
    /**
     * Built at field initialisation. onBackPressed passes the back event to it after starting the
     * navigation.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    private InterstitialAd fbInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_tabla_3);

        fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_intetial));
        fbInterstitialAd.loadAd();

        // Seeding each field with an idle player lets the reset calls in back and next, and the
        // first release in each click handler, work before any clip has played.
        mPlayer = new MediaPlayer();
        m1 = new MediaPlayer();
        m2 = new MediaPlayer();
        m3 = new MediaPlayer();
        m4 = new MediaPlayer();
        m5 = new MediaPlayer();
        m6 = new MediaPlayer();

        // One shared Animation instance is started on whichever drum button a stroke belongs to.
        animation = AnimationUtils.loadAnimation(TablaActivity_3.this,R.anim.botom_down);

        back = (ImageButton)findViewById(R.id.back);
        next = (ImageButton)findViewById(R.id.next);

        tabla1 = (ImageButton)findViewById(R.id.tbla1);
        tabla2 = (ImageButton)findViewById(R.id.tbla2);

        gitar = (ImageButton)findViewById(R.id.git);
        pop = (ImageButton)findViewById(R.id.po);
        drum = (ImageButton)findViewById(R.id.dam);
        thol = (ImageButton)findViewById(R.id.thol);
        tric = (ImageButton)findViewById(R.id.tri);
        jal = (ImageButton)findViewById(R.id.jal);

        medium = (ImageButton)findViewById(R.id.medium);
        small = (ImageButton)findViewById(R.id.small);
        medium2 = (ImageButton)findViewById(R.id.medim2);
        small2 = (ImageButton)findViewById(R.id.small2);


        // Resets every player, then delegates to onBackPressed, which resets them again and
        // navigates to the previous page.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.reset();
                m1.reset();
                m2.reset();
                m3.reset();
                m4.reset();
                m5.reset();
                m6.reset();
                onBackPressed();

            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.reset();
                m1.reset();
                m2.reset();
                m3.reset();
                m4.reset();
                m5.reset();
                m6.reset();
finish();
                Intent intent = new Intent(TablaActivity_3.this, TablaActivity_3.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        tabla1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabla1.startAnimation(animation);
                // Releasing the slot stops and frees this stroke before the field is replaced, so a
                // repeat tap restarts it rather than layering it.
                m1.release();
                m1 = MediaPlayer.create(TablaActivity_3.this,R.raw.tabla_big_outer_3);
                m1.start();

            }
        });
        tabla2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabla2.startAnimation(animation);
                m2.release();
                // The two outer strokes each animate their own button. Every later stroke handler
                // reuses tabla1 or tabla2 for its animation.
                m2 = MediaPlayer.create(TablaActivity_3.this,R.raw.tabla_small_outer_3);
                m2.start();

            }
        });

        small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The big drum's inner stroke animates tabla1, the big drum's outer-stroke button,
                // not the small button that was tapped.
                tabla1.startAnimation(animation);
                m3.release();
                m3 = MediaPlayer.create(TablaActivity_3.this,R.raw.tabla_big_inner_3);
                m3.start();

            }
        });
        medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The big drum's mid stroke also animates tabla1.
                tabla1.startAnimation(animation);
                m4.release();
                m4 = MediaPlayer.create(TablaActivity_3.this,R.raw.tabla_big_mid_3);
                m4.start();

            }
        });
        small2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The small drum's inner and mid strokes animate tabla2, the button for that
                // drum's outer stroke.
                tabla2.startAnimation(animation);
                m5.release();
                m5 = MediaPlayer.create(TablaActivity_3.this,R.raw.tabla_small_inner_3);
                m5.start();

            }
        });
        medium2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabla2.startAnimation(animation);
                m6.release();
                m6 = MediaPlayer.create(TablaActivity_3.this,R.raw.tabla_small_mid_3);
                m6.start();

            }
        });

        gitar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instruments share mPlayer. The release stops whatever instrument is playing, so
                // only one sounds at a time.
                mPlayer.release();
                mPlayer = MediaPlayer.create(TablaActivity_3.this,R.raw.gitar);
                mPlayer.start();

            }
        });
        thol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each instrument handler follows the gitar pattern on the shared mPlayer and
                // differs only in the raw resource it loads.
                mPlayer.release();
                mPlayer = MediaPlayer.create(TablaActivity_3.this,R.raw.dhol2);
                mPlayer.start();

            }
        });
        jal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.release();
                mPlayer = MediaPlayer.create(TablaActivity_3.this,R.raw.jal1);
                mPlayer.start();

            }
        });
        drum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.release();
                mPlayer = MediaPlayer.create(TablaActivity_3.this,R.raw.dhol1);
                mPlayer.start();

            }
        });
        tric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.release();
                mPlayer = MediaPlayer.create(TablaActivity_3.this,R.raw.s1);
                mPlayer.start();

            }
        });
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.release();
                mPlayer = MediaPlayer.create(TablaActivity_3.this,R.raw.pop);
                mPlayer.start();

            }
        });


    }
    @Override
    public void onBackPressed() {
        mPlayer.reset();
        m1.reset();
        m2.reset();
        m3.reset();
        m4.reset();
        m5.reset();
        m6.reset();
        Intent intent = new Intent(TablaActivity_3.this, TablaActivity_2.class);
        // With CLEAR_TOP, an existing TablaActivity_2 in the task has the activities above it
        // cleared, instead of a further copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The StartAppAd hook runs last, after the intent to page two has already been sent.
        startAppAd.onBackPressed();

    }

    /** The players still held are freed with the screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every field holds either its seeded player or the latest one created by a handler, since
        // each handler replaced the object it released. All seven are therefore freed here.
        mPlayer.release();
        m1.release();
        m2.release();
        m3.release();
        m4.release();
        m5.release();
        m6.release();
    }
}
