/*
 * Fills the popup menu's grid from a MenuItemData: position i shows name i and level i of a
 * per-item copy of the level-list drawable. refreshData replaces the data and asks the grid to
 * redraw.
 */
package com.zenralor.newpintu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class GridViewAdapter extends BaseAdapter {
	private Context context;
	private MenuItemData data;

	public GridViewAdapter(Context context, MenuItemData data) {
		this.context = context;
		this.data = data;
	}

	public void refreshData(MenuItemData data) {
		this.data = data;
		notifyDataSetChanged();
	}

	public int getCount() {
		// The count comes from itemCount, not from the names array, so itemCount must not exceed
		// itemNames.length or getView and getItem throw for the extra positions.
		return data.itemCount;
	}

	public Object getItem(int position) {
		return data.itemNames[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.menu_item, parent, false);
		}
		ImageView image = convertView.findViewById(R.id.mimage);
		// Each item gets its own copy of the level-list, so that setting its level leaves the others.
		image.setImageDrawable(data.levelListDrawable.getConstantState().newDrawable());
		// The position is also the drawable level, so item 2 shows whichever level-list entry
		// covers level 2.
		image.setImageLevel(position);
		((TextView) convertView.findViewById(R.id.mtext)).setText(data.itemNames[position]);
		return convertView;
	}
}
