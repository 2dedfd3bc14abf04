package com.elsanix.thousandnight.beans;

public class ViewListBean {

}
