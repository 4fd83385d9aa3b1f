package com.lorrazo.org2020phonepiano;

import android.app.Activity;

/**
 * The screen before TablaActivity_2, which its Back opens.
 */
public class TablaActivity extends Activity {
}
