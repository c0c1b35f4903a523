/*
 * Stand-in for the RongCloud IM SDK (not served): GroupUserInfo, a member's info within a group. This
 * stand-in keeps no per-group member names, so none is ever reported.
 */
package io.rong.imkit.userinfo.model;

public class GroupUserInfo {
}
