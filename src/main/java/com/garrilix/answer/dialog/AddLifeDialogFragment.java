package com.garrilix.answer.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.LiveBean;

import org.aspectj.lang.JoinPoint;

import unnamed.AddLifeListener;
import unnamed.AspectInstance;
import unnamed.JoinPointFactory;

/**
 * <p>
 * Description: 补充体力弹窗<br>
 * 领取按钮报 0（有免费体力时免费领，否则看视频），关闭报 1；两者之后都报 2，由宿主关闭弹窗。
 */
public class AddLifeDialogFragment extends DialogFragment implements View.OnClickListener {

    // Join point metadata for the woven onClick advice
    private static JoinPoint.StaticPart onClickStaticPart;

    private AddLifeListener listener;
    private LiveBean liveBean;
    private boolean showing;

    static {
        JoinPointFactory factory = new JoinPointFactory("AddLifeDialogFragment.java", AddLifeDialogFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.answer.dialog.AddLifeDialogFragment",
                        "android.view.View", "v", "", "void"), 1);
    }

    public static AddLifeDialogFragment newInstance() {
        AddLifeDialogFragment fragment = new AddLifeDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setListener(AddLifeListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    /** liveBean 决定领取按钮的文字，须在显示前给出。 */
    public void showWithLiveBean(FragmentManager fm, String tag, LiveBean liveBean) {
        this.liveBean = liveBean;
        showing = true;
        show(fm, tag);
    }

    // Original click body, run by the click aspect through AddLifeClickInvoker
    static final void handleClick(AddLifeDialogFragment fragment, View v, JoinPoint joinPoint) {
        AddLifeListener listener = fragment.listener;
        if (listener == null) return;
        int id = v.getId();
        if (id == R.id.getLifeTv) {
            listener.onAction(0);
            listener.onAction(2);
        } else if (id == R.id.closeIv) {
            listener.onAction(1);
            listener.onAction(2);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(onClickStaticPart, this, this, v);
        Object[] args = {this, v, joinPoint};
        AspectInstance.aspectOf().aroundClick(new AddLifeClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View view = inflater.inflate(R.layout.dialog_add_life, container, false);
        TextView livesTv = view.findViewById(R.id.livesTv);
        TextView getLifeTv = view.findViewById(R.id.getLifeTv);
        int lives = liveBean == null ? 0 : liveBean.getLives();
        livesTv.setText("当前体力：" + lives);
        boolean free = liveBean != null && liveBean.getFree_power_num() > 0 && "1".equals(liveBean.getFree_power_num_admin());
        getLifeTv.setText(free ? "免费领取体力" : "看视频领取体力");
        getLifeTv.setOnClickListener(this);
        view.findViewById(R.id.closeIv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showing = false;
    }
}
