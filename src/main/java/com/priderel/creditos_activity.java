/*
 * Credits screen with no logic of its own: it sets its layout, makes the toolbar the action bar
 * and titles it from a string resource, leaving the content to the layout.
 */
package com.priderel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Credits screen: where the pictures of the list come from.
 */
public class creditos_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creditos);
        Toolbar appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        getSupportActionBar().setTitle(R.string.action_creditos);
    }
}
