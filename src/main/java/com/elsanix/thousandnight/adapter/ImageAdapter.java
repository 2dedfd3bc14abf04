package com.elsanix.thousandnight.adapter;

/**
 * 搜索结果里动态的图片九宫格：与舞友圈的图片列表相同
 */
public class ImageAdapter<T extends String> extends com.elsanix.thousandnight.ui.dancecircle.ImageAdapter<T> {
}
