package kotlin.sequences;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ca.social.network.R;

import app.quotes.Quote;

import java.util.ArrayList;

/**
 * Binds each Quote to a list_item row showing its image and its text, with each {@code <br>} as a
 * line break.
 */
public class QuotesAdapter extends ArrayAdapter<Quote>
{
	public QuotesAdapter(Context context, ArrayList<Quote> items)
	{
		super(context, R.layout.list_item, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		if (view == null)
		{
			view = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
		}

		Quote item = getItem(position);

		ImageView imageView = view.findViewById(R.id.imageView);
		TextView text = view.findViewById(R.id.txtTitle);

		imageView.setImageResource(item.getImageId());
		text.setText(Html.fromHtml(item.getText()));

		return view;
	}
}
