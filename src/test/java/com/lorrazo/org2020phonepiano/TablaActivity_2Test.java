/*
 * Runs the shared TablaScreens checks on TablaActivity_2 with its air_tabla sounds, then checks
 * where Next and both kinds of Back lead.
 */
package com.lorrazo.org2020phonepiano;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TablaActivity_2Test extends TablaScreens {

    @Test
    public void strokesPlayTheirOwnSoundsInTheirOwnSlots() {
        // The sounds follow STROKES order, so slot m1 (tbla1) must play air_tabla_big_outer and
        // slot m6 (medim2) must play air_tabla_small_mid.
        assertStrokes(Robolectric.buildActivity(TablaActivity_2.class), R.raw.air_tabla_big_outer, R.raw.air_tabla_small_outer,
                R.raw.air_tabla_big_inner, R.raw.air_tabla_big_mid, R.raw.air_tabla_small_inner,
                R.raw.air_tabla_small_mid);
    }

    @Test
    public void instrumentsCutEachOtherOff() {
        assertInstruments(open(TablaActivity_2.class));
    }

    @Test
    public void nextWithNoAdLoadedOpensScreen3() {
        TablaActivity_2 screen = open(TablaActivity_2.class);
        // No interstitial ever loads in these tests, so Next must go straight to TablaActivity_3.
        assertLeavesFor(TablaActivity_3.class, screen, () -> click(screen, R.id.next));
    }

    @Test
    public void backButtonAndSystemBackOpenTablaActivity() {
        TablaActivity_2 screen = open(TablaActivity_2.class);
        assertLeavesFor(TablaActivity.class, screen, () -> click(screen, R.id.back));
        // A fresh screen, because the first one was already left and its players were reset.
        TablaActivity_2 other = open(TablaActivity_2.class);
        assertLeavesFor(TablaActivity.class, other, () -> pressBack(other));
    }
}
