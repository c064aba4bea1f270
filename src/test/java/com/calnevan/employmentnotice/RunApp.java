/*
 * A Robolectric test run as an entry point that prints a screen to stdout. Without the job
 * property, it resolves the launcher activity by name, expands each group, and prints each group
 * name followed by its child texts, indented. With the property, it splits the value on | into a
 * job list, opens JobActivity with it, and prints each list row. start runs any screen through
 * setup and prints its action-bar title first.
 */
package com.calnevan.employmentnotice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start, with Robolectric as the host: `mvn test -Dtest=RunApp` opens the launcher's screen
 * and prints it; with -Djob="a|b|c" it opens the Job screen for that job instead.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Null when -Djob is not given, which selects the launcher branch.
		String job = System.getProperty("job");
		if (job == null) {
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			// Loading the class named in the launch intent follows whatever the manifest marks as
			// launcher.
			ExpandableListView list = (ExpandableListView) start(
					Class.forName(intent.getComponent().getClassName()), intent)
					.findViewById(R.id.expandableListView1);
			ExpandableListAdapter adapter = list.getExpandableListAdapter();
			for (int g = 0; g < adapter.getGroupCount(); g++) {
				list.expandGroup(g);
				System.out.println(adapter.getGroup(g));
				for (int c = 0; c < adapter.getChildrenCount(g); c++)
					System.out.println("    "
							+ ((TextView) adapter.getChildView(g, c, false, null, list)).getText());
			}
		} else {
			Intent intent = new Intent(context, JobActivity.class).putStringArrayListExtra("job",
					new ArrayList<String>(Arrays.asList(job.split("\\|"))));
			ListView list = (ListView) start(JobActivity.class, intent).findViewById(R.id.listView);
			for (int i = 0; i < list.getCount(); i++)
				System.out.println(((TextView) list.getAdapter().getView(i, null, list)).getText());
		}
	}

	private Activity start(Class<?> screen, Intent intent) {
		// asSubclass throws ClassCastException for a class that is not an Activity. The cast also
		// fails for a screen that is not an ActionBarActivity.
		ActionBarActivity activity = (ActionBarActivity) Robolectric
				.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
		System.out.println("== " + activity.getSupportActionBar().getTitle());
		return activity;
	}
}
