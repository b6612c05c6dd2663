/*
 * Builds a white ViewPager that pages through the Quote list in the DATA_LIST argument, with one
 * page per quote, and opens it at the CURRENT_POSITION argument. Each page is made by
 * QuotesAdapter.getView with no view to reuse, so a page looks like its list row. instantiateItem
 * adds the page to the pager and destroyItem removes it.
 */
package app.quotes;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.sequences.QuotesAdapter;

import java.util.ArrayList;

/**
 * The swipe view: one page a quote, opened at CURRENT_POSITION of DATA_LIST. Each page is the
 * list's own row, made by the list's adapter. It covers the list below it.
 */
public class QuotesFragment extends Fragment
{
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The fragment must be given arguments that hold DATA_LIST, because onCreateView reads
		// them with no check.
		final ArrayList<Quote> quotes = getArguments().getParcelableArrayList("DATA_LIST");
		final QuotesAdapter rows = new QuotesAdapter(getContext(), quotes);

		ViewPager pager = new ViewPager(getContext());
		pager.setBackgroundColor(Color.WHITE);
		// Being clickable, the pager consumes taps on it, so they do not reach the list it covers.
		pager.setClickable(true);
		pager.setAdapter(new PagerAdapter()
		{
			@Override
			public int getCount()
			{
				return quotes.size();
			}

			@Override
			public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
			{
				// instantiateItem returns the page view itself as its key, so a plain identity
				// check pairs a view with its key.
				return view == object;
			}

			@NonNull
			@Override
			public Object instantiateItem(@NonNull ViewGroup pages, int position)
			{
				View page = rows.getView(position, null, pages);
				pages.addView(page);
				return page;
			}

			@Override
			public void destroyItem(@NonNull ViewGroup pages, int position, @NonNull Object object)
			{
				pages.removeView((View) object);
			}
		});
		// This runs after setAdapter, so the position is checked against getCount, and ViewPager
		// clamps a value past the end to the last page.
		pager.setCurrentItem(getArguments().getInt("CURRENT_POSITION"));
		return pager;
	}
}
