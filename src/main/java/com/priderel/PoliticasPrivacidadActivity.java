/*
 * Shows the privacy policy page: the toolbar becomes the action bar, is titled from a string
 * resource, and the WebView loads a fixed policy address.
 */
package com.priderel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

/**
 * Privacy policy screen: the page that the consent form names, in a WebView.
 */
public class PoliticasPrivacidadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_politicas);
        Toolbar appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        // Needs setSupportActionBar first, since that call makes the toolbar the action bar being
        // titled here.
        getSupportActionBar().setTitle(R.string.action_privacidad);
        WebView wvPoliticas = findViewById(R.id.wv_politicas);
        wvPoliticas.loadUrl("https://privacy.example/privacy-policy-gdpr.html");
    }
}
