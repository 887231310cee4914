/*
 * List adapter that draws each string as a row from the given layout, putting it into the row's
 * R.id.text view in a typeface loaded from the assets.
 */
package com.obvofen.framaboosterapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CommandTextAdapter extends ArrayAdapter<String> {
	int layoutId;
	Context context;
	/**
	 * Static, so every instance reads the list given to the most recently constructed adapter.
	 */
	static ArrayList<String> items;

	@SuppressWarnings("static-access")
	public CommandTextAdapter(Context context, int layoutResourceId, ArrayList<String> data) {
		super(context, layoutResourceId, data);
		this.layoutId = layoutResourceId;
		this.context = context;
		this.items = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The context must be an Activity, or this cast throws.
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		View view = inflater.inflate(layoutId, parent, false);

		TextView itemText = (TextView) view.findViewById(R.id.text);
		itemText.setTypeface(Typeface.createFromAsset(context.getAssets(), "windows_command_prompt.ttf"));
		
		itemText.setText(items.get(position));
		
		return view;
	}

}
