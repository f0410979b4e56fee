/*
 * Base for list adapters whose rows come from a replaceable List: a null list counts as empty,
 * each row's id is its position, and subclasses supply the row views.
 */
package com.jalmedex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected Activity activity;
	public BaseListAdapter(Activity activity) {
		this.activity = activity;
	}

	protected List<T> items;

	@Override
	public int getCount() {
		return null == items ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null == items ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);
	
	public List<T> getItems() {
		return items;
	}

	/**
	 * The list is kept by reference, and observers are not notified here.
	 */
	public void setItems(List<T> items) {
		this.items = items;
	}

}
