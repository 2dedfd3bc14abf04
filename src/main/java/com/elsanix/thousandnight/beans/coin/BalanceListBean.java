package com.elsanix.thousandnight.beans.coin;

public class BalanceListBean {

}
