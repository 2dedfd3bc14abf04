package com.elsanix.thousandnight.utils;

/**
 * @Description 全局常量类
 */
public class Const {

	/**
	 * Shared static coordinates; both read 0.0 until something assigns them.
	 */
	public static double LONGITUDE;// 经度
	public static double LATITUDE;// 纬度

}
