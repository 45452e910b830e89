/*
 * Feeds a ViewPager with pages built from two parallel arrays: an image resource id and a title
 * for each position. Each page is inflated and attached in instantiateItem, identified by the view
 * itself, and detached again in destroyItem.
 */
package com.alvonor.timetracker.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.alvonor.timetracker.R;

public class CustomAdapter extends PagerAdapter {
    Activity context ;
    /**
     * The page count comes from this array, so the titles array must hold at least as many entries
     * for every title lookup to succeed.
     */
    Integer[] datalist;
    String[] title;

    public CustomAdapter(Activity context,  Integer[] images, String[] titles) {
        this.context = context;
        this.datalist = images;
        this.title = titles;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.item_pager, container, false);

        ImageView img = view.findViewById(R.id.action_image);
        TextView txtList = view.findViewById(R.id.txtList);
        img.setImageResource(datalist[position]);
        txtList.setText(title[position]);

        container.addView(view);
        // Returning the view itself as the page key lets isViewFromObject match pages by identity
        // and lets destroyItem cast the key back to a View.
        return view;
    }

    @Override
    public int getCount() {
        return datalist.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
