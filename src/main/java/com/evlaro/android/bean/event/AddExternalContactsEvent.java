package com.evlaro.android.bean.event;

// 新增外部联系人
public class AddExternalContactsEvent {
}
