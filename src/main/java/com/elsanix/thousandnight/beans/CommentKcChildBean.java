package com.elsanix.thousandnight.beans;

public class CommentKcChildBean {

}
