/*
 * Shows a screen that lists twelve built-in quotes, with a banner ad at the bottom and an
 * interstitial ad that can appear between taps. onCreate builds the list and ads, and each tap on
 * a row opens a QuotesFragment in the container with the tapped position and the whole list. On
 * every third tap the interstitial is shown first if it has loaded, and the fragment opens from
 * its close listener. The click counter, the interstitial and the list are shared between the
 * click handler and that listener. Back removes the open fragment before it leaves the screen.
 */
package kotlin.sequences;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ca.social.network.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.quotes.Quote;
import app.quotes.QuotesFragment;

import java.util.ArrayList;

public class A_Blank_Test extends AppCompatActivity
{
	/**
	 * Banner ad from the layout, loaded once in onCreate; pause, resume and destroy are forwarded
	 * to it from the matching lifecycle methods.
	 */
	AdView adView;
	/**
	 * Full-screen ad created in onCreate and requested again after each close, so a later third
	 * tap can find one ready.
	 */
	InterstitialAd interstitialAd;
	
	/**
	 * Taps counted since the last ad attempt; it runs from 0 to 3 and is reset to 0 on the third
	 * tap.
	 */
	public int clickCount = 0;
	@Override
	public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		// The layout must hold the adView, list_view and container ids that are looked up below.
		setContentView(R.layout.list_view);
		
		Intent i=getIntent();
		// The screen title comes from the "Title" extra of the launching intent.
		String name=i.getStringExtra("Title");
		
		ActionBar actionBar=getSupportActionBar();
		actionBar.setTitle(name);
		// The up arrow that appears here is handled by onSupportNavigateUp, which closes the
		// activity.
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		interstitialAd = new InterstitialAd(this);
		// The ad unit id is set before the first load, because loadInterstitialAd only builds and
		// sends a request.
		interstitialAd.setAdUnitId(getString(R.string.Interstitial_Ads_ID));
		loadInterstitialAd();
		
		
		// Built once per onCreate; the click handler and the ad listener capture this same list
		// and pass it to every fragment they create.
		ArrayList<Quote> items=new ArrayList<Quote>();
		
		
		// Entries take ids "1" to "12" in order, all with the launcher icon; their list positions
		// are 0 to 11.
		items.add(new Quote("1",R.drawable.ic_launcher,"\"\u0985\u09b8\u09ae\u09cd\u09ad\u09ac\" \u0995\u09a5\u09be\u099f\u09be\u09b0 \u0986\u09b8\u09b2 \u09ae\u09be\u09a8\u09c7 \u098f\u0987 \u09af\u09c7 \u09a4\u09c1\u09ae\u09bf \u098f\u0996\u09a8 \u09aa\u09cd\u09b0\u0995\u09c3\u09a4 \u09b8\u09ae\u09be\u09a7\u09be\u09a8 \u0996\u09c1\u0981\u099c\u09c7 \u09aa\u09be\u0993 \u09a8\u09bf!"));
		
		items.add(new Quote("2",R.drawable.ic_launcher,"\u0986\u09ae\u09bf \u0995\u09b0\u09bf \u0995\u09be\u09b0\u09a3 \u0986\u09ae\u09bf \u09aa\u09be\u09b0\u09bf<br>\u0986\u09ae\u09bf \u09aa\u09be\u09b0\u09bf \u0995\u09be\u09b0\u09a3 \u0986\u09ae\u09bf \u09aa\u09be\u09b0\u09a4\u09c7 \u099a\u09be\u0987<br>\u0986\u09ae\u09bf \u09aa\u09be\u09b0\u09a4\u09c7 \u099a\u09be\u0987 \u0995\u09be\u09b0\u09a3 \u09a4\u09c1\u09ae\u09bf \u09ac\u09b2\u09c7\u099b\u09bf\u09b2\u09c7<br>\u0986\u09ae\u09bf \u098f\u099f\u09be \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09cb \u09a8\u09be"));
		
		
		items.add(new Quote("3",R.drawable.ic_launcher,"\"\u0986\u09a4\u09cd\u09ae\u09ac\u09bf\u09b6\u09cd\u09ac\u09be\u09b8\" \u098f\u09ae\u09a8\u09bf \u098f\u09ae\u09a8\u09bf \u0986\u09b8\u09c7 \u09a8\u09be...<br>\u0985\u09ad\u09bf\u099c\u09cd\u099e\u09a4\u09be \u09af\u09a4 \u09ac\u09c3\u09a6\u09cd\u09a7\u09bf \u09aa\u09be\u09ac\u09c7,<br>\u0986\u09a4\u09cd\u09ae\u09ac\u09bf\u09b6\u09cd\u09ac\u09be\u09b8\u0993 \u09a7\u09c0\u09b0\u09c7 \u09a7\u09c0\u09b0\u09c7 \u09ac\u09c3\u09a6\u09cd\u09a7\u09bf \u09aa\u09be\u09ac\u09c7..."));
		
		items.add(new Quote("4",R.drawable.ic_launcher,"\"\u0986\u09ae\u09bf \u09a4\u09cb \u098f\u099f\u09be \u099a\u09be\u0987\u09b2\u09c7\u0987 \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\" -\u098f\u099f\u09be \u09ad\u09c7\u09ac\u09c7 \u0995\u0996\u09a8\u0993 \u0986\u09a8\u09a8\u09cd\u09a6 \u09aa\u09c7\u0993 \u09a8\u09be...\u0993\u09a4\u09c7 \u0995\u09be\u099c\u099f\u09be\u0987 \u0995\u0996\u09a8\u0993 \u0995\u09b0\u09be \u09b9\u09ac\u09c7 \u09a8\u09be...<br>\u09ae\u09a8\u09c7\u09b0 \u0986\u09a4\u09cd\u09ae\u09ac\u09bf\u09b6\u09cd\u09ac\u09be\u09b8 \u09a8\u09bf\u09df\u09c7 \u0995\u09be\u099c \u09b6\u09c1\u09b0\u09c1 \u0995\u09b0\u09c7 \u09a6\u09be\u0993..."));
		
		
		items.add(new Quote("5",R.drawable.ic_launcher,"* \u0985\u099c\u09cd\u099e \u09ac\u09cd\u09af\u09be\u0995\u09cd\u09a4\u09bf \u09a8\u09bf\u099c\u09c7\u09b0 \u09ad\u09be\u09b2 \u09a8\u09bf\u099c\u09c7\u0987 \u09ac\u09cb\u099d\u09c7 \u09a8\u09be, \u09a4\u09be\u099b\u09be\u09dc\u09be \u0985\u09a8\u09cd\u09af\u09c7\u09b0 \u0989\u09aa\u09a6\u09c7\u09b6 \u09a4\u09be\u099a\u09cd\u099b\u09bf\u09b2\u09cd\u09af\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u09aa\u09cd\u09b0\u09a4\u09cd\u09af\u09be\u0996\u09be\u09a8 \u0995\u09b0\u09c7\u0964\"<br>- \u09b9\u09af\u09b0\u09a4 \u0986\u09b2\u09c0 (\u09b0\u09be)"));
		
		
		items.add(new Quote("6",R.drawable.ic_launcher,"\"\u099c\u09c0\u09ac\u09a8\u09c7\u09b0 \u09b8\u09ac\u099a\u09c7\u09df\u09c7 \u09ac\u09dc \u099c\u09df \u09b9\u09b2\u09cb \u098f\u09ae\u09a8\u0995\u09bf\u099b\u09c1 \u0995\u09b0\u09c7 \u09a6\u09c7\u0996\u09be\u09a8\u09cb; \u09af\u09be \u09b8\u09ac\u09be\u0987 \u09ad\u09c7\u09ac\u09c7\u099b\u09bf\u09b2 \u09a4\u09c1\u09ae\u09bf \u0995\u0996\u09a8\u09cb\u0987 \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8 \u09a8\u09be!\""));
		
		items.add(new Quote("7",R.drawable.ic_launcher,"\"\u09a1\u09bf\u0997\u09cd\u09b0\u09c0\" \u09a8\u09be \u09a5\u09be\u0995\u09be\u099f\u09be \u0995\u09bf\u09a8\u09cd\u09a4\u09c1 \u098f\u0995\u099f\u09be \u09ad\u09be\u09b2\u09cb \u09ac\u09cd\u09af\u09be\u09aa\u09be\u09b0...<br>\u0995\u09be\u09b0\u09a3 \u09af\u09c7 \u0987\u099e\u09cd\u099c\u09bf\u09a8\u09bf\u09df\u09be\u09b0\u09bf\u0982 \u09aa\u09dc\u09c7\u099b\u09c7 \u09ac\u09be \u09a1\u09be\u0995\u09cd\u09a4\u09be\u09b0\u09bf\u09b0 \u09a1\u09bf\u0997\u09cd\u09b0\u09c0 \u09af\u09be\u09b0 \u0995\u09be\u099b\u09c7 \u0986\u099b\u09c7, \u09b8\u09c7 \u09b6\u09c1\u09a7\u09c1\u09ae\u09be\u09a4\u09cd\u09b0 \u098f\u0995\u099f\u09be\u0987 \u0995\u09be\u099c \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7..<br>\u0995\u09bf\u09a8\u09cd\u09a4\u09c1 \u09af\u09be\u09b0 \u0995\u09be\u099b\u09c7 \u0995\u09cb\u09a8\u09cb \u09a1\u09bf\u0997\u09cd\u09b0\u09c0 \u09a8\u09c7\u0987 \u09b8\u09c7 \u09af\u09be \u0987\u099a\u09cd\u099b\u09be \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7 \u099a\u09be\u0987\u09b2\u09c7\u0987...<br>-\u09b6\u09bf\u09ac \u0996\u09c7\u09b0"));
		
		items.add(new Quote("8",R.drawable.ic_launcher,"\"\u09a4\u09cb\u09ae\u09be\u09b0 \u09af\u09be \u09a8\u09c7\u0987 \u09a4\u09be\u09b0 \u09aa\u09c7\u099b\u09a8\u09c7 \u099b\u09c1\u099f\u09cb\u0964\u09af\u09be \u0986\u099b\u09c7 \u09a4\u09be \u09a8\u09b7\u09cd\u099f \u0995\u09b0\u09cb \u09a8\u09be\u0964\u09ae\u09a8\u09c7 \u09b0\u09c7\u0996\u09cb \u0986\u099c\u0995\u09c7 \u09a4\u09cb\u09ae\u09be\u09b0 \u09af\u09be \u0986\u099b\u09c7\u0964\u0997\u09a4\u0995\u09be\u09b2 \u09a4\u09c1\u09ae\u09bf \u09b8\u09c7\u099f\u09be\u09b0 \u09aa\u09c7\u099b\u09a8\u09c7 \u099b\u09c1\u099f\u09c7 \u099b\u09bf\u09b2\u09c7\" --- \u098f\u09aa\u09bf\u0995\u09bf\u0989\u09b0\u09be\u09b8"));
		
		items.add(new Quote("9",R.drawable.ic_launcher,"\"\u09a8\u09bf\u099c\u09c7\u0995\u09c7 \u0995\u0996\u09a8\u0993 \u099b\u09cb\u099f \u0995\u09b0\u09c7 \u09a6\u09c7\u0996\u09cb \u09a8\u09be, \u09a4\u09be\u09b9\u09b2\u09c7 \u09a4\u09cb\u09ae\u09be\u09b0 \u09a8\u09bf\u099c\u09c7\u09b0 \u0986\u09a4\u09cd\u09ae\u09be\u0987 \u09ae\u09b0\u09c7 \u09af\u09be\u09ac\u09c7\u0964 \u0986\u09a4\u09cd\u09ae\u09be \u09ae\u09b0\u09c7 \u0997\u09c7\u09b2\u09c7 \u09ae\u09be\u09a8\u09c1\u09b7 \u09b8\u09cd\u09ac\u09aa\u09cd\u09a8 \u09a6\u09c7\u0996\u09a4\u09c7 \u09ad\u09c1\u09b2\u09c7 \u09af\u09be\u09df\u0964 \u0986\u09b0 \u09b8\u09cd\u09ac\u09aa\u09cd\u09a8 \u099b\u09be\u09dc\u09be \u09ae\u09be\u09a8\u09c1\u09b7 \u0995\u0996\u09a8\u0993 \u09ac\u09c7\u0981\u099a\u09c7 \u09a5\u09be\u0995\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7 \u09a8\u09be\"\u0964"));
		
		items.add(new Quote("10",R.drawable.ic_launcher,"\"\u09ad\u09c1\u09b2 \u09ad\u09cd\u09b0\u09be\u09a8\u09cd\u09a4\u09bf \u09a6\u09bf\u09df\u09c7\u0987 \u09ae\u09be\u09a8\u09c1\u09b7\u09c7\u09b0 \u099c\u09c0\u09ac\u09a8\u0964 <br>\u09b8\u09c7\u0987 \u09ad\u09c1\u09b2\u0995\u09c7 \u09aa\u09cd\u09b0\u09be\u09a7\u09be\u09a8\u09cd\u09af \u09a6\u09bf\u09df\u09c7, <br>\u09ac\u09be\u0995\u09bf \u099c\u09c0\u09ac\u09a8\u09c7 \u0985\u09b6\u09be\u09a8\u09cd\u09a4\u09bf \u09a1\u09c7\u0995\u09c7 \u0986\u09a8\u09ac\u09be\u09b0 \u0995\u09cb\u09a8 \u09ae\u09be\u09a8\u09c7 \u09b9\u09df \u09a8\u09be\"\u0964"));
		
		
		
		items.add(new Quote("11",R.drawable.ic_launcher,"\"\u09b0\u09be\u09b8\u09cd\u09a4\u09be\u09df \u0998\u09c7\u0989 \u0998\u09c7\u0989 \u0995\u09b0\u09be \u09b8\u09ac \u0995\u09c1\u0995\u09c1\u09b0\u0995\u09c7<br>\u09a4\u09c1\u09ae\u09bf \u09af\u09a6\u09bf \u09a2\u09bf\u09b2 \u09ae\u09be\u09b0\u09a4\u09c7 \u09af\u09be\u0993, <br>\u09a4\u09be\u09b9\u09b2\u09c7 \u09a4\u09c1\u09ae\u09bf \u09a4\u09cb\u09ae\u09be\u09b0 \u0997\u09a8\u09cd\u09a4\u09ac\u09cd\u09af\u09c7\u0987 \u09aa\u09cc\u0981\u099b\u09be\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7 \u09a8\u09be\"\u0964"));
		
		
		items.add(new Quote("12",R.drawable.ic_launcher,"\u201c\u09ae\u09be\u09a5\u09be \u099b\u09be\u09a1\u09bc\u09be \u09af\u09c7\u09ae\u09a8 \u09ae\u09be\u09a8\u09ac \u09a6\u09c7\u09b9\u09c7\u09b0 \u0995\u09a5\u09be \u0995\u09b2\u09cd\u09aa\u09a8\u09be \u0995\u09b0\u09be \u09af\u09be\u09af\u09bc \u09a8\u09be,<br>\u09a4\u09c7\u09ae\u09a8\u09bf \u09b8\u09ac\u09b0 \u09ac\u09be \u09a7\u09c8\u09b0\u09cd\u09af \u099b\u09be\u09a1\u09bc\u09be \u0995\u09cb\u09a8\u09cb \u0995\u09bf\u099b\u09c1\u0987 \u09b8\u09a0\u09bf\u0995 \u09b9\u09af\u09bc \u09a8\u09be\u0964\u201d"));
		
		
		
		// Final so the anonymous click listener below can read it.
		final ListView listView=findViewById(R.id.list_view);
		
		QuotesAdapter adapter=new QuotesAdapter(this,items);
		
		listView.setAdapter(adapter);
		
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> adapter,View v,int position,long id)
                {			
					// The position is worked out from the tapped row view and is final so the ad
					// listener created below can capture it.
					final int selectedPosition = listView.getPositionForView(v);
					
					// every third click shows the interstitial if it is loaded; the quotes open once it is closed
					clickCount++;
					// Taps 1 and 2 open the quotes at once; tap 3 resets the count and tries the
					// ad; taps 4 and 5 open at once again, tap 6 tries the ad, and so on.
					if(clickCount == 3)
					{
					    clickCount = 0;
						// If no ad has loaded yet, the tap still opens the quotes here, so the
						// user is never left without a response.
						if (interstitialAd.isLoaded())
						{
							// The fragment is not opened here; it is opened from onAdClosed once
							// the user closes the ad.
							interstitialAd.show();
						}
						else
						{
							QuotesFragment quotesFragment = new QuotesFragment();
                			Bundle bundle = new Bundle();
							bundle.putInt("CURRENT_POSITION", selectedPosition);
                			// Sends the whole list so the fragment can move through every quote
                			// starting at CURRENT_POSITION; putParcelableArrayList compiles only
                			// because Quote is Parcelable.
                			bundle.putParcelableArrayList("DATA_LIST", items);
            				quotesFragment.setArguments(bundle);

            				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            				// The "swipe_view_fragment" tag is what onBackPressed searches for;
            				// the transaction is not added to the back stack, so that method
            				// removes it by hand.
            				transaction.replace(R.id.container, quotesFragment,"swipe_view_fragment");
            				transaction.commit();
						}
					}
					else
					{
						// Normal path for taps that do not reach three; it builds the same bundle
						// as the other two paths.
						QuotesFragment quotesFragment = new QuotesFragment();
                		Bundle bundle = new Bundle();
						bundle.putInt("CURRENT_POSITION", selectedPosition);
                		bundle.putParcelableArrayList("DATA_LIST", items);
                		quotesFragment.setArguments(bundle);

                		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
						transaction.replace(R.id.container, quotesFragment, "swipe_view_fragment");
                		transaction.commit();
					}
					
					// The listener is replaced on every tap so it captures that tap's position; it
					// fires only after the ad is closed, which happens after this handler has
					// returned.
					interstitialAd.setAdListener(new AdListener()
                    {

                            @Override
                            public void onAdClosed() 
							{
                                // A new ad is requested first, so one can be ready by the next
                                // third tap.
                                loadInterstitialAd();

								QuotesFragment quotesFragment = new QuotesFragment();
                                Bundle bundle = new Bundle();
								bundle.putInt("CURRENT_POSITION", selectedPosition);
                                bundle.putParcelableArrayList("DATA_LIST", items);
                                quotesFragment.setArguments(bundle);

                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, quotesFragment,"swipe_view_fragment");
                                transaction.commit();
                            }
                    });
					
				}
			});
	}
	
	
	
	@Override
	public boolean onSupportNavigateUp() {
	    // Finishes the whole activity, even while a quotes fragment is open over the list.
	    finish();
	    return true;
	}

	// actions for back button press on fragments
	@Override
	public void onBackPressed()
	{
		FragmentManager fm = getSupportFragmentManager();

		// Finds the fragment added by the click paths; null means only the list is showing.
		Fragment frag = fm.findFragmentByTag("swipe_view_fragment");
		if (frag != null)
		{
			FragmentTransaction transaction = fm.beginTransaction();
			// Removing it shows the list again instead of leaving the activity.
			transaction.remove(frag);
			transaction.commit();
		}
		else
		{
			// With no fragment open, back uses the default handling and closes the activity.
			super.onBackPressed();
		}
	}
	
	

	@Override
    public boolean onCreateOptionsMenu(Menu menu)
	{
        // Inflates the main menu; returning true makes it show.
        getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
    public void onDestroy()
	{
        // The null check covers calls where the banner was never assigned.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
	
		
	@Override
    public boolean onOptionsItemSelected(MenuItem item)
	{
        int id = item.getItemId();
        // The search item is consumed without any action; other items go to the default handling.
        if (id == R.id.search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

	@Override
    public void onPause()
	{
        if (adView != null)
		{
            // The banner is paused before the activity pauses, and resumed after it resumes in
            // onResume.
            adView.pause();
        }
        super.onPause();
    }

	@Override
    public void onResume()
	{
        super.onResume();
        // Resumes the banner only once the activity itself has resumed, in the reverse order to
        // onPause.
        if (adView != null)
		{
            adView.resume();
        }
    }

	private void loadInterstitialAd()
	{
        // Each call sends a fresh request for the same interstitial object, which replaces
        // whatever it held.
        AdRequest adReq = new AdRequest.Builder().build();
        interstitialAd.loadAd(adReq);
    }


}
