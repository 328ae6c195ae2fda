package com.zenralor.newpintu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ChoseAdapter extends BaseAdapter {
	private Context context;

	private int imageIds[];

	public ChoseAdapter(int[] imageIds, Context context) {
		super();
		this.imageIds = imageIds;
		this.context = context;
	}

	public int getCount() {
		// A count of Integer.MAX_VALUE makes the gallery endless. Every lookup wraps with a
		// modulo, so imageIds must not be empty, or % throws ArithmeticException.
		return Integer.MAX_VALUE;
	}

	public Object getItem(int position) {
		return imageIds[position % imageIds.length];
	}

	public long getItemId(int position) {
		// The id repeats every imageIds.length positions, so with 16 images positions 1 and 17
		// share id 1.
		return position % imageIds.length;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(context);	
		if(convertView!=null){
			imageView=(ImageView)convertView;
		}else{
			imageView.setImageResource(imageIds[position % imageIds.length]);
		}
	
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(new Gallery.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		return imageView;
	}

}
