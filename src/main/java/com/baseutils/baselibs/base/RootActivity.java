package com.baseutils.baselibs.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The root of the app's screens.
 */
public class RootActivity extends AppCompatActivity {
}
