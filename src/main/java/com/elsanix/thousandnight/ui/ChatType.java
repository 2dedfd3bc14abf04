/*
 * Integer codes for two chat kinds: recruitment (1) and ordinary (2).
 */
package com.elsanix.thousandnight.ui;

public class ChatType {
 public static final int TYPE_Recruitment=1;//招聘
 public static final int TYPE_Ordinary=2;//普通

}
