/*
 * Backs an ExpandableListView with one group row per key in groupList and, under each, the strings
 * that LinkCollection maps to that key. Group rows show the key. Child rows show the string, and
 * Linkify turns any web addresses in it into clickable spans. Each key in groupList needs an entry
 * in the map, since child counts and lookups call methods on the entry and throw
 * NullPointerException when it is absent. Both row kinds reuse a recycled view when the list
 * supplies one.
 */
package com.calnevan.employmentnotice.utils;

import android.app.Activity;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Shows each name of groupList as a group row and the strings that LinkCollection holds for it as
 * its child rows, with their web addresses as links.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
	private Activity context;
	private List<String> groupList;
	/**
	 * Keyed by group name; the order of each list is the order of that group's child rows.
	 */
	private Map<String, List<String>> LinkCollection;

	public ExpandableListAdapter(Activity context, List<String> groupList,
			Map<String, List<String>> LinkCollection) {
		this.context = context;
		this.groupList = groupList;
		this.LinkCollection = LinkCollection;
	}

	@Override
	public String getChild(int groupPosition, int childPosition) {
		// A two-step lookup: the position gives the key, and the key gives the child list.
		// Positions out of range throw from List.get.
		return LinkCollection.get(groupList.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is only the position within the group. ExpandableListView combines it with the
		// group id to tell rows apart.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		TextView textView = (TextView) inflate(android.R.layout.simple_list_item_1,
				convertView, parent);
		textView.setText(getChild(groupPosition, childPosition));
		// Must follow setText, because Linkify scans the text already set. WEB_URLS leaves email
		// addresses and phone numbers as plain text.
		Linkify.addLinks(textView, Linkify.WEB_URLS);
		return textView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return LinkCollection.get(groupList.get(groupPosition)).size();
	}

	@Override
	public String getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TextView textView = (TextView) inflate(
				android.R.layout.simple_expandable_list_item_1, convertView, parent);
		textView.setText(getGroup(groupPosition));
		return textView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Returns a recycled view unchanged, so it must come from the same layout. A new view is
	 * inflated without attaching it, because the list adds it to the parent itself.
	 */
	private View inflate(int layout, View convertView, ViewGroup parent) {
		if (convertView != null)
			return convertView;
		return context.getLayoutInflater().inflate(layout, parent, false);
	}
}
