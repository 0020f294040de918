/*
 * Holds the bank-side user id that RequestSender.queryUserInfo sends as user_id.
 */
package com.draneza.joydraw.user.model;

/**
 * 查询用户信息的请求：银行端用户号
 */
public class UserAccount {

	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
