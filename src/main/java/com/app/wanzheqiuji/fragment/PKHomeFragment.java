/*
 * Drives the home tab. On first view creation it starts continuous AMap location, and the first
 * location callback settles which city to use, writes it to SharedPreUtils, then loads the home
 * categories and the weather for that city. The stored "city" and "Privce" values are the shared
 * state: the location listener, the switch dialog and the city picker write them, sharep() copies
 * them into fields, and iniData() and XinzhiTianqiData() read them to build their requests.
 * iniData() fills mlist0 for the upper activity list and mlist1 to mlist4 for the four tabs, and a
 * tab click copies one group into mlist5 for the lower list. An image slider, pull-to-refresh and
 * links to search, weather and more-list screens complete the page.
 */
package com.app.wanzheqiuji.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.app.wanzheqiuji.R;
import com.app.wanzheqiuji.activity.HomeListActivity;
import com.app.wanzheqiuji.activity.NewsDetailActivity;
import com.app.wanzheqiuji.activity.SearchActivity;
import com.app.wanzheqiuji.activity.WearthActivity;
import com.app.wanzheqiuji.activity.XiangyueDetailActivity;
import com.app.wanzheqiuji.beans.WeathModle;
import com.app.wanzheqiuji.modle.HomeList;
import com.app.wanzheqiuji.modle.HomeModle;
import com.app.wanzheqiuji.utils.Constants;
import com.app.wanzheqiuji.utils.GsonUtils;
import com.app.wanzheqiuji.utils.MyProgressDialog;
import com.app.wanzheqiuji.utils.SharedPreUtils;
import com.app.wanzheqiuji.views.ListView_ScrollView;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.lljjcoder.citylist.bean.CityInfoBean;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mygeneral.dialog.RemindDialogUtil;
import com.mygeneral.utils.AsyncHttpClientUtil;
import com.mygeneral.utils.DateFormatUtils;
import com.mygeneral.utils.GsonUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, refresh, slide-click and page-change listener; the slide and page
 * callbacks are empty, so only clicks and top pulls do work.
 */
public class PKHomeFragment extends Fragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    /**
     * Kept from onCreateView so both adapters can inflate their row layouts later.
     */
    LayoutInflater inflater;
    private SliderLayout mSlider;
    /**
     * Static, so every instance shares it: set when the view is first built, and cleared once the
     * slider has been reloaded by onStop or by a later onCreateView that reuses the view.
     */
    public static boolean isFirst = false;
    public static boolean iscity;
    public boolean firstLocation = true;//首次定位结果只处理一次
    /**
     * Cached root view; onCreateView returns it instead of inflating again, so the UI setup runs
     * once per fragment instance.
     */
    private View view;
    private TextView tool_bar_title;
    private TextView iv_back;
    private TextView tv_lqjx;
    private TextView tv_xgxw;
    private TextView tv_jcsp;
    private TextView tv_nnlgjd;
    private SwipyRefreshLayout srlForum;
    private myAdapter0 myAdapter0;
    private myAdapter2 myAdapter2;
    List<HomeList.InfoBean.ListBean> mList = new ArrayList<>();
    /**
     * Items of category 0, shown in the upper list (szf).
     */
    List<HomeModle.InfoBean.ListBean.NlistBean> mlist0 = new ArrayList<>();
    /**
     * Items of categories 1 to 4, one list per tab; a tab click copies one of them into mlist5.
     */
    List<HomeModle.InfoBean.ListBean.NlistBean> mlist1 = new ArrayList<>();
    List<HomeModle.InfoBean.ListBean.NlistBean> mlist2 = new ArrayList<>();
    List<HomeModle.InfoBean.ListBean.NlistBean> mlist3 = new ArrayList<>();
    List<HomeModle.InfoBean.ListBean.NlistBean> mlist4 = new ArrayList<>();
    /**
     * What the lower list (rcwh) shows: a copy of the selected tab's category.
     */
    List<HomeModle.InfoBean.ListBean.NlistBean> mlist5 = new ArrayList<>();
    /**
     * Raw category list from the last successful home load; it stays null until then, and the more
     * buttons check that before opening a list.
     */
    List<HomeModle.InfoBean.ListBean> list;
    private static final int REQUEST_CODE_PICK_CITY = 233;
    private TextView tvshare;
    /**
     * Stored city read once in initUI; the first location result is compared against it.
     */
    private String cityString;
    /**
     * Made visible when category 0 comes back empty.
     */
    private TextView Null;
    /*定位所需变量*/
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * The located values hold the full names from the location result, while province and city
     * hold them with the last character removed by extractLocation. The city picker also
     * overwrites city.
     */
    String province, locatedProvince;
    String city, locatedCity;
    /**
     * First forecast type from the last weather reply, stored under "type" by setValue.
     */
    String type;
    /**
     * Copies of the stored city and province made by sharep, raw and with the last character
     * removed; iniData prefers these over the located values when they are not empty.
     */
    private String key_city;
    private String key_privce;
    private String city_key_city;
    private String pri_key_privce;

    /**
     * A public no-argument constructor lets the framework re-create the fragment.
     */
    public PKHomeFragment() {
    }

    /**
     * Receives a result every 2000 ms while the client runs (see getDefaultOption). The client is
     * destroyed in onStop, in onDestroy and after a city is picked, and that ends the callbacks.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                // 定位成功回调信息，设置相关消息
                StringBuffer sb = new StringBuffer();
                // Error code 0 means success, and only then are the city and province fields
                // filled. After a failure city can stay null, and iniData then sends no place
                // parameters.
                if (location.getErrorCode() == 0) {
                    locatedCity = location.getCity();
                    locatedProvince = location.getProvince();

                    // For example, a located "福州市" gives city "福州", and "福建省" gives province "福建".
                    city = extractLocation(locatedCity);
                    province = extractLocation(locatedProvince);
                } else {
                    // 定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                }
                Log.e("解析定位结果", city + province);
                // firstLocation is cleared after this fragment's first callback, so only the first
                // location result touches the UI and loads data. Later results, which arrive every
                // 2000 ms, are ignored here.
                if (firstLocation) {
                    // Nothing stored yet: show the located city, or the prompt "选择城市" when
                    // location failed and city is still null, then store the located names.
                    if (SharedPreUtils.getString("city").isEmpty()) {
                        if (city==null) {
                            iv_back.setText("选择城市");
                        } else {
                            iv_back.setText("" + locatedCity);
                        }
                        SharedPreUtils.putString("city", locatedCity);
                        SharedPreUtils.putString("Privce", locatedProvince);
                    } else {
                        // A city is already stored, so keep showing it and write it back.
                        iv_back.setText("" + cityString);
                        SharedPreUtils.putString("city", cityString);
                    }
                    // contains() compares the raw located name with the cached one, so a cached
                    // "福州" still matches a located "福州市". The dialog only appears when the two
                    // differ. If the cache was empty, cityString is empty and contains() is true,
                    // so no dialog is shown. A failed location leaves locatedCity null and shows
                    // none.
                    if (locatedCity != null && !locatedCity.contains(cityString)) {//定位的城市和缓存不一致
                        RemindDialogUtil.showRemindDialog(getActivity(), "定位到您在 " + locatedCity + "\n\n是否切换至该城市进行探索?", new RemindDialogUtil.DialogCallBack() {
                            @Override
                            public void clickCancel() {
                                // Declining keeps the cached city stored.
                                RemindDialogUtil.hideRemindDialog();
                                SharedPreUtils.putString("city", cityString);

                            }

                            @Override
                            public void clickYes() {
                                // Switching stores the located names, rebuilds the cached keys
                                // with sharep before iniData, then reloads the weather, all for
                                // the located city.
                                iv_back.setText("" + locatedCity);
                                SharedPreUtils.putString("city", locatedCity);
                                SharedPreUtils.putString("Privce", locatedProvince);
                                sharep();
                                iniData();
                                XinzhiTianqiData();
                                RemindDialogUtil.hideRemindDialog();
                            }
                        });

                    }
                }
            } else {
                // A null location only changes the label; the first-result block below still loads
                // data.
                iv_back.setText("定位失败");
            }
            // Runs once, whatever the outcome. sharep must come before iniData, because iniData
            // reads key_city and key_privce, which stay null until sharep fills them.
            if (firstLocation) {
                sharep();
                iniData();
                XinzhiTianqiData();
                firstLocation = false;
            }
        }
    };

    /**
     * For example, "福州市" becomes "福州", and a one-character name becomes empty.
     */
    public static String extractLocation(String city) {
        // Removes the last character. An empty name stays empty; a null one throws.
        return city.isEmpty() ? city : city.substring(0, city.length() - 1);
    }


    //开启定位
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }


/**
 * 默认的定位参数
 */
    private AMapLocationClientOption getDefaultOption() {
        // Continuous high-accuracy location every 2000 ms with address lookup enabled, which is
        // what gives the listener city and province names.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is static, so it sets the protocol for every location client in the
        // process, not only for this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * Builds the client on the application context and attaches the listener. startLocation must
     * follow for callbacks to begin, and it applies the same options again.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //初始化AMapLocationClientOption对象
        locationOption = getDefaultOption();
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Preferences are initialised before initUI reads the stored city.
        SharedPreUtils.init(getContext());
        // First creation: start location, set both flags, then build the UI, the slider and the
        // refresh control. A later call with the cached view only reloads the slider if isFirst is
        // still set.
        if (view == null) {
            initLocation();
            startLocation();
            isFirst = true;
            iscity = true;
            view = inflater.inflate(R.layout.fragment_pkhome, container, false);
            initUI();
            initAD();
            initRefresh();

        } else {//重新加载广告条
            if (isFirst) {
                initAD();
                isFirst = false;
            }
        }
        return view;
    }

    /**
     * Caches the stored city and province along with their suffix-stripped forms. An empty stored
     * value stays empty.
     */
    public void sharep() {
        key_city = SharedPreUtils.getString("city");
        key_privce = SharedPreUtils.getString("Privce");
        city_key_city = extractLocation(key_city);
        pri_key_privce = extractLocation(key_privce);
    }

    /**
     * Loads the home categories for the current place and refills every list. It is called after
     * the first location result, by pull-to-refresh, by the switch dialog and by the city picker.
     */
    private void iniData() {
        MyProgressDialog.dialogShow(getActivity(), "数据初始化");
        RequestParams params = new RequestParams();
        params.put("enews", "GetClassList");
        params.put("type", "1");
        // Place parameters are only sent when city is set. Each one uses the stored value with its
        // last character removed when a value is stored, and the located value otherwise; for
        // example, a stored "福州市" sends cname "福州".
        if (city != null) {
            if (key_privce.isEmpty()) {
                params.put("pname", locatedProvince);
                Log.e("省份pname", locatedProvince);
            } else {
                params.put("pname", pri_key_privce);
                Log.e("省份key_privce", pri_key_privce);
            }
            if (key_city.isEmpty()) {
                params.put("cname", city);
                Log.e("城市cname", city);
            } else {
                params.put("cname", city_key_city);
                Log.e("城市key_city", city_key_city);
            }
        }
        AsyncHttpClientUtil.getInstance().get(Constants.HomeUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The progress dialog and refresh spinner are stopped before parsing, on success
                // and on failure alike.
                MyProgressDialog.dialogHide();
                srlForum.setRefreshing(false);
                String s = new String(responseBody);
                Log.e("首页信息", s);
                // All six lists are cleared before refilling, so a reload replaces their contents
                // rather than appending to them.
                mlist0.clear();
                mlist1.clear();
                mlist2.clear();
                mlist3.clear();
                mlist4.clear();
                mlist5.clear();
                HomeModle homeModle = GsonUtil.buildGson().fromJson(s, HomeModle.class);
                // Shows the server's text field as a toast on every successful reply.
                Toast.makeText(getActivity(), homeModle.getText(), Toast.LENGTH_SHORT).show();
                HomeModle.InfoBean info = homeModle.getInfo();
                if (info != null) {
                    list = info.getList();
                    //获取nlist 数据
                    List<HomeModle.InfoBean.ListBean.NlistBean> nlist0 = list.get(0).getNlist();
                    List<HomeModle.InfoBean.ListBean.NlistBean> nlist1 = list.get(1).getNlist();
                    List<HomeModle.InfoBean.ListBean.NlistBean> nlist2 = list.get(2).getNlist();
                    List<HomeModle.InfoBean.ListBean.NlistBean> nlist3 = list.get(3).getNlist();
                    List<HomeModle.InfoBean.ListBean.NlistBean> nlist4 = list.get(4).getNlist();
                    mlist0.addAll(nlist0);
                    mlist1.addAll(nlist1);
                    mlist2.addAll(nlist2);
                    mlist3.addAll(nlist3);
                    mlist4.addAll(nlist4);
                    // The lower list shows the selected tab's category, icon number 1 to 4, and
                    // category 1 (the first tab, tv_lqjx) before any tab is picked.
                    mlist5.addAll(list.get(Math.max(myAdapter2.num, 1)).getNlist());
                    if (mlist0.size() == 0) {
                        Null.setVisibility(View.VISIBLE);
                    } else {
                        Null.setVisibility(View.GONE);
                    }
                    myAdapter0.notifyDataSetChanged();
                    myAdapter2.notifyDataSetChanged();

                    Log.e("hhhhhhh", s);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure the lists keep their previous contents, and list keeps its last
                // value.
                MyProgressDialog.dialogHide();
                Toast.makeText(getActivity(), "下载数据失败", Toast.LENGTH_SHORT).show();
                srlForum.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the slider's timer and releases the location client if onStop has not already done
        // so.
        mSlider.stopAutoCycle();
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        super.onDestroy();
    }

    private void XinzhiTianqiData() {
        // Uses the stored full city name when one is present, and otherwise the located city with
        // its last character removed.
        String key_city = SharedPreUtils.getString("city");
        RequestParams params = new RequestParams();
        if (key_city.isEmpty()) {
            params.put("city", city);
        } else {
            params.put("city", key_city);
        }
        Log.e("天气XinzhiTianqiData", "天气XinzhiTianqiData");

        AsyncHttpClientUtil.getInstance().get(Constants.WeathUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String s = new String(responseBody);
                Log.e("天气", "" + s);
                // A reply without the text "status" only gets the default label. Otherwise status
                // must parse as the string "200" before the body is mapped, and a JSON error
                // leaves status1 null so nothing is shown.
                if (s.contains("status")) {
                    String status1 = null;
                    try {
                        JSONObject j1 = new JSONObject(s);
                        status1 = j1.getString("status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (status1 != null && status1.equals("200")) {
                        WeathModle weathModle = GsonUtils.parseJSON(s, WeathModle.class);
                        String message = weathModle.getMessage();
                        WeathModle.DataBean data = weathModle.getData();

                        // A null data block means no forecast came back; the reply's message is
                        // shown in a Snackbar anchored to the city label.
                        if (data == null) {
                            Snackbar.make(iv_back, "天气" + message, Snackbar.LENGTH_LONG).show();
                        } else {
                            // The raw reply is cached under "key_weathjson", and the first
                            // forecast's type becomes both the label and the stored "type".
                            SharedPreUtils.putString("key_weathjson", s);
                            type = data.getForecast().get(0).getType();
                            tvshare.setText("天气: " + type);
                            setValue();
                        }
                    }
                } else {
                    tvshare.setText("天气: " + "多云");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    public void setValue() {
        SharedPreUtils.putString("type", type);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 50 with RESULT_OK. It reads the "cityinfo" parcel and shows its
        // name and coordinates on the city label, but stores nothing and reloads nothing.
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {    //回调成功
            if (data != null) {
                Bundle b = data.getExtras();
                CityInfoBean ci = b.getParcelable("cityinfo");
                if (ci != null) {
                    String cityName = ci.getName();
                    String longitude = ci.getLongitude();
                    String latitude = ci.getLatitude();
                    iv_back.setText("城市： " + cityName + "\n经度： " + longitude + "\n纬度： " + latitude);
                }

            }
        }
    }

    @Override
    public void onStop() {
        // Leaving the screen reloads the slider once if isFirst is still set, and stops location.
        // onCreateView only starts location when it has to build the view, so a fragment that
        // keeps its view gets no further location results.
        if (isFirst) {
            initAD();
            isFirst = false;
        }
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    // 控件的初始化
    private void initUI() {
        // 新闻分类
        tv_lqjx = view.findViewById(R.id.tv_lqjx);
        tv_lqjx.setOnClickListener(this);
        tv_xgxw = view.findViewById(R.id.tv_xgxw);
        tv_xgxw.setOnClickListener(this);
        tv_jcsp = view.findViewById(R.id.tv_jcsp);
        tv_jcsp.setOnClickListener(this);
        tv_nnlgjd = view.findViewById(R.id.tv_nnlgjd);
        tv_nnlgjd.setOnClickListener(this);
        // 中间写字
        tool_bar_title = view.findViewById(R.id.tool_bar_title);
        tool_bar_title.setVisibility(View.VISIBLE);
        view.findViewById(R.id.reaserch).setOnClickListener(this);//搜索跳转
        // 最左边字
        iv_back = view.findViewById(R.id.iv_back1);//定位  切换城市
        // 首页数据更多
        view.findViewById(R.id.more0).setOnClickListener(this);
        view.findViewById(R.id.more1).setOnClickListener(this);
        tvshare = view.findViewById(R.id.tv_share1);
        tvshare.setVisibility(View.VISIBLE);
        tvshare.setTextSize(14);
        iv_back.setTextSize(14);

        // Shows the stored city right away; the label is empty until a city has been stored.
        cityString = SharedPreUtils.getString("city");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setText("" + cityString);
        tvshare.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        ListView_ScrollView szf = view.findViewById(R.id.szf);
        ListView_ScrollView rcwh = view.findViewById(R.id.rcwh);
        Null = view.findViewById(R.id.Null);
        myAdapter0 = new myAdapter0();
        myAdapter2 = new myAdapter2();
        szf.setAdapter(myAdapter0);
        rcwh.setAdapter(myAdapter2);
        // Upper-list rows open the activity detail with join "0", and the row index maps straight
        // into mlist0.
        szf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), XiangyueDetailActivity.class);
                intent.putExtra("classid", mlist0.get(i).getClassid());
                intent.putExtra("aid", mlist0.get(i).getAid());
                intent.putExtra("join", "0");
                startActivity(intent);

            }
        });
        // Lower-list rows index into mlist5, the items of the currently selected tab.
        rcwh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("classid", mlist5.get(i).getClassid());
                intent.putExtra("aid", mlist5.get(i).getAid());
                startActivity(intent);
            }
        });

    }

    /**
     * Called on first creation, and again by onStop or by a reused view while isFirst is set.
     */
    private void initAD() {

        mSlider = view.findViewById(R.id.slider);
        // Reloading replaces the slides and the page listener rather than adding them again.
        mSlider.removeAllSliders();
        mSlider.removeOnPageChangeListener(this);
        advert();
    }

    private void advert() {
        // HashMap iteration order is not insertion order, so the slides appear in an order set by
        // the hash of each caption.
        HashMap<String, Integer> file_maps = new HashMap<>();
        file_maps.put("每一滴汗水，都是看得见的精彩", R.drawable.icon_ad_basketball);
        file_maps.put("生命篮球，非常精彩", R.drawable.icon_ad_basketball0);
        file_maps.put("看今朝，方寸赛场发接传扣，尽显英雄本色！", R.drawable.icon_ad_basketball1);
        file_maps.put("激荡着理想的色彩，洋溢着时代的气息", R.drawable.icon_ad_basketball2);
        file_maps.put("助我辉煌,我运动,我健康,有篮球,我飞翔", R.drawable.icon_ad_basketball4);
        for (String name : file_maps.keySet()) {
            TextSliderView textSliderView = new TextSliderView(getActivity());
            textSliderView
                    .description(name)
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            //add your extra information
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", name);

            mSlider.addSlider(textSliderView);
        }
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        mSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        // Slides change every 4000 ms.
        mSlider.setDuration(4000);
        mSlider.addOnPageChangeListener(this);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.reaserch:
                Intent reaserch = new Intent(getActivity(), SearchActivity.class);
                startActivity(reaserch);
                break;
            // Each tab paints itself orange (#f9743c) and the other tabs black, copies its group
            // into mlist5 and tells the adapter which icon, 1 to 4, to draw. For example, tv_jcsp
            // copies mlist3 and sets icon 3.
            case R.id.tv_lqjx:
                tv_lqjx.setTextColor(Color.parseColor("#f9743c"));
                tv_xgxw.setTextColor(Color.parseColor("#000000"));
                tv_jcsp.setTextColor(Color.parseColor("#000000"));
                tv_nnlgjd.setTextColor(Color.parseColor("#000000"));
                mlist5.clear();
                mlist5.addAll(mlist1);
                myAdapter2.setimg(1);
                myAdapter2.notifyDataSetChanged();
                break;
            case R.id.tv_xgxw:
                tv_lqjx.setTextColor(Color.parseColor("#000000"));
                tv_xgxw.setTextColor(Color.parseColor("#f9743c"));
                tv_jcsp.setTextColor(Color.parseColor("#000000"));
                tv_nnlgjd.setTextColor(Color.parseColor("#000000"));

                mlist5.clear();
                mlist5.addAll(mlist2);
                myAdapter2.setimg(2);
                myAdapter2.notifyDataSetChanged();
                break;
            case R.id.tv_jcsp:
                tv_lqjx.setTextColor(Color.parseColor("#000000"));
                tv_xgxw.setTextColor(Color.parseColor("#000000"));
                tv_jcsp.setTextColor(Color.parseColor("#f9743c"));
                tv_nnlgjd.setTextColor(Color.parseColor("#000000"));
                mlist5.clear();
                mlist5.addAll(mlist3);
                myAdapter2.setimg(3);
                myAdapter2.notifyDataSetChanged();
                break;
            case R.id.tv_nnlgjd:
                tv_lqjx.setTextColor(Color.parseColor("#000000"));
                tv_xgxw.setTextColor(Color.parseColor("#000000"));
                tv_jcsp.setTextColor(Color.parseColor("#000000"));
                tv_nnlgjd.setTextColor(Color.parseColor("#f9743c"));
                mlist5.clear();
                mlist5.addAll(mlist4);
                myAdapter2.setimg(4);
                myAdapter2.notifyDataSetChanged();
                break;
            case R.id.more1:
                // Both more buttons treat a null list as meaning no home load has succeeded yet.
                if (list == null) {
                    Toast.makeText(getActivity(), "主页下载数据失败,无法查看更多,请刷新重试！", Toast.LENGTH_SHORT).show();
                } else {
                    Intent more1 = new Intent(getActivity(), HomeListActivity.class);
                    // Every item of a group carries the group's class id, so the first one serves.
                    more1.putExtra("classid", mlist5.get(0).getClassid());
                    // "aa" tells the list screen which button opened it: "1" for the lower tab
                    // list and "0" for the upper list.
                    more1.putExtra("aa", "1");
                    startActivity(more1);
                }
                break;
            case R.id.more0:
                if (list == null) {
                    Toast.makeText(getActivity(), "主页下载数据失败,无法查看更多,请刷新重试！", Toast.LENGTH_SHORT).show();
                } else {
                    Intent more0 = new Intent(getActivity(), HomeListActivity.class);
                    more0.putExtra("classid", list.get(0).getClassid());
                    more0.putExtra("aa", "0");
                    startActivity(more0);
                }
                break;
            case R.id.iv_back1:
                // The picker opens even after a failed location; the toast only explains why no
                // city was found.
                if (city == null) {
                    Toast.makeText(getActivity(), "定位失败,如未开启定位权限，您可以到应用管理中开启权限", Toast.LENGTH_SHORT).show();
                }
                cityPicker();
                break;
            case R.id.tv_share1:
                Intent intent = new Intent(getActivity(), WearthActivity.class);
                // Passes the city field, which has its last character removed and is null if
                // neither location nor the picker has set it.
                intent.putExtra("city", city);
                startActivity(intent);
                break;
        }

    }

    public void cityPicker() {
        // A three-level picker preset to a fixed province, city and district, with only the
        // province wheel cyclic.
        CityPicker cityPicker = new CityPicker.Builder(getActivity()).textSize(18)
                .confirTextColor("#F9743C")
                .cancelTextColor("#F9743C")
                .titleTextColor("#ff08a7ee")
                .backgroundPop(0xA0000000)
                .province("福建省")
                .city("福州市")
                .district("仓山区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .build();
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                // The field keeps the shortened name, so "福州市" becomes "福州", while the label and
                // the preferences get the full name.
                PKHomeFragment.this.city = extractLocation(city);
                extractLocation(province);
                //区县（如果设定了两级联动，那么该项返回空）
                String district = citySelected[2];
                iv_back.setText(city);
                SharedPreUtils.putString("city", city);
                SharedPreUtils.putString("Privce", province);
                // Destroys the location client so later location results cannot overwrite the
                // chosen city.
                if (locationClient != null) {
                    locationClient.onDestroy();
                }

                // The weather request reads the newly stored city. sharep again runs before
                // iniData, so the home request uses the picked names.
                XinzhiTianqiData();
                sharep();
                iniData();


            }

            @Override
            public void onCancel() {
                Toast.makeText(getActivity(), "已取消", Toast.LENGTH_LONG).show();
            }
        });

    }

    //下拉刷新
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top reloads; any other direction just hides the spinner.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            iniData();
        } else {
            srlForum.setRefreshing(false);
        }
    }

    private void initRefresh() {
        srlForum = view.findViewById(R.id.srl_forum);
        srlForum.setColorSchemeResources(R.color.bg_home_seleted);
        srlForum.setProgressBackgroundColor(R.color.colorPrimary);
        srlForum.setOnRefreshListener(this);
    }

    /**
     * Adapter for the upper list over mlist0. getItem and getItemId return null and 0, so click
     * handlers look items up by position.
     */
    public class myAdapter0 extends BaseAdapter {

        @Override
        public int getCount() {
            return mlist0.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Row views are recycled: the widgets are looked up once per new row and kept in the
            // view's tag.
            if (view == null) {
                view = inflater.inflate(R.layout.layout_xiangyue, null);
                viewHolder = new ViewHolder();
                viewHolder.title = view.findViewById(R.id.title);
                viewHolder.stime = view.findViewById(R.id.stime);
                viewHolder.newstime = view.findViewById(R.id.newstime);
                viewHolder.place = view.findViewById(R.id.place);
                viewHolder.truename = view.findViewById(R.id.truename);
                viewHolder.number = view.findViewById(R.id.number);
                viewHolder.truenumber = view.findViewById(R.id.truenumber);
                viewHolder.phone = view.findViewById(R.id.phone);
                viewHolder.status = view.findViewById(R.id.status);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            //获取数据
            HomeModle.InfoBean.ListBean.NlistBean nlistBean = mlist0.get(i);
            //设置数据
            viewHolder.title.setText("" + nlistBean.getTitle());
            // 时间戳单位为秒
            String stime = nlistBean.getStime();
            // stime and newstime are counts of seconds held as strings, multiplied by 1000 to get
            // milliseconds; for example, "1500000000" becomes 1500000000000. Long.valueOf throws
            // on text that is not a number.
            String formatWithYMDHms = com.app.wanzheqiuji.utils.DateFormatUtils.formatWithYMDHms((Long.valueOf(stime) * 1000));
            String newstime = nlistBean.getNewstime();
            //创建时间
            String newstime1 = com.app.wanzheqiuji.utils.DateFormatUtils.formatWithYMDHms((Long.valueOf(newstime) * 1000));
            viewHolder.stime.setText("时间：" + formatWithYMDHms);
            viewHolder.newstime.setText("创建时间：" + newstime1);
            viewHolder.place.setText("地点：" + nlistBean.getPlace());
            viewHolder.truename.setText("创建人：" + nlistBean.getTruename());
            String number = nlistBean.getNumber();
            viewHolder.number.setText("人数：" + number + "人");
            String truenumber = nlistBean.getTruenumber();
            viewHolder.truenumber.setText("报名数：" + truenumber);
            viewHolder.phone.setText("联系电话：" + nlistBean.getPhone());
            String status = nlistBean.getStatus();
            // Status codes "0" to "3" map to labels. Any other value sets no text, so a recycled
            // row keeps the status of its previous item.
            switch (status) {
                case "0":
                    viewHolder.status.setText("状态：" + "报名中...");
                    break;
                case "1":
                    viewHolder.status.setText("状态：" + "报名结束!");
                    break;
                case "2":
                    viewHolder.status.setText("状态：" + "运动中...");
                    break;
                case "3":
                    viewHolder.status.setText("状态：" + "已过期!");
                    break;
            }
            return view;
        }

        class ViewHolder {
            private TextView title;
            private TextView stime;
            private TextView newstime;
            private TextView place;
            private TextView truename;
            private TextView number;
            private TextView truenumber;
            private TextView phone;
            private TextView status;
        }
    }

    /**
     * Adapter for the lower list over mlist5. num selects the row icon, and iniData also reads it
     * to decide which category to reload into mlist5.
     */
    public class myAdapter2 extends BaseAdapter {
        private int num;

        @Override
        public int getCount() {
            return mlist5.size();
        }

        /**
         * Stores the tab number, 1 to 4, that getView uses to pick the icon.
         */
        public void setimg(int img) {
            this.num = img;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = inflater.inflate(R.layout.layout_xinwen, null);
                viewHolder = new ViewHolder();
                viewHolder.title = view.findViewById(R.id.title);
                viewHolder.subtitle = view.findViewById(R.id.subtitle);
                viewHolder.time = view.findViewById(R.id.time);
                viewHolder.img = view.findViewById(R.id.xinwen_img);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // num is 0 until a tab is clicked, matches no case, and so no icon is set.
            switch (num) {
                case 1:
                    viewHolder.img.setImageResource(R.drawable.icon_lqgjd);
                    break;
                case 2:
                    viewHolder.img.setImageResource(R.drawable.iocn_news0);
                    break;
                case 3:
                    viewHolder.img.setImageResource(R.drawable.icon_video2);
                    break;
                case 4:
                    viewHolder.img.setImageResource(R.drawable.ico_nnlq);
                    break;
            }
            viewHolder.title.setText(mlist5.get(i).getTitle());
            // The subtitle shows the title text as well.
            viewHolder.subtitle.setText(mlist5.get(i).getTitle());
            // newstime is parsed and passed to the com.mygeneral DateFormatUtils without scaling.
            String time = DateFormatUtils.formatWithYMDHms(Long.parseLong(mlist5.get(i).getNewstime()));
            viewHolder.time.setText(time);
            ColorSelect(i, viewHolder.title);
            return view;
        }
    }

    /**
     * Row holder for myAdapter2. myAdapter0 declares its own inner ViewHolder, which takes
     * precedence inside that class.
     */
    static class ViewHolder {
        private TextView title;
        private TextView subtitle;
        private TextView time;
        private ImageView img;
    }

    //控制颜色
    public void ColorSelect(int i, TextView title) {
        // Colours titles in a five-row cycle by position modulo 5; for example, row 7 gives 7 % 5
        // = 2 and the colour #FF6460.
        switch (i % 5) {
            case 0:
                title.setTextColor(Color.parseColor("#23A3BE"));
                break;
            case 1:
                title.setTextColor(Color.parseColor("#FFA500"));
                break;
            case 2:
                title.setTextColor(Color.parseColor("#FF6460"));
                break;
            case 3:
                title.setTextColor(Color.parseColor("#CC3BF5"));
                break;
            case 4:
                title.setTextColor(Color.parseColor("#0861BA"));
                break;
            default:
                break;
        }
    }
}
