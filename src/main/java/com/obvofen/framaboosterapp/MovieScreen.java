/*
 * Plays a timed, scripted display of system information for a chosen boost mode, applies that
 * mode, and lets the user confirm once the display ends. onCreate turns the "mode" extra into a
 * script and a mode name, then builds three steps from CPU info, memory info and running services.
 * showStepLines and advanceStep hand control back and forth through Handler callbacks on the main
 * thread: lines appear two per tick, the title changes when a step ends, and after the last step
 * finished turns true. The start button then saves the active mode, refreshes the main screen and
 * widget, and either offers a reboot or closes.
 */
package com.obvofen.framaboosterapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.dialog.MaterialDialogBuilder;

import com.device.info.DeviceChecks;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class MovieScreen extends Activity {
	Button startButton;
	ArrayAdapter<String> adapter;
	MaterialDialogBuilder dialog = null;
	/**
	 * Static, so it is shared by every instance of this screen; onCreate sets it and applyMode
	 * reads it 300 ms later.
	 */
	private static String currentMode = "";
	Boolean cameFromMain = false;
	ArrayList<ModeInfo> steps;
	SharedPreferences prefs;
	TextView titleView;
	/**
	 * Stays false until the last step's 3-second delay ends; the start button ignores clicks until
	 * then.
	 */
	private boolean finished;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.movie_screen);
		prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
		// Keeps the display awake while the timed lines play.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		MovieScreenCustomListView lv = (MovieScreenCustomListView)findViewById(R.id.lv);
		adapter = new CommandTextAdapter(this,
	        	R.layout.movie_screen_list_item, new ArrayList<String>());
		startButton = (Button)findViewById(R.id.button);
		finished = false;	
		titleView = (TextView)findViewById(R.id.title);
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
		        "windows_command_prompt.ttf");
		titleView.setTypeface(custom_font);
		lv.setAdapter(adapter);
		lv.setClickable(false);
		Bundle extras = getIntent().getExtras(); 
		// Only when this flag is set is an interstitial loaded here and possibly shown on exit;
		// the widget path through TransparentActivity passes false.
		cameFromMain = extras.getBoolean("camefromMain");
		if (cameFromMain){
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        	MainActivity.interstitialAd.loadAd(adRequest);		
		}
		String temp = null;
		// A saved state takes priority, so a recreated screen keeps the mode string that
		// onSaveInstanceState stored.
		if (savedInstanceState == null) {
		     
		    if(extras == null) {
		        temp= null;
		    } else {
		        temp= extras.getString("mode");
		    }
		} else {
		    temp= (String) savedInstanceState.getSerializable("mode");
		}
		String[] movieEntries;
		int mode = 0;
		// A null or non-numeric mode makes parseInt throw NumberFormatException, leaving mode at
		// 0, which falls through to the stock branch below.
		try{
			mode = Integer.parseInt(temp);
			// This position is what the start button later saves as the active mode.
			MainActivity.selectedPosition = mode;
		}catch(NumberFormatException e){ 
		}
		//Speed
		if (mode == 2 || mode == 6){
			movieEntries = getResources().getStringArray(R.array.speed_movie);
			currentMode = "com.obvofen.framaboosterapp.speed";
		}
		
		//Battery
		else if (mode == 3 || mode == 7){
			movieEntries = getResources().getStringArray(R.array.battery_movie);
			currentMode = "com.obvofen.framaboosterapp.battery";
		}
		else if (mode == 8){
			movieEntries = getResources().getStringArray(R.array.stability_movie);
			currentMode = "com.obvofen.framaboosterapp.stability";
		}
		else{
			//Setting movie to stock not active mode
			movieEntries = getResources().getStringArray(R.array.stability_movie);
			currentMode = "com.obvofen.framaboosterapp.stock";
		}
		steps = new ArrayList<ModeInfo>();
		//Info Step
		//Now taking the info will be the same for all modes.
		//only the texts will be differnt for the modes
		steps.add(new ModeInfo(readCpuInfo().split("[\n]"),movieEntries[0],movieEntries[1]));
		steps.add(new ModeInfo(buildSystemInfo(this).split("[\n]"),movieEntries[2],movieEntries[3]));
		steps.add(new ModeInfo(listRunningServices().split("[\n]"),movieEntries[4],movieEntries[5]));
		// The adapter is cleared only here, so each later step appends its lines below the earlier
		// ones.
		adapter.clear();
		// Only this first call passes a context, which is what starts applyMode; every later call
		// passes null.
		showStepLines(steps.get(0),0,0, this);
		//The button can be clicked only after a successfull boost
		startButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	if (!finished)
		    		return;
		    	MainActivity.defaultMode = MainActivity.selectedPosition;
		    	SharedPreferences.Editor editor=prefs.edit();
				// The stored "active" index is what Widget reads to pick its large current-mode
				// label.
				editor.putInt("active", MainActivity.selectedPosition);
				editor.commit();	
				final boolean rootedDeviceWithKK = DeviceChecks.isRooted() && DeviceChecks.isKitKat();
				//Showing the reboot dialog
				if (rootedDeviceWithKK){
					showRebootDialog(MovieScreen.this);
				}
	        	else{
	        		//If clicked from main activity, then refresh the background.
	        		if (MainActivity.instance != null){
	            		Handler handler = new Handler(); 
	        		    // Opens the main screen's drawer after 500 ms, only if a main screen
	        		    // instance exists.
	        		    handler.postDelayed(createMainRefreshTask(), 500);   
	            	}
	            	//Now we want to immediately update the widget.
	    			sendWidgetUpdate(MovieScreen.this);
					if (cameFromMain && !prefs.getBoolean("removeads",false)){
			        	Handler handler = new Handler(); 
					    handler.postDelayed(createAdTask(), 0);  
		        	}   
					MovieScreen.this.finish();
	        	}
		    }
		});	
	}
	/**
	 * Shifting availMem right by 10 and 20 gives kibibytes and mebibytes; for example
	 * 1,073,741,824 bytes reads 1048576k and 1024M. The raw /proc/meminfo text follows after a
	 * blank line; if the reader throws, result stays null and the word null is appended.
	 */
	private static String buildSystemInfo (Context context) {
		final StringBuffer buf = new StringBuffer();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		buf.append("\nTotal Available Memory :").append(mi.availMem >> 10L).append("k");
		buf.append("\nTotal Available Memory :").append(mi.availMem >> 20L).append("M");
		buf.append("\nIn low memory situation:").append(mi.lowMemory);
				
		String result = null;
		ProcessOutputReader processOutputReader = new ProcessOutputReader();
		try {
			result = processOutputReader.run(new String[]{
			    "/system/bin/cat",
			    "/proc/meminfo"
			}, "/system/bin/");
		} catch (Exception ex) {
			Log.i("fetch_process_info","ex=" + ex.toString());
		}
		return buf.toString()+"\n\n"+result;
	}
	private void advanceStep(ModeInfo mi,final int step){
		titleView.setText(mi.title);
		//Step is finished, now in 3 seconds run the next step.
		Handler handler = new Handler(); 
	    handler.postDelayed(new Runnable() {  
	        public void run() {     
	        	//Still have to go, now change the entries in the adapter.
	        	if (step < steps.size() - 1)
	        		showStepLines(steps.get(step + 1),0,step+1, null);
	        	else{ 
	        		//No more to show, the boost is finished now and success is shown, button is clickable now
	        		finished = true;
	        		titleView.setText(getResources().getString(R.string.success));	        		
	        	}
	    	}   
	    }, 3000); 
	}
	private void showStepLines(final ModeInfo mi, final int done,final int step, final Context context){
		titleView.setText(mi.subtitle);
		if (context != null && step == 0){
			// The boost should be active after visiting the movie screen
	        applyMode(context);
		}
		Handler handler = new Handler(); 
	    handler.postDelayed(new Runnable() {  
	        public void run() {     
	        	
	        	if (done + 2 < mi.lines.length && done < 50){ 
	        		adapter.add(mi.lines[done]);
	        		adapter.add(mi.lines[done+1]);
		    		showStepLines(mi, done + 2,step, null);
	        	}
	        	//Step finished
	        	else
	        		advanceStep(mi, step);
	    	}   
	    }, 1);
	}
	/**
	 * Returns what cat prints for /proc/cpuinfo, run from /system/bin/ with error output merged
	 * into the text.
	 */
	private static String readCpuInfo(){
		ProcessOutputReader processOutputReader = new ProcessOutputReader();
		String result = null;
		try {
			result = processOutputReader.run(new String[]{
			    "/system/bin/cat",
			    "/proc/cpuinfo"
			}, "/system/bin/");
			
			Log.i("result","result="+result);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
	/**Invoking the boost method according to the current mode**/
	private void applyMode(final Context context){
		//Applying mode can be delayed for 300ms
		Handler handler = new Handler(); 
	    // Runs 300 ms after the first step begins. Each branch applies its controller settings and
	    // saves a mode name through ModePreferences; all but the final stock branch then call
	    // BoostRunner.run.
	    handler.postDelayed(new Runnable() {  
	        public void run() {     
	        	if (currentMode.equals("com.obvofen.framaboosterapp.speed")){
					BoostModeController.applySpeedMode(context);
					//Now when boost method finished save the mode in preference file.
					ModePreferences.saveMode(context,"com.obvofen.framaboosterapp.speed");
					BoostRunner.run(context);					
				}
				else if (currentMode.equals("com.obvofen.framaboosterapp.battery")){
					BoostModeController.applyBatteryMode(context);
					ModePreferences.saveMode(context,"com.obvofen.framaboosterapp.battery");
					BoostRunner.run(context);
				}
				else if (currentMode.equals("com.obvofen.framaboosterapp.stability")){
					BoostModeController.applyStabilityMode(context);
					ModePreferences.saveMode(context,"com.obvofen.framaboosterapp.stock");
					BoostRunner.run(context);
				}
				else{
					BoostModeController.applyStockMode(context);
					ModePreferences.saveMode(context,"com.obvofen.framaboosterapp.stock");
				}
	    	}   
	    }, 300); 
		
	}

    private String listRunningServices() {
        String result = "";
        // Get running services
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices =
                manager.getRunningServices(Integer.MAX_VALUE);
        int i = 0;
        for (ActivityManager.RunningServiceInfo info : runningServices) {
            // The check comes before the increment, so up to 51 class names are collected, one per
            // line; the trailing newline adds no empty element when the text is split later.
            if (i > 50) break;
            i++;
            result += info.service.getClassName() + "\n";
        }
        return result;
    }
    
	/**
	 * Yes asks su to reboot and waits for the command before dismissing. No dismisses, opens the
	 * main drawer after 500 ms when a main screen exists, updates the widget and closes this
	 * screen.
	 */
	private void showRebootDialog(final Context context){
		dialog = new MaterialDialogBuilder(context)
		.setTitle(context.getResources().getString(R.string.r_title))
		.setMessage(context.getResources().getString(R.string.r_text))
		.addPositiveButton(context.getResources().getString(R.string.r_yes_dia), new View.OnClickListener() {
		    public void onClick(View view) {
		    	Process proc;
				try {
					proc = Runtime.getRuntime().exec(new String[] { "su", "-c", "reboot"});
					proc.waitFor();
				} catch (Exception e) {}
		    	dialog.dismiss();
		    }
		})
		.addNegativeButton(context.getResources().getString(R.string.r_no_dia), new View.OnClickListener() {
		     
		            @Override
		            public void onClick(View v) {
		            	dialog.dismiss();
		            	
	            		//When main activity is open, refresh its ui
				            	if (MainActivity.instance != null){
				            		Handler handler = new Handler(); 
				        		    handler.postDelayed(createMainRefreshTask(), 500);   
				            	}
				            	//Now we want to immediately update the widget.
				    			sendWidgetUpdate(MovieScreen.this);
			            		finish();		
				            	}
		        });

		dialog.show();
	}
	private Runnable createMainRefreshTask ()
    { return new Runnable ()
        { public void run()
        	{
        	// Runs on the main thread through the Handler and opens the main screen's drawer from
        	// the left.
        	MainActivity.drawerLayout.openDrawer(Gravity.LEFT);        	
        	}
        };
    }
	private Runnable createAdTask ()
    { return new Runnable ()
        { public void run()
        	{
        	// Shows the interstitial only once it has loaded.
        	if (MainActivity.interstitialAd.isLoaded())
                MainActivity.interstitialAd.show();        	
        	}
        };
    }
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the launching intent's mode string, so onCreate reads the same value back after
		// recreation.
		outState.putSerializable("mode", getIntent().getStringExtra("mode"));
	}
	/**
	 * Back is ignored, so the screen closes only through the start button or the reboot dialog.
	 */
	@Override
	public void onBackPressed() {
		//Do nothing.
		return;
	}

	
	/**
	 * Broadcasts a standard widget update aimed at Widget with the ids returned for its provider,
	 * so Widget.onUpdate redraws its labels from the preferences just saved.
	 */
	public static void sendWidgetUpdate(Activity activity) {
			Intent intent = new Intent(activity, Widget.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			int[] ids 
			= AppWidgetManager.getInstance(activity.getApplication())
					.getAppWidgetIds(new ComponentName(activity.getApplication(), Widget.class));
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,ids );
			activity.sendBroadcast(intent);    
	}
}
