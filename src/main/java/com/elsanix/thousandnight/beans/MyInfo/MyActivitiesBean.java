package com.elsanix.thousandnight.beans.MyInfo;

public class MyActivitiesBean {

}
