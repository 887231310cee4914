/*
 * Shows a confirmation dialog for a mode chosen from the widget and, on confirmation, starts
 * MovieScreen for that mode. onCreate reads the mode number from the saved state or the intent,
 * and showModeDialog titles the dialog with the navigation item at that index. Activate passes the
 * mode on as a string with camefromMain false, so MovieScreen loads no ad. Cancel closes this
 * activity.
 */
package com.obvofen.framaboosterapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.dialog.MaterialDialogBuilder;

/**Transparent activity that used in widgets**/
public class TransparentActivity extends Activity {
	private String[] navItems;
	private MaterialDialogBuilder dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String temp=null;
		if (savedInstanceState == null) {
		     
		    Bundle extras = getIntent().getExtras();
		    if(extras == null) {
		        temp= null;
		    } else {
		        temp= extras.getString("mode");
		    }
		} else {
		    // After recreation the mode comes from the value onSaveInstanceState stored, not from
		    // the intent.
		    temp= (String) savedInstanceState.getSerializable("mode");
		}
		int mode = Integer.parseInt(temp);
		showModeDialog(mode);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("mode", getIntent().getStringExtra("mode"));
	}
	private void showModeDialog(final Integer mode){	
		navItems = getResources().getStringArray(R.array.navigation_drawer_items_array);
		dialog = new MaterialDialogBuilder(this)
		.setTitle(navItems[mode])
		.setMessage(getResources().getString(R.string.setting))
		.addPositiveButton(getResources().getString(R.string.activate), new View.OnClickListener() {
		    public void onClick(View view) {
	    		Intent intent = new Intent(TransparentActivity.this, MovieScreen.class);
	    		intent.putExtra("mode", ""+mode);
	    		intent.putExtra("camefromMain", false);
	    		// The new-task and clear-task flags start MovieScreen in a task emptied of earlier
	    		// activities.
	    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
	    		startActivity(intent);
			    dialog.dismiss();
		    }
		})
		.addNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
		     
		            @Override
		            public void onClick(View v) {
			            dialog.dismiss();
			            finish();
		            }
		        });

		dialog.show();
	}
}
