/*
 * Lets the user pick a location for a clue on a map and hands the chosen point back to the host
 * activity. The map centres on the coordinates passed in the arguments or, when both are 0, on the
 * first fix from MapLocationHelper, and a single jumping marker shows the current pick. Every
 * non-empty edit and every IME search action runs a city POI search whose results fill
 * mRlLocation. While the left key reads the area label, edits also request suggestions for the
 * AutoCompleteTextView drop-down. Tapping a POI row returns its name and coordinates as RESULT_OK
 * and finishes the activity, and the shared isChange flag stops a picked suggestion's text from
 * reopening the drop-down.
 */
package com.solmelio.ydrm.work.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.solmelio.ydrm.common.helper.map.MapLocationHelper;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.core.widget.BottomLinearLayout;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.activity.ClueEditActivity;
import com.solmelio.ydrm.work.adapter.SuggestionLocationAdapter;
import com.solmelio.ydrm.work.widget.JournaSearchKeyPop;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 线索地址选择
 */
public class ClueLocationFragment extends BaseFragment implements MapLocationHelper.LocationListener, BaiduMap.OnMapStatusChangeListener, OnGetPoiSearchResultListener, SuggestionLocationAdapter.OnItemClickListener {
    /**
     * Argument keys for latitude (param1) and longitude (param2); newInstance writes them and
     * getArgs reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * 自定义图标 控制参数
     */
    private BitmapDescriptor mapRegion = BitmapDescriptorFactory
            .fromResource(R.drawable.clue_location_marker);

    private TextView tvEmpty;
    /**
     * 搜索结果列表
     */
    private RecyclerView mRecyclerView;
    /**
     * 地址位置集合
     */
    private List<LatLng> mLatLngs = new ArrayList<>();
    private List<Marker> mMarkers = new ArrayList<>();
    private List<OverlayOptions> mOverlayOptions = new ArrayList<>();
    private BaiduMap mBaiduMap;
    /**
     * 当前城市名
     */
    private String currentCity = "";
    /**
     * 页面传递---纬度
     */
    private double mLatitude;
    /**
     * 页面传递---经度
     */
    private double mLongitude;

    /**
     * 搜索结果成员列表
     */
    private BottomSheetDialog mSearchResultDialog;
    private CommonListAdapter mAdapter;
    /**
     * 定位帮助类
     */
    private MapLocationHelper mHelper;

    /**
     * 地图
     */
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.left_search_key)
    TextView leftSearchKey;
    @BindView(R.id.search_title)
    AutoCompleteTextView etSearch;
    @BindView(R.id.iv_location)
    ImageView mLocation;
    @BindView(R.id.rl_location)
    RecyclerView mRlLocation;
    @BindView(R.id.tv_no_result)
    TextView mTvNoResult;


    /**
     * 关键词搜索类型
     */
    private JournaSearchKeyPop mJournaSearchKeyPop;
    /**
     * 我的位置marker
     */
    private Marker mOldMark;

    /**
     * 配置我的位置样式类
     */
    private MyLocationConfiguration mLocationConfiguration;
    /**
     * The single pick marker on the map; addOverlayPlace removes it before adding its replacement,
     * so at most one exists.
     */
    private Marker areaMarker;
    private List<ReporterBean> mapList = new ArrayList<>();
    private boolean isFrist = true;
    /*
     *  搜索类型
     *  1搜成员，2搜话题，3其他
     */
    private int searchType = 1;
    private SuggestionSearch mSuggestionSearch;

    /**
     * Passed as the accuracy-circle fill and stroke colour ints to MyLocationConfiguration in
     * initMap.
     */
    private static final int accuracyCircleFillColor = 0xFF8B4C;
    private static final int accuracyCircleStrokeColor = 0xFF8B4C;
    /**
     * Rows of the last POI search; onGetPoiResult replaces it and itemClick reads the tapped row
     * from it by adapter position.
     */
    private List<PoiInfo> positions = new ArrayList<>();
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Kept parallel to datas: entry k of datas is the key of entry k here, and both hold only
     * suggestions that have a coordinate.
     */
    private List<SuggestionResult.SuggestionInfo> suggestionInfos;
    private List<String> datas;
    private LatLng currentPt;
    /**
     * Boxed flag that initData sets to true before any listener can read it; reading it while
     * still null would throw on unboxing.
     */
    private Boolean isChange;
    private SuggestionLocationAdapter adapter;
    /**
     * 检索实例
     */
    private PoiSearch poiSearch;

    /**
     * Rebuilds the drop-down from a suggestion response; a null or empty list leaves the previous
     * rows and adapter as they were. The drop-down is forced open only while isChange is true, so
     * a response arriving after an item was picked does not reopen it.
     */
    OnGetSuggestionResultListener suggestionlistener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
            if (allSuggestions != null && allSuggestions.size() > 0) {
                datas.clear();
                // 只保留有坐标的联想结果，使其与下拉列表的位置一一对应
                suggestionInfos = new ArrayList<>();
                for (int i = 0; i < allSuggestions.size(); i++) {
                    if (allSuggestions.get(i).pt != null) {
                        suggestionInfos.add(allSuggestions.get(i));
                        datas.add(allSuggestions.get(i).getKey());
                    }
                }
                arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_map_searchlist, datas);
                etSearch.setAdapter(arrayAdapter);
                if (isChange) {
                    etSearch.showDropDown();
                }
            }
        }
    };

    /**
     * Stores latitude then longitude. Passing 0 for both makes the fragment adopt the first
     * location fix; if either is 0, no marker is placed when the map is set up.
     */
    public static ClueLocationFragment newInstance(double param1, double param2) {
        ClueLocationFragment fragment = new ClueLocationFragment();
        Bundle args = new Bundle();
        args.putDouble(ARG_PARAM1, param1);
        args.putDouble(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The key label opens the search-type popup and turns its arrow up; the dismiss listener set
     * in initData turns it back down. The locate button re-marks and re-centres on the stored
     * coordinates and does nothing while either is still 0, meaning no arguments and no fix yet.
     */
    @OnClick({R.id.left_search_key, R.id.iv_location})
    public void onClick(View view) {
        if (view.getId() == R.id.left_search_key) {
            mJournaSearchKeyPop.showPopupWindow(leftSearchKey);
            this.setDrawable(R.drawable.ic_pull_up);
        } else if (view.getId() == R.id.iv_location) {
            if (mLatitude != 0 && mLongitude != 0) {
                LatLng latLngA = new LatLng(mLatitude, mLongitude);
                addOverlayPlace(latLngA, 0);
                setUserMapCenter(mLatitude, mLongitude);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs its lifecycle forwarded; the null check covers calls made after
        // onDestroyView has nulled it.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The POI search is released before the map; mBaiduMap is only touched inside the mMapView
        // check because initMap sets both together, and nulling both makes a second call skip the
        // block.
        if (poiSearch != null) {
            //释放poi模块资源
            poiSearch.destroy();
        }
        if (mMapView != null) {
            mBaiduMap.clear();
            //关闭显示我的位置
            mBaiduMap.setMyLocationEnabled(false);
            mMapView.onDestroy();
            mMapView = null;
            mBaiduMap = null;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_location;
    }


    /**
     * getArgs must run before initMap so that the passed coordinates decide the initial marker and
     * centre. isChange is set first because the listeners attached below unbox it.
     */
    @Override
    protected void initData() {
        isChange = true;
        getArgs();
        // Height in pixels; the text watcher sets it to 0 for non-area search keys, which keeps
        // the suggestion list hidden.
        etSearch.setDropDownHeight(800);
        leftSearchKey.setText(getString(R.string.string_search_member));
        // The chosen key becomes the label text, and that text later decides both searchType and
        // whether suggestions are requested.
        mJournaSearchKeyPop = new JournaSearchKeyPop(this.mActivity, searchKey -> {
            leftSearchKey.setText(searchKey);
            this.mJournaSearchKeyPop.dismiss();

        });
        mJournaSearchKeyPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDrawable(R.drawable.ic_pull_down);
            }
        });
        initBottomDialog();
        initMap();
       //创建poi演示模块对象
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);

     //创建联想搜索对象
        mSuggestionSearch = SuggestionSearch.newInstance();

        initSearch();
      //创建recyclerView的布局管理器
        mRlLocation.setLayoutManager(new LinearLayoutManager(getContext()));
        //创建适配器
        mRlLocation.setAdapter(adapter = new SuggestionLocationAdapter(getContext(), positions));
        //设置监听器个View
        adapter.setListener(this);
        //输入框监听事件
        etSearch.setOnEditorActionListener((tv, actionId, event) -> {
            // searchType comes from the label text: the member label gives 1, the topic label 2,
            // and anything else gives 3, including the area label or a city name written by
            // locationSuccess. The POI search itself uses only the typed text.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (leftSearchKey.getText().toString().equals(getString(R.string.string_search_member))) {
                    searchType = 1;
                } else if (leftSearchKey.getText().toString().equals(getString(R.string.string_search_topic))) {
                    searchType = 2;
                } else {
                    searchType = 3;
                }
                showKeyboard(false);
                cityPoiSearch(etSearch.getText().toString());
                return true;
            }

            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Suggestions are requested only while the label reads the area key; while
                // isChange is false the drop-down is closed instead.
                if (leftSearchKey.getText().toString().equals(getString(R.string.string_search_area))) {
                    if (isChange) {
                        citySearch(etSearch.getText().toString().trim());
                    } else {
                        etSearch.dismissDropDown();
                    }
                    etSearch.setDropDownHeight(800);
                } else {
                    etSearch.setDropDownHeight(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A change made after a pick, when isChange is false, closes the drop-down and
                // re-arms the flag. An empty box closes it and disarms the flag until citySearch
                // sets it again. Any non-empty text starts a city POI search, so each keystroke
                // issues one.
                if (!isChange) {
                    etSearch.dismissDropDown();
                    isChange = true;
                }
                if (TextUtils.isEmpty(etSearch.getText().toString()) || etSearch.getText().toString().equals("") || etSearch.getText().toString().equals(null)) {
                    etSearch.dismissDropDown();
                    isChange = false;
                }
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    cityPoiSearch(etSearch.getText().toString());
                }

            }


        });
        // Created here, before any suggestion response can be handled, because the suggestion
        // listener clears it without a null check.
        datas = new ArrayList<>();
        etSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // isChange is cleared first so that, when the picked text replaces the typed text,
                // the text watcher closes the drop-down instead of refreshing it.
                isChange = false;
                // i counts the rows the typed text filtered, so the row's key is looked up in datas,
                // which keeps, as suggestionInfos does, only suggestions that have a coordinate.
                int index = datas.indexOf(arrayAdapter.getItem(i));
                Double latlat = suggestionInfos.get(index).pt.latitude;
                Double lnglng = suggestionInfos.get(index).pt.longitude;
                LatLng latLng = new LatLng(latlat, lnglng);
                addOverlayPlace(latLng, 0);
                setUserMapCenter(latlat, lnglng);
                etSearch.dismissDropDown();
                // After a pick, searchType is 3 whatever the label says.
                searchType = 3;

            }
        });

    }
    /**
     * Without arguments both coordinates stay 0, which the rest of the class reads as no position
     * yet.
     */
    private void getArgs() {
        if (getArguments() != null) {
            mLatitude = getArguments().getDouble(ARG_PARAM1);
            mLongitude = getArguments().getDouble(ARG_PARAM2);
        }
    }
    /**
     * 在地图上添加一个标识物
     *
     * @param point 坐标点
     */
    private void addOverlayPlace(LatLng point, int i) {
        //构建Marker图标
        OverlayOptions ooA = new MarkerOptions()
                .position(point)
                .icon(mapRegion)
                .zIndex(i);
        ((MarkerOptions) ooA).animateType(MarkerOptions.MarkerAnimateType.jump);
        // Every call replaces the current pick, because the previous marker is removed before the
        // new overlay is added; callers pass 0 as the z-index.
        if (null != areaMarker) {
            areaMarker.remove();
        }
        areaMarker = (Marker) mBaiduMap.addOverlay(ooA);

    }

    /**
     * 设置地图中心点
     */
    private void setUserMapCenter(Double lat, Double lng) {
        // Each call sets zoom 15 along with the new centre, so moving to a pick also discards any
        // zoom the user chose.
        LatLng cenpt = new LatLng(lat, lng);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(15)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);

    }
    //附近的poi搜索方法
    public void nearbyPoiSearch(String s) {
        // Searches within 1000 m of the stored coordinates, 20 results per page; results arrive in
        // onGetPoiResult, the same as for the city search.
        LatLng ll = new LatLng(mLatitude, mLongitude);
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption()
                //设置检索关键字
                .keyword(s)
                //设置检索的中心店
                .location(ll)
                //设置周边搜索半径
                .radius(1000)
                //设置分页容量
                .pageCapacity(20)
                //设置检索范围
                .scope(1);
        poiSearch.searchNearby(nearbySearchOption);

    }

    /**
     * Searches by keyword in currentCity with cityLimit false, so results are not confined to that
     * city; currentCity is only filled by locationSuccess. Results arrive asynchronously in
     * onGetPoiResult.
     */
    private void cityPoiSearch(String s) {
        PoiCitySearchOption cityPoiSearch = new PoiCitySearchOption()
                //设置检索城市
                .city(currentCity)
                //设置检索关键字
                .keyword(s)
                //设置分页容量
                .pageCapacity(20)
                //设置是否只在本城市
                .cityLimit(false)
                //设置检索范围
                .scope(2);

        poiSearch.searchInCity(cityPoiSearch);

    }


    /**
     * Re-arms isChange even when it returns early, and sends no request while the city is unknown
     * or the keyword is blank.
     */
    private void citySearch(String keyword) {
        isChange = true;
        if (TextUtils.isEmpty(currentCity) || TextUtils.isEmpty(keyword)) {
            return;
        }
        SuggestionSearchOption sSption = new SuggestionSearchOption();
        sSption.city(currentCity);
        sSption.keyword(keyword);
        sSption.citylimit(false);
        mSuggestionSearch.requestSuggestion(sSption);
    }

    private void initSearch() {
        mSuggestionSearch.setOnGetSuggestionResultListener(suggestionlistener);
    }
    /**
     * 设置含有箭头的搜索栏
     */
    private void setDrawable(int drawableId) {
        // Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
        // draws with the drawable's current bounds.
        Drawable weather = getResources().getDrawable(drawableId);
        weather.setBounds(0, 0, weather.getMinimumWidth(), weather.getMinimumHeight());
        leftSearchKey.setCompoundDrawables(null, null, weather, null);
    }

    /**
     * Starts location updates through the helper, which calls back into locationSuccess. When
     * coordinates were passed in, they are marked and centred at once, and a status with zoom 15
     * is then applied.
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mHelper = new MapLocationHelper(mActivity);
        mHelper.setListener(this);
        mHelper.onCreate();
        if (mLatitude != 0 && mLongitude != 0) {
            setUserCenter(mLatitude, mLongitude);
        }
        mBaiduMap.setMyLocationEnabled(true);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(15.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Uses NORMAL mode, the default icon (null) and the accuracy colours above for the
        // own-location layer enabled just before.
        mLocationConfiguration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true,
                null,
                accuracyCircleFillColor,
                accuracyCircleStrokeColor

        );
        mBaiduMap.setMyLocationConfiguration(mLocationConfiguration);


    }

    @Override
    public void onStop() {
        super.onStop();
        if (mHelper != null) {
            // The location helper is stopped in onStop, not onPause, so fixes keep arriving while
            // the fragment is only paused.
            mHelper.onStop();
        }
    }

    /**
     * The dialog and its views are built once, guarded by the null check. The touch listener lets
     * the sheet take drags only while the list is at its top, where canScrollVertically(-1) is
     * false; elsewhere the list keeps the gesture and scrolls.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initBottomDialog() {
        if (mSearchResultDialog == null) {
            mSearchResultDialog = new BottomSheetDialog(mActivity);
            mSearchResultDialog.setContentView(R.layout.item_journa_list);
            mSearchResultDialog.getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(R.color.transparent));
            mSearchResultDialog.findViewById(R.id.journa_close).setOnClickListener(view -> {
                mSearchResultDialog.dismiss();
            });
            mRecyclerView = (RecyclerView) mSearchResultDialog.findViewById(R.id.recycler);
            tvEmpty = (TextView) mSearchResultDialog.findViewById(R.id.tv_no_result);
        }
        mRecyclerView.setOnTouchListener((view, motionEvent) -> {
            if (!mRecyclerView.canScrollVertically(-1)) {
                mRecyclerView.requestDisallowInterceptTouchEvent(false);
            } else {
                mRecyclerView.requestDisallowInterceptTouchEvent(true);

            }
            return false;
        });
        mRecyclerView.setLayoutManager(new BottomLinearLayout(mActivity));
        mAdapter = new CommonListAdapter(mActivity);
        mAdapter.setType(35);
        mRecyclerView.setAdapter(mAdapter);
        // Position strings are read as longitude,latitude: for example, 120.5,30.2 centres on
        // latitude 30.2, longitude 120.5, and a string without a comma throws. The centring runs
        // once per entry in mMarkers and not at all when it is empty; the sheet is dismissed
        // either way.
        mAdapter.setOnItemClickListener((position, item) -> {
            ReporterBean itemBean = (ReporterBean) item;
            for (int i = 0; i < mMarkers.size(); i++) {
                if (!itemBean.getPosition().isEmpty()) {
                    String address[] = itemBean.getPosition().split(",");
                    LatLng location = new LatLng(Double.parseDouble(address[1]), Double.parseDouble(address[0]));
                    LatLng latLnga = mMarkers.get(i).getPosition();
                    setUserMapCenter(Double.parseDouble(address[1]), Double.parseDouble(address[0]));
                }

            }

            mSearchResultDialog.dismiss();
        });



    }

    /**
     * Uses the fields rather than its parameters; both callers hold matching values, since
     * locationSuccess copies the fix into the fields before calling. The map is centred before the
     * marker is added.
     */
    private void setUserCenter(double latitude, double longitude) {
        LatLng llA = new LatLng(mLatitude, mLongitude);

        setUserMapCenter(mLatitude, mLongitude);
        addOverlayPlace(llA, 0);
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void locationStart() {

    }

    /**
     * Adopts a fix only while both coordinates are still 0, so only the first fix counts and only
     * when no arguments were passed; every fix with a BDLocation refreshes currentCity. The label
     * is set before that refresh, so it shows the city known before this call.
     */
    @Override
    public void locationSuccess(double latitude, double longitude, String detailAddress, BDLocation
            location) {
        if (mLatitude == 0 && mLongitude == 0) {
            mLatitude = latitude;
            mLongitude = longitude;
            leftSearchKey.setText(currentCity);
            Logger.e("定位成功------" + currentCity);
            Logger.e("定位成功------" + latitude + "," + longitude);

            setUserCenter(latitude, longitude);
        }
        if (null != location) {
            currentCity = location.getCity();
        }

    }

    @Override
    public void locationError(String msg) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

    }

    /**
     * A null result or POI list shows the no-result text and hides the list. Otherwise positions
     * is replaced by the new list and handed to the adapter, which itemClick then indexes.
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (poiResult == null || poiResult.getAllPoi() == null) {
            mTvNoResult.setVisibility(View.VISIBLE);
            mRlLocation.setVisibility(View.GONE);
        } else {
            mTvNoResult.setVisibility(View.GONE);
            mRlLocation.setVisibility(View.VISIBLE);
            positions = poiResult.getAllPoi();
            adapter.addList(positions);


        }

    }

    /**
     * 获取Poi详情的回调
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }


    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Reads the tapped row from positions by adapter position and returns its name, latitude and
     * longitude under the extras location, latitude and longitude. The result is set and the
     * activity finished only if the fragment is still attached.
     */
    @Override
    public void itemClick(int position, Object item) {
        Intent intent = new Intent(getActivity(), ClueEditActivity.class);
        intent.putExtra("location", positions.get(position).getName());
        intent.putExtra("latitude",positions.get(position).getLocation().latitude);
        intent.putExtra("longitude",positions.get(position).getLocation().longitude);

        if (getActivity()!=null){
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        }

    }
}
