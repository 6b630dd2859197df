/*
 * Butter Knife binding for AudioPlayActivity: it looks up the required audio_player view and
 * assigns it to the activity's audioPlayer field, and unbind clears that field again.
 */
package com.solmelio.ydrm.work.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.ydrm.core.widget.media.PdmiAudioPlayer;
import com.solmelio.ydrm.work.R;

public class AudioPlayActivity_ViewBinding implements Unbinder {
  private AudioPlayActivity target;

  @UiThread
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
    // Searches from the window's decor view, so the binding must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target, View source) {
    this.target = target;

    target.audioPlayer = Utils.findRequiredViewAsType(source, R.id.audio_player, "field 'audioPlayer'", PdmiAudioPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlayActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioPlayer = null;
  }
}
