/*
 * Keeps one static list of chosen SwitchMessageBean items for the whole process.
 */
package com.evlaro.android.constant;

import com.evlaro.android.bean.SwitchMessageBean;

import java.util.ArrayList;

public class DataSavePool {
    private static ArrayList<SwitchMessageBean> hasChooseList = new ArrayList<>();

    /**
     * Returns the live list, not a copy.
     */
    public static ArrayList<SwitchMessageBean> getHasChooseList() {
        return hasChooseList;
    }

    /**
     * Clears, then copies the items in, so the pool keeps its own list object.
     */
    public static void saveHasChooseList(ArrayList<SwitchMessageBean> hasChooseList) {
        DataSavePool.hasChooseList.clear();
        DataSavePool.hasChooseList.addAll(hasChooseList);
    }

    public static void clearHasChooseList() {
        DataSavePool.hasChooseList.clear();
    }
}
