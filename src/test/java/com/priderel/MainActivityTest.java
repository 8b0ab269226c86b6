/*
 * Robolectric tests of the home screen and the screens it leads to. Each test gets a fresh, set-up
 * MainActivity and its list view from the field initialisers, then checks the list content, the
 * search filter with its empty panel, opening a row's detail, and the credits and privacy menu
 * entries. Started activities are read back as intents and built by hand.
 */
package com.priderel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance per test, so every test gets its own activity; the list field
     * relies on being initialised after it.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ListView lvListado = activity.findViewById(R.id.lv_listado);

    @Test
    public void homeListShowsTitleAndTenRemedies() {
        assertEquals("Remove the Second Chin", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(10, lvListado.getCount());
        // Row 1 is the second remedy; a null convertView makes the adapter inflate a new row, and
        // the expected title keeps its trailing space.
        View row = lvListado.getAdapter().getView(1, null, lvListado);
        assertEquals("Turn your Head ", ((TextView) row.findViewById(R.id.txtv_titulo)).getText().toString());
        assertEquals("With 5 times a day will be enough.", ((TextView) row.findViewById(R.id.txtv_subtitulo)).getText().toString());
    }

    @Test
    public void searchFiltersByTitleShowsEmptyPanelAndCollapseRestores() {
        // Runs work posted during setup before the toolbar menu is searched for the search item.
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        SearchView searchView = (SearchView) search.getActionView();

        // "head" matches only "Turn your Head ", so matching ignores letter case here.
        searchView.setQuery("head", true);
        assertEquals(1, lvListado.getCount());
        assertEquals("Turn your Head ", ((SimpleItem) lvListado.getItemAtPosition(0)).getTitulo());

        searchView.setQuery("xyz", true);
        // With no match the list is hidden and the empty panel shows, quoting the query in its
        // message.
        assertEquals(View.GONE, lvListado.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_empty_filter).getVisibility());
        assertEquals("No se encontró \"xyz\".", ((TextView) activity.findViewById(R.id.txtv_empty)).getText().toString());

        search.collapseActionView();
        // Collapsing the search clears the filter: all ten rows return and the panel hides again.
        assertEquals(10, lvListado.getCount());
        assertEquals(View.VISIBLE, lvListado.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_empty_filter).getVisibility());
    }

    @Test
    public void tappingARowOpensItsDetail() {
        // Position 2, the third row, carries id 3, which the detail screen resolves to "Open the
        // Mouth" and the third asset page.
        shadowOf(lvListado).performItemClick(2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetalleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3L, next.getLongExtra("KEY_ITEM_ID", 0));

        // Robolectric records the start without launching it, so the detail screen is built by
        // hand from that intent.
        DetalleActivity detalle = Robolectric.buildActivity(DetalleActivity.class, next).setup().get();
        assertEquals("Open the Mouth", detalle.getSupportActionBar().getTitle());
        assertEquals("transition_image", detalle.findViewById(R.id.imgv_foto).getTransitionName());
        assertEquals("file:///android_asset/index3.html",
                shadowOf((WebView) detalle.findViewById(R.id.wv_descripcion)).getLastLoadedUrl());
    }

    @Test
    public void menuOpensCreditsAndPrivacyPolicy() {
        shadowOf(activity).clickMenuItem(R.id.action_creditos_loli);
        Intent creditos = shadowOf(activity).getNextStartedActivity();
        assertEquals(creditos_activity.class.getName(), creditos.getComponent().getClassName());
        assertEquals("Credits", Robolectric.buildActivity(creditos_activity.class, creditos).setup().get()
                .getSupportActionBar().getTitle());

        // getNextStartedActivity takes intents off the queue in order, so this is the privacy
        // screen's intent, not the credits one again.
        shadowOf(activity).clickMenuItem(R.id.action_privacidad);
        Intent privacidad = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoliticasPrivacidadActivity.class.getName(), privacidad.getComponent().getClassName());
        PoliticasPrivacidadActivity politicas = Robolectric.buildActivity(PoliticasPrivacidadActivity.class, privacidad).setup().get();
        assertEquals("https://privacy.example/privacy-policy-gdpr.html",
                shadowOf((WebView) politicas.findViewById(R.id.wv_politicas)).getLastLoadedUrl());
    }
}
