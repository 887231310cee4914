/*
 * Builds the About screen. onCreateView inflates fragment_about, sets up a +1 button with a fixed
 * store URL, and adds click handlers to two buttons. The email button opens a chooser for a mailto
 * intent with a preset subject. The rate button passes this app's own package name to openStore.
 * readMemTotal is a static helper that pulls a number out of the first line of /proc/meminfo.
 */
package com.obvofen.framaboosterapp;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.plus.PlusOneButton;

import java.io.IOException;
import java.io.RandomAccessFile;

public class AboutFragment extends Fragment {

	private Button emailButton, rateButton;
	private PlusOneButton plusOneButton;
	private View rootView;

	/**
	 * Tries the market: URI first; if no installed activity handles it, startActivity throws
	 * ActivityNotFoundException and the same package is opened through the web store URL instead.
	 * The fragment must be attached, since getActivity() is dereferenced.
	 */
	private void openStore(String appPackageName){
	    try {
		    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
	    } catch (ActivityNotFoundException anfe) {
	    	getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
	    }
	}
	

    /**
     * On Linux the first /proc/meminfo line is the MemTotal entry, so removing every non-digit
     * leaves only its figure: "MemTotal:  2048000 kB" becomes "2048000". If the read throws an
     * IOException, the result stays null.
     */
    public static String readMemTotal() {
        String result = null;
        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
            result = reader.readLine();
            reader.close();
            result = result.replaceAll(":      ", ": ");
            result = result.replaceAll("[^0-9]", "");

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    int counter = 0;
    
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

		rootView = inflater.inflate(
				R.layout.fragment_about, container, false);
  
		emailButton = (Button) rootView.findViewById(R.id.button2);
		rateButton = (Button) rootView.findViewById(R.id.button3);

		plusOneButton = (PlusOneButton) rootView.findViewById(R.id.plus_one_button);
		plusOneButton.initialize("https://play.google.com/store/apps/details?id=com.toptools.rootmaster360", 0);
		
		Integer.parseInt(AboutFragment.readMemTotal());
		
		emailButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				String mailto = "support@mail.example";
		
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO, 
				   Uri.fromParts("mailto", mailto, null));
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Framaroot Booster PROBLEM");
		
		        startActivity(Intent.createChooser(emailIntent, "Send email..."));
		        
			}
		});
		
		rateButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The running app's package name is used, so the store page opened is this app's
				// own.
				openStore(getActivity().getPackageName());
		        
			}
		});
		
		return rootView;
	}
	
}
