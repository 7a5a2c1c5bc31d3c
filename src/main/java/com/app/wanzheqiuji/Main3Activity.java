/*
 * Builds a demo screen with an auto-cycling image banner on top and a fixed 20-row animated list
 * below. onCreate inflates the layout, and initView then looks up both views before advert fills
 * the slider and recy configures the RecyclerView, so the lookups must come first. Slider clicks
 * and page changes are routed to this activity but do nothing. onDestroy stops the banner's
 * automatic cycling before teardown.
 */
package com.app.wanzheqiuji;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.HashMap;

import jp.wasabeef.recyclerview.animators.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.adapters.SlideInRightAnimationAdapter;

public class Main3Activity extends Activity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener{

    private SliderLayout mSlider;
    private RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        initView();
    }

    /**
     * Each caption is a map key for its drawable, so a repeated caption would replace the earlier
     * entry. HashMap iteration order is unspecified, so slides need not appear in the order they
     * are put here.
     */
    private void advert() {
        HashMap<String, Integer> file_maps = new HashMap<>();
        file_maps.put("每一滴汗水，都是看得见的精彩", R.drawable.icon_ad_basketball);
        file_maps.put("世界杯非常足球，非常精彩", R.drawable.icon_ad_football0);
        file_maps.put("看今朝，方寸赛场发接传扣，尽显英雄本色！", R.drawable.icon_ad_pq);
        file_maps.put("激荡着理想的色彩，洋溢着时代的气息", R.drawable.icon_ad_ymq);
        file_maps.put("助我辉煌,我运动,我健康,有乒乓,我飞翔", R.drawable.icon_ad_pp);

        for (String name : file_maps.keySet()) {
            TextSliderView mTS = new TextSliderView(this);
            mTS
                    .description(name)
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            // The bundle must be attached before getBundle is used, because the caption is stored
            // in it under the key "extra".
            mTS.bundle(new Bundle());
            mTS.getBundle().putString("extra", name);

            mSlider.addSlider(mTS);
        }

        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);   //设置指示器在右下
        mSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);          //设置页面切换效果
        mSlider.setCustomAnimation(new DescriptionAnimation());       //动画
        // This is the interval between automatic page changes, in milliseconds, so each slide
        // stays for 4 seconds.
        mSlider.setDuration(4000);
        mSlider.addOnPageChangeListener(this);

    }

    private void initView() {
        mSlider = findViewById(R.id.slider);
        recycler = findViewById(R.id.recycler);
        advert();
        recy();
    }

    /**
     * MyAdapter is wrapped twice, first for slide-in-from-right and then for fade-in, so rows get
     * both effects as they first appear. The list is vertical with a divider between rows.
     */
    private void recy() {
        SlideInRightAnimationAdapter animAdapter = new SlideInRightAnimationAdapter(new MyAdapter());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycler.setAdapter(new AlphaInAnimationAdapter(animAdapter));
    }

    @Override
    protected void onDestroy() {
        // The slider's auto-cycle timer would otherwise keep firing and hold this activity.
        mSlider.stopAutoCycle();
        super.onDestroy();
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
     * Serves a fixed 20 rows with no backing data; for example, position 3 shows "recycler标题3".
     */
    class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Because it is inflated without a parent, the layout width and height declared on the
            // item's root view are not applied.
            View layout = LayoutInflater.from(Main3Activity.this).inflate(R.layout.item_collect, null);
            MyHolder myHolder = new MyHolder(layout);
            return myHolder;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            holder.title.setText("recycler标题" + position);
        }

        @Override
        public int getItemCount() {
            return 20;
        }
    }

    /**
     * Looks up the title view once per holder, so binding only sets text and does not search the
     * view tree again.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public MyHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_item_title);
        }
    }
}
