/*
 * Feeds a grid with one text cell for each entry in a MoreAppsModel's apps list. Each cell shows
 * the app's name and, when tapped, opens the app's link through an ACTION_VIEW intent. getCount
 * and getItem read the list directly, so it must not be null; an empty list gives an empty grid.
 * The Activity supplies both the inflater for new cells and the context that starts the link.
 */
package com.garvavo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvavo.model.MoreAppsModel;

import ixvibex.wedding.salon.makeupsalongamesforgirls.R;

/**
 * The more-apps grid: a cell an app, showing its name; a tap opens its link.
 */
public class MoreAppsAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final MoreAppsModel mMoreAppsModel;

    public MoreAppsAdapter(Activity activity, MoreAppsModel moreAppsModel) {
        mActivity = activity;
        mMoreAppsModel = moreAppsModel;
    }

    @Override
    public int getCount() {
        return mMoreAppsModel.apps.size();
    }

    @Override
    public MoreAppsModel.App getItem(int position) {
        return mMoreAppsModel.apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, so item_moreapps must have a TextView as its root or
        // this cast fails.
        TextView nameTv = (TextView) convertView;
        if (nameTv == null) {
            nameTv = (TextView) mActivity.getLayoutInflater().inflate(R.layout.item_moreapps, parent, false);
        }
        final MoreAppsModel.App app = getItem(position);
        nameTv.setText(app.name);
        // The listener is set again on every bind, so a recycled cell opens the link of the app it
        // now shows, not the one it showed before.
        nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
            }
        });
        return nameTv;
    }
}
