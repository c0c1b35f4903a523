/*
 * Reads every phone entry in the device contacts into ContactListBean objects holding display name
 * and number. There is one row per number, so a contact with two numbers appears twice. The query
 * needs the contacts read permission.
 */
package com.evlaro.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.evlaro.android.bean.message.ContactListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取手机通讯录
 */
public class PhoneUtil {
    /**
     * Held for the ContentResolver query in getPhone.
     */
    private final Context context;

    public PhoneUtil(Context context) {
        this.context = context;
    }

    /**
     * 通讯录中的全部号码（姓名、号码）
     */
    public List<ContactListBean> getPhone() {
        List<ContactListBean> list = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        // A null cursor from the provider gives an empty list.
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            // Indexes 0 and 1 follow the order of projection: name, then number.
            String name = cursor.getString(0);
            String number = cursor.getString(1);
            // Rows without a number are skipped; a null name is kept.
            if (number == null) {
                continue;
            }
            ContactListBean bean = new ContactListBean();
            bean.setPhoneName(name);
            bean.setPhoneNum(number);
            list.add(bean);
        }
        cursor.close();
        return list;
    }
}
