// Stand-in for AppUpdater (javiersantos, com.github.javiersantos.appupdater), which is not served
// here: a small version written from its one caller, MainActivity.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.Duration;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

/**
 * Checks the store for a newer version and announces it as configured. The store cannot be reached
 * here, so start() always finds the installed version is the latest and announces nothing: the
 * settings, which only shape an announcement, are taken and not kept.
 */
public class AppUpdater {

    /**
     * The context is ignored here, while the library's AppUpdater keeps it to check the installed
     * version and show the announcement.
     */
    public AppUpdater(Context context) {
    }

    public AppUpdater setDisplay(Display display) {
        return this;
    }

    public AppUpdater setDuration(Duration duration) {
        return this;
    }

    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        return this;
    }

    public AppUpdater setTitleOnUpdateAvailable(String title) {
        return this;
    }

    public AppUpdater setContentOnUpdateAvailable(String content) {
        return this;
    }

    public AppUpdater setTitleOnUpdateNotAvailable(String title) {
        return this;
    }

    public AppUpdater setContentOnUpdateNotAvailable(String content) {
        return this;
    }

    public AppUpdater setButtonUpdate(String text) {
        return this;
    }

    public AppUpdater setButtonUpdateClickListener(DialogInterface.OnClickListener listener) {
        return this;
    }

    public AppUpdater setButtonDismiss(String text) {
        return this;
    }

    public AppUpdater setButtonDismissClickListener(DialogInterface.OnClickListener listener) {
        return this;
    }

    public AppUpdater setIcon(int iconResId) {
        return this;
    }

    public AppUpdater setCancelable(Boolean cancelable) {
        return this;
    }

    /** Looks for a newer version: there is none to be found here (see the class comment). */
    public void start() {
        Log.i("AppUpdater", "No newer version found; nothing to announce");
    }
}
