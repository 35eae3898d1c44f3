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
import androidx.viewpager.widget.ViewPager;

import com.garrilix.answer.R;
import com.garrilix.answer.view.IdiomGuideBannerViewPager;
import com.garrilix.answer.view.IdiomGuidePointView;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectInstance;
import unnamed.JoinPointFactory;

/**
 * <p>
 * Description: 成语闯关玩法引导弹窗<br>
 * 四页引导（IdiomGuideBannerViewPager）与页码点（IdiomGuidePointView）；“上一步/下一步”翻页，
 * 最后一页的按钮为“开始闯关”，点了关闭弹窗。
 */
public class IdiomGuideDialogFragment extends DialogFragment implements View.OnClickListener {

    // Join point metadata for the woven onClick advice
    private static JoinPoint.StaticPart onClickStaticPart;

    private IdiomGuideBannerViewPager bannerPager;
    private IdiomGuidePointView pointView;
    private TextView nextTv;
    private boolean showing;

    static {
        JoinPointFactory factory = new JoinPointFactory("IdiomGuideDialogFragment.java", IdiomGuideDialogFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.answer.dialog.IdiomGuideDialogFragment",
                        "android.view.View", "v", "", "void"), 1);
    }

    public static IdiomGuideDialogFragment newInstance() {
        IdiomGuideDialogFragment fragment = new IdiomGuideDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        showing = true;
        super.show(manager, tag);
    }

    // Original click body, run by the click aspect through IdiomGuideClickInvoker
    static final void handleClick(IdiomGuideDialogFragment fragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.guidePrevTv) {
            fragment.bannerPager.scrollToPrevious();
        } else if (id == R.id.guideNextTv) {
            if (fragment.isLastPage()) {
                fragment.dismissAllowingStateLoss();
            } else {
                fragment.bannerPager.scrollToNext();
            }
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(onClickStaticPart, this, this, v);
        Object[] args = {this, v, joinPoint};
        AspectInstance.aspectOf().aroundClick(new IdiomGuideClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

    private boolean isLastPage() {
        return bannerPager.getCurrentItem() >= bannerPager.getIdiomGuideSize() - 1;
    }

    /** 页码点从 1 数起；最后一页把“下一步”换成“开始闯关”。 */
    private void onPageShown(int position) {
        pointView.setPointIndex(position + 1);
        nextTv.setText(isLastPage() ? "开始闯关" : "下一步");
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
        View view = inflater.inflate(R.layout.dialog_idiom_guide, container, false);
        bannerPager = view.findViewById(R.id.guidePager);
        pointView = view.findViewById(R.id.guidePointView);
        nextTv = view.findViewById(R.id.guideNextTv);
        nextTv.setOnClickListener(this);
        view.findViewById(R.id.guidePrevTv).setOnClickListener(this);
        bannerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(position);
            }
        });
        onPageShown(bannerPager.getCurrentItem());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showing = false;
    }
}
