package com.calnevan.employmentnotice.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Sets the text it spans in a font from the app's assets (fonts/ folder).
 */
public class TypefaceSpan extends MetricAffectingSpan {
	private Typeface mTypeface;

	public TypefaceSpan(Context context, String typefaceName) {
		mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/"
				+ typefaceName);
	}

	@Override
	public void updateMeasureState(TextPaint p) {
		p.setTypeface(mTypeface);
	}

	@Override
	public void updateDrawState(TextPaint tp) {
		tp.setTypeface(mTypeface);
	}
}
