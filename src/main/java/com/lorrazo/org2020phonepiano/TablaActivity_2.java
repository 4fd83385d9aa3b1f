/*
 * Runs one tabla page of the app. Twelve image buttons each play a bundled raw sound clip, and
 * back and next buttons move to the neighbouring pages while showing ads. The six tabla strokes
 * each own a MediaPlayer field, m1 to m6. The six other instruments share mPlayer, so strokes on
 * different slots can overlap while a repeat tap on the same slot restarts it. Every handler
 * releases the old player before creating a new one, which relies on each field already holding a
 * player. Leaving the screen resets all seven players, and onDestroy releases them.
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.sdk.adsbase.StartAppAd;

public class TablaActivity_2 extends Activity {

    ImageButton back,next;
    Animation animation;

    ImageButton tabla1,tabla2,gitar,thol,jal,drum,pop,tric,medium,small,medium2,small2;

    /**
     * mPlayer serves the gitar, thol, jal, drum, tric and pop buttons. Each of m1 to m6 serves
     * exactly one stroke button, so replaying a stroke cuts off only that stroke.
     */
    MediaPlayer mPlayer,m1,m2,m3,m4,m5,m6;
    /**
     * Built at field initialisation with this activity as its context. Its only use in this class
     * is the onBackPressed hand-off at the end of onBackPressed.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Whether this ad has finished loading when next is tapped decides which of next's two
     * navigation paths runs.
     */
    private InterstitialAd fbInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_tabla_2);

        // Loading starts as soon as the screen is created, so the ad has the whole time the user
        // spends on the page to become ready.
        fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_intetial));
        fbInterstitialAd.loadAd();

        // Each field is seeded with an idle player. The first release in a click handler, and the
        // reset calls made by back and next, then have a real object to act on even if no sound
        // was ever played.
        mPlayer = new MediaPlayer();
        m1 = new MediaPlayer();
        m2 = new MediaPlayer();
        m3 = new MediaPlayer();
        m4 = new MediaPlayer();
        m5 = new MediaPlayer();
        m6 = new MediaPlayer();

        // One Animation instance is shared by every animated button, so starting it on one button
        // while it runs on another reuses the same animation object.
        animation = AnimationUtils.loadAnimation(TablaActivity_2.this,R.anim.botom_down);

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


        // Resets all players here, then onBackPressed resets them again and performs the actual
        // navigation.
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

                // If the interstitial is ready, it is shown and the move to TablaActivity_3 waits
                // for the user to dismiss it. Otherwise the move happens at once and
                // StartAppAd.showAd is called instead.
                if (fbInterstitialAd.isAdLoaded()) {
                    fbInterstitialAd.show();
                    try {
                        // Of the listener callbacks, only onInterstitialDismissed does anything;
                        // the rest are empty.
                        fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {

                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Intent intent = new Intent(TablaActivity_2.this, TablaActivity_3.class);
                                // With CLEAR_TOP, if a TablaActivity_3 already sits in the task,
                                // the activities above it are cleared rather than stacking another
                                // copy on top.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                            }
                        });
                    } catch (Exception e) {
                    }
                }  else {
                    Intent intent = new Intent(TablaActivity_2.this, TablaActivity_3.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    StartAppAd.showAd(TablaActivity_2.this);
                }
            }
        });
        tabla1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabla1.startAnimation(animation);
                // Releasing this stroke's slot first stops and frees it, so a quick repeat tap
                // restarts the stroke instead of layering it. The field then points at a fresh player.
                m1.release();
                m1 = MediaPlayer.create(TablaActivity_2.this,R.raw.air_tabla_big_outer);
                m1.start();

            }
        });
        tabla2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabla2.startAnimation(animation);
                m2.release();
                m2 = MediaPlayer.create(TablaActivity_2.this,R.raw.air_tabla_small_outer);
                m2.start();

            }
        });

        small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The big drum's inner stroke animates tabla1, the button that plays that drum's
                // outer stroke, rather than the small button itself.
                tabla1.startAnimation(animation);
                m3.release();
                m3 = MediaPlayer.create(TablaActivity_2.this,R.raw.air_tabla_big_inner);
                m3.start();

            }
        });
        medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as small: the big drum's mid stroke animates tabla1.
                tabla1.startAnimation(animation);
                m4.release();
                m4 = MediaPlayer.create(TablaActivity_2.this,R.raw.air_tabla_big_mid);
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
                m5 = MediaPlayer.create(TablaActivity_2.this,R.raw.air_tabla_small_inner);
                m5.start();

            }
        });
        medium2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabla2.startAnimation(animation);
                m6.release();
                m6 = MediaPlayer.create(TablaActivity_2.this,R.raw.air_tabla_small_mid);
                m6.start();

            }
        });

        gitar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six instrument buttons share mPlayer. Releasing it stops whichever
                // instrument is playing, so only one instrument sounds at a time.
                mPlayer.release();
                mPlayer = MediaPlayer.create(TablaActivity_2.this,R.raw.gitar);
                mPlayer.start();

            }
        });
        thol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The release-then-create pattern on mPlayer is the same in every instrument
                // handler; only the raw resource changes.
                mPlayer.release();
                mPlayer = MediaPlayer.create(TablaActivity_2.this,R.raw.dhol2);
                mPlayer.start();

            }
        });
        jal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.release();
                mPlayer = MediaPlayer.create(TablaActivity_2.this,R.raw.jal1);
                mPlayer.start();

            }
        });
        drum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.release();
                mPlayer = MediaPlayer.create(TablaActivity_2.this,R.raw.dhol1);
                mPlayer.start();

            }
        });
        tric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.release();
                mPlayer = MediaPlayer.create(TablaActivity_2.this,R.raw.s1);
                mPlayer.start();

            }
        });
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.release();
                mPlayer = MediaPlayer.create(TablaActivity_2.this,R.raw.pop);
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
        Intent intent = new Intent(TablaActivity_2.this, TablaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // StartAppAd is told about the back press only after the navigation intent has been sent.
        startAppAd.onBackPressed();
    }

    /** The players still held are freed with the screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each field holds either its seeded idle player or the most recently created one, because
        // every handler replaced the released object. Every slot is therefore freed here.
        mPlayer.release();
        m1.release();
        m2.release();
        m3.release();
        m4.release();
        m5.release();
        m6.release();
    }
}
