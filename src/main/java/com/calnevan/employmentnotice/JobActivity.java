/*
 * Shows one job notice as a list of text lines in a dimmed window with a styled action bar and a
 * banner ad, and lets the user share any line by long-pressing it. The lines arrive as the "job"
 * string-list extra of the starting intent, and the first entry is dropped before the list is
 * shown. Selecting the back menu item or pressing back closes the screen.
 */
package com.calnevan.employmentnotice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calnevan.employmentnotice.utils.TypefaceSpan;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class JobActivity extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because window features cannot be requested once content
		// has been set.
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Dims whatever lies behind this window by half, while alpha 1.0 keeps this window itself
		// fully opaque; the edited attributes take effect only once they are written back with
		// setAttributes.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 1.0f;
		lp.dimAmount = 0.5f;
		getWindow().setAttributes(lp);
		setContentView(R.layout.activity_job);
		// this changes the background of the action bar
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.header_bitmap));
		getSupportActionBar().setLogo(R.drawable.logo_small);
		// this changes the font style of the title in the action bar
		SpannableString s = new SpannableString(
				Html.fromHtml("<font color='#f018b0'>Job Notice</font>"));
		// The span covers the whole title, from index 0 to its length, and exclusive-exclusive
		// means text later inserted at either edge is not styled.
		s.setSpan(new TypefaceSpan(getApplicationContext(), "HelveticaNeue-Bold.otf"), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getSupportActionBar().setTitle(s);

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("YOUR_TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);

		// If the intent carries no "job" extra, this is null and the adapter calls below fail.
		ArrayList<String> job_des = getIntent().getStringArrayListExtra("job");

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.list_item, R.id.textView1,
				job_des);

		ListView listView = (ListView) findViewById(R.id.listView);
		// Drops the first entry so the list shows only the rest. job_des must hold at least one
		// item or get(0) throws, and if that string appears again later only its first occurrence
		// is removed.
		adapter.remove(job_des.get(0));
		adapter.notifyDataSetChanged();
		listView.setAdapter(adapter);

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextView textView = (TextView) view
						.findViewById(R.id.textView1);
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// The shared text is read from the pressed row's view, not from the adapter data.
				String shareBody = textView.getText().toString();
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
						"Employment Notice --> New Job");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));

				// Returning false leaves the long press unconsumed.
				return false;

			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.job, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true only for the back item, after finishing; any other item goes to the default
		// handling.
		boolean backtomain = false;
		// Handle item selection
		if (item.getItemId() == R.id.back) {
			backtomain = true;
			finish();
		}
		if (backtomain)
			return backtomain;
		else
			return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	} 
}
