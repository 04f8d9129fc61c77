/*
 * One page of a guide pager. newInstance stores the page index in the arguments, onCreate reads it
 * back, and onCreateView inflates the page layout and chooses the image for that index. The button
 * layout is shown only for pages 3 and 4. The same click listener is attached on every page, even
 * where the button is hidden.
 */
package com.caltafen.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltafen.android.R;

public class GuidePageFragment extends Fragment {
    /**
     * Stays 0 when no arguments were set, so such a fragment renders as page 0.
     */
    private int page;

    // newInstance constructor for creating fragment with arguments
    public static GuidePageFragment newInstance(int page) {
        GuidePageFragment fragmentFirst = new GuidePageFragment();
        Bundle args = new Bundle();
        // Arguments survive recreation by the framework, unlike values held only in fields, so the
        // index travels in the bundle.
        args.putInt("page", page);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            page = getArguments().getInt("page");
        }
    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(2130968704, container,
                false);
        ImageView pageImage = (ImageView) layout.findViewById(R.id.guide_page_image);
        LinearLayout pageLayout = (LinearLayout) layout.findViewById(R.id.guide_page_button);
        // Attached on every page; where the layout is GONE it cannot receive clicks.
        pageLayout.setOnClickListener(new GuidePageStartClickListener(this));
        // Pages 0 to 2 hide the button and pages 3 and 4 show it; any other index leaves the
        // layout's own image and visibility unchanged.
        switch (page) {
            case 0:
                pageImage.setImageResource(2130903078);
                pageLayout.setVisibility(View.GONE);
                break;
            case 1:
                pageImage.setImageResource(2130903079);
                pageLayout.setVisibility(View.GONE);
                break;
            case 2:
                pageImage.setImageResource(2130903080);
                pageLayout.setVisibility(View.GONE);
                break;
            case 3:
                pageImage.setImageResource(2130903081);
                pageLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                pageImage.setImageResource(2130903082);
                pageLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        return layout;
    }
}
