/*
 * Shows a fixed catalogue of sites as either a list or a grid, opens the chosen site's address in
 * a Custom Tab, and adds banner, interstitial and native ads plus a navigation drawer. onCreate
 * inflates both layouts, builds the items, restores the saved mode and calls updateView, which
 * switches visibility and attaches a fresh adapter to the visible view. viewMode is the shared
 * switch: 0 means list and any other value means grid. The options menu flips it and writes it
 * back to preferences. Item clicks count toward an interstitial shown on every second click, and
 * closing that ad reloads it and then opens the site.
 */
package kotlin.io.apps;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ca.social.network.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Home_Activity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Placeholders for the two layouts. Both are inflated once in onCreate. After that,
     * setVisibility on a stub is passed on to the view it inflated, which is how updateView
     * switches between them.
     */
    private ViewStub listStub;
    private ViewStub gridStub;
    private ListView listView;
    private GridView gridView;
    /**
     * updateAdapter rebuilds only the adapter for the visible mode. Both adapters wrap the same
     * items list, so adapter positions match indexes into items.
     */
    private ListAdapter listAdapter;
    private GridAdapter gridAdapter;
    /**
     * Filled by buildItems. The click listener reads it directly by the clicked position.
     */
    private List<SocialSite> items;

    /**
     * 0 shows the list and any other value shows the grid. onCreate overwrites this initial value
     * with the stored preference, whose default of 1 makes the grid the first-launch mode.
     */
    private int viewMode = 0;

    /**
     * Counts item clicks between interstitial attempts. It is reset to 0 when it reaches 2, so
     * between clicks it only holds 0 or 1.
     */
    public int clickCount = 0;
    /**
     * Created only in onCreate. requestAd reloads it, and the click listener replaces its ad
     * listener on every click.
     */
    InterstitialAd interstitialAd;
    AdView adView;


    //Dialog
    private static String TAG = "EXAMPLE";
    /**
     * Overwritten each time the exit dialog is built, so these fields point at the native ad of
     * the most recent dialog.
     */
    NativeExpressAdView nativeAdView;
    VideoController videoController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button. syncState draws the
        // indicator to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // A null tint list keeps the drawer icons in their own colours instead of applying one
        // uniform tint.
        navigationView.setItemIconTintList(null);

        //Banner Ads
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Init Interstitial AD
        interstitialAd = new InterstitialAd(this.getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.Interstitial_Ads_ID));
        // Starts the first interstitial load here, so an ad may already be ready by the second
        // item click.
        requestAd();



        listStub = findViewById(R.id.stub_list);
        gridStub = findViewById(R.id.stub_grid);

        // Both stubs must be inflated before the lookups below, because the list and grid views
        // exist in the hierarchy only after inflation.
        listStub.inflate();
        gridStub.inflate();

        listView = findViewById(R.id.switch_listview);
        gridView = findViewById(R.id.switch_gridview);

        // Build data
        buildItems();
        // Restore saved view mode
        SharedPreferences sharedPreferences = getSharedPreferences("ViewMode", MODE_PRIVATE);
        // Items must already be built at this point, because updateView below hands them to a new
        // adapter. If nothing was saved, the stored mode falls back to 1, the grid.
        viewMode = sharedPreferences.getInt("currentViewMode", 1);

        // One listener serves both views. It maps the position through items, which works for
        // either view because both adapters share that list.
        listView.setOnItemClickListener(itemClickListener);
        gridView.setOnItemClickListener(itemClickListener);

        updateView();


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just closes this activity rather than moving to a parent screen.
        finish();
        return true;
    }

    /**
     * Replaces items with a new list on every call and returns it. The order of additions here is
     * both the display order and the position order the click listener relies on. Each entry is
     * built from an icon drawable, a title and an address string.
     */
    public List<SocialSite> buildItems()
    {
        items = new ArrayList<SocialSite>();
        items.add(new SocialSite(R.drawable.messenger, "Messenger", "https://www.facebook.com/messages/t/"));
        items.add(new SocialSite(R.drawable.twitter, "Twitter", "https://twitter.com"));
        items.add(new SocialSite(R.drawable.instagram, "Instagram", "https://instagram.com"));
        items.add(new SocialSite(R.drawable.pinterest, "Pinterest", "https://www.pinterest.com"));
        items.add(new SocialSite(R.drawable.linkedin, "LinkedIn", "http://Linkedin.com"));
        items.add(new SocialSite(R.drawable.telegram, "Telegram", "https://telegram.org/"));
        items.add(new SocialSite(R.drawable.snapchat, "Snapchat", "https://www.snapchat.com/geofilters"));
        items.add(new SocialSite(R.drawable.reddit, "Reddit", "https://m.reddit.com"));
        items.add(new SocialSite(R.drawable.youtube, "Youtube", "http://youtube.com"));
        items.add(new SocialSite(R.drawable.dailymotion, "Daily Motion", "http://dailymotion.com"));
        items.add(new SocialSite(R.drawable.meet_me, "Meet Me", "https://www.meetme.com/"));
        items.add(new SocialSite(R.drawable.tumblr, "Tumblr", "http://tumblr.com"));
        items.add(new SocialSite(R.drawable.hitwe, "hitwe", "https://hitwe.com/"));
        items.add(new SocialSite(R.drawable.skype, "Skype", "https://www.skype.com/en/"));
        items.add(new SocialSite(R.drawable.gplus, "Google+", "https://plus.google.com"));
        items.add(new SocialSite(R.drawable.gmail, "Gmail", "https://www.gmail.com"));
        items.add(new SocialSite(R.drawable.yahoo, "Yahoo", "https://mail.yahoo.com"));
        items.add(new SocialSite(R.drawable.outlook, "Outlook", "https://login.live.com"));
        items.add(new SocialSite(R.drawable.hipchat, "Hip Chat", "https://www.hipchat.com/"));
        items.add(new SocialSite(R.drawable.tagged, "Tagged", "http://www.tagged.com/"));
        items.add(new SocialSite(R.drawable.aol, "AOL", "https://mail.aol.com"));
        items.add(new SocialSite(R.drawable.skout, "Skout", "http://www.skout.com"));
        items.add(new SocialSite(R.drawable.meet_up, "Meet Up", "http://www.meetup.com"));
        items.add(new SocialSite(R.drawable.jaumo, "JAUMO", "https://www.jaumo.com/login"));
        items.add(new SocialSite(R.drawable.mig_me, "Mig Me", "http://mig.me/home"));
        items.add(new SocialSite(R.drawable.icq, "ICQ", "http://www.icq-chat.com/"));
        items.add(new SocialSite(R.drawable.tuenti, "Tuenti", "https://www.tuenti.com/?m=Login"));
        items.add(new SocialSite(R.drawable.vkontakte, "VKontakte (VK)", "https://m.vk.com"));
        items.add(new SocialSite(R.drawable.nine_gag, "9 Gag", "http://9gag.com"));
        items.add(new SocialSite(R.drawable.hi_five, "Hi 5", "http://www.hi5.com"));
        items.add(new SocialSite(R.drawable.topface, "Top Face", "https://topface.com"));
        items.add(new SocialSite(R.drawable.mico, "Mico", "https://micous.com/en/home"));
        items.add(new SocialSite(R.drawable.lifehacker, "Life Hacker", "http://lifehacker.com"));
        items.add(new SocialSite(R.drawable.grape, "Grape", "https://chatgrape.com/"));
        items.add(new SocialSite(R.drawable.cyworld, "CyWrold", "http://m.cyworld.com"));
        items.add(new SocialSite(R.drawable.imgur, "Imgur", "http://m.imgur.com"));
        items.add(new SocialSite(R.drawable.buzzfeed, "Buzzfeed", "http://www.buzzfeed.com"));
        items.add(new SocialSite(R.drawable.sound_cloud, "Sound Cloud", "https://soundcloud.com"));
        items.add(new SocialSite(R.drawable.my_space, "MySpace", "http://myspace.com"));
        items.add(new SocialSite(R.drawable.path, "Path", "http://www.path.com"));
        items.add(new SocialSite(R.drawable.digg, "Digg", "http://digg.com"));
        items.add(new SocialSite(R.drawable.stumbleupon, "Stumbleupon", "http://stumbleupon.com"));
        items.add(new SocialSite(R.drawable.xanga, "Xanga", "http://xanga.com"));
        items.add(new SocialSite(R.drawable.netflix, "Netflix", "https://www.netflix.com"));
        items.add(new SocialSite(R.drawable.baddo, "Baddo", "https://m.badoo.com"));
        items.add(new SocialSite(R.drawable.classmates, "Classmate", "http://www.classmates.com"));
        items.add(new SocialSite(R.drawable.flixster, "Flixster", "http://www.flixster.com"));
        items.add(new SocialSite(R.drawable.waplog, "Waplog", "https://waplog.com/"));
        items.add(new SocialSite(R.drawable.groupme, "Group Me", "https://groupme.com/en-US/"));
        items.add(new SocialSite(R.drawable.deviantart, "Deviant Art", "http://www.deviantart.com"));
        items.add(new SocialSite(R.drawable.skyrock, "Skyrock", "http://www.skyrock.mobi"));
        items.add(new SocialSite(R.drawable.vine, "Vine", "https://vine.co"));
        items.add(new SocialSite(R.drawable.habbo, "Habbo", "https://www.habbo.com"));
        items.add(new SocialSite(R.drawable.fotolog, "Fotolog", "http://www.fotolog.net"));
        items.add(new SocialSite(R.drawable.blackplanet, "Black Planet", "http://www.blackplanet.com"));
        items.add(new SocialSite(R.drawable.gaia, "Gaia Online", "https://www.gaiaonline.com"));
        items.add(new SocialSite(R.drawable.box, "Box", "https://www.box.com"));
        items.add(new SocialSite(R.drawable.twoo, "Twoo", "https://m.twoo.com"));
        items.add(new SocialSite(R.drawable.lastfm, "Last.fm", "http://www.last.fm"));
        items.add(new SocialSite(R.drawable.noysi, "Noysi", "https://noysi.com/#/identity/sign-in"));
        items.add(new SocialSite(R.drawable.qzone, "Qzone", "http://www.qzone.qq.com"));
        items.add(new SocialSite(R.drawable.travian, "Travian", "http://www.travian.com"));
        items.add(new SocialSite(R.drawable.mylife, "My Life", "https://www.mylife.com"));
        items.add(new SocialSite(R.drawable.heart_it, "We Heart It", "http://weheartit.com"));
        items.add(new SocialSite(R.drawable.weibo, "Sina Weibo", "http://weibo.com/login"));
        items.add(new SocialSite(R.drawable.slack, "Slack", "https://slack.com"));
        items.add(new SocialSite(R.drawable.odnoklassniki, "Odnoklassniki", "http://m.ok.ru"));
        items.add(new SocialSite(R.drawable.flickr, "Flickr", "http://flickr.com"));
        items.add(new SocialSite(R.drawable.medium, "Medium", "https://medium.com"));
        items.add(new SocialSite(R.drawable.wayn, "WAYN", "http://www2.wayn.com"));
        items.add(new SocialSite(R.drawable.mymfb, "mymfb", "http://mymfb.com/mobile"));
        items.add(new SocialSite(R.drawable.yikyak, "yikyak", "http://www.yikyak.com/home"));
        items.add(new SocialSite(R.drawable.okcupid, "Okcupid", "https://www.okcupid.com/"));

        return items;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the menu that holds the search and view-switch items handled below.
        getMenuInflater().inflate(R.menu.swich_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for every item, including unknown ones, so no selection is passed on to the
        // superclass handler.
        switch (item.getItemId()) {
            case R.id.item_search:
                String googleUrl = getString(R.string.Google);
                // Opens the address from the string resource in a Custom Tab tinted with the
                // primary colour, with a share menu entry and the page title shown in the toolbar.
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                intentBuilder.addDefaultShareMenuItem();
                Intent i = new CustomTabsIntent.Builder().build().intent;
                i.setData(Uri.parse(getString(R.string.Google)));
                PendingIntent.getActivity(this, 100, i, PendingIntent.FLAG_UPDATE_CURRENT);
                intentBuilder.setShowTitle(true);
                intentBuilder.build().launchUrl(this, Uri.parse(googleUrl));
                break;

            case R.id.switch_menu:
                // Flips between 0 and 1. Any stored value other than 0 becomes 0, so a grid mode
                // of 1 turns into list mode 0, and 0 turns into 1.
                if (viewMode == 0) {
                    viewMode = 1;
                } else {
                    viewMode = 0;
                }
                updateView();
                SharedPreferences pref = getSharedPreferences("ViewMode", MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
                edit.putInt("currentViewMode", viewMode);
                // commit writes the preference synchronously before returning, so the new mode is
                // stored when onCreate next reads it.
                edit.commit();
                break;

            default:
                break;
        }
        return true;
    }

    public void onDestroy() {
        // Releases the banner ad before the activity itself is torn down by super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
         super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does it raise the exit
        // dialog instead of leaving straight away.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    /**
     * AdapterView ItemClickListener
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // Worked sequence starting from clickCount 0. The first click makes it 1 and opens the
        // site. The second makes it 2, resets it to 0 and shows the interstitial if one is loaded,
        // otherwise it opens the site. The third makes it 1 again. When the ad is shown, the site
        // opens only from onAdClosed below.
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            // The position indexes items directly, which holds because both adapters wrap this
            // same list in the same order.
            final SocialSite currentSocialSite = items.get(position);
            Toast.makeText(getApplicationContext(), currentSocialSite.getTitle(), Toast.LENGTH_SHORT).show();


            // Pre-increment, so the comparison sees the count including this click.
            if (++clickCount == 2) {
                clickCount = 0;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    String url0 = currentSocialSite.getUrl();
                    CustomTabsIntent.Builder intentBuilder0 = new CustomTabsIntent.Builder();
                    intentBuilder0.setToolbarColor(ContextCompat.getColor(Home_Activity.this, R.color.colorPrimary));
                    intentBuilder0.addDefaultShareMenuItem();
                    Intent i0 = new CustomTabsIntent.Builder().build().intent;
                    i0.setData(Uri.parse(currentSocialSite.getUrl()));
                    PendingIntent.getActivity(Home_Activity.this, 100, i0, PendingIntent.FLAG_UPDATE_CURRENT);
                    intentBuilder0.setShowTitle(true);
                    intentBuilder0.build().launchUrl(Home_Activity.this, Uri.parse(url0));                }
            } else {
                String url = currentSocialSite.getUrl();
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setToolbarColor(ContextCompat.getColor(Home_Activity.this, R.color.colorPrimary));
                intentBuilder.addDefaultShareMenuItem();
                Intent i = new CustomTabsIntent.Builder().build().intent;
                i.setData(Uri.parse(currentSocialSite.getUrl()));
                PendingIntent.getActivity(Home_Activity.this, 100, i, PendingIntent.FLAG_UPDATE_CURRENT);
                intentBuilder.setShowTitle(true);
                intentBuilder.build().launchUrl(Home_Activity.this, Uri.parse(url));            }

            // Replaced on every click, so the listener in place when the ad closes holds the site
            // from the most recent click.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reloads first, so another interstitial can be ready for the next second
                    // click, and then opens the site that was held.
                    requestAd();
                    String url1 = currentSocialSite.getUrl();
                    CustomTabsIntent.Builder intentBuilder1 = new CustomTabsIntent.Builder();

                    intentBuilder1.setToolbarColor(ContextCompat.getColor(Home_Activity.this, R.color.colorPrimary));
                    intentBuilder1.addDefaultShareMenuItem();
                    Intent i1 = new CustomTabsIntent.Builder().build().intent;
                    i1.setData(Uri.parse(currentSocialSite.getUrl()));
                    PendingIntent.getActivity(Home_Activity.this, 100, i1, PendingIntent.FLAG_UPDATE_CURRENT);
                    intentBuilder1.setShowTitle(true);
                    intentBuilder1.build().launchUrl(Home_Activity.this, Uri.parse(url1));
                }
            });

        }

    };

    /**
     * Rebuild Adapter
     */
    private void updateAdapter() {
        // A new adapter is built on each call and attached only to the view being shown. The
        // hidden view keeps whatever adapter it already had.
        if (viewMode == 0) {
            listAdapter = new ListAdapter(this, R.layout.list_item, items);
            listView.setAdapter(listAdapter);
        } else {
            gridAdapter = new GridAdapter(this, R.layout.grid_item, items);
            gridView.setAdapter(gridAdapter);
        }
    }

    /**
     * change view as mode
     */
    private void updateView() {
        // Both the visibility switch and updateAdapter treat viewMode == 0 as the list case.
        // updateAdapter runs last so the visible view gets its adapter.
        if (viewMode == 0) {
            listStub.setVisibility(View.VISIBLE);
            gridStub.setVisibility(View.GONE);
        } else {
            listStub.setVisibility(View.GONE);
            gridStub.setVisibility(View.VISIBLE);

        }
        updateAdapter();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.Nav_Social_Network) {
            // Starting a new instance of this activity and finishing the current one rebuilds the
            // screen from scratch, including re-reading the saved view mode.
            startActivity(new Intent(getApplicationContext(), Home_Activity.class));
            finish();
        } else if (id == R.id.Nav_More) {
            Toast.makeText(getApplicationContext(), getString(R.string.More_Apps), Toast.LENGTH_SHORT).show();

        } else if (id == R.id.Nav_Update) {

            // The market scheme opens the store app. If no activity handles it,
            // ActivityNotFoundException sends the user to the same package page through the web
            // address instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            }

        } else if (id == R.id.Nav_Share) {

            // A plain-text share through a chooser, carrying a store link built from this app's
            // package name.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application");
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "\nLet's me recommend you Install this application\n\n" +
                            "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            startActivity(Intent.createChooser(sendIntent, "Share Application Via"));
        } else if (id == R.id.Nav_Send) {
            // sourceDir is the path of the installed APK. That file is offered for sending,
            // limited to the com.android.bluetooth package, as a content URI from the app's FileProvider.
            File f = new File(getApplicationContext().getApplicationInfo().sourceDir);
            Intent o_intent = new Intent(Intent.ACTION_SEND);
            o_intent.setType("*/*");
            o_intent.setPackage("com.android.bluetooth");
            o_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".files", f));
            // The grant lets the receiving app read the content URI. getUriForFile throws
            // IllegalArgumentException if no configured provider path covers this file under that
            // authority.
            o_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(o_intent, "Share app"));
        } else if (id == R.id.Nav_About) {
            startActivity(new Intent(getApplicationContext(), About.class));

        } else if (id == R.id.Nav_Exit) {
            // The drawer is still told to close after finish, because the shared close step below
            // runs for every branch.
            finish();
        }

        // Runs for every item, so any selection closes the drawer and is reported as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Show Exit dialog
     */
    private void showExitDialog() {
        // Each call inflates a new dialog view, so repeated back presses build fresh dialogs, each
        // with its own native ad request.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null, false);

        AlertDialog.Builder ExitDialogBox = new AlertDialog.Builder(this);
        ExitDialogBox.setView(view);
        final AlertDialog dialog = ExitDialogBox.create();
        dialog.show();
        // Non-cancelable, so back presses and outside touches do not dismiss it. No dismisses it
        // and Yes finishes the activity.
        dialog.setCancelable(false);

        final TextView exitConfirm= view.findViewById(R.id.ExitConfirm);
        Button btnYes = view.findViewById(R.id.BtnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();


            }
        });
        Button btnRate = view.findViewById(R.id.BtnRate);
        btnRate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses the same store-app-then-web fallback as the update drawer entry, and the
                // dialog stays open behind it.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        Button btnNo = view.findViewById(R.id.BtnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        nativeAdView = view.findViewById(R.id.adView);
        // Video ads start muted. The controller taken from the view only logs when playback ends
        // and whether a loaded ad carried video.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        nativeAdView.setVideoOptions(videoOptions);
        videoController = nativeAdView.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                Log.d(TAG, "Video playback is finished.");
                super.onVideoEnd();
            }

        });
        nativeAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // INVISIBLE rather than GONE keeps the confirmation text's space in the layout. If
                // no ad loads, the text stays visible.
                exitConfirm.setVisibility(View.INVISIBLE);
                if (videoController.hasVideoContent()) {
                    Log.d(TAG, "Received an ad that contains a video asset.");
                } else {
                    Log.d(TAG, "Received an ad that does not contain a video asset.");
                }
            }
        });
        // The load starts only after the listener is attached, so the onAdLoaded callback is
        // handled.
        nativeAdView.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onPause() {
        // Pauses the banner before super.onPause, while onResume resumes it after super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Request New Ads for Interstitial Ads
     */
    private void requestAd() {
        // Builds a fresh request each time. It is called once in onCreate and again after every
        // interstitial closes, so the next second click can find a loaded ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

}
