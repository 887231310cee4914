/*
 * Shows the selected boost mode, with everything keyed by MainActivity.selectedPosition.
 * onCreateView builds a bar graph, an optional banner ad, an activate button and an expandable
 * list of the mode's description lines. showModeTexts looks up the mode's string array, and
 * showTextLine turns each line into a styled ListItem one posted step at a time, appending to
 * items and refreshing adapter. The activate button either routes a locked premium mode to
 * billing, or asks for confirmation and starts MovieScreen with the mode.
 */
package com.obvofen.framaboosterapp;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.MaterialDialogBuilder;

import com.echo.holographlibrary.BarGraph;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.leocardz.aelv.Aelv;
import com.leocardz.aelv.AelvCustomAction;

import java.util.ArrayList;

public class MainFragment extends Fragment {

    AdView adView;
	MaterialDialogBuilder dialog = null;
	public Button activateButton;
	private View rootView;
	private SharedPreferences prefs;

	private BarGraph bargraph;
	
	private TextView measureText;
	private SpannableString text;
	
	private ArrayList<ListItem> items; 
	private ItemAdapter adapter;
		
	
	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating: 25 dp at density 1.5 is 37.5,
	 * plus 0.5 is 38.0, so 38.
	 */
	public static int dpToPx(int dp, Context c) {
	    float scale = c.getResources().getDisplayMetrics().density;
	    return (int) (dp * scale + 0.5f);
	} 

	
	private void showModeTexts(Context mycontext) {
		TypedArray textArrays = mycontext.getResources().obtainTypedArray(R.array.mode_texts);
		// mode_texts holds one string-array reference per mode position; a missing entry yields
		// the default 0, and the check below then shows nothing.
		int selectedTextsId = textArrays.getResourceId(MainActivity.selectedPosition, 0);

		if (selectedTextsId > 0) {
			String[] texts = mycontext.getResources().getStringArray(selectedTextsId);

		    // The array must hold at least one line, because showTextLine reads lines[0] without
		    // checking.
		    showTextLine(mycontext, texts, 0);
		    
		}
		textArrays.recycle();		
	}
	
	private void showTextLine(final Context context, final String[] lines, final int index) {
		
		int startTabTextPos = 0;
		
		// The first line break ends the heading; if there is none, or it sits at position 0,
		// startTabTextPos stays 0 and both heading spans cover an empty range.
		if (lines[index].indexOf("\n") > 0)
			startTabTextPos = lines[index].indexOf("\n", 0);
    	
		text = new SpannableString(lines[index]);
		text.setSpan(new RelativeSizeSpan(1.1f), 0, 
				startTabTextPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // set size first part
		text.setSpan(new SuperscriptSpan(), 0, 
				startTabTextPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // set superscript first part
		
		// For "Title\nSub\nMore" the heading spans cover 0 to 5, this search starts at 6 and finds
		// 9, and since 9 > 5 everything from 9 on is shrunk to 0.85. With no second break, indexOf
		// returns -1 and no shrink span is set.
		int startSubTextPos = lines[index].indexOf("\n", startTabTextPos + 1);
		
		if (startSubTextPos > startTabTextPos) {
			text.setSpan(new RelativeSizeSpan(0.85f), startSubTextPos, 
					lines[index].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // set size

		}
		
		measureText.setText(text);

		
		// Posted rather than run inline, so getHeight is read on a later turn of the main loop
		// after setText. Each runnable starts the next line only after storing its own, because
		// the text field and measureText are shared; starting lines in parallel would overwrite
		// them.
		measureText.postDelayed(new Runnable() {

			@Override
			public void run() {
				ListItem newItem = new ListItem(text);
				int collapsedHeight = dpToPx(40, context);
				// Rows collapse to a fixed 40 dp and expand to the measured text height plus 20
				// dp.
				int expandedHeight = dpToPx(20, context) + measureText.getHeight();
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
	
		System.out.println(" MainFragment ");
		rootView = inflater.inflate(
				R.layout.fragment_main, container, false);

			
		// setHasOptionsMenu(true) is called before the views are set up.
		setHasOptionsMenu(true);
		
		prefs = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);

		bargraph = (BarGraph) rootView.findViewById(R.id.bargraph);
		bargraph.setBars(BarGraphs.buildBars(getActivity()));

		activateButton = (Button) rootView.findViewById(R.id.activate);
		
		measureText = (TextView) rootView.findViewById(R.id.measureText);
		
		// Ads are requested unless the removeads flag is set. The view is made visible only when
		// onAdLoaded fires, so a failed load leaves it at its layout visibility.
		if (prefs.getBoolean("removeads", false) == false) { 
			
			adView = (AdView)rootView.findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();

		    adView.loadAd(adRequest);
		    		    
		    adView.setAdListener(new AdListener() {
		    	@Override
		    	public void onAdLoaded() {
		    		adView.setVisibility(View.VISIBLE);
		    		super.onAdLoaded();
		    	}
            });
		}
        
		
		activateButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
									
				int selectedMode = MainActivity.selectedPosition;
				// Modes 6, 7 and 8 are premium. While their unlock flag in prefs is false, a click
				// calls MainActivity.billing.a if billing.d() is true and shows a toast otherwise,
				// then returns before the confirmation dialog.
				if (selectedMode == 6 && prefs.getBoolean("com.obvofen.framaboosterapp.speed", false) == false) {

					if (MainActivity.billing.d())
						MainActivity.billing.a(getActivity(),
								"com.obvofen.framaboosterapp.speed");
					else
						Toast.makeText(getActivity(), "Try it later or update Google Play Services", 
								Toast.LENGTH_SHORT).show();
					return;
				} else if (selectedMode == 7 && prefs.getBoolean("com.obvofen.framaboosterapp.battery", false) == false) {

					if (MainActivity.billing.d())
						MainActivity.billing.a(getActivity(),
								"com.obvofen.framaboosterapp.battery");
					else
						Toast.makeText(getActivity(), "Try it later or update Google Play Services", 
								Toast.LENGTH_SHORT).show();
					return;
				} else if (selectedMode == 8 && prefs.getBoolean("com.obvofen.framaboosterapp.stability", false) == false) {

					if (MainActivity.billing.d())
						MainActivity.billing.a(getActivity(),
								"com.obvofen.framaboosterapp.stability");
					else
						Toast.makeText(getActivity(), "Try it later or update Google Play Services", 
								Toast.LENGTH_SHORT).show();
					return;
				}
			
			
				// dialog is assigned before show, so both button callbacks can dismiss it through
				// the field.
				dialog = new MaterialDialogBuilder(getActivity())
						.setTitle(getActivity().getResources().getString(R.string.cont))
						.setMessage(
								getActivity().getResources().getString(R.string.setting))
						.addPositiveButton(
								getActivity().getResources().getString(R.string.yes),
								new OnClickListener() {
									@Override
									public void onClick(View v) {

										Intent i = new Intent(getActivity(),
												MovieScreen.class);
										i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
										i.putExtra("camefromMain", true);
										// The mode is sent as a string, so position 3 becomes the
										// extra "3".
										i.putExtra("mode", "" + MainActivity.selectedPosition);
										getActivity().startActivity(i);


										
										dialog.dismiss();
									}
								})

						.addNegativeButton(
								getActivity().getResources().getString(R.string.no),
								new OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.dismiss();
									}
								});

				dialog.show();
				
			}
		});

		
		// Button color for each mode
		int selectedMode = MainActivity.selectedPosition;
		// Modes 2 and 6 get light blue, 3 and 7 get green, and every other position gets purple.
		if (selectedMode == 2 || selectedMode == 6) 
			activateButton.setBackgroundColor(getResources().getColor(R.color.light_blue));
		else if (selectedMode == 3 || selectedMode == 7) 
			activateButton.setBackgroundColor(getResources().getColor(R.color.green_light));
		else 
			activateButton.setBackgroundColor(getResources().getColor(R.color.purple));
		
		
		// if premium has not been unlocked yet
		if ((selectedMode == 6 && prefs.getBoolean("com.obvofen.framaboosterapp.speed", false) == false)
				|| (selectedMode == 7 && prefs.getBoolean("com.obvofen.framaboosterapp.battery", false) == false)
				|| (selectedMode == 8 && prefs.getBoolean("com.obvofen.framaboosterapp.stability", false) == false))
			activateButton.setText(getActivity().getResources().getString(R.string.unlock_mode));
		

		ListView listView = (ListView) rootView.findViewById(R.id.list);

		// items must exist before showModeTexts. adapter is assigned below before the first posted
		// runnable can run, and those runnables use both.
		items = new ArrayList<ListItem>();
		
		showModeTexts(getActivity());
		
		adapter = new ItemAdapter(getActivity(), R.layout.fragment_list_item, items);

		
		listView.setAdapter(adapter);
		
		// When Aelv reports the end of an animation for a row, that row's drawable is set to up if
		// it is open and to down otherwise.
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
		
		// The mode's bars are applied 200 ms after the view is built.
		rootView.postDelayed(new Runnable() {

			@Override
			public void run() {
				BarGraphs.applyModeBars(MainActivity.selectedPosition, 1000, bargraph, getActivity(), false);
			}
			
		}, 200);
		
		return rootView;
	}

	
}
