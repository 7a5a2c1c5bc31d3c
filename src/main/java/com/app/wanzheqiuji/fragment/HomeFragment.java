/*
 * Shows a sports news home screen: a toolbar button that opens the weather screen, an auto-cycling
 * slider of five captioned banners, a row of thirteen category tabs and a list of articles.
 * Clicking a tab highlights that tab and tells the list adapter which icon family to draw. It then
 * calls initData1 with a class id taken from Constants.FOOTBALL, Constants.YMQ or
 * Constants.BASKETBALL. initData1 fetches that class's article list over HTTP and, on success,
 * refills mList1 in place and notifies MyAdapter01, which reads mList1 directly for its count and
 * rows. Tapping a row opens BDetailActivity for that article.
 */
package com.app.wanzheqiuji.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.wanzheqiuji.R;
import com.app.wanzheqiuji.activity.BDetailActivity;
import com.app.wanzheqiuji.activity.WearthActivity;
import com.app.wanzheqiuji.beans.MyPostEntity;
import com.app.wanzheqiuji.utils.Constants;
import com.app.wanzheqiuji.utils.MyProgressDialog;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mygeneral.base.BaseFragment;
import com.mygeneral.utils.AsyncHttpClientUtil;
import com.mygeneral.utils.DateFormatUtils;
import com.mygeneral.utils.GsonUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The slider click and page-change callbacks are implemented with empty bodies; only onClick and
 * the list's item click listener act on user input.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    private View view;
    /**
     * The thirteen tab labels below are each recoloured on every tab click, so the one just
     * clicked ends up as the only highlighted tab.
     */
    private TextView tv_ymqnews,tv_ymqmatch,tv_ymqpeople,tv_ymqofficial;
    private TextView tv_nbanews,tv_cbanews,tv_china_man_basketball,tv_china_woman_basketball,tv_wcbanews;
    private  TextView tv_sjb_news, tv_football_match, tv_football_woman, tv_football_news;
    /**
     * tool_bar_title and tvshare come from the toolbar part of the inflated layout; tvshare is
     * reused as the weather button.
     */
    private TextView tool_bar_title, tvshare;

    /**
     * Rows for the list, written by initData1's success callback and read by MyAdapter01 and the
     * item click listener. It must stay the same object, because the adapter keeps no copy and
     * only sees changes made to this list.
     */
    private List<MyPostEntity.ListBean> mList1 = new ArrayList<>();
    /**
     * Kept from initViews so MyAdapter01.getView can inflate row layouts; it is null until
     * initViews runs.
     */
    LayoutInflater inflater;
    private SliderLayout mSlider;
    /**
     * Created once in initUI and reused by every tab; it is null before initUI runs, which is why
     * initData1's callback checks it.
     */
    private MyAdapter01 myAdapter01;
    /** The class id last asked for; an answer for any other one is stale. */
    private String lastClassId;

    @Override
    protected void initVariables() {
        // Loads the first football class at start-up; MyAdapter01's num starts at 0, which draws
        // the football icon, so this first list matches its icon without a setnum call.
        initData1(Constants.FOOTBALL[0]);
    }

    @Override
    protected View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored before initUI builds the adapter, whose getView inflates every row with it.
        this.inflater = inflater;
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // The toolbar, slider and tab setup all call view.findViewById, so they must run after the
        // inflate above has set view.
        initToolbar();
        initAD();
        initUI();
        Log.e("onCreateView", "onCreateView");
        return view;
    }

    @Override
    public void loadData() {

    }

    /**
     * Shows the progress dialog and requests the article list for one class id. The result
     * replaces the whole of mList1. Each tab click starts a new request and none is cancelled, so
     * with overlapping requests only the answer for the last tab clicked is shown.
     */
    private void initData1(final String mClassId) {
        // Recorded before the request is sent, so any answer still in flight for an earlier tab
        // fails the check in onSuccess. Example: clicking class A and then class B leaves
        // lastClassId at B; if A's answer arrives last, it returns without touching mList1.
        lastClassId = mClassId;
        // The dialog stays up until a matching answer or a failure hides it; a discarded stale
        // answer leaves it showing for the newer request.
        MyProgressDialog.dialogShow(getActivity());
        RequestParams urlParams = new RequestParams();
        urlParams.put("enews", "list");
        urlParams.put("classid", mClassId);
        Log.e("BDetailActivity网络1: ", Constants.URL_BASE + Constants.URL_HOME + "?" + urlParams.toString());
        // The request goes to URL_BASE followed by URL_HOME, with enews=list and classid added as
        // query parameters.
        AsyncHttpClientUtil.getInstance().get(Constants.URL_BASE + Constants.URL_HOME, urlParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // new String decodes the body with the platform's default charset.
                String json = new String(responseBody);
                Log.e("文章列表", json);
                // Stale answers leave here before touching mList1, the adapter or the dialog.
                if (!mClassId.equals(lastClassId)) {
                    return;
                }

                // Any parse error lands in the catch below, which hides the dialog, logs the
                // error and tells the adapter that mList1 may have been cleared.
                try {
                    // Malformed JSON makes fromJson throw before mList1 is cleared, so in that
                    // case the previous rows stay on screen.
                    MyPostEntity baseBean = GsonUtil.buildGson().fromJson(json, MyPostEntity.class);
                    List<MyPostEntity.ListBean> listBeen = baseBean.getList();
                    // Clear and addAll keep the same list object the adapter holds. If getList()
                    // returns null, addAll throws after the clear, and the list shows empty.
                    mList1.clear();
                    mList1.addAll(listBeen);
                    Log.e("容器", "大小" + mList1.size());
                    // The list is filled even when the adapter does not exist yet; the adapter
                    // built later reads the rows through getCount.
                    if (myAdapter01 != null) {
                        MyProgressDialog.dialogHide();
                        myAdapter01.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    MyProgressDialog.dialogHide();
                    Log.e("文章列表", e + "");
                    if (myAdapter01 != null) {
                        myAdapter01.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failure leaves mList1 untouched, so the list keeps showing the rows of the
                // previously loaded class.
                MyProgressDialog.dialogHide();
                // The + "" turns a null message into the text null rather than passing null to
                // Log.e.
                Log.e("首页列表加载", error.getMessage() + "");
            }
        });
    }

    private void initAD() {
        // The slider lives in the inflated layout, so this needs view to be set already.
        mSlider = view.findViewById(R.id.slider);
        advert();
    }

    private void advert() {
        // Keys are captions and values are drawable ids; a repeated caption would overwrite the
        // earlier entry and drop a slide.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("每一滴汗水，都是看得见的精彩", R.drawable.icon_ad_basketball);
        hashMap.put("生命篮球，非常精彩", R.drawable.icon_ad_basketball0);
        hashMap.put("看今朝，方寸赛场发接传扣，尽显英雄本色！", R.drawable.icon_ad_basketball1);
        hashMap.put("激荡着理想的色彩，洋溢着时代的气息", R.drawable.icon_ad_basketball2);
        hashMap.put("助我辉煌,我运动,我健康,有篮球,我飞翔", R.drawable.icon_ad_basketball4);
        // HashMap iterates in hash order, not in put order, so slides appear in an order fixed by
        // the caption hashes rather than the order written above.
        for (String name : hashMap.keySet()) {
            TextSliderView mTS = new TextSliderView(getActivity());
            // Fit scales each drawable to the slide. This fragment is the click listener, but
            // onSliderClick does nothing.
            mTS.description(name).image(hashMap.get(name)).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(this);
            // Each slide carries its own caption in its bundle under the key extra, where a click
            // handler could read it.
            mTS.bundle(new Bundle());
            mTS.getBundle().putString("extra", name);
            mSlider.addSlider(mTS);
        }
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        mSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        // Sets the interval between automatic slide changes to 4000 milliseconds.
        mSlider.setDuration(4000);
        // The page-change callbacks this registers have empty bodies.
        mSlider.addOnPageChangeListener(this);
    }

    /**
     * Wires all thirteen tabs to onClick and creates the single adapter every tab shares;
     * switching tabs changes only the adapter's num and the contents of mList1.
     */
    private void initUI() {
        tv_ymqnews = view.findViewById(R.id.tv_ymqnews);
        tv_ymqnews.setOnClickListener(this);
        tv_ymqmatch = view.findViewById(R.id.tv_ymqmatch);
        tv_ymqmatch.setOnClickListener(this);
        tv_ymqpeople = view.findViewById(R.id.tv_ymqpeople);
        tv_ymqpeople.setOnClickListener(this);
        tv_ymqofficial = view.findViewById(R.id.tv_ymqofficial);
        tv_ymqofficial.setOnClickListener(this);
        tv_nbanews = view.findViewById(R.id.tv_nbanews);
        tv_nbanews.setOnClickListener(this);
        tv_cbanews = view.findViewById(R.id.tv_cbanews);
        tv_cbanews.setOnClickListener(this);
        tv_china_man_basketball = view.findViewById(R.id.tv_china_man_basketball);
        tv_china_man_basketball.setOnClickListener(this);
        tv_china_woman_basketball = view.findViewById(R.id.tv_china_woman_basketball);
        tv_china_woman_basketball.setOnClickListener(this);
        tv_wcbanews = view.findViewById(R.id.tv_wcbanews);
        tv_wcbanews.setOnClickListener(this);
        tv_sjb_news = view.findViewById(R.id.tv_sjb_news);
        tv_sjb_news.setOnClickListener(this);
        tv_football_match = view.findViewById(R.id.tv_football_match);
        tv_football_match.setOnClickListener(this);
        tv_football_woman= view.findViewById(R.id.tv_football_woman);
        tv_football_woman.setOnClickListener(this);
        tv_football_news= view.findViewById(R.id.tv_football_news);
        tv_football_news.setOnClickListener(this);
        ListView ymq_list = view.findViewById(R.id.ymq_list);

        myAdapter01 = new MyAdapter01();
        ymq_list.setAdapter(myAdapter01);
        ymq_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mList1 directly because getItem returns null and the shown
                // code adds no header views to this list.
                MyPostEntity.ListBean listBean = mList1.get(i);
                if (listBean != null) {
                    // Opens the detail screen with the row's class id, sid and title.
                    BDetailActivity.start(getActivity(), listBean.getClassid(), listBean.getSid(), listBean.getTitle());

                }
            }
        });
    }




    @Override
    public void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }


    private void initToolbar() {

        // The toolbar views come from the inflated layout and are made visible here.
        tool_bar_title = view.findViewById(R.id.tool_bar_title);
        tool_bar_title.setVisibility(View.VISIBLE);

        tvshare = view.findViewById(R.id.tv_share1);
        tvshare.setVisibility(View.VISIBLE);
        // setTextSize with a bare number uses sp, so the weather button text is 14sp; its click
        // reaches onClick's tv_share1 case.
        tvshare.setTextSize(14);
        tvshare.setText("天气预报");
        tvshare.setOnClickListener(this);
    }

    /**
     * Every tab case follows one pattern. setnum picks the row icon family: 0 for the FOOTBALL
     * tabs, 1 for the YMQ tabs, 2 for the BASKETBALL tabs. initData1 loads the class id at that
     * tab's index, and all thirteen labels are recoloured so only the clicked one gets the
     * highlight colour. A new tab must be added to every case's colour block as well as its own.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sjb_news:
                myAdapter01.setnum(0);
                // The icon set by setnum shows only once this request's answer calls
                // notifyDataSetChanged and the rows are redrawn.
                initData1(Constants.FOOTBALL[0]);
                tv_ymqnews.setTextColor(Color.parseColor("#000000"));
                tv_ymqmatch.setTextColor(Color.parseColor("#000000"));
                tv_ymqpeople.setTextColor(Color.parseColor("#000000"));
                tv_ymqofficial.setTextColor(Color.parseColor("#000000"));
                tv_nbanews.setTextColor(Color.parseColor("#000000"));
                tv_cbanews.setTextColor(Color.parseColor("#000000"));
                tv_china_man_basketball.setTextColor(Color.parseColor("#000000"));
                tv_china_woman_basketball.setTextColor(Color.parseColor("#000000"));
                tv_wcbanews.setTextColor(Color.parseColor("#000000"));


                tv_sjb_news.setTextColor(Color.parseColor("#f9743c"));
                tv_football_match.setTextColor(Color.parseColor("#000000"));
                tv_football_woman.setTextColor(Color.parseColor("#000000"));
                tv_football_news.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.tv_football_match:
                myAdapter01.setnum(0);
                initData1(Constants.FOOTBALL[1]);
                tv_ymqnews.setTextColor(Color.parseColor("#000000"));
                tv_ymqmatch.setTextColor(Color.parseColor("#000000"));
                tv_ymqpeople.setTextColor(Color.parseColor("#000000"));
                tv_ymqofficial.setTextColor(Color.parseColor("#000000"));
                tv_nbanews.setTextColor(Color.parseColor("#000000"));
                tv_cbanews.setTextColor(Color.parseColor("#000000"));
                tv_china_man_basketball.setTextColor(Color.parseColor("#000000"));
                tv_china_woman_basketball.setTextColor(Color.parseColor("#000000"));
                tv_wcbanews.setTextColor(Color.parseColor("#000000"));


                tv_sjb_news.setTextColor(Color.parseColor("#000000"));
                tv_football_match.setTextColor(Color.parseColor("#f9743c"));
                tv_football_woman.setTextColor(Color.parseColor("#000000"));
                tv_football_news.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.tv_football_woman:
                myAdapter01.setnum(0);
                initData1(Constants.FOOTBALL[2]);
                tv_ymqnews.setTextColor(Color.parseColor("#000000"));
                tv_ymqmatch.setTextColor(Color.parseColor("#000000"));
                tv_ymqpeople.setTextColor(Color.parseColor("#000000"));
                tv_ymqofficial.setTextColor(Color.parseColor("#000000"));
                tv_nbanews.setTextColor(Color.parseColor("#000000"));
                tv_cbanews.setTextColor(Color.parseColor("#000000"));
                tv_china_man_basketball.setTextColor(Color.parseColor("#000000"));
                tv_china_woman_basketball.setTextColor(Color.parseColor("#000000"));
                tv_wcbanews.setTextColor(Color.parseColor("#000000"));


                tv_sjb_news.setTextColor(Color.parseColor("#000000"));
                tv_football_match.setTextColor(Color.parseColor("#000000"));
                tv_football_woman.setTextColor(Color.parseColor("#f9743c"));
                tv_football_news.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.tv_football_news:
                myAdapter01.setnum(0);
                initData1(Constants.FOOTBALL[3]);
                tv_ymqnews.setTextColor(Color.parseColor("#000000"));
                tv_ymqmatch.setTextColor(Color.parseColor("#000000"));
                tv_ymqpeople.setTextColor(Color.parseColor("#000000"));
                tv_ymqofficial.setTextColor(Color.parseColor("#000000"));
                tv_nbanews.setTextColor(Color.parseColor("#000000"));
                tv_cbanews.setTextColor(Color.parseColor("#000000"));
                tv_china_man_basketball.setTextColor(Color.parseColor("#000000"));
                tv_china_woman_basketball.setTextColor(Color.parseColor("#000000"));
                tv_wcbanews.setTextColor(Color.parseColor("#000000"));

                tv_sjb_news.setTextColor(Color.parseColor("#000000"));
                tv_football_match.setTextColor(Color.parseColor("#000000"));
                tv_football_woman.setTextColor(Color.parseColor("#000000"));
                tv_football_news.setTextColor(Color.parseColor("#f9743c"));
                break;
            case R.id.tv_ymqnews:
                myAdapter01.setnum(1);

                tv_ymqnews.setTextColor(Color.parseColor("#f9743c"));
                tv_ymqmatch.setTextColor(Color.parseColor("#000000"));
                tv_ymqpeople.setTextColor(Color.parseColor("#000000"));
                tv_ymqofficial.setTextColor(Color.parseColor("#000000"));
                tv_nbanews.setTextColor(Color.parseColor("#000000"));
                tv_cbanews.setTextColor(Color.parseColor("#000000"));
                tv_china_man_basketball.setTextColor(Color.parseColor("#000000"));
                tv_china_woman_basketball.setTextColor(Color.parseColor("#000000"));
                tv_wcbanews.setTextColor(Color.parseColor("#000000"));

                tv_sjb_news.setTextColor(Color.parseColor("#000000"));
                tv_football_match.setTextColor(Color.parseColor("#000000"));
                tv_football_woman.setTextColor(Color.parseColor("#000000"));
                tv_football_news.setTextColor(Color.parseColor("#000000"));

                // Here the request is sent after recolouring rather than before; the order makes
                // no visible difference, because the answer's callback runs later, not inside
                // initData1.
                initData1(Constants.YMQ[0]);
                break;
            case R.id.tv_ymqmatch:
                myAdapter01.setnum(1);
                initData1(Constants.YMQ[1]);
                tv_ymqnews.setTextColor(Color.parseColor("#000000"));
                tv_ymqmatch.setTextColor(Color.parseColor("#f9743c"));
                tv_ymqpeople.setTextColor(Color.parseColor("#000000"));
                tv_ymqofficial.setTextColor(Color.parseColor("#000000"));
                tv_nbanews.setTextColor(Color.parseColor("#000000"));
                tv_cbanews.setTextColor(Color.parseColor("#000000"));
                tv_china_man_basketball.setTextColor(Color.parseColor("#000000"));
                tv_china_woman_basketball.setTextColor(Color.parseColor("#000000"));
                tv_wcbanews.setTextColor(Color.parseColor("#000000"));

                tv_sjb_news.setTextColor(Color.parseColor("#000000"));
                tv_football_match.setTextColor(Color.parseColor("#000000"));
                tv_football_woman.setTextColor(Color.parseColor("#000000"));
                tv_football_news.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.tv_ymqpeople:
                myAdapter01.setnum(1);
                initData1(Constants.YMQ[2]);
                tv_ymqnews.setTextColor(Color.parseColor("#000000"));
                tv_ymqmatch.setTextColor(Color.parseColor("#000000"));
                tv_ymqpeople.setTextColor(Color.parseColor("#f9743c"));
                tv_ymqofficial.setTextColor(Color.parseColor("#000000"));
                tv_nbanews.setTextColor(Color.parseColor("#000000"));
                tv_cbanews.setTextColor(Color.parseColor("#000000"));
                tv_china_man_basketball.setTextColor(Color.parseColor("#000000"));
                tv_china_woman_basketball.setTextColor(Color.parseColor("#000000"));
                tv_wcbanews.setTextColor(Color.parseColor("#000000"));

                tv_sjb_news.setTextColor(Color.parseColor("#000000"));
                tv_football_match.setTextColor(Color.parseColor("#000000"));
                tv_football_woman.setTextColor(Color.parseColor("#000000"));
                tv_football_news.setTextColor(Color.parseColor("#000000"));

                break;
            case R.id.tv_ymqofficial:
                myAdapter01.setnum(1);
                initData1(Constants.YMQ[3]);
                tv_ymqnews.setTextColor(Color.parseColor("#000000"));
                tv_ymqmatch.setTextColor(Color.parseColor("#000000"));
                tv_ymqpeople.setTextColor(Color.parseColor("#000000"));
                tv_ymqofficial.setTextColor(Color.parseColor("#f9743c"));
                tv_nbanews.setTextColor(Color.parseColor("#000000"));
                tv_cbanews.setTextColor(Color.parseColor("#000000"));
                tv_china_man_basketball.setTextColor(Color.parseColor("#000000"));
                tv_china_woman_basketball.setTextColor(Color.parseColor("#000000"));
                tv_wcbanews.setTextColor(Color.parseColor("#000000"));

                tv_sjb_news.setTextColor(Color.parseColor("#000000"));
                tv_football_match.setTextColor(Color.parseColor("#000000"));
                tv_football_woman.setTextColor(Color.parseColor("#000000"));
                tv_football_news.setTextColor(Color.parseColor("#000000"));

                break;
            case R.id.tv_nbanews:
                myAdapter01.setnum(2);
                initData1(Constants.BASKETBALL[0]);
                tv_ymqnews.setTextColor(Color.parseColor("#000000"));
                tv_ymqmatch.setTextColor(Color.parseColor("#000000"));
                tv_ymqpeople.setTextColor(Color.parseColor("#000000"));
                tv_ymqofficial.setTextColor(Color.parseColor("#000000"));
                tv_nbanews.setTextColor(Color.parseColor("#f9743c"));
                tv_cbanews.setTextColor(Color.parseColor("#000000"));
                tv_china_man_basketball.setTextColor(Color.parseColor("#000000"));
                tv_china_woman_basketball.setTextColor(Color.parseColor("#000000"));
                tv_wcbanews.setTextColor(Color.parseColor("#000000"));

                tv_sjb_news.setTextColor(Color.parseColor("#000000"));
                tv_football_match.setTextColor(Color.parseColor("#000000"));
                tv_football_woman.setTextColor(Color.parseColor("#000000"));
                tv_football_news.setTextColor(Color.parseColor("#000000"));

                break;
            case R.id.tv_cbanews:
                myAdapter01.setnum(2);
                initData1(Constants.BASKETBALL[1]);
                tv_ymqnews.setTextColor(Color.parseColor("#000000"));
                tv_ymqmatch.setTextColor(Color.parseColor("#000000"));
                tv_ymqpeople.setTextColor(Color.parseColor("#000000"));
                tv_ymqofficial.setTextColor(Color.parseColor("#000000"));
                tv_nbanews.setTextColor(Color.parseColor("#000000"));
                tv_cbanews.setTextColor(Color.parseColor("#f9743c"));
                tv_china_man_basketball.setTextColor(Color.parseColor("#000000"));
                tv_china_woman_basketball.setTextColor(Color.parseColor("#000000"));
                tv_wcbanews.setTextColor(Color.parseColor("#000000"));

                tv_sjb_news.setTextColor(Color.parseColor("#000000"));
                tv_football_match.setTextColor(Color.parseColor("#000000"));
                tv_football_woman.setTextColor(Color.parseColor("#000000"));
                tv_football_news.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.tv_china_man_basketball:
                myAdapter01.setnum(2);
                initData1(Constants.BASKETBALL[2]);
                tv_ymqnews.setTextColor(Color.parseColor("#000000"));
                tv_ymqmatch.setTextColor(Color.parseColor("#000000"));
                tv_ymqpeople.setTextColor(Color.parseColor("#000000"));
                tv_ymqofficial.setTextColor(Color.parseColor("#000000"));
                tv_nbanews.setTextColor(Color.parseColor("#000000"));
                tv_cbanews.setTextColor(Color.parseColor("#000000"));
                tv_china_man_basketball.setTextColor(Color.parseColor("#f9743c"));
                tv_china_woman_basketball.setTextColor(Color.parseColor("#000000"));
                tv_wcbanews.setTextColor(Color.parseColor("#000000"));

                tv_sjb_news.setTextColor(Color.parseColor("#000000"));
                tv_football_match.setTextColor(Color.parseColor("#000000"));
                tv_football_woman.setTextColor(Color.parseColor("#000000"));
                tv_football_news.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.tv_china_woman_basketball:
                myAdapter01.setnum(2);
                initData1(Constants.BASKETBALL[3]);
                tv_ymqnews.setTextColor(Color.parseColor("#000000"));
                tv_ymqmatch.setTextColor(Color.parseColor("#000000"));
                tv_ymqpeople.setTextColor(Color.parseColor("#000000"));
                tv_ymqofficial.setTextColor(Color.parseColor("#000000"));
                tv_nbanews.setTextColor(Color.parseColor("#000000"));
                tv_cbanews.setTextColor(Color.parseColor("#000000"));
                tv_china_man_basketball.setTextColor(Color.parseColor("#000000"));
                tv_china_woman_basketball.setTextColor(Color.parseColor("#f9743c"));
                tv_wcbanews.setTextColor(Color.parseColor("#000000"));

                tv_sjb_news.setTextColor(Color.parseColor("#000000"));
                tv_football_match.setTextColor(Color.parseColor("#000000"));
                tv_football_woman.setTextColor(Color.parseColor("#000000"));
                tv_football_news.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.tv_wcbanews:
                myAdapter01.setnum(2);
                // Index 4 here means Constants.BASKETBALL needs at least five ids, and FOOTBALL
                // and YMQ at least four each, or the array lookups throw
                // ArrayIndexOutOfBoundsException.
                initData1(Constants.BASKETBALL[4]);
                tv_ymqnews.setTextColor(Color.parseColor("#000000"));
                tv_ymqmatch.setTextColor(Color.parseColor("#000000"));
                tv_ymqpeople.setTextColor(Color.parseColor("#000000"));
                tv_ymqofficial.setTextColor(Color.parseColor("#000000"));
                tv_nbanews.setTextColor(Color.parseColor("#000000"));
                tv_cbanews.setTextColor(Color.parseColor("#000000"));
                tv_china_man_basketball.setTextColor(Color.parseColor("#000000"));
                tv_china_woman_basketball.setTextColor(Color.parseColor("#000000"));
                tv_wcbanews.setTextColor(Color.parseColor("#f9743c"));

                tv_sjb_news.setTextColor(Color.parseColor("#000000"));
                tv_football_match.setTextColor(Color.parseColor("#000000"));
                tv_football_woman.setTextColor(Color.parseColor("#000000"));
                tv_football_news.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.tv_share1:
                // The weather button starts WearthActivity on top of the current activity.
                Intent intent = new Intent(getActivity(), WearthActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Each view brings its own slider, so this one's auto-cycle timer stops with its view.
        mSlider.stopAutoCycle();
        super.onDestroyView();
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

    /**
     * An inner, non-static class so it can read mList1 and inflater from the fragment; num holds
     * the icon family chosen by setnum and starts at 0.
     */
    public class MyAdapter01 extends BaseAdapter {
        private int num;

        @Override
        public int getCount() {

            // The count comes straight from mList1, so the clear and addAll in initData1 need only
            // notifyDataSetChanged to take effect.
            return mList1.size();
        }

        public void setnum(int num) {
            this.num = num;
        }

        @Override
        public Object getItem(int i) {
            // Returns null here and id 0 below for every row; the item click listener looks rows
            // up in mList1 instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // Inflating with a null parent means the row root's layout_ attributes are not
                // applied. The ViewHolder stored as the tag saves the four lookups whenever
                // ListView hands back a recycled row.
                convertView = inflater.inflate(R.layout.layout_xinwen, null);
                viewHolder = new ViewHolder();
                viewHolder.title = convertView.findViewById(R.id.title);
                viewHolder.subtitle = convertView.findViewById(R.id.subtitle);
                viewHolder.time = convertView.findViewById(R.id.time);
                viewHolder.img = convertView.findViewById(R.id.xinwen_img);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Every row gets the same icon, chosen by num; a value outside 0 to 2 leaves whatever
            // image the recycled row showed last.
            switch (num) {
                case 0:
                    viewHolder.img.setImageResource(R.drawable.zq);
                    break;
                case 1:
                    viewHolder.img.setImageResource(R.drawable.ymq);
                    break;
                case 2:
                    viewHolder.img.setImageResource(R.drawable.nba);
                    break;
            }
            viewHolder.title.setText(mList1.get(i).getTitle());
            // The subtitle view is filled with the title as well.
            viewHolder.subtitle.setText(mList1.get(i).getTitle());
            // newstime must be a decimal string that fits in a long; null or any other text makes
            // parseLong throw inside getView. The parsed number is passed to
            // DateFormatUtils.formatWithYMDHms for display.
            String ymdHms = DateFormatUtils.formatWithYMDHms(Long.parseLong(mList1.get(i).getNewstime()));
            viewHolder.time.setText(ymdHms);

            return convertView;
        }
    }

    /**
     * Holds one row's four views and is stored as the row's tag; the enclosing class reads its
     * private fields directly, which Java allows within one top-level class.
     */
    static class ViewHolder {
        private TextView title;
        private TextView subtitle;
        private TextView time;
        private ImageView img;
    }
}
