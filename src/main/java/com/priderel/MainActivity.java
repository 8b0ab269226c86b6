/*
 * Shows the main screen, a fixed list of ten care tips. Each tip has a title, a subtitle, an image
 * URL and an asset HTML path, and tapping a row opens DetalleActivity with that item's id and a
 * shared-image transition. onCreate first asks for the user's ad consent status, which either
 * loads an interstitial with non-personalized extras or shows a consent form. It then starts the
 * rate-app prompt, the toolbar, the list and ad initialization. The toolbar search filters titles
 * only on submit, rebuilding from getData each time, and collapsing the search restores the full
 * list.
 */
package com.priderel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.kobakei.ratethisapp.RateThisApp;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds this activity; the intents, the adapter and the inner adapter's Glide calls all use
     * it.
     */
    private Context context;
    private ListView lvListado;
    /**
     * Built as a SimpleAdapter in setData; search submit and search collapse clear and refill this
     * same instance instead of replacing it.
     */
    private ArrayAdapter<SimpleItem> adapter;
    private TextView txtvEmpty;
    /**
     * Panel shown in place of the list when a search matches nothing; txtvEmpty inside it carries
     * the message.
     */
    private RelativeLayout rlEmptyFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        lvListado = findViewById(R.id.lv_listado);
        rlEmptyFilter = findViewById(R.id.rl_empty_filter);
        txtvEmpty = findViewById(R.id.txtv_empty);

        // Consent Information
        ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
        String[] publisherIds = {"pub-0000000000000000"};
        // The consent request is asynchronous, so this listener runs after onCreate has continued
        // past this point.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
                // Consent is handled only when the request location is in the EEA or unknown;
                // otherwise this callback does nothing further.
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    Toast.makeText(MainActivity.this, consentStatus.toString(), Toast.LENGTH_SHORT).show();
                    // PERSONALIZED takes no branch here. NON_PERSONALIZED loads the interstitial
                    // at once, and any other status, such as UNKNOWN, goes to the consent form.
                    if (consentStatus!= ConsentStatus.PERSONALIZED) {
                        if (consentStatus==ConsentStatus.NON_PERSONALIZED){
                            Bundle extras = new Bundle();
                            // An "npa" value of "1" in the AdMobAdapter extras bundle is the AdMob
                            // flag for requesting non-personalized ads.
                            extras.putString("npa", "1");
                            AdRequest request = new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                    .build();
                            // interstitial is the field assigned at the end of onCreate from
                            // GoogleAds.getIntersitial.
                            interstitial.loadAd(request);
                        }else {
                            URL privacyUrl = null;
                            try {
                                // If the URL constructor throws, the trace is printed and
                                // privacyUrl stays null when passed to the form builder.
                                privacyUrl = new URL("https://privacy.example/privacy-policy-gdpr.html");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            // The form is kept in a field so the anonymous listener below can
                            // reach it and call show once loading finishes.
                            form = new ConsentForm.Builder(MainActivity.this, privacyUrl)
                                    .withListener(new ConsentFormListener() {


                                        @Override
                                        public void onConsentFormLoaded() {
                                            form.show();
                                        }

                                        @Override
                                        public void onConsentFormOpened() {
                                            // Consent form was displayed.
                                        }

                                        @Override
                                        public void onConsentFormClosed(
                                                ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                            // Only a NON_PERSONALIZED choice loads the
                                            // interstitial here; userPrefersAdFree is never read.
                                            if (consentStatus==ConsentStatus.NON_PERSONALIZED){
                                                Bundle extras = new Bundle();
                                                extras.putString("npa", "1");
                                                AdRequest request = new AdRequest.Builder()
                                                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                        .build();
                                                interstitial.loadAd(request);
                                            }
                                        }

                                        @Override
                                        public void onConsentFormError(String errorDescription) {

                                        }
                                    })
                                    .withPersonalizedAdsOption()
                                    .withNonPersonalizedAdsOption()
                                    .build();

                            // Loading is asynchronous, so the form appears only when
                            // onConsentFormLoaded fires and calls form.show.
                            form.load();
                        }
                    }
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });


        //Rate Appp trigger
        RateThisApp.init(new RateThisApp.Config(2,2));
        // onCreate lets the library count this launch, and showRateDialogIfNeeded then checks the
        // counts against the criteria given to init just above.
        RateThisApp.onCreate(this);
        RateThisApp.showRateDialogIfNeeded(this);
        RateThisApp.setCallback(new RateThisApp.Callback() {
            @Override
            public void onYesClicked() {
                // A fresh Config carrying the store URL replaces the earlier criteria for this
                // process.
                RateThisApp.Config config=new RateThisApp.Config();
                config.setUrl("https://play.google.com/store/apps/details?id=com.example.app");
                RateThisApp.init(config);



            }

            @Override
            public void onNoClicked() {
                Toast.makeText(MainActivity.this, "No event", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelClicked() {
                Toast.makeText(MainActivity.this, "Cancel event", Toast.LENGTH_SHORT).show();
            }
        });

        // Runs after the list views have been looked up, since setData attaches the adapter to
        // lvListado.
        setToolbar();
        setData();

        // Initializes the ads SDK with the app id before the interstitial instance is created.
        MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
        interstitial = GoogleAds.getIntersitial(getApplicationContext());
    }
    /**
     * Set only in the consent branch that shows the form.
     */
    private ConsentForm form;
    private InterstitialAd interstitial;
    /**
     * Puts the layout's Toolbar in place as the action bar so the options menu and search action
     * appear on it.
     */
    public void setToolbar() {
        Toolbar appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        getSupportActionBar().setTitle("Remove the Second Chin");
    }

    /**
     * Attaches the item list and the click handler. The handler reads the id that
     * SimpleAdapter.getView stores as each row's tag.
     */
    private void setData() {
        adapter = new SimpleAdapter(context, getData());
        lvListado.setAdapter(adapter);
        lvListado.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int pos, long l) {
                // The row's image becomes the shared element under the name "transition_image",
                // which the detail screen must match for the animation to link up.
                View sharedView = v.findViewById(R.id.imgv_foto);
                Intent next = new Intent(context, DetalleActivity.class);
                // The tag is the Long id set in getView, unboxed here and sent as the
                // "KEY_ITEM_ID" extra.
                next.putExtra("KEY_ITEM_ID", ((long) v.getTag()));
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(MainActivity.this, sharedView, "transition_image");
                startActivity(next, options.toBundle());

            }
        });
    }

    /**
     * Builds a new list on every call, so callers can clear or filter the adapter without losing
     * the source data. Ids run from 1 to 10 in list order, and each description holds the string
     * form of an asset HTML URI.
     */
    public static List<SimpleItem> getData() {
        List<SimpleItem> items = new ArrayList<>();

        SimpleItem item = new SimpleItem();
        item.setId(1L);
        item.setTitulo("Look at the Ceiling");
        item.setDescripcion(Uri.parse("file:///android_asset/index1.html").toString());
        item.setSubtitulo("Do this exercise 5 to 10 times a day.");
        item.setUrlImage("https://3.bp.blogspot.com/-qc4lMkZd6XA/W_35D-3iJjI/AAAAAAAAAbQ/I5Sdz4uMy8IpK356jppTNZwrj3-H13q8gCLcBGAs/s320/fashion-3080644_640.jpg");
        items.add(item);

        item = new SimpleItem();
        item.setId(2L);
        item.setTitulo("Turn your Head ");
        item.setDescripcion(Uri.parse("file:///android_asset/index2.html").toString());
        item.setSubtitulo("With 5 times a day will be enough.");
        item.setUrlImage("https://4.bp.blogspot.com/-3uv2AeOyCh8/W_35PJqw68I/AAAAAAAAAbU/4z_HsNit-90PR2J-bWkUKCd3GXNrqTjwQCLcBGAs/s320/smile-428895_640.jpg");
        items.add(item);

        item = new SimpleItem();
        item.setId(3L);
        item.setTitulo("Open the Mouth");
        item.setDescripcion(Uri.parse("file:///android_asset/index3.html").toString());
        item.setSubtitulo("Do 10 repetitions of this exercise.");
        item.setUrlImage("https://3.bp.blogspot.com/-Z4JkDiCZ9eQ/W_35aBDXCiI/AAAAAAAAAbc/vTMkT82_r_YLjMx9xfhgqFLn4J6ATrd-gCLcBGAs/s320/woman-2349935_640.jpg");
        items.add(item);

        item = new SimpleItem();
        item.setId(4L);
        item.setTitulo("Chewing Gum ");
        item.setDescripcion(Uri.parse("file:///android_asset/index4.html").toString());
        item.setSubtitulo("It seems like a lie...");
        item.setUrlImage("https://1.bp.blogspot.com/-vSA_sd7C8I4/W_35nFE64lI/AAAAAAAAAbk/quZovwst5BAYMtfTuJpduZrJrKibxfGoQCLcBGAs/s320/background-3390234_640.jpg");
        items.add(item);

        item = new SimpleItem();
        item.setId(5L);
        item.setTitulo("Smile!");
        item.setDescripcion(Uri.parse("file:///android_asset/index5.html").toString());
        item.setSubtitulo("Always do it.");
        item.setUrlImage("https://2.bp.blogspot.com/-61w920PqYu4/W_35zb_a9TI/AAAAAAAAAbs/ZFK2okjiSY4FDGX48qSgayq892H3_Hl0wCLcBGAs/s320/beautiful-1274361_640.jpg");
        items.add(item);

        item = new SimpleItem();
        item.setId(6L);
        item.setTitulo("Exfoliation and Brushing");
        item.setDescripcion(Uri.parse("file:///android_asset/index6.html").toString());
        item.setSubtitulo("We must acquire the habit of exfoliating.");
        item.setUrlImage("https://4.bp.blogspot.com/-79Ni9oBEvTY/W_35-Hw9-_I/AAAAAAAAAb0/RHBrqepqI8QkDQ3gfUdhPAqUBn7XWsp2wCLcBGAs/s320/body-scrub-1844552_640.jpg");
        items.add(item);

        item = new SimpleItem();
        item.setId(7L);
        item.setTitulo("Hydration with Oils");
        item.setDescripcion(Uri.parse("file:///android_asset/index7.html").toString());
        item.setSubtitulo("Many people hydrate their faces every day but forget their necks.");
        item.setUrlImage("https://3.bp.blogspot.com/-Rkx_iCPD8i0/W_36JiQNdhI/AAAAAAAAAb8/kH_TMqsQI-0UeXJH488KdukGO8GfPj0GwCLcBGAs/s320/olive-oil-968657_640.jpg");
        items.add(item);

        item = new SimpleItem();
        item.setId(8L);
        item.setTitulo("Clay Mask");
        item.setDescripcion(Uri.parse("file:///android_asset/index8.html").toString());
        item.setSubtitulo("We must not forget that when preparing the mask we can not use utensils or plastic or metal containers.");
        item.setUrlImage("https://2.bp.blogspot.com/-7SWdCRjtkug/W_36WPuADrI/AAAAAAAAAcE/L7igG6NVCfMlDrgPhDWK_SPi0mSO3SYowCLcBGAs/s320/woman-316827_640.jpg");
        items.add(item);

        item = new SimpleItem();
        item.setId(9L);
        item.setTitulo("Massage with Coffee and Honey Cream (Infused Coffee)");
        item.setDescripcion(Uri.parse("file:///android_asset/index9.html").toString());
        // This item has an empty subtitle, so its row shows a blank second line.
        item.setSubtitulo("");
        item.setUrlImage("https://4.bp.blogspot.com/-_ZGCx_c7yEo/W_36gVhIbDI/AAAAAAAAAcM/erpX5TdHneYb6YiIKFaDmM9zu2oRCLFAQCLcBGAs/s320/coffee-206142_640.jpg");
        items.add(item);

        item = new SimpleItem();
        item.setId(10L);
        item.setTitulo("Beet and Carrot Juice");
        item.setDescripcion(Uri.parse("file:///android_asset/index10.html").toString());
        item.setSubtitulo("It is important to take care of yourself both inside and outside.");
        item.setUrlImage("https://4.bp.blogspot.com/-zJM9ZqEeMC4/W_36qkV6GDI/AAAAAAAAAcQ/OL1VI8jOSXwd4w-0H_C5khuTIU-ytzugACLcBGAs/s320/carrot-juice-1623157_640.jpg");
        items.add(item);

        return items;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // The search item's action view is the support SearchView declared in the menu resource.
        final MenuItem item = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint("Búsqueda");

        // Returning true from both callbacks lets the search field expand and collapse normally.
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                // return false si no quieres expandir
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // On collapse the adapter is refilled from a fresh getData list, and the empty
                // panel is hidden even if a previous search had shown it.
                adapter.clear();
                List<SimpleItem> itemsOriginales = getData();
                adapter.addAll(itemsOriginales);
                rlEmptyFilter.setVisibility(View.GONE);
                lvListado.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                return true;
            }
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Each submit starts from the full list, so queries never narrow an earlier
                // result. For example, "THE" becomes "the" and matches "Look at the Ceiling" and
                // "Open the Mouth", giving two rows. An empty query matches every title, because
                // every string contains "".
                adapter.clear();
                List<SimpleItem> itemsOriginales = getData();
                // Si está vacío no filtramos nada, y simplemente devolvemos todos los datos.
                for (SimpleItem itemOriginal : itemsOriginales) {
                    if (itemOriginal.getTitulo().toLowerCase().contains(query.toLowerCase())) {
                        adapter.add(itemOriginal);
                    }
                }
                // Takes focus off the search field after submitting, so it no longer holds
                // keyboard focus.
                searchView.clearFocus();
                // With zero matches the list is swapped for the empty panel, and the message
                // quotes the query as typed.
                if (adapter.getCount() == 0) {
                    rlEmptyFilter.setVisibility(View.VISIBLE);
                    lvListado.setVisibility(View.GONE);
                    txtvEmpty.setText("No se encontró \"" + query + "\".");
                } else {
                    rlEmptyFilter.setVisibility(View.GONE);
                    lvListado.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView's default handling; filtering
                // happens only on submit.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Both known items start an activity. Every item, including these, is then passed to the
        // superclass.
        switch (id){
            case R.id.action_creditos_loli:
                startActivity(new Intent(context, creditos_activity.class));
                break;
            case R.id.action_privacidad:
                startActivity(new Intent(context,PoliticasPrivacidadActivity.class));
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner class, so getView can use the activity's context field for Glide. Resource 0 is
     * passed to the superclass because getView inflates its own row layout.
     */
    class SimpleAdapter extends ArrayAdapter<SimpleItem> {

        public SimpleAdapter(@NonNull Context context, List<SimpleItem> items) {
            super(context, 0, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SimpleItem item = getItem(position);

            // Recycled row views are reused. Every field below is rebound on each call, so a
            // reused view never keeps the previous item's text, image or tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_simpleitem, parent, false);
            }
            ImageView imgvFoto = convertView.findViewById(R.id.imgv_foto);
            TextView txtvTitulo = convertView.findViewById(R.id.txtv_titulo);
            TextView txtvSubtitulo = convertView.findViewById(R.id.txtv_subtitulo);

            txtvTitulo.setText(item.getTitulo());
            txtvSubtitulo.setText(item.getSubtitulo());
            // GlideApp is the API generated from MyAppGlideModule. Images are cropped to a circle,
            // and DiskCacheStrategy.ALL caches both the downloaded original and the transformed
            // result.
            GlideApp.with(context).load(item.getUrlImage()).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imgvFoto);

            // The boxed Long id is stored on the row so the list's click listener can recover it
            // without looking up the item again.
            convertView.setTag(item.getId());

            return convertView;
        }
    }
}
