/*
 * Robolectric tests for the job screen. open starts JobActivity with the given strings as its
 * "job" list extra and runs it through setup, so its views exist. The tests expect the first
 * string to be left out of the rows, and a long press to share a row's text through a chooser.
 * LinksActivityTest reuses open.
 */
package com.calnevan.employmentnotice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JobActivityTest {
	/**
	 * The varargs are copied into an ArrayList because putStringArrayListExtra accepts only that
	 * type.
	 */
	static JobActivity open(String... job) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobActivity.class)
				.putStringArrayListExtra("job", new ArrayList<String>(Arrays.asList(job)));
		return Robolectric.buildActivity(JobActivity.class, intent).setup().get();
	}

	@Test
	public void jobScreenListsEveryEntryButTheFirst() {
		// With three entries, only the last two are expected as rows, at positions 0 and 1.
		JobActivity activity = open("Clerk wanted", "Apply by 1 May", "Salary 20000");
		assertEquals("Job Notice", activity.getSupportActionBar().getTitle().toString());
		ListView list = (ListView) activity.findViewById(R.id.listView);
		assertEquals(2, list.getCount());
		assertEquals("Apply by 1 May", list.getItemAtPosition(0));
		assertEquals("Salary 20000", list.getItemAtPosition(1));
	}

	@Test
	public void longPressSharesTheRowText() {
		JobActivity activity = open("Clerk wanted", "Apply by 1 May", "Salary 20000");
		ListView list = (ListView) activity.findViewById(R.id.listView);
		// Calls the listener directly, with no touch event, for position 1. The shared text should
		// be that row, "Salary 20000".
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);

		// The started intent is the chooser. The actual ACTION_SEND intent is read from its
		// EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Employment Notice --> New Job", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Salary 20000", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
