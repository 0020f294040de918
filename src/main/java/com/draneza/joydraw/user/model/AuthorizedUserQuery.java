package com.draneza.joydraw.user.model;

/**
 * 查询用户信息的请求（授权登录后）
 */
public class AuthorizedUserQuery extends UserAccount {
}
