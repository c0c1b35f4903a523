/*
 * Two string keys, each equal to its own field name.
 */
package com.evlaro.android.constant;

public interface SPPrefix {

    String MasterOrSalve = "MasterOrSalve";
    String OnlyMasterCall = "OnlyMasterCall";
}
