/*
 * Builds each page's view in a fixed order: onCreateView inflates getLayout() without attaching it
 * and binds fields to that view, onViewCreated then calls initLayout, and onDestroyView unbinds. A
 * fragment's view can be destroyed and made again while the fragment lives on. Binding and
 * initLayout therefore run again for each new view, and subclasses should not assume initLayout
 * runs only once per instance.
 */
package com.pritania;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's pages. The view is inflated from getLayout() and its ButterKnife bindings are
 * made (through the subclass's _ViewBinding class, if it has one); initLayout() then runs once the
 * view exists. The bindings are released when the view is destroyed.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Belongs to the current view only; it is replaced each time onCreateView runs and cleared
     * when that view is destroyed.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout();
    }

    /**
     * The layout resource of this page.
     */
    protected abstract int getLayout();

    /**
     * Runs once the page's view is created and bound.
     */
    protected abstract void initLayout();

    /**
     * Opens a screen with no extras.
     */
    public void toLinkPageNormal(Class<?> cls) {
        // getContext() is non-null only while the fragment is attached, so call this from a page
        // that is on screen.
        startActivity(new Intent(getContext(), cls));
    }

    @Override
    public void onDestroyView() {
        // A _ViewBinding may be unbound only once, so the unbinder is dropped after use.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
