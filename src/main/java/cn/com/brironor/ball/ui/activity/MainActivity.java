/*
 * Hosts the app's five main screens: loadView fills a TabFragmentHost with one fragment per tab
 * and wires a BottomBar whose tab ids switch the host to the matching index. onCreate also opens
 * LunchActivity on top and requests permissions through Constants. A reply to request 123 finishes
 * the activity when Constants.getExternal still returns false. A "goMatch" EventBus string only
 * sets a flag, which the next onResume consumes by selecting the activity tab.
 */
package cn.com.brironor.ball.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.ui.fragment.HomeFragment;
import cn.com.brironor.ball.ui.fragment.IntegralFragment;
import cn.com.brironor.ball.ui.fragment.MatchFragment;
import cn.com.brironor.ball.ui.fragment.NearbyFaFragment;
import cn.com.brironor.ball.ui.fragment.OtherFragment;
import cn.com.brironor.ball.util.Constants;
import cn.com.brironor.ball.util.base.BaseActivity;
import cn.com.imageselect.util.fragment.Tab;
import cn.com.imageselect.util.fragment.TabFragmentHost;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.sj.mymodule.BaseModuleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    BottomBar bottomBar;
    RelativeLayout framentrela;
    private TabFragmentHost mTabHost;
    private List<Tab> mTabs = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Titles in the same order as mTabs, because the loop uses tab[i] as the key for the i-th
     * tab's icon, so both must stay aligned and equal in length.
     */
    String[] tab={"首页","附近","活动","积分商城","我的"};
    Map<String,ImageView>map=new HashMap<>();
    /**
     * Set by handleEvent and cleared by onResume, so a "goMatch" event received while this
     * activity is in the background switches tabs only once it returns to the front.
     */
    boolean isGo=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Launched before the tab views are built, so LunchActivity appears over this activity as
        // soon as it starts.
        startActivity(new Intent(this,LunchActivity.class));
        hideStatueBar(1);
        Constants.getPermission(Constants.internet,this);
        loadView();
        BaseModuleUtil.startActivity(this, new BaseModuleUtil.ImpStartLister() {
            @Override
            public void start() {

            }
        });
    }
    @Override
    @SuppressLint("NewApi")
    protected void loadView() {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated call to loadView from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        framentrela= findViewById(R.id.framerela);
        mInflater = LayoutInflater.from(this);
        bottomBar = findViewById(R.id.bottomBar);
        mTabHost= findViewById(R.id.tabhost);
        mTabHost.setup(this,getSupportFragmentManager(),R.id.realtabcontent);
        Tab home=new Tab("首页",R.drawable.ic_launcher,HomeFragment.class);
        Tab find=new Tab("附近",R.drawable.ic_launcher,NearbyFaFragment.class);
        Tab match=new Tab("活动",R.drawable.ic_launcher,MatchFragment.class);
        Tab shop=new Tab("积分商城",R.drawable.ic_launcher,IntegralFragment.class);
        Tab account=new Tab("我的",R.drawable.ic_launcher,OtherFragment.class);
        mTabs.add(home);
        mTabs.add(find);
        mTabs.add(match);
        mTabs.add(shop);
        mTabs.add(account);
        // Each Tab gets its own inflated view_tab indicator with its icon and title; the title
        // also serves as the tab spec tag, and the position in mTabs is the index later passed to
        // setCurrentTab.
        for (int i=0;i<mTabs.size();i++){
            View tabView=mInflater.inflate(R.layout.view_tab,null);
            ImageView icon= tabView.findViewById(R.id.icon_tab);
            map.put(tab[i],icon);
            TextView indicator= tabView.findViewById(R.id.txt_indicator);
            icon.setImageResource(mTabs.get(i).getIcon());
            indicator.setText(mTabs.get(i).getTitle());
            mTabHost.addTab(mTabHost.newTabSpec(mTabs.get(i).getTitle())
                    .setIndicator(tabView),mTabs.get(i).getFragment(),null);
        }
        mTabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                // Indices follow the order tabs were added to mTabs: 0 home, 1 nearby, 2 match, 3
                // integral, 4 other; a tab id outside these five leaves the current tab unchanged.
                if (tabId == R.id.tab_home) {
                    mTabHost.setCurrentTab(0);
                } else if (tabId == R.id.tab_nearby) {
                    mTabHost.setCurrentTab(1);
                } else if (tabId == R.id.tab_match) {
                    mTabHost.setCurrentTab(2);
                }  else if (tabId == R.id.tab_integral) {
                    EventBus.getDefault().post("integralOnResume");
                    mTabHost.setCurrentTab(3);
                }else if (tabId == R.id.tab_other) {
                    mTabHost.setCurrentTab(4);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode==123&&!Constants.getExternal(this)){
            Toast.makeText(MainActivity.this,"缺少必要权限",Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void handleEvent(String msg){
        // Every String posted on the bus reaches this method; only "goMatch" has an effect.
        if (msg.equals("goMatch")){
            isGo=true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isGo){
            // Selecting on the bottom bar runs its listener, which sets the host to index 2, so
            // the bar and the shown fragment stay in step.
            bottomBar.selectTabWithId(R.id.tab_match);
            isGo=false;
        }
    }
}
