/*
 * Binds each ListItem to a row: the layout given at construction is inflated only when the list
 * passes no view to reuse, and the text and arrow are then set from the item.
 */
package com.obvofen.framaboosterapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/** Shows each row's text and arrow at the height of its open or closed state. */
public class ItemAdapter extends ArrayAdapter<ListItem> {
	private final int layoutId;

	public ItemAdapter(Context context, int layoutResourceId, List<ListItem> items) {
		super(context, layoutResourceId, items);
		this.layoutId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null)
			view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
		ListItem item = getItem(position);
		((TextView) view.findViewById(R.id.text)).setText(item.getText());
		((ImageView) view.findViewById(R.id.arrow)).setImageResource(item.getDrawable());
		// Set on every call, new or reused, so a recycled row takes this item's height rather than
		// the height of the item it showed before.
		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, item.getHeight()));
		return view;
	}
}
