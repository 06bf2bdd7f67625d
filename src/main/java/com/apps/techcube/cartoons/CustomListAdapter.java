/*
 * Builds the episode list rows: the superclass inflates list_row and fills its title view from the
 * String array, then getView puts the thumbnail from the parallel Integer array into the same row.
 */
package com.apps.techcube.cartoons;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * Episode list rows: the title itemname[i] beside the thumbnail imgid[i], the two arrays paired
 * by index.
 */
public class CustomListAdapter extends ArrayAdapter<String> {
    private final Integer[] imgid;

    public CustomListAdapter(Activity context, String[] itemname, Integer[] imgid) {
        super(context, R.layout.list_row, R.id.title, itemname);
        this.imgid = imgid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing the superclass row keeps convertView recycling; imgid must be at least as long
        // as itemname, or this index throws for the last rows.
        View row = super.getView(position, convertView, parent);
        ((ImageView) row.findViewById(R.id.thumbnail)).setImageResource(imgid[position]);
        return row;
    }
}
