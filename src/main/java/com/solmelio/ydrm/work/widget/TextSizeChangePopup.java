/*
 * Popup that lets the user pick one of four text sizes on a range bar, shows the size on a sample
 * title, saves it in shared preferences and posts a ChangeTextSizeEvent. The stored WORD_SIZE
 * value runs from 1 to 4, but the bar's thumb index starts at 0. The constructor therefore
 * subtracts one when loading, and setWordSize adds one when saving.
 */
package com.solmelio.ydrm.work.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.solmelio.ydrm.common.utils.SPUtils;
import com.solmelio.ydrm.dao.model.events.ChangeTextSizeEvent;
import com.solmelio.ydrm.work.R;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class TextSizeChangePopup extends BasePopupWindow{
  private RangeBar rangeBar;
  private TextView tvTitle;

  public TextSizeChangePopup(Activity context) {
    super(context);
    setPopupWindowFullScreen(false);
    setPopupFadeEnable(true);

    rangeBar = (RangeBar) findViewById(R.id.rangeBar);
    tvTitle = (TextView) findViewById(R.id.tv_title);
    tvTitle.setText("这里是预览效果");
    // Defaults to 2 when nothing is saved, so a first open puts the thumb at index 1 and sets the
    // preview to 17.
    int wordSize = SPUtils
        .getSharedIntData(context, "WORD_SIZE", 2);
    rangeBar.setThumbIndices(wordSize-1);
    setTitleSize(wordSize-1);
    rangeBar.setOnRangeBarTextChangeListener(new RangeBar.OnRangeBarTextChangeListener() {
      @Override
      public void onIndexChangeListener(int thumbIndex) {
        // Stores the choice (which also sizes the preview) and tells the open detail pages.
        setWordSize(context, thumbIndex);
        EventBus.getDefault().post(new ChangeTextSizeEvent());
      }

    });
  }

  private void setTitleSize(int thumbIndex) {
    // Indices 0 to 3 map to 14, 17, 19 and 21; any other index leaves the preview size as it was.
    switch (thumbIndex){
      case 0:
        tvTitle.setTextSize(14f);
        break;
      case 1:
        tvTitle.setTextSize(17f);
        break;
      case 2:
        tvTitle.setTextSize(19f);
        break;
      case 3:
        tvTitle.setTextSize(21f);
        break;
    }
  }

  @Override
  public View onCreateContentView() {
    return createPopupById(R.layout.text_size_change_pop);
  }

  private void setWordSize(Activity activity,int thumbIndex){
    setTitleSize(thumbIndex);
    // Stores thumbIndex plus one, so index 2 saves 3; an index outside 0 to 3 saves nothing.
    switch (thumbIndex){
      case 0:
        SPUtils.setSharedIntData(activity, "WORD_SIZE", 1);
        break;
      case 1:
        SPUtils.setSharedIntData(activity,"WORD_SIZE",2);
        break;
      case 2:
        SPUtils.setSharedIntData(activity,"WORD_SIZE",3);
        break;
      case 3:
        SPUtils.setSharedIntData(activity,"WORD_SIZE",4);
        break;
    }
  }

  public RangeBar getRangeBar(){
      return rangeBar;
  }

  public void setRangeBar(RangeBar rangeBar){
      this.rangeBar = rangeBar;
  }
}
