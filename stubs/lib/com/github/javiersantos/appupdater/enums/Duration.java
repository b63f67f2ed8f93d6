// Stand-in for AppUpdater (javiersantos, com.github.javiersantos.appupdater), which is not served
// here: a small version written from its one caller, MainActivity.
package com.github.javiersantos.appupdater.enums;

/** How long a snackbar announcement would stay. */
public enum Duration {
    /**
     * The library's Duration also has NORMAL.
     */
    INDEFINITE
}
