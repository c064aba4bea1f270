/*
 * Checks the screen the launcher opens. The package's launch intent must resolve to LinksActivity,
 * whose title carries one font span. Its expandable list must hold one group per string array,
 * each group's children matching that array's contents. The group indicator must sit near the
 * right edge, and link rows must open a VIEW intent. Other tests check that a missing font fails
 * at construction, and that the back menu item and the back key each finish both screens.
 */
package com.calnevan.employmentnotice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.calnevan.employmentnotice.utils.TypefaceSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LinksActivityTest {
	// The string-array of each group, in the order the groups are shown.
	private static final int[] ARRAYS = { R.array.Academics, R.array.Aviation, R.array.Banking,
			R.array.CivilServices, R.array.Defence, R.array.Engineering, R.array.Finance,
			R.array.Hospitality, R.array.IT, R.array.LAW, R.array.library, R.array.Management,
			R.array.Media, R.array.Medicine, R.array.Railways, R.array.retail, R.array.science,
			R.array.SciencePATENTS, R.array.enterprenur, R.array.pharmacy };

	private static LinksActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails early if the manifest's launcher entry is some other activity.
		assertEquals(LinksActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(LinksActivity.class, intent).setup().get();
	}

	@Test
	public void linksScreenShowsEachGroupsLinksAndOpensThem() {
		LinksActivity activity = launch();
		Spanned title = (Spanned) activity.getSupportActionBar().getTitle();
		assertEquals("Important Links", title.toString());
		// Exactly one TypefaceSpan is expected across the whole title text.
		assertEquals(1, title.getSpans(0, title.length(), TypefaceSpan.class).length);

		ExpandableListView list = (ExpandableListView) activity
				.findViewById(R.id.expandableListView1);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(ARRAYS.length, adapter.getGroupCount());
		// Index 3 lines up with R.array.CivilServices in ARRAYS.
		assertEquals("Civil - Services", adapter.getGroup(3));
		for (int g = 0; g < ARRAYS.length; g++) {
			String[] rows = new String[adapter.getChildrenCount(g)];
			for (int c = 0; c < rows.length; c++)
				rows[c] = (String) adapter.getChild(g, c);
			// The comparison is element by element, so both the order and the count of children
			// must match the resource.
			assertArrayEquals(activity.getResources().getStringArray(ARRAYS[g]), rows);
		}

		// The indicator is expected to run from 35 dp to 5 dp inside the right edge, as converted
		// by getPixelsFromDips. The bounds are read by reflection, since the list exposes no
		// getters for them.
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		assertEquals(width - activity.getPixelsFromDips(35),
				(int) ReflectionHelpers.getField(list, "mIndicatorLeft"));
		assertEquals(width - activity.getPixelsFromDips(5),
				(int) ReflectionHelpers.getField(list, "mIndicatorRight"));

		// A null convertView forces a fresh inflate, so Linkify runs on the row. Clicking its
		// first URLSpan should start a VIEW intent for the group's first link.
		TextView row = (TextView) adapter.getChildView(3, 0, false, null, list);
		((Spanned) row.getText()).getSpans(0, row.length(), URLSpan.class)[0].onClick(row);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.parse("http://www.upsc.gov.in"), opened.getData());
	}

	@Test
	public void titleFontMustBeInTheAssets() {
		// Building the span with a font file absent from assets/fonts is expected to throw at
		// once, not to fall back to a default font.
		assertThrows(RuntimeException.class,
				() -> new TypefaceSpan(RuntimeEnvironment.getApplication(), "Missing.otf"));
	}

	@Test
	public void backMenuItemAndBackKeyFinishEitherScreen() {
		// clickMenuItem returns true only when the screen handled the item.
		for (Activity activity : new Activity[] { launch(), JobActivityTest.open("a", "b") }) {
			assertTrue(shadowOf(activity).clickMenuItem(R.id.back));
			assertTrue(activity.isFinishing());
		}
		for (Activity activity : new Activity[] { launch(), JobActivityTest.open("a", "b") }) {
			// Both down and up are sent, because Activity treats the back key as pressed on key
			// up.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertTrue(activity.isFinishing());
		}
	}
}
