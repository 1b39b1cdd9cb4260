/*
 * Gold reward dialog built on BaseDialogFragment. setData must come before show, because initView
 * reads goldValue and sourceId. initView fills in the labels, adds goldValue to the stored user
 * gold and posts a RefreshGoldEvent 300 ms later. Taps on the close icon or the main button go
 * through the AspectExecutor aspect to handleClick, which closes the dialog and posts the reward
 * and gold-change events.
 */
package com.brivalio.v.show.plays.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.common.event.GoldChangeEvent;
import com.garrilix.common.event.RefreshGoldEvent;
import com.garrilix.common.event.SourceRewardEvent;
import com.brivalio.v.show.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import unnamed.AspectExecutor;
import unnamed.DelayedTask;
import unnamed.GoldUtil;
import unnamed.SplashPrefs;
import unnamed.TaskScheduler;

/**
 * 显示金币dialog
 */
public class ShowGoldDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * One join-point descriptor shared by all instances; it is set in the static initializer
     * before any click.
     */
    private static JoinPoint.StaticPart staticPart;

    private String goldValue;
    /**
     * The int sent in GoldChangeEvent; goldValue is the string shown and added to the stored
     * total.
     */
    private int goldAmount;
    private String htmlText;
    private ImageView doubleIcon;

    static {
        initStaticPart();
    }

    private void closeWithReport() {
        super.closeAndReport(true);
    }

    /**
     * The close icon and the main button are handled the same way. The dialog is closed first,
     * which reports state 0 and posts DialogCloseEvent. SourceRewardEvent is posted only when
     * sourceId is non-empty, and GoldChangeEvent always.
     */
    static final void handleClick(ShowGoldDialogFragment fragment, View view, JoinPoint joinPoint) {
        int viewId = view.getId();
        if (viewId == R.id.closeIv || viewId == R.id.doubleBtnIv) {
            //开心收下
            fragment.closeWithReport();
            if (!TextUtils.isEmpty(fragment.sourceId)) {
                EventBus.getDefault().post(new SourceRewardEvent(fragment.sourceId, true));
            }
            EventBus.getDefault().post(new GoldChangeEvent(true, fragment.goldAmount));
        }
    }

    /**
     * Arguments are an empty bundle; all data arrives later through setData.
     */
    public static ShowGoldDialogFragment newInstance() {
        Bundle args = new Bundle();
        ShowGoldDialogFragment fragment = new ShowGoldDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ShowGoldDialogFragment.java", ShowGoldDialogFragment.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.plays.dialog.ShowGoldDialogFragment", "android.view.View", "v", "", "void"), 125);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);

        // 经切面调用 handleClick(this, v, joinPoint)
        AspectExecutor.aspectOf().aroundClick(new GoldClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gold_base;
    }

    @Override
    protected void initView(View rootView) {
        // Runs after the base class set a 0.82 dim, so 0.85 takes effect for this dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setDimAmount(0.85f);
        }
        super.logTag = "ShowGoldDialogFragment";
        TextView tvGold = rootView.findViewById(R.id.goldTv);
        TextView dialogBtn = rootView.findViewById(R.id.doubleBtnIv);
        doubleIcon = rootView.findViewById(R.id.ivDouble);
        TextView tvUserGold = rootView.findViewById(R.id.userGoldTv);
        // Assigning closeView here lets the base class run the close countdown on it.
        closeView = rootView.findViewById(R.id.closeIv);
        TextView tvUserMoney = rootView.findViewById(R.id.userMoneyTv);
        closeView.setOnClickListener(this);
        dialogBtn.setOnClickListener(this);

        // Without a doubleRewardId the button reads as a plain accept and the double icon is gone.
        // With one, the button and icon share one scale animation.
        if (TextUtils.isEmpty(doubleRewardId)) {
            dialogBtn.clearAnimation();
            doubleIcon.clearAnimation();
            dialogBtn.setText("开心收下");
            doubleIcon.setVisibility(View.GONE);
        } else {
            //显示金币翻倍按钮
            dialogBtn.setText("金币翻倍");
            doubleIcon.setVisibility(View.VISIBLE);
            dialogBtn.setVisibility(View.VISIBLE);
            // 设置翻倍按钮动画
            Animation scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim);
            dialogBtn.setAnimation(scaleAnimation);
            doubleIcon.setAnimation(scaleAnimation);
        }

        // 金币颜色 个数
        if (TextUtils.isEmpty(htmlText)) {
            tvGold.setText(Html.fromHtml(getString(R.string.dialog_gold, "" + goldValue)));
        } else {
            tvGold.setText(Html.fromHtml(htmlText));
        }

        // 用户有多少分多少钱
        int userGold = GoldUtil.toInt(SplashPrefs.getString("KEY_USER_GOLD", "0")) + GoldUtil.toInt(goldValue);
        // Each time the view is built, goldValue is added to the saved total. For example, a
        // stored "100" plus goldValue "20" saves and shows 120, and the money label shows
        // goldToMoney(120).
        SplashPrefs.putString("KEY_USER_GOLD", String.valueOf(userGold));
        tvUserGold.setText(String.valueOf(userGold));
        tvUserMoney.setText(getString(R.string.dialog_user_money, GoldUtil.goldToMoney(userGold)));

        // 300ms 后发送事件
        TaskScheduler.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                // Posted 300 ms after initView, not immediately.
                EventBus.getDefault().post(new RefreshGoldEvent());
            }
        }, 300);
    }

    /**
     * 设置信息参数
     */
    public void setData(String goldValue, int goldAmount, boolean openDoubleBtn, String sourceId) {
        // Only these three values are stored; the view reads them when it is created.
        this.goldValue = goldValue;
        this.goldAmount = goldAmount;
        this.sourceId = sourceId;
    }
}
