/*
 * Fixes the setup order for every screen: content view, then bindings, then initLayout. Subclasses
 * can therefore use bound fields inside initLayout but not earlier. It also offers shared helpers:
 * opening a screen with no extras, opening the ad web view, and a toolbar setup that handles only
 * the title and the back button.
 */
package com.pritania;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritania.activity.NavigationWebViewActivity;

/**
 * Base of the app's screens. onCreate shows getLayout(), binds the ButterKnife fields and
 * listeners of the subclass (through its _ViewBinding class, if it has one) and then runs
 * initLayout(); the bindings are released in onDestroy. It is also a View.OnClickListener, with an
 * empty onClick that screens override for their @OnClick handlers.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the binding made in onCreate until onDestroy releases it; it is null after release.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, because the activity binding looks up views in
        // the window's decor view.
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        // Runs last, so the content view and all bound fields already exist when the subclass's
        // setup code runs.
        initLayout();
    }

    /**
     * The layout resource of this screen.
     */
    protected abstract int getLayout();

    /**
     * Runs once the layout is shown and its views are bound.
     */
    protected abstract void initLayout();

    @Override
    public void onClick(View view) {
    }

    /**
     * Opens another screen with no extras.
     */
    public void toLinkPageNormal(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Sets up the layout's toolbar (R.id.toolbar, title view R.id.tv_title_name): the navigation
     * button closes the screen. No screen uses a right-hand action, so rightText and rightListener
     * are ignored.
     */
    public void initToolBar(String title, String rightText, View.OnClickListener rightListener) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = findViewById(R.id.tv_title_name);
        // Each view is optional: a layout without a title view still gets the back action, and one
        // without a toolbar still gets its title.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (toolbar == null) {
            return;
        }
        // The navigation button only finishes this screen; nothing else happens on the way out.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Opens an ad's landing page in the in-app web view.
     */
    public void goToAdView(String url) {
        Intent intent = new Intent(this, NavigationWebViewActivity.class);
        // The URL travels under the key that NavigationWebViewActivity defines, so both sides
        // agree on it.
        intent.putExtra(NavigationWebViewActivity.KEY_URL, url);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // A _ViewBinding may be unbound only once, so the unbinder is dropped after use.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
