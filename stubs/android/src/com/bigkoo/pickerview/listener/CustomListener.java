/* Stand-in for Android-PickerView (not served by any registry): receives the caller's inflated layout. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
