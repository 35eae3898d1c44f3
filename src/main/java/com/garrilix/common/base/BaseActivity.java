package com.garrilix.common.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 普通页面的基类。
 */
public abstract class BaseActivity extends AppCompatActivity {
}
