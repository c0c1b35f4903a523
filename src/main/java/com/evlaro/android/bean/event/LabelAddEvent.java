package com.evlaro.android.bean.event;

// 标签添加
public class LabelAddEvent {
}
