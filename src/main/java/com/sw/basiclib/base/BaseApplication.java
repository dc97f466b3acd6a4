package com.sw.basiclib.base;

import android.app.Application;

/**
 * Base of the app's Application class (MyApplication); the app does its own start-up work in
 * onCreate, so nothing is added here.
 */
public class BaseApplication extends Application {
}
