/*
 * Base activity whose onCreate calls the empty, overridable initStatusBar hook right after
 * super.onCreate. It runs once per creation, and again when the activity is recreated.
 */
package com.garrilix.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 承载 fragment 的页面基类：创建时调用 initStatusBar 设置状态栏。
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    /**
     * 设置状态栏样式，子类按需实现。
     */
    public void initStatusBar() {
    }
}
