/*
 * Shows a map of a clue's location in ClueLocationFragment, using latitude and longitude taken
 * from Intent extras. Either value defaults to 0 when its extra is missing. The soft keyboard is
 * hidden whenever the screen stops.
 */
package com.solmelio.ydrm.work.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ClueLocationFragment;

/**
 * 线索详情记者部地图
 */
@Route(path = "/work/ClueLocationActivity")
public class ClueLocationActivity extends BaseActivity {



    /**
     * Coordinates read once in initData and passed to the fragment.
     */
    private double mLatitude;
    private double mLongitude;

    @Override
    protected int getContentView() {
        return R.layout.activity_journalist_map;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back,getResources().getString(R.string.string_location),0);
        leftBtn.setOnClickListener(view -> finish());
        if (getIntent()!= null){
            mLatitude = getIntent().getDoubleExtra("latitude",0);
            mLongitude = getIntent().getDoubleExtra("longitude",0);
        }

        ClueLocationFragment mapFragment = ClueLocationFragment.newInstance(mLatitude,mLongitude);
        addFragment(R.id.fl_content, mapFragment);

    }

    @Override
    protected void onStop() {
        super.onStop();
        hideKeyBoard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses peekDecorView, which returns null when the window has no decor view yet, so the hide
     * call is skipped in that case.
     */
    private void hideKeyBoard() {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            im.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


}
