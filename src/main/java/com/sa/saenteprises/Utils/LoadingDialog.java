/*
 * Each showProgress call builds and shows a new "wait" ProgressDialog, replacing the previous one
 * in progressDialog.
 */
package com.sa.saenteprises.Utils;

import android.app.ProgressDialog;
import android.content.Context;

public final class LoadingDialog {

  public ProgressDialog progressDialog;

  public final void showProgress(Context context) {
    progressDialog = new ProgressDialog(context);
    progressDialog.setMessage("wait");
    progressDialog.show();
  }
}
