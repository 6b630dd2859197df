/*
 * Binds PhotoMaterialActivity's list and add button, routes taps on add to the activity's
 * no-argument onViewClicked(), and undoes both in unbind. The add button is also saved here as
 * viewIbtAdd, so its listener can be removed after the activity's field is nulled.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.ydrm.work.R;

public class PhotoMaterialActivity_ViewBinding implements Unbinder {
  private PhotoMaterialActivity target;

  private View viewIbtAdd;

  @UiThread
  public PhotoMaterialActivity_ViewBinding(PhotoMaterialActivity target) {
    // Looking up from the decor view requires the content view to be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoMaterialActivity_ViewBinding(final PhotoMaterialActivity target, View source) {
    this.target = target;

    View view;
    // The id is recycler_view; a layout that uses another id fails this required lookup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ibt_add, "field 'ibtAdd' and method 'onViewClicked'");
    target.ibtAdd = Utils.castView(view, R.id.ibt_add, "field 'ibtAdd'", ImageButton.class);
    viewIbtAdd = view;
    // Debounced, so a quick second tap on add is dropped instead of calling onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, since add is the only clickable view bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoMaterialActivity target = this.target;
    // Throws on a second unbind, since the saved view is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ibtAdd = null;

    viewIbtAdd.setOnClickListener(null);
    viewIbtAdd = null;
  }
}
