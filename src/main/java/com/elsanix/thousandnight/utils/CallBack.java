/*
 * Generic one-method listener passing a clicked item of type T back.
 */
package com.elsanix.thousandnight.utils;

public interface CallBack<T> {
	
	/**
	 * 点击事件
	 */
	public void OnClick(T t);
	
}
