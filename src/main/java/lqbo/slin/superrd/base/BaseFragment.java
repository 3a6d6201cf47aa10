/*
 * Base fragment whose view comes from the abstract createView and is kept in rootView. Once the
 * view exists, onViewCreated calls the optional hooks readArguments, initData, setListeners and
 * loadData in that order.
 */
package lqbo.slin.superrd.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 基类Fragment
 */
public abstract class BaseFragment extends Fragment {

    public View rootView = null;

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,   @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView stays null until this runs and then holds whatever createView returned.
        rootView = createView(inflater, container);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fixed order puts arguments and data in place before listeners attach, and loadData
        // runs only after the listeners are set.
        readArguments(savedInstanceState);
        initData(savedInstanceState);
        setListeners();
        loadData();
    }

    public void readArguments(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) { }

    public void setListeners() {}

    public void loadData() { }
}
