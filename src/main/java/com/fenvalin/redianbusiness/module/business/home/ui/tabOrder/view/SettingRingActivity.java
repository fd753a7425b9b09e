/*
 * Lets the user preview the new-order sound and pick how the ring repeats, then reports the choice
 * to the launching screen. `getIntent` reads the sound type and the current tip mode. `initView`
 * uses the tip mode to pre-select one of the four option icons. `onViewClicked` either plays the
 * sound or selects an option and stores an int code in the activity result.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseApplication;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.voice.VoicePlay;

/**
 * @Description:设置来单铃声
 */
public class SettingRingActivity extends BaseMVPActivity {
    @BindView(R.id.tv_listen)
    TextView tvListen;

    @BindView(R.id.iv_remind_one_time)
    ImageView ivRemindOneTime;
    @BindView(R.id.iv_remind_three_time)
    ImageView ivRemindThreeTime;
    @BindView(R.id.iv_loop)
    ImageView ivLoop;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Passed unchanged to `VoicePlay.playRemind` when the listen text is tapped; stays null if the
     * launcher sent no "voice_type" extra.
     */
    String voiceType;
    int tipsType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_ring;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            voiceType = intent.getStringExtra("voice_type");
            // Defaults to 0 when the extra is absent, which `initView` treats like every value
            // other than 1.
            tipsType = intent.getIntExtra("tips_type",0);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("设置");

        // Only a value of 1 pre-selects the one-time icon; 0 and any other number pre-select the
        // close icon.
        if(tipsType == 1){
            initDefaultStatus();
            ivRemindOneTime.setSelected(true);
        }
        else{
            initDefaultStatus();
            ivClose.setSelected(true);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_listen, R.id.iv_remind_one_time,R.id.iv_remind_three_time,R.id.iv_loop,R.id.iv_close})
    public void onViewClicked(View view) {
        // A new intent is built per click and gets the ring extra only inside a matching branch,
        // so the `hasExtra` check below decides whether a result is set.
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.tv_listen) {
            // Returning early keeps a preview tap from touching the selection or the result.
            VoicePlay.with(BaseApplication.getContext()).playRemind(voiceType);
            return;
        }
        else if(id == R.id.iv_remind_one_time){
            initDefaultStatus();
            ivRemindOneTime.setSelected(true);
            // Code 1 is the result for the one-time option.
            intent.putExtra("BSNL_ring_loop_type",1);
        }
        else if(id == R.id.iv_close){
            initDefaultStatus();
            ivClose.setSelected(true);
            // Code 5 is the result for the close option.
            intent.putExtra("BSNL_ring_loop_type",5);
        }
        // A click that set no ring code leaves any earlier result in place instead of overwriting
        // it.
        if(intent.hasExtra("BSNL_ring_loop_type")){
            setResult(Activity.RESULT_OK,intent);
        }

    }

    /**
     * Clears all four icons first, so after a branch selects one, exactly one icon shows as
     * selected.
     */
    private void initDefaultStatus(){
        ivRemindOneTime.setSelected(false);
        ivClose.setSelected(false);
        ivLoop.setSelected(false);
        ivRemindThreeTime.setSelected(false);
    }
}
