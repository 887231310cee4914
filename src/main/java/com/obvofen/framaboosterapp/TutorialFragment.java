/*
 * Shows the selected mode's description as an expandable list, built the same way as in
 * MainFragment but without the graph or buttons. showModeTexts picks the string array for
 * MainActivity.selectedPosition. showTextLine styles, measures and appends each line in a chain of
 * posted runnables and refreshes adapter after each one. Lines beginning with "divider" become
 * fixed-height rows. A banner ad is requested unless the removeads flag is set.
 */
package com.obvofen.framaboosterapp;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.leocardz.aelv.Aelv;
import com.leocardz.aelv.AelvCustomAction;

import java.util.ArrayList;

public class TutorialFragment extends Fragment  {

	private View rootView;

	private SharedPreferences prefs;
	private TextView measureText;
	private SpannableString text;
	
	private ArrayList<ListItem> items; 
	private ItemAdapter adapter;
	
	private void showModeTexts(Context mycontext) {
		TypedArray textArrays = mycontext.getResources().obtainTypedArray(R.array.mode_texts);
		// The selected position must map to a string array in mode_texts that holds at least one
		// line, since the id and lines[0] are used without checking.
		int selectedTextsId = textArrays.getResourceId(MainActivity.selectedPosition, 0);

		String[] texts = mycontext.getResources().getStringArray(selectedTextsId);
		
		showTextLine(mycontext, texts, 0);
		
		textArrays.recycle();		
	}
	
	private void showTextLine(final Context context, final String[] lines, final int index) {
		
		int startTabTextPos = 0;
		
		if (lines[index].indexOf("\n") > 0)
			startTabTextPos = lines[index].indexOf("\n", 0);
    		
		text = new SpannableString(lines[index]);
		String divider = "divider";

		text.setSpan(new RelativeSizeSpan(1.1f), 0, 
				startTabTextPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // set size first part
		text.setSpan(new SuperscriptSpan(), 0, 
				startTabTextPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // set superscript first part
		
		// The split matches MainFragment: text before the first line break is enlarged and raised,
		// and from the second break on the text is shrunk, here to 0.8.
		int startSubTextPos = lines[index].indexOf("\n", startTabTextPos + 1);
		
		if (startSubTextPos > startTabTextPos) {
			text.setSpan(new RelativeSizeSpan(0.8f), startSubTextPos, 
					lines[index].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // set small second part
		
		}
		measureText.setText(text);
		
		// Posted so measureText's height is read after setText on a later turn of the main loop.
		// The next line starts only after this one is stored, because text and measureText are
		// shared.
		measureText.postDelayed(new Runnable() {

			@Override
			public void run() {
				ListItem newItem = new ListItem(text);
				int collapsedHeight = 0;
				int expandedHeight = 0;
						
				// Normal rows collapse to 40 dp and open to the measured height plus 20 dp. A
				// divider row uses its measured height plus 5 px for both, so toggling it does not
				// change its size.
				if (!text.toString().startsWith(divider)) {
					collapsedHeight = MainFragment.dpToPx(40, context);
					expandedHeight = MainFragment.dpToPx(20, context) + measureText.getHeight();
				} else {
					collapsedHeight = measureText.getHeight() + 5;
					expandedHeight = measureText.getHeight() + 5;
				}

				newItem.setDimensions(collapsedHeight, expandedHeight, false);
				items.add(newItem);
				adapter.notifyDataSetChanged();

				if (index < lines.length - 1)
					showTextLine(context, lines, index + 1);
			}
			
		}, 0);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

		rootView = inflater.inflate(
				R.layout.fragment_tutorial, container, false);

		prefs = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
		measureText = (TextView) rootView.findViewById(R.id.measureText);
		
		ListView listView = (ListView) rootView.findViewById(R.id.list);
		
		// items must exist before showModeTexts, and adapter is set before the first posted
		// runnable runs.
		this.items = new ArrayList<ListItem>();
		
		showModeTexts(getActivity());

		adapter = new ItemAdapter(getActivity(), R.layout.fragment_list_item, items);

		listView.setAdapter(adapter);
		
		Aelv listener = new Aelv(true, 200, items, listView, adapter, new AelvCustomAction() {

				@Override
				public void onEndAnimation(int index) {
					// Update drawable
					ListItem item = items.get(index);
					item.setDrawable(item.isOpen() ? R.drawable.up : R.drawable.down);
				}

		});

		listView.setOnItemClickListener(new OnItemClickListener() {
		
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.toggle(view, position);				
			}

		});
        
		if (prefs.getBoolean("removeads", false) == false) {
			AdView adView = (AdView)rootView.findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
		}
		
		return rootView;
	}

	
}
