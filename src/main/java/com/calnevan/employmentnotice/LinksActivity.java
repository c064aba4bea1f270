/*
 * Shows a collapsible list of twenty job categories, each expanding to entries loaded from a
 * string-array resource, in a dimmed window with a styled action bar and a banner ad. onCreate
 * first builds the category names, then maps each name to its resource entries, then hands both to
 * the expandable list adapter, and finally moves the group expand indicator toward the end edge.
 * The order of groupList sets both the map order and the display order. The back menu item or the
 * back key closes the screen.
 */
package com.calnevan.employmentnotice;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.calnevan.employmentnotice.utils.ExpandableListAdapter;
import com.calnevan.employmentnotice.utils.TypefaceSpan;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LinksActivity extends ActionBarActivity {
	ExpandableListView expListView;
	/**
	 * Category names in display order; createCollection loops over this, so it must be filled
	 * first.
	 */
	List<String> groupList;
	/**
	 * Scratch slot written by loadChild and read right after by createCollection; each call
	 * replaces it with a new list, so every map value is a separate list.
	 */
	List<String> childList;
	/**
	 * Maps a category name to its entries; a LinkedHashMap, so iteration follows groupList order.
	 */
	Map<String, List<String>> LinkCollection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Dims the content behind by half while keeping this window opaque; the changes apply only
		// after setAttributes.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 1.0f;
		lp.dimAmount = 0.5f;
		getWindow().setAttributes(lp);
		setContentView(R.layout.activity_links);
		// this changes the background of the action bar
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.header_bitmap));
		getSupportActionBar().setLogo(R.drawable.logo_small);
		// this changes the font style of the title in the action bar
		SpannableString s = new SpannableString(
				Html.fromHtml("<font color='#f018b0'>Important Links</font>"));
		s.setSpan(new TypefaceSpan(getApplicationContext(), "HelveticaNeue-Bold.otf"), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getSupportActionBar().setTitle(s);

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("YOUR_TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);

		// createGroupList must run before createCollection, which loops over groupList, and both
		// must finish before the adapter is built.
		createGroupList();

		createCollection();

		expListView = (ExpandableListView) findViewById(R.id.expandableListView1);
		ExpandableListAdapter expListAdapter = new ExpandableListAdapter(this,
				groupList, LinkCollection);
		expListView.setAdapter(expListAdapter);
		// Needs expListView to be assigned, so it comes after findViewById.
		setGroupIndicatorToRight();
	}

	private void createGroupList() {
		groupList = new ArrayList<String>();
		groupList.add("Academics");
		groupList.add("Aviation");
		groupList.add("Banking");
		groupList.add("Civil - Services");
		groupList.add("Defence");
		groupList.add("Engineering");
		groupList.add("Finance");
		groupList.add("Hospitality");
		groupList.add("IT");
		groupList.add("Law");
		groupList.add("Library Science");
		groupList.add("Management");
		groupList.add("Media");
		groupList.add("Medicine");
		groupList.add("Railways");
		groupList.add("Retail");
		groupList.add("Science");
		groupList.add("Science-IPR/PATENTS");
		groupList.add("Self Entrepreneurship");
		groupList.add("Pharmacy");
	}

	/**
	 * Reads one string array per category, then for each name in groupList picks the matching
	 * array by exact string comparison, copies it into childList through loadChild and stores that
	 * list under the name.
	 */
	private void createCollection() {
		// preparing links collection (child)
		String[] Academics = getResources().getStringArray(R.array.Academics);
		String[] Avaition = getResources().getStringArray(R.array.Aviation);
		String[] Banking = getResources().getStringArray(R.array.Banking);
		String[] Civil = getResources().getStringArray(R.array.CivilServices);
		String[] Defence = getResources().getStringArray(R.array.Defence);
		String[] Engg = getResources().getStringArray(R.array.Engineering);
		String[] Fiance = getResources().getStringArray(R.array.Finance);
		String[] Hospitality = getResources()
				.getStringArray(R.array.Hospitality);
		String[] IT = getResources().getStringArray(R.array.IT);
		String[] Law = getResources().getStringArray(R.array.LAW);
		String[] Library = getResources().getStringArray(R.array.library);
		String[] Management = getResources().getStringArray(R.array.Management);
		String[] Media = getResources().getStringArray(R.array.Media);
		String[] Medicine = getResources().getStringArray(R.array.Medicine);
		String[] Railwys = getResources().getStringArray(R.array.Railways);
		String[] Retail = getResources().getStringArray(R.array.retail);
		String[] Sceince = getResources().getStringArray(R.array.science);
		String[] Sce_patents = getResources().getStringArray(
				R.array.SciencePATENTS);
		String[] enterprenur = getResources().getStringArray(R.array.enterprenur);
		String[] pharmacy = getResources().getStringArray(R.array.pharmacy);
		LinkCollection = new LinkedHashMap<String, List<String>>();

		// Names must match a branch exactly, spaces and case included; a name with no branch would
		// store whatever childList last held, or null on the first pass.
		for (String linkCategory : groupList) {
			if (linkCategory.equals("Academics")) {
				loadChild(Academics);
			} else if (linkCategory.equals("Aviation")) {
				loadChild(Avaition);
			} else if (linkCategory.equals("Banking"))
				loadChild(Banking);
			 else if (linkCategory.equals("Civil - Services"))
				loadChild(Civil);
			 else if (linkCategory.equals("Defence"))
				loadChild(Defence);
			 else if (linkCategory.equals("Engineering"))
				loadChild(Engg);
			 else if (linkCategory.equals("Finance"))
				loadChild(Fiance);
			 else if (linkCategory.equals("Hospitality"))
				loadChild(Hospitality);
			 else if (linkCategory.equals("IT"))
				loadChild(IT);
			 else if (linkCategory.equals("Law"))
				loadChild(Law);
			 else if (linkCategory.equals("Library Science"))
				loadChild(Library);
			 else if (linkCategory.equals("Management"))
				loadChild(Management);
			 else if (linkCategory.equals("Media"))
				loadChild(Media);
			 else if (linkCategory.equals("Medicine"))
				loadChild(Medicine);
			 else if (linkCategory.equals("Railways"))
				loadChild(Railwys);
			 else if (linkCategory.equals("Retail"))
				loadChild(Retail);
			 else if (linkCategory.equals("Science"))
				loadChild(Sceince);
			 else if (linkCategory.equals("Science-IPR/PATENTS"))
				loadChild(Sce_patents);
			 else if (linkCategory.equals("Self Entrepreneurship"))
				 loadChild(enterprenur);
			 else if (linkCategory.equals("Pharmacy"))
				 loadChild(pharmacy);
			LinkCollection.put(linkCategory, childList);
		}
	}

	/**
	 * Copies the array into a fresh ArrayList in the same order; an empty array gives an empty
	 * list.
	 */
	private void loadChild(String[] CategoryLists) {
		childList = new ArrayList<String>();
		for (String link : CategoryLists)
			childList.add(link);
	}

	/**
	 * Places the expand indicator in a 30 dp band ending 5 dp inside the full display width, not
	 * the list's own width. Example: a 1080 px wide display at density 3.0 gives
	 * getPixelsFromDips(35) = 105 and getPixelsFromDips(5) = 15, so the bounds are 975 to 1065.
	 */
	private void setGroupIndicatorToRight() {
		/* Get the screen width */
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;

		expListView.setIndicatorBoundsRelative(width - getPixelsFromDips(35), width
				- getPixelsFromDips(5));
	}

	/**
	 * Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values, e.g. 35
	 * dp at density 1.5 is 52.5, plus 0.5 gives 53.
	 */
	public int getPixelsFromDips(float dips) {
		// Get the screen's density scale
		final float scale = getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (dips * scale + 0.5f);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.links, menu);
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
