// Stand-in for the bank open-platform SDK: the users found.
package com.welmenix.draneza.sdk.api.bean.useinfo;

import java.util.List;
import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class UserInfoSearch extends ResponseBean {

	private List users;
	private int record_count;

	public UserInfoSearch(List users) {
		this.users = users;
		this.record_count = users.size();
	}

	public List getUsers() {
		return users;
	}

	public int getRecord_count() {
		return record_count;
	}
}
