/*
 * Bottom dialog that collects the settings for a photo set (manuscript type, channel or
 * department, public visibility, cover image, title and description) and mirrors edits into a
 * locally stored draft. setDataTime loads an existing draft and pushes its fields into the views
 * on the UI thread. initView creates an empty draft when none was loaded, then builds the
 * presenter, views and listeners in that order. Type switches, title typing, channel or department
 * picks, cover picks and dismissal all end in updateDatabase, which writes the current draft
 * together with the loaded one. Save and submit check the fields for the chosen type, copy them
 * into a CmsPhotoBean and pass it to the OnBtnClickListener, so setListener must be called before
 * either button can get past the checks.
 */
package com.solmelio.ydrm.core.channel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.FastClickUtil;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.LoadingView;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.channel.bean.SelectBean;
import com.solmelio.ydrm.core.channel.dialog.BaseBottomDialog;
import com.solmelio.ydrm.core.channel.listener.OnButtonClickedListener;
import com.solmelio.ydrm.dao.manager.DraftsDaoManager;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.UploadFileParams;
import com.solmelio.ydrm.dao.model.response.work.CmsPhotoBean;
import com.solmelio.ydrm.dao.model.response.work.DeptListResponse;
import com.solmelio.ydrm.dao.model.work.ChannelBean;
import com.solmelio.ydrm.dao.model.work.DraftsInfo;
import com.solmelio.ydrm.dao.presenter.work.ChannelListPresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.work.ChannelWrapper;

import java.io.File;
import java.util.List;

public class PhotoManusSelectDailog extends BaseBottomDialog
    implements RadioGroup.OnCheckedChangeListener, View.OnClickListener,
        OnButtonClickedListener, ChannelWrapper.View {

  /**
   * Created on the first channel pick and reused on later taps, so it keeps its siteId and
   * contentType from that first creation.
   */
  private ChannelListDialog channelDialog;
  private SectionDialog sectionDialog;
  ImageView coverImg;

  private TextView tvCover;

  private RadioGroup rgType;
  RadioButton mTypeQuick;
  RadioButton mTypeSource;
  RadioButton mTypePublic;
  private TextView tvType;
  private TextView tvSelectType;//频道选择
  TextView tvSelectTag;//频道选择
  private TextView saveBtn, submitBtn;

  private TextView tvIntroNum, tvTitleLength;

  private String siteId;
  private int contentType;

  private LoadingView loadingView;

  private LinearLayout ll_quick_view, llChannel, llLimitsMauns;
  private RelativeLayout rlDescribe;
  EditText et_title, etPicsIntro;

  // hold the selected data
  private Pair<String, String> channel = null;
  /**
   * Each pick is held as (id, display name): first goes to the tag view and orgId, second to the
   * label and orgName. Channel and department are held apart, so switching type back shows the
   * earlier pick again.
   */
  private Pair<String, String> section = null;
  /**
   * Mirrors the checked radio button; it decides which checks setParams runs and which picker
   * showSelectTagView opens.
   */
  private int manusType = QUICK_SEND;
  /**
   * 1 when the set is visible to the public, 0 when not; only the scope toggle changes it, while
   * setParams and onDismiss read isPublic instead.
   */
  private int pub = 1;
  public static final int QUICK_SEND = 1;
  public static final int WIRE_COPY = 2;
  public static final int PUBLIC_MANUS = 3;
  boolean isPublic = true;//是否对公众来源可见

  private OnBtnClickListener listener;
  private ChannelListPresenter presenter;
  private UploadFileParams fileParams;
  private String imgList;
  String coverUrl;
  ImageView ivScopeSelector;
  /**
   * Draft being edited: either the object loaded by setDataTime or a new one made in initView;
   * title, type, org and cover are written into it as they change.
   */
  DraftsInfo data;
  /**
   * Passed with data to updateDraft. It starts as an empty DraftsInfo; after setDataTime both
   * fields refer to the same loaded object.
   */
  private DraftsInfo oldData = new DraftsInfo();

    /**
     * 请求所需参数 siteId  type
     * @param siteId
     * @param contentType
     */
    public void setRequestParams(String siteId, int contentType) {
        this.siteId = siteId;
        // contentType also becomes the manuscript type of a new draft in initView and is forwarded
        // to ChannelListDialog.
        this.contentType = contentType;
    }

    public void setDataTime(long time){
      // The draft is looked up by its time value. The view changes are posted with runOnUiThread
      // so they run on the main thread whichever thread delivers the result. The views are read
      // directly, so findView must already have run.
      DraftsDaoManager.getInstance(getContext()).queryDraft(time, bean -> {
            oldData = bean;
            data = bean;
            // With no attached activity the loaded draft is still kept in data and oldData, but
            // nothing is shown.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable(){

                @Override
                public void run() {
                    // Checking a button fires onCheckedChanged, so showContentView runs and
                    // rewrites the draft; a type other than 1, 2 or 3 leaves the current button.
                    if (bean.getMaunsType() == QUICK_SEND){
                        mTypeQuick.setChecked(true);
                    } else if (bean.getMaunsType() == WIRE_COPY){
                        mTypeSource.setChecked(true);
                    } else if (bean.getMaunsType() == PUBLIC_MANUS){
                        mTypePublic.setChecked(true);
                    }
                    if (!TextUtils.isEmpty(bean.getOrgName())){
                        tvSelectTag.setText(bean.getOrgName());
                        tvSelectTag.setTag(bean.getOrgId());
                    }
                    // A pub of 1 selects the scope icon and makes the set public; any other value
                    // clears both.
                    ivScopeSelector.setSelected((data.getPub() == 1));
                    isPublic = (data.getPub() == 1);
                    data.setMaunsType(bean.getMaunsType());
                    // Covers holds a local file path. Copying it into coverUrl keeps it through
                    // later updateDatabase calls and through the cover check in setParams.
                    if (!TextUtils.isEmpty(data.getCovers())) {
                        File file = new File(data.getCovers());
                        coverUrl = data.getCovers();
                        ImageLoaderUtils.displayImage(ImageLoaderUtils.DEFAULT, coverImg.getContext(), coverImg, file);
                    }
                    if (!TextUtils.isEmpty(data.getTitle())) {
                         et_title.setText(data.getTitle());
                     }
                    if (!TextUtils.isEmpty(data.getDescribe())) {
                         etPicsIntro.setText(data.getDescribe());
                     }
                }
            });
      });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removes the window background and stretches the dialog to full width, while its height
        // follows its content.
        getDialog().getWindow().setBackgroundDrawable(null);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_photo_mauns_select;
    }

    @Override
    protected void initView(View view) {
        // data is null when no draft was loaded before the view was built; the new draft takes
        // contentType as its type and starts public (pub 1).
        if(data == null){
            data = new DraftsInfo();
            data.setMaunsType(contentType);
            data.setPub(1);
        }
        // data must exist before findView, because findView may call showContentView, which writes
        // into data and the database.
        initPresener();
        findView();
        initListener();
    }

    private void findView() {
        rgType = ((RadioGroup)mRootView.findViewById(R.id.mauns_types));
        mTypeQuick = (RadioButton)mRootView.findViewById(R.id.type_quicks);
        mTypeSource = (RadioButton)mRootView.findViewById(R.id.type_mauns);
        mTypePublic = (RadioButton)mRootView.findViewById(R.id.type_public);
        ll_quick_view= (LinearLayout)mRootView.findViewById(R.id.ll_quick_view);
        llLimitsMauns = mRootView.findViewById(R.id.ll_limits_mauns);
        ivScopeSelector = mRootView.findViewById(R.id.iv_scope_selector);
        // Starts selected to match the initial isPublic of true.
        ivScopeSelector.setSelected(true);
        tvSelectType = mRootView.findViewById(R.id.tv_select_type);
        tvSelectTag = mRootView.findViewById(R.id.tv_select_tag);
        coverImg = (ImageView)mRootView.findViewById(R.id.iv_audio_cover);
        saveBtn = (TextView)mRootView.findViewById(R.id.btn_save);
        submitBtn = (TextView)mRootView.findViewById(R.id.btn_submit);
        et_title= (EditText)mRootView.findViewById(R.id.et_title);
        tvTitleLength = (TextView)mRootView.findViewById(R.id.tv_title_length);
        tvTitleLength.setText(Utils.getContext().getString(R.string.string_clue_tilte_length,0));
        etPicsIntro= (EditText)mRootView.findViewById(R.id.et_pics_intro);
        tvIntroNum= (TextView)mRootView.findViewById(R.id.tv_intro_num);
        tvType = (TextView)mRootView.findViewById(R.id.tv_type);
        tvCover = (TextView)mRootView.findViewById(R.id.tv_cover);
        llChannel = (LinearLayout)mRootView.findViewById(R.id.ll_channel);
        rlDescribe = mRootView.findViewById(R.id.rl_describe);

        // When getIsNewMedia is 0, quick send is hidden and wire copy is preselected.
        // showContentView is called directly because the radio group listener is only attached
        // later, in initListener.
        if(UserCache.getInstance().getIsNewMedia() == 0){
            mTypeQuick.setVisibility(View.GONE);
            mTypeSource.setChecked(true);
            showContentView(R.id.type_mauns);
        }
        et_title.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){}
            @Override
            public void afterTextChanged(Editable s){
                tvTitleLength.setText(Utils.getContext().getString(R.string.string_clue_tilte_length,et_title.getText().toString().length()));
                data.setTitle(et_title.getText().toString());
                updateDatabase();
            }
        });

        etPicsIntro.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against a limit of 300. The description itself reaches
                // the draft only in setParams and onDismiss.
                tvIntroNum.setText(Utils.getContext().getString(R.string.string_text_length_hint,etPicsIntro.getText().toString().length(),300));
            }
        });
    }

    private void initListener() {
        // Save and submit share onClick, which calls setParams with state 1 or 2.
        mRootView.findViewById(R.id.btn_save).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_submit).setOnClickListener(this);
        mRootView.findViewById(R.id.iv_audio_cover).setOnClickListener(this);

        rgType.setOnCheckedChangeListener(this);
        tvSelectTag.setOnClickListener(this);
        ivScopeSelector.setOnClickListener(this);
    }

    private void initPresener() {
        // Created once here; setPresenter can replace it later.
        if (presenter == null) {
            presenter = new ChannelListPresenter(mContext, this);
        }

        if(fileParams == null) {
            fileParams = new UploadFileParams();
        }
    }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    showContentView(checkedId);
  }

  /**
   * The limits block and description are reset first and only the department branch shows them
   * again. INVISIBLE still keeps their space in the layout. Each branch sets manusType, the picker
   * label and the save button, then saves the type into the draft.
   */
  private void showContentView(int checkedId) {
    llLimitsMauns.setVisibility(View.GONE);
    rlDescribe.setVisibility(View.INVISIBLE);
    if (checkedId == R.id.type_quicks) {
      ll_quick_view.setVisibility(View.VISIBLE);
      llChannel.setVisibility(View.VISIBLE);
      tvSelectType.setText(Html.fromHtml("<font color='#f03b1f'>*</font>频道"));
      manusType = QUICK_SEND;
      // With no pick yet, the placeholder text and an empty tag are shown; setParams treats that
      // placeholder as "nothing chosen".
      if (channel == null) {
        tvSelectTag.setText("请选择");
        tvSelectTag.setTag("");
      } else {
        tvSelectTag.setTag(channel.first);
        tvSelectTag.setText(channel.second);
      }
      saveBtn.setVisibility(View.VISIBLE);
      submitBtn.setText(getString(R.string.submit));
      data.setMaunsType(QUICK_SEND);
      updateDatabase();
    } else if (checkedId == R.id.type_mauns) {
      manusType = WIRE_COPY;
      saveBtn.setVisibility(View.GONE);
      submitBtn.setText("提交");
        ll_quick_view.setVisibility(View.INVISIBLE);
        data.setMaunsType(WIRE_COPY);
        updateDatabase();
    } else if (checkedId == R.id.type_public) {
        llLimitsMauns.setVisibility(View.VISIBLE);
      ll_quick_view.setVisibility(View.VISIBLE);
        rlDescribe.setVisibility(View.VISIBLE);
      tvSelectType.setText(Html.fromHtml("<font color='#f03b1f'>*</font>部门"));
        manusType = PUBLIC_MANUS;
        if (section == null) {
            tvSelectTag.setText("请选择");
            tvSelectTag.setTag("");
        } else {
            tvSelectTag.setTag(section.first);
            tvSelectTag.setText(section.second);
        }
      saveBtn.setVisibility(View.VISIBLE);
        submitBtn.setText(getString(R.string.submit));
        data.setMaunsType(PUBLIC_MANUS);
        updateDatabase();
    }
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tv_select_tag) {
      // Only the picker is guarded against rapid repeated taps, since each tap adds a fragment.
      if(FastClickUtil.isFastClick()){
        return;
      }
      showSelectTagView();
    } else if (id == R.id.btn_save) {
      setParams(1);
    } else if (id == R.id.btn_submit) {
      setParams(2);
    } else if (id == R.id.iv_audio_cover) {
      openAlbum();
    } else if (id == R.id.iv_scope_selector) {
      // Flips the visibility in the field, in pub and in the draft; the database only sees it on
      // the next updateDatabase.
      isPublic = !isPublic;
      pub = isPublic ? 1 : 0;
      data.setPub(pub);
      ivScopeSelector.setSelected(isPublic);
    }
  }

  /**
   * state 1 means save and 2 means submit, and it is sent as both state and operate. Quick send
   * and department types need a title, a pick other than the placeholder, and a cover in the draft
   * or in coverUrl; the first missing one shows a toast and stops. Wire copy skips these checks.
   */
  private void setParams(int state) {
    CmsPhotoBean params = new CmsPhotoBean();
    params.setManusType(manusType);
    params.setState(state);
    params.setOperate(state);
    if (manusType == QUICK_SEND) {
      if (TextUtils.isEmpty(data.getTitle())) {
        HToast.showShort("图集标题不能为空");
        return;
      } else if (tvSelectTag.getText().toString().equals("请选择")) {
        HToast.showShort("请选择频道");
        return;
      } else if (TextUtils.isEmpty(data.getCovers()) && TextUtils.isEmpty(coverUrl)) {
        HToast.showShort("图集封面图不能为空");
        return;
      }
    } else if (manusType == PUBLIC_MANUS) {
        if (TextUtils.isEmpty(data.getTitle())) {
            HToast.showShort("图集标题不能为空");
            return;
        } else if (tvSelectTag.getText().toString().equals("请选择")) {
            params.setIspub(pub);
            HToast.showShort("请选择部门");
            return;
        } else if (TextUtils.isEmpty(data.getCovers()) && TextUtils.isEmpty(coverUrl)) {
            HToast.showShort("图集封面图不能为空");
            return;
        }
    }

      // After the checks, the draft takes the current type, visibility, tag id, label and
      // description, so the bean below is filled from the draft.
      data.setMaunsType(manusType);
      data.setPub(isPublic ? 1 : 0);
      // The tag is always set as a String, either an id or an empty string, which is why the cast
      // holds.
      data.setOrgId((String)tvSelectTag.getTag());
      data.setOrgName(tvSelectTag.getText().toString());
      data.setDescribe(etPicsIntro.getText().toString());
      // A newly picked cover replaces the stored one; an empty coverUrl keeps the draft's cover.
      if(!TextUtils.isEmpty(coverUrl)){
          data.setCovers(coverUrl);
      }
    params.setOrgName(data.getOrgName());
    params.setOrg(data.getOrgId());
      params.setContentTitle(data.getTitle());
      params.setCoverImgFile(data.getCovers());

      params.setIspub(data.getPub());
      params.setDescribe(etPicsIntro.getText().toString());

      updateDatabase();
      listener.onCommit(this, params);
  }

  /**
   * provide channel or section list to select
   */
  private void showSelectTagView() {
    // Quick send opens the channel list at once. Other types ask the presenter for the department
    // list, and handleSectionList opens the picker when the result comes back.
    if (manusType == QUICK_SEND) {
      if (channelDialog == null) {
        channelDialog = new ChannelListDialog();
          channelDialog.setReuqestParams(siteId, contentType);
      }
      // A dialog still attached is removed first, so the same instance is not added twice.
      if (channelDialog.isAdded()) {
        getChildFragmentManager().beginTransaction().remove(channelDialog).commitAllowingStateLoss();
      }
      getChildFragmentManager().beginTransaction()
          .add(channelDialog, ChannelListDialog.class.getName())
          .commitAllowingStateLoss();
        // The choice comes back through onSelectedChannel.
        channelDialog.setOnConfirmListener(this);
    } else {
      presenter.getSectionList(new CommonParam());
    }
  }

  @Override public void onSubmit(BaseBottomDialog dialog, SelectBean selectedBean) {

  }

  @Override public void onSelectedSection(BaseBottomDialog dialog, Pair<String, String> selection) {
    // A null choice is ignored and the previous pick stays.
    if (selection == null) return;
    section = selection;
    tvSelectTag.setTag(section.first);
    tvSelectTag.setText(section.second);
    data.setOrgId(section.first);
    data.setOrgName(section.second);
      updateDatabase();
  }

  @Override
  public void onSelectedChannel(BaseBottomDialog dialog, Pair<String, String> selection) {
    if (selection == null) return;
    channel = selection;
    tvSelectTag.setTag(channel.first);
    tvSelectTag.setText(channel.second);
    data.setOrgId(channel.first);
    data.setOrgName(channel.second);
      updateDatabase();
  }

  @Override public void onDestroy() {
    if (presenter != null) presenter.stop();
    super.onDestroy();
  }

  @Override public void handleChanneList(ChannelBean result) {

  }

  @Override public void handleSectionList(DeptListResponse result) {
    // The list is passed in only when the dialog is first created; later results reuse that dialog
    // and the list it already has.
    if (sectionDialog == null) {
      sectionDialog = new SectionDialog();
      sectionDialog.setSectionData(result.getList());
    }
    if (sectionDialog.isAdded()) {
      getChildFragmentManager().beginTransaction().remove(sectionDialog).commitAllowingStateLoss();
    }
    getChildFragmentManager().beginTransaction()
        .add(sectionDialog, SectionDialog.class.getName())
        .commitAllowingStateLoss();

    sectionDialog.setOnConfirmListener(this);
  }

  @Override
  public void setPresenter(ChannelWrapper.Presenter presenter) {
    // The cast requires the given presenter to be a ChannelListPresenter.
    this.presenter = (ChannelListPresenter)presenter;
  }

  @Override public <T extends BaseLogic> void handleError(Class<T> cls, int errorCode, String msg) {

  }

  private void openAlbum() {
    // Opens the gallery for exactly one image, cropped to 16:9 and compressed; request code 189 is
    // the one setResult checks.
    PictureSelector.create((Activity) mContext)
            .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .maxSelectNum(1)     // 最大图片选择数量 int
            .minSelectNum(1)     // 最小选择数量 int
            .imageSpanCount(4)// 每行显示个数 int
            .selectionMode(PictureConfig.MULTIPLE) // 多选
            .previewImage(true)// 是否可预览图片 true or false
            .previewVideo(false) // 是否可预览视频 true or false
            .enablePreviewAudio(false) //是否可播放音频 true or false
            .isCamera(false)    // 是否显示拍照按钮 true or false
            .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
            .enableCrop(true)// 是否裁剪 true or false
            .withAspectRatio(16, 9)   // int 16横比 9竖的比列裁剪
            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
            .compress(true)// 是否压缩 true or false
            .synOrAsy(true)//同步true或异步false 压缩 默认同步
            .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
            .isGif(false)// 是否显示gif图片 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .recordVideoSecond(10)//录视频秒数 int
            .forResult(189);//结果回调onActivityResult code
  }

  /**
   * Acts only on RESULT_OK with request code 189. Each image entry sets coverUrl to its cropped
   * path, shows it and writes the draft, so with several entries the last one wins.
   */
  public void setResult(int requestCode, int resultCode, @Nullable Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 189) {
        // 图片选择
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!selectList.isEmpty()) {
                for (LocalMedia m : selectList) {
                    if (m.getMimeType() == PictureMimeType.ofImage()) {

                            coverUrl = m.getCutPath();
                            ImageLoaderUtils.displayImage(ImageLoaderUtils.DEFAULT, coverImg.getContext(), coverImg, coverUrl);
                            updateDatabase();
                    }
                }
            }
      }
    }
  }

  private void updateDatabase(){
    // Every write first copies coverUrl into the draft, so a picked cover is kept even when the
    // write comes from another edit.
    if (!TextUtils.isEmpty(coverUrl)){
      data.setCovers(coverUrl);
    }
    DraftsDaoManager.getInstance(mContext).updateDraft(data, oldData);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Visibility and description are written on each edit, so they are stored here on dismissal.
    if (data != null){
      data.setPub(isPublic ? 1 : 0);
      data.setDescribe(etPicsIntro.getText().toString());
      updateDatabase();
    }
  }

  public interface OnBtnClickListener {

    /**
     * params 的 state：1 保存，2 提交
     * @param dialog
     * @param params
     */
    void onCommit(BaseBottomDialog dialog, CmsPhotoBean params);
  }

  public void setListener(OnBtnClickListener listener){
    this.listener = listener;
  }

  public void setImgList(String picList) {
    this.imgList = picList;

  }
}
