/*
 * Form screen for publishing an activity. The user picks a venue in SearchAddressActivity, sets
 * the day, start, end and sign-up close times with four CustomDatePicker instances, fills in the
 * text fields, and submits through HttpModel. Each picker's callback stores the full picked string
 * in one of the *Times fields and shows only its date or time half in a TextView. post() later
 * splits those stored strings again to build the request. The reply comes back through doResult or
 * onErr, because this activity is the listener given to HttpModel.
 */
package cn.com.brironor.ball.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.util.Constants;
import cn.com.brironor.ball.util.base.BaseActivity;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.CustomDatePicker;

import com.baidu.mapapi.search.core.PoiInfo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PostMatchActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.post_name)
    TextView name;
    @BindView(R.id.post_day)
    TextView day;
    @BindView(R.id.post_startTime)
    TextView startTime;
    @BindView(R.id.post_endTime)
    TextView endTime;
    @BindView(R.id.post_closeTime)
    TextView closeTime;
    @BindView(R.id.post_content)
    TextView content;
    @BindView(R.id.post_project_name)
    EditText projectName;
    @BindView(R.id.post_peopleNum)
    EditText peopleNum;
    @BindView(R.id.post_money)
    EditText money;


    /**
     * Created once in loadView. Each is built by setResultHandler with a fixed index, and that
     * index decides which field its callback fills.
     */
    CustomDatePicker dayPicker;
    CustomDatePicker startPicker;
    CustomDatePicker endPicker;
    CustomDatePicker closePicker;
    /**
     * Start of the selectable range for the day and close pickers. It is also their starting
     * position until a value has been picked.
     */
    private String newTime;
    private String closeTimes;//报名截止时间
    private String dayTimes;//赛事日期
    private String startTimes;//开赛时间
    private String endTimes;//结束时间


    /**
     * Given this activity as its listener, so replies to requests made here arrive in doResult or
     * onErr below.
     */
    HttpModel httpModel = new HttpModel(this);
    /**
     * Set only in onActivityResult and read by post(). The name check in onClick guards that read,
     * because name's text is set only together with this field.
     */
    PoiInfo poiInfo;//地址

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postmatch);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("发布活动");
        newTime = Constants.getVoiceFileName("yyyy-MM-dd HH:mm");//当前时间
        dayPicker = setResultHandler(0, newTime);
        // Start and end pickers begin at a placeholder day in year 0001 because only the time half
        // of their result is used.
        startPicker = setResultHandler(1, "0001-01-01 00:00");
        endPicker = setResultHandler(2, "0001-01-01 00:00");
        closePicker = setResultHandler(3, newTime);

    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.post_sub, R.id.post_name_linear, R.id.post_day_linear, R.id.post_startTime_linear, R.id.post_endTime_linear, R.id.post_closeTime_linear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.post_name_linear:
                Intent intent = new Intent(this, SearchAddressActivity.class);
                startActivityForResult(intent, 3);
                break;
            case R.id.post_day_linear:
                // Reopens the picker at the last picked value if there is one, otherwise at the
                // start of its range.
                if (dayTimes == null) {
                    dayPicker.show(newTime);
                } else {
                    dayPicker.show(dayTimes);
                }

                break;
            case R.id.post_startTime_linear:
                if (startTimes == null) {
                    startPicker.show("0001-01-01 00:00");
                } else {
                    startPicker.show(startTimes);
                }

                break;
            case R.id.post_endTime_linear:
                if (endTimes == null) {
                    endPicker.show("0001-01-01 00:00");
                } else {
                    endPicker.show(endTimes);
                }
                break;
            case R.id.post_closeTime_linear:
                if (closeTimes == null) {
                    closePicker.show(newTime);
                } else {
                    closePicker.show(closeTimes);
                }

                break;
            // Checks run in form order and stop at the first empty field, so the user sees only
            // one toast per tap.
            case R.id.post_sub:
                // Without a login the form is not checked at all. Constants.loading is called and
                // the click ends.
                if (!Constants.isLoging()) {
                    Constants.loading(this);
                    return;
                }
                // These checks also guarantee post() its inputs. name, day, startTime, endTime and
                // closeTime are written only by the address result and the picker callbacks, so
                // non-empty text means poiInfo and the matching *Times string are already set.
                if (name.getText().toString().equals("")) {
                    showToast("请设置场地");
                } else if (projectName.getText().toString().equals("")) {
                    showToast("请项目名称");
                } else if (peopleNum.getText().toString().equals("")) {
                    showToast("请设置人数上限");
                } else if (money.getText().toString().equals("")) {
                    showToast("请设置活动费用");
                } else if (day.getText().toString().equals("")) {
                    showToast("请设置活动日期");
                } else if (startTime.getText().toString().equals("")) {
                    showToast("请设置开始时间");
                } else if (endTime.getText().toString().equals("")) {
                    showToast("请设置结束时间");
                } else if (closeTime.getText().toString().equals("")) {
                    showToast("请设置报名截止时间");
                } else if (content.getText().toString().equals("")) {
                    showToast("请设置活动描述");
                } else {
                    post();
                }

                break;
        }
    }

    /**
     * The time argument joins the day's date, the start time and the end time with commas. For
     * example, picks of 09:00 and 11:00 on day D give "D,09:00,11:00". The close time sends only
     * its date. 10001 comes back as type in doResult, which does not check it.
     */
    private void post() {
        httpModel.post(name.getText().toString(), poiInfo.address, poiInfo.location.longitude + "," + poiInfo.location.latitude,
                projectName.getText().toString(), money.getText().toString(), peopleNum.getText().toString(), content.getText().toString(),
                 closeTimes.split(" ")[0], dayTimes.split(" ")[0] + "," + startTimes.split(" ")[1] + "," + endTimes.split(" ")[1], 10001);
        // The dialog stays up until doResult or onErr dismisses it.
        showProgressDialog("请稍后");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 3 is the request code used when SearchAddressActivity is opened in onClick.
            if (requestCode == 3) {
                poiInfo = data.getParcelableExtra("poiInfo");
                name.setText(poiInfo.name);
            }
        }
    }

    /**
     * Builds a picker whose range runs from time to 2099-12-12 23:59. index is final because the
     * anonymous handler captures it. It chooses both the field the result fills and which side
     * setShow* hides. 0 (day) and 3 (close) keep the date half [0] and hide the right side; 1
     * (start) and 2 (end) keep the time half [1] and hide the left side. The picked string is
     * split on its single space, so a value shaped yyyy-MM-dd HH:mm gives the date at [0] and the
     * time at [1].
     */
    private CustomDatePicker setResultHandler(final int index, String time) {
        CustomDatePicker datePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The full string is kept both for reopening the picker and for post(). Only the
                // displayed text is trimmed.
                switch (index) {
                    case 0:
                        dayTimes = time;
                        day.setText(time.split(" ")[0]);
                        break;
                    case 1:
                        startTimes = time;
                        startTime.setText(time.split(" ")[1]);
                        break;
                    case 2:
                        endTimes = time;
                        endTime.setText(time.split(" ")[1]);
                        break;
                    case 3:
                        closeTimes = time;
                        closeTime.setText(time.split(" ")[0]);
                        break;
                }

            }
        }, time, "2099-12-12 23:59");
        switch (index) {
            case 0:
                datePicker.setShowRight(false);
                break;
            case 1:
                datePicker.setShowLeft(false);
                break;
            case 2:
                datePicker.setShowLeft(false);
                break;
            case 3:
                datePicker.setShowRight(false);
                break;
        }
        datePicker.setIsLoop(true);
        return datePicker;
    }

    @Override
    public void doResult(String result, int type) {
        // Any parse failure, or a missing code or msg key, lands in the catch and is reported like
        // a network error.
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);

            // On code 1 the "updateMatch" event is posted before finish, so subscribers hear of it
            // while the screen closes.
            if (jsonObject.getString("code").equals("1")) {
                EventBus.getDefault().post("updateMatch");
                finish();
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String err) {
        // Any exception raised while dismissing or showing the toast is dropped.
        try {
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
