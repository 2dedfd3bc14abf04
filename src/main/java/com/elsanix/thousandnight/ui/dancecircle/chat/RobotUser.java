/*
 * Robot chat user: an EaseUser whose username is always stored in lowercase.
 */
package com.elsanix.thousandnight.ui.dancecircle.chat;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 机器人
 */
public class RobotUser extends EaseUser {
	public RobotUser(String username) {
		super(username.toLowerCase());
	}
}
