/*
 * Finds the activity that the app's launcher intent names and runs it through its full startup,
 * then checks that this first screen is TablaActivity_2 and that its fourteen image buttons are
 * all showing an image.
 */
package com.lorrazo.org2020phonepiano;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does: README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensScreen2WithItsButtons() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity is declared as the launcher entry,
        // and the next line then fails with NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible in order, so the views are
        // attached and isShown can be true.
        Activity screen = Robolectric.buildActivity(first, launch).setup().get();

        assertTrue(screen instanceof TablaActivity_2);
        for (int id : new int[] {R.id.back, R.id.next, R.id.tbla1, R.id.small, R.id.medium, R.id.tbla2,
                R.id.small2, R.id.medim2, R.id.git, R.id.thol, R.id.jal, R.id.dam, R.id.tri, R.id.po}) {
            ImageButton button = screen.findViewById(id);
            // isShown is true only if the button and every parent are visible and attached to the
            // window.
            assertTrue(button.isShown());
            assertNotNull(button.getDrawable());
        }
    }
}
