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

	private int imageUrls[];

	public ChoseAdapter(int[] imageUrls1, Context context) {
		super();
		this.imageUrls = imageUrls1;
		this.context = context;
	}

	public int getCount() {
		// A count of Integer.MAX_VALUE makes the gallery endless. Every lookup wraps with a
		// modulo, so imageUrls must not be empty, or % throws ArithmeticException.
		return Integer.MAX_VALUE;
	}

	public Object getItem(int position) {
		return imageUrls[position % imageUrls.length];
	}

	public long getItemId(int position) {
		// The id repeats every imageUrls.length positions, so with 16 images positions 1 and 17
		// share id 1.
		return position % imageUrls.length;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(context);	
		if(convertView!=null){
			imageView=(ImageView)convertView;
		}else{
			imageView.setImageResource(imageUrls[position % imageUrls.length]);
		}
	
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(new Gallery.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		return imageView;
	}

}
