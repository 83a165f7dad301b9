package com.elsatix.carunion.base;

import android.support.v7.app.AppCompatActivity;

/**
 * The activity that screens may extend; it adds nothing to AppCompatActivity yet.
 */
public class BaseActivity extends AppCompatActivity {
}
