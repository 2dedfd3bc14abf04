package com.elsanix.thousandnight.beans.album;

public class AlbumDetailBean {

}
