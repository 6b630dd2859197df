/*
 * Connects `FileDownloadActivity`'s five view fields to views found by id in a root view, and
 * sends clicks on the open-file view to the activity's `onClick`. `unbind` clears every reference
 * and the click listener; it may run only once, because a second call finds `target` already null
 * and throws.
 */
package com.solmelio.ydrm.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.im.R;

public class FileDownloadActivity_ViewBinding implements Unbinder {
  private FileDownloadActivity target;

  private View openFileView;

  @UiThread
  public FileDownloadActivity_ViewBinding(FileDownloadActivity target) {
    // With no root view given, uses the activity window's decor view, so all ids are looked up in
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDownloadActivity_ViewBinding(final FileDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.fileNameTv = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileNameTv'", TextView.class);
    target.fileIconIv = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'fileIconIv'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.downloadTv = Utils.findRequiredViewAsType(source, R.id.download_tv, "field 'downloadTv'", TextView.class);
    // The open-file view is looked up once and used twice: it is cast into `openFileTv`, and it is
    // kept in `openFileView` so `unbind` can remove its listener.
    view = Utils.findRequiredView(source, R.id.open_file, "field 'openFileTv' and method 'onClick'");
    target.openFileTv = Utils.castView(view, R.id.open_file, "field 'openFileTv'", TextView.class);
    openFileView = view;
    // The debouncing listener drops clicks that follow another click too quickly, so a double tap
    // opens the file once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDownloadActivity target = this.target;
    // `target` doubles as the "still bound" flag; it is cleared before the fields, so a repeated
    // `unbind` fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileNameTv = null;
    target.fileIconIv = null;
    target.progressBar = null;
    target.downloadTv = null;
    target.openFileTv = null;

    openFileView.setOnClickListener(null);
    openFileView = null;
  }
}
