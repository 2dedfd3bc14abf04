package com.elsanix.thousandnight.beans;

public class HomeSignBean {

}
