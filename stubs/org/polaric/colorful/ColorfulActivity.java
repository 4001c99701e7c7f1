package org.polaric.colorful;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for Colorful's ColorfulActivity (not served by a registry): the screens that extend it
 * call only the inherited AppCompatActivity API, so it themes nothing.
 */
public class ColorfulActivity extends AppCompatActivity {
}
