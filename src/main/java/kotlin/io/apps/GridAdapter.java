/*
 * Renders each site as a grid cell: it reuses a recycled view when one is given, otherwise
 * inflates grid_item, then sets the cell's icon and title from the item at that position.
 */
package kotlin.io.apps;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ca.social.network.R;

import java.util.List;

public class GridAdapter extends ArrayAdapter<SocialSite> {

	public GridAdapter(Context context, int resourceId, List<SocialSite> items) {
		super(context, resourceId, items);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.grid_item, null);
		}

		SocialSite item = getItem(position);

		ImageView imageView = view.findViewById(R.id.imageView);
		TextView title = view.findViewById(R.id.txtTitle);

		imageView.setImageResource(item.getImageId());
		title.setText(item.getTitle());
		// Marquee ellipsizing scrolls only while the text view is selected and single-line, so
		// these three calls together make long titles scroll instead of being cut off.
		title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		title.setSelected(true);
		title.setSingleLine(true);

		return view;
	}
}
