/*
 * Holds the checks that both screen tests run, driving a screen with Robolectric clicks and key
 * presses and reading its MediaPlayer fields by reflection. The parallel arrays tie each pad to
 * its slot, its drum and its sound, so their orders must match the screens. A @Before hook gives
 * every sound source media info, and the shadow players need that before they can start. Each
 * assert expects a screen that is already set up, except assertStrokes, which sets up the
 * controller it is given.
 */
package com.lorrazo.org2020phonepiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** What both tabla screens share: their buttons, their players and the checks on them. */
@RunWith(RobolectricTestRunner.class)
public abstract class TablaScreens {

    /** The stroke pads, in the order of their slots m1 to m6, and the drum that each one moves. */
    static final int[] STROKES = {R.id.tbla1, R.id.tbla2, R.id.small, R.id.medium, R.id.small2, R.id.medim2};
    /**
     * DRUMS[i] is the view that STROKES[i] animates: small and medium move tbla1, and small2 and
     * medim2 move tbla2.
     */
    static final int[] DRUMS = {R.id.tbla1, R.id.tbla2, R.id.tbla1, R.id.tbla1, R.id.tbla2, R.id.tbla2};

    /**
     * INSTRUMENTS[i] must sound INSTRUMENT_SOUNDS[i]; for example thol plays dhol2 and dam plays
     * dhol1.
     */
    static final int[] INSTRUMENTS = {R.id.git, R.id.thol, R.id.jal, R.id.dam, R.id.tri, R.id.po};
    static final int[] INSTRUMENT_SOUNDS = {R.raw.gitar, R.raw.dhol2, R.raw.jal1, R.raw.dhol1, R.raw.s1, R.raw.pop};

    /** The players of each screen: the instruments' one, then the stroke slots. */
    static final String[] PLAYERS = {"mPlayer", "m1", "m2", "m3", "m4", "m5", "m6"};

    /**
     * MediaInfo(200, 0) gives every source a 200 ms length and no preparation delay, and this runs
     * before each test.
     */
    @Before
    public void knowEverySound() {
        // The device's part: Robolectric's MediaPlayer only plays a source that it has media info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(200, 0));
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void click(Activity screen, int id) {
        // performClick runs the click listener at once, so its effects can be checked on return;
        // an id not on the screen gives NullPointerException.
        screen.findViewById(id).performClick();
    }

    /** The system Back, as a key press. */
    static void pressBack(Activity screen) {
        // Down is sent before up, as in a real key press, so back handling that waits for the key
        // release still runs.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static MediaPlayer player(Activity screen, String field) {
        try {
            // getDeclaredField sees only fields declared on the screen's own class; a private
            // field throws IllegalAccessException here because setAccessible is not called.
            return (MediaPlayer) screen.getClass().getDeclaredField(field).get(screen);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field becomes a test failure.
            throw new AssertionError(e);
        }
    }

    static void assertPlays(int sound, MediaPlayer player) {
        // The shadow must record this raw id as the source, and the player must be in STARTED
        // state, so a player that is only prepared fails.
        assertEquals(sound, shadowOf(player).getSourceResId());
        assertEquals(State.STARTED, shadowOf(player).getState());
    }

    /**
     * Each stroke plays its own sound in its own slot and moves its own drum, a repeat tap restarts
     * it on a new player and frees the old one, all six sound together, and closing the screen
     * frees every player.
     */
    static void assertStrokes(ActivityController<? extends Activity> opened, int... sounds) {
        // Takes a controller rather than a screen so that it can destroy this same screen at the
        // end.
        Activity screen = opened.setup().get();
        View big = screen.findViewById(R.id.tbla1), small = screen.findViewById(R.id.tbla2);
        for (int i = 0; i < STROKES.length; i++) {
            // Both drums are cleared first, so an animation left by the previous stroke cannot
            // pass the checks below.
            big.clearAnimation();
            small.clearAnimation();
            click(screen, STROKES[i]);
            // The player from the first tap; the second tap must put a new player in the field and
            // release this one, which the shadow reports as END.
            MediaPlayer earlier = player(screen, "m" + (i + 1));
            click(screen, STROKES[i]);
            assertEquals(State.END, shadowOf(earlier).getState());
            assertPlays(sounds[i], player(screen, "m" + (i + 1)));
            assertNotNull(screen.findViewById(DRUMS[i]).getAnimation());
            // The drum that DRUMS[i] does not name must stay still: for small (i = 2) DRUMS[2] is
            // tbla1, so tbla2 must have no animation.
            assertNull((DRUMS[i] == R.id.tbla1 ? small : big).getAnimation());
        }
        // After all the taps every slot still plays, so one slot's tap never stops another slot.
        for (int i = 0; i < STROKES.length; i++) {
            assertPlays(sounds[i], player(screen, "m" + (i + 1)));
        }
        // After destroy, all seven players must be released, and mPlayer too; this method never
        // taps an instrument, so the screen must create mPlayer itself.
        opened.destroy();
        for (String field : PLAYERS) {
            assertEquals(field, State.END, shadowOf(player(screen, field)).getState());
        }
    }

    /** The instruments share mPlayer: each one cuts off and frees the one before. */
    static void assertInstruments(Activity screen) {
        for (int i = 0; i < INSTRUMENTS.length; i++) {
            // mPlayer is read again each round because every click must swap in a new player; at i
            // = 0 the player that the screen started with is the one to be released.
            MediaPlayer before = player(screen, "mPlayer");
            click(screen, INSTRUMENTS[i]);
            assertEquals(State.END, shadowOf(before).getState());
            assertPlays(INSTRUMENT_SOUNDS[i], player(screen, "mPlayer"));
        }
    }

    /**
     * Leaving opens the given screen while the players are still empty, and once every player
     * sounds, leaving stops them all.
     */
    static void assertLeavesFor(Class<?> next, Activity screen, Runnable leave) {
        // The first leave comes before any tap, so leaving must work while no player has started.
        leave.run();
        assertOpened(next, screen);
        for (int id : STROKES) {
            click(screen, id);
        }
        click(screen, R.id.git);
        // The second leave comes while all six strokes and the guitar are sounding; afterwards
        // each player must be IDLE, the state of a reset player, not STOPPED or END.
        leave.run();
        for (String field : PLAYERS) {
            assertEquals(field, State.IDLE, shadowOf(player(screen, field)).getState());
        }
        assertOpened(next, screen);
    }

    static void assertOpened(Class<?> next, Activity screen) {
        // getNextStartedActivity removes the oldest recorded start, so each call uses one launch;
        // with none left it gives null and getComponent then fails.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TOP; any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
    }
}
