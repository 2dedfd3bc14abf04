/*
 * Callback contract for a low-level permission request, passing PermissionInfo lists as graneds,
 * denieds and rationals.
 */
package com.elsanix.thousandnight.utils.permission.callback;

import com.elsanix.thousandnight.utils.permission.PermissionInfo;

import java.util.List;

/**
 * 功能描述：底层权限请求回调
 */

public interface PermissionOriginResultCallBack {

   void onResult(List<PermissionInfo> graneds, List<PermissionInfo> denieds, List<PermissionInfo> rationals);
}
