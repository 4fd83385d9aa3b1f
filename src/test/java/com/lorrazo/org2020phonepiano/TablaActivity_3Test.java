/*
 * Runs the shared TablaScreens checks on TablaActivity_3 with its _3 tabla sounds; here Next opens
 * screen 3 again and the system Back returns to screen 2.
 */
package com.lorrazo.org2020phonepiano;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TablaActivity_3Test extends TablaScreens {

    @Test
    public void strokesPlayTheirOwnSoundsInTheirOwnSlots() {
        assertStrokes(Robolectric.buildActivity(TablaActivity_3.class), R.raw.tabla_big_outer_3, R.raw.tabla_small_outer_3,
                R.raw.tabla_big_inner_3, R.raw.tabla_big_mid_3, R.raw.tabla_small_inner_3,
                R.raw.tabla_small_mid_3);
    }

    @Test
    public void instrumentsCutEachOtherOff() {
        assertInstruments(open(TablaActivity_3.class));
    }

    @Test
    public void nextFinishesAndStartsScreen3Again() {
        TablaActivity_3 screen = open(TablaActivity_3.class);
        // Next must start a new TablaActivity_3 on each of the two leaves that assertLeavesFor
        // makes.
        assertLeavesFor(TablaActivity_3.class, screen, () -> click(screen, R.id.next));
        // Checked after both leaves, so the screen must also finish itself when it restarts.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backOpensScreen2() {
        TablaActivity_3 screen = open(TablaActivity_3.class);
        assertLeavesFor(TablaActivity_2.class, screen, () -> pressBack(screen));
    }
}
