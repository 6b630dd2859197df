/*
 * Shows reporters as markers on a Baidu map and lets the user search them by member, by topic or
 * by area. initData wires up the search field, the mode popup, the bottom sheet and the map, then
 * asks the presenter for the default member list. handleList receives each result, redraws the
 * person markers, centres on the first one and fills the bottom-sheet list. Area searches go
 * through SuggestionSearch instead: suggestions with coordinates fill the dropdown, and picking
 * one drops an area marker, recentres the map and requests the list with type 1 while searchType
 * is 3. Location callbacks supply currentCity, which area suggestions need, and centre the map on
 * the user.
 */
package com.solmelio.ydrm.work.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.solmelio.ydrm.common.helper.map.MapLocationHelper;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.core.widget.BottomLinearLayout;
import com.solmelio.ydrm.dao.model.params.work.MapParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.work.GetReportListPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ReportListWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.widget.JournaSearchKeyPop;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as its own location, marker-click, map-status and presenter-view listener; the map-status
 * callbacks below have empty bodies.
 */
public class JournalistMapFragment extends BaseFragment implements MapLocationHelper.LocationListener, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapStatusChangeListener, ReportListWrapper.View {

    /**
     * Shows the active search mode; its text is compared against the member, topic and area
     * strings to pick the search path, so this label also holds the mode state.
     */
    @BindView(R2.id.left_search_key)
    TextView leftSearchKey;

    /**
     * Search input; in area mode it also shows place suggestions as a dropdown.
     */
    @BindView(R2.id.search_title)
    AutoCompleteTextView etSearch;

    @BindView(R2.id.mMapView)
    MapView mMapView;

    private BaiduMap mBaiduMap;

    //--------------------搜索-------------------
    private SuggestionSearch mSuggestionSearch;

    //------------------定位------------------------
    private MapLocationHelper mHelper;
    /**
     * City from the latest location fix; citySearch returns without querying until it is set.
     */
    private String currentCity;
    private final static int accuracyCircleFillColor = 0xFF8B4C;           //自定义定位精度圆圈填充颜色
    private final static int accuracyCircleStrokeColor = 0xFF8B4C;           //自定义精度圈边框颜色

    private LatLng currentPt;                      //最近点击的锚点位置

    /**
     * Dropdown labels: the keys of suggestions that carry coordinates, in result order, so
     * dropdown position i is the i-th suggestion that has a point.
     */
    private List<String> datas;

    private ArrayAdapter<String> arrayAdapter;
    private MyLocationConfiguration mLocationConfiguration;

    /**
     * Icons are loaded once per fragment instance; mapRegionSelect is also the my-location icon
     * set in initMap.
     */
    private BitmapDescriptor mapRegionSelect = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_region_selected);   //选中的区域气泡
    private BitmapDescriptor mapRegion = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_region);   //区域气泡
    /**
     * Only one area marker is kept; addOverlayPlace removes the previous one before adding a new
     * one.
     */
    private Marker areaMarker;   //区域气泡
    private BitmapDescriptor personIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_person);   //普通气泡
    private BitmapDescriptor personIconSelect = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_person_selected);   //选中的普通气泡

    //------------------锚标------------------------
    private List<LatLng> mLatLngs = new ArrayList<>();
    /**
     * Person markers from the latest results, in list order; used to match clicks and to swap the
     * plain and selected icons.
     */
    private List<Marker> mMarkers = new ArrayList<>();
    private List<OverlayOptions> mOverlayOptions = new ArrayList<>();

    //--------------------底部弹框------------------
    private BottomSheetDialog mSearchResultDialog;
    private RecyclerView mRecyclerView;
    private CommonListAdapter mAdapter;
    private TextView tvEmpty;

    private JournaSearchKeyPop mJournaSearchKeyPop;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * 地图上的marker点
     */
    private List<ReporterBean> mapList = new ArrayList<>();

    /**
     * Holds the last marker added by handleList.
     */
    private Marker mOldMark;          //上一次锚点

    public JournalistMapFragment() {
    }

    /**
     * True until the first handleList call, so the default list loaded on start does not pop up
     * the bottom sheet.
     */
    private boolean isFrist = true;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment JournalistMapFragment.
     */
    public static JournalistMapFragment newInstance(String param1, String param2) {
        JournalistMapFragment fragment = new JournalistMapFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the mode popup under the label and swaps the arrow to point up; the popup's dismiss
     * listener in initData swaps it back.
     */
    @OnClick({R2.id.left_search_key})
    public void onClick(View v) {
        if (v.getId() == R.id.left_search_key) {
            mJournaSearchKeyPop.showPopupWindow(leftSearchKey);
            setDrawable(R.drawable.ic_pull_up);
        }
    }

    private GetReportListPresenter presenter;

    /**
     * One MapParams is reused for every request; loadData overwrites type and keyword before each
     * call.
     */
    private MapParams params;

    /**
     * 1 is member, 2 topic, 3 area, as set by searchData and the dropdown pick. In area mode (3),
     * new results keep existing overlays, do not recentre on the first reporter and leave the
     * bottom sheet alone.
     */
    private int searchType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();    //在activity执行onResume时必须调用mMapView. onResume ()
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();     //在activity执行onPause时必须调用mMapView. onPause ()
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter and releases the suggestion search before the view goes; nulling
        // mSuggestionSearch makes this block run only once.
        if (null != presenter) {
            presenter.stop();
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
            mSuggestionSearch = null;
        }
        super.onDestroyView();
        // Clears overlays and the location layer before destroying the MapView; both map
        // references are nulled because the map belongs to this view.
        if (mMapView != null) {
            mBaiduMap.clear();
            mBaiduMap.setMyLocationEnabled(false);
            mMapView.onDestroy();
            mMapView = null;
            mBaiduMap = null;

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_journalist_map;
    }

    /**
     * Single-item list reused by updateAdapter to show one reporter in the bottom sheet.
     */
    List<ReporterBean> temp = new ArrayList<>();

    /**
     * Gates the suggestion dropdown: true lets typing query and show suggestions. It is set false
     * after a dropdown pick or a member or topic search so the next text change does not reopen
     * it, and afterTextChanged turns it back on after one suppressed change.
     */
    private Boolean isChange;

    @Override
    protected void initData() {
        if (null == presenter) {
            presenter = new GetReportListPresenter(getContext(), this);
        }
        if (null == params) {
            params = new MapParams();
        }

        isChange = true;
        // 800 px dropdown height; onTextChanged drops it to 0 outside area mode to hide
        // suggestions.
        etSearch.setDropDownHeight(800);
        leftSearchKey.setText(getString(R.string.string_search_member));
        // Choosing a mode relabels the mode label, clears the field and searches in the new mode.
        // In member or topic mode this reloads the list with an empty keyword; in area mode the
        // empty keyword makes citySearch return at once.
        mJournaSearchKeyPop = new JournaSearchKeyPop(mActivity, name -> {
            leftSearchKey.setText(name);
            etSearch.setText(null);
            searchData();
            mJournaSearchKeyPop.dismiss();
        });

        mJournaSearchKeyPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDrawable(R.drawable.ic_pull_down);
            }
        });

        // The bottom sheet and the map are built before the request below, since handleList uses
        // mAdapter, tvEmpty and mBaiduMap.
        initBottomDialog();
        initMap();
        // Created before initSearch, which attaches the result listener to it.
        mSuggestionSearch = SuggestionSearch.newInstance();
        initSearch();
        // The keyboard's search action runs the search for the current mode.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchData();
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
                // Outside area mode the dropdown is collapsed to zero height, so member and topic
                // typing shows no suggestions.
                if (!leftSearchKey.getText().toString().equals(getString(R.string.string_search_area))) {
                    etSearch.setDropDownHeight(0);
                } else {
                    // In area mode each edit queries suggestions unless isChange was cleared, for
                    // example by a dropdown pick that rewrote the text.
                    if (isChange) {
                        citySearch(etSearch.getText().toString().trim());
                    } else {
                        etSearch.dismissDropDown();
                    }
                    etSearch.setDropDownHeight(800);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After one suppressed change, re-enable suggestions for the next edit.
                if (!isChange) {
                    etSearch.dismissDropDown();
                    isChange = true;
                }
                // An empty field hides the dropdown and clears isChange. The next typed character
                // then only re-enables it, and queries start with the character after that: after
                // typing "a" then "b", only "ab" is sent.
                if (TextUtils.isEmpty(etSearch.getText().toString()) || etSearch.getText().toString().equals("") || etSearch.getText().toString().equals(null)) {
                    etSearch.dismissDropDown();
                    isChange = false;
                }
            }
        });

        datas = new ArrayList<>();


        //默认显示成员数据
        presenter.requestReporterList(params);
        etSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps the text the dropdown writes into the field from starting a new suggestion
                // query.
                isChange = false;
                // 下拉列表只含有坐标的建议项，按此找到对应的建议
                SuggestionResult.SuggestionInfo info = null;
                int index = -1;
                // datas skipped suggestions without a point, so dropdown position i is matched by
                // counting only those. With suggestions [A (no point), B, C], A leaves index at
                // -1, B makes it 0 and C makes it 1, so i = 1 picks C.
                for (SuggestionResult.SuggestionInfo candidate : suggestionInfos) {
                    if (candidate.pt != null && ++index == i) {
                        info = candidate;
                        break;
                    }
                }
                // When no suggestion matches, the map is left untouched.
                if (info == null) {
                    return;
                }
                Double latlat = info.pt.latitude;
                Double lnglng = info.pt.longitude;
                LatLng llA = new LatLng(latlat, lnglng);
                // Marks the place, centres on it at zoom 15, then reloads reporters with type 1
                // and no keyword; searchType 3 keeps the new area marker on the map when the
                // result arrives.
                addOverlayPlace(llA, 0);
                setUserMapCenter(latlat, lnglng);
                etSearch.dismissDropDown();
                searchType = 3;
                loadData(1, "");
            }
        });

    }

    /**
     * 点击搜索触发事件
     */
    private void searchData() {
        // The mode is read from the label text, so the label must hold exactly one of the string
        // resources.
        if (leftSearchKey.getText().toString().equals(getString(R.string.string_search_member))) {
            searchType = 1;
            loadData(1, etSearch.getText().toString());
        } else if (leftSearchKey.getText().toString().equals(getString(R.string.string_search_topic))) {
            searchType = 2;
            loadData(2, etSearch.getText().toString());
        } else {
            searchType = 3;
            // Area mode only asks for suggestions; the reporter list is requested once a
            // suggestion is picked.
            citySearch(etSearch.getText().toString());
        }

        showKeyboard(false);
    }

    /**
     * Full last suggestion result, including entries without coordinates; onItemClick maps
     * dropdown positions back into it.
     */
    private List<SuggestionResult.SuggestionInfo> suggestionInfos;

    OnGetSuggestionResultListener suggestionlistener = new OnGetSuggestionResultListener() {
        public void onGetSuggestionResult(SuggestionResult res) {
            suggestionInfos = res.getAllSuggestions();
            // Only a non-empty result rebuilds the dropdown; otherwise the previous labels stay.
            if (suggestionInfos != null && suggestionInfos.size() > 0) {
                datas.clear();
                for (int i = 0; i < suggestionInfos.size(); i++) {
                    if (suggestionInfos.get(i).pt != null) {
                        datas.add(suggestionInfos.get(i).getKey());
                    }
                }

                // A new adapter is set on each result, and the dropdown opens only while isChange
                // allows it.
                arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_map_searchlist, datas);
                etSearch.setAdapter(arrayAdapter);
                if (isChange) {
                    etSearch.showDropDown();
                }
            }
        }
    };

    /**
     * 重新设置地图中心点
     *
     * @param lat
     * @param lng
     */
    private void setUserMapCenter(Double lat, Double lng) {
        // Resets the zoom to 15 along with the centre every time.
        LatLng cenpt = new LatLng(lat, lng);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(15.0f)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * 添加区域覆盖物
     *
     * @param point
     * @param index
     */
    private void addOverlayPlace(LatLng point, int index) {
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions ooA = new MarkerOptions().position(point).icon(mapRegion).zIndex(index);
        ooA.animateType(MarkerOptions.MarkerAnimateType.jump);

        //在地图上添加Marker，并显示
        if (areaMarker != null) {
            areaMarker.remove();
        }
        // The returned overlay is kept so it can be removed on the next add and highlighted in
        // onMarkerClick.
        areaMarker = (Marker) (mBaiduMap.addOverlay(ooA));

    }

    private void loadData(int type, String keyword) {
        // Member and topic searches suppress the next suggestion change; area mode leaves isChange
        // as it is.
        if (searchType != 3) {
            isChange = false;
        }

        params.setType(type);
        params.setKeyword(keyword);
        presenter.requestReporterList(params);
    }

    private void citySearch(String keyword) {
        isChange = true;
        // No query is sent until a location fix has set the city, and none for an empty keyword.
        if (TextUtils.isEmpty(currentCity) || TextUtils.isEmpty(keyword)) {
            return;
        }
        SuggestionSearchOption sSption = new SuggestionSearchOption();
        sSption.city(currentCity);
        sSption.keyword(keyword);
        // citylimit(false) does not restrict results to currentCity.
        sSption.citylimit(false);
        mSuggestionSearch.requestSuggestion(sSption);
    }


    private void initSearch() {
        mSuggestionSearch.setOnGetSuggestionResultListener(suggestionlistener);
    }

    private void initOverlay() {
    }

    private void setDrawable(int resourceId) {
        // Compound drawables need bounds set first; the height uses the minimum width as well,
        // giving a square icon.
        Drawable weather = getResources().getDrawable(resourceId);
        weather.setBounds(0, 0, weather.getMinimumWidth(), weather.getMinimumWidth());
        leftSearchKey.setCompoundDrawables(null, null, weather, null);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Needs mMapView already bound from the layout.
        mBaiduMap = mMapView.getMap();
        mHelper = new MapLocationHelper(mActivity);
        mHelper.setListener(this);
        // Location results arrive through locationSuccess and locationError; onStop calls the
        // helper's onStop.
        mHelper.onCreate();

        mBaiduMap.setOnMarkerClickListener(this);
        // Enables the my-location layer that locationSuccess feeds.
        mBaiduMap.setMyLocationEnabled(true);

        MapStatus.Builder builder = new MapStatus.Builder();
        //设置缩放比例
        builder.zoom(15.0f);
        //给地图设置状态
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // NORMAL mode with direction enabled: the location is drawn with mapRegionSelect and the
        // two colors, and the camera is moved only by setUserMapCenter.
        mLocationConfiguration =
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mapRegionSelect, accuracyCircleFillColor, accuracyCircleStrokeColor);

        mBaiduMap.setMyLocationConfiguration(mLocationConfiguration);

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mHelper != null) {
            mHelper.onStop();
        }
    }

    /**
     * 底部弹框
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initBottomDialog() {
        // The dialog and its views are built once; later calls reapply the touch listener, layout
        // manager and a new adapter.
        if (mSearchResultDialog == null) {
            mSearchResultDialog = new BottomSheetDialog(mActivity);
            mSearchResultDialog.setContentView(R.layout.item_journa_list);
            // Makes the sheet container transparent so the layout's own background shows.
            mSearchResultDialog.getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(R.color.transparent));
            mSearchResultDialog.findViewById(R.id.journa_close).setOnClickListener(v -> mSearchResultDialog.dismiss());

            mRecyclerView = mSearchResultDialog.findViewById(R.id.recycler);
            tvEmpty = mSearchResultDialog.findViewById(R.id.tv_no_result);
        }

        // At the top of the list the parent may intercept the drag; once scrolled, the list keeps
        // the gesture. Returning false lets the RecyclerView handle the touch as usual.
        mRecyclerView.setOnTouchListener((view, motionEvent) -> {
            if (!mRecyclerView.canScrollVertically(-1)) {
                mRecyclerView.requestDisallowInterceptTouchEvent(false);
            } else {
                mRecyclerView.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });

        BottomLinearLayout bottomLinearLayoutManager = new BottomLinearLayout(mActivity);

        mRecyclerView.setLayoutManager(bottomLinearLayoutManager);
        mAdapter = new CommonListAdapter<ReporterBean>(mActivity);
        mAdapter.setType(35);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a reporter highlights the marker at the same coordinates, resets the others,
        // centres the map on the reporter and closes the sheet. Position is stored as "lng,lat":
        // "116.40,39.90" gives latitude 39.90 and longitude 116.40, and coordinates must match
        // exactly. With no markers the map is not recentred.
        mAdapter.setOnItemClickListener((position, item) -> {
            ReporterBean bean = (ReporterBean) item;

            for (int i = 0; i < mMarkers.size(); i++) {
                if (!bean.getPosition().isEmpty()) {
                    String[] addrs = bean.getPosition().split(",");
                    //定义一个地点
                    LatLng llA = new LatLng(Double.parseDouble(addrs[1]), Double.parseDouble(addrs[0]));
                    LatLng lng = mMarkers.get(i).getPosition();
                    if (lng.latitude == llA.latitude && lng.longitude == llA.longitude) {
                        mMarkers.get(i).setIcon(personIconSelect);
                    } else {
                        mMarkers.get(i).setIcon(personIcon);
                    }
                    setUserMapCenter(Double.parseDouble(addrs[1]), Double.parseDouble(addrs[0]));
                }
            }
            mSearchResultDialog.dismiss();
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void locationStart() {

    }

    @Override
    public void locationSuccess(double latitude, double longitude, String detailAddress, BDLocation location) {
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())          //此处设置辅助圈的大小就为我们定位定位的返回的半径值
                .direction(location.getDirection())            // 此处设置开发者获取到的方向信息，顺时针0-360
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(locData);
        // Sets the city that citySearch needs; each fix also recentres the map at zoom 15.
        currentCity = location.getCity();
        Logger.e("定位成功------" + currentCity);
        Logger.e("定位成功------" + latitude + "," + longitude);

        LatLng centerLatLng = new LatLng(latitude, longitude);
        initOverlay();
        setUserMapCenter(latitude, longitude);
    }

    @Override
    public void locationError(String msg) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Highlights the tapped person marker and opens the sheet for the reporter at its
        // position; every other person marker goes back to the plain icon.
        if (!mMarkers.isEmpty() && mMarkers.size() > 0) {
            for (int i = 0; i < mMarkers.size(); i++) {
                if (mMarkers.get(i) == marker) {
                    mMarkers.get(i).setIcon(personIconSelect);
                    updateAdapter(mMarkers.get(i).getPosition());
                } else {
                    mMarkers.get(i).setIcon(personIcon);
                }
            }
        }


        // The area marker switches to its selected icon when tapped.
        if (areaMarker != null && marker == areaMarker) {
            marker.setIcon(mapRegionSelect);
        }

        currentPt = marker.getPosition();
        // Returning false leaves the map's default marker click handling in place.
        return false;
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
     * 点击锚标出现底部弹框
     *
     * @param latLng
     */
    private void updateAdapter(LatLng latLng) {
        // Looks up reporters whose position exactly equals the marker position; each match reloads
        // the sheet with just that reporter and shows it.
        for (int i = 0; i < mapList.size(); i++) {
            if (!mapList.get(i).getPosition().isEmpty()) {
                String[] addrs = mapList.get(i).getPosition().split(",");
                //定义一个地点
                LatLng llA = new LatLng(Double.parseDouble(addrs[1]), Double.parseDouble(addrs[0]));

                if (latLng.latitude == llA.latitude && latLng.longitude == llA.longitude) {
                    temp.clear();
                    temp.add(mapList.get(i));
                    mAdapter.addList(true, temp);
                    mAdapter.notifyDataSetChanged();
                    mSearchResultDialog.show();
                }
            }
        }

    }

    /**
     * 地图搜索
     *
     * @param result
     */
    @Override
    public void handleList(ReporterListBean result) {
        // mapList is replaced on every result, so marker taps only find reporters from the latest
        // list.
        mapList = result.getList();
        // Non-area results replace what is drawn: if person markers exist, all overlays are
        // cleared along with the marker list. Area results add markers over what is there.
        if (searchType != 3) {
            if (!mMarkers.isEmpty()) {
                mBaiduMap.clear();
                mMarkers.clear();
            }
        }

        for (int i = 0; i < result.getList().size(); i++) {
            ReporterBean bean = result.getList().get(i);
            // Reporters with an empty position get no marker.
            if (!bean.getPosition().isEmpty()) {
                String[] addrs = bean.getPosition().split(",");
                //定义一个地点
                LatLng llA = new LatLng(Double.parseDouble(addrs[1]), Double.parseDouble(addrs[0]));
/**
 * 只显示一个搜索结果：(按成员搜索)
 * result.getList().size() == 1 && searchType == 1
 * 此时显示的Icon为personIconSelect
 */
                MarkerOptions ooA = new MarkerOptions().position(llA).icon(personIcon).zIndex(0);
                if (result.getList().size() == 1 && searchType == 1) {
                    ooA.icon(personIconSelect);   //模拟自动选中模式，以区别于其他模式和状态

                } else {
                    ooA.icon(personIcon);
                }
                ooA.animateType(MarkerOptions.MarkerAnimateType.jump);
                // Each marker is kept in mMarkers in list order for click matching and
                // highlighting.
                mOldMark = (Marker) (mBaiduMap.addOverlay(ooA));
                mMarkers.add(mOldMark);

                // 以第一个结果的位置为地图中心
                if (i == 0 && searchType != 3) {
                    setUserMapCenter(Double.parseDouble(addrs[1]), Double.parseDouble(addrs[0]));
                }
            }
        }

        // Area results leave the sheet as it was; other results fill it, or show the empty text
        // when the list is empty.
        if (searchType != 3) {
            if (!result.getList().isEmpty() && result.getList().size() > 0) {
                //记者列表
                mAdapter.addList(true, result.getList());
                mAdapter.notifyDataSetChanged();

                tvEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            // The sheet stays closed for the first result.
            if (!isFrist) {
                mSearchResultDialog.show();
            }
        }

        isFrist = false;
    }

    @Override
    public void setPresenter(ReportListWrapper.Presenter presenter) {
        // Replaces the presenter built in initData with the one passed in, which must be a
        // GetReportListPresenter.
        this.presenter = (GetReportListPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int errCode, String errMsg) {
        // Errors are only logged; the map and the sheet keep their previous state.
        Logger.e(errCode + "----" + errMsg);
    }
}
