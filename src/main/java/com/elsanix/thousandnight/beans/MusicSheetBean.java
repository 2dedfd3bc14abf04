package com.elsanix.thousandnight.beans;

/**
 * A song of 精选's 热门音乐, played as any other song.
 */
public class MusicSheetBean extends MusicBean {

}
