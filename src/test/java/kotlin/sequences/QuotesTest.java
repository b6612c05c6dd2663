/*
 * Drives A_Blank_Test under Robolectric through its list of quotes, the swipe view that a tap
 * opens, the interstitial shown at the third tap, back and up, and the search view. start supplies
 * the Title extra that an outside caller gives. tap clicks a row and runs pending fragment
 * transactions, so the fragment tagged swipe_view_fragment exists at once. openedAt reads the
 * position that this fragment was given, which tells which tap opened it.
 */
package kotlin.sequences;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ca.social.network.AppRunner;
import ca.social.network.R;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static ca.social.network.AppRunner.animate;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class QuotesTest {

    /** Starts the screen as an outside app does, with a Title extra. */
    private static A_Blank_Test start() {
        Intent intent = new Intent().putExtra("Title", "Quotes");
        A_Blank_Test activity = Robolectric.buildActivity(A_Blank_Test.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static ListView list(A_Blank_Test activity) {
        return activity.findViewById(R.id.list_view);
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.txtTitle)).getText().toString();
    }

    private static void tap(A_Blank_Test activity, int position) {
        ListView list = list(activity);
        list.performItemClick(list.getChildAt(position), position, position);
        // Without this, the transaction that the tap commits would still be pending when the test
        // looks for the fragment.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    private static Fragment swipeView(A_Blank_Test activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("swipe_view_fragment");
    }

    private static int openedAt(A_Blank_Test activity) {
        return swipeView(activity).getArguments().getInt("CURRENT_POSITION");
    }

    /** The text of the page the swipe view shows now. */
    private static String shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager lays its pages side by side and scrolls between them, so the page whose
            // left edge equals scrollX is the one filling the pager. The method returns null when
            // no page sits there.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return text(pager.getChildAt(i));
            }
        }
        return null;
    }

    @Test
    public void startShowsTheTitleUpArrowQuotesAndBanner() {
        A_Blank_Test activity = start();
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("Quotes", bar.getTitle());
        assertNotEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // There are twelve quotes. Row 1's newline comes from Html.fromHtml rendering a br in its
        // text.
        assertEquals(12, list(activity).getCount());
        assertTrue(text(list(activity).getChildAt(1)).contains("\n"));
        // AdView.loadAd sets the text Ad, so this shows that the banner was loaded.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void tapOpensTheSwipeViewAtThatQuoteAndASwipeShowsTheNext() {
        A_Blank_Test activity = start();
        ListView list = list(activity);
        tap(activity, 1);
        // This idle lets the pager lay out its pages before the shown page is read.
        shadowOf(getMainLooper()).idle();
        ViewPager pager = (ViewPager) swipeView(activity).getView();
        assertEquals(text(list.getChildAt(1)), shownPage(pager));

        pager.beginFakeDrag();
        // A left drag of 0.6 of the pager's width makes the release settle on the next page, 2,
        // and animate plays that scroll.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        animate(pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(text(list.getAdapter().getView(2, null, list)), shownPage(pager));
    }

    @Test
    public void thirdTapShowsTheLoadedAdAndOpensTheSwipeViewWhenItCloses() {
        A_Blank_Test activity = start();
        tap(activity, 0);
        tap(activity, 1);
        tap(activity, 2);
        // The third tap shows the loaded ad instead, so the swipe view still holds the second
        // tap's position, 1.
        assertEquals(1, openedAt(activity));
        assertFalse(activity.interstitialAd.isLoaded());

        shadowOf(getMainLooper()).idle();
        // Idling runs the posted onAdClosed, which opens the swipe view at 2 and loads a new ad.
        assertEquals(2, openedAt(activity));
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void thirdTapWithNoAdLoadedOpensTheSwipeViewAtOnce() {
        A_Blank_Test activity = start();
        // An ad that was never loaded makes isLoaded false, so the third tap opens the swipe view
        // at once.
        activity.interstitialAd = new InterstitialAd(activity);
        tap(activity, 0);
        tap(activity, 1);
        tap(activity, 2);
        assertEquals(2, openedAt(activity));
    }

    @Test
    public void backClosesTheSwipeViewThenLeaves() {
        A_Blank_Test activity = start();
        tap(activity, 0);
        activity.onBackPressed();
        // Back first pops the swipe view's transaction, and executing the pending ones removes the
        // fragment before the check.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(swipeView(activity));
        assertFalse(activity.isFinishing());

        // With no swipe view left, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchDoesNothingElseAndUpLeaves() {
        A_Blank_Test activity = start();
        TextView search = activity.findViewById(R.id.search);
        assertEquals("Search", search.getText().toString());
        // Clicking search starts no activity and opens no swipe view.
        search.performClick();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(swipeView(activity));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
