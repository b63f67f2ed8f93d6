// Stand-in for AppUpdater (javiersantos, com.github.javiersantos.appupdater), which is not served
// here: a small version written from its one caller, MainActivity.
package com.github.javiersantos.appupdater.enums;

/** How an available update would be announced. */
public enum Display {
    /**
     * The library's Display also has SNACKBAR and NOTIFICATION.
     */
    DIALOG
}
