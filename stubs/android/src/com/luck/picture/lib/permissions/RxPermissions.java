/* Stand-in for PictureSelector 2.x's own copy of RxPermissions (com.luck.picture.lib.permissions, not
   served by any registry): the same work as the RxPermissions stand-in, which it is. */
package com.luck.picture.lib.permissions;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {

    public RxPermissions(@NonNull FragmentActivity activity) {
        super(activity);
    }
}
