/*
 * Opens one remedy in detail: it reads the id from the launching intent, scans the list that
 * MainActivity.getData() returns for the item with that id, and fills the toolbar title, the
 * Glide-loaded image and the WebView page from that item.
 */
package com.priderel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Detail screen. It shows the remedy whose id comes in KEY_ITEM_ID: its title, its image (the
 * shared element "transition_image") and its asset page.
 */
public class DetalleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle);
        Toolbar appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        long id = getIntent().getLongExtra("KEY_ITEM_ID", 0);

        for (SimpleItem item : MainActivity.getData()) {
            // getId() is unboxed, so ids match by value; the loop goes on after a match, so with
            // duplicate ids the last item wins.
            if (item.getId() == id) {
                getSupportActionBar().setTitle(item.getTitulo());

                ImageView imgvFoto = findViewById(R.id.imgv_foto);
                GlideApp.with(this).load(item.getUrlImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgvFoto);

                WebView wvDescripcion = findViewById(R.id.wv_descripcion);
                wvDescripcion.loadUrl(item.getDescripcion());
            }
        }
    }
}
