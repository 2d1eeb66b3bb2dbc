/*
 * Details of a cared-for person, opened with the extras name, phone and id. The name becomes the
 * title. The track range starts as today from 00:00 to now. Tapping the track row opens
 * TraceActivity with the phone and that range. The delete icon hands all extras to
 * DelFriendFragment as its arguments.
 */
package com.seldetia.xtlocation.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 关心的人详情: opened with the person's name, phone and care relation id (extras name, phone, id).
 */
public class FriendDetailActivity extends BaseActivity {
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.rl_level2)
    RelativeLayout rl_level2;
    @BindView(R.id.cb_care)
    CheckBox cb_care;
    @BindView(R.id.rl_track_day)
    RelativeLayout rl_track_day;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_direct)
    TextView tv_direct;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_battery)
    TextView tv_battery;
    @BindView(R.id.tv_stoptime)
    TextView tv_stoptime;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_locustime)
    TextView tv_locustime;
    @BindView(R.id.ll_inforFirst)
    LinearLayout ll_inforFirst;
    @BindView(R.id.ll_inforSecond)
    LinearLayout ll_inforSecond;
    @BindView(R.id.ll_inforThird)
    LinearLayout ll_inforThird;
    @BindView(R.id.ll_inforFourth)
    LinearLayout ll_inforFourth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_detail);
        setCenterTitle(getIntent().getStringExtra("name"));
        ButterKnife.bind(this);
        // Today's track: from 00:00 to now.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // For example, at 14:37 the end text ends in "14:37", then the same Calendar is moved back
        // to midnight and the start ends in "00:00". The pattern has no seconds, so they need no
        // reset.
        Calendar c = Calendar.getInstance();
        tv_end_time.setText(sdf.format(c.getTime()));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        tv_start_time.setText(sdf.format(c.getTime()));
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_track_day://今日轨迹
                Intent intent = new Intent(this, TraceActivity.class);
                intent.putExtra("name", getIntent().getStringExtra("name"));
                intent.putExtra("phone", getIntent().getStringExtra("phone"));
                // The range is passed as the shown text in "yyyy-MM-dd HH:mm", not as a timestamp.
                intent.putExtra("starttime", tv_start_time.getText().toString());
                intent.putExtra("endtime", tv_end_time.getText().toString());
                startActivity(intent);
                break;
            case R.id.iv_right://删除关心的人
                DelFriendFragment fragment = new DelFriendFragment();
                // This passes name and id through unchanged. DelFriendFragment needs both.
                fragment.setArguments(getIntent().getExtras());
                fragment.show(getSupportFragmentManager(), "DelFriendFragment");
                break;
        }
    }
}
