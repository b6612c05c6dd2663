/*
 * Renders each site as a list row: it inflates list_item when no recycled view is passed, then
 * fills the row's icon and title from the item at that position.
 */
package kotlin.io.apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ca.social.network.R;

import java.util.List;

public class ListAdapter extends ArrayAdapter<SocialSite> {

	public ListAdapter(Context context, int resourceId, List<SocialSite> items) {
		super(context, resourceId, items);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reusing convertView avoids inflating a new row for every item. A reused row has its icon
		// and title overwritten below, so no stale content remains.
		View view = convertView;
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.list_item, null);
		}

		SocialSite item = getItem(position);

		ImageView imageView = view.findViewById(R.id.imageView);
		TextView title = view.findViewById(R.id.txtTitle);

		imageView.setImageResource(item.getImageId());
		title.setText(item.getTitle());

		return view;
	}
}
