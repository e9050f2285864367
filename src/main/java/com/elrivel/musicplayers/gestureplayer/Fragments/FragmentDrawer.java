/*
 * Navigation drawer whose list rows come from the nav_drawer_labels string array. onCreate loads
 * the labels into a static array. onCreateView turns them into NavItems for a NavDrawerAdapter and
 * routes touches through DrawerTouchListener to DrawerItemListener. The host activity supplies the
 * DrawerLayout and container through setUp, and the selection callback through setListener.
 * createNavItems depends on onCreate having run first, because navLabels starts as null.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivel.musicplayers.gestureplayer.Helper.NavItem;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.adapter.NavDrawerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentDrawer extends Fragment {

    private static String TAG = FragmentDrawer.class.getSimpleName();

    private RecyclerView drawerList;
    View containerView;
    DrawerLayout drawerLayout;
    /**
     * Static, so the labels loaded by the most recent onCreate are shared by every instance and
     * stay after the fragment is destroyed.
     */
    private static String[] navLabels = null;
    private NavDrawerAdapter adapter;

    ItemSelectCallback listener;

    public FragmentDrawer() {

    }

    public void setListener(ItemSelectCallback callback) {
        this.listener = callback;
    }

    /**
     * Builds one NavItem per label in array order, with only the label set; for example, three
     * labels give three items.
     */
    public static List<NavItem> createNavItems() {
        List<NavItem> labels = new ArrayList<NavItem>();

        for (int i = 0; i < navLabels.length; i++) {
            NavItem item = new NavItem();
            item.setLabel(navLabels[i]);
            labels.add(item);
        }

        return labels;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navLabels = getActivity().getResources().getStringArray(R.array.nav_drawer_labels);
    }

    /**
     * Looks up drawerListId in the activity's view hierarchy, so the activity's layout must
     * already be set.
     */
    public void setUp(DrawerLayout drawerLayout, int drawerListId) {
        containerView = getActivity().findViewById(drawerListId);
        this.drawerLayout = drawerLayout;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList = (RecyclerView) layout.findViewById(R.id.drawerList);
        adapter = new NavDrawerAdapter(getActivity(), createNavItems());
        drawerList.setAdapter(adapter);
        drawerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Row touches go through DrawerTouchListener to a DrawerItemListener that holds this
        // fragment.
        drawerList.addOnItemTouchListener(new DrawerTouchListener(getActivity(), drawerList, new DrawerItemListener(FragmentDrawer.this)));

        return layout;
    }
}
