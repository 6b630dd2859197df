/*
 * ButterKnife-style binder that fills EditorActivity's title field, count text and web view from a
 * view tree, and nulls them again on unbind.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.ydrm.core.widget.CommonWebView;
import com.solmelio.ydrm.work.R;

public class EditorActivity_ViewBinding implements Unbinder {
  private EditorActivity target;

  @UiThread
  public EditorActivity_ViewBinding(EditorActivity target) {
    // Without an explicit source view, the activity's window decor view is used as the root for
    // the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorActivity_ViewBinding(EditorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with this id is missing or has a different type.
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_new_title, "field 'edTitle'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tvCount'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", CommonWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorActivity target = this.target;
    // A second unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTitle = null;
    target.tvCount = null;
    target.mWebView = null;
  }
}
