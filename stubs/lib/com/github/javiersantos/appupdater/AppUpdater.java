// Stand-in for AppUpdater (javiersantos, com.github.javiersantos.appupdater), which is not served
// here: a small version written from its one caller, MainActivity.
package com.github.javiersantos.appupdater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.Duration;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

/**
 * Checks the store for a newer version and announces it as configured. The store cannot be reached
 * here, so start() always finds the installed version is the latest: nothing is announced, and the
 * "no update" dialog is shown only when showAppUpdated(true) was asked for (it is off by default).
 */
public class AppUpdater {

    private final Context context;
    private Display display = Display.DIALOG;
    private Duration duration = Duration.NORMAL;
    private UpdateFrom updateFrom = UpdateFrom.GOOGLE_PLAY;
    private String titleUpdate;
    private String contentUpdate;
    private String titleNoUpdate;
    private String contentNoUpdate;
    private String buttonUpdate;
    private String buttonDismiss;
    private DialogInterface.OnClickListener buttonUpdateClickListener;
    private DialogInterface.OnClickListener buttonDismissClickListener;
    private int iconResId;
    private Boolean cancelable = Boolean.TRUE;
    private Boolean showAppUpdated = Boolean.FALSE;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public AppUpdater setDisplay(Display display) {
        this.display = display;
        return this;
    }

    public AppUpdater setDuration(Duration duration) {
        this.duration = duration;
        return this;
    }

    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        this.updateFrom = updateFrom;
        return this;
    }

    public AppUpdater setTitleOnUpdateAvailable(String title) {
        this.titleUpdate = title;
        return this;
    }

    public AppUpdater setContentOnUpdateAvailable(String content) {
        this.contentUpdate = content;
        return this;
    }

    public AppUpdater setTitleOnUpdateNotAvailable(String title) {
        this.titleNoUpdate = title;
        return this;
    }

    public AppUpdater setContentOnUpdateNotAvailable(String content) {
        this.contentNoUpdate = content;
        return this;
    }

    public AppUpdater setButtonUpdate(String text) {
        this.buttonUpdate = text;
        return this;
    }

    public AppUpdater setButtonUpdateClickListener(DialogInterface.OnClickListener listener) {
        this.buttonUpdateClickListener = listener;
        return this;
    }

    public AppUpdater setButtonDismiss(String text) {
        this.buttonDismiss = text;
        return this;
    }

    public AppUpdater setButtonDismissClickListener(DialogInterface.OnClickListener listener) {
        this.buttonDismissClickListener = listener;
        return this;
    }

    public AppUpdater setIcon(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public AppUpdater setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AppUpdater showAppUpdated(Boolean showAppUpdated) {
        this.showAppUpdated = showAppUpdated;
        return this;
    }

    /** Looks for a newer version: there is none to be found here (see the class comment). */
    public void start() {
        Log.i("AppUpdater", "No newer version found on " + updateFrom + "; nothing to announce");
        if (Boolean.TRUE.equals(showAppUpdated) && display == Display.DIALOG) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(titleNoUpdate)
                    .setMessage(contentNoUpdate)
                    .setCancelable(Boolean.TRUE.equals(cancelable))
                    .setPositiveButton(android.R.string.ok, null);
            if (iconResId != 0) {
                builder.setIcon(iconResId);
            }
            builder.show();
        }
    }
}
