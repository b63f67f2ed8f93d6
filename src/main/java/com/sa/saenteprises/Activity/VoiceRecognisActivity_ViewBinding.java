/*
 * Fills the four @BindView fields of VoiceRecognisActivity from the given view tree, and nulls
 * them again on unbind.
 */
package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenterprises.R;

public class VoiceRecognisActivity_ViewBinding implements Unbinder {
  private VoiceRecognisActivity target;

  public VoiceRecognisActivity_ViewBinding(VoiceRecognisActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the given class; the quoted
    // text names the field in the error raised otherwise.
    target.btn_on = Utils.findRequiredViewAsType(source, R.id.voice_on, "field 'btn_on'", LottieAnimationView.class);
    target.btn_off = Utils.findRequiredViewAsType(source, R.id.voice_off, "field 'btn_off'", LottieAnimationView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_query, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.back, "field 'imageView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VoiceRecognisActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_on = null;
    target.btn_off = null;
    target.textView = null;
    target.imageView = null;
  }
}
