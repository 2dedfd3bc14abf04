package com.elsanix.thousandnight.beans.Activity;

public class ActivityListBean {

}
