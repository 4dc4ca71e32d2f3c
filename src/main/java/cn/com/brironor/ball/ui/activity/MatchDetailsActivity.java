/*
 * Shows one activity's details, members and comments, and lets the user comment on it, sign up, or
 * open a route to its place. Every request goes through httpModel with this class as listener, and
 * doResult tells replies apart by request code: 10001 loads the details, 10002 posts a comment and
 * 10003 joins. Both non-detail replies end by calling loadData again, as do pull-to-refresh,
 * load-more and the "loading" EventBus string, so the screen is rebuilt from a fresh detail reply.
 * The id extra is read in loadView before onCreate calls loadData.
 */
package cn.com.brironor.ball.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.bean.MatchCommentBean;
import cn.com.brironor.ball.bean.MatchJoinPeopleBean;
import cn.com.brironor.ball.ui.adapter.MatchCommentAdapter;
import cn.com.brironor.ball.ui.adapter.MatchPeopleAdapter;
import cn.com.brironor.ball.util.AndroidBug5497Workaround;
import cn.com.brironor.ball.util.Constants;
import cn.com.brironor.ball.util.base.BaseActivity;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.brironor.ball.util.maputil.MapUtil;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class MatchDetailsActivity extends BaseActivity implements RequestCallbackListener{
    /**
     * Created with this activity as callback, so every reply arrives in doResult or onErr on this
     * object.
     */
    HttpModel httpModel=new HttpModel(this);
    MapUtil mapUtil=new MapUtil();
    @BindView(R.id.matchdetails_head)
    ImageView head;
    @BindView(R.id.matchdetails_sigup)
    ImageView sigup;
    @BindView(R.id.matchdetails_username)
    TextView userName;
    @BindView(R.id.matchdetails_money)
    TextView money;
    @BindView(R.id.matchdetails_project)
    TextView project;
    @BindView(R.id.matchdetails_time)
    TextView time;
    @BindView(R.id.matchdetails_stoptime)
    TextView stopTime;
    @BindView(R.id.matchdetails_gridview)
    GridView gridView;
    @BindView(R.id.matchdetails_listview)
    ListView listview;
    @BindView(R.id.matchdetails_peoplenum)
    TextView peopleNum;
    @BindView(R.id.matchdetails_content)
    TextView content;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.matchdetails_edittext)
    EditText editText;
    @BindView(R.id.all_linear)
    LinearLayout linear;
    List<MatchCommentBean> commentBeans;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Place coordinates from the last detail reply; null until the first one succeeds.
     */
    LatLng endLng;
    /**
     * id comes from the intent and keys every request; isSigup holds the isSign value of the last
     * detail reply.
     */
    private String id,isSigup;
    MatchPeopleAdapter adapter;
    MatchCommentAdapter commentAdapter;
    List<MatchJoinPeopleBean>peopleBeans;
    /**
     * Last fix delivered by the MapUtil location listener; stays null until one arrives, which the
     * route click checks.
     */
    private BDLocation location;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchdetails);
        AndroidBug5497Workaround.assistActivity(this);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("活动详情");
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send key is consumed; returning false for other actions leaves them to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String editString=editText.getText().toString().trim();
                    if (TextUtils.isEmpty(editString)){
                        showToast("请输入要搜索的内容");
                    }else {
                        // Without a login the comment is not sent and Constants.loading is called
                        // instead; the typed text stays in the field.
                        if (!Constants.isLoging()){
                            Constants.loading(MatchDetailsActivity.this);
                        }else {
                            // The reply with code 10002 triggers a reload, which is how the new
                            // comment appears in the list.
                            httpModel.addPl(id,editString,10002);
                            hideSoftKeyboard();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Sets a 20000 ms upper limit on the refresh indicator; doResult and onErr close
                // it as soon as any reply arrives.
                refreshLayout.finishRefresh(20000);
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more has no paging: it repeats the full detail request, the same as a
                // refresh.
                refreshLayout.finishLoadMore(20000);
                loadData();
            }
        });
        // Read here, before onCreate calls loadData, because getMatchDetails needs it.
        id=getIntent().getStringExtra("id");
        mapUtil.setLocationListenerHander(new MapUtil.LocationListenerHander() {
            @Override
            public void BDLocation(BDLocation bdLocation) {
                location=bdLocation;
            }
        });
        // Starts location updates for the listener registered just above, so the listener is in
        // place before any fix can arrive.
        mapUtil.initMap(this);
    }

    @Override
    protected void loadData() {
        httpModel.getMatchDetails(id,10001);
    }
    @OnClick({R.id.matchdetails_sigup,R.id.linear})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.matchdetails_sigup:
                if (!Constants.isLoging()){
                    Constants.loading(this);
                    return;
                }
                // Only the value "1" sends a join request; with "0" or "2" the click does nothing.
                if (isSigup.equals("1")){
                    showProgressDialog("请稍后");
                    httpModel.joinMatch(id,10003);
                }
                break;
            case R.id.linear:
                // no location fix yet, so there is no start point for the route
                if (location == null) {
                    return;
                }
                Intent intent=new Intent(MatchDetailsActivity.this,MapActivity.class);
                intent.putExtra("start",new LatLng(location.getLatitude(),location.getLongitude()));
                intent.putExtra("end",endLng);
                startActivity(intent);
                break;
        }
    }
    // 收起键盘
    private void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void doResult(String result, int type) {
        try {
            // Indicators and the dialog are closed for every reply before parsing, so they close
            // even when the reply is an error or fails to parse.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            JSONObject res=new JSONObject(result);
            // Only code "1" counts as success; otherwise the server's msg is shown and nothing
            // else changes.
            if (res.getString("code").equals("1")){
                if (type == 10001) {
                    JSONObject data=res.getJSONObject("data");
                    linear.setVisibility(View.VISIBLE);
                    name.setText(data.getString("cname"));
                    address.setText(data.getString("cadd"));
                    userName.setText("组织者:"+data.getString("userName"));
                    ImageSelectUtil.showImg(head,data.getString("headUrl"));
                    project.setText("项目:"+data.getString("name"));
                    // time holds comma-separated parts: "a,b,c" is shown as 活动时间:a b-c.
                    String[]times=data.getString("time").split(",");
                    time.setText("活动时间:"+times[0]+" "+times[1]+"-"+times[2]);
                    stopTime.setText("报名截止时间:"+data.getString("ofTime"));
                    money.setText("费用:"+data.getString("cost"));
                    isSigup=data.getString("isSign");
                    // xy is longitude first: "116.4,39.9" gives LatLng(39.9, 116.4); both parts
                    // pass through Float, so precision beyond a float is lost before the LatLng is
                    // built.
                    endLng=new LatLng(Float.valueOf(data.getString("xy").split(",")[1]),Float.valueOf(data.getString("xy").split(",")[0]));
                    // Each of the three known values picks a sign-up image; any other value keeps
                    // the previous image.
                    switch (isSigup){
                        case "0":
                            sigup.setImageResource(R.drawable.match_signup_close);
                            break;
                        case "1":
                            sigup.setImageResource(R.drawable.match_signup);
                            break;
                        case "2":
                            sigup.setImageResource(R.drawable.matchdetails_sigup_yes);
                            break;
                    }
                    content.setText(data.getString("introduce"));
                    peopleNum.setText("已报名成员 "+data.getString("joinNum")+"/"+data.getString("num"));
                    JSONArray allpeople=data.getJSONArray("list");
                    peopleBeans=new ArrayList<>();
                    // Each array element is parsed with fastjson into a bean; the lists and
                    // adapters are rebuilt on every detail reply, replacing the previous ones.
                    for (int i=0;i<allpeople.length();i++){
                        MatchJoinPeopleBean peopleBean=JSON.parseObject(allpeople.getString(i),MatchJoinPeopleBean.class);
                        peopleBeans.add(peopleBean);
                    }
                    adapter=new MatchPeopleAdapter(peopleBeans,this);
                    gridView.setAdapter(adapter);
                    JSONArray comment=data.getJSONArray("pl");
                    commentBeans=new ArrayList<>();
                    for (int i=0;i<comment.length();i++){
                        MatchCommentBean commentBean=JSON.parseObject(comment.getString(i),MatchCommentBean.class);
                       commentBeans.add(commentBean);
                    }
                    commentAdapter=new MatchCommentAdapter(commentBeans,this);
                    listview.setAdapter(commentAdapter);
                    // One reply holds the whole detail, so load-more is marked as having no
                    // further data.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else if (type == 10002) {
                    loadData();
                }else if (type==10003){
                    // The dialog opened here is dismissed when the detail reply from loadData
                    // arrives; "updateMatch" is posted for other subscribers before that reload.
                    showProgressDialog("请稍后");
                    EventBus.getDefault().post("updateMatch");
                    loadData();
                }
            }else{
                showToast(res.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String err) {
        // Exceptions from the UI calls here are caught and dropped.
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void handleEvent(String msg){
        // Any other string posted on the bus is ignored here.
        if (msg.equals("loading")){
            loadData();
        }
    }
}
