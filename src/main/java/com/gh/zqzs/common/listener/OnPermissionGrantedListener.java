/*
 * Callback interface with one method, whose boolean argument says whether a toast should be shown.
 */
package com.gh.zqzs.common.listener;

public interface OnPermissionGrantedListener {
    void onPermissionGranted(boolean isShowToast);
}
