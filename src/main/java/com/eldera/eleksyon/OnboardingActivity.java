/*
 * Shows a two-page swipeable onboarding screen. onCreate sets the content view, asks Google Play
 * services to update the security provider (failures are only printed), runs a shared activity
 * setup, then builds the pager. The inner adapter reads the activity's layoutIds to get the page
 * count and the layout to inflate for each position. It picks each page's image from the tablet
 * flag and the current orientation. On a configuration change the pager is rebuilt, so pages are
 * inflated again for the new orientation.
 */
package com.eldera.eleksyon;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

public class OnboardingActivity extends AppCompatActivity{

    private ViewPager pager;

    /**
     * Layout resources in page order; the array length is the adapter's page count, and index 0
     * gets the first-page handling in instantiateItem while every other index gets the second-page
     * handling.
     */
    private int[] layoutIds;

    private Context context;

    private OnboardingPagerAdapter adapter;

    /**
     * Must run after setContentView because it looks up view_pager in the inflated layout; each
     * call replaces layoutIds and the adapter with fresh ones.
     */
    private void setupPager(){
        pager = (ViewPager) findViewById(R.id.view_pager);

        layoutIds = new int[]{R.layout.layout_onboarding_one, R.layout.layout_onboarding_two};

        adapter = new OnboardingPagerAdapter(this);

        pager.setAdapter(adapter);

        pager.addOnPageChangeListener(pageChangeListener);
    }

    private void setupOptional(){

    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrolled(int pos, float arg1, int arg2) {


        }

        @Override
        public void onPageScrollStateChanged(int pos) {

        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new adapter makes the pager inflate its pages again, so the tablet images and the
        // bottom margin of the settings text match the new orientation.
        setupPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        setContentView(R.layout.activity_onboarding);

        // Updates the platform security provider through Google Play services; if it cannot be
        // updated, the stack trace is printed and onboarding continues.
        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch ( GooglePlayServicesRepairableException e ) {
            e.printStackTrace();
        } catch ( GooglePlayServicesNotAvailableException e ) {
            e.printStackTrace();
        }


        setup.ActivitySetup.apply(this);

        setupPager();
        setupOptional();
    }

    /**
     * Pages are plain Views: instantiateItem returns the inflated view itself as the page key,
     * isViewFromObject matches keys by identity, and destroyItem removes that same view.
     */
    public class OnboardingPagerAdapter extends PagerAdapter{

        private Context context;

        private LayoutInflater inflater;

        public OnboardingPagerAdapter(Context context){
            this.context = context;
        }

        @Override
        public int getCount() {
            return layoutIds.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added by hand, so the view is attached to
            // the pager container exactly once.
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int currentLayoutId = layoutIds[position];
            View view = inflater.inflate(currentLayoutId, container, false);
            container.addView(view);

            ImageView mImageView = (ImageView) view.findViewById(R.id.imageview_info);

            // First page: tablets choose the landscape or portrait image from the current
            // orientation, while phones request portrait and always show the mobile image.
            if(position == 0){
                if (context.getResources().getBoolean(R.bool.isTablet)) {
                    boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

                    if(landscape){
                        mImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.onboading_tab_landscape));
                    }else{
                        mImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.onboading_tab_portrait));
                    }
                }else{
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.onboarding_mobile));
                }
            }else{
                // Second page: both links get underlined text, and the bottom margin of the
                // settings link depends on device and orientation (tablet landscape 150, tablet
                // portrait 200, phone 150, in pixels).
                TextView tvSkip = (TextView) view.findViewById(R.id.textview_skip);
                TextView tvGotoSettings = (TextView) view.findViewById(R.id.textview_goto_settings);

                String sourceSkip = "<u>skip</u>";

                tvSkip.setText(Html.fromHtml(sourceSkip));

                String sourceSettings = "<u>Go to Settings</u>";

                tvGotoSettings.setText(Html.fromHtml(sourceSettings));

                if (context.getResources().getBoolean(R.bool.isTablet)) {
                    boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

                    if(landscape){
                        mImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.onboading_tab_landscape_2));

                        // The cast requires textview_goto_settings to sit directly inside a
                        // RelativeLayout; any other parent layout throws ClassCastException here.
                        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) tvGotoSettings.getLayoutParams();
                        mLayoutParams.setMargins(0, 0, 0, 150);

                        // Setting the params back makes the view apply the changed margin.
                        tvGotoSettings.setLayoutParams(mLayoutParams);
                        findViewById(R.id.textview_skip);
                        findViewById(R.id.textview_goto_settings);

                    }else{
                        mImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.onboading_tab_portrait_2));

                        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) tvGotoSettings.getLayoutParams();
                        mLayoutParams.setMargins(0, 0, 0, 200);

                        tvGotoSettings.setLayoutParams(mLayoutParams);
                        findViewById(R.id.textview_skip);
                        findViewById(R.id.textview_goto_settings);
                    }
                }else{
                    mImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.onboarding_mobile_2));

                    RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) tvGotoSettings.getLayoutParams();
                    mLayoutParams.setMargins(0, 0, 0, 150);

                    tvGotoSettings.setLayoutParams(mLayoutParams);
                    findViewById(R.id.textview_skip);
                    findViewById(R.id.textview_goto_settings);
                }

                tvSkip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                tvGotoSettings.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping "Go to Settings" closes the onboarding activity.
                        finish();
                    }
                });
            }

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this page when the pager drops it.
            container.removeView((View) object);
        }
    }
}
