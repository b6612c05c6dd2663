/*
 * Drives Home_Activity under Robolectric through AppRunner and checks what the user sees and what
 * each action starts. Each test starts a fresh activity, finds whichever of the grid or the list
 * is visible, and taps items, drawer entries or menu items. It then reads the Intent that was
 * started from the activity's shadow. InterstitialAd.show posts onAdClosed to the main looper, so
 * an ad-gated open appears only after the looper is idled. onlyABrowser leaves market links with
 * no handler, which drives the web-store fallbacks.
 */
package kotlin.io.apps;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ca.social.network.AppRunner;
import ca.social.network.R;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static ca.social.network.AppRunner.animate;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class HomeActivityTest {

    /**
     * Update and Rate open this market link first and fall back to WEB_STORE, its http form, when
     * nothing handles that scheme.
     */
    private static final String MARKET = "market://details?id=ca.social.network";
    private static final String WEB_STORE = "http://play.google.com/store/apps/details?id=ca.social.network";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup runs the activity through create, start and resume and makes it visible. Idling the
     * looper then runs the posted work, so the grid or list has laid out its child rows before a
     * test calls getChildAt.
     */
    private static Home_Activity start() {
        Home_Activity activity = Robolectric.buildActivity(Home_Activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * The grid and the list share the layout. The grid is taken when it is VISIBLE and the list
     * otherwise.
     */
    private static AdapterView<?> shown(Home_Activity activity) {
        AdapterView<?> grid = activity.findViewById(R.id.switch_gridview);
        return grid.getVisibility() == View.VISIBLE ? grid : activity.findViewById(R.id.switch_listview);
    }

    private static String title(View item) {
        return ((TextView) item.findViewById(R.id.txtTitle)).getText().toString();
    }

    /**
     * performItemClick needs the child view at that position, so the position must be a row that
     * is laid out on screen. The id passed is simply the position.
     */
    private static void tap(Home_Activity activity, int position) {
        AdapterView<?> sites = shown(activity);
        sites.performItemClick(sites.getChildAt(position), position, position);
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so each call consumes one started
     * Intent and yields null once none are left. Tests also call it just to discard an Intent.
     */
    private static Intent opened(Home_Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Picks a drawer item as a user does, from the open drawer, and checks that it closes. */
    private static Intent pick(Home_Activity activity, int id) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        // openDrawer only starts the slide, so the frames run by animate let it settle before
        // isDrawerOpen is checked.
        animate(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        // The picked item must close the drawer, and these frames let that close finish.
        animate(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // A pick that started nothing returns null.
        return opened(activity);
    }

    /**
     * With the drawer closed, back must show the exit dialog. getLatestDialog returns the newest
     * dialog, and the cast and the isShowing check confirm what it is.
     */
    private static AlertDialog exitDialog(Home_Activity activity) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Only a browser is installed: no app takes market: links. */
    private void onlyABrowser() {
        // With checkActivities on, startActivity throws ActivityNotFoundException for an Intent
        // that nothing resolves. That makes market links fail while http links reach the browser
        // added below.
        shadowOf(app).checkActivities(true);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        // The filter matches ACTION_VIEW with the default category and the http scheme, which is
        // what an implicit view Intent for a web page needs in order to resolve.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, web);
    }

    @Test
    public void firstRunShowsEverySiteInTheGridWithTheDrawerToggle() {
        Home_Activity activity = start();
        AdapterView<?> sites = shown(activity);
        assertEquals(R.id.switch_gridview, sites.getId());
        assertEquals(View.GONE, activity.findViewById(R.id.switch_listview).getVisibility());
        // 73 is the full site count, and the last index used in the switch test, 72, follows from
        // it.
        assertEquals(73, sites.getCount());
        assertEquals("Messenger", title(sites.getChildAt(0)));
        ImageView icon = sites.getChildAt(0).findViewById(R.id.imageView);
        // getCreatedFromResId shows which drawable resource the icon was set from.
        assertEquals(R.drawable.messenger, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
    }

    @Test
    public void switchFlipsTheViewAndANewStartShowsTheSavedMode() {
        Home_Activity activity = start();
        shadowOf(activity).clickMenuItem(R.id.switch_menu);
        assertEquals(R.id.switch_listview, shown(activity).getId());
        // Switching to the list stores 0 under currentViewMode in the ViewMode preferences. The
        // default of -1 makes a missing key fail the check.
        assertEquals(0, app.getSharedPreferences("ViewMode", 0).getInt("currentViewMode", -1));

        // A second start in the same test reads the saved mode, so it opens in the list.
        AdapterView<?> sites = shown(start());
        assertEquals(R.id.switch_listview, sites.getId());
        assertEquals(73, sites.getCount());
        // Position 72 is the last of 73. getView with no reused view builds the row even off
        // screen, where getChildAt would return null.
        assertEquals("Okcupid", title(sites.getAdapter().getView(72, null, sites)));
    }

    @Test
    public void tapShowsTheTitleAndOpensTheSiteInACustomTab() {
        Home_Activity activity = start();
        tap(activity, 1);
        assertEquals("Twitter", ShadowToast.getTextOfLatestToast());
        Intent site = opened(activity);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://twitter.com", site.getDataString());
        // CustomTabsIntent puts EXTRA_SESSION on its Intent, so this marks a custom-tab launch
        // rather than a plain view.
        assertTrue(site.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void secondTapShowsTheLoadedAdAndOpensTheSiteWhenItCloses() {
        Home_Activity activity = start();
        tap(activity, 0);
        // Discards the first tap's Intent.
        opened(activity);
        tap(activity, 2);
        // The second tap shows the loaded interstitial instead of opening the site. show clears
        // isLoaded and posts onAdClosed.
        assertNull(opened(activity));
        assertFalse(activity.interstitialAd.isLoaded());

        // Idling runs the posted onAdClosed, which opens the pending site and, as isLoaded shows,
        // loads a new ad.
        shadowOf(getMainLooper()).idle();
        assertEquals("https://instagram.com", opened(activity).getDataString());
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void secondTapWithNoAdLoadedOpensTheSiteAtOnce() {
        Home_Activity activity = start();
        // A fresh InterstitialAd that was never loaded replaces the activity's ad, so isLoaded is
        // false at the second tap.
        activity.interstitialAd = new InterstitialAd(activity);
        tap(activity, 0);
        opened(activity);
        tap(activity, 2);
        assertEquals("https://instagram.com", opened(activity).getDataString());
    }

    @Test
    public void searchOpensGoogleInACustomTab() {
        Home_Activity activity = start();
        shadowOf(activity).clickMenuItem(R.id.item_search);
        Intent search = opened(activity);
        assertEquals("https://www.google.com", search.getDataString());
        assertTrue(search.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void drawerItemsDoTheirJobsAndCloseTheDrawer() {
        Home_Activity activity = start();
        // More Apps starts nothing and only shows a toast.
        assertNull(pick(activity, R.id.Nav_More));
        assertEquals(activity.getString(R.string.More_Apps), ShadowToast.getTextOfLatestToast());
        assertEquals(MARKET, pick(activity, R.id.Nav_Update).getDataString());

        // The Share and Send Intents arrive wrapped, as a chooser wraps them, with the real Intent
        // in EXTRA_INTENT.
        Intent share = pick(activity, R.id.Nav_Share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=ca.social.network"));

        Intent send = pick(activity, R.id.Nav_Send).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.android.bluetooth", send.getPackage());
        Uri apk = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The APK goes out as a content URI whose path is apk followed by the installed APK's
        // path. Uri.decode undoes the percent-encoding before the comparison.
        assertEquals("content://ca.social.network.files/apk" + app.getApplicationInfo().sourceDir, Uri.decode(apk.toString()));
        // The read grant lets the receiving app open that content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        assertEquals(About.class.getName(), pick(activity, R.id.Nav_About).getComponent().getClassName());
        // About leaves the home screen running, while the home entry starts Home_Activity anew and
        // finishes this one.
        assertFalse(activity.isFinishing());
        assertEquals(Home_Activity.class.getName(),
                pick(activity, R.id.Nav_Social_Network).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Exit is checked on a second activity because the first one is already finishing.
        Home_Activity other = start();
        assertNull(pick(other, R.id.Nav_Exit));
        assertTrue(other.isFinishing());
    }

    @Test
    public void updateFallsBackToTheWebStoreWhenNoAppTakesMarketLinks() {
        onlyABrowser();
        // With the market link unresolvable, Update opens the http store page instead.
        assertEquals(WEB_STORE, pick(start(), R.id.Nav_Update).getDataString());
    }

    @Test
    public void aboutShowsTheAppAndUpClosesIt() {
        Intent about = pick(start(), R.id.Nav_About);
        About screen = Robolectric.buildActivity(About.class, about).setup().get();
        // The content frame's first child is the about layout's root, and its first two TextViews
        // hold the app name and app_line.
        ViewGroup page = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Social Network", ((TextView) page.getChildAt(0)).getText().toString());
        assertEquals(screen.getString(R.string.app_line), ((TextView) page.getChildAt(1)).getText().toString());
        // The home item goes through onSupportNavigateUp, which finishes About.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerElseAsksBeforeExit() {
        Home_Activity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        animate(drawer);
        // With the drawer open, back closes the drawer and shows no dialog. Only the next back
        // brings up the exit dialog.
        activity.onBackPressed();
        animate(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        exitDialog(activity);
        // Showing the dialog does not by itself finish the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitDialogStaysOnBackAndOutsideTaps() {
        AlertDialog dialog = exitDialog(start());
        // Neither back nor an ACTION_OUTSIDE touch, which is what Dialog treats as a tap outside,
        // may dismiss the dialog.
        dialog.onBackPressed();
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -10, -10, 0));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void exitDialogNoStaysAndYesFinishes() {
        Home_Activity activity = start();
        AlertDialog dialog = exitDialog(activity);
        dialog.findViewById(R.id.BtnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A new dialog is needed for Yes because No has dismissed the first one.
        exitDialog(activity).findViewById(R.id.BtnYes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogRateOpensTheStoreOrElseTheWebStore() {
        Home_Activity activity = start();
        exitDialog(activity).findViewById(R.id.BtnRate).performClick();
        assertEquals(MARKET, opened(activity).getDataString());

        // The same activity, now with market links unresolvable, so Rate falls back to the http
        // page.
        onlyABrowser();
        exitDialog(activity).findViewById(R.id.BtnRate).performClick();
        assertEquals(WEB_STORE, opened(activity).getDataString());
    }

    @Test
    public void exitDialogHidesTheQuestionOnceItsAdHasLoaded() {
        AlertDialog dialog = exitDialog(start());
        // AdView.loadAd reports onAdLoaded before it returns, so the question is already hidden
        // once the dialog shows.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ExitConfirm).getVisibility());
    }
}
