/*
 * Base that the contract View interfaces extend, adding one failure callback with no arguments.
 */
package com.evlaro.android.mvp.contract;

public interface BaseView {

    void failure();

}
