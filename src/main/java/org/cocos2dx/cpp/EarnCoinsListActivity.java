package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.adcenix.AdManager;
import com.adcenix.images.ImageLoader;
import com.adcenix.utils.APSLog;
import com.adcenix.utils.App;
import com.adcenix.utils.Utils;
import com.ralveno.marble.blast.zc.v140613.R;

import java.util.ArrayList;

public class EarnCoinsListActivity extends ListActivity {

	static class ViewHolder{
		ImageView image;
		TextView title;
		TextView slogan;
		ImageView hotSymbol;
	} // end class ViewHolder

	private ArrayList<App> mAppsArrayList;
	private AppsListAdapter mAdapter;

	private ProgressBar mEmptyProgress;
	private TextView mEmptyLabel;

	private AdManager mAdManager;
	private AppsDownloaderTask mTask;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.adc_more_apps_listview);

		// Layout Items
		mEmptyProgress = (ProgressBar) findViewById(R.id.emptyProgress);
		mEmptyProgress.setVisibility(View.GONE);

		mEmptyLabel = (TextView) findViewById(R.id.emptyLabel);
		mEmptyLabel.setVisibility(View.GONE);

		// The list must exist before the adapter is built, because the adapter wraps this same
		// list.
		mAppsArrayList = new ArrayList<App>();
		mAdapter = new AppsListAdapter(this);
		setListAdapter(mAdapter);


		APSLog.enableLogging(false);
		mAdManager = AdManager.getInstance(getApplicationContext());
	} // end method onCreate

	public void onResume(){
		super.onResume();
		// Clearing on every resume rebuilds the list, so apps installed while away drop out.
		mAdapter.clear();
		loadData();
	}

	public void onListItemClick(ListView l, View v, int position, long id)
	{
		// Positions index the adapter's backing list, so rows and clicks line up.
		App app = mAppsArrayList.get(position);
		// The view is counted before launch, even if no market app is present.
		mAdManager.increaseViewCount(app.getId());
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
			startActivity(intent); 
		} catch(Exception e) {
			Toast.makeText(getApplicationContext(), "Market not installed!", Toast.LENGTH_SHORT).show();
		}

	} // end method onListItemClick

	public void loadData() {
		showLoading();

		// A task still running from an earlier resume would add its apps to the cleared list again.
		if(mTask != null) mTask.cancel(false);
		mTask = new AppsDownloaderTask();
		mTask.execute();
	} // end method loadData

	public void showLoading() {
		mEmptyProgress.setVisibility(View.VISIBLE);
		mEmptyLabel.setVisibility(View.VISIBLE);
		mEmptyLabel.setText("loading...");
	} // end method showLoading

	public void hideLoading() {
		mEmptyProgress.setVisibility(View.INVISIBLE);
		mEmptyLabel.setVisibility(View.INVISIBLE);
		mEmptyLabel.setText("");
	} // end method hideLoading

	class AppsDownloaderTask extends AsyncTask<Void, App, Void> {
		@Override
		protected Void doInBackground(Void... unused) {

			// Getting names of the installed apps so that we can remove them from the list
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// Comma-separated package names saved elsewhere are excluded from the offers.
			String installed = preferences.getString("installed_apps", null);
			if(installed!=null) Log.e("already installed apps are ", installed);
			String installedApps[] = null;
			// When the preference is absent, split throws and installedApps stays null, so nothing
			// is excluded by name.
			try {
				installedApps = installed.split(",");
			} catch(Exception e) {
				if(installed != null && installed.length() > 0) {
					installedApps[0]	= installed;
				} // end if
			} // end catch

				App featuredApp = null;
				// An empty or failing featured list just skips the featured entry.
				try {
					featuredApp = mAdManager.getFeaturedApps().get(0);
				} catch (Exception e) { }
				// check whether featured apps object is null or not
				if(featuredApp  != null) {
					boolean alreadyInstalled = false;
					if(installedApps != null) {
						for(String pckgname : installedApps) {
							if(pckgname.compareTo(featuredApp.getPackageName()) == 0) {
								alreadyInstalled = true;
								break;
							} // end if
						} // end for
					} // end if

					if(!alreadyInstalled && !Utils.isAppInstalled(getApplicationContext(), featuredApp.getPackageName())) {
						// It is published before the regular apps, so when shown it takes the
						// first row.
						publishProgress(featuredApp);
					}
				} // end if

			for(App app : mAdManager.getApps()) {
				boolean alreadyInstalled = false;

				if(installedApps == null) {
					alreadyInstalled = false;
				} else {
					for(String pckgname : installedApps) {
						// Only the part before the first '&' is compared. For example, "a.b&x=1"
						// is compared as "a.b".
						if(pckgname.compareTo(app.getPackageName().split("&")[0]) == 0) {
							alreadyInstalled = true;
							break;
						} // end if
					} // end for
				} // end else

				if(!alreadyInstalled) {
					if(!Utils.isAppInstalled(getApplicationContext(), app.getPackageName())) {
						publishProgress(app);
					}
				} // end if
			} // end for

			return null;
		} // end method doInBackground

		/**
		 * This runs on the main thread. Rows appear one at a time as each app passes the filters.
		 */
		protected void onProgressUpdate(App... item) {
			// Adding to arraylist
			if(isCancelled()) return;
			App app = item[0];
			mAdapter.add(app);
		} // end method onProgressUpdate

		/**
		 * The loading indicator is hidden only after every app has been checked.
		 */
		protected void onPostExecute(Void unused) {
			// Hide the loading indicator
			hideLoading();
		} // end method onPostExecute
	} // end class AppsDownloaderTask

	public class AppsListAdapter extends ArrayAdapter<App> {

		public ImageLoader imageLoader; 

		private LayoutInflater inflater=null;

		public AppsListAdapter(Activity activity) {
			super(activity, R.layout.adc_list_row, mAppsArrayList);
			inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			imageLoader=new ImageLoader(getApplicationContext());
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder = null;

			// get the data of the cell that should be displayed
			App app = mAppsArrayList.get(position);

			// set the data to the view
			if(convertView == null) {
				// A new row is inflated only when no recycled view is available. Otherwise its
				// holder is reused.
				viewHolder = new ViewHolder(); 
				convertView = inflater.inflate(R.layout.adc_list_row, null);

				viewHolder.title = (TextView) convertView.findViewById(R.id.title);
				viewHolder.slogan = (TextView) convertView.findViewById(R.id.slogan);
				viewHolder.image = (ImageView) convertView.findViewById(R.id.thumbnail);
				viewHolder.hotSymbol = (ImageView) convertView.findViewById(R.id.hotImg);
				convertView.setTag(viewHolder);
			} // end if
			else {
				viewHolder = (ViewHolder) convertView.getTag();
			} // end else
			
			
			// Rows 0 to 2 show the animated hot badge. Both branches set visibility because
			// recycled rows carry the old state.
			if(position >2)
				viewHolder.hotSymbol.setVisibility(View.GONE);
			else
			{
				viewHolder.hotSymbol.setVisibility(View.VISIBLE);
				final AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.hotSymbol.getDrawable();

				// Starting is posted so the animation begins after the view is attached.
				viewHolder.hotSymbol.post(new Runnable() {
					public void run() {
						animationDrawable.start();
					}
				});
				
			}
			viewHolder.title.setText("Earn 200 Coins Download");
			viewHolder.slogan.setText(app.getTitle() + " - " + app.getSlogan());
			imageLoader.DisplayImage(app.getIconPath(), viewHolder.image);

			return convertView;
		}
	} // end class AppsListAdapter
} // end class EarnCoinsListActivity
