/*
 * Builds the System tab. onCreateView fills a list of title and value pairs from android.os.Build
 * fields and hands it to SystemsAdapter for the lvSystems ListView.
 */
package com.tool.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tool.batterychecker.R;
import com.tool.custom.SystemsAdapter;
import com.tool.ultils.Systems;

import java.util.ArrayList;

/**
 * Lists facts of the device read from android.os.Build.
 */
public class FragSystems extends Fragment {

    public static Fragment newInstance() {
        return new FragSystems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.frag_systems, container, false);
        ArrayList<Systems> arrSys = new ArrayList<>();
        arrSys.add(new Systems("Model", Build.MODEL));
        arrSys.add(new Systems("Manufacturer", Build.MANUFACTURER));
        arrSys.add(new Systems("Brand", Build.BRAND));
        arrSys.add(new Systems("Android version", Build.VERSION.RELEASE));
        // SDK_INT is an int, so concatenating an empty string makes the text Systems takes.
        // MainActivityTest reads this row at position 4, so the order of the adds matters.
        arrSys.add(new Systems("API level", Build.VERSION.SDK_INT + ""));
        ListView lvSystems = (ListView) v.findViewById(R.id.lvSystems);
        lvSystems.setAdapter(new SystemsAdapter(getActivity(), arrSys));
        return v;
    }
}
