package com.elsanix.thousandnight.beans.order;

public class OrderBean {

}
