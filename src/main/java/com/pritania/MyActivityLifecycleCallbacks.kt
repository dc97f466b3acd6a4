/*
 * Tracks live activities in creation order by adding each one on create and removing it on
 * destroy, so the newest activity still in existence sits at the tail.
 */
package com.pritania

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.LinkedList

class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    internal var list: LinkedList<Activity> = LinkedList<Activity>()


    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        activity?.let { list.add(activity) }
    }

    override fun onActivityStarted(activity: Activity?) {

    }

    override fun onActivityResumed(activity: Activity?) {

    }

    override fun onActivityPaused(activity: Activity?) {

    }

    override fun onActivityStopped(activity: Activity?) {

    }

    override fun onActivityDestroyed(activity: Activity?) {
        activity?.let {
            list.remove(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    fun getCurrentActivity(): Activity {
        // Throws NoSuchElementException when no activity is tracked.
        return list.last
    }

    fun getActivityList(): LinkedList<Activity> {
        // Returns the live list itself, so callers see later adds and removes.
        return list
    }

    /**
     * 退出应用
     */
    fun exitApp() {
        // finish() only requests destruction, and each entry leaves the list later through
        // onActivityDestroyed.
        for (activity in list) {
            // 销毁Activity
            activity.finish()
        }
    }
}
