/*
 * Base for the activities; each one's settings field holds the single AppSettings instance.
 */
package com.selnedex.base;

import androidx.appcompat.app.AppCompatActivity;

import app.image.AppSettings;

/**
 * The program's activities: each reads and writes the shared settings.
 */
public class BaseActivity extends AppCompatActivity {
    public AppSettings settings = AppSettings.getInstance();
}
