/*
 * Builds list rows from an array of strings. The row count is the array's length, and each row
 * shows one string beside one fixed icon. getItem and getItemId return null and 0 for every
 * position, so click handlers must work from the position they are given.
 */
package com.galvino.fires.worldsecuritycams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomAdapter extends BaseAdapter{
    Context context;
    int flags;
    String[] countryNames;
    LayoutInflater inflater;

    public CustomAdapter(Context applicationContext, int flags, String[] countryNames) {
        this.context = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return countryNames.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Every call inflates a new row from the layout, whatever convertView held, so each
        // returned view is fresh.
        convertView = inflater.inflate(R.layout.cumtom_spinner_items, null);
        ImageView icon = convertView.findViewById(R.id.imageView);
        TextView names = convertView.findViewById(R.id.textView);
        icon.setImageResource(R.drawable.ic_action_name);
        names.setText(countryNames[i]);
        return convertView;
    }
}
